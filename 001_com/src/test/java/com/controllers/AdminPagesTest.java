/*
 * End-to-end tests that start one Payara Micro process for the whole class and then drive the
 * login, route and stop pages with HtmlUnit. They check page text, redirects, the server log and,
 * for stop order, the stops_routes table read over JDBC. Each test makes its own WebClient, so no
 * session carries over between tests. The tests change seeded rows such as B1, C2 and 0007 and
 * nothing here restores them, so their assertions depend on the seed and on the order in which
 * they run.
 */
package com.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.htmlunit.WebClient;
import org.htmlunit.html.DomElement;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.htmlunit.html.HtmlTextArea;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Drives the admin pages as a browser does, on the WAR deployed on Payara Micro over the seeded database.
 */
public class AdminPagesTest {

    /**
     * The port here must match the --port passed to Payara in startPayara, and com is the context
     * path the WAR is reached under.
     */
    static final String BASE = "http://localhost:18080/com/";
    /**
     * All server output goes to this file. It is read to detect startup and to check lines that
     * the server prints while handling requests.
     */
    static final File LOG = new File("target/payara.log");
    static Process payara;

    @BeforeClass
    public static void startPayara() throws Exception {
        // The payara.jar and war system properties must be supplied to the test JVM; if either is
        // missing, getProperty gives null and the process cannot be built.
        payara = new ProcessBuilder("java", "-jar", System.getProperty("payara.jar"), "--nocluster",
                "--port", "18080", "--deploy", System.getProperty("war"))
                .redirectErrorStream(true).redirectOutput(LOG).start();
        // The log is polled once a second for up to 300 tries, about five minutes, until it
        // contains "ready in". The method returns when the tries run out as well, and requests
        // made after that simply fail.
        for (int i = 0; i < 300 && !log().contains("ready in"); i++) {
            Thread.sleep(1000);
        }
    }

    @AfterClass
    public static void stopPayara() {
        // destroy asks the process to stop and does not wait for it to exit.
        payara.destroy();
    }

    /**
     * Each call rereads the whole file from the start, so a contains check also sees output left
     * by earlier tests in the run.
     */
    static String log() throws Exception {
        return new String(Files.readAllBytes(LOG.toPath()), "UTF-8");
    }

    static WebClient client() {
        WebClient client = new WebClient();
        // Script errors in the pages are ignored so that errors from the PrimeFaces JavaScript do
        // not abort page loads.
        client.getOptions().setThrowExceptionOnScriptError(false);
        return client;
    }

    /**
     * The method fills the form fields whose ids are login:name and login:password and then clicks
     * login:logIn. The page returned after the click is the protected welcome page on success, or
     * index.xhtml with an error message on failure.
     */
    static HtmlPage logIn(WebClient client, String name, String password) throws Exception {
        HtmlPage page = client.getPage(BASE);
        input(page, "login:name", name);
        input(page, "login:password", password);
        return click(page, "login:logIn");
    }

    static HtmlPage open(WebClient client, String path) throws Exception {
        // Every call logs in as admin again on the same client, so a test can open pages straight
        // away without a separate login step.
        logIn(client, "admin", "admin");
        HtmlPage page = client.getPage(BASE + "faces/protected/" + path);
        // the PrimeFaces widgets are made once the page is ready
        client.waitForBackgroundJavaScript(2000);
        return page;
    }

    /**
     * A textarea takes its text through setText and any other field through setValue. If the id is
     * absent, the cast gives null and setValue then throws a NullPointerException.
     */
    static void input(HtmlPage page, String id, String value) {
        DomElement field = page.getElementById(id);
        if (field instanceof HtmlTextArea) {
            ((HtmlTextArea) field).setText(value);
        } else {
            ((HtmlInput) field).setValue(value);
        }
    }

    static void select(HtmlPage page, String id, String label) {
        // A PrimeFaces select menu keeps its real select element under the widget id plus
        // "_input". The option is chosen by its visible label, for example "ESTACION".
        HtmlSelect select = (HtmlSelect) page.getElementById(id + "_input");
        select.setSelectedAttribute(select.getOptionByText(label), true);
    }

