/*
 * Suspend lambda that resolves a display string. A non-blank preset value wins outright. Otherwise
 * the position with `key` is loaded from the repository's DAO and its non-blank display value is
 * returned, or null. The DAO call may suspend, and the record then comes back later through the
 * `label` 1 branch.
 */
package unnamed

import kotlin.coroutines.Continuation as CoroutineContinuation

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlinx.coroutines.CoroutineScope

class ResolveValueLambda(
  completion: CoroutineContinuation<*>?,
  val repository:
  TokenRepository,
  val presetValue: String?,
  val key: String,
) :
  SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
  var label: Int = 0

  override fun create(value: Any?, completion: CoroutineContinuation<*>?): CoroutineContinuation<*> =
    ResolveValueLambda(completion, repository, presetValue, key)

  override fun invoke(scope: Any?, continuation: Any?): Any? =
    (create(scope as CoroutineScope, continuation as CoroutineContinuation<*>) as ResolveValueLambda).invokeSuspend(Unit)

  override fun invokeSuspend(value: Any?): Any? {
    val co = COROUTINE_SUSPENDED

    when (label) {
      0 -> {
        CoroutineResults.throwOnFailure(value)

        val override: String? = presetValue

        if (override != null)
        {
          val safeOverride =
            if (override.isBlank())
            // A blank preset counts as absent and falls through to the database lookup.
            null else override

          if (safeOverride != null)
          {
            return safeOverride
          }
        }

        // This is set before the call so that a suspended lookup resumes in branch 1.
        label = 1

        val fromDb =
          (repository.positionDao as PositionDaoImpl).getPositionById(key, this)

        // If the lookup suspended, the marker is passed up, and the record arrives later as
        // `value`.
        if (fromDb === co)
        {
          return co
        }

        val record = fromDb as FormState?

        if (record != null)
        {
          val explicitValue =
            record.getDisplayValue()

          if (explicitValue != null && !explicitValue.isBlank())
          {
            return explicitValue
          }
        }

        return null
      }

      1 -> {
        CoroutineResults.throwOnFailure(value)

        // This applies the same rule as the immediate path: a non-blank display value, otherwise
        // null, including when no record exists.
        val record = value as FormState?

        if (record != null)
        {
          val explicitValue =
            record.getDisplayValue()

          if (explicitValue != null && !explicitValue.isBlank())
          {
            return explicitValue
          }
        }

        return null
      }

      else ->
      {
        Logger3.illegalState("call to 'resume' before 'invoke' with coroutine")
        return null
      }
    }
  }
}
