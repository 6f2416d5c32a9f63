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

    /** Checks the account's PIN (the PIN sheets: PinVerifyDialog); answers the account when it is right. */
    @POST("pin/verify")
    suspend fun verifyPin(@Body request: PinBody): ApiResponse<User>

    /** Sets the account's PIN, or changes it with the current one (the PIN setup: TipActivity); answers the account. */
    @POST("pin/update")
    suspend fun updatePin(@Body request: PinRequest): ApiResponse<User>

    // The tree names no paths for the calls below (nor for pin/update above): they are this build's,
    // served by the backend stand-in.

    /** The fiat currencies' rates against the US dollar (home's start-up: RefreshFiatsJob). */
    @GET("fiats")
    suspend fun getFiats(): ApiResponse<List<FiatRate>>

    /** The link prefixes the app opens inside itself (home's start-up: RefreshExternalSchemeJob). */
    @GET("external/schemes")
    suspend fun getExternalSchemes(): ApiResponse<List<String>>

    /** The account's sticker albums, each as its `sticker_albums` row under the row's names (RefreshStickerAlbumJob). */
    @GET("stickers/albums")
    suspend fun getStickerAlbums(): ApiResponse<List<JsonObject>>

    /** The account's safe wallets, each as its `safe_wallets` row under the row's names (RefreshSafeAccountsJob). */
    @GET("safe/accounts")
    suspend fun getSafeAccounts(): ApiResponse<List<JsonObject>>

    /** The account's web3 wallets, each as its `wallets` row under the row's names (RefreshWeb3Job). */
    @GET("wallets")
    suspend fun getWeb3Wallets(): ApiResponse<List<JsonObject>>

    /** A sticker by id. */
    @GET("stickers/{id}")
    fun getStickerById(@Path("id") id: String): Call<ApiResponse<StickerRecord>>

    /** A sticker album by id. */
    @GET("albums/{id}")
    fun getAlbumById(@Path("id") albumId: String): Call<ApiResponse<StickerAlbumRecord>>

    /** Adds an image (data_base64, with its width and height) to the account's own stickers; answers the sticker (the add-sticker page). */
    @POST("stickers/favorite/add")
    suspend fun addSticker(@Body request: StickerAddRequest): ApiResponse<StickerRecord>

    /** The stickers of an album. */
    @GET("stickers/albums/{id}")
    fun getStickersByAlbumId(@Path("id") albumId: String): Call<ApiResponse<List<StickerRecord>>>
}
