/*
 * Compose body for the mnemonic screen. The runtime invokes it with a Composer and a change mask,
 * and it draws a full-size switch between two child lambdas, chosen by whether the word list is
 * empty. The constructor only stores 28 values, with lists, states and callbacks kept by
 * reference. Every run that is not skipped builds both child lambdas from those stored values. The
 * content lambda gets every field except the word list, and the footer gets the word list plus a
 * subset of twelve fields.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import one.mixin.android.ui.landing.components.MnemonicState;

public final class MnemonicContent implements Function2 {
   /**
    * Read again on every run, so the content and footer choice follows the list's current contents
    * each time Compose invokes this body.
    */
   public final List $mnemonicList;
   public final Function2 onInputChanged;
   public final boolean $editable;
   public final MnemonicState $mnemonicState;
   public final List $inputs;
   public final String title;
   public final boolean $showHints;
   public final MutableState $countState;
   public final int wordCount;
   public final int columnCount;
   public final Function1 onWordClick;
   public final MutableState $saveToStorage$delegate;
   public final MutableState $web;
   public final Function1 $webViewFullInfo$delegate;
   public final Context $viewWebContext;
   public final CoroutineScope $viewMaxHeight;
   public final Function0 onBack;
   public final Function1 onSubmit;
   public final ActionCallbacks $webViewCurrentHeight$delegate;
   public final DismissCallback $webViewBackCallback;
   public final Function1 $viewBlocksLoading$delegate;
   public final SafeImportSource $webViewBackFlag;
   public final String errorText;
   public final Function2 onSync;
   public final TriFunction $invalidWords$delegate;
   public final MutableIntState $webViewDesiredHeight$delegate;
   public final MutableState $showInvalidSyncWords$delegate;
   public final MutableState $invalidSyncWords$delegate;

   /**
    * All fields are final, so a changed value needs a new instance; the constructor stores each
    * argument unchanged, without copying lists.
    */
   public MnemonicContent(List $mnemonicList, Function2 onInputChanged, boolean $editable, MnemonicState $mnemonicState,
         List $inputs, String title, boolean $showHints, MutableState $countState, int wordCount, int columnCount,
         Function1 onWordClick, MutableState $saveToStorage$delegate, MutableState $web,
         Function1 $webViewFullInfo$delegate, Context $viewWebContext, CoroutineScope $viewMaxHeight, Function0 onBack,
         Function1 onSubmit, ActionCallbacks $webViewCurrentHeight$delegate, DismissCallback $webViewBackCallback,
         Function1 $viewBlocksLoading$delegate, SafeImportSource $webViewBackFlag, String errorText, Function2 onSync,
         TriFunction $invalidWords$delegate, MutableIntState $webViewDesiredHeight$delegate,
         MutableState $showInvalidSyncWords$delegate, MutableState $invalidSyncWords$delegate) {
      this.$mnemonicList = $mnemonicList;
      this.onInputChanged = onInputChanged;
      this.$editable = $editable;
      this.$mnemonicState = $mnemonicState;
      this.$inputs = $inputs;
      this.title = title;
      this.$showHints = $showHints;
      this.$countState = $countState;
      this.wordCount = wordCount;
      this.columnCount = columnCount;
      this.onWordClick = onWordClick;
      this.$saveToStorage$delegate = $saveToStorage$delegate;
      this.$web = $web;
      this.$webViewFullInfo$delegate = $webViewFullInfo$delegate;
      this.$viewWebContext = $viewWebContext;
      this.$viewMaxHeight = $viewMaxHeight;
      this.onBack = onBack;
      this.onSubmit = onSubmit;
      this.$webViewCurrentHeight$delegate = $webViewCurrentHeight$delegate;
      this.$webViewBackCallback = $webViewBackCallback;
      this.$viewBlocksLoading$delegate = $viewBlocksLoading$delegate;
      this.$webViewBackFlag = $webViewBackFlag;
      this.errorText = errorText;
      this.onSync = onSync;
      this.$invalidWords$delegate = $invalidWords$delegate;
      this.$webViewDesiredHeight$delegate = $webViewDesiredHeight$delegate;
      this.$showInvalidSyncWords$delegate = $showInvalidSyncWords$delegate;
      this.$invalidSyncWords$delegate = $invalidSyncWords$delegate;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      // The boxed mask is unboxed here, so a null second argument throws NullPointerException.
      int changed = (Integer) p2;
      // The mask's lowest bit is passed on, along with whether its low two bits differ from 2; for
      // example a mask of 6 gives 0 and false, and a mask of 3 gives 1 and true.
      if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
         Modifier modifier = SizeModifiers.fillMaxSize;
         // Read once into a local so the emptiness flag and the footer use the same list
         // reference.
         List mnemonicList = this.$mnemonicList;
         // switches between the input content and the footer depending on whether words exist
         CrossfadeLayouts.switchContent(modifier, !mnemonicList.isEmpty(),
               ComposableLambdas.rememberLambda(1874853923,
                     new MnemonicContentLambda(this.onInputChanged, this.$editable, this.$mnemonicState, this.$inputs,
                           this.title, this.$showHints, this.$countState, this.wordCount, this.columnCount,
                           this.onWordClick, this.$saveToStorage$delegate, this.$web, this.$webViewFullInfo$delegate,
                           this.$viewWebContext, this.$viewMaxHeight, this.onBack, this.onSubmit,
                           this.$webViewCurrentHeight$delegate, this.$webViewBackCallback,
                           this.$viewBlocksLoading$delegate, this.$webViewBackFlag, this.errorText, this.onSync,
                           this.$invalidWords$delegate, this.$webViewDesiredHeight$delegate,
                           this.$showInvalidSyncWords$delegate, this.$invalidSyncWords$delegate),
                     composer),
               ComposableLambdas.rememberLambda(-1384567786,
                     new MnemonicFooter(mnemonicList, this.$inputs, this.$mnemonicState, this.columnCount,
                           this.wordCount, this.onWordClick, this.title, this.$webViewBackCallback,
                           this.$webViewCurrentHeight$delegate, this.$saveToStorage$delegate,
                           this.$webViewDesiredHeight$delegate, this.$web),
                     composer),
               composer, 3462, 0);
      } else {
         // When the composer decides not to run the body, the whole group is skipped and the
         // previously composed output is kept.
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
