package unnamed;

/** The value a LifecycleEventMapper such as ByteTypeConsumer receives. */
public interface CallbackTarget {
}
