/*
 * Backend stand-in (stubs/): the in-memory state of the local stand-in for the app's backend.
 * Nothing here is persisted; everything is computed from the requests that come in. A request's
 * account is the one whose session signed its Authorization token (see StubServer.authenticate).
 */
package one.mixin.android.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

final class StubState {
    /** Every account seen on HTTP or on the websocket. */
    final Set<String> accounts = new LinkedHashSet<>();
    /** When each account was first seen. */
    final Map<String, String> seenAt = new LinkedHashMap<>();
    /** Uploaded contacts (phone, full_name) per account, keyed by phone. */
    final Map<String, Map<String, JsonObject>> contacts = new LinkedHashMap<>();
    /** TIP ephemerals per account, keyed by device_id. */
    final Map<String, Map<String, JsonObject>> ephemerals = new LinkedHashMap<>();
    /** The TIP identity seed of each account ({seed_base64, created_at}), made on first request. */
    final Map<String, JsonObject> tipIdentities = new LinkedHashMap<>();
    /** Conversations by conversation_id (as created, with creator_id and participants). */
    final Map<String, JsonObject> conversations = new LinkedHashMap<>();
    /** Messages by message_id, the accounts each is for, and its change sequence. */
    final Map<String, JsonObject> messages = new LinkedHashMap<>();
    final Map<String, Set<String>> recipients = new LinkedHashMap<>();
    final Map<String, Long> changed = new LinkedHashMap<>();
    /** Per recipient and message, the status the recipient acknowledged (DELIVERED, READ…). */
    final Map<String, Map<String, String>> receipts = new LinkedHashMap<>();
    /** Per session, the messages it acknowledged: each session of an account is pushed a message until it acknowledges it. */
    final Map<String, Set<String>> sessionReceipts = new LinkedHashMap<>();

    /** Verifications by id: {verification_id, phone, code}; the code is what an SMS would carry. */
    final Map<String, JsonObject> verifications = new LinkedHashMap<>();
    /** Sessions by session_id: {account, public_key (Base64 Ed25519)}, opened by verify. */
    final Map<String, JsonObject> sessions = new LinkedHashMap<>();
    /** The account signed up with each phone number. */
    final Map<String, String> phoneAccounts = new LinkedHashMap<>();
    private final java.security.SecureRandom random = new java.security.SecureRandom();

    private final AtomicLong sequence = new AtomicLong(System.currentTimeMillis() * 1_000_000L);

    /** Per viewer account, the relationship it set with each user (FRIEND, BLOCKING…). */
    final Map<String, Map<String, String>> relationships = new LinkedHashMap<>();
    /** Per viewer account, the name it gave each user (a relationship UPDATE). */
    final Map<String, Map<String, String>> names = new LinkedHashMap<>();

    /** The account's TIP identity: a random 32-byte seed made the first time it is asked for. */
    synchronized JsonObject tipIdentity(String account) {
        return tipIdentities.computeIfAbsent(account, k -> {
            byte[] seed = new byte[32];
            random.nextBytes(seed);
            JsonObject identity = new JsonObject();
            identity.addProperty("seed_base64", java.util.Base64.getEncoder().encodeToString(seed));
            identity.addProperty("created_at", now());
            return identity;
        });
    }

    synchronized void seen(String account) {
        if (accounts.add(account)) seenAt.put(account, now());
    }

    static String now() {
        return Instant.now().toString();
    }

    /**
     * The next change sequence: the time of the change in nanoseconds since the epoch (the offset the
     * message status list is read from), kept strictly increasing.
     */
    long nextSequence() {
        Instant t = Instant.now();
        long nanos = t.getEpochSecond() * 1_000_000_000L + t.getNano();
        return sequence.updateAndGet(prev -> Math.max(prev + 1, nanos));
    }

    /** The time of a change sequence, as the messages' updated_at carries it. */
    static String timeOf(long sequence) {
        return Instant.ofEpochSecond(Math.floorDiv(sequence, 1_000_000_000L), Math.floorMod(sequence, 1_000_000_000L)).toString();
    }

