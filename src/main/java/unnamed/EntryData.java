/*
 * Pairs an Info, holding one int code, with a key of any type.
 */
package unnamed;

public final class EntryData {
    public final Info info;
    public final Object key;

    public EntryData(Info info, Object key) {
        this.info = info;
        this.key = key;
    }

    public static final class Info {
        public final int code;

        public Info(int code) {
            this.code = code;
        }
    }
}
