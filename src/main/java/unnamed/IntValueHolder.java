package unnamed;

public class IntValueHolder {
    public final int value;

    public IntValueHolder(int i) {
        this.value = i;
    }

    @Override
    public final String toString() {
        Class cls = getClass();
        // The result holds the simple class name and one entry "type" mapped to the value, e.g.
        // "type" = "7".
        StringNode helper = new StringNode(cls.getSimpleName(), (byte) 6);
        String valueOf = String.valueOf(this.value);
        StringNode runtimeMeta = new RuntimeMeta((byte) 5, false);
        ((StringNode) helper.link).link = runtimeMeta;
        helper.link = runtimeMeta;
        runtimeMeta.value = valueOf;
        runtimeMeta.name = "type";
        return helper.toString();
    }
}
