/*
 * Packs many unrelated one-argument callbacks into a single Function1 type. The tag chosen at
 * construction selects a branch of invoke, and target is the object that branch works on. Each
 * branch casts target, and usually value, to the types it expects, so a tag paired with the wrong
 * target or argument fails with ClassCastException when invoked. Some branches act only for their
 * side effects and return Unit. Others compute a result, such as a Boolean match, a lookup, a
 * cached value, a traversal decision or a debug string. Any tag without a branch falls through to
 * d, with target taken as a Method.
 */
package unnamed

import android.app.ProgressDialog
import android.os.CancellationSignal
import android.view.View
import java.io.IOException
import java.lang.reflect.Method
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.internal.d
import kotlinx.coroutines.launch
import one.mixin.android.R
import one.mixin.android.job.DecryptMessage
import one.mixin.android.ui.qr.CaptureActivity
import one.mixin.android.ui.wallet.WalletFragment
import one.mixin.android.vo.User
import one.mixin.android.vo.safe.TokenItem
import one.mixin.android.widget.CircleProgress
import timber.log.Timber

class TaggedFunction(
    val tag: Byte,
    val target: Any?
) : Function1<Any?, Any?> {

    /**
     * holder is ignored and the command becomes the target. When this function is later applied to
     * that same command instance, the TAG_PRINT_CMD branch marks it with the " > " prefix.
     */
    constructor(command: EditCommand, holder: MultiRoleHolder2) : this(
        TAG_PRINT_CMD.toByte(),
        command
    )

    override fun invoke(value: Any?): Any? {
        return when (tag.toInt()) {
            // The completion value is not used. Every call emits null through tryEmit, whether the
            // completion was normal or failed.
            TAG_DONE -> {
                target as StateHolder
                @Suppress("UNUSED_PARAMETER") val completion = value as Throwable?
                target.events.tryEmit(null)
                Unit
            }

            TAG_ENABLE -> {
                @Suppress("UNUSED_PARAMETER") val enabled = value as Boolean?
                target as Trigger
                target.invoke()
                Unit
            }

            // This is an identity test: it is true only when the wrapper holds this exact channel
            // instance, not merely an equal one.
            TAG_TARGET -> {
                target as Channel2
                (value as ChannelWrapper).channel === target
            }

            TAG_CLOSE -> {
                @Suppress("UNUSED_PARAMETER") val completion = value as Throwable?
                target as SendChannel<*>
                target.close()
                Unit
            }

            // With true, a pending scan result takes priority and opens the scan fragment with
            // shortcut false. Otherwise args_show_scan opens it with the args_shortcut flag, and
            // with neither extra EditFragment is shown under the CaptureFragment back tag. With
            // false, the activity finishes with a success result.
            TAG_CONNECT -> {
                value as Boolean
                target as CaptureActivity
                if (value) {
                    if (target.intent.hasExtra("args_for_scan_result")) {
                        ActivityNavigator.showFragment(
                            owner = target,
                            fragment = newScanFragment(false),
                            containerId = R.id.fragment_container,
                            backTag = "ScanFragment"
                        )
                    } else {
                        if (
                            target.intent.getBooleanExtra(
                                "args_show_scan",
                                false
                            )
                        ) {
                            val isShortcut =
                                target.intent.getBooleanExtra(
                                    "args_shortcut",
                                    false
                                )
                            ActivityNavigator.showFragment(
                                owner = target,
                                fragment = newScanFragment(isShortcut),
                                containerId = R.id.fragment_container,
                                backTag = "ScanFragment"
                            )
                        } else {
                            ActivityNavigator.showFragment(
                                owner = target,
                                fragment = EditFragment(),
                                containerId = R.id.fragment_container,
                                backTag = "CaptureFragment"
                            )
                        }
                    }
                } else {
                    ActivityNavigator.finishWithResult(success = true, activity = target)
                }
                Unit
            }

            // A failure inside the launched coroutine is logged wrapped in an
            // IllegalStateException and reported with a send-failed snackbar on the target's view.
            TAG_PROCESS -> {
                value as String
                target as ConversationScreen
                target.lifecycleOwner().scopeFor().launch(
                    context = CoroutineExceptionHandler { _, t ->
                        Timber.e(IllegalStateException("Move message to failed message error", t))
                        target.view.errorSnack(R.string.chat_send_failed)
                    }
                ) {
                    target.disappearMessage(value)
                }
                Unit
            }

            // The selection callback runs before the sheet is dismissed when it is set; with a
            // null callback the sheet is still dismissed.
            TAG_CLICK -> {
                target as OptionsSheet
                val item = value as ChipItem
                target.onItemSelected?.invoke(item)
                target.dismiss()
                Unit
            }

            TAG_REGISTER -> {
                target as CircleProgress
                CircleProgress.onProgressEvent(target, value as ProgressEvent)
            }

            TAG_VALIDATE -> {
                value as InscriptionRow
                target as InscriptionScreen
                target.lifecycleOwner().scopeFor().launch {
                    target.retrieveInscriptionsChain(value)
                }
                Unit
            }

            // Only a non-null cause cancels the signal; a normal completion leaves it untouched.
            TAG_EXECUTE -> {
                val cause = value as Throwable?
                target as CancellationSignal
                if (cause != null) {
                    target.cancel()
                }
                Unit
            }

            // Creates the LazyValue on the first call and stores it in cached, so later calls
            // return the same instance. The composition context is not used.
            TAG_SUBMIT -> {
                target as LazyHolder
                @Suppress("UNUSED_PARAMETER") val context = value as CompositionContext

                target.cached ?: LazyValue(target.owner).also { target.cached = it }
            }

            // Walks from the composition's view up through its parents and returns the first
            // non-null tag stored under the key target.getLength(). The walk stops when getParent
            // yields something that is not a View, and null means no view on the path had the tag.
            TAG_SUBSCRIBE -> {
                target as Countable

                val view =
                    (value as CompositionContext).currentValueOf(CompositionLocals.defaultKey)
                        .view
                var current = view

                while (current != null) {
                    val result = current.getTag(target.getLength())
                    if (result != null) {
                        return result
                    }
                    val parent = getParent(current)

                    current = (parent as? View) ?: break
                }

                return null
            }

            TAG_SHOW -> {
                value as User
                target as UserFragment
                showUserBottomSheetWithDefaults(target.N(), value)
                Unit
            }

            // A null value is rejected up front. The item is removed from both the state's set and
            // the adapter's set so the two stay in step, and the count shown comes from the
            // state's set after removal.
            TAG_ERROR -> {
                if (value == null) {
                    throw NullPointerException()
                }
                target as SelectionFragment
                val viewState = target.state
                viewState.selected.remove(value)
                target.adapter().selected.remove(value)
                target.adapter().refresh()
                target.updateCount(viewState.selected.size)
                Unit
            }

            TAG_FORMAT -> {
                value as String
                target as ChatProcessor
                target.messageStore.lookup(value)
            }

            // Maps a completion onto the future: no cause sets a null result, a
            // CancellationException cancels it, and any other throwable completes it
            // exceptionally.
            TAG_PRINT_COMMAND -> {
                @Suppress("UNUSED_PARAMETER") val previous = value as Throwable?
                target as FutureCompleter
                when {
                    previous != null -> if (previous is CancellationException) {
                        target.cancel()
                    } else {
                        target.setException(previous)
                    }

                    else -> {
                        target.set(null)
                    }
                }
                Unit
            }

            // The selection is applied only once countryAdapter exists. This branch returns null
            // instead of Unit.
            TAG_SCALE -> {
                value as CountryInfo
                target as CountryPicker
                if (target.countryAdapter != null) {
                    target.selectedCountry = value
                    target.onCountrySelected(value)
                }
                null
            }

            // Returns whatever resolveUsers yields for the given set, using the target's user API,
            // session key and account.
            TAG_CONTAINS -> {
                value as Set<*>
                target as DecryptMessage
                resolveUsers(
                    users = value,
                    userApi = target.userApi,
                    sessionKey = target.sessionKey(),
                    currentAccount = target.account()
                )
            }

            // A null or empty list is skipped, so the adapter keeps its previous contents.
            TAG_MEASURE -> {
                value as List<*>?
                target as InjectedFragment
                if (!value.isNullOrEmpty()) {
                    target.adapter.submit(value)
                }
                Unit
            }

            TAG_SELECT -> {
                value as TokenItem
                target as TokenScreen
                target.onTokenSelected?.invoke(value)
                target.dismiss()
                Unit
            }

            TAG_COMPARE -> {
                value as String?
                target as NameScreen
                target.lifecycleOwner().scopeFor().launch {
                    target.loadName(value)
                }
                Unit
            }

            // The dialog may be null, in which case nothing is shown. The returned TagDecorator
            // wraps the same, possibly null, dialog under TAG_ACTIVATE.
            TAG_ATTACH -> {
                value as EffectScope
                target as ProgressDialog?
                target?.show()
                TagDecorator(TAG_ACTIVATE.toByte(), target)
            }

            // The IOException itself is not inspected; receiving it only marks the screen done.
            TAG_FRAME -> {
                value as IOException
                target as LoadingScreen
                target.done = true
                Unit
            }

            // A null exception sets failed the same way as a non-null one.
            TAG_ATTR -> {
                value as IOException?
                target as RetryScreen
                target.failed = true
                Unit
            }

            // Example: a list of "a", "b", "c" becomes the content "a b c", which is passed with
            // args_type 2 to a QrBottomSheetDialogFragment.
            TAG_LAYOUT -> {
                target as WalletFragment
                value as List<*>
                val content = value.joinToString(" ")
                val fragment = QrBottomSheetDialogFragment()
                fragment.arguments = bundleOf("args_content" to content, "args_type" to 2)
                fragment.show(target.G(), "QrBottomSheetDialogFragment")
                Unit
            }

            // A node whose owner is detached prunes its whole subtree. Otherwise the pending child
            // is checked with a new visitor on the same target, which recurses through this
            // branch, and the child's subtree is traversed only if that check returns
            // ContinueTraversal. The nextNode and lastNode links are then cleared, so a later
            // visit of this node does not reach the child again.
            TAG_VISIT -> {
                value as TraversalNode
                target as TaggedHolder2
                if (!value.owner.isAttached) {
                    TraversalResult.SkipSubtreeAndContinueTraversal
                } else {
                    val child = value.nextNode
                    if (child != null) {
                        val visitor = TaggedFunction(TAG_VISIT.toByte(), target)
                        if (visitor.invoke(child) == TraversalResult.ContinueTraversal) {
                            child.traverse(visitor)
                        }
                    }
                    value.nextNode = null
                    value.lastNode = null
                    TraversalResult.ContinueTraversal
                }
            }

            // Items that are not SelectableItem are accepted without calling target. For a
            // SelectableItem, the result comes from target and must be a Boolean.
            TAG_ABILITY -> {
                value as TreeItem
                target as MultiStepAction
                if (value is SelectableItem) {
                    target.invoke(value) as Boolean
                } else {
                    true
                }
            }

            // The Float argument is ignored; the result is always 56 dp converted to pixels with
            // the target's density.
            TAG_MEET -> {
                value as Float
                target as ChannelHandle
                target.density().dpToPx(56.0f)
            }

            // Marks the entry that is the same instance as target with " > " and pads all others
            // with three spaces so the names line up. For text commands only the text length is
            // printed. For example, a CommitTextCommand with text "abc" and cursor 1 that is not
            // the target gives "   CommitTextCommand(text.length=3, newCursorPosition=1)".
            TAG_PRINT_CMD -> {
                value as EditCommand
                val prefix = if (target === value) {
                    " > "
                } else {
                    "   "
                }
                val commandName = when (value) {
                    is CommitTextCommand -> {
                        "CommitTextCommand(text.length=${value.text.length}, newCursorPosition=${value.newCursorPosition})"
                    }

                    is SetComposingTextCommand -> {
                        "SetComposingTextCommand(text.length=${value.text.length}, newCursorPosition=${value.newCursorPosition})"
                    }

                    is SetSelectionCommand -> value.toString()
                    is MoveCursorCommand -> value.toString()
                    is DeleteSurroundingCommand -> value.toString()
                    is SetCursorCommand -> value.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> {
                        "Unknown EditCommand: ${
                            value::class.simpleName ?: "{anonymous EditCommand}"
                        }"
                    }
                }
                prefix + commandName
            }

            else -> d(target as Method, value as Throwable?)
        }
    }

    /**
     * Tag values 0 to 28 each select one branch of invoke. TAG_ACTIVATE shares the value 5 with
     * TAG_PROCESS but is used here only as the tag given to TagDecorator.
     */
    internal companion object {
        const val TAG_DONE = 0
        const val TAG_ENABLE = 1
        const val TAG_TARGET = 2
        const val TAG_CLOSE = 3
        const val TAG_CONNECT = 4
        const val TAG_PROCESS = 5
        const val TAG_CLICK = 6
        const val TAG_REGISTER = 7
        const val TAG_VALIDATE = 8
        const val TAG_EXECUTE = 9
        const val TAG_SUBMIT = 10
        const val TAG_SUBSCRIBE = 11
        const val TAG_SHOW = 12
        const val TAG_ERROR = 13
        const val TAG_FORMAT = 14
        const val TAG_PRINT_COMMAND = 15
        const val TAG_SCALE = 16
        const val TAG_CONTAINS = 17
        const val TAG_MEASURE = 18
        const val TAG_SELECT = 19
        const val TAG_COMPARE = 20
        const val TAG_ATTACH = 21
        const val TAG_FRAME = 22
        const val TAG_ATTR = 23
        const val TAG_LAYOUT = 24
        const val TAG_VISIT = 25
        const val TAG_ABILITY = 26
        const val TAG_MEET = 27
        const val TAG_PRINT_CMD = 28

        // Tag passed to TagDecorator for the dialog result
        const val TAG_ACTIVATE = 5
    }
}
