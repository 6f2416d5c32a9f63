/*
 * Holds one membership plan as read from JSON by Gson, with each field bound to the snake_case key
 * named in its annotation. The amounts stay strings as received, and only the Play Store
 * subscription id is nullable.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonName

data class MemberOrderPlan(
    @field:JsonName("name")
    val name: String,
    @field:JsonName("plan")
    val plan: String,
    @field:JsonName("account_quota")
    val accountQuota: Int,
    @field:JsonName("transaction_quota")
    val transactionQuota: Int,
    @field:JsonName("accountants_quota")
    val accountantsQuota: Int,
    @field:JsonName("members_quota")
    val membersQuota: Int,
    @field:JsonName("amount")
    val amount: String,
    @field:JsonName("amount_discount")
    val amountDiscount: String,
    @field:JsonName("amount_payment")
    val amountPayment: String,
    @field:JsonName("play_store_subscription_id")
    val playStoreSubscriptionId: String?
)
