/*
 * Sends one HTTP request per fire() on a shared thread pool and reports the outcome to the
 * listener on that worker thread. request() builds the URL from Config's base URL plus the path,
 * writes the JSON body for any method but GET, and reads the body from the error stream when the
 * status is 400 or more. It then either reports an error built from that body's title and
 * description, or hands the body to the subclass's parseResponse. statusCode and duration are set
 * on the worker before the listener runs.
 */
package com.albelix.aws;

import com.albelix.api.MFResponseError;
import com.albelix.config.Config;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's HTTP client for its backend (Config's base URL). Each API names its method and path and
 * reads its JSON answer in parseResponse; fire() runs the request off the main thread and calls the
 * listener there, so callers post to the UI thread themselves. A status of 400 or more is an error
 * carrying the server's title and description.
 */
public abstract class SLApiClient {

    public interface ResultListener {
        void onSuccessResponse(SLApiClient client, Object response);

        void onErrorResponse(SLApiClient client, MFResponseError error);
    }

    /**
     * A cached pool gives each fired request an idle or new thread, so concurrent calls do not
     * queue behind one another.
     */
    private static final ExecutorService REQUESTS = Executors.newCachedThreadPool();

    private final String method;
    private final String path;
    private final ResultListener listener;
    /**
     * Filled by addBodyParam and serialised by body() on the worker thread, so params must be
     * added before fire().
     */
    private final JSONObject bodyParams = new JSONObject();
    private int statusCode;
    /**
     * Milliseconds from the start of request() until the answer is read or the connection fails;
     * set before the listener is called, so a listener can read it.
     */
    private long duration;

    protected SLApiClient(String method, String path, ResultListener listener) {
        this.method = method;
        this.path = path;
        this.listener = listener;
    }

    /**
     * Reads a successful answer into what the listener receives.
     */
    protected abstract Object parseResponse(String response) throws JSONException;

    /**
     * The JSON body sent with any method but GET: the body params as one object.
     */
    protected String body() {
        return bodyParams.toString();
    }

    public void addBodyParam(String key, Object value) {
        try {
            bodyParams.put(key, value);
        } catch (JSONException e) {
            // org.json rejects some values, such as a NaN or infinite Double or a null key; the
            // exception is rethrown unchecked so callers need no try block.
            throw new IllegalArgumentException(e);
        }
    }

    public void fire() {
        REQUESTS.execute(new Runnable() {
            @Override
            public void run() {
                request();
            }
        });
    }

    private void request() {
        long start = System.currentTimeMillis();
        String response;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(getUrl()).openConnection();
            connection.setRequestMethod(method);
            // Ten seconds to connect and twenty between reads; exceeding either raises an
            // IOException, which is reported as no connection.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setRequestProperty("Accept", "application/json");
            if (!"GET".equals(method)) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                // Closing the stream finishes sending the body before getResponseCode waits for
                // the answer.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body().getBytes(StandardCharsets.UTF_8));
                }
            }
            statusCode = connection.getResponseCode();
            // HttpURLConnection throws from getInputStream on a 4xx or 5xx status, so error bodies
            // come from the error stream. That stream may be null, and read then gives "".
            response = read(statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream());
        } catch (IOException e) {
            duration = System.currentTimeMillis() - start;
            listener.onErrorResponse(this, new MFResponseError(App.instance().getString(R.string.no_connection_title),
                    App.instance().getString(R.string.no_connection_description)));
            return;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        duration = System.currentTimeMillis() - start;
        Object result;
        try {
            if (statusCode >= 400) {
                // An empty error body fails to parse and falls into the bad-response branch, with
                // the parser's message as the description.
                JSONObject error = new JSONObject(response);
                // optString gives "" for a missing key, so an error body without a title still
                // becomes an error, with an empty title.
                listener.onErrorResponse(this, new MFResponseError(error.optString("title"), error.optString("description")));
                return;
            }
            // A JSONException thrown by the subclass's parser is also caught below, so
            // onSuccessResponse is reached only when parsing returns normally.
            result = parseResponse(response);
        } catch (JSONException e) {
            listener.onErrorResponse(this, new MFResponseError(App.instance().getString(R.string.bad_response_title), e.getMessage()));
            return;
        }
        listener.onSuccessResponse(this, result);
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies 8 KB at a time until read returns -1 at the end of the stream.
            for (int n; (n = stream.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        // Plain concatenation: a base of "b/" and a path of "items" give "b/items", while a path
        // of "/items" would give "b//items".
        return Config.getBaseUrl() + path;
    }

    /**
     * The answer's HTTP status; 0 when the server was not reached.
     */
    public int getStatusCode() {
        return statusCode;
    }

    public long getDuration() {
        return duration;
    }
}