    /**
     * The user an account is, as seen by another account (or by itself: relationship ME). Its
     * user_id is the account name; its identity number follows the order in which the stand-in
     * first saw the accounts. One whose number is among the viewer's uploaded contacts is the
     * viewer's FRIEND (one it blocks stays BLOCKING), named as the phone book names it, with its
     * phone: so in every answer, the contacts' as a user's or a relationship's.
     */
    synchronized JsonObject accountUser(String account, String viewer) {
        int index = 0;
        for (String a : accounts) {
            if (a.equals(account)) break;
            index++;
        }
        JsonObject user = new JsonObject();
        user.addProperty("user_id", account);
        user.addProperty("identity_number", String.valueOf(7000000000L + index));
        user.addProperty("relationship", account.equals(viewer) ? "ME"
                : relationships.getOrDefault(viewer, Map.of()).getOrDefault(account, "STRANGER"));
        user.addProperty("biography", "");
        user.addProperty("full_name", names.getOrDefault(viewer, Map.of()).getOrDefault(account, account));
        user.addProperty("created_at", seenAt.getOrDefault(account, now()));
        user.addProperty("has_pin", StubPin.hasPin(account));
        // The account's own code (its QR code): the stand-in names the user's link, which the app's
        // scanner and link sheet open as the user.
        if (account.equals(viewer)) user.addProperty("code_url", "mixin://users/" + account);
        for (JsonObject c : contacts.getOrDefault(viewer, Map.of()).values()) {
            if (account.equals(viewer) || !account.equals(phoneAccounts.get(c.get("phone").getAsString()))) continue;
            if (!"BLOCKING".equals(user.get("relationship").getAsString())) user.addProperty("relationship", "FRIEND");
            user.addProperty("phone", c.get("phone").getAsString());
            if (c.has("full_name")) user.addProperty("full_name", c.get("full_name").getAsString());
        }
        return user;
    }

    /** The user with this id as the viewer sees it: an account the stand-in has seen; null when there is none. */
    synchronized JsonObject findUser(String userId, String viewer) {
        return accounts.contains(userId) ? accountUser(userId, viewer) : null;
    }

    /**
     * Applies a relationship request ({user_id, action, full_name}) of an account: ADD makes the
     * user a FRIEND, REMOVE and UNBLOCK a STRANGER, BLOCK BLOCKING, UPDATE gives the user the
     * request's name (as the account sees it). Answers the user as the account now sees it, or null
     * when the stand-in knows no such account or the action is unknown.
     */
    synchronized JsonObject relate(String account, JsonObject request) {
        String userId = request.get("user_id").getAsString();
        String action = request.get("action").getAsString();
        if (!accounts.contains(userId) || userId.equals(account)) return null;
        Map<String, String> own = relationships.computeIfAbsent(account, k -> new LinkedHashMap<>());
        switch (action) {
            case "ADD" -> own.put(userId, "FRIEND");
            case "REMOVE", "UNBLOCK" -> own.remove(userId);
            case "BLOCK" -> own.put(userId, "BLOCKING");
            case "UPDATE" -> {
                JsonElement name = request.get("full_name");
                if (name == null || name.isJsonNull()) return null;
                names.computeIfAbsent(account, k -> new LinkedHashMap<>()).put(userId, name.getAsString());
            }
            default -> {
                return null;
            }
        }
        return accountUser(userId, account);
    }

    /** The account's friends: the accounts it added, then the users of the contacts it uploaded. */
    synchronized JsonArray friends(String account) {
        JsonArray out = new JsonArray();
        relationships.getOrDefault(account, Map.of()).forEach((userId, relationship) -> {
            if (relationship.equals("FRIEND")) out.add(accountUser(userId, account));
        });
        out.addAll(contactUsers(account));
        return out;
    }

