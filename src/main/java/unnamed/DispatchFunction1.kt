/*
 * Implements one single-argument callback whose behaviour is picked by `type`. `invoke` casts
 * `target` and `p1` to the types each branch expects and runs that branch. A mismatched pair fails
 * with a ClassCastException. The branches cover packed-value callbacks, writing a bitmap or file
 * into a stream, download progress display, canvas clipping, list cleanup, and screen actions such
 * as dialogs, results and toasts. Most branches return Unit. A few return the delegate's value, a
 * new object or `target` itself.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.valtatix.android.internal.common.jwt.clientid.GenerateJwtStoreClientIdUseCase
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream
import java.lang.reflect.Method
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.future.FutureKt
import kotlinx.coroutines.internal.ExceptionsConstructorKt
import kotlinx.coroutines.launch
import one.mixin.android.extension.FileSizeUnit
import one.mixin.android.extension.ToastDuration
import one.mixin.android.job.JobNetworkUtil
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.home.inscription.InscriptionActivity
import one.mixin.android.ui.home.inscription.InscriptionSendActivity
import one.mixin.android.ui.imageeditor.ImageEditorFragment
import one.mixin.android.vo.User
import one.mixin.android.webrtc.GroupCallService
import one.mixin.android.websocket.BlazeMessage
import one.mixin.android.widget.FileHolderBottomLayout
import one.mixin.android.widget.FileProgressTextView
import one.mixin.android.widget.gallery.ui.GalleryActivity

// A single Function1 whose behaviour is chosen by [type]; [target] is the captured value.
class DispatchFunction1(
    val type: Byte,
    val target: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Each branch reads its own meaning into `target` and `p1`. Any `type` outside 0..28,
        // negative values included, falls to the else branch, which reports a network change on
        // `target`.
        return when (type.toInt()) {
            0 -> {
                // The low 32 bits go to the callback. For example, packed 0x0000000500000007
                // passes 7 and returns a PackedLong of 0x0000000500000000.
                val packed = (p1 as PackedLong).packedValue
                (target as IntCallback).invoke((packed and 0xFFFFFFFFL).toInt())
                // Keeps the high 32 bits and clears the low half.
                PackedLong(((packed shr 32).toInt().toLong() shl 32) or (0L and 0xFFFFFFFFL))
            }
            1 -> ExceptionsConstructorKt.d(target as Method, p1 as Throwable)
            2 -> {
                val stream = p1 as OutputStream
                // The bitmap is written as PNG at quality 100. Only on success is the stream
                // flushed and Unit returned; on failure the error is reported and the result is
                // null.
                if ((target as Bitmap).compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                    stream.flush()
                    Unit
                } else {
                    ErrorReporter.fail("Failed to compress bitmap")
                    null
                }
            }
            3 -> {
                val stream = p1 as OutputStream
                // `use` closes only the file input after copying. The output stream belongs to the
                // caller, so it is flushed here but left open.
                FileInputStream(target as File).use { StreamCopier.copy(it, stream) }
                stream.flush()
                Unit
            }
            4 -> {
                p1 as ProgressEvent
                target as FileHolderBottomLayout
                // Events for the message on show drive the seek bar, while events for other ids
                // can only reset it.
                if (p1.id == target.currentMessageId) {
                    // With a max of 100 and a progress of 0.5, the seek bar moves to 50. The value
                    // is skipped while the user is dragging or when it rounds down to 0.
                    if (p1.status == 4.toByte() && p1.progress in 0f..target.seekBar.max.toFloat()) {
                        if (!target.seekBar.isTouching) {
                            val progress = (p1.progress * target.seekBar.max).toInt()
                            if (progress > 0) target.seekBar.progress = progress
                        }
                        if (target.displayedChild != 1) target.displayedChild = 1
                        return Unit
                    }
                    if (p1.status == 5.toByte() && target.displayedChild != 0) target.displayedChild = 0
                } else if (p1.status == 5.toByte() || (p1.status == 4.toByte() && p1.progress == 0f) || p1.status == 6.toByte()) {
                    target.seekBar.progress = 0
                    if (target.displayedChild != 0) target.displayedChild = 0
                }
                Unit
            }
            5 -> {
                p1 as ProgressEvent
                target as FileProgressTextView
                // The text is rebuilt only when the progress changes. With a totalSize of 2000 and
                // a progress of 0.25, it shows the formatted 500 over the formatted 2000.
                if (p1.id == target.mediaId && target.progress != p1.progress) {
                    target.progress = p1.progress
                    target.text = "${SizeFormatter.format((target.totalSize * p1.progress).toLong(), FileSizeUnit.BYTE)} / ${SizeFormatter.format(target.totalSize, FileSizeUnit.BYTE)}"
                }
                Unit
            }
            6 -> {
                // Replaces corrupted session data with a freshly generated state whose other two
                // fields are null.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", p1 as StoreCorruptionException)
                SessionDataState((target as SessionDataStoreHolder).generator.generate(null), null, null)
            }
            7 -> {
                val list = target as ItemList
                // Only the first `count` entries are released, so any slots past `count` are left
                // alone.
                for (index in 0 until list.count) {
                    (list.items[index] as Releasable).release()
                }
                Unit
            }
            8 -> {
                // Resolves the font again with the first field cleared, keeping weight, style and
                // synthesis, and returns the resolved value.
                p1 as FontRequest
                (target as FontResolver).resolve(FontRequest(null, p1.weight, p1.style, p1.synthesis)).value
            }
            9 -> {
                target as EditorFragment
                // The editor task is launched only when the mode is active, nothing is processing
                // and the mode yields a non-null target id.
                if (target.currentMode() is EditorMode.Active && !target.isProcessing()) {
                    val id = target.currentMode().targetId()
                    if (id != null) {
                        ScopeProvider.scopeOf(target.z()).launch(block = EditorLaunchTask(target, id, null))
                    }
                }
                Unit
            }
            10 -> TaggedCallback(target as JobHolder, p1 as ProviderId, 1.toByte())
            11 -> FutureKt.a(target as CompletableFuture<*>, p1 as Throwable)
            12 -> {
                (target as GalleryActivity).setResult(0)
                Unit
            }
            13 -> GenerateJwtStoreClientIdUseCase.a(target as GenerateJwtStoreClientIdUseCase, p1 as String)
            14 -> {
                // `SendGuard.sent` is a shared flag, so across all instances only the first call
                // that flips it sends to the channel. `trySend` does not suspend.
                if (SendGuard.sent.compareAndSet(false, true)) {
                    (target as Channel<Unit>).trySend(Unit)
                }
                Unit
            }
            15 -> {
                target as PathLayer
                p1 as DrawingScope
                val clipPath = target.clipPath
                if (target.clipEnabled && target.isClipValid && clipPath != null) {
                    val context = p1.drawContext()
                    val size = context.currentSize()
                    // The canvas state is saved before clipping, and the finally block restores it
                    // even if drawing the children throws. Without the restore, the clip would
                    // leak into later drawing.
                    context.canvas().save()
                    try {
                        ((context.transform as TransformHolder).context as CanvasContext).canvas().clipPath(clipPath, 1)
                        target.drawChildren(p1)
                    } finally {
                        CanvasRestorer.restore(context, size)
                    }
                } else {
                    // Without an enabled, valid, non-null clip path, the children draw straight
                    // onto the current canvas.
                    target.drawChildren(p1)
                }
                Unit
            }
            16 -> {
                p1 as DrawingScope

                val pt = p1.drawContext().canvas()
                val onDraw = (target as PathDrawer).onDraw
                // Drawing is skipped when no `onDraw` is set. The current layer is expected to be
                // a PathLayer.
                if (onDraw != null) {
                    onDraw.invoke(pt, p1.drawContext().currentLayer as PathLayer)
                }

                Unit
            }
            17 -> (target as GroupCallService).onBlazeMessage(p1 as BlazeMessage)
            18 -> {
                (target as TouchHandler).act(p1 as TouchEvent)
                // The listener sees the same event only after the handler has acted on it.
                target.listener?.invoke(p1)
                Unit
            }
            19 -> {
                target as ConversationFragmentHolder
                // A null conversation leaves the current one in place.
                p1 as Conversation2?
                if (p1 != null) target.conversation = p1
                Unit
            }
            20 -> {
                target as ConversationUsersFragment
                p1 as User
                // The user is dropped from both selection lists. The container is hidden once the
                // selected adapter's list is empty, and the user is unchecked in the main adapter
                // so both lists stay in sync.
                target.selectedUsers.remove(p1)
                target.selectedAdapter().users.remove(p1)
                target.binding().selectedContainer.visibility = if (!target.selectedAdapter().users.isEmpty()) View.VISIBLE else View.GONE
                target.selectedAdapter().t()
                val adapter = target.userAdapter
                adapter.checkedStates.put(p1.userId, false)
                adapter.t()
                Unit
            }
            21 -> {
                target as ConversationHostFragment
                p1 as ConversationEntry
                target.S0().L().Z()
                // Opens the conversation named by the entry after the host's own call chain has
                // run.
                ConversationActivity.show(target.U0(), p1.conversationId)
                Unit
            }
            22 -> {
                (target as ImageEditorFragment).updateSelection(p1 as Int?)
                Unit
            }
            // Returns the captured value unchanged and ignores the argument.
            23 -> target
            // Post-increment returns the old count, so a count of 3 and a name of "a" gives "3:a"
            // and leaves the count at 4.
            24 -> (target as Counter).count++.toString() + ":" + (p1 as NamedItem).name()
            25 -> {
                target as ConnectionHolder
                val list = target.connections

                p1 as ConnectionState
                // Any open connection is closed and cleared before the state is removed from the
                // list.
                p1.connection?.let {
                    it.closeConnection()
                    p1.connection = null
                }

                // Only the first entry equal to the state is removed. A state that is not found
                // leaves the list as it was.
                var index = -1
                for (i in 0 until list.count) {
                    if (list.items[i] == p1) {
                        index = i
                        break
                    }
                }
                if (index >= 0) list.removeAt(index)

                // `onEmpty` runs whenever the list ends up empty, even if nothing was removed on
                // this call.
                if (list.count == 0)
                    target.onEmpty()
                Unit
            }
            26 -> {
                target as InscriptionActivity
                p1 as InscriptionState
                val state = p1.state
                val dialog = SheetDialog(target, false, true, false)
                val view = View.inflate(ThemedContext(target, 2132083050), 2131558992, null)
                // `missingId` is moved ahead before each lookup, so when a lookup returns null it
                // still names the view that failed. The error message then carries that resource
                // name.
                var missingId = 2131362183
                val binding = run bind@{
                    val firstText = ViewLookup.find(view, 2131362183) as TextView? ?: return@bind null
                    missingId = 2131363542
                    val secondText = ViewLookup.find(view, 2131363542) as TextView? ?: return@bind null
                    missingId = 2131363617
                    val thirdText = ViewLookup.find(view, 2131363617) as TextView? ?: return@bind null
                    missingId = 2131363694
                    val fourthText = ViewLookup.find(view, 2131363694) as TextView? ?: return@bind null
                    missingId = 2131363824
                    val fifthText = ViewLookup.find(view, 2131363824) as TextView? ?: return@bind null
                    missingId = 2131363946
                    val sixthText = ViewLookup.find(view, 2131363946) as TextView? ?: return@bind null
                    missingId = 2131364116
                    val seventhText = ViewLookup.find(view, 2131364116) as TextView? ?: return@bind null
                    missingId = 2131364117
                    val eighthText = ViewLookup.find(view, 2131364117) as TextView? ?: return@bind null
                    InscriptionBottomSheetBinding(
                        view as LinearLayout, firstText, secondText, thirdText,
                        fourthText, fifthText, sixthText, seventhText, eighthText,
                    )
                }
                // A missing view is raised and null is returned, so no dialog is shown.
                if (binding == null) {
                    ViewErrors.raise("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    return null
                }
                target.binding = binding
                dialog.setCustomView(target.binding().bottomSheet as LinearLayout)
                // Only the "unspent" and "pending" states count as active. Actions one and two
                // also need a content type that passes the "image" check, while action three needs
                // only the active state.
                val isActive = state == "unspent" || state == "pending"
                val contentType = p1.contentType
                val isImage = contentType != null && kotlin.text.a.u(contentType, "image", true)
                (target.binding().actionOne as TextView).visibility = if (isActive && isImage) View.VISIBLE else View.GONE
                (target.binding().actionTwo as TextView).visibility = if (isActive && isImage) View.VISIBLE else View.GONE
                (target.binding().actionThree as TextView).visibility = if (isActive) View.VISIBLE else View.GONE
                (target.binding().valueText as TextView).text = p1.title
                (target.binding().idText as TextView).text = "#" + p1.sequence
                (target.binding().actionOne as TextView).setOnClickListener(InscriptionActionListener(target, p1, dialog, 0.toByte()))
                (target.binding().actionTwo as TextView).setOnClickListener(InscriptionActionListener(target, p1, dialog, 1.toByte()))
                (target.binding().closeButton as TextView).setOnClickListener(DialogActionListener(target, dialog, 0.toByte()))
                (target.binding().shareButton as TextView).setOnClickListener(DialogActionListener(target, dialog, 1.toByte()))
                (target.binding().actionThree as TextView).setOnClickListener(DialogActionListener(target, dialog, 2.toByte()))
                target.binding().closeRoot.setOnClickListener(ActionClickListener(dialog, 3.toByte()))
                dialog.show()
                Unit
            }
            27 -> {
                target as InscriptionSendActivity
                p1 as User
                // The picked user goes back under "args_result" with result code -1, and the
                // activity then finishes.
                val intent = Intent()
                intent.putExtra("args_result", p1)
                target.setResult(-1, intent)
                target.finish()
                Unit
            }
            28 -> {
                target as ShareFragment
                p1 as Conversation2?
                if (p1 != null) {
                    // The share id is shown, and each of the four buttons gets a listener that
                    // carries it.
                    val id = p1.shareId()
                    target.binding().idText.text = id
                    target.binding().buttonOne.setOnClickListener(ShareClickListener(id, target, 0.toByte()))
                    target.binding().buttonTwo.setOnClickListener(ShareClickListener(target, id))
                    target.binding().buttonThree.setOnClickListener(MultiClickListener(p1, id, target, 15.toByte()))
                    target.binding().buttonFour.setOnClickListener(ShareClickListener(id, target, 2.toByte()))
                } else {
                    val duration = ToastDuration.Long
                    val message = StringLoader.load(AppContext.get(), 2132017629)
                    // From API level 30 a helper shows the toast. Older levels build the toast
                    // directly and set gravity 17 on its message view.
                    if (Build.VERSION.SDK_INT >= 30) {
                        ToastHelper.showToast(duration, AppContext.get(), message)
                    } else {
                        val toast = Toast.makeText(AppContext.get(), message, duration.toastLength())
                        (ToastHelper.findToastView(toast, android.R.id.message) as TextView).gravity = 17
                        toast.show()
                    }
                }
                Unit
            }
            else -> JobNetworkUtil.onNetworkChanged(target as JobNetworkUtil)
        }
    }
}
