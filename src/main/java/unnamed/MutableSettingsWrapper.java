/*
 * Builder for MutableSettings messages. Each setter calls copyOnWrite first, so the new start or
 * end value goes into the builder's own instance.
 */
package unnamed;

public final class MutableSettingsWrapper extends GeneratedMessageLite.Builder {
    public final void setStart(int value) {
        copyOnWrite();
        ((MutableSettings) instance).setStart(value);
    }

    public final void setEnd(int value) {
        copyOnWrite();
        ((MutableSettings) instance).setEnd(value);
    }

    public MutableSettingsWrapper(GeneratedMessageBase builder) {
        super(builder);
    }
}
