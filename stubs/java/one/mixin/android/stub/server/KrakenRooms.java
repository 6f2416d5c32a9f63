/*
 * Backend stand-in (stubs/): the group call server of the local backend stand-in, reached through
 * the KRAKEN_* requests on the message websocket (see BlazeSocket). Each conversation's call is a
 * room of tracks, one per account that published; the server's side of a track is a peer
 * connection of the WebRTC stand-in (stubs/java/org/webrtc), which answers the publisher's offer.
 *   KRAKEN_PUBLISH (jsep: Base64 of the offer's JSON {type, sdp}) -> {track_id, jsep: Base64 of the
 *     answer's JSON}; a second publish of the same account replaces its track.
 *   KRAKEN_LIST -> {peers: [{user_id, track_id}]} of the room.
 *   KRAKEN_END (track_id) -> {} and the track is closed.
 * The answer, Base64 of its JSON, goes into the data of the message the socket answers with; other
 * categories are not the server's (null).
 */
package one.mixin.android.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class KrakenRooms {
    private final PeerConnectionFactory factory = new PeerConnectionFactory();
    /** Rooms by conversation: the account's track id and the server's peer connection for it. */
    private final Map<String, Map<String, String>> tracks = new LinkedHashMap<>();
    private final Map<String, PeerConnection> connections = new LinkedHashMap<>();

    static boolean handles(String category) {
        return category.equals("KRAKEN_PUBLISH") || category.equals("KRAKEN_LIST") || category.equals("KRAKEN_END");
    }

    /** The server's answer (Base64 of its JSON) to a request of the account, or an error text. */
    synchronized String answer(String account, JsonObject params) {
        String conversationId = text(params, "conversation_id");
        if (conversationId == null) throw new IllegalArgumentException("no conversation_id");
        Map<String, String> room = tracks.computeIfAbsent(conversationId, k -> new LinkedHashMap<>());
        JsonObject out = new JsonObject();
        switch (text(params, "category")) {
            case "KRAKEN_PUBLISH": {
                JsonObject offer = JsonParser.parseString(decode(text(params, "jsep"))).getAsJsonObject();
                close(room.remove(account));
                PeerConnection pc = factory.createPeerConnection();
                String[] answer = new String[2];
                pc.setRemoteDescription(new Observer(answer), new SessionDescription(
                        SessionDescription.Type.fromCanonicalForm(offer.get("type").getAsString()), offer.get("sdp").getAsString()));
                pc.createAnswer(new Observer(answer) {
                    @Override
                    public void onCreateSuccess(SessionDescription sdp) {
                        pc.setLocalDescription(new Observer(answer), sdp);
                        answer[0] = sdp.description;
                    }
                }, null);
                if (answer[0] == null) throw new IllegalArgumentException(answer[1]);
                String trackId = UUID.randomUUID().toString();
                room.put(account, trackId);
                connections.put(trackId, pc);
                JsonObject jsep = new JsonObject();
                jsep.addProperty("type", "answer");
                jsep.addProperty("sdp", answer[0]);
                out.addProperty("track_id", trackId);
                out.addProperty("jsep", encode(jsep.toString()));
                break;
            }
            case "KRAKEN_LIST": {
                JsonArray peers = new JsonArray();
                room.forEach((user, track) -> {
                    JsonObject peer = new JsonObject();
                    peer.addProperty("user_id", user);
                    peer.addProperty("track_id", track);
                    peers.add(peer);
                });
                out.add("peers", peers);
                break;
            }
            default: {
                String trackId = text(params, "track_id");
                if (trackId != null && trackId.equals(room.get(account))) {
                    room.remove(account);
                    close(trackId);
                }
            }
        }
        return encode(out.toString());
    }

    private void close(String trackId) {
        PeerConnection pc = trackId == null ? null : connections.remove(trackId);
        if (pc != null) pc.dispose();
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String decode(String text) {
        if (text == null) throw new IllegalArgumentException("no jsep");
        return new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
    }

    /** Records a failure's text in slot 1. */
    private static class Observer implements SdpObserver {
        private final String[] result;

        Observer(String[] result) {
            this.result = result;
        }

        @Override
        public void onCreateSuccess(SessionDescription sdp) {
        }

        @Override
        public void onSetSuccess() {
        }

        @Override
        public void onCreateFailure(String error) {
            result[1] = error;
        }

        @Override
        public void onSetFailure(String error) {
            result[1] = error;
        }
    }
}
