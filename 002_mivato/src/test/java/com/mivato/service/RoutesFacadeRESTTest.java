/*
 * Calls the route endpoints of the running server and checks their JSON or status codes.
 * Coordinates, route types and counts come from the seeded database.
 */
package com.mivato.service;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.json.JsonArray;
import javax.json.JsonObject;

import org.junit.Test;

public class RoutesFacadeRESTTest {

    @Test
    public void routeBetweenTwoPointsGivesTheRouteAndItsNearestStops() throws Exception {
        // The path holds the start latitude and longitude, then the end latitude and longitude.
        JsonArray routes = Server.json("com.mivato.routes/route/1.1871/-77.2603/1.2231/-77.2834");
        assertEquals(1, routes.size());
        JsonObject found = routes.getJsonObject(0);
        assertEquals("C1", found.getJsonObject("route").getString("name"));
        assertEquals("C1 CENTRO - TOROBAJO", found.getJsonObject("route").getString("detailRoute"));
        // The stop id arrives as text with its leading zeros kept.
        assertEquals("0001", found.getJsonObject("start_stop").getString("idStop"));
        assertEquals("P", found.getJsonObject("start_stop").getString("typeStop"));
        assertEquals("PARADERO TOROBAJO", found.getJsonObject("end_stop").getString("name"));
    }

    @Test
    public void routeWithNoStopNearOrAgainstTheRouteOrderAnswersNothing() throws Exception {
        // 204 means no content. The first two calls place one point at 0,0, where no stop is near.
        // The third swaps start and end, which runs against the route order.
        assertEquals(204, Server.get("com.mivato.routes/route/0.0/0.0/1.2231/-77.2834").getResponseCode());
        assertEquals(204, Server.get("com.mivato.routes/route/1.2231/-77.2834/0.0/0.0").getResponseCode());
        assertEquals(204, Server.get("com.mivato.routes/route/1.2231/-77.2834/1.1871/-77.2603").getResponseCode());
    }

    @Test
    public void byRouteTypeGivesEachRouteWithItsStops() throws Exception {
        // The lowercase c still matches, and routes come back in name order, C1 before C2, each
        // with its full list of stops.
        JsonArray routes = Server.json("com.mivato.routes/byRouteType/c");
        assertEquals(2, routes.size());
        assertEquals("C1", routes.getJsonObject(0).getJsonObject("route").getString("name"));
        assertEquals(4, routes.getJsonObject(0).getJsonArray("stops").size());
        assertEquals("C2", routes.getJsonObject(1).getJsonObject("route").getString("name"));
        assertEquals(3, routes.getJsonObject(1).getJsonArray("stops").size());
        // A1 has no stops: left out
        assertEquals(0, Server.json("com.mivato.routes/byRouteType/A").size());
        // CC and Z match no route at all, which gives no content instead of an empty array.
        assertEquals(204, Server.get("com.mivato.routes/byRouteType/CC").getResponseCode());
        assertEquals(204, Server.get("com.mivato.routes/byRouteType/Z").getResponseCode());
    }

    @Test
    public void countGivesTheNumberOfRoutes() throws Exception {
        // The expected value comes from a direct SQL count, so the test holds however many routes
        // are seeded. The endpoint answers the number as plain text.
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://localhost/mivato", "mivato", "mivato");
             ResultSet rs = c.createStatement().executeQuery("SELECT count(*) FROM routes")) {
            rs.next();
            assertEquals(String.valueOf(rs.getInt(1)), Server.text("com.mivato.routes/count"));
        }
    }

    @Test
    public void testSplitsTheBuiltInRoute() throws Exception {
        // The test endpoint returns no body, so only the 204 status is checked.
        assertEquals(204, Server.get("com.mivato.routes/test").getResponseCode());
    }
}
