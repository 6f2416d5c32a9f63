package unnamed

/**
 * The route service: a Retrofit service of the app's API, built once by the singleton component
 * (BaseJobInjector, provider id 18) on the app's Retrofit client and handed to the jobs and the
 * token repository (ChatRepository). Its endpoints join here as their callers come into the
 * build; none calls one yet.
 */
interface RouteService
