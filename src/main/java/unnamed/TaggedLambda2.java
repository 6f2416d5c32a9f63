/*
 * Packs twenty-nine unrelated two-argument callbacks into one Function2 class: a byte tag chosen
 * at construction picks which branch of invoke runs, and a single target object, cast to a
 * different type in each branch, supplies the state that branch works on. Most branches are
 * composable bodies: they take a Composer and an int of flag bits, either skip the group or read
 * state from the target, remember callback objects keyed on the target instance, and hand them to
 * a screen-level composable. The other branches animate a bottom sheet's peek height, push load
 * states into holders, open links, compute selection ranges and notify subscriber channels under a
 * lock. Nothing is shared between instances; each call reads only its own tag, its target and the
 * two arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import android.animation.ValueAnimator;
import android.app.Application;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.future.FutureKt;

import one.mixin.android.ui.landing.MnemonicPhraseFragment;
import one.mixin.android.ui.landing.SettingsFragment;
import one.mixin.android.ui.landing.components.MnemonicState;
import one.mixin.android.ui.media.pager.MediaPager;
import one.mixin.android.ui.media.pager.MediaPagerActivity;
import one.mixin.android.ui.wallet.FetchWalletFragment;
import one.mixin.android.ui.wallet.ImportWalletFragment;
import one.mixin.android.ui.wallet.SecurityStateProducer;
import one.mixin.android.ui.wallet.WalletSecurityActivity;
import one.mixin.android.ui.wallet.WalletSecurityFragment;
import one.mixin.android.ui.wallet.components.FetchWalletState;
import one.mixin.android.vo.MembershipInfo;

/**
 * Each instance behaves as exactly one callback, fixed by kind for its whole life; invoke never
 * changes either field, so the same instance may be called repeatedly and always runs the same
 * branch against the same target.
 */
public final class TaggedLambda2 implements Function2 {
    /**
     * Branch selector for invoke: values 0 through 28 pick a numbered case, and any other byte
     * value, including negative ones, falls into the default branch.
     */
    public final byte kind;
    /**
     * Object the selected branch works on; each branch casts it to its own expected type, so
     * pairing a kind with a target of the wrong type fails with a ClassCastException on the first
     * call, not at construction.
     */
    public final Object target;

    /**
     * Stores the tag and the target with no checks, so a null target is accepted here and only
     * fails later inside a branch that dereferences it.
     */
    public TaggedLambda2(byte b, Object obj) {
        this.kind = b;
        this.target = obj;
    }

    /**
     * Stores the same two fields as the other constructor; the int argument is not kept, so
     * instances built either way behave identically for equal tag and target.
     */
    public TaggedLambda2(Object obj, int i, byte b) {
        this.kind = b;
        this.target = obj;
    }

