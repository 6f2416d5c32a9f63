package unnamed

/**
 * The web3 RPC service that RpcClient sends its calls through. A Retrofit service of the app's API, built once by the singleton component
 * (BaseJobInjector, provider id 21) on the app's Retrofit client. Its endpoints join here as their
 * callers come into the build; none calls one yet.
 */
interface RpcApi
