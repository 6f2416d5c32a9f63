package unnamed

import retrofit2.Call as ApiCall
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The conversation calls of the API. fetchConversation does not suspend: the caller runs the
 * returned call itself (execute()) and reads the conversation from the response body.
 */
interface ConversationService {
    @GET("conversations/{id}")
    fun fetchConversation(@Path("id") conversationId: String): ApiCall<ApiResponse<ConversationResponse>>

    /** Creates the conversation the request describes; the answer is the conversation as the server made it. */
    @POST("conversations")
    fun create(@Body request: ConversationRequest): ApiCall<ApiResponse<ConversationResponse>>

    /**
     * Changes a group's participants: [action] is ADD, REMOVE or ROLE, each participant a user and
     * (for ROLE) its new role; the answer is the conversation with its participants as they are now.
     * The tree names no path for it: this one is this build's.
     */
    @POST("conversations/{id}/participants/{action}")
    fun participants(
        @Path("id") conversationId: String,
        @Path("action") action: String,
        @Body requests: List<Participant>,
    ): ApiCall<ApiResponse<ConversationResponse>>
}
