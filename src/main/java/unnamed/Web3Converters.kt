package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import one.mixin.android.db.web3.vo.AssetChange

/**
 * The wallet database's type converters for the `transactions` table: a list of [AssetChange]
 * kept in one TEXT column as a JSON array (senders, receivers, approvals).
 */
class Web3Converters {
    private val gson = Gson()

    fun toAssetChangeList(json: String?): List<AssetChange>? =
        json?.let { gson.fromJson<List<AssetChange>>(it, object : TypeToken<List<AssetChange>>() {}.type) }

    fun fromAssetChangeList(list: List<AssetChange>?): String? = list?.let { gson.toJson(it) }
}
