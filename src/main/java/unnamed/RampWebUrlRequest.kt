/*
 * Request body for a ramp web URL that Gson serializes under the snake_case names in the
 * annotations; phone and phoneVerifiedAt may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonFieldName

public data class RampWebUrlRequest(
  @field:JsonFieldName("amount")
  public val amount: String,
  @field:JsonFieldName("asset_id")
  public val assetId: String,
  @field:JsonFieldName("currency")
  public val currency: String,
  @field:JsonFieldName("destination")
  public val destination: String,
  @field:JsonFieldName("phone")
  public val phone: String?,
  @field:JsonFieldName("phone_verified_at")
  public val phoneVerifiedAt: String?,
)
