package unnamed

/** A lazy value without synchronization, for values only touched from one thread or cheap to build twice. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
