/*
 * Backend stand-in (stubs/): the sticker part of the API stand-in (unnamed.AccountService), served
 * from in-memory state by StubServer.route. An account adds a sticker (POST stickers/favorite/add, a
 * body of data_base64, the image, with its width and height): it goes into the account's own album
 * (made on the first add; category PERSONAL), its type read from the image's first bytes (PNG, JPEG,
 * GIF, WEBP; others are refused) and its id derived from the image, so one image is one sticker.
 * Any signed account reads a sticker (GET stickers/{id}), an album (GET albums/{id}) and an album's
 * stickers (GET stickers/albums/{id}); the account's own albums are GET stickers/albums. Rows use the JSON names of the stickers / sticker_albums rows.
 */
package one.mixin.android.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class StubStickers {
    private static final Pattern STICKER = Pattern.compile("stickers/([^/]+)");
    private static final Pattern ALBUM = Pattern.compile("albums/([^/]+)");
    private static final Pattern ALBUM_STICKERS = Pattern.compile("stickers/albums/([^/]+)");
    private static final Map<String, JsonObject> stickers = new LinkedHashMap<>();
    private static final Map<String, JsonObject> albums = new LinkedHashMap<>();
    private static final Map<String, List<String>> albumStickers = new LinkedHashMap<>();
    private static final Map<String, String> personalAlbum = new LinkedHashMap<>();

    private StubStickers() {
    }

    /** Answers a sticker request of the account, or null when the path is not a sticker one. */
    static synchronized JsonObject route(String method, String path, JsonElement in, String account) {
        Matcher m;
        if (path.equals("stickers/favorite/add") && method.equals("POST")) {
            return add(in.getAsJsonObject(), account);
        }
        if (!method.equals("GET")) return null;
        if (path.equals("stickers/albums")) {
            JsonArray out = new JsonArray();
            if (personalAlbum.containsKey(account)) out.add(albums.get(personalAlbum.get(account)));
            return StubServer.ok(out);
        }
        if ((m = ALBUM_STICKERS.matcher(path)).matches()) {
            if (!albums.containsKey(m.group(1))) return StubServer.error(404, 404, "album " + m.group(1) + " not found");
            JsonArray out = new JsonArray();
            for (String id : albumStickers.get(m.group(1))) out.add(stickers.get(id));
            return StubServer.ok(out);
        }
        if ((m = STICKER.matcher(path)).matches()) {
            JsonObject sticker = stickers.get(m.group(1));
            return sticker == null ? StubServer.error(404, 404, "sticker " + m.group(1) + " not found") : StubServer.ok(sticker);
        }
        if ((m = ALBUM.matcher(path)).matches()) {
            JsonObject album = albums.get(m.group(1));
            return album == null ? StubServer.error(404, 404, "album " + m.group(1) + " not found") : StubServer.ok(album);
        }
        return null;
    }

    private static JsonObject add(JsonObject req, String account) {
        byte[] image;
        try {
            image = Base64.getDecoder().decode(req.get("data_base64").getAsString());
        } catch (RuntimeException e) {
            return StubServer.error(400, 400, "the image is not base64");
        }
        String type = typeOf(image);
        if (type == null) return StubServer.error(400, 400, "the image is not PNG, JPEG, GIF or WEBP");
        int width = req.has("width") ? req.get("width").getAsInt() : 0;
        int height = req.has("height") ? req.get("height").getAsInt() : 0;
        if (width <= 0 || height <= 0) return StubServer.error(400, 400, "the size must be above zero");
        String albumId = personalAlbum.computeIfAbsent(account, a -> {
            String id = UUID.nameUUIDFromBytes(("album:" + a).getBytes(StandardCharsets.UTF_8)).toString();
            JsonObject album = new JsonObject();
            album.addProperty("album_id", id);
            album.addProperty("name", "");
            album.addProperty("icon_url", "");
            album.addProperty("created_at", StubState.now());
            album.addProperty("update_at", StubState.now());
            album.addProperty("user_id", a);
            album.addProperty("category", "PERSONAL");
            album.addProperty("description", "");
            album.addProperty("is_verified", false);
            albums.put(id, album);
            albumStickers.put(id, new ArrayList<>());
            return id;
        });
        String stickerId = UUID.nameUUIDFromBytes(image).toString();
        JsonObject sticker = stickers.get(stickerId);
        if (sticker == null) {
            sticker = new JsonObject();
            sticker.addProperty("sticker_id", stickerId);
            sticker.addProperty("album_id", albumId);
            sticker.addProperty("name", "");
            sticker.addProperty("asset_url", "stickers/" + stickerId + "." + type.toLowerCase());
            sticker.addProperty("asset_type", type);
            sticker.addProperty("asset_width", width);
            sticker.addProperty("asset_height", height);
            sticker.addProperty("created_at", StubState.now());
            stickers.put(stickerId, sticker);
        }
        List<String> own = albumStickers.get(albumId);
        if (!own.contains(stickerId)) own.add(stickerId);
        albums.get(albumId).addProperty("update_at", StubState.now());
        // The answer names the adding account's own album (a sticker first added by another account keeps that one's).
        JsonObject answer = sticker.deepCopy();
        answer.addProperty("album_id", albumId);
        return StubServer.ok(answer);
    }

    /** The image type its first bytes name, or null. */
    private static String typeOf(byte[] b) {
        if (b.length >= 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "PNG";
        if (b.length >= 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 && (b[2] & 0xff) == 0xff) return "JPEG";
        if (b.length >= 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "GIF";
        if (b.length >= 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F'
                && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') return "WEBP";
        return null;
    }
}
