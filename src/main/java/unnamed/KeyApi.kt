package unnamed

/**
 * The signal key service (the jobs' signalKeyService member). A Retrofit service of the app's API, built once by the singleton component
 * (BaseJobInjector, provider id 13) on the app's Retrofit client. Its endpoints join here as their
 * callers come into the build; none calls one yet.
 */
interface KeyApi
