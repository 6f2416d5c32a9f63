/*
 * Zero-argument action bound to one Compose MutableState, where kind picks what it does. It can
 * set the state to false, true or an empty string, flip a Boolean, read back a buffer, list or
 * Boolean, or recompute an account validity flag from saved preferences. Setting actions return
 * Unit, and reading actions return the state's value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class FlagStateAction implements Function0 {
   public final byte kind;
   public final MutableState state;

   public FlagStateAction(MutableState state, byte kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      Object result = null;
      Object empty = null;
      boolean valid = false;
      ActionResult cached = null;
      MutableState state = this.state;
      // Several kinds share a branch, and any kind not listed, such as 29, also sets false.
      switch(kind) {
      case 0:
         state.setValue(false);
         return Unit.INSTANCE;
      case 7:
      case 11:
      case 17:
      case 18:
      case 20:
      case 22:
      case 25:
      case 26:
      case 27:
         state.setValue(Boolean.FALSE);
         return Unit.INSTANCE;
      case 1:
      case 2:
      case 6:
      case 10:
      case 16:
      case 19:
      case 24:
      case 28:
         state.setValue(Boolean.TRUE);
         return Unit.INSTANCE;
      case 3:
         state.setValue(false);
         return Unit.INSTANCE;
      case 4:
         state.setValue("");
         return Unit.INSTANCE;
      case 5:
      case 9:
      case 14:
      case 21:
         Boolean value = (Boolean)state.getValue();
         // Flipping unboxes the current value, so a null value throws NullPointerException; TRUE
         // becomes false and FALSE becomes true.
         state.setValue(true ^ value);
         return Unit.INSTANCE;
      case 8:
      case 12:
         MixableBuffer buffer = (MixableBuffer)state.getValue();
         result = empty;
         // A null buffer goes to failState with the message shown instead of being returned.
         if (buffer != null) {
            result = buffer;
         } else {
            Preconditions4.failState("Required value was null.");
            Assertions2.throwUnreachable();
         }

         return result;
      case 13:
         // When state is null the result stays null.
         if (state != null) {
            result = (List)state.getValue();
         }

         return result;
      case 15:
         ActionResult account;
         // The parsed account is kept in DebugFlags.cachedResult, so preferences are read only
         // while that cache is null.
         if (DebugFlags.cachedResult != null) {
            cached = DebugFlags.cachedResult;
            account = cached;
            result = account;
         } else {
            Context context = AppContext.appContext;
            String json = BundleFactory.readString("pref_session", 0, "pref_name_account", "");
            result = cached;
            if (json != null) {
               result = cached;
               // A missing or blank string leaves result null, so the state becomes false without
               // any parsing.
               if (StringsKt.isBlank(json) ^ true) {
                  result = (ActionResult)BundleFactory.fromJson(new JsonAdapter2(), json);
                  DebugFlags.cachedResult = (ActionResult)result;
               }
            }

            account = (ActionResult)result;
            result = account;
         }

         if (result != null) {
            valid = account.isValid();
         }

         state.setValue(valid);
         return Unit.INSTANCE;
      case 23:
         return (Boolean)state.getValue();
      default:
         state.setValue(Boolean.FALSE);
         return Unit.INSTANCE;
      }
   }
}
