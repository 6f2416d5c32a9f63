/*
 * Routes a single-argument callback to one of many behaviours chosen by the kind byte, casting the
 * stored target and the incoming argument to the types that branch expects. Each instance is bound
 * to one branch at construction, so one class serves as many small function objects across UI
 * updates, stored-session recovery, dependency registration and scrolling. Branches either act on
 * the target and return Unit, or return a computed value such as a session record, a cache key or
 * the consumed scroll distance. Any kind outside 0 to 28 goes to the else branch. The casts are
 * unchecked `as` casts, so a target or argument of the wrong type throws ClassCastException.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import com.valtatix.android.internal.common.jwt.clientid.GenerateJwtStoreClientIdUseCase
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.future.a
import kotlinx.coroutines.launch
import kotlin.collections.n0
import kotlin.text.s
import one.mixin.android.R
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
import one.mixin.android.widget.NoSkipSeekBar
import one.mixin.android.widget.gallery.ui.GalleryActivity

/**
 * kind picks the branch in invoke and target is the object that branch works on; both are fixed
 * for the life of the instance.
 */
public class CallbackDispatcher(
  public val kind: Byte,
  public val target: Any?,
) : (Any?) -> Any? {
  /**
   * p1 is whatever the caller delivers (an event, index, delta or request), and its expected type
   * depends entirely on kind.
   */
  override fun invoke(p1: Any?): Any? = when (kind.toInt()) {
    0 -> {
      val layout = target as FileHolderBottomLayout
      val event = p1 as ProgressEvent
      val seekBar: NoSkipSeekBar = layout.seekBar
      when {
        // Events for the tracked id update the bar; events for any other id only reset it, and
        // only for the statuses matched in the next branch.
        event.id == layout.trackedId -> {
          when {
            // For a status-4 event with progress in range, the layout switches to child 1.
            event.status == 4.toByte() && event.progress in 0f..seekBar.max.toFloat() -> {
              if (!seekBar.isTracking) {
                // With max 100 and progress 0.25 this gives 25; a product that truncates to 0
                // leaves the bar as it is, and no update is made while the bar is being tracked.
                val target = (event.progress * seekBar.max).toInt()
                if (target > 0) seekBar.setProgress(target)
              }
              // displayedChild is compared first so an unchanged child is not set again.
              if (layout.displayedChild != 1) layout.displayedChild = 1
            }
            event.status == 5.toByte() -> {
              if (layout.displayedChild != 0) layout.displayedChild = 0
            }
          }
        }
        // && binds tighter than ||, so this matches status 5, or status 4 with zero progress, or
        // status 6.
        event.status == 5.toByte() || event.status == 4.toByte() &&
          event.progress == 0f || event.status == 6.toByte() -> {
          seekBar.setProgress(0)
          if (layout.displayedChild != 0) layout.displayedChild = 0
        }
      }
      Unit
    }
    1 -> {
      val view = target as FileProgressTextView
      val event = p1 as ProgressEvent
      // The progress comparison drops repeat events with the same value, so the text is rebuilt
      // only when progress changes.
      if (event.id == view.trackedId && view.progress != event.progress) {
        view.progress = event.progress
        val size = view.fileSize
        // For a 2000-byte file at progress 0.5, targetSize is 1000f and the text becomes the
        // formatted 1000 bytes, " / ", then the formatted 2000 bytes.
        val targetSize = size * event.progress
        view.text = TextUtils2.formatSize(targetSize.toLong(), FileSizeUnit.BYTE) + " / " +
          TextUtils2.formatSize(size, FileSizeUnit.BYTE)
      }
      Unit
    }
    2 -> {
      val serializer = target as SessionSerializer
      val exception = p1 as ParseException3
      Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception)
      // Recovers from corrupt stored session data by logging and returning a new SessionData built
      // from the serializer's default value, with its other two fields null.
      SessionData(serializer.storage.createDefault(null), null, null)
    }
    3 -> {
      val quad = target as ObjectArrayBuffer
      val scope = p1 as LayoutScope
      // Calls release on each ScopeEntry in the buffer, from index 0 up to the size read once
      // before the loop.
      var index = 0
      val size = quad.size
      while (index < size) {
        (quad.elements[index] as ScopeEntry).release()
        index++
      }
      Unit
    }
    4 -> {
      val provider = target as FontResolver
      val request = p1 as FontRequest
      // Resolves the font again from a request whose first field is null while weight, style and
      // synthesis are copied over, and returns the resolved value.
      provider.resolve(
        FontRequest(
          null,
          request.fontWeight,
          request.fontStyle,
          request.fontSynthesis,
        ),
      ).value
    }
    5 -> {
      val fragment = target as ConversationFragment2
      val event = p1 as RefreshSignal
      // A reload happens only when the current message is a system message with a non-null
      // conversation id and the fragment is not busy; it runs as a coroutine in the lifecycle
      // owner's scope.
      if (fragment.currentMessage() is ConversationMessage.SystemMessage && !fragment.isBusy()) {
        val conversationId = fragment.currentMessage().getConversationId()
        if (conversationId != null) {
          LifecycleScopes.of(fragment.lifecycleOwner()).launch {
            fragment.loadConversation(conversationId)
          }
        }
      }
      Unit
    }
    6 -> {
      val access = target as ViewModelAccess
      val key = p1 as Key2
      // Returns a new KeyedAccessAction wrapping the access and key with kind 1.
      KeyedAccessAction(access, key, 1.toByte())
    }
    7 -> a(target as CompletableFuture<*>, p1 as Throwable?)
    8 -> {
      val activity: Activity = target as GalleryActivity
      val action = p1 as BaseAction
      // Marks the gallery result as cancelled; the activity is not finished here.
      activity.setResult(Activity.RESULT_CANCELED)
      Unit
    }
    9 -> GenerateJwtStoreClientIdUseCase.a(target as GenerateJwtStoreClientIdUseCase, p1 as String)
    10 -> {
      // SignalGate.fired is a single shared flag, so once any kind-10 dispatcher has sent, no
      // other one sends.
      val channel = target as Channel<Unit>
      // Only the first call sends the signal.
      if (SignalGate.fired.compareAndSet(false, true)) {
        // trySend does not suspend, so the callback returns at once even when the channel cannot
        // take the element.
        channel.trySend(Unit)
      }
      Unit
    }
    11 -> {
      val holder = target as LayerDrawNode
      val owner = p1 as ComposeOwner
      // Draws into the canvas of the owner's draw context together with its layer; nothing is
      // drawn when onDraw is null.
      val commands = owner.drawContext().canvas()
      holder.onDraw?.invoke(commands, owner.drawContext().layer as DrawLayer)
      Unit
    }
    12 -> {
      val service = target as GroupCallService
      val message = p1 as BlazeMessage
      service.handleMessage(message)
    }
    13 -> {
      val updater = target as NodeUpdater
      val node = p1 as ListenerNode
      // update runs before the optional onUpdate hook, so the hook sees the node after the updater
      // has handled it.
      updater.update(node)
      updater.onUpdate?.invoke(node)
      Unit
    }
    14 -> {
      val holder = target as SourceSelectionFragment
      val source = p1 as ConversationSource?
      if (source != null) {
        holder.source = source
      }
      Unit
    }
    15 -> {
      val viewModel = target as SearchViewModel
      val user = p1 as User
      // Deselects the user in both the view model's set and the selected adapter, hides the
      // selected list once it is empty, then unchecks the user by id in the main adapter so both
      // lists agree.
      viewModel.selectedUsers.remove(user)
      viewModel.selectedAdapter().users.remove(user)
      viewModel.binding().selectedList.visibility = if (viewModel.selectedAdapter().users.isNotEmpty()) View.VISIBLE else View.GONE
      viewModel.selectedAdapter().refresh()
      val store = viewModel.userAdapter
      store.checkedStates[user.userId] = false
      store.refresh()
      Unit
    }
    16 -> {
      val fragment = target as ConversationPickerFragment
      val action = p1 as ConversationEntry
      fragment.S0().M().Z()
      // Opens the chosen entry's conversation with ConversationActivity.show.
      ConversationActivity.show(fragment.U0(), action.conversationId())
      Unit
    }
    17 -> {
      val fragment = target as ImageEditorFragment
      val index = p1 as Int?
      fragment.onIndexSelected(index)
      Unit
    }
    18 -> {
      val item = target as DrawableItem
      val source = p1 as ImageSource
      // Returns the target item as the result.
      item
    }
    19 -> {
      // The key is the counter's value before the increment, a colon, then the transform's cache
      // key: with count 3 and cache key "blur" the result is "3:blur" and count becomes 4.
      val counter = target as KeyCounter
      val transformation = p1 as ImageTransform
      "${counter.count++}:${transformation.getCacheKey()}"
    }
    20 -> {
      val queue = target as ConnectionTracker
      val request = p1 as TrackedRequest<*>
      // The request's connection is closed and cleared before the request is removed from the
      // queue.
      val connection = request.connection
      if (connection != null) {
        connection.closeConnection()
        request.connection = null
      }
      var found = -1
      val pending = queue.pending
      var index = 0
      val size = pending.size
      while (index < size) {
        // Each pending element is compared to the request by equality, and only the first match is
        // removed; with no match nothing is removed.
        if (pending.elements[index] as WeakObjectReference == request) {
          found = index
          break
        }
        index++
      }
      if (found >= 0) {
        pending.removeAt(found)
      }
      // onIdle runs whenever the list ends up empty, even if this request was not found in it.
      if (pending.size == 0) {
        queue.onIdle()
      }
      Unit
    }
    // Builds the inscription status dialog: it inflates the layout in a themed context, looks up
    // eight TextViews by id, wires the actions and shows the dialog; if a view is missing, it
    // reports the first missing id and yields null.
    21 -> run inflate@{
      val activity = target as InscriptionActivity
      val response = p1 as TransferInfo
      val status = response.status
      val dialog = InscriptionSheetDialog(activity, false, true, false)
      val view = View.inflate(ControlGroupUiContent(activity, R.style.MixinAppTheme_Base), R.layout.item_inscription_status_dialog, null)
      // Each lookup records its id so a missing view can be reported by name.
      var viewId = R.id.value
      val view1 = ViewBindings.findChildViewById<View>(view, viewId) as TextView?
      if (view1 != null) {
        viewId = R.id.avatar
        val view2 = ViewBindings.findChildViewById<View>(view, viewId) as TextView?
        if (view2 != null) {
          viewId = R.id.item_type
          val view3 = ViewBindings.findChildViewById<View>(view, viewId) as TextView?
          if (view3 != null) {
            viewId = R.id.summary
            val view4 = ViewBindings.findChildViewById<View>(view, viewId) as TextView?
            if (view4 != null) {
              viewId = R.id.text
              val view5 = ViewBindings.findChildViewById<View>(view, viewId) as TextView?
              if (view5 != null) {
                viewId = R.id.name
                val view6 = ViewBindings.findChildViewById<View>(view, viewId) as TextView?
                if (view6 != null) {
                  viewId = R.id.timestamp
                  val view7 = ViewBindings.findChildViewById<View>(view, viewId) as TextView?
                  if (view7 != null) {
                    viewId = R.id.value_currency
                    val view8 = ViewBindings.findChildViewById<View>(view, viewId) as TextView?
                    if (view8 != null) {
                      // The binding is stored on the activity first, because every later step
                      // reads it back through requireDialogBinding.
                      activity.dialogBinding = MessageItemBinding(
                        view as LinearLayout, view1, view2, view3,
                        view4, view5, view6, view7, view8,
                      )
                      dialog.setContent(activity.requireDialogBinding().container as LinearLayout)
                      // Status-dependent actions show only for "unspent" or "pending"; the two
                      // image actions also need response.type to pass the check against "image",
                      // so a null type hides them.
                      val pending = status == "unspent" || status == "pending"
                      val imageType = response.type?.s("image", true) == true
                      (activity.requireDialogBinding().primaryImageAction as TextView).isVisible = pending && imageType
                      (activity.requireDialogBinding().secondaryImageAction as TextView).isVisible = pending && imageType
                      (activity.requireDialogBinding().pendingAction as TextView).isVisible = pending
                      (activity.requireDialogBinding().titleView as TextView).text = response.name
                      (activity.requireDialogBinding().numberView as TextView).text = "#" + response.timestamp
                      (activity.requireDialogBinding().primaryImageAction as TextView).setOnClickListener(InscriptionItemAction(activity, response, dialog, 0.toByte()))
                      (activity.requireDialogBinding().secondaryImageAction as TextView).setOnClickListener(InscriptionItemAction(activity, response, dialog, 1.toByte()))
                      (activity.requireDialogBinding().firstAction as TextView).setOnClickListener(InscriptionMenuAction(activity, dialog, 0.toByte()))
                      (activity.requireDialogBinding().secondAction as TextView).setOnClickListener(InscriptionMenuAction(activity, dialog, 1.toByte()))
                      (activity.requireDialogBinding().pendingAction as TextView).setOnClickListener(InscriptionMenuAction(activity, dialog, 2.toByte()))
                      // Each listener holds the dialog, and its byte selects which action it runs.
                      activity.requireDialogBinding().cancelView.setOnClickListener(DialogAction(dialog, 3.toByte()))
                      dialog.show()
                      return@inflate Unit
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Reached only when a lookup returned null; viewId then holds that view's id, which becomes
      // its resource name in the message.
      Errors2.fail("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))
      null
    }
    22 -> {
      val activity: Activity = target as InscriptionSendActivity
      val user = p1 as User
      val intent = Intent()
      // Returns the chosen user under "args_result" with RESULT_OK and closes the activity.
      intent.putExtra("args_result", user)
      activity.setResult(Activity.RESULT_OK, intent)
      activity.finish()
      Unit
    }
    23 -> {
      val fragment = target as SourceDetailsFragment
      val source = p1 as ConversationSource?
      if (source != null) {
        // With a source, shows its name and sets four button listeners that hold the name and the
        // fragment.
        val name = source.getName()
        fragment.binding().nameText.text = name
        fragment.binding().primaryAction.setOnClickListener(SourceClickListener(name, fragment, 0.toByte()))
        fragment.binding().secondaryAction.setOnClickListener(SourceClickListener(fragment, name))
        fragment.binding().imageAction.setOnClickListener(ImageClickListener(source, name, fragment, 15.toByte()))
        fragment.binding().moreAction.setOnClickListener(SourceClickListener(name, fragment, 2.toByte()))
      } else {
        val duration = ToastDuration.Long
        val message = StringResolver2.getString(AppContextProvider.get(), R.string.operation_failed)
        // Without a source, shows a long operation_failed toast; on Android R and above it goes
        // through BuilderFinisher.showToast, and below that the toast's message view is found and
        // centred before showing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
          BuilderFinisher.showToast(duration, AppContextProvider.get(), message)
        } else {
          val toast = Toast.makeText(AppContextProvider.get(), message, duration.value)
          (BuilderFinisher.findView(toast, android.R.id.message) as TextView).gravity = Gravity.CENTER
          toast.show()
        }
      }
      Unit
    }
    24 -> {
      val util = target as JobNetworkUtil
      val value = p1 as Int
      // Returns the result of JobNetworkUtil.onNetworkChanged for this util.
      JobNetworkUtil.onNetworkChanged(util)
    }
    25 -> {
      val host = target as ProgressHost
      val event = p1 as AvatarEvent
      // Only events for this host's conversation are applied.
      if (event.conversationId == host.conversation().conversationId) {
        val iconUrl = host.conversation().iconUrl
        if (iconUrl == null || !iconUrl.s("http://", true) && !iconUrl.s("https://", true)) {
          host.binding().avatar.setGroup(event.url)
        }
      }
      Unit
    }
    26 -> {
      val application = target as Application
      val registry = p1 as DefinitionModule
      // Registers the application as a root-scoped singleton for type Application with no extra
      // options.
      val singleton = TaggedLambda2(
        11.toByte(),
        application
      )
      val contract = ScopeQualifiers.root
      val owner = ViewModelOwner(
        contract,
        Application::class,
        null,
        singleton,
        BindingScope.Singleton,
        emptyList(),
      )
      val definition = BindingContract(owner)
      registry.register(definition)
      // The same singleton is also bound under Context.
      val contextType = Context::class
      // The same definition is then bound under Context, both in the owner's secondary types and
      // in the registry's mappings, so lookups for either type use one definition.
      owner.secondaryTypes = owner.secondaryTypes.n0(contextType)
      // The mapping key is Context's full class name, "::", then the root qualifier's string form.
      registry.mappings["${ClassNames.fullName(contextType)}::$contract"] = definition
      Unit
    }
    // Returns the item at the given index, which may be null.
    27 -> (target as ItemLookup).itemAt(p1 as Int?)
    28 -> {
      val holder = target as ViewModelHolder
      // The drag delta is negated; the branch returns the negated amount actually consumed, and at
      // the bound in the drag's direction it consumes nothing and returns -0f.
      var dy = -(p1 as Float)
      if (dy < 0 && !holder.canScrollBackward() || dy > 0 && !holder.canScrollForward()) {
        -0f
      } else {
        // pendingScroll must be at most 0.5 in magnitude on entry, otherwise illegalState is
        // raised.
        if (!(Math.abs(holder.pendingScroll) <= 0.5f)) {
          Checks.illegalState("entered drag with non-zero pending scroll")
        }
        holder.pendingScroll += dy
        // A move is made only once the accumulated scroll passes half a pixel: pending 0.3 plus dy
        // 0.4 gives 0.7, which is rounded into the move.
        if (Math.abs(holder.pendingScroll) > 0.5f) {
          val scroll = holder.pendingScroll
          val move = ScrollMath.round(scroll)
          val expanded = holder.layoutInfoState.value.shiftedBy(
            move,
            !holder.reverseLayout,
          )
          // The main layout is shifted first, then any secondary layout; if either cannot shift,
          // the code falls back to requesting a remeasure.
          val peeked = if (expanded != null) {
            val secondary = holder.secondaryLayout
            if (secondary != null) {
              val shifted = secondary.shiftedBy(move, true)
              if (shifted != null) {
                holder.secondaryLayout = shifted
                expanded
              } else {
                null
              }
            } else {
              expanded
            }
          } else {
            null
          }
          if (peeked != null) {
            holder.applyLayout(peeked, holder.reverseLayout, true)
            holder.invalidation.setValue(Unit)
            holder.notifyScrolled(scroll - holder.pendingScroll, peeked)
          } else {
            holder.remeasurement?.requestRemeasure()
            // notifyScrolled receives the part of the scroll that was consumed: the scroll before
            // the step minus what is still pending.
            holder.notifyScrolled(scroll - holder.pendingScroll, holder.currentLayout())
          }
        }
        // A remainder still above half a pixel counts as unconsumed: it is subtracted from dy and
        // cleared, so dy 10 with 2 still pending returns -8.
        if (!(Math.abs(holder.pendingScroll) <= 0.5f)) {
          dy -= holder.pendingScroll
          holder.pendingScroll = 0f
        }
        -dy
      }
    }
    else -> {
      val owner = target as StateOwner
      val event = p1 as Event3
      // Any other kind returns a new Holder3 of kind 8 that wraps the owner.
      Holder3(8.toByte(), owner)
    }
  }
}
