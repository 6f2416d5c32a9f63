package unnamed;

public interface ShadowPainter {
    default int getPriority() {
        return 0;
    }

    void reset();

    int drawTo(FormatSlot formatSlot, SampleBuffer sampleBuffer, int flags);

    int seekTo(long position);

    boolean isReady();
}
