package unnamed

import com.google.gson.annotations.SerializedName

/** The body of MembershipApi.createOrder: the plan ordered, its category and amount. */
data class MembershipOrderRequest(
    @SerializedName("category")
    val category: String,
    @SerializedName("plan")
    val plan: String,
    @SerializedName("amount")
    val amount: String,
)
