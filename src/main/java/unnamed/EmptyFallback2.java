/*
 * Single shared instance of a BaseFallback subclass that adds nothing of its own.
 */
package unnamed;

public final class EmptyFallback2 extends BaseFallback {
	public static final EmptyFallback2 INSTANCE = new EmptyFallback2();
}