    static HtmlPage click(HtmlPage page, String id) throws Exception {
        return ((HtmlElement) page.getElementById(id)).click();
    }

    // the button of the table row whose first cell is key
    static HtmlPage clickRow(HtmlPage page, String table, String key, String button) throws Exception {
        // The method scans the rows of the table's body, whose id is the table id plus "_data",
        // and compares each row's first cell text exactly. It clicks the first button in the
        // matching row whose id contains ":" followed by the button name, such as ":edit".
        for (HtmlElement row : page.getHtmlElementById(table + "_data").getElementsByTagName("tr")) {
            if (row.getElementsByTagName("td").get(0).asNormalizedText().equals(key)) {
                return ((HtmlElement) row.getFirstByXPath(".//button[contains(@id,':" + button + "')]")).click();
            }
        }
        // When no row matches, the method fails the test with a message naming the missing key and
        // the table.
        throw new AssertionError(key + " not in " + table);
    }

    static String text(HtmlPage page) {
        return page.asNormalizedText();
    }

    /**
     * The sequence is read straight from the database, not through the application. A new
     * connection is opened on each call, and -1 is returned when no row links that stop to that
     * route.
     */
    static int secuence(String route, String idStop) throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://localhost/mivato", "mivato", "mivato");
             PreparedStatement st = c.prepareStatement("SELECT secuence FROM stops_routes WHERE route_name = ? AND id_stop = ?")) {
            st.setString(1, route);
            st.setString(2, idStop);
            try (ResultSet rs = st.executeQuery()) {
                return rs.next() ? rs.getInt(1) : -1;
            }
        }
    }

    @Test
    public void logInKeepsTheUserAndWelcomesHim() throws Exception {
        try (WebClient client = client()) {
            // A good login lands on protected/principal.xhtml and greets the user by name.
            HtmlPage page = logIn(client, "admin", "admin");
            assertTrue(page.getUrl().getPath().endsWith("/faces/protected/principal.xhtml"));
            assertTrue(text(page).contains("Bienvenido admin"));

            // Both a wrong password and empty fields keep the user on index.xhtml and show the
            // error message, even though the same client logged in successfully just before.
            for (String[] wrong : new String[][]{{"admin", "wrong"}, {"", ""}}) {
                page = logIn(client, wrong[0], wrong[1]);
                assertTrue(text(page).contains("Usuario o contraseña"));
                assertTrue(page.getUrl().getPath().endsWith("/index.xhtml"));
            }
        }
    }

    @Test
    public void protectedPagesWithoutSessionGoToError() throws Exception {
        try (WebClient client = client()) {
            // Without a login, each protected path is sent to error.xhtml, which shows the
            // missing-session message.
            for (String path : new String[]{"principal.xhtml", "routes/listRoutes.xhtml"}) {
                HtmlPage page = client.getPage(BASE + "faces/protected/" + path);
                assertTrue(page.getUrl().getPath().endsWith("/error.xhtml"));
                assertTrue(text(page).contains("La sesión no existe"));
            }
        }
    }

    @Test
    public void createRouteValidatesAndCreates() throws Exception {
        try (WebClient client = client()) {
            HtmlPage page = open(client, "routes/createRoute.xhtml");
            // A name that starts with a digit is rejected first. The name is then corrected and
            // the detail is given a leading digit, to check the detail rule on its own.
            input(page, "route:name", "1t");
            input(page, "route:detail", "t4 terminal");
            assertTrue(text(click(page, "route:save")).contains("EL nombre debe iniciar con letras"));
            input(page, "route:name", "t4");
            input(page, "route:detail", "4 terminal");
            assertTrue(text(click(page, "route:save")).contains("EL detalle debe iniciar con letras"));
            input(page, "route:detail", "t4 terminal");
            input(page, "route:geometry", "LINESTRING Z (1.21 -77.27 0,1.22 -77.28 0)");
            assertTrue(text(click(page, "route:save")).contains("Ruta creada"));

            page = client.getPage(BASE + "faces/protected/routes/listRoutes.xhtml");
            // The detail was entered in lower case as "t4 terminal" and the list shows "T4
            // TERMINAL" in upper case.
            assertTrue(text(page).contains("T4 TERMINAL"));
        }
    }

    @Test
    public void listRoutesDeletesTheChosenRoute() throws Exception {
        try (WebClient client = client()) {
            HtmlPage page = open(client, "routes/createRoute.xhtml");
            // The route is created without a geometry, then removed with the delete button on its
            // row in the list.
            input(page, "route:name", "T3");
            input(page, "route:detail", "T3 BORRAR");
            click(page, "route:save");
            page = client.getPage(BASE + "faces/protected/routes/listRoutes.xhtml");
            page = clickRow(page, "routes:table", "T3", "delete");
            assertTrue(text(page).contains("Ruta Eliminada"));
            assertFalse(text(page).contains("T3 BORRAR"));
        }
    }

    @Test
    public void editAndViewRoute() throws Exception {
        try (WebClient client = client()) {
            HtmlPage page = clickRow(open(client, "routes/listRoutes.xhtml"), "routes:table", "B1", "edit");
            // The edit page shows the existing route name under route:name, and only the detail is
            // changed.
            assertEquals("B1", page.getElementById("route:name").asNormalizedText());
            input(page, "route:detail", "b1 panamericana norte");
            assertTrue(text(click(page, "route:save")).contains("Ruta actualizada"));

            page = clickRow(client.getPage(BASE + "faces/protected/routes/listRoutes.xhtml"), "routes:table", "B1", "view");
            // The detail entered in lower case comes back in upper case on the view page.
            assertEquals("B1 PANAMERICANA NORTE", page.getElementById("detail").asNormalizedText());
        }
    }

    @Test
    public void stopsByRouteShowsStopsMarkersAndGeometry() throws Exception {
        try (WebClient client = client()) {
            HtmlPage page = open(client, "routes/stopsByRoutes.xhtml");
            select(page, "search:route", "C1 - C1 CENTRO - TOROBAJO");
            page = click(page, "search:find");
            // The test expects route C1 to give four table rows, one for each linked stop.
            assertEquals(4, page.getHtmlElementById("search:stops_data").getElementsByTagName("tr").size());
            // The markers element lists each stop as latitude;longitude;name;location; and the
            // test looks for one complete entry.
            assertTrue(page.getElementById("markers").asNormalizedText().contains("1.187054;-77.2602774;PARADERO SAN FELIPE;CALLE 12 CARRERA 4;"));
            assertTrue(page.getElementById("geometry").asNormalizedText().startsWith("LINESTRING Z (1.18299806823"));

            select(page, "search:route", "A1 - A1 RUTA NUEVA");
            // A route with no linked stops shows the "RUTA SIN PARADEROS" message and no table
            // rows.
            assertTrue(text(click(page, "search:find")).contains("RUTA SIN PARADEROS"));

            // 0006 lies off route C2: it is printed to the server log
            select(page, "search:route", "C2 - C2 LA AURORA - CENTRO");
            click(page, "search:find");
            // log() holds the whole run's output, so this check passes if any earlier search in
            // the run printed the 0006 line.
            assertTrue(log().contains("0006, PARADERO EL TEJAR"));
            assertFalse(log().contains("0005, PARADERO LA AURORA"));

            // with its geometry cleared, C2 still lists its stops
            page = clickRow(client.getPage(BASE + "faces/protected/routes/listRoutes.xhtml"), "routes:table", "C2", "edit");
            input(page, "route:geometry", "");
            click(page, "route:save");
            // The page is loaded directly, without open, so it must wait here for the select
            // widget's script before making a choice.
            page = client.getPage(BASE + "faces/protected/routes/stopsByRoutes.xhtml");
            client.waitForBackgroundJavaScript(2000);
            select(page, "search:route", "C2 - C2 LA AURORA - CENTRO");
            assertTrue(text(click(page, "search:find")).contains("PARADERO EL TEJAR"));
        }
    }

    // the confirmation dialog that openDialog shows, then its button
    static HtmlPage openAndConfirm(WebClient client, HtmlPage page) throws Exception {
        click(page, "stop:open");
        client.waitForBackgroundJavaScript(5000);
        // The dialog must be shown before confirm is clicked; this assertion fails the test if the
        // dialog did not open.
        assertTrue(page.getElementById("stop:dlgCreateStop").isDisplayed());
        // The page returned by the click is what each caller checks for messages and keeps using
        // for its next input.
        return click(page, "stop:confirm");
    }

    @Test
    public void createStopConfirmsValidatesAndCreates() throws Exception {
        try (WebClient client = client()) {
            HtmlPage page = open(client, "stops/createStop.xhtml");
            input(page, "stop:idStop", "01A");
            input(page, "stop:name", "parada prueba");
            select(page, "stop:type", "ESTACION");
            input(page, "stop:localization", "calle 1");
            // With no latitude or longitude filled in, clicking open must leave the confirmation
            // dialog hidden.
            click(page, "stop:open");
            client.waitForBackgroundJavaScript(5000);
            assertFalse(page.getElementById("stop:dlgCreateStop").isDisplayed());

            input(page, "stop:latitude", "1.3");
            input(page, "stop:longitude", "-77.3");
            // "01A" is rejected because it contains non-digits. "0100" is then accepted while the
            // name "9 parada" fails, and the third try with a valid name creates the stop.
            page = openAndConfirm(client, page);
            assertTrue(text(page).contains("El código debe contener solo números"));
            input(page, "stop:idStop", "0100");
            input(page, "stop:name", "9 parada");
            page = openAndConfirm(client, page);
            assertTrue(text(page).contains("El nombre debe iniciar con letras"));
            input(page, "stop:name", "parada prueba");
            assertTrue(text(openAndConfirm(client, page)).contains("Paradero creado"));

            page = clickRow(client.getPage(BASE + "faces/protected/stops/listStops.xhtml"), "stops:table", "0100", "view");
            // The type chosen by its label when the stop was created is what the view page shows.
            assertEquals("ESTACION", page.getElementById("type").asNormalizedText());
        }
    }

    @Test
    public void editAndViewStop() throws Exception {
        try (WebClient client = client()) {
            // This changes seeded stop 0007 and gives it the ESTACION type, then checks both
            // values on the view page.
            HtmlPage page = clickRow(open(client, "stops/listStops.xhtml"), "stops:table", "0007", "edit");
            input(page, "stop:name", "paradero unicentro norte");
            select(page, "stop:type", "ESTACION");
            assertTrue(text(click(page, "stop:save")).contains("Paradero actualizado"));

            page = clickRow(client.getPage(BASE + "faces/protected/stops/listStops.xhtml"), "stops:table", "0007", "view");
            assertEquals("PARADERO UNICENTRO NORTE", page.getElementById("name").asNormalizedText());
            assertEquals("ESTACION", page.getElementById("type").asNormalizedText());
        }
    }

    @Test
    public void deleteStopMovesTheNextStopsBack() throws Exception {
        try (WebClient client = client()) {
            // Before the delete, stop 0009 is third on route B1.
            assertEquals(3, secuence("B1", "0009"));
            HtmlPage page = clickRow(open(client, "stops/listStops.xhtml"), "stops:table", "0008", "delete");
            assertTrue(text(page).contains("Paradero Eliminado"));
            assertFalse(text(page).contains("PARADERO PALERMO"));
            // After 0008 is deleted, 0009 moves from 3 to 2 while 0007 stays at 1, so only the
            // stops after the removed one move back.
            assertEquals(2, secuence("B1", "0009"));
            assertEquals(1, secuence("B1", "0007"));
        }
    }
}
