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
    fun getAccountId(): String? {
        val json = MixinApplication.appContext.getSharedPreferences("pref_session", 0)
            .getString("pref_name_account", null)
        if (json.isNullOrBlank()) return null
        val account = JsonParser.parseString(json).asJsonObject
        return account.get("user_id")?.takeUnless { it.isJsonNull }?.asString
    }

    /** The signed-in account as stored, or null when no account is stored. */
    @JvmStatic
    fun getAccount(): Account? {
        val json = MixinApplication.appContext.getSharedPreferences("pref_session", 0)
            .getString("pref_name_account", null)
        if (json.isNullOrBlank()) return null
        return com.google.gson.Gson().fromJson(json, Account::class.java)
    }

    /** The signed-in account's fiat currency ("fiat_currency" of the stored account), USD when none is stored. */
    @JvmStatic
    fun getFiatCurrency(): String {
        val json = MixinApplication.appContext.getSharedPreferences("pref_session", 0)
            .getString("pref_name_account", null)
        if (json.isNullOrBlank()) return "USD"
        val account = JsonParser.parseString(json).asJsonObject
        return account.get("fiat_currency")?.takeUnless { it.isJsonNull }?.asString ?: "USD"
    }
}
