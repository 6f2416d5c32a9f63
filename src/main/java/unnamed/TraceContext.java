/*
 * Builds two shared trace contexts when the class loads. rootContext has no parent. currentContext
 * is a child of rootContext that carries TraceBuilder.FLAG_KEY set to true. The static block runs
 * the builder's sealed and duplicate-key checks before it puts the flag directly into values, and
 * then builds the context.
 */
package unnamed;

public final class TraceContext extends TraceBuilder {
    public static final TraceBuilder rootContext = new TraceContext(null, new MenuItemCache(0)).build();
    public static final TraceBuilder currentContext;

    static {
        TraceBuilder traceBuilder = new TraceContext(rootContext, new MenuItemCache(0));
        Boolean bool = Boolean.TRUE;
        // The two checks come before the put, so a sealed builder or an existing key throws
        // instead of being overwritten.
        TraceChecks.checkState("Can't mutate after handing to trace", !traceBuilder.sealed);
        TraceChecks.checkState("Key already present", !traceBuilder.containsKey());
        traceBuilder.values.put(TraceBuilder.FLAG_KEY, bool);
        currentContext = traceBuilder.build();
    }

    public TraceContext(TraceBuilder traceBuilder, MenuItemCache menuItemCache) {
        super(traceBuilder, menuItemCache);
    }
}
