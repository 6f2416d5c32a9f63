/*
 * Backend stand-in (stubs/): the parts of the API stand-in that home's start-up jobs read, served
 * from in-memory state by StubServer.route: GET fiats (the fiat rates against the US dollar),
 * GET external/schemes (the link prefixes the app opens inside itself), GET circles and
 * GET stickers/albums (the asking account's circles and sticker albums, as rows under their JSON
 * names). All start empty; a test (or a run) sets them with the put methods.
 */
package one.mixin.android.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubStartup {
    private static final Map<String, Double> fiats = new LinkedHashMap<>();
    private static final List<String> schemes = new ArrayList<>();
    private static final Map<String, Map<String, JsonObject>> circles = new LinkedHashMap<>();
    private static final Map<String, Map<String, JsonObject>> albums = new LinkedHashMap<>();

    private StubStartup() {
    }

    public static synchronized void putFiat(String code, double rate) {
        fiats.put(code, rate);
    }

    public static synchronized void putScheme(String scheme) {
        if (!schemes.contains(scheme)) schemes.add(scheme);
    }

    public static synchronized void putCircle(String account, String circleId, String name) {
        JsonObject c = new JsonObject();
        c.addProperty("circle_id", circleId);
        c.addProperty("name", name);
        c.addProperty("created_at", StubState.now());
        circles.computeIfAbsent(account, k -> new LinkedHashMap<>()).put(circleId, c);
    }

    public static synchronized void putAlbum(String account, String albumId, String name, String category) {
        JsonObject a = new JsonObject();
        a.addProperty("album_id", albumId);
        a.addProperty("name", name);
        a.addProperty("icon_url", "");
        a.addProperty("created_at", StubState.now());
        a.addProperty("update_at", StubState.now());
        a.addProperty("user_id", account);
        a.addProperty("category", category);
        a.addProperty("description", "");
        a.addProperty("is_verified", false);
        albums.computeIfAbsent(account, k -> new LinkedHashMap<>()).put(albumId, a);
    }

    /** Answers one of these requests, or null when the path is not one of them. */
    static synchronized JsonObject route(String method, String path, JsonElement in, String account) {
        if (!method.equals("GET")) return null;
        JsonArray out = new JsonArray();
        switch (path) {
            case "fiats":
                fiats.forEach((code, rate) -> {
                    JsonObject f = new JsonObject();
                    f.addProperty("code", code);
                    f.addProperty("rate", rate);
                    out.add(f);
                });
                return StubServer.ok(out);
            case "external/schemes":
                schemes.forEach(out::add);
                return StubServer.ok(out);
            case "circles":
                circles.getOrDefault(account, Map.of()).values().forEach(out::add);
                return StubServer.ok(out);
            case "stickers/albums":
                albums.getOrDefault(account, Map.of()).values().forEach(out::add);
                return StubServer.ok(out);
            default:
                return null;
        }
    }
}