    /**
     * Dispatches on kind; both arguments are untyped and each branch casts them to what it
     * expects, for example a Composer plus a Number of flag bits for composable branches, or a
     * View plus an Item for the media branch. Most branches return Unit.INSTANCE, while a few
     * return whatever the forwarded call produces.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Read once so the switch works on a local copy of the tag.
        byte b = this.kind;
        // Stays 0 for the whole call; it is passed as a constructor argument in the subscriber
        // branch and folded into two skip conditions.
        int i2 = 0;
        switch (b) {
            // Composable body for the fetch screen: shows an error section in the error state and
            // a placeholder otherwise.
            case 0:
                FetchWalletFragment fetchWalletFragment = (FetchWalletFragment) this.target;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                FetchWalletFragment.Companion companion = FetchWalletFragment.Companion;
                // Combining the two masks equals intValue & 3, the low two flag bits. For intValue
                // 2 this gives 2, so shouldExecute receives 0 and false; for intValue 3 it
                // receives 1 and true.
                int i4 = (intValue & 1) | (intValue & 3);
                // When shouldExecute returns false the else branch skips to the group end, so
                // neither flow is collected and nothing is emitted on that pass.
                if (ComposerHelper.shouldExecute(composer, i4 & 1, (i4 & 3) != 2)) {
                    // Both view-model flows are collected through cdp.c on every executing pass,
                    // before the branch choice, so the error message is read even in states that
                    // do not show it.
                    n3i stateValue = cdp.c(fetchWalletFragment.getViewModel().state, composer);
                    n3i collect = cdp.c(fetchWalletFragment.getViewModel().errorMessage, composer);
                    FetchWalletState fetchWalletState = (FetchWalletState) stateValue.getValue();
                    // Only FETCH_ERROR gets its own content; every other enum value, present or
                    // future, goes to the placeholder branch.
                    switch (fetchWalletState) {
                        case FETCH_ERROR:
                            // Each branch opens a replace group with its own key and closes it
                            // before leaving, so the Composer can tell the error content from the
                            // placeholder when the state switches between them.
                            composer.startReplaceGroup(2083663734);
                            String str = (String) collect.getValue();
                            boolean changed = composer.changedInstance(fetchWalletFragment);
                            Object rememberedValue = composer.rememberedValue();
                            // The FetchErrorAction is rebuilt only when the fragment instance
                            // differs from the one remembered last time or nothing has been stored
                            // yet; otherwise the same object is reused, so ClickableSection
                            // receives an identical callback across passes.
                            if (changed || rememberedValue == on3.a) {
                                rememberedValue = new FetchErrorAction(fetchWalletFragment);
                                composer.updateRememberedValue(rememberedValue);
                            }
                            // The message may be whatever the flow currently holds, including
                            // null, since it is cast without a check.
                            ComposeUtils2.ClickableSection(str, (Function0) rememberedValue, composer, 0);
                            composer.endReplaceGroup();
                            break;
                        default:
                            // Placeholder branch, taken for any state other than FETCH_ERROR.
                            composer.startReplaceGroup(2083869047);
                            ComposeUtils2.PlaceholderSpacer(0, composer);
                            composer.endReplaceGroup();
                            break;
                    }
                } else {
                    // Skipping keeps whatever this group composed last time.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                // Forwards the target and both arguments to FutureKt.e, with the second argument
                // cast to Throwable, and returns its result instead of Unit.
                return FutureKt.e((CompletableDeferred) this.target, obj, (Throwable) obj2);
            case 2:
                // Same forwarding as the previous branch but with a Job target and FutureKt.c.
                return FutureKt.c((Job) this.target, obj, (Throwable) obj2);
            case 3:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (ComposerHelper.shouldExecute(composer2, intValue2 & 1, (intValue2 & 3) != 2 ? true : i2 != 0)) {
                    throw null;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            // Grows the bottom sheet by obj pixels over obj2 milliseconds, but only when the sheet
            // is collapsed or expanded; the call returns Unit without effect when behavior is null
            // or the sheet is in any other state.
            case 4:
                BottomSheetHolder bottomSheetHolder = (AnimatedBottomSheet) this.target;
                int intValue3 = ((Number) obj).intValue();
                long longValue = ((Number) obj2).longValue();
                BottomSheetBehavior bottomSheetBehavior = bottomSheetHolder.behavior;
                if (bottomSheetBehavior != null) {
                    int sheetState = bottomSheetBehavior.getState();
                    if (sheetState == 4) {
                        // Collapsed: animate from the current offset to the grown one.
                        int[] iArr = new int[2];
                        // Worked example: peek height 200 and obj 50 give an animation from 200 to
                        // 250 lasting obj2 ms, so a delta of 0 produces an animation between equal
                        // values and a negative delta shrinks the sheet.
                        int offset = bottomSheetBehavior.getPeekHeight();
                        iArr[0] = offset;
                        iArr[1] = intValue3 + offset;
                        ValueAnimator ofInt = ValueAnimator.ofInt(iArr);
                        // The interpolator and the update dispatcher are tagged helpers, bound to
                        // this holder so each animated value reaches the same sheet.
                        ofInt.setInterpolator(new SheetInterpolator((byte) 1));
                        ofInt.setDuration(longValue);
                        ofInt.addUpdateListener(new AnimatorUpdateDispatcher((byte) 12, bottomSheetHolder));
                        ofInt.start();
                    } else if (sheetState == 3) {
                        // Expanded: apply the new offset at once.
                        int expandedOffset = bottomSheetBehavior.getPeekHeight();
                        // Behavior is read from the holder a second time and checked again, so the
                        // direct update is skipped if that field has become null since the first
                        // read.
                        BottomSheetBehavior bottomSheetBehavior5 = bottomSheetHolder.behavior;
                        if (bottomSheetBehavior5 != null) {
                            bottomSheetBehavior5.setPeekHeight(intValue3 + expandedOffset);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 5:
                // Offers one new state to two holders: obj is checked with jha.PREPEND and obj2
                // with jha.APPEND, and each holder is updated independently of the other.
                g8l state = (g8l) this.target;
                p88 loadStates = (p88) obj;
                p88 sourceLoadStates = (p88) obj2;
                // The stored value a is overwritten before tryEmit, so anything reading a after
                // the emission sees the state that was emitted; when r6o.k returns false the
                // holder keeps its old value and nothing is emitted.
                if (r6o.k(state, loadStates.a, jha.PREPEND)) {
                    loadStates.a = state;
                    loadStates.b.tryEmit(state);
                }
                if (r6o.k(state, sourceLoadStates.a, jha.APPEND)) {
                    sourceLoadStates.a = state;
                    sourceLoadStates.b.tryEmit(state);
                }
                return Unit.INSTANCE;
            // Composable body for the wallet security screen, wiring four remembered values to
            // walletSecurityPage.
            case 6:
                WalletSecurityFragment walletSecurityFragment = (WalletSecurityFragment) this.target;
                Composer composer3 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                rhp obj3 = on3.a;
                int i6 = (intValue4 & 1) | (intValue4 & 3);
                // Same low-two-bit test as the other composable branches; when it fails the whole
                // page is skipped.
                if (ComposerHelper.shouldExecute(composer3, i6 & 1, (i6 & 3) != 2)) {
                    boolean changed2 = composer3.changedInstance(walletSecurityFragment);
                    Object rememberedValue2 = composer3.rememberedValue();
                    // Each of the four remembered objects is fetched and stored in call order; the
                    // Composer hands back remembered slots in sequence, so inserting or reordering
                    // these blocks would pair each check with the wrong slot.
                    if (changed2 || rememberedValue2 == obj3) {
                        rememberedValue2 = new SecurityStateProducer(walletSecurityFragment, null);
                        composer3.updateRememberedValue(rememberedValue2);
                    }
                    // The remembered SecurityStateProducer is passed to adp.f together with the
                    // Composer, and the value of the result is read into the page's last string
                    // argument on every pass.
                    n3i producedState = adp.f(composer3, "", (Function2) rememberedValue2);
                    // Mode and label are read from the fragment directly on each pass rather than
                    // remembered, so changes to either show up at the next recomposition.
                    WalletSecurityActivity.Mode mode = walletSecurityFragment.mode;
                    boolean changed3 = composer3.changedInstance(walletSecurityFragment);
                    Object rememberedValue3 = composer3.rememberedValue();
                    if (changed3 || rememberedValue3 == obj3) {
                        rememberedValue3 = new WalletScanLambda(walletSecurityFragment, (byte) 0);
                        composer3.updateRememberedValue(rememberedValue3);
                    }
                    Function0 function0 = (Function0) rememberedValue3;
                    boolean changed4 = composer3.changedInstance(walletSecurityFragment);
                    Object rememberedValue4 = composer3.rememberedValue();
                    if (changed4 || rememberedValue4 == obj3) {
                        rememberedValue4 = new ComposeLambda2((byte) 10, walletSecurityFragment);
                        composer3.updateRememberedValue(rememberedValue4);
                    }
                    TriFunction triFunction = (TriFunction) rememberedValue4;
                    boolean changed5 = composer3.changedInstance(walletSecurityFragment);
                    Object rememberedValue5 = composer3.rememberedValue();
                    if (changed5 || rememberedValue5 == obj3) {
                        rememberedValue5 = new WalletScanLambda(walletSecurityFragment, (byte) 1);
                        composer3.updateRememberedValue(rememberedValue5);
                    }
                    // The two nulls and the trailing 0 and 96 are passed unchanged; the callbacks
                    // are the two WalletScanLambda tags 0 and 1 and the ComposeLambda2 tag 10, all
                    // bound to the fragment.
                    WalletSecurityComposables.walletSecurityPage(mode, function0, triFunction, (Function0) rememberedValue5, (String) walletSecurityFragment.label.getValue(), null, null, (String) producedState.getValue(), composer3, 0, 96);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                // Composable body for wallet import, choosing among loading, error dialog, success
                // effect and a fallback loader by the view model's current state.
                ImportWalletFragment importWalletFragment = (ImportWalletFragment) this.target;
                Composer composer4 = (Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                ImportWalletFragment.Companion companion2 = ImportWalletFragment.Companion;
                rhp obj4 = on3.a;
                int i8 = (intValue5 & 1) | (intValue5 & 3);
                if (ComposerHelper.shouldExecute(composer4, i8 & 1, (i8 & 3) != 2)) {
                    // All five flows are collected on every executing pass, before the state
                    // switch, so they keep the same call order whatever the state is.
                    n3i stateValue2 = cdp.c(importWalletFragment.getViewModel().state, composer4);
                    n3i errorCodeState = cdp.c(importWalletFragment.getViewModel().errorCode, composer4);
                    n3i errorMessageState = cdp.c(importWalletFragment.getViewModel().errorMessage, composer4);
                    n3i partialSuccessState = cdp.c(importWalletFragment.getViewModel().partialSuccess, composer4);
                    n3i importResultState = cdp.c(importWalletFragment.getViewModel().importResult, composer4);
                    FetchWalletState fetchWalletState2 = (FetchWalletState) stateValue2.getValue();
                    switch (fetchWalletState2) {
                        // While importing, a loader is shown with ImportActions tag 3 as its
                        // callback.
                        case IMPORTING:
                            composer4.startReplaceGroup(365514185);
                            boolean changed6 = composer4.changedInstance(importWalletFragment);
                            Object rememberedValue6 = composer4.rememberedValue();
                            if (changed6 || rememberedValue6 == obj4) {
                                rememberedValue6 = new ImportActions(importWalletFragment, (byte) 3);
                                composer4.updateRememberedValue(rememberedValue6);
                            }
                            ComposeUtils2.LoadingIndicator((Function0) rememberedValue6, composer4, 0);
                            composer4.endReplaceGroup();
                            break;
                        // The log line runs on every pass that composes this branch, so one error
                        // state can be logged more than once; it records the partial-success flag
                        // and the error code, both of which may be null.
                        case IMPORT_ERROR:
                            composer4.startReplaceGroup(365713329);
                            k4j.a.i("LoginFlow wallet_import_result success=false partial_success=" + ((Boolean) partialSuccessState.getValue()) + " code=" + ((Integer) errorCodeState.getValue()));
                            Boolean bool = (Boolean) partialSuccessState.getValue();
                            Integer num = (Integer) errorCodeState.getValue();
                            String str2 = (String) errorMessageState.getValue();
                            boolean changed7 = composer4.changedInstance(importWalletFragment);
                            Object rememberedValue7 = composer4.rememberedValue();
                            if (changed7 || rememberedValue7 == obj4) {
                                rememberedValue7 = new ImportActions(importWalletFragment, (byte) 4);
                                composer4.updateRememberedValue(rememberedValue7);
                            }
                            Function0 function02 = (Function0) rememberedValue7;
                            boolean changed8 = composer4.changedInstance(importWalletFragment);
                            Object rememberedValue8 = composer4.rememberedValue();
                            if (changed8 || rememberedValue8 == obj4) {
                                rememberedValue8 = new ImportActions(importWalletFragment, (byte) 5);
                                composer4.updateRememberedValue(rememberedValue8);
                            }
                            // The dialog gets the raw partial-success flag, code and message plus
                            // two distinct callbacks, ImportActions tags 4 and 5, each remembered
                            // separately against the fragment.
                            ComposeUtils2.ConfirmDialog(bool, num, str2, function02, (Function0) rememberedValue8, composer4, 0);
                            composer4.endReplaceGroup();
                            break;
                        // On success the effect object captures the result state as well as the
                        // fragment.
                        case IMPORT_SUCCESS:
                            composer4.startReplaceGroup(366517097);
                            ImportResult importResult = (ImportResult) importResultState.getValue();
                            // Uses a non-short-circuit or so both change checks always run; the
                            // effect is rebuilt when either the result state object or the
                            // fragment instance differs from the last pass.
                            boolean changed9 = composer4.changed(importResultState) | composer4.changedInstance(importWalletFragment);
                            Object rememberedValue9 = composer4.rememberedValue();
                            if (changed9 || rememberedValue9 == obj4) {
                                rememberedValue9 = new ImportSuccessEffect(importWalletFragment, importResultState, null);
                                composer4.updateRememberedValue(rememberedValue9);
                            }
                            // dv5.d receives the current result value along with the remembered
                            // effect.
                            dv5.d(composer4, importResult, (Function2) rememberedValue9);
                            composer4.endReplaceGroup();
                            break;
                        // Any other state, including the idle ones, shows the loader again but
                        // with ImportActions tag 6, a different callback from the importing
                        // branch.
                        default:
                            composer4.startReplaceGroup(367163881);
                            boolean changed10 = composer4.changedInstance(importWalletFragment);
                            Object rememberedValue10 = composer4.rememberedValue();
                            if (changed10 || rememberedValue10 == obj4) {
                                rememberedValue10 = new ImportActions(importWalletFragment, (byte) 6);
                                composer4.updateRememberedValue(rememberedValue10);
                            }
                            ComposeUtils2.LoadingIndicator((Function0) rememberedValue10, composer4, 0);
                            composer4.endReplaceGroup();
                            break;
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Renders the slot's content with the Composer; the flags argument obj2 is not read
            // here and hno.f(1) is passed instead.
            case 8:
                ContentSlot slot = (ContentSlot) this.target;
                Composer composer5 = (Composer) obj;
                slot.render(hno.f(1), composer5);
                return Unit.INSTANCE;
            // Same delegation as the previous branch, rendering the amount sheet's content.
            case 9:
                InputAmountSheet inputAmountSheet = (InputAmountSheet) this.target;
                Composer composer6 = (Composer) obj;
                inputAmountSheet.renderContent(hno.f(1), composer6);
                return Unit.INSTANCE;
            // Opens the URL given as obj2 using values read from the host, then calls i1 on the
            // host; obj is not read.
            case 10:
                ProgressHost progressHost = (ProgressHost) this.target;
                String str3 = (String) obj2;
                // The conversation id comes from the host's arguments, and the trailing 112 is
                // passed unchanged with the two nulls.
                LinkHandler.openUrl(str3, progressHost.U0(), progressHost.getArgs().conversationId, progressHost.N(), t4p.c(progressHost.z()), null, null, 112);
                // Runs only after openUrl returns, so if openUrl throws, the host's follow-up call
                // is not made.
                progressHost.i1();
                return Unit.INSTANCE;
            // Ignores both arguments and returns the target itself as an Application.
            case 11:
                return (Application) this.target;
            // Composable body for mnemonic input, always in MnemonicState.Input with the
            // fragment's current word list.
            case 12:
                MnemonicPhraseFragment mnemonicFragment = (MnemonicPhraseFragment) this.target;
                Composer composer7 = (Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                MnemonicPhraseFragment.Companion companion3 = MnemonicPhraseFragment.Companion;
                rhp obj5 = on3.a;
                int i11 = (intValue6 & 1) | (intValue6 & 3);
                if (ComposerHelper.shouldExecute(composer7, i11 & 1, (i11 & 3) != 2)) {
                    MnemonicState mnemonicState2 = MnemonicState.Input;
                    List list2 = (List) mnemonicFragment.mnemonicList.getValue();
                    // The pair is rebuilt from the view model on every executing pass rather than
                    // remembered, so it always reflects the latest primary and secondary values.
                    Pair pair = TuplesKt.to(mnemonicFragment.getViewModel().primaryValue(), mnemonicFragment.getViewModel().secondaryValue());
                    boolean changed11 = composer7.changedInstance(mnemonicFragment);
                    Object rememberedValue11 = composer7.rememberedValue();
                    if (changed11 || rememberedValue11 == obj5) {
                        rememberedValue11 = new MnemonicSubmitAction(mnemonicFragment);
                        composer7.updateRememberedValue(rememberedValue11);
                    }
                    Function1 function1 = (Function1) rememberedValue11;
                    boolean changed12 = composer7.changedInstance(mnemonicFragment);
                    Object rememberedValue12 = composer7.rememberedValue();
                    if (changed12 || rememberedValue12 == obj5) {
                        rememberedValue12 = new MnemonicWordAction(mnemonicFragment, (byte) 0);
                        composer7.updateRememberedValue(rememberedValue12);
                    }
                    Function1 function12 = (Function1) rememberedValue12;
                    boolean changed13 = composer7.changedInstance(mnemonicFragment);
                    Object rememberedValue13 = composer7.rememberedValue();
                    if (changed13 || rememberedValue13 == obj5) {
                        rememberedValue13 = new MnemonicWordAction(mnemonicFragment, (byte) 1);
                        composer7.updateRememberedValue(rememberedValue13);
                    }
                    Function1 function13 = (Function1) rememberedValue13;
                    boolean changed14 = composer7.changedInstance(mnemonicFragment);
                    Object rememberedValue14 = composer7.rememberedValue();
                    if (changed14 || rememberedValue14 == obj5) {
                        rememberedValue14 = new MnemonicCloseAction(mnemonicFragment, (byte) 0);
                        composer7.updateRememberedValue(rememberedValue14);
                    }
                    // Passes the two MnemonicWordAction callbacks, tags 0 and 1, as the third and
                    // fourth arguments, the close action as the ninth, and the submit action after
                    // the pair and the literal true; the trailing 6, 6 and 12528 are passed
                    // through unchanged.
                    MnemonicComposablesKt.mnemonicInput(mnemonicState2, list2, function12, function13, null, null, null, null, (Function0) rememberedValue14, pair, true, function1, null, null, composer7, 6, 6, 12528);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Forwards only the first argument to the target's invoke and returns its result; obj2
            // is ignored.
            case 13:
                return ((SwitchFunction1) this.target).invoke((a0a) obj);
            // Renders the screen's content with the Composer, ignoring the flags in obj2.
            case 14:
                DismissableScreen dismissableScreen = (DismissableScreen) this.target;
                Composer composer8 = (Composer) obj;
                dismissableScreen.renderContent(hno.f(1), composer8);
                return Unit.INSTANCE;
            // Moves the handle by field a of obj2; obj is not read, so the first argument may be
            // anything.
            case 15:
                TrackHandle trackHandle = (TrackHandle) this.target;
                trackHandle.dragBy(((p7d) obj2).a);
                return Unit.INSTANCE;
            // Composable body for an error line: builds one layout node holding a text whose
            // string resource depends on the error type.
            case 16:
                ErrorHolder errorHolder = (ErrorHolder) this.target;
                Composer composer9 = (Composer) obj;
                int intValue7 = ((Number) obj2).intValue();
                // Tests the incoming flags directly rather than first combining the masks; the
                // result is the same low-two-bit check.
                if (ComposerHelper.shouldExecute(composer9, intValue7 & 1, (intValue7 & 3) != 2)) {
                    vac modifier = oso.q(wrh.s(sac.b, 3), 20.0f);
                    jbb measurePolicy = k42.c(ina.i, false);
                    // The compound key hash, the current composition-local map and the
                    // materialized modifier are all captured before the node is started, so they
                    // describe this call site rather than the child.
                    int hashCode = Long.hashCode(composer9.getCompoundKeyHash());
                    nie localMap = composer9.getCurrentCompositionLocalMap();
                    vac materialized = wuo.g(composer9, modifier);
                    v39 nodeFactory = fy9.d2;
                    // startReusableNode is paired with the endNode after the text, so the text
                    // becomes a child of this node.
                    composer9.startReusableNode();
                    // While inserting, a new node is created from the factory; on later passes the
                    // existing node is reused instead.
                    if (composer9.getInserting()) {
                        composer9.createNode(nodeFactory);
                    } else {
                        composer9.useNode();
                    }
                    // The measure policy, local map, key hash and modifier are applied to the node
                    // after creation or reuse, so every pass hands the current values to the node.
                    j9o.e(composer9, measurePolicy, q8o.x);
                    j9o.e(composer9, localMap, q8o.w);
                    j9o.e(composer9, hashCode, q8o.y);
                    j9o.d(composer9);
                    j9o.e(composer9, materialized, q8o.v);
                    int groupKey;
                    int stringRes;
                    // Any IOException, including subclasses, selects the first group key and
                    // string resource; any other error, including null, selects the second, so
                    // each message is composed in its own group.
                    if (errorHolder.error instanceof IOException) {
                        groupKey = -1468747200;
                        stringRes = 2132017771;
                    } else {
                        groupKey = -1468640250;
                        stringRes = 2132018311;
                    }
                    // The text colour is read from the consumed composition local at each pass,
                    // and the literal 12 goes through kph.f before being passed on.
                    g0j.b(je4.n(composer9, groupKey, stringRes, composer9, false), null, ((ie0) composer9.consume(u2j.a)).c, kph.f(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer9, 3072, 0, 131058);
                    // Closes the node opened above; skipping this call would leave the Composer
                    // inside the node.
                    composer9.endNode();
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Renders the header row for the target state; the flags argument is not read.
            case 17:
                HeaderState state2 = (HeaderState) this.target;
                Composer composer10 = (Composer) obj;
                AssetRow.render(state2, composer10, hno.f(1));
                return Unit.INSTANCE;
            // Composable body for market search, wiring the view model's ui state and results to
            // marketSearchPage with six remembered callbacks.
            case 18:
                ChatViewModel2 chatViewModel = (ChatViewModel2) this.target;
                Composer composer11 = (Composer) obj;
                int intValue8 = ((Number) obj2).intValue();
                rhp obj6 = on3.a;
                int i12 = (intValue8 & 1) | (intValue8 & 3);
                // Because i2 is 0, the ternary reduces to (i12 & 3) != 2, matching the other
                // branches.
                if (ComposerHelper.shouldExecute(composer11, i12 & 1, (i12 & 3) != 2 ? true : i2 != 0)) {
                    // ui state and results are collected through lsa.d, not the cdp.c used in the
                    // other branches, and their values are read right away for this pass.
                    n3i uiStateValue = lsa.d(chatViewModel.getViewModel().uiState, composer11);
                    n3i resultsValue = lsa.d(chatViewModel.getViewModel().results, composer11);
                    MarketSearchUiState marketSearchUiState2 = (MarketSearchUiState) uiStateValue.getValue();
                    List list3 = (List) resultsValue.getValue();
                    BalanceRepository viewModel = chatViewModel.getViewModel();
                    // Callbacks bound to the view model, updateQuery and selectTab, are keyed on
                    // the view-model instance, while those bound to the chat model itself are
                    // keyed on chatViewModel, so replacing only the view model rebuilds only the
                    // first group.
                    boolean changed15 = composer11.changedInstance(viewModel);
                    Object rememberedValue15 = composer11.rememberedValue();
                    if (changed15 || rememberedValue15 == obj6) {
                        rememberedValue15 = new FunctionReferenceAdapter(1, viewModel, BalanceRepository.class, "updateQuery", "updateQuery(Ljava/lang/String;)V", 0, (byte) 21);
                        composer11.updateRememberedValue(rememberedValue15);
                    }
                    Function1 function14 = (Function1) rememberedValue15;
                    // closeSearch is bound through LambdaDispatcher2 rather than
                    // FunctionReferenceAdapter; each adapter also carries its own tag, 14 here and
                    // 21 to 25 for the others.
                    boolean changed16 = composer11.changedInstance(chatViewModel);
                    Object rememberedValue16 = composer11.rememberedValue();
                    if (changed16 || rememberedValue16 == obj6) {
                        rememberedValue16 = new LambdaDispatcher2(0, chatViewModel, ChatViewModel2.class, "closeSearch", "closeSearch()V", 0, (byte) 14);
                        composer11.updateRememberedValue(rememberedValue16);
                    }
                    Function0 function03 = (Function0) rememberedValue16;
                    BalanceRepository viewModel2 = chatViewModel.getViewModel();
                    boolean changed17 = composer11.changedInstance(viewModel2);
                    Object rememberedValue17 = composer11.rememberedValue();
                    if (changed17 || rememberedValue17 == obj6) {
                        rememberedValue17 = new FunctionReferenceAdapter(1, viewModel2, BalanceRepository.class, "selectTab", "selectTab(Lone/mixin/android/ui/home/web3/market/MarketSearchTab;)V", 0, (byte) 22);
                        composer11.updateRememberedValue(rememberedValue17);
                    }
                    Function1 function15 = (Function1) rememberedValue17;
                    boolean changed18 = composer11.changedInstance(chatViewModel);
                    Object rememberedValue18 = composer11.rememberedValue();
                    if (changed18 || rememberedValue18 == obj6) {
                        rememberedValue18 = new ThunkDispatcher((byte) 6, chatViewModel);
                        composer11.updateRememberedValue(rememberedValue18);
                    }
                    Function0 function04 = (Function0) rememberedValue18;
                    boolean changed19 = composer11.changedInstance(chatViewModel);
                    Object rememberedValue19 = composer11.rememberedValue();
                    if (changed19 || rememberedValue19 == obj6) {
                        rememberedValue19 = new FunctionReferenceAdapter(1, chatViewModel, ChatViewModel2.class, "openRecentSearch", "openRecentSearch(Lone/mixin/android/vo/RecentSearch;)V", 0, (byte) 23);
                        composer11.updateRememberedValue(rememberedValue19);
                    }
                    Function1 function16 = (Function1) rememberedValue19;
                    boolean changed20 = composer11.changedInstance(chatViewModel);
                    Object rememberedValue20 = composer11.rememberedValue();
                    if (changed20 || rememberedValue20 == obj6) {
                        rememberedValue20 = new FunctionReferenceAdapter(1, chatViewModel, ChatViewModel2.class, "openSpotMarket", "openSpotMarket(Lone/mixin/android/vo/market/MarketItem;)V", 0, (byte) 24);
                        composer11.updateRememberedValue(rememberedValue20);
                    }
                    Function1 function17 = (Function1) rememberedValue20;
                    boolean changed21 = composer11.changedInstance(chatViewModel);
                    Object rememberedValue21 = composer11.rememberedValue();
                    if (changed21 || rememberedValue21 == obj6) {
                        rememberedValue21 = new FunctionReferenceAdapter(1, chatViewModel, ChatViewModel2.class, "openPerpetualMarket", "openPerpetualMarket(Lone/mixin/android/api/response/perps/PerpsMarket;)V", 0, (byte) 25);
                        composer11.updateRememberedValue(rememberedValue21);
                    }
                    // Argument order must match the page's parameters: query update, close, tab
                    // select, the ThunkDispatcher tag 6, then recent-search, spot-market and
                    // perpetual-market openers.
                    MarketComposables.marketSearchPage(marketSearchUiState2, list3, function14, function03, function15, function04, function16, function17, (Function1) rememberedValue21, composer11, 0);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Opens the shared-media pager for the tapped item, anchored on the tapped View,
            // within the fragment's current conversation.
            case 19:
                MediaFragment mediaFragment = (MediaFragment) this.target;
                View view = (View) obj;
                Item item = (Item) obj2;
                MediaFragmentCompanion conversationKey = MediaFragment.conversationKey;
                int initialIndex = MediaPagerActivity.$stable;
                // The message id is read from the item and the item itself is passed as well; the
                // source is always SharedMedia.
                MediaPager.show(mediaFragment.S0(), view, (String) mediaFragment.conversationId.getValue(), item.getMessageId(), item, MediaPagerActivity.MediaSource.SharedMedia);
                return Unit.INSTANCE;
            // Passes obj as a float fraction to the holder; obj2 is not read.
            case 20:
                WalletHolder walletHolder = (WalletHolder) this.target;
                float floatValue = ((Number) obj).floatValue();
                walletHolder.setFraction(floatValue);
                return Unit.INSTANCE;
            // Composable body that delegates to the fragment's own content when the flags check
            // passes.
            case 21:
                FragmentBase fragmentBase = (FragmentBase) this.target;
                Composer composer12 = (Composer) obj;
                int intValue9 = ((Number) obj2).intValue();
                if (ComposerHelper.shouldExecute(composer12, intValue9 & 1, (intValue9 & 3) != 2)) {
                    // Passes 0 as the flags argument, unlike the delegating branches that pass
                    // hno.f(1).
                    fragmentBase.renderContent(0, composer12);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Renders the holder's content; the flags in obj2 are ignored.
            case 22:
                DismissableHolder22 dismissableHolder = (DismissableHolder22) this.target;
                Composer composer13 = (Composer) obj;
                dismissableHolder.renderContent(hno.f(1), composer13);
                return Unit.INSTANCE;
            // Composable body for the membership page, wiring five MembershipAction tags and one
            // order handler.
            case 23:
                MembershipSheet membershipSheet = (MembershipSheet) this.target;
                Composer composer14 = (Composer) obj;
                int intValue10 = ((Number) obj2).intValue();
                rhp obj7 = on3.a;
                int i14 = (intValue10 & 1) | (intValue10 & 3);
                if (ComposerHelper.shouldExecute(composer14, i14 & 1, (i14 & 3) != 2)) {
                    // The membership info is read once per executing pass from the sheet's state
                    // and passed straight to the page.
                    MembershipInfo membershipInfo = (MembershipInfo) membershipSheet.membership.getValue();
                    boolean changed22 = composer14.changedInstance(membershipSheet);
                    Object rememberedValue22 = composer14.rememberedValue();
                    if (changed22 || rememberedValue22 == obj7) {
                        rememberedValue22 = new MembershipAction(membershipSheet, (byte) 0);
                        composer14.updateRememberedValue(rememberedValue22);
                    }
                    Function0 function05 = (Function0) rememberedValue22;
                    boolean changed23 = composer14.changedInstance(membershipSheet);
                    Object rememberedValue23 = composer14.rememberedValue();
                    if (changed23 || rememberedValue23 == obj7) {
                        rememberedValue23 = new MembershipAction(membershipSheet, (byte) 1);
                        composer14.updateRememberedValue(rememberedValue23);
                    }
                    Function0 function06 = (Function0) rememberedValue23;
                    boolean changed24 = composer14.changedInstance(membershipSheet);
                    Object rememberedValue24 = composer14.rememberedValue();
                    if (changed24 || rememberedValue24 == obj7) {
                        rememberedValue24 = new MembershipAction(membershipSheet, (byte) 2);
                        composer14.updateRememberedValue(rememberedValue24);
                    }
                    Function0 function07 = (Function0) rememberedValue24;
                    boolean changed25 = composer14.changedInstance(membershipSheet);
                    Object rememberedValue25 = composer14.rememberedValue();
                    if (changed25 || rememberedValue25 == obj7) {
                        rememberedValue25 = new MembershipAction(membershipSheet, (byte) 3);
                        composer14.updateRememberedValue(rememberedValue25);
                    }
                    Function0 function08 = (Function0) rememberedValue25;
                    boolean changed26 = composer14.changedInstance(membershipSheet);
                    Object rememberedValue26 = composer14.rememberedValue();
                    if (changed26 || rememberedValue26 == obj7) {
                        rememberedValue26 = new MemberOrderHandler(membershipSheet, (byte) 1);
                        composer14.updateRememberedValue(rememberedValue26);
                    }
                    Function1 function18 = (Function1) rememberedValue26;
                    boolean changed27 = composer14.changedInstance(membershipSheet);
                    Object rememberedValue27 = composer14.rememberedValue();
                    if (changed27 || rememberedValue27 == obj7) {
                        rememberedValue27 = new MembershipAction(membershipSheet, (byte) 4);
                        composer14.updateRememberedValue(rememberedValue27);
                    }
                    Function0 function010 = (Function0) rememberedValue27;
                    MembershipInfo.Companion companion4 = MembershipInfo.Companion;
                    // Callbacks are passed in tag order 0, 1, 2, 3, then MemberOrderHandler tag 1
                    // as the only Function1, then MembershipAction tag 4; the trailing 8 is passed
                    // unchanged.
                    MembershipScreens.membershipPage(membershipInfo, function05, function06, function07, function08, function18, function010, composer14, 8);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Composable body for the invoice page, shown for the order currently held by the
            // state.
            case 24:
                InvoiceState invoiceState = (InvoiceState) this.target;
                Composer composer15 = (Composer) obj;
                int intValue11 = ((Number) obj2).intValue();
                rhp obj8 = on3.a;
                int i15 = (intValue11 & 1) | (intValue11 & 3);
                if (ComposerHelper.shouldExecute(composer15, i15 & 1, (i15 & 3) != 2)) {
                    // The order id is taken from the order's current value on each pass, so a new
                    // order changes the page without rebuilding the callbacks.
                    String orderId = ((MembershipOrder) invoiceState.order.getValue()).getOrderId();
                    boolean changed28 = composer15.changedInstance(invoiceState);
                    Object rememberedValue28 = composer15.rememberedValue();
                    if (changed28 || rememberedValue28 == obj8) {
                        rememberedValue28 = new ArgInvoiceAction(invoiceState, (byte) 1);
                        composer15.updateRememberedValue(rememberedValue28);
                    }
                    Function0 function09 = (Function0) rememberedValue28;
                    boolean changed29 = composer15.changedInstance(invoiceState);
                    Object rememberedValue29 = composer15.rememberedValue();
                    if (changed29 || rememberedValue29 == obj8) {
                        rememberedValue29 = new CollectorWrapper((byte) 13, invoiceState);
                        composer15.updateRememberedValue(rememberedValue29);
                    }
                    // The page receives the id, ArgInvoiceAction tag 1 as its Function0, and
                    // CollectorWrapper tag 13 as its Function1.
                    InvoiceComposables.invoicePage(0, composer15, orderId, function09, (Function1) rememberedValue29);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Composable body for a settings dialog whose enabled flag depends on whether the
            // fragment has items.
            case 25:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                Composer composer16 = (Composer) obj;
                int intValue12 = ((Number) obj2).intValue();
                SettingsFragment.Companion companion5 = SettingsFragment.Companion;
                int i16 = (intValue12 & 1) | (intValue12 & 3);
                if (ComposerHelper.shouldExecute(composer16, i16 & 1, (i16 & 3) != 2)) {
                    Collection items = settingsFragment.getItems();
                    // True only for a non-null, non-empty collection: null gives false, an empty
                    // list gives false, a list of one item gives true.
                    boolean z2 = !(items == null || items.isEmpty());
                    String label = (String) settingsFragment.label.getValue();
                    boolean changed30 = composer16.changedInstance(settingsFragment);
                    Object rememberedValue30 = composer16.rememberedValue();
                    if (changed30 || rememberedValue30 == on3.a) {
                        rememberedValue30 = new ResetCallback(settingsFragment, (byte) 3);
                        composer16.updateRememberedValue(rememberedValue30);
                    }
                    // The dialog gets the fragment's current label, the remembered ResetCallback
                    // tag 3, and the flag computed above.
                    DialogAction.dialogContent(0, composer16, label, (Function0) rememberedValue30, z2);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Builds a selection over the whole text of obj and returns the result of c, ordering
            // its two bounds by holder flag c.
            case 26:
                wzg selectionHolder = (wzg) this.target;
                czg selectionInfo = (czg) obj;
                // With a text of length 5, a true flag gives c(5, 0) and a false flag gives c(0,
                // 5); an empty text gives (0, 0) either way.
                return selectionHolder.c
                        ? selectionInfo.c(selectionInfo.f.a.a.e.length(), 0)
                        : selectionInfo.c(0, selectionInfo.f.a.a.e.length());
            // Runs a closure over every subscriber for the changed set obj and then signals each
            // channel the closure collected, all while holding the context's lock.
            case 27:
                ScanContext scanContext = (ScanContext) this.target;
                Set set = (Set) obj;
                CacheEntry cacheEntry = new CacheEntry(i2);
                // The lock spans both the scan and the sends, so no other code synchronizing on
                // the same lock can change the subscribers between them.
                synchronized (scanContext.lock) {
                    xlc subscriberSet = scanContext.subscribers;
                    // The closure gets the changed set, the context and the fresh cache entry, and
                    // is invoked once for each occupied slot found below.
                    ClosureLambda closureLambda = new ClosureLambda(set, scanContext, cacheEntry, (byte) 1);
                    vak.e(1, closureLambda);
                    Object[] objArr = subscriberSet.b;
                    long[] jArr = subscriberSet.a;
                    // With a metadata array of length 3, length is 1: word 0 covers slots 0 to 7
                    // and word 1, the last visited, covers slots 8 to 14. A metadata array shorter
                    // than 2 makes length negative, and the scan is skipped.
                    int length = jArr.length - 2;
                    // Visit every occupied slot of the set, eight metadata bytes per word.
                    if (length >= 0) {
                        int i17 = 0;
                        while (true) {
                            long j2 = jArr[i17];
                            // When the masked word equals the constant, the whole word is passed
                            // over without examining its bytes.
                            if ((((~j2) << 7) & j2 & (-9187201950435737472L)) != -9187201950435737472L) {
                                // Yields 8 for every word before the last and 7 for the last word,
                                // where i17 equals length; for i17 one below length the inner
                                // value is -1, its complement 0, so 8 slots are examined.
                                int i18 = 8 - ((~(i17 - length)) >>> 31);
                                for (int i19 = 0; i19 < i18; i19++) {
                                    // Each byte is tested from the low end of the word; a byte
                                    // below 128 marks an occupied slot, whose element is at word
                                    // index times 8 plus byte position.
                                    if ((255 & j2) < 128) {
                                        closureLambda.invoke(objArr[(i17 << 3) + i19]);
                                    }
                                    j2 >>= 8;
                                }
                                // A count other than 8 happens only on the last word, so the loop
                                // ends right after scanning it.
                                if (i18 != 8) {
                                    break;
                                }
                            }
                            // Also ends the loop on the last word when that word was passed over
                            // by the mask test.
                            if (i17 == length) {
                                break;
                            }
                            i17++;
                        }
                    }
                    // The entry's value is read after the whole scan; if it is still null, no
                    // channel is signalled.
                    List list4 = (List) cacheEntry.value;
                    if (list4 != null) {
                        int size = list4.size();
                        // Each channel gets one Unit through trySend, which returns a result
                        // instead of suspending, so the sends can run inside the synchronized
                        // block.
                        for (int i20 = 0; i20 < size; i20++) {
                            ((SendChannel) list4.get(i20)).trySend_JP2dKIU(Unit.INSTANCE);
                        }
                    }
                }
                return Unit.INSTANCE;
            // Renders the holder's content with the Composer, ignoring the flags in obj2.
            case 28:
                WalletValueHolder walletValueHolder = (WalletValueHolder) this.target;
                Composer composer17 = (Composer) obj;
                walletValueHolder.renderContent(hno.f(1), composer17);
                return Unit.INSTANCE;
            // Handles every tag not matched above: opens the URL in obj2 from the bottom sheet's
            // context and conversation, then calls D1 on the sheet.
            default:
                NonMessengerUserBottomSheetDialogFragment nonMessengerUserBottomSheetDialogFragment = (NonMessengerUserBottomSheetDialogFragment) this.target;
                String str5 = (String) obj2;
                // Uses the sheet's own conversationId field rather than one read from arguments,
                // and passes the same trailing 112 as the other link-opening branch.
                LinkHandler.openUrl(str5, nonMessengerUserBottomSheetDialogFragment.U0(), nonMessengerUserBottomSheetDialogFragment.conversationId, nonMessengerUserBottomSheetDialogFragment.N(), t4p.c(nonMessengerUserBottomSheetDialogFragment.z()), null, null, 112);
                // Called only after openUrl returns normally, so an exception from openUrl skips
                // it.
                nonMessengerUserBottomSheetDialogFragment.D1();
                return Unit.INSTANCE;
        }
    }
}
