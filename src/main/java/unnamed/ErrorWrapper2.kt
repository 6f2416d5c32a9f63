package unnamed

/**
 * Wraps a single ErrorModel in a read-only property.
 */
class ErrorWrapper2(val error: ErrorModel)
