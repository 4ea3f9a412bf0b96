/*
 * Checks two paths with the backend stopped: a playlist request reports a no-connection error to
 * its listener, and a stored event waits until the backend is back and is then sent exactly once.
 */
package com.albelix.aws;

import static org.junit.Assert.assertEquals;

import com.albelix.StandInTestCase;
import com.albelix.api.MFResponseError;
import com.albelix.shopFront.api.GetPlayListCollectionApi;
import com.albelix.utils.KinesisEventLog;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SLApiClientTest extends StandInTestCase {

    @Test
    public void anUnreachableServerGivesANoConnectionError() throws Exception {
        backend.stop();
        AtomicReference<MFResponseError> error = new AtomicReference<>();
        new GetPlayListCollectionApi("new-classes", new SLApiClient.ResultListener() {
            @Override
            public void onSuccessResponse(SLApiClient client, Object response) {
            }

            @Override
            public void onErrorResponse(SLApiClient client, MFResponseError e) {
                error.set(e);
            }
        }).fire();
        // The error reaches the listener asynchronously, and waitFor keeps the main looper running
        // until it is set.
        waitFor(() -> error.get() != null);
        assertEquals("No connection", error.get().getTitle());
        assertEquals("The server could not be reached. Check the connection and retry.", error.get().getDescription());
    }

    @Test
    public void anEventThatCannotBeSentStaysStoredAndGoesOnceTheStreamAcceptsIt() throws Exception {
        backend.stop();
        KinesisEventLog log = new KinesisEventLog(RuntimeEnvironment.getApplication());
        log.addHeaderParam("eventType", "offline");
        log.save();
        log.submit();
        // Gives the failed submit time to end before the backend returns.
        Thread.sleep(500);
        // Restarts on the same port and data file, since data is already set and is not copied
        // again.
        startBackend();
        new KinesisEventLog(RuntimeEnvironment.getApplication()).submit();
        waitFor(() -> events("offline").size() == 1);
        // accepted events leave the store: a later submit sends nothing again
        Thread.sleep(300);
        new KinesisEventLog(RuntimeEnvironment.getApplication()).submit();
        Thread.sleep(300);
        // backend.events() keeps duplicates, so a count of 1 shows the later submit sent nothing.
        assertEquals(1, backend.events().size());
    }
}
