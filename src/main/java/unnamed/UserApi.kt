package unnamed

import one.mixin.android.vo.User
import retrofit2.Call as ApiCall
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The user calls of the API. fetchUser does not suspend: the caller runs the returned call
 * itself (execute()) and reads the user from the response body.
 */
interface UserApi {
    @GET("users/{id}")
    fun fetchUser(@Path("id") userId: String): ApiCall<ApiResponse<User>>
}
