/*
 * Immutable pair holding a SearchBottomSheetDialog and a SearchFragmentBinding, each stored as
 * given.
 */
package unnamed;

public final class ValuePair {
    public final SearchBottomSheetDialog key;
    public final SearchFragmentBinding value;

    public ValuePair(SearchBottomSheetDialog key, SearchFragmentBinding value) {
        this.key = key;
        this.value = value;
    }
}
