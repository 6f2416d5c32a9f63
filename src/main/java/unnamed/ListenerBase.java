package unnamed;

/** A listener; ExtendedListener narrows it. */
public interface ListenerBase {
}
