package unnamed

/**
 * The balance service: a Retrofit service of the app's API, which the singleton component
 * (BaseJobInjector, provider id 27) does not scope: each job's injection builds it anew on the
 * app's Retrofit client. Its endpoints join here as their callers come into the build; none calls
 * one yet.
 */
interface BalanceService
