/*
 * One Function1 class holding many unrelated small callbacks, chosen by the kind byte set at
 * construction. invoke switches on kind and casts its argument to whatever that case expects, so
 * pairing a kind with the wrong argument type fails with a ClassCastException. The cases cover
 * ignored strings, toast and log messages, list keys and tags, animation specs, a text-processing
 * activity query, view factories and keyframe setups. Many cases return Unit.INSTANCE; the others
 * return the value they build.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.widget.TextView;
import android.widget.Toast;

import com.valtatix.sign.engine.use_case.calls.PingUseCase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import one.mixin.android.extension.ToastDuration;
import one.mixin.android.ui.auth.compose.AuthStep;
import one.mixin.android.ui.home.web3.trade.perps.PerpsMarketCategory;
import one.mixin.android.widget.AvatarView;

public final class SwitchFunction1 implements Function1 {
    public final byte kind;

    public SwitchFunction1(byte kind) {
        this.kind = kind;
    }

    /**
     * The source argument is ignored; this constructor always selects kind 22, whose invoke
     * throws.
     */
    public SwitchFunction1(FunctionSource source) {
        this.kind = 22;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.kind) {
            case 0: {
                // Kinds 0, 1, 4, 5, 12, 13, 14 and 21 accept their argument and return Unit
                // without using it, apart from the null checks in kinds 0 and 12.
                String text = (String) p;
                ConcurrentHashMap cache = TokenRepository.cache;
                text.getClass();
                return Unit.INSTANCE;
            }
            case 1: {
                String text = (String) p;
                return Unit.INSTANCE;
            }
            case 2: {
                String message = (String) p;
                ToastDuration duration = ToastDuration.Long;
                // From API level 30 the toast goes through BuilderFinisher.showToast; below that a
                // Toast is built directly with the duration's value, its message view's gravity is
                // changed, and it is shown.
                if (Build.VERSION.SDK_INT >= 30) {
                    Context context = AppContext.context;
                    BuilderFinisher.showToast(duration, AppContextProvider.appContext(), message);
                } else {
                    Context context = AppContext.context;
                    Toast toast = Toast.makeText(AppContextProvider.appContext(), message, duration.getValue());
                    ((TextView) BuilderFinisher.findToastView(toast, android.R.id.message)).setGravity(17);
                    toast.show();
                }

                return Unit.INSTANCE;
            }
            case 3: {
                String error = (String) p;
                // Logs load failures with a fixed prefix; an error "timeout" is logged as "Failed
                // to load position detail: timeout".
                Logger4.treeRoot.e(StringBuilderFactory.concat("Failed to load position detail: ", error));
                return Unit.INSTANCE;
            }
            case 4: {
                String text = (String) p;
                return Unit.INSTANCE;
            }
            case 5: {
                String text = (String) p;
                return Unit.INSTANCE;
            }
            case 6:
                // The Long is turned into its decimal text before the call, so 5 is passed as "5".
                return StringsKt.W(2, String.valueOf(((Long) p).longValue()));
            case 7: {
                BadgeItem item = (BadgeItem) p;
                // Kinds 7 and 18 return the item's own key, while 8, 10 and 19 return a fixed
                // string that is the same for every item of their type.
                item.getClass();
                return item.getKey();
            }
            case 8:
                ((BadgeItem) p).getClass();
                return "perps_market_row";
            case 9: {
                PerpsMarketCategory category = (PerpsMarketCategory) p;
                category.getClass();
                // The watchlist category gets its own tag; every other category shares one.
                return category == PerpsMarketCategory.WATCHLIST ? "watchlist_chip" : "category_chip";
            }
            case 10:
                ((BadgeItem) p).getClass();
                return "recommendation_card";
            case 11: {
                ((SpanScope) p).getClass();
                // The scope argument is only null-checked; the span is packed from the static
                // lineSpan.
                long span = SpanPacker.pack(SpanScope.lineSpan);
                return new ItemSpan(span);
            }
            case 12:
                ((Long) p).getClass();
                return Unit.INSTANCE;
            case 13: {
                String text = (String) p;
                return Unit.INSTANCE;
            }
            case 14: {
                String text = (String) p;
                return Unit.INSTANCE;
            }
            case 15: {
                TransitionScope scope = (TransitionScope) p;
                scope.getClass();
                // Compares the Boolean initial and target states and combines the chosen transform
                // with a size transform.
                return scope.combine(Boolean.compare(((Boolean) scope.getInitialState()).booleanValue(), ((Boolean) scope.getTargetState()).booleanValue()) > 0
                        ? TransitionSpecs.transform(Transitions.enter(7, null).plus(Transitions.enterPart(null, 3)), Transitions.exit(7).plus(Transitions.exitPart(3, null)))
                        : TransitionSpecs.transform(Transitions.enter(7, null).plus(Transitions.enterPart(null, 3)), Transitions.exit(7).plus(Transitions.exitPart(3, null))),
                        TransitionSpecs.sizeTransform(2));
            }
            case 16: {
                TransitionScope scope = (TransitionScope) p;
                scope.getClass();
                // Leaving INPUT uses an enter with a custom placement; arriving at INPUT from
                // LOADING uses the empty enter and exit; other moves into INPUT keep the full
                // enter but only exitPart as exit; all remaining moves use the full enter and exit
                // pair.
                if (scope.getInitialState() == AuthStep.INPUT) {
                    return TransitionSpecs.transform(Transitions.enterWith(new EmptyPlacement((byte) 15)), Transitions.exit(7).plus(Transitions.exitPart(3, null)));
                } else if (scope.getTargetState() == AuthStep.INPUT) {
                    if (scope.getInitialState() == AuthStep.LOADING) {
                        return TransitionSpecs.transform(EmptyEnter.value, EmptyExit.value);
                    } else {
                        return TransitionSpecs.transform(Transitions.enter(7, null).plus(Transitions.enterPart(null, 3)), Transitions.exitPart(3, null));
                    }
                } else {
                    return TransitionSpecs.transform(Transitions.enter(7, null).plus(Transitions.enterPart(null, 3)), Transitions.exit(7).plus(Transitions.exitPart(3, null)));
                }
            }
            case 17:
                ((TransitionScope) p).getClass();
                return TransitionSpecs.transform(Transitions.enterPart(null, 3), Transitions.exitPart(3, null));
            case 18: {
                PinLogItem item = (PinLogItem) p;
                item.getClass();
                return item.getKey();
            }
            case 19:
                ((PinLogItem) p).getClass();
                return "pin_log";
            case 20:
                // The AsyncResult is passed to PingUseCase.a and its return value is returned
                // unchanged.
                return PingUseCase.a((AsyncResult) p);
            case 21: {
                CallbackEvent event = (CallbackEvent) p;
                return Unit.INSTANCE;
            }
            case 22:
                // Throws whatever StringBuilderFactory.failure returns for the argument, so this
                // kind never returns normally.
                throw StringBuilderFactory.failure(p);
            case 23: {
                BackDispatcherOwner owner = (BackDispatcherOwner) p;
                // The update runs only while the owner is attached to a window; otherwise the call
                // does nothing.
                if (owner.isAttachedToWindow()) {
                    owner.update();
                }

                return Unit.INSTANCE;
            }
            case 24: {
                // The Void argument is ignored and the shared EmptyResult.INSTANCE is returned.
                Void ignored = (Void) p;
                return EmptyResult.INSTANCE;
            }
            case 25: {
                Context context = (Context) p;
                // Lists activities that handle PROCESS_TEXT for plain text; the destination is
                // sized to the full result, since filtering can only remove entries.
                List<ResolveInfo> activities = context.getPackageManager()
                        .queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT")
                        .setType("text/plain"), 0);
                ArrayList destination = new ArrayList<>(activities.size());
                int size = activities.size();

                for (int i = 0; i < size; i++) {
                    ResolveInfo info = activities.get(i);
                    // Other apps' activities must be exported and allowed for us
                    if (!context.getPackageName().equals(info.activityInfo.packageName)) {
                        ActivityInfo activityInfo = info.activityInfo;
                        if (!activityInfo.exported) {
                            continue;
                        }

                        String permission = activityInfo.permission;
                        // A null permission means none is required; otherwise the entry is kept
                        // only when checkSelfPermission returns 0, the granted value. Entries from
                        // this app's own package skip both checks.
                        if (permission != null && context.checkSelfPermission(permission) != 0) {
                            continue;
                        }
                    }

                    destination.add(info);
                }

                return destination;
            }
            case 26: {
                Context context = (Context) p;
                // Kinds 26 and 27 build a view from the given context; 26 null-checks the context
                // first.
                context.getClass();
                return new AvatarView(context);
            }
            case 27:
                return ViewFactory.create((Context) p);
            case 28: {
                FloatRecorder recorder = (FloatRecorder) p;
                // Kind 28 sets the size to 1332 and puts 0.0 at 0 with the eased curve and 290.0
                // at 666, covering the first half of that size.
                recorder.defaultSize = 1332;
                recorder.createEntry(0.0F, 0).easing = EasingCurves.DEFAULT;
                recorder.createEntry(290.0F, 666);
                return Unit.INSTANCE;
            }
            default: {
                // The default kind mirrors kind 28 over the second half: 0.0 at 666 with the eased
                // curve and 290.0 at defaultSize, which was just set to 1332.
                FloatRecorder recorder = (FloatRecorder) p;
                recorder.defaultSize = 1332;
                recorder.createEntry(0.0F, 666).easing = EasingCurves.DEFAULT;
                recorder.createEntry(290.0F, recorder.defaultSize);
                return Unit.INSTANCE;
            }
        }
    }
}
