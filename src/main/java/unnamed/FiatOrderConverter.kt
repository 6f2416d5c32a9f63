package unnamed

import com.google.gson.Gson

/** Room type converter for a membership order's fiat order, kept in one TEXT column as JSON. */
object FiatOrderConverter {
    private val gson = Gson()

    @JvmStatic
    fun toFiatOrder(json: String?): FiatOrderView? =
        if (json.isNullOrEmpty()) null else gson.fromJson(json, FiatOrderView::class.java)
}
