/*
 * Singleton two-argument function reference naming LockHelper.lockWithoutOwner; invoking it locks
 * the given Mutex with a null owner, using the given continuation.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.sync.Mutex;

public final class LockWithoutOwnerFunction extends FunctionReference2 implements Function2 {
   public static final LockWithoutOwnerFunction INSTANCE = new LockWithoutOwnerFunction(2, LockHelper.class, "lockWithoutOwner",
         "lockWithoutOwner(Lkotlinx/coroutines/sync/Mutex;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 1);

   @Override
   public final Object invoke(Object mutex, Object cont) {
      Object result = ((Mutex) mutex).lock(null, (Continuation) cont);
      // COROUTINE_SUSPENDED is passed on so the caller suspends until the lock is granted; any
      // other result means the lock was taken at once, reported as Unit.
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   public LockWithoutOwnerFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
