/*
 * Holds two actions on Compose state, chosen by which constructor built the object. The one taking
 * dialogState, flagState, selectionState and then context sets kind 0: it applies a language
 * choice, saves it and restarts the current activity. The one taking context first sets kind 1: it
 * stores a biometric status in dialogState and, based on that status, clears the biometric flag
 * and deletes the key, or marks selectionState. Each kind expects different value types in the
 * same three states, as the casts show.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LanguageChangeAction implements Function0 {
    public final byte kind;
    public final Context context;
    public final MutableState dialogState;
    public final MutableState flagState;
    public final MutableState selectionState;

    @Override
    public final Object invoke() {
        Locale locale;
        MutableState selectionState = this.selectionState;
        MutableState flagState = this.flagState;
        MutableState dialogState = this.dialogState;
        Context context = this.context;
        // kind is final and set only by the two constructors, so the default branch is reached
        // only by kind 1.
        switch (kind) {
            case 0:
               dialogState.setValue(false);
               // flagState holds the index picked in the dialog and selectionState the one in use;
               // nothing else happens when they are equal.
               int selected = ((Number) flagState.getValue()).intValue();
               if (((Number) selectionState.getValue()).intValue() != selected) {
                  selectionState.setValue(selected);
                  // Index 0 follows the system language. Indices 2 to 9 map to fixed locales, and
                  // 1 or any unlisted index falls back to Locale.US; for example, 8 gives Spanish.
                  if (selected == 0) {
                     LocaleManager.setLocale(LocaleOptions.SYSTEM);
                  } else {
                     if (selected == 9) {
                        locale = new Locale("ko", "");
                     } else if (selected == 8) {
                        locale = new Locale("es", "");
                     } else if (selected == 7) {
                        locale = new Locale("ms", "");
                     } else if (selected == 6) {
                        locale = new Locale("in", "");
                     } else if (selected == 5) {
                        locale = new Locale("ru", "");
                     } else if (selected == 4) {
                        locale = Locale.JAPANESE;
                     } else if (selected == 2) {
                        locale = Locale.SIMPLIFIED_CHINESE;
                     } else if (selected == 3) {
                        locale = Locale.TRADITIONAL_CHINESE;
                     } else {
                        locale = Locale.US;
                     }

                     LocaleManager.setLocale(LocaleOptions.of(locale));
                  }

                  AnalyticsTracker tracker = AnalyticsHolder.tracker;
                  // The mode is reset to -1 before the activity is closed and recreated, so the
                  // new locale takes effect.
                  GlobalState.getInstance().setMode(-1);
                  // The activity is found from the context and may be null; then only the stored
                  // locale changes.
                  androidx.fragment.app.FragmentActivity activity = ActivityNavigator.getActivity(context);
                  if (activity != null) {
                     activity.onBackPressed();
                  }

                  if (activity != null) {
                     activity.recreate();
                  }
               }

               return Unit.INSTANCE;
            default:
               // In this branch dialogState holds a Pair rather than a Boolean; the value is read
               // back right after it is set.
               dialogState.setValue(BiometricUtils.getBiometricStatusMessage(context, 15));
               Pair status = (Pair) dialogState.getValue();
               // When the status is null or its first value is false, the flag is cleared and the
               // biometric key deleted.
               if (status != null && ((Boolean) status.getFirst()).booleanValue()) {
                  // When the status is positive and the flag is already on, the action turns it
                  // off and deletes the key; when the flag is off, it sets selectionState to true.
                  if (((Boolean) flagState.getValue()).booleanValue()) {
                     flagState.setValue(false);
                     BiometricUtils.deleteBiometricKey(context);
                  } else {
                     selectionState.setValue(true);
                  }
               } else {
                  flagState.setValue(false);
                  BiometricUtils.deleteBiometricKey(context);
               }

               return Unit.INSTANCE;
        }
    }

    public LanguageChangeAction(Context context, MutableState dialogState, MutableState flagState, MutableState selectionState) {
        this.kind = 1;
        this.context = context;
        this.dialogState = dialogState;
        this.flagState = flagState;
        this.selectionState = selectionState;
    }

   public LanguageChangeAction(MutableState dialogState, MutableState flagState, MutableState selectionState, Context context) {
      this.kind = 0;
      this.dialogState = dialogState;
      this.flagState = flagState;
      this.selectionState = selectionState;
      this.context = context;
   }
}
