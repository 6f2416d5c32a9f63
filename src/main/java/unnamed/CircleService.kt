package unnamed

/**
 * The circle calls of the API (a Retrofit interface, made by NetworkModule.circleService). The
 * message service and its processor hold it; none of its calls is named in the build yet.
 */
interface CircleService {
    /** The account's circles, each as its `circles` row under the row's names (RefreshCircleJob). */
    @retrofit2.http.GET("circles")
    suspend fun getCircles(): ApiResponse<List<com.google.gson.JsonObject>>
}
