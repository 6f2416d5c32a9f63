package unnamed

/**
 * The token service (the jobs' tokenService member). A Retrofit service of the app's API, built once by the singleton component
 * (BaseJobInjector, provider id 15) on the app's Retrofit client. Its endpoints join here as their
 * callers come into the build; the inscription jobs call these.
 */
interface AssetApi {
    /** One inscription, as its `inscription_items` row under the row's names. */
    @retrofit2.http.GET("inscriptions/items/{hash}")
    suspend fun getInscriptionItem(@retrofit2.http.Path("hash") hash: String): ApiResponse<com.google.gson.JsonObject>

    /** One inscription collection, as its `inscription_collections` row under the row's names. */
    @retrofit2.http.GET("inscriptions/collections/{hash}")
    suspend fun getInscriptionCollection(@retrofit2.http.Path("hash") hash: String): ApiResponse<com.google.gson.JsonObject>
}
