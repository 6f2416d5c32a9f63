/*
 * Exposes three actions for an address dialog fragment through one Function0, chosen by the kind
 * byte fixed at construction. Kind 0 returns the address string stored in the fragment's
 * arguments, kind 1 closes the fragment, and every other value vibrates, copies the fragment's
 * lazily held text to the clipboard, shows a long toast and then closes the fragment. Nothing is
 * shared between calls, and each call reads the fragment's current state again.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.extension.ToastDuration;

public final class CopyAddressAction implements Function0 {
   public final byte kind;
   public final EdgeToEdgeDialogFragment fragment;

   public CopyAddressAction(EdgeToEdgeDialogFragment fragment, byte kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      String address = null;
      EdgeToEdgeDialogFragment fragment = this.fragment;
      switch (kind) {
         case 0:
            {
               BaseBundle bundle = fragment.getArguments();
               if (bundle != null) {
                  address = bundle.getString("key_address");
               }
               // Returns an empty string, never null, when the fragment has no arguments or the
               // bundle has no "key_address" entry.
               return address == null ? "" : address;
            }
         case 1:
            fragment.dismiss();
            return Unit.INSTANCE;
         default:
            {
               // The context is fetched and null-checked separately for vibration and for the
               // clipboard, so a detached fragment skips both steps but still gets the toast and
               // the dismiss.
               Context context = fragment.getContext();
               if (context != null) {
                  AndroidUtilitiesJvmKt.vibrate(context);
               }
               Context clipboardContext = fragment.getContext();
               if (clipboardContext != null) {
                  // The clip has a null label, and its text is whatever fragment.lazyState
                  // currently yields, cast to String.
                  AndroidUtilitiesJvmKt.getClipboardManager(clipboardContext)
                        .setPrimaryClip(ClipData.newPlainText(null, (String) fragment.lazyState.getValue()));
               }
               ToastDuration duration = ToastDuration.Long;
               Context appContext = AppContext.appContext;
               // The message comes from a resource id resolved against the application context
               // rather than the fragment's, so it does not depend on the fragment being attached.
               String message = StringResolver.getString(AndroidContextUtilsKt.getAppContext(), 2132018807);
               // On API 30 and later the shared showToast helper is used; older builds make the
               // Toast directly and change the gravity of its message view before showing it.
               if (Build.VERSION.SDK_INT >= 30) {
                  ViewExtensionsKt.showToast(duration, AndroidContextUtilsKt.getAppContext(), message);
               } else {
                  Toast toast = Toast.makeText(AndroidContextUtilsKt.getAppContext(), message, duration.getValue());
                  ((TextView) ViewExtensionsKt.findView(toast, android.R.id.message)).setGravity(17);
                  toast.show();
               }
               // Dismissal comes last, after the copy and toast, so those steps still see the
               // fragment's context.
               fragment.dismiss();
               return Unit.INSTANCE;
            }
      }
   }
}
