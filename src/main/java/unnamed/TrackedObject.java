package unnamed;

/** An object watched through a TaggedWeakReference. */
public interface TrackedObject {
}
