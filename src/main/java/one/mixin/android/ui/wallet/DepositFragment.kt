package one.mixin.android.ui.wallet

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import one.mixin.android.R
import one.mixin.android.databinding.FragmentDepositKeyBinding
import one.mixin.android.db.MixinDatabase
import one.mixin.android.vo.safe.TokenItem
import unnamed.DepositAddressProvider

/**
 * The deposit page of a token of the user's wallet (WalletActivity's Destination.Deposit): the
 * primary deposit entry of the token's chain, from `deposit_entries`, shown as its address and
 * QR code, with a button that copies the address and a share action in its title (DepositShareActivity).
 * Its layout is fragment_deposit_key.
 */
class DepositFragment : Fragment() {
    companion object {
        fun newInstance(token: TokenItem): DepositFragment =
            DepositFragment().apply {
                arguments = Bundle().apply { putParcelable(WalletActivity.ARGS_TOKEN, token) }
            }
    }

    val token: TokenItem by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getParcelable(WalletActivity.ARGS_TOKEN, TokenItem::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable(WalletActivity.ARGS_TOKEN)!!
        }
    }

    var binding: FragmentDepositKeyBinding? = null

    /** The shown entry; null until it is read, and when the chain has no primary entry. */
    var entry: DepositAddressProvider? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentDepositKeyBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.title.setTitle(token.symbol, token.chainName)
        b.title.leftIb.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        b.addressTitle.text = token.chainName
        val context = requireContext().applicationContext
        viewLifecycleOwner.lifecycleScope.launch {
            val found = withContext(Dispatchers.IO) { MixinDatabase.getDatabase(context).depositDao().getPrimaryEntry(token.chainId) }
            entry = found
            if (found != null) showEntry(found)
        }
    }

    private fun showEntry(entry: DepositAddressProvider) {
        val b = binding ?: return
        b.keyCode.text = entry.address()
        b.qr.setImageBitmap(qrBitmap(entry.address(), 400))
        b.copyTv.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText(null, entry.address()))
            Toast.makeText(requireContext(), R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
        }
        // The title's share action opens the address's share card (DepositClickListener's share path).
        b.title.rightIb.setImageResource(android.R.drawable.ic_menu_share)
        b.title.rightIb.visibility = View.VISIBLE
        b.title.rightIb.setOnClickListener { DepositShareActivity.show(requireContext(), token, entry.address()) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

/** A QR code of [text], [size] pixels square, black on white (ZXing); the deposit page and the QR sheet draw theirs with it. */
fun qrBitmap(text: String, size: Int): Bitmap {
    val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    for (x in 0 until size) {
        for (y in 0 until size) {
            bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
        }
    }
    return bitmap
}
