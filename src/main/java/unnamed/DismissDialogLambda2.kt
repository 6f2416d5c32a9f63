/*
 * Suspend lambda that takes a `Throwable`, dismisses a progress dialog and yields false. It
 * finishes without suspending.
 */
package unnamed

import kotlin.coroutines.Continuation as CoroutineContinuation

import android.app.ProgressDialog

class DismissDialogLambda2(
  val dialog: ProgressDialog,
  completion: CoroutineContinuation<*>?,
) : SuspendLambda(2, completion),
  Function2<Any?, Any?, Any?> {
  var label: Int = 0

  override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<*> =
    DismissDialogLambda2(dialog, completion)

  override fun invoke(error: Any?, continuation: Any?): Any? {
    (create(error as Throwable, continuation as CoroutineContinuation<*>) as DismissDialogLambda2).invokeSuspend(Unit)
    return false
  }

  override fun invokeSuspend(value: Any?): Any? {
    if (label == 0) {
      CoroutineResults.throwOnFailure(value)
      dialog.dismiss()
      return false
    }
    // Only state 0 exists, so any other label is reported as an illegal state.
    Logger3.illegalState("call to 'resume' before 'invoke' with coroutine")
    return null
  }
}
