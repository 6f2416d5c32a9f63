/*
 * Callbacks for a FragmentConsumer scope being attached and detached.
 */
package unnamed;

public interface ScopeListener {
  void onAttach(FragmentConsumer scope);

  void onDetach(FragmentConsumer scope);
}
