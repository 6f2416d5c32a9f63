/*
 * Listener with a required active flag; the transition, completion and failure callbacks do
 * nothing by default.
 */
package unnamed;

public interface StateListener4 {
	void setActive(boolean active);

	boolean isActive();

	default void onTransition(RoundRect state) {}

	default void onCompleted(FocusBoundsLambda examined) {}

	default void onFailed(FocusBoundsLambda examined) {}
}
