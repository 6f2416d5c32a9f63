/*
 * Carries an approval's spender and amount, with optional icon, name and symbol, read by Gson from
 * same-named JSON keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonName

public data class Approve(
   @JsonName("spender")
   public val spender: String,
   @JsonName("amount")
   public val amount: String,
   @JsonName("icon")
   public val icon: String?,
   @JsonName("name")
   private val name: String?,
   @JsonName("symbol")
   public val symbol: String?
)
