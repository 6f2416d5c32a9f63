package unnamed

import one.mixin.android.vo.User
import retrofit2.http.GET

/**
 * The account calls of the API. fetch takes no argument: it reads the account the request is
 * made for (the one its authorization names), as a user.
 */
interface AccountService {
    @GET("me")
    suspend fun fetch(): ApiResponse<User>
}