    /**
     * The users of the account's uploaded contacts: each number another account signed up with,
     * as a FRIEND named as the phone book names it (one the account blocks stays BLOCKING; a number
     * with no account, or the uploader's own, matches no one); see accountUser.
     */
    synchronized JsonArray contactUsers(String account) {
        JsonArray out = new JsonArray();
        Map<String, JsonObject> own = contacts.get(account);
        if (own != null) {
            for (JsonObject c : own.values()) {
                String user = phoneAccounts.get(c.get("phone").getAsString());
                if (user == null || user.equals(account)) continue;
                out.add(accountUser(user, account));
            }
        }
        return out;
    }

    /**
     * Stores a message sent by an account: the sent params plus the sender, its status and times.
     * Its recipients are recipient_id when given, else the other participants of its conversation
     * when the stand-in knows it, else every other account known to the stand-in.
     */
    synchronized JsonObject storeMessage(String sender, JsonObject params) {
        JsonObject data = params.deepCopy();
        String id = params.has("message_id") && !params.get("message_id").isJsonNull()
                ? params.get("message_id").getAsString() : UUID.randomUUID().toString();
        data.addProperty("message_id", id);
        data.addProperty("user_id", sender);
        data.addProperty("status", "SENT");
        long sequence = nextSequence();
        String time = timeOf(sequence);
        data.addProperty("created_at", time);
        data.addProperty("updated_at", time);
        Set<String> to = new LinkedHashSet<>();
        JsonElement rid = params.get("recipient_id");
        JsonElement cid = params.get("conversation_id");
        JsonObject conversation = cid == null || cid.isJsonNull() ? null : conversations.get(cid.getAsString());
        if (rid != null && !rid.isJsonNull()) {
            to.add(rid.getAsString());
        } else if (conversation != null) {
            to.addAll(participantIds(conversation));
            to.remove(sender);
        } else {
            to.addAll(accounts);
            to.remove(sender);
        }
        messages.put(id, data);
        recipients.put(id, to);
        changed.put(id, sequence);
        return data;
    }

    /**
     * Creates a conversation from a conversation request (conversation_id, category, name,
     * participants…): the creator joins its participants as OWNER. A conversation that exists
     * already is returned as it is.
     */
    synchronized JsonObject createConversation(String creator, JsonObject request) {
        String id = request.get("conversation_id").getAsString();
        JsonObject existing = conversations.get(id);
        if (existing != null) return existing;
        JsonObject conversation = request.deepCopy();
        String time = now();
        conversation.addProperty("creator_id", creator);
        conversation.addProperty("created_at", time);
        JsonArray participants = new JsonArray();
        JsonObject owner = new JsonObject();
        owner.addProperty("user_id", creator);
        owner.addProperty("role", "OWNER");
        owner.addProperty("created_at", time);
        participants.add(owner);
        if (request.has("participants") && request.get("participants").isJsonArray()) {
            for (JsonElement p : request.getAsJsonArray("participants")) {
                JsonObject participant = p.getAsJsonObject().deepCopy();
                if (participant.get("user_id").getAsString().equals(creator)) continue;
                if (!participant.has("created_at")) participant.addProperty("created_at", time);
                participants.add(participant);
            }
        }
        conversation.add("participants", participants);
        conversations.put(id, conversation);
        return conversation;
    }

    /**
     * The SYSTEM_CONVERSATION message of a new group, from its creator to the participants (the creator too):
     * its data is the Base64 of {"action": "CREATE", "participant_id", "user_id": the creator, "role"}.
     */
    synchronized JsonObject conversationCreated(String creator, JsonObject conversation) {
        return conversationNotice(creator, conversation, "CREATE", "", "");
    }

