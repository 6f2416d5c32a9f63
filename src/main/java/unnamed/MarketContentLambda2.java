/*
 * Combines two roles in one Function2, chosen by the mode byte. Mode 0 handles a click on a market
 * banner action: it logs the event and opens the action link. Any other mode renders the market
 * page. It collects the market UI state, remembers a boolean flag and a set of callbacks bound to
 * the NavHost and its market model, and then passes all of them to AssetRow.render. The composable
 * branch creates a mode 0 instance of this class and uses it as the banner click callback.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class MarketContentLambda2 implements Function2 {
   /**
    * 0 selects the banner click handler; any other value selects the composable page body.
    */
   public final byte mode;
   public final NavHost viewModel;

   public MarketContentLambda2(NavHost viewModel, byte mode) {
      this.mode = mode;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      byte mode = this.mode;
      NavHost viewModel = this.viewModel;

      switch (mode) {
         case 0: {
            WalletHomeBanner banner = (WalletHomeBanner)p1;
            WalletHomeBannerAction action = (WalletHomeBannerAction)p2;
            // Null checks on both arguments; either one being null throws before anything is
            // logged or opened.
            banner.getClass();
            action.getClass();
            String actionUrl = action.getAction();
            String entryId = banner.getId();
            String entryName = banner.getName();
            // A null or blank action URL ends the call with no logging or navigation.
            if (actionUrl != null && !StringsKt.isBlank(actionUrl)) {
               EventTracker.logEvent(entryId, entryName, "ad_banner_button");
               NavigationAction2 onContinuation = new NavigationAction2(viewModel, (byte)0);
               LinkOpener.open(viewModel, actionUrl, "market_banner", "market_banner", onContinuation);
            }
            return Unit.INSTANCE;
         }

         default: {
            Composer composer = (Composer)p1;
            int flags = (Integer)p2;
            // Runs the body only when ComposerHelper.shouldExecute allows it. It receives bit 0 of
            // flags and whether the low two bits differ from 2. For example, flags = 2 passes 0
            // and false, while flags = 1 passes 1 and true.
            if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 3) != 2)) {
               // The collected state is read again further down for the current page value and is
               // also a key for the result callback.
               ObservedState pageState = FlowStates.collect(viewModel.getMarketModel().uiState, composer);

               // Sentinel returned for a slot that has not been remembered yet
               Object empty = SlotMarkers.EMPTY;
               // Each rememberedValue call reads the next remembered slot in order, so the
               // sequence of remember reads and writes below must be the same on every
               // composition. Reordering or skipping one would hand stored objects to the wrong
               // step.
               Object rememberObj = composer.rememberedValue();
               if (rememberObj == empty) {
                  // The flag starts as false and persists across recompositions, since it is
                  // created only while the slot still holds the empty marker.
                  rememberObj = StateFactory.mutableStateOf(Boolean.FALSE);
                  composer.updateRememberedValue(rememberObj);
               }
               MutableState resultState = (MutableState)rememberObj;

               LifecycleOwner owner = (LifecycleOwner)composer.consume(OwnerLocals.CURRENT);
               // The non-short-circuit | makes both changedInstance checks run every time, so the
               // slots they track stay aligned. The disposable callback is rebuilt when either the
               // view model or the lifecycle owner changes.
               boolean changed = composer.changedInstance(viewModel) | composer.changedInstance(owner);
               Object lambda = composer.rememberedValue();
               if (changed || lambda == empty) {
                  lambda = new OnResultCallback(owner, viewModel, (byte)18);
                  composer.updateRememberedValue(lambda);
               }
               // Registers a disposable effect keyed on the lifecycle owner, using the remembered
               // callback.
               Effects.disposable(owner, (Function1)lambda, composer);

               MarketPageUiState currentState = (MarketPageUiState)pageState.getValue();
               boolean resultValue = (Boolean)resultState.getValue();

               // Each dispatcher below is recreated only when the NavHost instance changes, so
               // otherwise the same object is passed to render and downstream equality checks can
               // skip work.
               changed = composer.changedInstance(viewModel);
               Object searchRef = composer.rememberedValue();
               if (changed || searchRef == empty) {
                  LambdaDispatcher2 dispatcher = new LambdaDispatcher2(0, viewModel, NavHost.class, "showSearch", "showSearch()V", 0, (byte)12);
                  composer.updateRememberedValue(dispatcher);
                  searchRef = dispatcher;
               }
               Function0 actionDispatcher = (Function0)searchRef;

               changed = composer.changedInstance(viewModel);
               Object scanRef = composer.rememberedValue();
               if (changed || scanRef == empty) {
                  LambdaDispatcher2 dispatcher = new LambdaDispatcher2(0, viewModel, NavHost.class, "showScan", "showScan()V", 0, (byte)13);
                  composer.updateRememberedValue(dispatcher);
                  scanRef = dispatcher;
               }
               Function0 lambdaDispatcher = (Function0)scanRef;

               changed = composer.changedInstance(viewModel);
               Object navigationObj = composer.rememberedValue();
               if (changed || navigationObj == empty) {
                  navigationObj = new NavigationAction2(viewModel, (byte)1);
                  composer.updateRememberedValue(navigationObj);
               }
               Function0 navigationContinuation = (Function0)navigationObj;

               // These two dispatchers have no change key: they are created once per slot and
               // always act on the same remembered flag state.
               Object stateObj = composer.rememberedValue();
               if (stateObj == empty) {
                  stateObj = new StateChangeDispatcher(resultState, (byte)18);
                  composer.updateRememberedValue(stateObj);
               }
               Function0 stateDispatcher = (Function0)stateObj;

               Object stateObj2 = composer.rememberedValue();
               if (stateObj2 == empty) {
                  stateObj2 = new StateChangeDispatcher(resultState, (byte)17);
                  composer.updateRememberedValue(stateObj2);
               }
               Function0 stateDispatcher2 = (Function0)stateObj2;

               // The market model is fetched again before each reference, so every reference is
               // rebuilt when the model instance itself changes, not only when the NavHost does.
               Refreshable3 vm = viewModel.getMarketModel();
               changed = composer.changedInstance(vm);
               Object refObj = composer.rememberedValue();
               if (changed || refObj == empty) {
                  refObj = new FunctionRef1(1, vm, Refreshable3.class, "applyDisplaySettings", "applyDisplaySettings(Lone/mixin/android/ui/home/web3/market/MarketDisplaySettings;)V", 0, (byte)17);
                  composer.updateRememberedValue(refObj);
               }
               Function1 ref = (Function1)refObj;

               vm = viewModel.getMarketModel();
               changed = composer.changedInstance(vm);
               Object refObj2 = composer.rememberedValue();
               if (changed || refObj2 == empty) {
                  refObj2 = new FunctionRef1(1, vm, Refreshable3.class, "selectTopTab", "selectTopTab(Lone/mixin/android/ui/home/web3/market/MarketTopTab;)V", 0, (byte)18);
                  composer.updateRememberedValue(refObj2);
               }
               Function1 ref2 = (Function1)refObj2;

               vm = viewModel.getMarketModel();
               changed = composer.changedInstance(vm);
               Object refObj3 = composer.rememberedValue();
               if (changed || refObj3 == empty) {
                  refObj3 = new FunctionRef1(1, vm, Refreshable3.class, "selectSubTab", "selectSubTab(Lone/mixin/android/ui/home/web3/market/MarketSubTab;)V", 0, (byte)19);
                  composer.updateRememberedValue(refObj3);
               }
               Function1 ref3 = (Function1)refObj3;

               vm = viewModel.getMarketModel();
               changed = composer.changedInstance(vm);
               Object refObj4 = composer.rememberedValue();
               if (changed || refObj4 == empty) {
                  refObj4 = new FunctionRef1(1, vm, Refreshable3.class, "updateSort", "updateSort(Lone/mixin/android/ui/home/web3/market/MarketSortColumn;)V", 0, (byte)14);
                  composer.updateRememberedValue(refObj4);
               }
               Function1 ref4 = (Function1)refObj4;

               vm = viewModel.getMarketModel();
               changed = composer.changedInstance(vm);
               Object refObj5 = composer.rememberedValue();
               if (changed || refObj5 == empty) {
                  // The only two-argument reference here, taking a list entry and a callback
                  // function.
                  refObj5 = new FunctionRef2(2, vm, Refreshable3.class, "toggleFavorite", "toggleFavorite(Lone/mixin/android/ui/home/web3/market/MarketListEntry;Lkotlin/jvm/functions/Function1;)V", 0, (byte)4);
                  composer.updateRememberedValue(refObj5);
               }
               Function2 ref5 = (Function2)refObj5;

               vm = viewModel.getMarketModel();
               changed = composer.changedInstance(vm);
               Object refObj6 = composer.rememberedValue();
               if (changed || refObj6 == empty) {
                  refObj6 = new FunctionRef1(1, vm, Refreshable3.class, "addRecommendations", "addRecommendations(Ljava/util/List;)V", 0, (byte)15);
                  composer.updateRememberedValue(refObj6);
               }
               Function1 ref6 = (Function1)refObj6;

               // Depends on both the NavHost and the collected state holder, so it is recreated
               // when either one changes.
               changed = composer.changedInstance(viewModel) | composer.changed(pageState);
               Object callbackObj = composer.rememberedValue();
               if (changed || callbackObj == empty) {
                  callbackObj = new OnResultCallback(viewModel, pageState, (byte)17);
                  composer.updateRememberedValue(callbackObj);
               }
               Function1 callback = (Function1)callbackObj;

               changed = composer.changedInstance(viewModel);
               Object callbackObj2 = composer.rememberedValue();
               if (changed || callbackObj2 == empty) {
                  callbackObj2 = new ItemCallback(viewModel, (byte)1);
                  composer.updateRememberedValue(callbackObj2);
               }
               Function1 callbackDispatcher = (Function1)callbackObj2;

               changed = composer.changedInstance(viewModel);
               Object continuationObj = composer.rememberedValue();
               if (changed || continuationObj == empty) {
                  // This mode 0 instance of the same class becomes the banner action handler
                  // passed to render.
                  continuationObj = new MarketContentLambda2(viewModel, (byte)0);
                  composer.updateRememberedValue(continuationObj);
               }
               Function2 continuation = (Function2)continuationObj;

               vm = viewModel.getMarketModel();
               changed = composer.changedInstance(vm);
               Object refObj7 = composer.rememberedValue();
               if (changed || refObj7 == empty) {
                  refObj7 = new FunctionRef1(1, vm, Refreshable3.class, "closeBanner", "closeBanner(Lone/mixin/android/api/response/WalletHomeBanner;)V", 0, (byte)16);
                  composer.updateRememberedValue(refObj7);
               }

               // Takes the current page state, the flag value and every remembered callback, in
               // this fixed argument order, plus the composer and a constant flags value.
               AssetRow.render(currentState, resultValue, actionDispatcher, lambdaDispatcher, navigationContinuation,
                          stateDispatcher, stateDispatcher2, ref, ref2, ref3, ref4, ref5, ref6, callback,
                          callbackDispatcher, continuation, (Function1) refObj7, composer, 1769472);
            } else {
               // When the body is skipped, the composer jumps past this group and keeps the
               // content from the previous composition.
               composer.skipToGroupEnd();
            }
            // Both branches end by returning Unit.
            break;
         }
      }

      return Unit.INSTANCE;
   }
}
