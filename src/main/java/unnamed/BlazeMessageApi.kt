package unnamed

import retrofit2.Call as ApiCall
import retrofit2.http.Body
import retrofit2.http.GET as Get
import retrofit2.http.POST as Post
import retrofit2.http.Path

import one.mixin.android.websocket.BlazeAckMessage
import one.mixin.android.websocket.BlazeMessageData

interface BlazeMessageApi {
    /**
     * All acknowledgements go in one request body.
     */
    @Post("acknowledgements")
    suspend fun acknowledgements(
        @Body ack: List<BlazeAckMessage>,
    ): ApiResponse<Any?>

    /**
     * Unlike acknowledgements, this does not suspend and returns an ApiCall instead.
     */
    @Get("messages/status/{offset}")
    fun getMessageStatus(
        @Path("offset") offset: Long,
    ): ApiCall<ApiResponse<List<BlazeMessageData>>>

    /** A new attachment: its upload_url, where the file is put, and its id, which the message names. This build's path, as below. */
    @Post("attachments")
    fun requestAttachment(): ApiCall<ApiResponse<AttachmentResponse>>

    /**
     * An attachment as the backend keeps it (its view_url, where its file is fetched from). The
     * tree names no attachment path: this one is this build's.
     */
    @Get("attachments/{id}")
    fun getAttachment(
        @Path("id") attachmentId: String,
    ): ApiCall<ApiResponse<AttachmentResponse>>
}
