/*
 * Holds five shared instances created once when the class loads. Four are built with the same tag
 * byte 19 and one with a no-argument constructor.
 */
package unnamed;

public final class DefaultInstances2 {

    public static final TaggedFactory TAGGED_FACTORY = new TaggedFactory((byte) 19);
    public static final ByteUtils BYTE_UTILS = new ByteUtils((byte) 19);
    public static final TaggedOperation TAGGED_OPERATION = new TaggedOperation((byte) 19);
    public static final DefaultOperation DEFAULT_OPERATION = new DefaultOperation();
    public static final PlatformHelper PLATFORM_HELPER = new PlatformHelper((byte) 19);
}
