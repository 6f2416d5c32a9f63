package unnamed

/** The base RetryConnect extends; it asks nothing of it. */
abstract class ConnectionBase
