/*
 * Backend stand-in (stubs/): the attachment part of the API stand-in (unnamed.BlazeMessageApi), kept
 * in memory. A signed account asks for an attachment (POST attachments): it gets a new attachment
 * id with an upload_url, where the file is put (PUT, unsigned, as to a storage service; the URL's
 * token is its only key), and a view_url, where the file is read (GET) once it is put. Any signed
 * account reads an attachment (GET attachments/{id}); the answer is the attachment_response the app
 * reads (attachment_id, upload_url: only for its creator, view_url, created_at). These paths are
 * this build's (the tree names none).
 */
package one.mixin.android.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class StubAttachments {
    private static final Pattern ATTACHMENT = Pattern.compile("attachments/([^/]+)");
    private static final Pattern UPLOAD = Pattern.compile("/uploads/([^/]+)");
    private static final Map<String, JsonObject> attachments = new HashMap<>();
    private static final Map<String, byte[]> files = new HashMap<>();

    private StubAttachments() {
    }

    /** Answers an attachment request of the account, or null when the path is not an attachment one. */
    static synchronized JsonObject route(String method, String path, JsonElement in, String account) {
        Matcher m;
        if (path.equals("attachments") && method.equals("POST")) {
            String id = UUID.randomUUID().toString();
            JsonObject a = new JsonObject();
            a.addProperty("attachment_id", id);
            a.addProperty("creator", account);
            a.addProperty("upload_token", UUID.randomUUID().toString());
            a.addProperty("view_token", UUID.randomUUID().toString());
            a.addProperty("created_at", Instant.now().toString());
            attachments.put(id, a);
            return StubServer.ok(answer(a, account));
        }
        if (method.equals("GET") && (m = ATTACHMENT.matcher(path)).matches()) {
            JsonObject a = attachments.get(m.group(1));
            return a == null ? StubServer.error(404, 404, "attachment " + m.group(1) + " not found") : StubServer.ok(answer(a, account));
        }
        return null;
    }

    private static JsonObject answer(JsonObject a, String account) {
        String id = a.get("attachment_id").getAsString();
        JsonObject out = new JsonObject();
        out.addProperty("attachment_id", id);
        if (a.get("creator").getAsString().equals(account)) {
            out.addProperty("upload_url", StubServer.baseUrl() + "uploads/" + id + "?token=" + a.get("upload_token").getAsString());
        }
        out.addProperty("view_url", StubServer.baseUrl() + "uploads/" + id + "?token=" + a.get("view_token").getAsString());
        out.addProperty("created_at", a.get("created_at").getAsString());
        return out;
    }

    /** The storage side: PUT with the upload token keeps the file, GET with the view token gives it back. */
    static void handleUpload(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        Matcher m = UPLOAD.matcher(ex.getRequestURI().getPath());
        String token = StubServer.queryParams(ex.getRequestURI().getRawQuery()).get("token");
        int status = 404;
        byte[] out = new byte[0];
        synchronized (StubAttachments.class) {
            JsonObject a = m.matches() ? attachments.get(m.group(1)) : null;
            if (a == null || token == null) {
                status = 404;
            } else if (ex.getRequestMethod().equals("PUT") && token.equals(a.get("upload_token").getAsString())) {
                files.put(m.group(1), body);
                status = 200;
            } else if (ex.getRequestMethod().equals("GET") && token.equals(a.get("view_token").getAsString())) {
                byte[] file = files.get(m.group(1));
                if (file != null) {
                    status = 200;
                    out = file;
                }
            } else {
                status = 403;
            }
        }
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
