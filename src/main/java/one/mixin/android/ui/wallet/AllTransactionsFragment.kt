package one.mixin.android.ui.wallet

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomRawQuery
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import one.mixin.android.db.MixinDatabase
import one.mixin.android.job.MixinJobManager
import one.mixin.android.tip.wc.SortOrder
import one.mixin.android.vo.SnapshotItem
import one.mixin.android.vo.safe.TokenItem
import unnamed.InjectableFragment5
import unnamed.SnapshotFilter
import one.mixin.android.widget.TextRowAdapter
import one.mixin.android.widget.addEmptyView
import one.mixin.android.widget.listPage

/**
 * The wallet's all-transactions page (WalletActivity's Destination.AllTransactions), a Hilt page
 * (InjectableFragment5 injects the job manager): every stored safe snapshot, as [filterParams]
 * picks and orders them (newest first unless changed). The filter starts from the arguments: the
 * token of "args_token" and the pending kind when "pending_type" is set. [applyFilters] reads the
 * list again after a change of the filter, and as the snapshots it reads change.
 */
class AllTransactionsFragment : InjectableFragment5(0) {
    companion object {
        const val TAG = "AllTransactionsFragment"
        const val ARGS_TOKEN = "args_token"
        const val ARGS_PENDING = "pending_type"

        private const val DAY = 24 * 60 * 60 * 1000L
        private const val JSON_NULL = "null"

        private val SELECT =
            """
            SELECT s.snapshot_id, s.type, s.asset_id, s.amount, s.created_at, s.opponent_id, s.trace_id, s.memo,
            s.confirmations, s.transaction_hash, s.opening_balance, s.closing_balance, s.deposit AS deposit, s.withdrawal AS withdrawal,
            u.avatar_url, u.full_name AS opponent_ful_name, t.symbol AS asset_symbol, t.confirmations AS asset_confirmations,
            i.inscription_hash, i.collection_hash, ic.name, i.sequence, i.content_type, i.content_url, ic.icon_url
            FROM safe_snapshots s
            LEFT JOIN users u ON u.user_id = s.opponent_id
            LEFT JOIN tokens t ON t.asset_id = s.asset_id
            LEFT JOIN inscription_items i on i.inscription_hash = s.inscription_hash
            LEFT JOIN inscription_collections ic on i.collection_hash = ic.collection_hash
            """
    }

    lateinit var jobManager: MixinJobManager

    val filterParams: SnapshotFilter by lazy {
        val args = requireArguments()
        val token =
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(ARGS_TOKEN, TokenItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable(ARGS_TOKEN)
            }
        SnapshotFilter(
            type = if (args.getBoolean(ARGS_PENDING, false)) SnapshotType.pending else SnapshotType.all,
            tokens = token?.let { listOf(it) },
        )
    }

    /** The snapshots shown, as the last query returned them. */
    var snapshotList: List<SnapshotItem> = emptyList()
        private set

    private val adapter = TextRowAdapter<SnapshotItem> { "${it.type} ${it.amount} ${it.assetSymbol ?: ""} ${it.createdAt}" }
    private lateinit var listView: RecyclerView
    private lateinit var emptyView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = listPage(inflater, adapter) { activity?.onBackPressedDispatcher?.onBackPressed() }
        listView = root.getChildAt(1) as RecyclerView
        emptyView = addEmptyView(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyFilters()
    }

    private var loading: Job? = null

    /** Reads the snapshots that [filterParams] picks, in its order, and shows them (an earlier read still running is dropped). */
    fun applyFilters() {
        val query = query(filterParams)
        loading?.cancel()
        val database = MixinDatabase.getDatabase(requireContext())
        // Read again as the tables read change (a snapshot stored while the page is open), as the DAO's paged query follows them.
        loading = viewLifecycleOwner.lifecycleScope.launch {
            database.invalidationTracker.createFlow("safe_snapshots", "users", "tokens", "inscription_items", "inscription_collections").collect {
                val list = database.safeSnapshotDao().findSnapshotItemsByRawQuery(query)
                snapshotList = list
                adapter.submit(list)
                // Exactly one of the list and the empty view is visible.
                listView.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
                emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    /** The filter as SQL; its values are bound as parameters. The date range takes whole UTC days. */
    private fun query(filter: SnapshotFilter): RoomRawQuery {
        val where = mutableListOf<String>()
        val args = mutableListOf<String>()
        val tokens = filter.tokens
        if (!tokens.isNullOrEmpty()) {
            where += "s.asset_id IN (${tokens.joinToString(", ") { "?" }})"
            args += tokens.map { it.assetId }
        }
        when (filter.type) {
            SnapshotType.all -> {}
            SnapshotType.pending -> {
                where += "s.type = ?"
                args += SnapshotType.pending.name
            }
            // The DAO stores an absent deposit or withdrawal as the JSON text null.
            SnapshotType.deposit -> {
                where += "s.deposit != ? AND s.type != ?"
                args += listOf(JSON_NULL, SnapshotType.pending.name)
            }
            SnapshotType.withdrawal -> {
                where += "s.withdrawal != ?"
                args += JSON_NULL
            }
            SnapshotType.snapshot -> {
                where += "IFNULL(s.deposit, ?) = ? AND IFNULL(s.withdrawal, ?) = ?"
                args += List(4) { JSON_NULL }
            }
        }
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        filter.startTime?.let {
            where += "s.created_at >= ?"
            args += format.format(it)
        }
        filter.endTime?.let {
            where += "s.created_at < ?"
            args += format.format(it + DAY)
        }
        val order =
            when (filter.sortOrder) {
                SortOrder.Oldest -> "s.created_at ASC, s.snapshot_id ASC"
                SortOrder.Amount -> "ABS(CAST(s.amount AS REAL)) DESC, s.created_at DESC"
                SortOrder.Value -> "ABS(CAST(s.amount AS REAL) * CAST(t.price_usd AS REAL)) DESC, s.created_at DESC"
                else -> "s.created_at DESC, s.snapshot_id DESC"
            }
        val sql = SELECT + (if (where.isEmpty()) "" else " WHERE " + where.joinToString(" AND ")) + " ORDER BY " + order
        return RoomRawQuery(sql) { statement -> args.forEachIndexed { i, value -> statement.bindText(i + 1, value) } }
    }
}
