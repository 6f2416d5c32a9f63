/*
 * Holds only RomType, an enum of device ROM families, and no methods.
 */
package one.mixin.android.util;

public final class RomPermissionUtil {
    public enum RomType { MIUI, OPPO, VIVO, HUAWEI, HONOR }
}
