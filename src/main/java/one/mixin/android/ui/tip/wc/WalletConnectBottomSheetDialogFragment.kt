package one.mixin.android.ui.tip.wc

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valtatix.walletkit.client.Wallet
import one.mixin.android.tip.wc.WalletConnect
import one.mixin.android.tip.wc.WalletConnectHolder

/**
 * The wallet-connection sheet: for a dApp's session proposal ("args_request_type" SessionProposal,
 * "args_topic" the proposer's key) it shows the dApp's name and url and the chains it asks for;
 * reject answers the dApp with a rejection. For a request on a session ("args_request_type"
 * SessionRequest) it shows the dApp, the chain, the method and its params; cancel answers the dApp
 * with the user-rejected error, as back (or the screen closing for good) does. Approving either needs the account's key, made from the PIN (the
 * opener's PIN step), which this build does not have yet.
 */
class WalletConnectBottomSheetDialogFragment : BottomSheetDialogFragment() {
    enum class Step { Loading, Sending, Done, Error }

    var dismissCallback: (() -> Unit)? = null

    var step: Step? = null

    private var proposal: Wallet.Model.SessionProposal? = null

    private val requestType get() = WalletConnect.RequestType.values()[requireArguments().getInt("args_request_type")]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        if (requestType == WalletConnect.RequestType.SessionRequest) {
            val request = requireArguments().getString("args_topic")?.let { WalletConnectHolder.getSessionRequest(it) }
            if (request == null) {
                step = Step.Error
                // A request no longer held (answered, or lost with the process the sheet was rebuilt after) shows nothing: the sheet closes.
                dismissAllowingStateLoss()
                return layout
            }
            val texts = listOf(request.peerMetaData?.name, request.peerMetaData?.url, request.chainId, request.request.method, request.request.params)
            for (text in texts) {
                layout.addView(TextView(requireContext()).apply { this.text = text.orEmpty() })
            }
            layout.addView(Button(requireContext()).apply {
                text = requireContext().getString(android.R.string.cancel)
                setOnClickListener {
                    WalletConnectHolder.rejectSessionRequest(request)
                    dismiss()
                }
            })
            return layout
        }
        if (requestType == WalletConnect.RequestType.SessionProposal) {
            val topic = requireArguments().getString("args_topic")
            proposal = topic?.let { WalletConnectHolder.getSessionProposal(it) }
        }
        val proposal = proposal
        if (proposal == null) {
            step = Step.Error
            dismissAllowingStateLoss()
            return layout
        }
        // A namespace keyed by a chain (CAIP-2 "eip155:1") names no chains list: its key is the chain. Optional ones are asked for too.
        val chains = (proposal.requiredNamespaces.entries + proposal.optionalNamespaces.entries).flatMap { (key, ns) -> ((ns as? Map<*, *>)?.get("chains") as? List<*>) ?: listOf(key).filter { ':' in it } }.distinct()
        for (text in listOf(proposal.name, proposal.url, chains.joinToString(", "))) {
            layout.addView(TextView(requireContext()).apply { this.text = text })
        }
        layout.addView(Button(requireContext()).apply {
            text = requireContext().getString(android.R.string.cancel)
            setOnClickListener {
                WalletConnectHolder.rejectSession(proposal.proposerPublicKey)
                dismiss()
            }
        })
        return layout
    }

    /** Back (or a swipe away) answers the dApp as cancel does: the tree's opener gives its reject as the sheet's dismiss callback (WalletConnectSessionTask). */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        reject()
    }

    private fun reject() {
        val topic = arguments?.getString("args_topic") ?: return
        if (requestType == WalletConnect.RequestType.SessionRequest) WalletConnectHolder.getSessionRequest(topic)?.let { WalletConnectHolder.rejectSessionRequest(it) }
        else WalletConnectHolder.rejectSession(topic)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A sheet closed with its screen for good (e.g. its task cleared by a link opened from outside) answers what it still shows, as cancel does.
        if (activity?.isFinishing == true) reject()
        dismissCallback?.invoke()
    }
}
