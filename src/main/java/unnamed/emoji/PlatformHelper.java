package unnamed.emoji;

public final class PlatformHelper {
    public PlatformHelper(byte kind) {
    }
}
