package unnamed;

/** The shared default set held by Defaults15. */
public final class DefaultsImpl {
}
