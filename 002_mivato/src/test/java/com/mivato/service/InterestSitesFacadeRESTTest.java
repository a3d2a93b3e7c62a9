/*
 * Calls the interest site search on the running server and checks the JSON it returns against the
 * seeded sites.
 */
package com.mivato.service;

import static org.junit.Assert.assertEquals;

import javax.json.JsonArray;
import javax.json.JsonObject;

import org.junit.Test;

public class InterestSitesFacadeRESTTest {

    @Test
    public void sitesFoundInTheOntologyWithoutStopWords() throws Exception {
        // The search text is percent-encoded in the path, with each space as %20.
        JsonArray sites = Server.json("com.mivato.interestsites/sites/la%20plaza%20de%20nari%C3%B1o");
        assertEquals(1, sites.size());
        JsonObject site = sites.getJsonObject(0);
        assertEquals("PLAZA DE NARIÑO", site.getString("name"));
        assertEquals("PLAZA", site.getString("typeSite"));
        // The delta of 1e-9 allows for tiny floating-point error while still requiring the exact
        // stored coordinates.
        assertEquals(1.2142, site.getJsonNumber("latitude").doubleValue(), 1e-9);
        assertEquals(-77.2813, site.getJsonNumber("longitude").doubleValue(), 1e-9);
        // a parenthesis is plain text, not an unclosed regex group
        assertEquals(sites, Server.json("com.mivato.interestsites/sites/la%20plaza%20("));
    }

    @Test
    public void onlyStopWordsMatchEverySite() throws Exception {
        // A query made only of stop words leaves nothing to filter on, so all five seeded sites
        // come back.
        assertEquals(5, Server.json("com.mivato.interestsites/sites/de%20la").size());
    }

    @Test
    public void queryTheOntologyMissesIsRankedBySimilarity() throws Exception {
        // A name the ontology does not know still returns all five sites, with the closest
        // spelling first.
        JsonArray sites = Server.json("com.mivato.interestsites/sites/UNISENTRO");
        assertEquals(5, sites.size());
        assertEquals("UNICENTRO", sites.getJsonObject(0).getString("name"));
        assertEquals("CENTRO COMERCIAL", sites.getJsonObject(0).getString("typeSite"));
    }
}
