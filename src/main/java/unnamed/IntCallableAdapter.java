/*
 * Function0 that returns the captured SliderState's current value boxed as an Integer; both switch
 * branches do the same, so the byte does not change the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class IntCallableAdapter implements Function0 {
  public final byte switching_field;
  public final SliderState state;

  public IntCallableAdapter(SliderState sliderState, byte b) {
    this.switching_field = b;
    this.state = sliderState;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    byte b = this.switching_field;
    SliderState sliderState = this.state;
    switch (b) {
      case 0:
        return Integer.valueOf(sliderState.getValue());
      default:
        return Integer.valueOf(sliderState.getValue());
    }
  }
}
