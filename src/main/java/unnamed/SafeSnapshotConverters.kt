package unnamed

import com.google.gson.Gson

/** Reads a safe snapshot's deposit back from its JSON text (the `deposit` column). */
class SafeDepositConverter(ignored: Int = 0) {
    companion object {
        /** The JSON the safe snapshot DAO writes the deposit and withdrawal columns with. */
        @JvmField
        val GSON = Gson()

        @JvmStatic
        fun toDeposit(json: String?): SafeDeposit? = json?.let { GSON.fromJson(it, SafeDeposit::class.java) }
    }
}

/** Reads a safe snapshot's withdrawal back from its JSON text (the `withdrawal` column). */
class SafeWithdrawalConverter(ignored: Int = 0) {
    companion object {
        @JvmStatic
        fun toWithdrawal(json: String?): SafeWithdrawal? = json?.let { SafeDepositConverter.GSON.fromJson(it, SafeWithdrawal::class.java) }
    }
}
