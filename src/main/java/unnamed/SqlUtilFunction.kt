package unnamed

import one.mixin.android.vo.WithdrawalMemoPossibility

/** Room type converter of the chains' withdrawal_memo_possibility column (its enum name, as TokenItemLoader reads it). */
object SqlUtilFunction {
    @JvmStatic
    fun toWithdrawalMemoPossibility(value: String?): WithdrawalMemoPossibility? = value?.let { WithdrawalMemoPossibility.valueOf(it) }

    @JvmStatic
    fun fromValue(value: String?): WithdrawalMemoPossibility? = toWithdrawalMemoPossibility(value)
}
