/*
 * Package-level appliers set one field together with its presence bit, and dynamicMethod answers
 * the lite runtime's numbered requests: the registered default instance, fresh instances, a
 * builder over the default, and one parser made on first request and then reused.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * The lite message that SettingsBuilder writes: whether it is enabled, a title and a subtitle, each
 * marked present once set. Like the other lite messages it answers protobuf-javalite with a blank
 * message info.
 */
public final class DownloadCallback extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final DownloadCallback DEFAULT_INSTANCE = new DownloadCallback();
    private static volatile Parser parser;
    /**
     * Presence bits: 1 enabled, 2 title, 4 subtitle; the appliers only OR bits in, so none is ever
     * cleared.
     */
    private int bitField0_;
    private boolean enabled_;
    private String title_ = "";
    private String subtitle_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(DownloadCallback.class, DEFAULT_INSTANCE);
    }

    static void applyEnabled(DownloadCallback message, boolean value) {
        message.bitField0_ |= 1;
        message.enabled_ = value;
    }

    static void applyTitle(DownloadCallback message, String value) {
        // A null value throws NullPointerException here, before the presence bit or the field
        // changes.
        value.getClass();
        message.bitField0_ |= 2;
        message.title_ = value;
    }

    static void applySubtitle(DownloadCallback message, String value) {
        value.getClass();
        message.bitField0_ |= 4;
        message.subtitle_ = value;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        // Request numbers start at 1, so case 0 handles request 1; any number outside 1 to 7
        // throws.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new DownloadCallback();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile field once; the second read under the lock keeps two threads
                // from each building a parser.
                Parser result = parser;
                if (result == null) {
                    synchronized (DownloadCallback.class) {
                        result = parser;
                        if (result == null) {
                            result = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
