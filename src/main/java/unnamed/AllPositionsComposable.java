/*
 * Renders the all-positions screen through two cooperating Compose lambdas chosen by the variant
 * byte. Variant 0, built by the constructor that takes the ComposeView first, wraps its content in
 * ThemeDefaults.Theme, with night mode read from the view's context. That content is a variant-1
 * instance over the same type, host and view. Variant 1 reads the host's current uiState and
 * caches two HostAction objects, one ViewAction and three HostCallback objects in the composer's
 * remembered slots. It then hands them with positionsType to AllPositionsScreen.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import android.content.Context;

import androidx.compose.ui.platform.ComposeView;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.ui.home.web3.trade.perps.AllPositionsType;

public final class AllPositionsComposable implements Function2 {
   /**
    * Set only by the constructors: 0 for the themed wrapper, 1 for the screen body; any other
    * value would also take the body branch.
    */
   public final byte variant;
   public final ComposeView composeView;
   public final AllPositionsType positionsType;
   public final AllPositionsHost state;

   /**
    * Builds the screen-body variant; the argument order is what tells it apart from the wrapper
    * constructor below.
    */
   public AllPositionsComposable(AllPositionsType positionsType, AllPositionsHost state, ComposeView composeView) {
      this.variant = 1;
      this.positionsType = positionsType;
      this.state = state;
      this.composeView = composeView;
   }

   public AllPositionsComposable(ComposeView composeView, AllPositionsType positionsType, AllPositionsHost state) {
      this.variant = 0;
      this.composeView = composeView;
      this.positionsType = positionsType;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte variant = this.variant;
      ComposeView composeView = this.composeView;
      AllPositionsHost state = this.state;
      switch (variant) {
         case 0: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // The low two bits of changed, passed to ComposerHelper.shouldExecute, decide whether
            // the body runs or the group is skipped and its previous output kept.
            if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
               Context context = composeView.getContext();
               // The content passed to the theme is a variant-1 instance over the same
               // positionsType, host and view, registered through ComposableLambdas.remember under
               // a fixed key.
               ThemeDefaults.Theme(
                  ActivityUtils.isNightMode(context),
                  ComposableLambdas.remember(-961444509, new AllPositionsComposable(this.positionsType, state, composeView), composer),
                  composer,
                  48,
                  0
               );
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
               // The current uiState value is read on each run of this body and passed straight to
               // the screen.
               PositionsUiState uiState = (PositionsUiState)state.uiState.getValue();
               // Each rememberedValue call reads the next slot in order, so the six remember
               // blocks below must keep their order on every run. Swapping them would hand a
               // cached object of another type to the cast that follows. A slot is rebuilt when
               // its key instance changed or it is still EMPTY.
               boolean firstChanged = composer.changedInstance(state);
               Object rememberedFirst = composer.rememberedValue();
               EmptyMarker empty = ComposerCompanion.EMPTY;
               if (firstChanged || rememberedFirst == empty) {
                  rememberedFirst = new HostAction(state, (byte)0);
                  composer.updateRememberedValue(rememberedFirst);
               }
               Function0 firstAction = (Function0)rememberedFirst;
               boolean viewChanged = composer.changedInstance(composeView);
               Object rememberedView = composer.rememberedValue();
               if (viewChanged || rememberedView == empty) {
                  rememberedView = new ViewAction(composeView, (byte)0);
                  composer.updateRememberedValue(rememberedView);
               }
               Function0 viewAction = (Function0)rememberedView;
               // The host is checked again for each slot because every changedInstance call
               // records its key in order; the two HostAction objects differ only in their byte, 0
               // or 1.
               boolean secondChanged = composer.changedInstance(state);
               Object rememberedSecond = composer.rememberedValue();
               if (secondChanged || rememberedSecond == empty) {
                  rememberedSecond = new HostAction(state, (byte)1);
                  composer.updateRememberedValue(rememberedSecond);
               }
               Function0 secondAction = (Function0)rememberedSecond;
               boolean firstCallbackChanged = composer.changedInstance(state);
               Object rememberedFirstCallback = composer.rememberedValue();
               if (firstCallbackChanged || rememberedFirstCallback == empty) {
                  rememberedFirstCallback = new HostCallback(state, (byte)0);
                  composer.updateRememberedValue(rememberedFirstCallback);
               }
               Function1 firstCallback = (Function1)rememberedFirstCallback;
               boolean secondCallbackChanged = composer.changedInstance(state);
               Object rememberedSecondCallback = composer.rememberedValue();
               if (secondCallbackChanged || rememberedSecondCallback == empty) {
                  rememberedSecondCallback = new HostCallback(state, (byte)1);
                  composer.updateRememberedValue(rememberedSecondCallback);
               }
               Function1 secondCallback = (Function1)rememberedSecondCallback;
               boolean thirdCallbackChanged = composer.changedInstance(state);
               Object rememberedThirdCallback = composer.rememberedValue();
               if (thirdCallbackChanged || rememberedThirdCallback == empty) {
                  rememberedThirdCallback = new HostCallback(state, (byte)2);
                  composer.updateRememberedValue(rememberedThirdCallback);
               }
               Function1 thirdCallback = (Function1)rememberedThirdCallback;
               ConcurrentHashMap cache = PositionsUiState.CACHE;
               AllPositionsScreenKt.AllPositionsScreen(
                  this.positionsType, uiState, firstAction, viewAction, secondAction, firstCallback, secondCallback, thirdCallback, composer, 64
               );
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
      }
   }
}
