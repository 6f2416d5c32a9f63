package unnamed;

public final class MediaDisplayOptions extends ovn implements iwn {
    private static volatile qwn PARSER;
    private static final MediaDisplayOptions DEFAULT_INSTANCE = new MediaDisplayOptions();
    private int bitField0_;
    private oln size_;
    private ton style_;
    private fln time_;
    private int mediaCountDisplay_;
    private float volume_;

    static {
        ovn.l(MediaDisplayOptions.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object p(int i, ovn message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", ""};
                return new uwn(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new MediaDisplayOptions();
            case 4:
                return new rnn(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                qwn parser = PARSER;
                if (parser == null) {
                    synchronized (MediaDisplayOptions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new jvn(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
