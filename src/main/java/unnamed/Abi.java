/*
 * Enumerates processor architectures and keeps a static map from ABI name strings to constants,
 * filled once in the static block when the enum class loads.
 */
package unnamed;

import java.util.HashMap;

public enum Abi
{
    X86_32,
    X86_64,
    ARM_UNKNOWN,
    PPC,
    PPC64,
    ARMV6,
    ARMV7,
    UNKNOWN,
    ARMV7S,
    ARM64;

    public static final HashMap ABI_BY_NAME;

    static {
        // The capacity of 4 is only an initial sizing hint; the HashMap grows if more entries are
        // added.
        ABI_BY_NAME = new HashMap(4);
        Abi.ABI_BY_NAME.put("armeabi-v7a", Abi.ARMV7);
        Abi.ABI_BY_NAME.put("armeabi", Abi.ARMV6);
        Abi.ABI_BY_NAME.put("", Abi.ARM64);
        Abi.ABI_BY_NAME.put("", Abi.X86_32);
    }
}
