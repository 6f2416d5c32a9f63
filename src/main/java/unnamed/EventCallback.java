/*
 * Declares two hooks, each returning a boolean to its caller.
 */
package unnamed;

public abstract interface EventCallback {
	 public abstract boolean onMessage(int arg0, Object arg1, Object arg2);
	 public abstract boolean onTransition(Session2 arg0, StyledView arg1);
}
