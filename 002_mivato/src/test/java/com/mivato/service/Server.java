/*
 * Launches the WAR on Payara Micro once per JVM and answers HTTP calls from the tests against it.
 * get starts the server if needed and returns the unread connection, text requires a 200 and reads
 * the whole body, and json parses that body as an array.
 */
package com.mivato.service;

import java.io.File;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Scanner;

import javax.json.Json;
import javax.json.JsonArray;

/**
 * Starts this module's WAR on Payara Micro once for its tests, over the seeded database, and calls it.
 */
class Server {

    /**
     * The port must match the --port passed to Payara below. WServMivaTo is the context root the
     * WAR is deployed under.
     */
    static final String BASE = "http://localhost:18081/WServMivaTo/webresources/";
    static Process payara;

    /**
     * synchronized, together with the null check, lets test classes share one process even when
     * they call it at the same time. The payara.jar and war system properties must be set.
     */
    static synchronized void start() throws Exception {
        if (payara != null) {
            return;
        }
        File log = new File("target/payara.log");
        payara = new ProcessBuilder("java", "-jar", System.getProperty("payara.jar"), "--nocluster",
                "--port", "18081", "--deploy", System.getProperty("war"))
                .redirectErrorStream(true).redirectOutput(log).start();
        // The shutdown hook kills the server when the JVM exits, so the port is free for the next
        // run.
        Runtime.getRuntime().addShutdownHook(new Thread(payara::destroy));
        // Polls the log once a second for the readiness text, for up to 300 tries. It returns
        // after that even if the text never shows.
        for (int i = 0; i < 300 && !new String(Files.readAllBytes(log.toPath())).contains("ready in"); i++) {
            Thread.sleep(1000);
        }
    }

    static HttpURLConnection get(String path) throws Exception {
        start();
        // No status is checked here, which is why tests that expect 204 call get and not text.
        return (HttpURLConnection) new URL(BASE + path).openConnection();
    }

    static String text(String path) throws Exception {
        HttpURLConnection connection = get(path);
        // Any code other than 200, including 204, fails the test with the path and the code in the
        // message.
        if (connection.getResponseCode() != 200) {
            throw new AssertionError(path + " answered " + connection.getResponseCode());
        }
        try (Scanner body = new Scanner(connection.getInputStream(), "UTF-8")) {
            // The \A delimiter makes the whole body a single token, and an empty body returns an
            // empty string.
            return body.useDelimiter("\\A").hasNext() ? body.next() : "";
        }
    }

    static JsonArray json(String path) throws Exception {
        return Json.createReader(new StringReader(text(path))).readArray();
    }
}
