/*
 * Runs one of several user actions when invoked, picked by actionType, with fragment providing the
 * dialogs, navigation and view model. Codes 0 to 5 have their own branches; every other value,
 * including the 6 that branch 3's confirmation passes back in, queues a BLOCK relationship job.
 * Branches 3 and 4 only open dialogs and leave the work to the objects they hand over.
 */
package unnamed

import one.mixin.android.R

import android.os.Bundle
import android.view.WindowManager
import one.mixin.android.job.UpdateRelationshipJob
import one.mixin.android.ui.wallet.AllTransactionsFragment
import one.mixin.android.vo.User
import one.mixin.android.vo.UserItem

class UserActionFunction(
    val fragment: BottomSheetCoordinator,
    val user: User,
    val actionType: Byte
) : () -> Unit {

    override fun invoke() {
        when (actionType.toInt()) {
            0 -> {
                val editText = user.fullName
                // Returns before any dialog is built when H() is null or X() is false.
                if (fragment.H() == null || !fragment.X()) {
                    return
                }

                // The name is edited in a dialog limited to 40 characters that does not accept
                // empty input; UserActionHandler(fragment, 0) is installed as onConfirm.
                InputDialogFragment().run {
                    subtitle = fragment.P(R.string.name)
                    text = editText
                    maxLength = 40
                    allowEmpty = false
                    onConfirm =
                        UserActionHandler(fragment, 0)
                    show(fragment.N(), "EditDialog")
                    // The keyboard is asked to show at once; the safe calls skip this while dialog
                    // or its window is null.
                    dialog?.window?.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    )
                }
            }
            1 -> {
                // The user fields are copied into a UserItem so they can travel as the args_user
                // parcelable.
                val userItem = UserItem(
                    user.userId,
                    user.fullName,
                    user.avatarUrl,
                    user.identityNumber,
                    user.isVerified,
                    user.appId,
                    user.membership
                )
                val allTransactionsFragment = AllTransactionsFragment()
                val bundle = Bundle()
                bundle.putParcelable("args_user", userItem)
                bundle.putParcelable("args_token", null)
                bundle.putBoolean("pending_type", false)
                bundle.putParcelable("args_address", null)
                allTransactionsFragment.X0(bundle)
                fragment.E()?.navTo(
                    fragment,
                    allTransactionsFragment,
                    "AllTransactionsFragment",
                    backStackName = "AllTransactionsFragment"
                )
                fragment.i1()
            }
            2 -> {
                val relationshipRequest = RelationshipRequest(user.userId, "UNBLOCK")
                fragment.bottomViewModel.jobManager.addJobInBackground(UpdateRelationshipJob(relationshipRequest, false))
            }
            3 -> {
                // Ask for confirmation, then run the block action
                fragment.U0().confirmWithAction(
                    fragment.P(R.string.contact_mute_title),
                    UserActionFunction(fragment, user, 6)
                )
            }
            4 -> {
                val userId = user.userId
                fragment.alertDialogBuilder().apply {
                    setMessage(fragment.P(R.string.contact_unblock_title))
                    setNegativeButton(fragment.P(android.R.string.cancel), DialogButtonAction(23))
                    setPositiveButton(fragment.P(2132018013), FragmentUserAction(fragment, userId, 8))
                    create()
                    show()
                }
            }
            5 -> {
                fragment.handleUserAction(user)
            }
            else -> {
                val relationshipRequest = RelationshipRequest(user.userId, "BLOCK")
                fragment.bottomViewModel.jobManager.addJobInBackground(UpdateRelationshipJob(relationshipRequest, false))
                // The check reads fragment.user, not the user given here; a RefreshEvent is posted
                // only when that user is a bot.
                if (fragment.user.isBot()) {
                    EventBus.bus.onNext(RefreshEvent())
                }
            }
        }
    }
}
