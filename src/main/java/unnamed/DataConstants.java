package unnamed;

public abstract class DataConstants {
    public static final String DATA_KEY;

    static {
        DATA_KEY = LogTags2.tag("Data");
    }

    public DataConstants() {
    }
}
