package unnamed;

public final class ProtoDescriptors {
    public static final ColorScheme3 INT_DESCRIPTOR;
    public static final ColorScheme3 BYTES_DESCRIPTOR;
    static {
        INT_DESCRIPTOR = new ColorScheme3(-1383199544, false,
                new SettingsScreenRouter((byte) 11));
        BYTES_DESCRIPTOR = new ColorScheme3(-725548779, false, new SettingsScreenRouter((byte) 12));
    }
}
