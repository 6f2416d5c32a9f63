package unnamed

// The compiled code names Kotlin's continuation interface under these names.
typealias CoroutineContinuation2<T> = kotlin.coroutines.Continuation<T>
typealias Continuation<T> = kotlin.coroutines.Continuation<T>
