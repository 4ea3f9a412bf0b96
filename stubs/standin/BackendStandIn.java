package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's backend (not the real server): a plain JDK HTTP server that answers the
 * routes the app calls, computing every answer from one JSON data file of shop fronts, collections,
 * items and tag groups, re-read on each request. Events posted to "events" are kept in memory. Tag
 * images are the files under stubs/images that the data file names; each tag's image URL is built
 * from the address the stand-in is reached at. JSON is read and written with org.json.
 *
 * Run (the README): mvn -q test-compile exec:java@stand-in -Dexec.args="[port] [data file]"
 * (defaults: 8085, the port of config_base_url in src/main/res/values/config.xml, and
 * stubs/shopfront-data.json).
 */
public class BackendStandIn {

    private static final Path IMAGES = Paths.get("stubs", "images");

    private final HttpServer server;
    private final Path data;
    private final List<Object> events = Collections.synchronizedList(new ArrayList<>());

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/shopfront-data.json");
        start(port, data);
        System.out.println("Backend stand-in on http://localhost:" + port + "/ with " + data);
    }

    public static BackendStandIn start(int port, Path data) throws IOException {
        return new BackendStandIn(port, data);
    }

    private BackendStandIn(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The events received so far.
     */
    public List<Object> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
            String request = exchange.getRequestMethod() + " " + String.join("/", path);
            JSONObject db = new JSONObject(Files.readString(data));
            if (request.matches("GET shopfronts/[^/]+/playlists")) {
                answer = map(find(db, "shopfronts", path[1]).getJSONArray("playlists"), id -> section(db, id));
            } else if (request.matches("GET playlists/[^/]+")) {
                answer = section(db, path[1]);
            } else if (request.matches("GET shopfronts/[^/]+/tag-groups")) {
                String images = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/images/";
                answer = map(find(db, "shopfronts", path[1]).getJSONArray("tagGroups"), id -> group(db, id, images));
            } else if (request.matches("GET images/.+")) {
                String name = request.substring("GET images/".length());
                Path image = IMAGES.resolve(name);
                if (!Files.isRegularFile(image)) {
                    throw new NotFound("There is no image \"" + name + "\".");
                }
                answer = Files.readAllBytes(image);
            } else if (request.equals("POST search/count")) {
                answer = new JSONObject().put("count", matches(db, new JSONObject(body(exchange))).length());
            } else if (request.equals("POST search/results")) {
                answer = matches(db, new JSONObject(body(exchange)));
            } else if (request.equals("POST events")) {
                JSONArray posted = new JSONArray(body(exchange));
                for (int i = 0; i < posted.length(); i++) {
                    events.add(posted.get(i));
                }
                status = 204;
                answer = null;
            } else if (request.equals("GET events")) {
                answer = new JSONArray(events());
            } else {
                throw new NotFound("No route " + request + ".");
            }
        } catch (NotFound e) {
            status = 404;
            answer = error("Not found", e.getMessage());
        } catch (JSONException | RuntimeException e) {
            status = 400;
            answer = error("Bad request", String.valueOf(e.getMessage()));
        }
        boolean image = answer instanceof byte[];
        byte[] bytes = image ? (byte[]) answer : answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", image ? "image/png" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject error(String title, String description) {
        try {
            return new JSONObject().put("title", title).put("description", description);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static JSONObject find(JSONObject db, String table, String id) throws JSONException {
        JSONObject row = db.getJSONObject(table).optJSONObject(id);
        if (row == null) {
            throw new NotFound("There is no " + table.replaceAll("s$", "") + " \"" + id + "\".");
        }
        return row;
    }

    /**
     * A collection as a playlist section: {"id", "header": {"title"}, "rows": [{"items": [item…]}]}.
     */
    private static JSONObject section(JSONObject db, String id) throws JSONException {
        JSONObject collection = find(db, "collections", id);
        JSONArray rows = new JSONArray();
        JSONArray stored = collection.getJSONArray("rows");
        for (int i = 0; i < stored.length(); i++) {
            rows.put(new JSONObject().put("items", map(stored.getJSONArray(i), itemId -> item(db, itemId))));
        }
        return new JSONObject()
                .put("id", id)
                .put("header", new JSONObject().put("title", collection.get("title")))
                .put("rows", rows);
    }

    private static JSONObject item(JSONObject db, String id) throws JSONException {
        JSONObject item = find(db, "items", id);
        return new JSONObject().put("id", id).put("title", item.opt("title")).put("subTitle", item.opt("subTitle"));
    }

    /**
     * A tag group: {"tagGroupId", "title", "viewAllLabel", "limit", "style", "items": [tag…]}, each
     * tag's image file name made a URL under the given images address.
     */
    private static JSONObject group(JSONObject db, String id, String images) throws JSONException {
        JSONObject group = new JSONObject(find(db, "tagGroups", id).toString());
        JSONArray tags = (JSONArray) group.remove("tags");
        for (int i = 0; i < tags.length(); i++) {
            JSONObject image = tags.getJSONObject(i).optJSONObject("image");
            if (image != null) {
                image.put("high", images + image.getString("high"));
            }
        }
        return group.put("tagGroupId", id).put("items", tags);
    }

    /**
     * The items that, for every group in the selection, have one of its selected tags, and belong to
     * the selection's "accountId" when one is given.
     */
    private static JSONArray matches(JSONObject db, JSONObject selection) throws JSONException {
        JSONArray found = new JSONArray();
        JSONObject items = db.getJSONObject("items");
        for (Iterator<String> ids = items.keys(); ids.hasNext(); ) {
            String id = ids.next();
            JSONObject item = items.getJSONObject(id);
            List<String> tags = strings(item.getJSONArray("tags"));
            boolean match = true;
            for (Iterator<String> groups = selection.keys(); groups.hasNext(); ) {
                String group = groups.next();
                if (group.equals("accountId")) {
                    match &= selection.get(group).equals(item.opt("accountId"));
                } else {
                    match &= !Collections.disjoint(tags, strings(selection.getJSONArray(group)));
                }
            }
            if (match) {
                found.put(item(db, id));
            }
        }
        return found;
    }

    /**
     * One looked-up row for each id.
     */
    private static JSONArray map(JSONArray ids, Lookup lookup) throws JSONException {
        JSONArray rows = new JSONArray();
        for (int i = 0; i < ids.length(); i++) {
            rows.put(lookup.find(ids.getString(i)));
        }
        return rows;
    }

    private interface Lookup {
        JSONObject find(String id) throws JSONException;
    }

    private static List<String> strings(JSONArray array) throws JSONException {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            strings.add(array.getString(i));
        }
        return strings;
    }

    private static class NotFound extends RuntimeException {
        NotFound(String message) {
            super(message);
        }
    }
}
