/*
 * Builds one analytics event as two JSON objects, header and body, seeded with a random eventId
 * and a millisecond timestamp. The events wait in a queue kept as one JSON array string in private
 * SharedPreferences. save() appends this event to the queue. submit() POSTs a snapshot of the
 * queue and, only on success, removes the events whose eventIds were in that snapshot. One static
 * lock covers every read-modify-write of the queue made by save() and removeSent() across all
 * instances in the process.
 */
package com.albelix.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One event of the app's event log: header and body fields, the request's details and its error.
 * save() keeps it in the app's local store; submit() sends the stored events to the event stream
 * (the backend's "events" route) off the main thread and removes them once accepted. Events that
 * fail to go stay stored for the next submit.
 */
public class KinesisEventLog {

    /**
     * Each event type has a lower-case text form, for example MF_SHOPFRONT_LOAD_FAILED gives
     * "mf_shopfront_load_failed" through getValue.
     */
    public enum ServerLogEventType {
        MF_SHOPFRONT_LOAD_SUCCESS("mf_shopfront_load_success"),
        MF_SHOPFRONT_LOAD_FAILED("mf_shopfront_load_failed"),
        MF_WIDGET_LIST_SUCCESS("mf_widget_list_success"),
        MF_WIDGET_LIST_FAILURE("mf_widget_list_failure");

        private final String value;

        ServerLogEventType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private static final String STORE = "kinesis_event_log";
    private static final String EVENTS = "events";
    /**
     * The lock is static, so all instances share it. Without it, two save() calls could read the
     * same queue, and the second write would drop the first call's event.
     */
    private static final Object LOCK = new Object();

    private final Context context;
    private final JSONObject header = new JSONObject();
    private final JSONObject body = new JSONObject();

    public KinesisEventLog(Context context) {
        // The application context is kept so that a pending event does not hold on to an activity.
        this.context = context.getApplicationContext();
        put(header, "eventId", UUID.randomUUID().toString());
        put(header, "timestamp", System.currentTimeMillis());
    }

    public void addHeaderParam(String key, Object value) {
        put(header, key, value);
    }

    public void addBodyParam(String key, Object value) {
        put(body, key, value);
    }

    /**
     * JSONObject.put replaces an existing key, so calling this twice keeps only the last client's
     * details. setApiError behaves the same way for "error".
     */
    public void setSLApiDetails(SLApiClient client, boolean success) {
        JSONObject api = new JSONObject();
        put(api, "method", client.getMethod());
        put(api, "url", client.getUrl());
        put(api, "statusCode", client.getStatusCode());
        put(api, "durationMs", client.getDuration());
        put(api, "success", success);
        put(body, "api", api);
    }

    public void setApiError(MFResponseError error) {
        JSONObject apiError = new JSONObject();
        put(apiError, "title", error.getTitle());
        put(apiError, "description", error.getDescription());
        put(body, "error", apiError);
    }

    public void save() {
        JSONObject event = new JSONObject();
        put(event, "header", header);
        put(event, "body", body);
        synchronized (LOCK) {
            // stored() reads and store() writes inside the lock, and commit() writes
            // synchronously, so the next reader already sees this event.
            store(stored().put(event));
        }
    }

    public void submit() {
        // The snapshot is taken without the lock. Events saved after this line are not in the
        // POST, and removeSent leaves them in the store.
        final JSONArray events = stored();
        // With nothing stored, no request is made at all.
        if (events.length() == 0) {
            return;
        }
        new SLApiClient("POST", "events", new SLApiClient.ResultListener() {
            @Override
            public void onSuccessResponse(SLApiClient client, Object response) {
                removeSent(events);
            }

            // A failure leaves the queue untouched, so the same events are sent again with the
            // next submit.
            @Override
            public void onErrorResponse(SLApiClient client, MFResponseError error) {
            }
        }) {
            @Override
            protected String body() {
                // The request body is the whole snapshot as a JSON array.
                return events.toString();
            }

            @Override
            protected Object parseResponse(String response) {
                // The reply's content is not used; only which callback runs matters.
                return null;
            }
        }.fire();
    }

    /**
     * Removes the accepted events from the store; events saved since the submit stay.
     */
    private void removeSent(JSONArray events) {
        Set<String> sent = new HashSet<>();
        for (int i = 0; i < events.length(); i++) {
            // Events are matched by their header eventId. For example, a snapshot of [A,B] against
            // a store of [A,B,C] leaves [C].
            sent.add(eventId(events.optJSONObject(i)));
        }
        synchronized (LOCK) {
            JSONArray stored = stored();
            JSONArray kept = new JSONArray();
            for (int i = 0; i < stored.length(); i++) {
                if (!sent.contains(eventId(stored.optJSONObject(i)))) {
                    kept.put(stored.optJSONObject(i));
                }
            }
            store(kept);
        }
    }

    private static String eventId(JSONObject event) {
        return event.optJSONObject("header").optString("eventId");
    }

    private JSONArray stored() {
        try {
            // A missing key reads as "[]", an empty queue. Stored text that does not parse also
            // gives an empty queue instead of an exception.
            return new JSONArray(preferences().getString(EVENTS, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private void store(JSONArray events) {
        preferences().edit().putString(EVENTS, events.toString()).commit();
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    /**
     * JSONException, for example from a NaN or infinite number, becomes an unchecked
     * IllegalArgumentException, so callers need no try blocks.
     */
    private static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
