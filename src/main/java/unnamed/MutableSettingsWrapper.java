package unnamed;

public final class MutableSettingsWrapper extends BaseKeyHolder {
    public final void setStart(int value) {
        ensureMutable();
        ((MutableSettings) instance).setStart(value);
    }

    public final void setEnd(int value) {
        ensureMutable();
        ((MutableSettings) instance).setEnd(value);
    }

    public MutableSettingsWrapper(GeneratedMessageBase builder) {
        super(builder);
    }
}
