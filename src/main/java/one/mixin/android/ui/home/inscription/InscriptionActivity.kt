package one.mixin.android.ui.home.inscription

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import one.mixin.android.db.MixinDatabase

/**
 * An inscription (a collectible) of the account: the stored `inscription_items` row of the hash under
 * [ARGS_INSCRIPTION_HASH], watched as the tree's inscription screen watches it (InscriptionDao.observeByHash),
 * shown with its collection's name and its number ("#" and the sequence, as the tree's inscription sheet
 * shows it). Nothing shows until the item is stored (the start-up's inscription migration fetches it).
 */
class InscriptionActivity : AppCompatActivity() {
    lateinit var titleView: TextView
    lateinit var numberView: TextView
    lateinit var hashView: TextView

    fun getInscriptionHash(): String = requireNotNull(intent.getStringExtra(ARGS_INSCRIPTION_HASH))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleView = TextView(this)
        numberView = TextView(this)
        hashView = TextView(this)
        setContentView(
            LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                addView(titleView)
                addView(numberView)
                addView(hashView)
            },
        )
        val dao = MixinDatabase.getDatabase(applicationContext).inscriptionDao()
        val hash = getInscriptionHash()
        lifecycleScope.launch {
            dao.observeByHash(hash).collect { item ->
                if (item == null) return@collect
                val collection = withContext(Dispatchers.IO) { dao.getCollectionByInscriptionHash(hash) }
                titleView.text = collection?.name
                numberView.text = "#" + item.sequence
                hashView.text = item.inscriptionHash
            }
        }
    }

    companion object {
        /** This build's key: the tree names no opener of this screen, so none of its extras' names. */
        const val ARGS_INSCRIPTION_HASH = "args_inscription_hash"
    }
}
