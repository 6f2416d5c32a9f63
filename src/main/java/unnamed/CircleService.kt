package unnamed

/**
 * The circle calls of the API (a Retrofit interface, made by NetworkModule.circleService). The
 * message service and its processor hold it; none of its calls is named in the build yet.
 */
interface CircleService
