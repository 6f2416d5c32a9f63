/*
 * A static, mutable map from four file extensions to the class registered for each, filled once
 * when this class is initialized.
 */
package unnamed;

import java.util.HashMap;

public abstract class TileFormatRegistry {
    public static final HashMap extensionToClass = new HashMap();

    static {
        extensionToClass.put("zip", HashUtil.class);
        extensionToClass.put("sqlite", ComposeUtils2.class);
        extensionToClass.put("mbtiles", MbtilesFormat.class);
        extensionToClass.put("gemf", AttachmentFilesKt.class);
    }
}
