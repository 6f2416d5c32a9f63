package unnamed

/**
 * The circle calls of the API (a Retrofit interface, made by NetworkModule.circleService): the
 * account's circles and each circle's conversations.
 */
interface CircleService {
    /** The account's circles, each as its `circles` row under the row's names (RefreshCircleJob). */
    @retrofit2.http.GET("circles")
    suspend fun getCircles(): ApiResponse<List<com.google.gson.JsonObject>>

    /** The circle's conversations, each as its `circle_conversations` row under the row's names. */
    @retrofit2.http.GET("circles/{id}/conversations")
    suspend fun getCircleConversations(@retrofit2.http.Path("id") circleId: String): ApiResponse<List<com.google.gson.JsonObject>>

    /**
     * Adds conversations to the circle or removes them: each request names a conversation_id, the
     * user_id of a contact's chat, and its action, ADD or REMOVE. Answers the circle's conversations.
     */
    @retrofit2.http.POST("circles/{id}/conversations")
    suspend fun updateCircleConversations(
        @retrofit2.http.Path("id") circleId: String,
        @retrofit2.http.Body requests: List<com.google.gson.JsonObject>,
    ): ApiResponse<List<com.google.gson.JsonObject>>
}
