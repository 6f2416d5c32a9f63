/*
 * Declares Retrofit endpoints for the tip identity, secret and ephemerals, each a suspend call
 * returning ApiResponse. Reading and updating the secret share the POST tip/secret path and differ
 * only in their request body.
 */
package unnamed

import retrofit2.http.Body as BodyParam
import retrofit2.http.GET as GetEndpoint
import retrofit2.http.POST as PostEndpoint

interface TipService {
    @GetEndpoint("tip/identity")
    suspend fun fetchIdentity(): ApiResponse<TipIdentity>

    @PostEndpoint("tip/secret")
    suspend fun fetchSecret(@BodyParam request: TipSecretReadRequest): ApiResponse<TipSecretResponse>

    @PostEndpoint("tip/secret")
    suspend fun uploadSecret(@BodyParam request: TipSecretUpdateRequest): ApiResponse<Unit>

    @PostEndpoint("tip/ephemerals")
    suspend fun uploadEphemerals(@BodyParam request: TipRequest): ApiResponse<Unit>

    @GetEndpoint("tip/ephemerals")
    suspend fun fetchEphemerals(): ApiResponse<List<TipEphemeral>>
}
