/*
 * Forwards every write, frame and input call to the wrapped CueList's addSubtitleSource, and
 * getDispatcher exposes that same list.
 */
package unnamed;

public final class EncoderWrapper implements CueSink, CueInputHandler, InputConsumer, FrameWriter, CueListOwner, ZeroSourceHelpers, CueInputWriter {

    public final CueList encoder;

    public EncoderWrapper(CueList encoder) {
        this.encoder = encoder;
    }

    @Override
    public final CueList getDispatcher() {
        return this.encoder;
    }

    @Override
    public final void write(CueInput request) {
        this.encoder.addSubtitleSource(request);
    }

    @Override
    public final CueSink getSelf() {
        // Returns a new wrapper over a fresh CueList built with tag 0, so sources written to it
        // never reach this wrapper's list.
        return new EncoderWrapper(new CueList((byte) 0));
    }

    @Override
    public final void writeFrame(StateHolder9 request) {
        this.encoder.addSubtitleSource(request);
    }

    @Override
    public final void handleInput(CueInput request) {
        this.encoder.addSubtitleSource(request);
    }
}
