/*
 * Empty final subclass; all behavior comes from ForwardActivityContract.
 */
package unnamed;

public final class DefaultChildFragment extends ForwardActivityContract {}
