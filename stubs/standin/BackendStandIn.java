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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (not the real server): a plain JDK HTTP server that answers the
 * routes the app calls, computing every answer from one JSON data file of shop fronts, collections,
 * items and tag groups, re-read on each request. Events posted to "events" are kept in memory.
 *
 * Run: java stubs/standin/BackendStandIn.java [port] [data file]
 * (defaults: 8085, the port of config_base_url in src/main/res/values/config.xml, and
 * stubs/shopfront-data.json).
 */
public class BackendStandIn {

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

    /** The events received so far. */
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
            Map<String, Object> db = Json.object(Json.parse(Files.readString(data)));
            if (request.matches("GET shopfronts/[^/]+/playlists")) {
                answer = map(Json.list(find(db, "shopfronts", path[1]).get("playlists")), id -> section(db, id));
            } else if (request.matches("GET playlists/[^/]+")) {
                answer = section(db, path[1]);
            } else if (request.matches("GET shopfronts/[^/]+/tag-groups")) {
                answer = map(Json.list(find(db, "shopfronts", path[1]).get("tagGroups")), id -> group(db, id));
            } else if (request.equals("POST search/count")) {
                answer = Map.of("count", matches(db, Json.object(body(exchange))).size());
            } else if (request.equals("POST search/results")) {
                answer = matches(db, Json.object(body(exchange)));
            } else if (request.equals("POST events")) {
                events.addAll(Json.list(body(exchange)));
                status = 204;
                answer = null;
            } else if (request.equals("GET events")) {
                answer = events();
            } else {
                throw new NotFound("No route " + request + ".");
            }
        } catch (NotFound e) {
            status = 404;
            answer = Map.of("title", "Not found", "description", e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            answer = Map.of("title", "Bad request", "description", String.valueOf(e.getMessage()));
        }
        byte[] bytes = answer == null ? new byte[0] : Json.write(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Object body(HttpExchange exchange) throws IOException {
        return Json.parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static Map<String, Object> find(Map<String, Object> db, String table, String id) {
        Object row = Json.object(db.get(table)).get(id);
        if (row == null) {
            throw new NotFound("There is no " + table.replaceAll("s$", "") + " \"" + id + "\".");
        }
        return Json.object(row);
    }

    /** A collection as a playlist section: {"id", "header": {"title"}, "rows": [{"items": [item…]}]}. */
    private static Map<String, Object> section(Map<String, Object> db, Object id) {
        Map<String, Object> collection = find(db, "collections", (String) id);
        Map<String, Object> section = new LinkedHashMap<>();
        section.put("id", id);
        section.put("header", Map.of("title", collection.get("title")));
        section.put("rows", map(Json.list(collection.get("rows")), row -> Map.of("items", map(Json.list(row), item -> item(db, item)))));
        return section;
    }

    private static Map<String, Object> item(Map<String, Object> db, Object id) {
        Map<String, Object> item = find(db, "items", (String) id);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", id);
        answer.put("title", item.get("title"));
        answer.put("subTitle", item.get("subTitle"));
        return answer;
    }

    /** A tag group: {"tagGroupId", "title", "viewAllLabel", "limit", "style", "items": [tag…]}. */
    private static Map<String, Object> group(Map<String, Object> db, Object id) {
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("tagGroupId", id);
        Map<String, Object> stored = find(db, "tagGroups", (String) id);
        group.putAll(stored);
        group.put("items", group.remove("tags"));
        return group;
    }

    /**
     * The items that, for every group in the selection, have one of its selected tags, and belong to
     * the selection's "accountId" when one is given.
     */
    private static List<Object> matches(Map<String, Object> db, Map<String, Object> selection) {
        List<Object> found = new ArrayList<>();
        for (Map.Entry<String, Object> entry : Json.object(db.get("items")).entrySet()) {
            Map<String, Object> item = Json.object(entry.getValue());
            List<Object> tags = Json.list(item.get("tags"));
            boolean match = true;
            for (Map.Entry<String, Object> group : selection.entrySet()) {
                if (group.getKey().equals("accountId")) {
                    match &= group.getValue().equals(item.get("accountId"));
                } else {
                    match &= !Collections.disjoint(tags, Json.list(group.getValue()));
                }
            }
            if (match) {
                found.add(item(db, entry.getKey()));
            }
        }
        return found;
    }

    private static List<Object> map(List<Object> list, java.util.function.Function<Object, Object> function) {
        List<Object> mapped = new ArrayList<>();
        for (Object value : list) {
            mapped.add(function.apply(value));
        }
        return mapped;
    }

    private static class NotFound extends RuntimeException {
        NotFound(String message) {
            super(message);
        }
    }

    /** Plain JSON: objects are maps, arrays lists, numbers Long or Double. */
    static final class Json {
        private final String text;
        private int at;

        private Json(String text) {
            this.text = text;
        }

        static Object parse(String text) {
            Json json = new Json(text);
            Object value = json.value();
            json.space();
            if (json.at != text.length()) {
                throw json.error();
            }
            return value;
        }

        @SuppressWarnings("unchecked")
        static Map<String, Object> object(Object value) {
            if (!(value instanceof Map)) {
                throw new IllegalArgumentException("Expected a JSON object.");
            }
            return (Map<String, Object>) value;
        }

        @SuppressWarnings("unchecked")
        static List<Object> list(Object value) {
            if (!(value instanceof List)) {
                throw new IllegalArgumentException("Expected a JSON array.");
            }
            return (List<Object>) value;
        }

        private Object value() {
            space();
            char c = at < text.length() ? text.charAt(at) : '\0';
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                at++;
                if (!take('}')) {
                    do {
                        space();
                        String key = string();
                        space();
                        expect(':');
                        map.put(key, value());
                        space();
                    } while (take(','));
                    expect('}');
                }
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                at++;
                space();
                if (!take(']')) {
                    do {
                        list.add(value());
                        space();
                    } while (take(','));
                    expect(']');
                }
                return list;
            }
            if (c == '"') {
                return string();
            }
            for (String word : new String[] {"true", "false", "null"}) {
                if (text.startsWith(word, at)) {
                    at += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = at;
            while (at < text.length() && "+-0123456789.eE".indexOf(text.charAt(at)) >= 0) {
                at++;
            }
            String number = text.substring(start, at);
            if (number.isEmpty()) {
                throw error();
            }
            return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
        }

        private String string() {
            expect('"');
            StringBuilder out = new StringBuilder();
            while (at < text.length() && text.charAt(at) != '"') {
                char c = text.charAt(at++);
                if (c == '\\') {
                    char e = text.charAt(at++);
                    if (e == 'u') {
                        out.append((char) Integer.parseInt(text.substring(at, at + 4), 16));
                        at += 4;
                    } else {
                        out.append(e == 'n' ? '\n' : e == 't' ? '\t' : e == 'r' ? '\r' : e == 'b' ? '\b' : e == 'f' ? '\f' : e);
                    }
                } else {
                    out.append(c);
                }
            }
            expect('"');
            return out.toString();
        }

        private void space() {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
                at++;
            }
        }

        private boolean take(char c) {
            if (at < text.length() && text.charAt(at) == c) {
                at++;
                return true;
            }
            return false;
        }

        private void expect(char c) {
            if (!take(c)) {
                throw error();
            }
        }

        private IllegalArgumentException error() {
            return new IllegalArgumentException("Malformed JSON at character " + at + ".");
        }

        static String write(Object value) {
            if (value == null || value instanceof Boolean || value instanceof Number) {
                return String.valueOf(value);
            }
            if (value instanceof Map) {
                List<String> fields = new ArrayList<>();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    fields.add(write(String.valueOf(entry.getKey())) + ":" + write(entry.getValue()));
                }
                return "{" + String.join(",", fields) + "}";
            }
            if (value instanceof List) {
                List<String> items = new ArrayList<>();
                for (Object item : (List<?>) value) {
                    items.add(write(item));
                }
                return "[" + String.join(",", items) + "]";
            }
            StringBuilder out = new StringBuilder("\"");
            for (char c : value.toString().toCharArray()) {
                if (c == '"' || c == '\\') {
                    out.append('\\').append(c);
                } else if (c < 0x20) {
                    out.append(String.format("\\u%04x", (int) c));
                } else {
                    out.append(c);
                }
            }
            return out.append('"').toString();
        }
    }
}
