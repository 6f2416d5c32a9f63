/*
 * Routes one dialog click to one of five actions chosen by kind, with first, second and text cast
 * to whatever that branch expects. Most branches start coroutine work and return at once, so any
 * dismissal they do happens without waiting for that work. Kind 2 instead picks its action from
 * the clicked item index. The secondary constructor stores its arguments in the slots that branch
 * 1 reads.
 */
package unnamed

import android.content.DialogInterface
import kotlinx.coroutines.launch
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.widget.CheckView

/**
 * The three payload fields have no fixed type. A branch whose casts do not match what was stored
 * throws ClassCastException on click, and any kind other than 0 to 3 reaches the else branch.
 */
class DialogClickListener(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val text: Any?,
    @JvmField val kind: Byte,
) : DialogInterface.OnClickListener {

    /**
     * callback goes into second and value into text, which is where branch 1 casts them from.
     */
    constructor(
        fragment: VerificationFragment,
        value: String,
        callback: () -> Unit,
    ) : this(fragment, callback, value, 1)

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind.toInt()) {
            0 -> {
                val owner = first as ScopeOwner
                val sheet = second as SheetDialog
                val value = text as String
                LifecycleScopes.of(owner.lifecycleOwner()).launch {
                    owner.applySelection(value)
                }
                sheet.dismiss()
            }

            1 -> {
                val fragment = first as VerificationFragment
                val value = text as String
                val callback = second as () -> Unit
                OwnerScopes.scopeOf(fragment).launch {
                    fragment.confirm(value, dialog, callback)
                }
            }

            2 -> {
                val fragment = first as UserActionFragment
                val item = second as UserItem
                val value = text as String
                // which is the clicked item index. Only 0 to 3 do anything; other indices do
                // nothing.
                when (which) {
                    0 -> {
                        val user = item.user()
                        val context = fragment.hostContext()
                        // hostContext can be null, and then no conversation is opened.
                        if (context != null) {
                            ConversationActivity.show(context, null, user.userId)
                        }
                    }

                    1 -> UserSheets.show(fragment.hostManager(), item.user(), fragment.sheetTag())

                    2 -> {
                        val name = item.displayName()
                        val messageContent = fragment.formatString(
                            2132019176,
                            name,
                            fragment.conversationInfo?.name()
                        )
                        fragment.postMessage(messageContent, item.user())
                    }

                    3 -> {
                        val user = item.user()
                        LifecycleScopes.of(fragment.lifecycleOwner()).launch {
                            fragment.updateUser(value, user)
                        }
                    }
                }
            }

            3 -> {
                val router = first as EventRouter
                val item = second as AssetItem
                val holder = text as SheetHolder
                val viewModel = router.target as AssetFetchCallback
                val assetId = item.assetId()
                val onDone = router.onDone as () -> Unit
                ViewModelScopes.of(viewModel).launch {
                    viewModel.refreshAsset(assetId)
                    onDone()
                }
                // The dialog closes right away, while refreshAsset and then onDone run later
                // inside the launched coroutine.
                dialog.dismiss()
                val sheet = holder.sheet
                // The holder's sheet is dismissed only if it is still showing.
                if (sheet.isShowing()) {
                    sheet.dialog.dismiss()
                }
            }

            else -> {
                val binding = first as TradeItemBinding
                val settings = second as AutoDownloadSettings
                val key = text as String
                // Bit mask of the checked options
                var flags = 0
                // Each box adds its own bit value of 1, 16 or 256, so all three checked gives 273
                // and none checked gives 0.
                if ((binding.nop as CheckView).isChecked()) {
                    flags++
                }
                if ((binding.tvEpub as CheckView).isChecked()) {
                    flags += 16
                }
                if ((binding.pdf as CheckView).isChecked()) {
                    flags += 256
                }
                // The dialog is passed to saveFlags and is not dismissed here.
                OwnerScopes.scopeOf(settings).launch {
                    settings.saveFlags(key, flags, dialog)
                }
            }
        }
    }
}
