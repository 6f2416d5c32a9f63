/*
 * Carries two unrelated coroutine bodies in one class. kind records which constructor built the
 * instance, so create can rebuild through that same constructor and invokeSuspend can pick its
 * branch. started works as the resume marker: once a suspending call has been made, a resume only
 * rethrows any failure and returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation as CoroutineContinuation

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Kind 0 drives a [CameraSession] towards [flag]; any other kind copies the selected text of a
 * [TextFieldSelectionManager] to the clipboard, collapsing the selection first when [flag] is set.
 */
class StateUpdateSuspend : ContinuationLambda, Function2<Any?, Any?, Any?> {
    @JvmField
    var started = false
    @JvmField
    val kind: Byte
    @JvmField
    val target: Any
    @JvmField
    val flag: Boolean

    constructor(manager: TextFieldSelectionManager, flag: Boolean, continuation: CoroutineContinuation<*>) : super(2, continuation) {
        kind = 1
        target = manager
        this.flag = flag
    }

    constructor(flag: Boolean, session: CameraSession, continuation: CoroutineContinuation<*>) : super(2, continuation) {
        kind = 0
        this.flag = flag
        target = session
    }

    override fun create(value: Any?, continuation: CoroutineContinuation<*>): CoroutineContinuation<*> {
        val flag = this.flag
        val target = this.target
        return when (kind.toInt()) {
            0 -> StateUpdateSuspend(flag, target as CameraSession, continuation)
            else -> StateUpdateSuspend(target as TextFieldSelectionManager, flag, continuation)
        }
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return when (kind.toInt()) {
            0 -> (create(scope, continuation as CoroutineContinuation<*>) as StateUpdateSuspend).invokeSuspend(Unit)
            else -> (create(scope, continuation as CoroutineContinuation<*>) as StateUpdateSuspend).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val session = target as CameraSession
                val suspended = COROUTINE_SUSPENDED
                if (started) {
                    CoroutineResults.throwOnFailure(result)
                } else {
                    CoroutineResults.throwOnFailure(result)
                    // The animation runs only when the stored Boolean state differs from the
                    // target; otherwise the body finishes at once.
                    if (flag != (session.state.value as Boolean)) {
                        started = true
                        if (StateAnimations.animateTo(session, flag, session.animation.spec(), this) === suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
            else -> {
                val tfsm = target as TextFieldSelectionManager
                val suspended = COROUTINE_SUSPENDED
                if (started) {
                    CoroutineResults.throwOnFailure(result)
                } else {
                    CoroutineResults.throwOnFailure(result)
                    var text: AnnotatedString? = null
                    // With a collapsed selection, text stays null and the body returns before
                    // touching the clipboard.
                    if (!TextRange.isCollapsed(tfsm.currentValue().selection)) {
                        // The text is captured before any collapse, so the copy keeps the original
                        // selection.
                        text = TextInputs.toTextInput(tfsm.currentValue())
                        if (flag) {
                            // The cursor goes to the larger selection end: a selection 3..8 or
                            // 8..3 becomes a caret at 8.
                            val max = TextRange.getMax(tfsm.currentValue().selection)
                            val newValue = TextFieldSelectionManager.createTextFieldValue(
                                tfsm.currentValue().annotatedString,
                                ViewHelpers.packRange(max, max)
                            )
                            tfsm.onValueChange.invoke(newValue)
                            tfsm.setHandleState(HandleState.None)
                        }
                    }
                    if (text == null) {
                        return Unit
                    }
                    val clipboard = tfsm.clipboard
                    // Without a clipboard the captured text is dropped and started is never set.
                    if (clipboard != null) {
                        val clipEntry = ClipEntries.toClipEntry(text)
                        started = true
                        if ((clipboard as AndroidClipboard).setClipEntry(clipEntry) === suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
        }
    }
}
