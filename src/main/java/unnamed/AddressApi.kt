/*
 * Declares suspend Retrofit endpoints that add an address, fetch one by id, and delete one by id,
 * each returning an ApiResponse. Delete is a POST that carries a PIN body.
 */
package unnamed

import retrofit2.http.Body as BodyParam
import retrofit2.http.GET as HttpGet
import retrofit2.http.POST as HttpPost
import retrofit2.http.Path as PathParam

interface AddressApi {

    @HttpPost("addresses")
    suspend fun addAddress(@BodyParam request: AddressRequest): ApiResponse<Address>

    @HttpGet("addresses/{id}")
    suspend fun getAddress(@PathParam("id") id: String): ApiResponse<Address>

    @HttpPost("addresses/{id}/delete")
    suspend fun deleteAddress(@PathParam("id") id: String, @BodyParam pin: PinBody): ApiResponse<Unit>
}
