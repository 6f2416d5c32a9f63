package unnamed

class GuardedDispatcher(
    @JvmField val registry: DispatcherRegistry,
    @JvmField val publisher: ChangePublisher,
) {
    // Publishes only while this dispatcher is the registry's current one.
    fun dispatchIfCurrent(visitor: TextChange, destination: TextChange) {
        // The identity check means a replaced dispatcher no longer publishes anything.
        if (this === registry.current.get()) {
            publisher.publish(visitor, destination)
        }
    }
}
