/*
 * Protocol buffer lite message holding sample rate, max duration, min count, batch size and two
 * float sample lists. Static helpers set scalar fields and mark their presence bits, or append to
 * a list after swapping a non-modifiable list for a mutable copy. The static initializer registers
 * the default instance. The instance initializer starts both lists as the same empty list.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;


public final class SessionSettings extends GeneratedMessageBase3 implements MessageLiteOrBuilder {
    private static final SessionSettings DEFAULT_INSTANCE;
    private int bitField;
    private int sampleRate;
    private int maxDurationMs;
    private int minCount;
    private int batchSize;
    private Internal.FloatList cpuSamples;
    private Internal.FloatList memorySamples;

    /**
     * Returns a new builder created from the default instance, not the default instance itself.
     */
    public static ProtoMessageBuilder getDefaultInstance() {
        return (ProtoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setMaxDurationMs(SessionSettings sessionSettings, int maxDurationMs) {
        // Bit 2 marks maxDurationMs as set; setSampleRate uses bit 1.
        sessionSettings.bitField |= 2;
        sessionSettings.maxDurationMs = maxDurationMs;
    }

    public static void addCpuSample(SessionSettings sessionSettings, float sample) {
        Internal.FloatList floatList = sessionSettings.cpuSamples;
        // The initial empty list is not modifiable, so the first add replaces it with a mutable
        // copy owned by this message before writing.
        if (!floatList.isModifiable()) {
            floatList = mutableCopy(floatList);
            sessionSettings.cpuSamples = floatList;
        }
        floatList.addFloat(sample);
    }

    public static void addMemorySample(SessionSettings sessionSettings, float sample) {
        Internal.FloatList floatList = sessionSettings.memorySamples;
        if (!floatList.isModifiable()) {
            floatList = mutableCopy(floatList);
            sessionSettings.memorySamples = floatList;
        }
        floatList.addFloat(sample);
    }

    public static void setSampleRate(SessionSettings sessionSettings, int sampleRate) {
        sessionSettings.bitField |= 1;
        sessionSettings.sampleRate = sampleRate;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase3 arg) {
        // After subtracting one, 0 returns the initialized flag 1, 2 the message info, 3 a new
        // instance, 4 a builder and 5 the default instance; any other number, the parser request
        // included, gets null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SessionSettings();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        SessionSettings session_settings = new SessionSettings();
        DEFAULT_INSTANCE = session_settings;
        GeneratedMessageBase3.registerDefaultInstance(SessionSettings.class, session_settings);
    }

    {
        // One list object fills both fields, which works because each add helper replaces a
        // non-modifiable list with its own copy before writing.
        Internal.FloatList floatArrayList = emptyFloatList();
        memorySamples = floatArrayList;
        cpuSamples = floatArrayList;
    }
}
