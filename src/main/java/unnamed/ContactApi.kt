/*
 * Declares Retrofit endpoints that post contact requests and read user lists from the friends and
 * contacts paths.
 */
package unnamed

import one.mixin.android.vo.User
import retrofit2.http.Body
import retrofit2.Call as ApiCall
import retrofit2.http.GET
import retrofit2.http.POST

open interface ContactApi {
    @POST(value = "contacts")
    open suspend fun uploadContacts(@Body contacts: List<ContactRequest>): ApiResponse<Any>

    /**
     * Returns a Call to be executed by the caller, not a suspend result.
     */
    @GET(value = "friends")
    open fun getFriends(): ApiCall<ApiResponse<List<User>>>

    @GET(value = "contacts")
    open suspend fun getContacts(): ApiResponse<List<User>>
}
