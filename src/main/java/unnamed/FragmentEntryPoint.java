package unnamed;

/**
 * Marks a generated component that fragment code reads its injected pieces from: the activity
 * component when a fragment component is built, and the fragment component when a fragment is
 * injected.
 */
public interface FragmentEntryPoint {
}
