/*
 * Runs the main methods of two ontology classes and checks what they print to standard output. A
 * helper redirects System.out into a buffer for the length of one run and splits what was printed
 * into lines.
 */
package com.mivato.ontology;

import static org.junit.Assert.assertEquals;

import com.mivato.ontology.conection.ConectionOntology;
import com.mivato.ontology.querys.OntologyQuerys;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * The two command-line queries, on the ontology that location-mapping.ttl points them at.
 */
public class OntologyMainsTest {

    /**
     * The finally block puts the real System.out back even when main throws, so later tests still
     * print normally. trim drops the final newline so no empty last line is left, though an empty
     * output still yields one empty string. The \R pattern splits on any kind of line break.
     */
    static String[] output(Runnable main) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            main.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString("UTF-8").trim().split("\\R");
    }

    @Test
    public void conectionOntologyPrintsTheSitesOfKeywordParke() throws Exception {
        String[] lines = output(() -> ConectionOntology.main(new String[0]));
        assertEquals(2, lines.length);
        // Columns are separated by four spaces. Column 0 holds the site id as an xsd:string
        // literal, and column 3 holds the keyword.
        assertEquals("1^^http://www.w3.org/2001/XMLSchema#string", lines[0].split("    ")[0]);
        assertEquals("3^^http://www.w3.org/2001/XMLSchema#string", lines[1].split("    ")[0]);
        assertEquals("PARKE^^http://www.w3.org/2001/XMLSchema#string", lines[1].split("    ")[3]);
    }

    @Test
    public void ontologyQuerysPrintsTheSitesOfPlazaDeNarino() throws Exception {
        String[] lines = output(() -> OntologyQuerys.main(new String[0]));
        // Joining the lines lets one assertion check both their count and their order.
        assertEquals("id: 1,id: 2,id: 4", String.join(",", lines));
    }
}
