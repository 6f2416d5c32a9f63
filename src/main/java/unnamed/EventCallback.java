package unnamed;

/**
 * Callback with two entry points, each returning a boolean to its caller.
 */
public abstract interface EventCallback {
	 public abstract boolean onMessage(int arg0, Object arg1, Object arg2);
	 public abstract boolean onTransition(com.bumptech.glide.load.engine.GlideException arg0, StyledView arg1);
}
