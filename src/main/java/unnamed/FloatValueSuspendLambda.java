/*
 * Suspend lambda taking a scope and a float that forwards the float to the function currently
 * stored in a MutableState.
 */
package unnamed;

import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatValueSuspendLambda extends SuspendLambdaBase implements TriFunction {
   public float floatArg;
   public final MutableState stateHolder;

   public FloatValueSuspendLambda(MutableState stateHolder, Continuation completion) {
      super(3, completion);
      this.stateHolder = stateHolder;
   }

   @Override
   public final Object invoke(Object scope, Object value, Object completion) {
      float floatValue = ((Number)value).floatValue();
      // Each call builds a fresh instance bound to the new completion, so the captured float is
      // not shared between calls; the body then runs at once.
      FloatValueSuspendLambda lambda = new FloatValueSuspendLambda(this.stateHolder, (Continuation)completion);
      lambda.floatArg = floatValue;
      return lambda.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      float floatArg = this.floatArg;
      ((Function1)this.stateHolder.getValue()).invoke(floatArg);
      return Unit.INSTANCE;
   }
}
