/*
 * A Gson model of a parsed transaction. Every field is nullable with a null default, so any absent
 * JSON key stays null.
 */
package unnamed

import com.google.gson.annotations.SerializedName as b5h

data class ParsedTx(
    @field:b5h("balance_changes") val balanceChanges: List<BalanceChange>? = null,
    @field:b5h("instructions") val instructions: List<ParsedInstruction>? = null,
    @field:b5h("approves") val approves: List<Approve>? = null,
    @field:b5h("code") val code: Int? = null,
) {
    /**
     * False when both lists are null or empty.
     */
    val hasBalanceChangesOrApproves: Boolean
        get() = balanceChanges.isNullOrEmpty().not() || approves.isNullOrEmpty().not()
}
