package unnamed

import com.google.gson.JsonParser
import one.mixin.android.MixinApplication

/**
 * The signed-in account, as sign-in stores it: the account JSON under "pref_name_account" in the
 * "pref_session" preferences.
 */
object Session {
    /** The stored account once read (SupportLinks caches it here). */
    @JvmStatic
    var cachedAccount: Account? = null

    /** The signed-in account's user id, or null when no account is stored. */
    @JvmStatic
    fun getAccountId(): String? = accountJson()?.let { JsonParser.parseString(it).asJsonObject }
        ?.get("user_id")?.takeUnless { it.isJsonNull }?.asString

    /** The signed-in account as stored, or null when no account is stored. */
    @JvmStatic
    fun getAccount(): Account? = accountJson()?.let { com.google.gson.Gson().fromJson(it, Account::class.java) }

    /** The signed-in account's fiat currency ("fiat_currency" of the stored account), USD when none is stored. */
    @JvmStatic
    fun getFiatCurrency(): String = accountJson()?.let { JsonParser.parseString(it).asJsonObject }
        ?.get("fiat_currency")?.takeUnless { it.isJsonNull }?.asString ?: "USD"

    /** The stored account JSON, or null when none (or a blank one) is stored. */
    private fun accountJson(): String? = MixinApplication.appContext.getSharedPreferences("pref_session", 0)
        .getString("pref_name_account", null)?.takeUnless { it.isBlank() }
}
