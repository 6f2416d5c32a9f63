/*
 * Empty final subclass; all behavior comes from FallbackBase.
 */
package unnamed;

public final class EmptyFallback extends FallbackBase {}
