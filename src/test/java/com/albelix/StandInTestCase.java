package com.albelix;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.albelix.config.Config;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;

import standin.BackendStandIn;

/**
 * Runs each test against the backend stand-in on the configured port, over a copy of its data file
 * that a test may change.
 */
public abstract class StandInTestCase {

    protected BackendStandIn backend;
    private Path data;

    @Before
    public void startBackend() throws Exception {
        // JUnit makes a new instance per test, so this copies the file once per test. A second
        // call within the same test restarts the backend on the same file, keeping what the test
        // stored or edited.
        if (data == null) {
            data = Files.createTempFile("shopfront-data", ".json");
            Files.copy(Paths.get("stubs/shopfront-data.json"), data, StandardCopyOption.REPLACE_EXISTING);
        }
        backend = BackendStandIn.start(URI.create(Config.getBaseUrl()).getPort(), data);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
        Files.delete(data);
    }

    /**
     * Read, change and rewrite the whole file. Tests edit and then retry, relying on the next
     * request reading the rewritten file.
     */
    protected void editData(Consumer<JSONObject> change) throws Exception {
        JSONObject db = new JSONObject(new String(Files.readAllBytes(data), StandardCharsets.UTF_8));
        change.accept(db);
        Files.write(data, db.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Lets the main looper, its clock and the requests run until the condition holds.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds of wall time. The condition is tested first, so a condition already true
        // returns without idling.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            // The real sleep lets request threads run. idleFor then advances the main looper's
            // clock by 20 ms and runs what they posted.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * The events of one type that reached the stand-in's event stream, each once as {header, body}:
     * submits that overlap may send an event twice.
     */
    protected List<JSONObject> events(String eventType) {
        List<JSONObject> found = new ArrayList<>();
        Set<Object> ids = new HashSet<>();
        for (Object event : backend.events()) {
            JSONObject fields = (JSONObject) event;
            JSONObject header = fields.optJSONObject("header");
            // ids.add is false for an eventId seen before, so repeats are skipped. An event
            // without eventId counts as null, so only the first such event is kept.
            if (eventType.equals(header.opt("eventType")) && ids.add(header.opt("eventId"))) {
                found.add(fields);
            }
        }
        return found;
    }
}