    /**
     * Changes a group's participants as the actor asks (action ADD, REMOVE or ROLE; each request
     * {user_id, role}): only its OWNER or an ADMIN may; an ADD of a member or a REMOVE of a
     * non-member changes nothing, the OWNER is never removed nor given another role. Each change is
     * told by a SYSTEM_CONVERSATION message (action, participant_id, the actor as user_id, role) to
     * the participants, the actor and a removed one included. Returns the notices, or null when refused.
     */
    synchronized List<JsonObject> changeParticipants(String actor, JsonObject conversation, String action, JsonArray requests) {
        Map<String, JsonObject> members = new LinkedHashMap<>();
        for (JsonElement p : conversation.getAsJsonArray("participants")) {
            members.put(p.getAsJsonObject().get("user_id").getAsString(), p.getAsJsonObject());
        }
        String actorRole = roleOf(members.get(actor));
        if (!actorRole.equals("OWNER") && !actorRole.equals("ADMIN")) return null;
        List<JsonObject> notices = new ArrayList<>();
        for (JsonElement r : requests) {
            String userId = r.getAsJsonObject().get("user_id").getAsString();
            JsonElement asked = r.getAsJsonObject().get("role");
            String role = asked == null || asked.isJsonNull() ? "" : asked.getAsString();
            JsonObject member = members.get(userId);
            Set<String> removed = new LinkedHashSet<>();
            if (action.equals("ADD") && member == null) {
                JsonObject participant = new JsonObject();
                participant.addProperty("user_id", userId);
                participant.addProperty("role", "");
                participant.addProperty("created_at", now());
                members.put(userId, participant);
                role = "";
            } else if (action.equals("REMOVE") && member != null && !"OWNER".equals(roleOf(member))) {
                members.remove(userId);
                removed.add(userId);
            } else if (action.equals("ROLE") && member != null && !"OWNER".equals(roleOf(member)) && !role.equals("OWNER")) {
                member.addProperty("role", role);
            } else {
                continue;
            }
            JsonArray participants = new JsonArray();
            members.values().forEach(participants::add);
            conversation.add("participants", participants);
            JsonObject notice = conversationNotice(actor, conversation, action, userId, role);
            recipients.get(notice.get("message_id").getAsString()).addAll(removed);
            notices.add(notice);
        }
        return notices;
    }

    /** A participant's role; one created without one is a plain member (""). */
    private static String roleOf(JsonObject participant) {
        JsonElement role = participant == null ? null : participant.get("role");
        return role == null || role.isJsonNull() ? "" : role.getAsString();
    }

    /** A SYSTEM_CONVERSATION message of the actor to a conversation's participants, the actor's own devices too (their chat's "You ..." rows). */
    private JsonObject conversationNotice(String actor, JsonObject conversation, String action, String participantId, String role) {
        JsonObject payload = new JsonObject();
        payload.addProperty("action", action);
        payload.addProperty("participant_id", participantId);
        payload.addProperty("user_id", actor);
        payload.addProperty("role", role);
        JsonObject params = new JsonObject();
        params.addProperty("conversation_id", conversation.get("conversation_id").getAsString());
        params.addProperty("message_id", UUID.randomUUID().toString());
        params.addProperty("category", "SYSTEM_CONVERSATION");
        params.addProperty("data", java.util.Base64.getEncoder().encodeToString(
                payload.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        JsonObject notice = storeMessage(actor, params);
        recipients.get(notice.get("message_id").getAsString()).add(actor);
        return notice;
    }

    static Set<String> participantIds(JsonObject conversation) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement p : conversation.getAsJsonArray("participants")) {
            ids.add(p.getAsJsonObject().get("user_id").getAsString());
        }
        return ids;
    }

    /** Whether a message goes to its sender's other sessions too: a chat's does, a call's signal (WEBRTC_*, KRAKEN_*) goes to its peer only. */
    static boolean toOwnSessions(JsonObject message) {
        String category = message.get("category").getAsString();
        return !category.startsWith("WEBRTC_") && !category.startsWith("KRAKEN_");
    }

    /** The messages for an account, or sent by it from another session (see toOwnSessions), that this session of it has not acknowledged yet. */
    synchronized List<JsonObject> pending(String account, String session) {
        List<JsonObject> out = new ArrayList<>();
        Set<String> own = sessionReceipts.getOrDefault(session, Set.of());
        for (Map.Entry<String, JsonObject> e : messages.entrySet()) {
            if ((recipients.get(e.getKey()).contains(account) || account.equals(e.getValue().get("user_id").getAsString()) && toOwnSessions(e.getValue())) && !own.contains(e.getKey())) {
                out.add(e.getValue());
            }
        }
        return out;
    }

