/*
 * Keeps fiat exchange rates and currency symbols for the session's chosen currency. On first use
 * the object fills a symbol map from two resource arrays paired by index. It also loads the rate
 * map from JSON stored in shared preferences under "pref_fiat_map". The read methods fall back
 * together, so a currency with no stored rate behaves as USD: for example "JPY" with no rate gives
 * code "USD", rate 1.0 and symbol "$". saveRates merges new rates into the same map and writes the
 * whole map back under the same key.
 */
package unnamed

import one.mixin.android.R

import androidx.core.content.edit
import com.google.gson.Gson as SessionDeserializer
import com.google.gson.reflect.TypeToken as TypedListBase
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.ConcurrentHashMap

object FiatRateCache {
    private val gson = SessionDeserializer()
    private val symbolMap = ConcurrentHashMap<String, String>()
    /**
     * The type token carries the generic map type to Gson, so the stored JSON parses into a
     * ConcurrentHashMap of String to Double.
     */
    private val mapType = object : TypedListBase<ConcurrentHashMap<String, Double>>() {}.getType()
    val rates: ConcurrentHashMap<String, Double>

    init {
        val context = AppContextProvider.appContext()
        with(context) {
            val currencyCodes = resources.getStringArray(R.array.quick_billing_code)
            val symbolArray = resources.getStringArray(R.array.quick_billing_code_symbol)
            // The arrays are matched by position, so the symbol array must be at least as long as
            // the code array.
            currencyCodes.forEachIndexed { index, code ->
                symbolMap[code] = symbolArray[index]
            }
        }
        with(context.defaultSharedPreferences()) {
            val ratesJson = getString("pref_fiat_map", null)
            rates = if (ratesJson == null) {
                ConcurrentHashMap()
            } else {
                gson.fromJson(ratesJson, mapType)
            }
        }
    }

    fun currencyCode(): String = Session.getFiatCurrency().let {
        if (rates.keys.contains(it)) {
            it
        } else {
            "USD"
        }
    }

    fun rate(): Double {
        val code = Session.getFiatCurrency()
        return rates[code] ?: 1.0
    }

    fun symbol(): String {
        val code = Session.getFiatCurrency()
        return if (rates.keys.contains(code)) {
            // A currency that has a rate but no symbol entry still shows "$".
            symbolMap[code] ?: "$"
        } else {
            "$"
        }
    }

    /**
     * A US-dollar price as shown: converted with [rate] (read through its printed digits) and led by
     * [symbol], as the market share sheet shows a price ("42.5" at a rate of 0.79: "£33.575"); a
     * value that is no number is shown as it is.
     */
    fun price(usd: String): String = usd.toBigDecimalOrNull()?.let {
        // toPlainString keeps exponent form out of the result: "100" at rate 1.0 scales to
        // 100.00000000, which strips to 1E+2 and prints as "100".
        symbol() + it.multiply(BigDecimal(rate().toString())).setScale(8, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
    } ?: usd

    fun saveRates(rateList: List<FiatRate>) {
        // Codes missing from rateList keep their old rates, and a repeated code keeps the last
        // value.
        rateList.forEach {
            rates[it.code] = it.rate
        }
        gson.toJson(rates).let {
            AppContextProvider.appContext().defaultSharedPreferences().edit {
                putString("pref_fiat_map", it)
            }
        }
    }
}
