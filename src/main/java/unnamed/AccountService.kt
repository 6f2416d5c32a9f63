package unnamed

import com.google.gson.JsonObject
import one.mixin.android.api.request.AccountRequest
import one.mixin.android.api.request.VerificationRequest
import one.mixin.android.vo.User
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The account calls of the API. fetch takes no argument: it reads the account the request is
 * made for (the one its authorization names), as a user.
 */
interface AccountService {
    @GET("me")
    suspend fun fetch(): ApiResponse<User>

    /** Sends a verification code to a phone number (sign-up and sign-in alike). */
    @POST("verifications")
    suspend fun verification(@Body request: VerificationRequest): ApiResponse<VerificationResponse>

    /**
     * Completes verification id with its code; answers the account (as JSON, the form it is stored
     * in under "pref_name_account").
     */
    @POST("verifications/{id}")
    suspend fun create(@Path("id") id: String, @Body request: AccountRequest): ApiResponse<JsonObject>

    /** A sticker by id. */
    @GET("stickers/{id}")
    fun getStickerById(@Path("id") id: String): Call<ApiResponse<StickerRecord>>

    /** A sticker album by id. */
    @GET("albums/{id}")
    fun getAlbumById(@Path("id") albumId: String): Call<ApiResponse<StickerAlbumRecord>>

    /** The stickers of an album. */
    @GET("stickers/albums/{id}")
    fun getStickersByAlbumId(@Path("id") albumId: String): Call<ApiResponse<List<StickerRecord>>>
}
