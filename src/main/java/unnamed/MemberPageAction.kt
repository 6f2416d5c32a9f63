/*
 * A no-argument callback whose action byte picks one member-page response: dismissing dialogs,
 * showing the upgrade or renew sheet, opening invoices, or syncing members.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class MemberPageAction(
    private val fragment: MemberHost,
    private val action: Byte,
) : () -> Unit {
    override fun invoke() {
        // Codes 0 to 3 map to fixed actions, and any other value, including a negative byte,
        // launches a member sync.
        when (action.toInt()) {
            0 -> fragment.memberViewModel().dialogs().dismiss()
            1 -> {
                MemberUpgradeSheet().apply {
                    arguments = Bundle()
                }.show(
                    fragment.childFragmentManager,
                    "MixinMemberUpgradeBottomSheetDialogFragment",
                )
            }

            2 -> {
                MemberRenewSheet().show(fragment.childFragmentManager, "MixinMemberRenewBottomSheetDialogFragment")
            }

            3 -> fragment.memberPage(
                MemberInvoicesFragment(),
                "AllMixinMemberInvoicesFragment",
            )

            else -> fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.syncMembers()
            }
        }
    }
}
