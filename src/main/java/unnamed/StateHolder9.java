/*
 * Interface that gives read access to a focus state and a scroll state.
 */
package unnamed;

public interface StateHolder9 {
    FocusInfo getFocusState();

    ListPair getScrollState();
}
