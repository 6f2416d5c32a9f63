package unnamed;

/**
 * The Hilt fragment built on InjectableFragment (injected on first attach).
 */
public abstract class TargetFragment extends InjectableFragment {
}
