package unnamed;

/**
 * The fragment component as the fragment wrappers see it: what generatedComponent() hands them
 * before they fill the fragment's injected fields (Web3FragmentInjector implements it).
 */
public interface FragmentInjector {
}
