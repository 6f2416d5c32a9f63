/*
 * Adds nothing to ScopedHandleHolder; it only passes context and options on.
 */
package unnamed;

public final class ContextAwareTransition extends ScopedHandleHolder {

  public ContextAwareTransition(
      ScopeContext context, ScopeOptions options) {
    super(context, options);
  }
}
