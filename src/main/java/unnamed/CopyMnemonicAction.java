/*
 * Click handler for a mnemonic screen that either clears the entered words or copies the displayed
 * phrase, depending on the MnemonicState. In input, verify and import modes it replaces each
 * current entry with an empty string. It then hands that list, together with the counts, text and
 * callback it holds, to MnemonicComposablesKt.updateWords. In display mode it copies the words
 * joined by spaces and shows a long toast. Any other state does nothing.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.os.Build;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import one.mixin.android.extension.ToastDuration;
import one.mixin.android.ui.landing.components.MnemonicState;

public final class CopyMnemonicAction implements Function0 {
   public final MnemonicState state;
   public final List words;
   public final Context context;
   public final CoroutineScope scope;
   public final MutableState listState;
   public final Function1 onWordsUpdated;
   public final String text;
   public final int maxCount;
   public final int minCount;
   public final MutableState countState;

   public CopyMnemonicAction(
      MnemonicState state,
      List words,
      Context context,
      CoroutineScope scope,
      MutableState listState,
      Function1 onWordsUpdated,
      String text,
      int maxCount,
      int minCount,
      MutableState countState
   ) {
      this.state = state;
      this.words = words;
      this.context = context;
      this.scope = scope;
      this.listState = listState;
      this.onWordsUpdated = onWordsUpdated;
      this.text = text;
      this.maxCount = maxCount;
      this.minCount = minCount;
      this.countState = countState;
   }

   @Override
   public final Object invoke() {
      MnemonicState state = this.state;
      List words = this.words;
      if (state != MnemonicState.Input && state != MnemonicState.Verify && state != MnemonicState.Import) {
         if (state == MnemonicState.Display) {
            // A limit of -1 joins every word, so the truncation marker never appears; for example,
            // [alpha, beta, gamma] becomes "alpha beta gamma".
            String joined = CollectionsKt.joinToString(words, " ", "", "", -1, "...", null);
            ActivityNavigator.copyText(this.context, joined, this.scope);
            ToastDuration duration = ToastDuration.Long;
            Context appContext = AppContext.current;
            String message = StringResolver2.getString(AppContextProvider.get(), 2132018807);
            // From API 30 the toast goes through BuilderFinisher.showToast. Earlier releases build
            // a plain Toast and center its message view (gravity 17 is Gravity.CENTER).
            if (Build.VERSION.SDK_INT >= 30) {
               BuilderFinisher.showToast(duration, AppContextProvider.get(), message);
            } else {
               Toast toast = Toast.makeText(AppContextProvider.get(), message, duration.getValue());
               TextView messageView = (TextView)BuilderFinisher.findToastView(toast, android.R.id.message);
               messageView.setGravity(17);
               toast.show();
            }
         }
      } else {
         MutableState listState = this.listState;
         List current = (List)listState.getValue();
         // one empty entry per current word
         ArrayList cleared = new ArrayList(IterableUtils.sizeOrDefault(current, 10));

         // The size is kept while the values are dropped, so a 12-word list becomes 12 empty
         // strings.
         for (Object word : current) {
            cleared.add("");
         }

         // The original words list is passed alongside the cleared copy; this method modifies
         // neither list itself.
         MnemonicComposablesKt.updateWords(
            listState, state, this.onWordsUpdated, this.text, words, this.maxCount, this.minCount, this.countState, cleared
         );
      }

      return Unit.INSTANCE;
   }
}
