package unnamed;

/**
 * Receives cue inputs.
 */
public interface InputSink {
    void onInput(CueInput cueInput);
}
