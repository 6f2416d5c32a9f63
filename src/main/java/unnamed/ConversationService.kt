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
}
