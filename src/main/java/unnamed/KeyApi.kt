package unnamed

/**
 * The signal key service (the jobs' signalKeyService member). A Retrofit service of the app's API, built once by the singleton component
 * (BaseJobInjector, provider id 13) on the app's Retrofit client. Its endpoints join here as their
 * callers come into the build; RefreshOneTimePreKeysJob calls these.
 */
interface KeyApi {
    /** The account's one-time prekeys the server still holds: {"one_time_pre_keys_count": n}. */
    @retrofit2.http.GET("signal/keys/count")
    suspend fun getSignalKeyCount(): ApiResponse<com.google.gson.JsonObject>

    /** Hands the server new one-time prekeys: {"one_time_pre_keys": [{"key_id", "pub_key"}]}. */
    @retrofit2.http.POST("signal/keys")
    suspend fun pushSignalKeys(@retrofit2.http.Body keys: com.google.gson.JsonObject): ApiResponse<com.google.gson.JsonObject>
}
