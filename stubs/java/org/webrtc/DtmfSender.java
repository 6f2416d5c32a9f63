// Stand-in for org.webrtc.DtmfSender of the WebRTC engine (can't be had here): the DTMF tone
// queue of an audio sender. The engine keeps it in native memory; here it is a NativeObjects
// entry. The stand-in sends no audio, so queued tones stay in the buffer until the next insert.
// The static one-letter methods are the engine's lambda bodies, run with the native pointer by the
// app's lambda classes (MultiPurposeHelper, NativeCallAdapter):
//   c can insert?, a queued tones, d tone duration, e gap between tones, b insert tones.
package org.webrtc;

public class DtmfSender {
    /** The native side of one sender: its queue and timing. */
    static final class NativeDtmf {
        String tones = "";
        int duration = 100;
        int interToneGap = 50;
    }

    private static NativeDtmf state(long pointer) {
        Object object = NativeObjects.get(pointer);
        return object instanceof NativeDtmf ? (NativeDtmf) object : null;
    }

    /** Whether tones can be queued: the sender is alive. */
    public static Object c(long pointer) {
        return state(pointer) != null;
    }

    /** The tones still queued. */
    public static Object a(long pointer) {
        NativeDtmf dtmf = state(pointer);
        return dtmf == null ? "" : dtmf.tones;
    }

    /** The duration of each tone, in ms. */
    public static Object d(long pointer) {
        NativeDtmf dtmf = state(pointer);
        return dtmf == null ? 0 : dtmf.duration;
    }

    /** The gap between two tones, in ms. */
    public static Object e(long pointer) {
        NativeDtmf dtmf = state(pointer);
        return dtmf == null ? 0 : dtmf.interToneGap;
    }

    /**
     * Replaces the queue with tones (0-9, A-D, *, #, and ',' for a pause), as the engine does; the
     * engine's limits apply: duration 40..6000 ms, gap at least 30 ms, else nothing is queued.
     */
    public static Object b(String tones, int duration, int interToneGap, long pointer) {
        NativeDtmf dtmf = state(pointer);
        if (dtmf == null || duration < 40 || duration > 6000 || interToneGap < 30) {
            return false;
        }
        StringBuilder valid = new StringBuilder();
        for (char ch : tones.toUpperCase(java.util.Locale.ROOT).toCharArray()) {
            if ("0123456789ABCD*#,".indexOf(ch) < 0) {
                return false;
            }
            valid.append(ch);
        }
        dtmf.tones = valid.toString();
        dtmf.duration = duration;
        dtmf.interToneGap = interToneGap;
        return true;
    }
}
