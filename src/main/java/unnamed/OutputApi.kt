package unnamed

/**
 * The outputs (UTXO) service (the jobs' utxoService member). A Retrofit service of the app's API, built once by the singleton component
 * (BaseJobInjector, provider id 20) on the app's Retrofit client. Its endpoints join here as their
 * callers come into the build; none calls one yet.
 */
interface OutputApi
