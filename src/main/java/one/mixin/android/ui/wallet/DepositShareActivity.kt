package one.mixin.android.ui.wallet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import one.mixin.android.R
import one.mixin.android.databinding.ActivityDepositShareBinding
import one.mixin.android.vo.safe.TokenItem
import unnamed.DimenUtils

/**
 * A token's deposit address as a card to share, opened from the deposit page's share action
 * ([show], as DepositClickListener's share path does): the token's title, the address's QR code
 * and the address on a card with rounded corners; its share action hands the address to the system's share sheet.
 */
class DepositShareActivity : AppCompatActivity() {
    lateinit var binding: ActivityDepositShareBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDepositShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val token = IntentCompat.getParcelableExtra(intent, ARGS_TOKEN, TokenItem::class.java)
        val address = intent.getStringExtra(ARGS_ADDRESS)
        if (token == null || address.isNullOrEmpty()) {
            finish()
            return
        }
        binding.title.text = getString(R.string.deposit_share_title, token.symbol)
        binding.keyCode.text = address
        binding.qr.setImageBitmap(qrBitmap(address, (resources.displayMetrics.density * 200).toInt()))
        // The card's corners are rounded by 4dp, as the tree's RunnableDispatcher2 (KIND_DEPOSIT_POLL) does.
        binding.content.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = DimenUtils.dpToPx(4).toFloat()
        }
        binding.content.clipToOutline = true
        binding.share.setOnClickListener {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, address)
            startActivity(Intent.createChooser(send, getString(R.string.Share)))
        }
    }

    companion object {
        const val ARGS_TOKEN = "args_token"
        const val ARGS_ADDRESS = "args_address"

        @JvmStatic
        fun show(context: Context, token: TokenItem, address: String?) {
            val intent = Intent(context, DepositShareActivity::class.java)
                .putExtra(ARGS_TOKEN, token)
                .putExtra(ARGS_ADDRESS, address)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