    /**
     * Records acknowledgements ({message_id, status}) of an account's session; the message's status becomes
     * the acknowledged one (a later DELIVERED, the account's or another recipient's, leaves a READ as
     * it is). Returns how many known messages were acknowledged.
     */
    synchronized int acknowledge(String account, String session, JsonArray acks) {
        int n = 0;
        for (JsonElement el : acks) {
            JsonObject ack = el.getAsJsonObject();
            String id = ack.get("message_id").getAsString();
            JsonObject message = messages.get(id);
            if (message == null) continue;
            sessionReceipts.computeIfAbsent(session, k -> new LinkedHashSet<>()).add(id);
            // The sender's other sessions' receipts leave its status to its recipients.
            if (account.equals(message.get("user_id").getAsString()) && !recipients.get(id).contains(account)) continue;
            String status = ack.has("status") ? ack.get("status").getAsString() : "DELIVERED";
            Map<String, String> own = receipts.computeIfAbsent(account, k -> new LinkedHashMap<>());
            if ("READ".equals(own.get(id)) && !"READ".equals(status)) continue;
            own.put(id, status);
            // Another recipient's later DELIVERED leaves the message READ too.
            if (!"READ".equals(message.get("status").getAsString())) message.addProperty("status", status);
            long sequence = nextSequence();
            message.addProperty("updated_at", timeOf(sequence));
            changed.put(id, sequence);
            n++;
        }
        return n;
    }

    /**
     * Messages the account sent or received whose status changed after the given offset: a sent one
     * with its status, a received one with the account's own receipt (none yet: left out).
     */
    synchronized JsonArray statusSince(String account, long offset) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonObject> e : messages.entrySet()) {
            String id = e.getKey();
            boolean sent = account.equals(e.getValue().get("user_id").getAsString());
            String own = receipts.getOrDefault(account, Map.of()).get(id);
            boolean mine = sent || recipients.get(id).contains(account) && own != null;
            if (mine && changed.get(id) > offset) {
                JsonObject m = e.getValue().deepCopy();
                if (!sent) m.addProperty("status", own);
                m.addProperty("offset", changed.get(id));
                out.add(m);
            }
        }
        return out;
    }

    /**
     * Starts a verification of a phone number: a fresh six-digit code is kept with it (the code the
     * stand-in would send by SMS; tests read it with StubServer.verificationCode). Answers the
     * verification: its id, and is_active when the phone already has an account.
     */
    synchronized JsonObject startVerification(String phone) {
        String id = UUID.randomUUID().toString();
        JsonObject v = new JsonObject();
        v.addProperty("verification_id", id);
        v.addProperty("phone", phone);
        v.addProperty("code", String.format("%06d", random.nextInt(1_000_000)));
        verifications.put(id, v);
        JsonObject answer = new JsonObject();
        answer.addProperty("type", "verification");
        answer.addProperty("id", id);
        answer.addProperty("is_active", phoneAccounts.containsKey(phone));
        return answer;
    }

    /**
     * Checks a code against a verification. On a match the verification is used up and the phone's
     * account is answered (created on first sign-up): the account user (relationship ME) with its
     * phone. With a session secret (the Base64 public key of the session's Ed25519 key) a session
     * is opened: its session_id goes with the answer, and the session's tokens sign the account's
     * requests. Null when the code does not match.
     */
    synchronized JsonObject verify(String id, String code, String sessionSecret) {
        JsonObject v = verifications.get(id);
        if (v == null || code == null || !v.get("code").getAsString().equals(code)) return null;
        verifications.remove(id);
        String phone = v.get("phone").getAsString();
        String account = phoneAccounts.computeIfAbsent(phone, k -> UUID.randomUUID().toString());
        seen(account);
        JsonObject user = accountUser(account, account);
        user.addProperty("phone", phone);
        if (sessionSecret != null) {
            String sessionId = UUID.randomUUID().toString();
            JsonObject session = new JsonObject();
            session.addProperty("account", account);
            session.addProperty("public_key", sessionSecret);
            sessions.put(sessionId, session);
            user.addProperty("session_id", sessionId);
        }
        return user;
    }
}
