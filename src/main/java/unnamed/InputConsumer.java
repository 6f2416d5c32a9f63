/*
 * Sends every onInput call straight to handleInput, which implementers provide.
 */
package unnamed;

public interface InputConsumer extends BufferProvider, InputSink {
  @Override
  default void onInput(CueInput cueInput) {
    handleInput(cueInput);
  }

  void handleInput(CueInput cueInput);
}
