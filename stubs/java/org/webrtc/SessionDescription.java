// Stand-in for org.webrtc.SessionDescription of the WebRTC engine (can't be had here): an SDP
// offer/answer as the engine hands it to its observers, with the type's canonical name ("offer",
// "answer", ...) that goes into the signalling JSON.
package org.webrtc;

import java.util.Locale;

public class SessionDescription {
    public enum Type {
        OFFER, PRANSWER, ANSWER, ROLLBACK;

        public String canonicalForm() {
            return name().toLowerCase(Locale.US);
        }

        public static Type fromCanonicalForm(String canonical) {
            return Type.valueOf(Type.class, canonical.toUpperCase(Locale.US));
        }
    }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }
}
