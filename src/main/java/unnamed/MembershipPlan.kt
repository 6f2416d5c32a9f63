package unnamed

import com.google.gson.annotations.SerializedName

/** The answer of MembershipApi.getPlans: the plans on offer (LoadPlansCoroutine reads plans). */
data class MembershipPlan(
    @SerializedName("plans")
    val plans: List<MemberOrderPlan>,
)
