/*
 * Lookup table for switching on RomPermissionUtil.RomType. Indexed by ordinal, it maps MIUI, OPPO,
 * VIVO, HUAWEI and HONOR to case numbers 1 to 5 and leaves 0 for any constant not listed.
 */
package unnamed;

import one.mixin.android.util.RomPermissionUtil;

public abstract class RomTypeSwitchMap {
    public static final int[] $SwitchMap$one$mixin$android$util$RomPermissionUtil$RomType;

    static {
        // Sized by values() so that each ordinal is a valid index; unset slots stay 0, which
        // matches no case.
        int[] ordinals = new int[RomPermissionUtil.RomType.values().length];
        // Each assignment sits in its own try, so a constant absent at run time throws
        // NoSuchFieldError only for itself and leaves the others mapped.
        try {
            ordinals[RomPermissionUtil.RomType.MIUI.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[RomPermissionUtil.RomType.OPPO.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[RomPermissionUtil.RomType.VIVO.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[RomPermissionUtil.RomType.HUAWEI.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[RomPermissionUtil.RomType.HONOR.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$one$mixin$android$util$RomPermissionUtil$RomType = ordinals;
    }
}
