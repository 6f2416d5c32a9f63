/*
 * Bundles many unrelated one-argument callbacks into a single Function1, and the variant byte
 * picks which body invoke runs. Some bodies only check the argument's type and return Unit. Others
 * compute a value, such as a view, a string label, a parent node or a query result. The rest have
 * side effects, such as tracking an event, building format elements, updating a session or showing
 * a toast. Variant 13 creates a fresh variant 14 instance as its nested callback, so those two
 * always run together.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.TextView;
import android.widget.Toast;

import com.valtatix.sign.storage.data.dao.link_mode.LinkModeDaoQueries;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import one.mixin.android.extension.ToastDuration;
import one.mixin.android.ui.conversation.markdown.MarkdownActivity;
import one.mixin.android.ui.home.MainActivity;
import one.mixin.android.ui.home.web3.market.MarketSubTab;
import one.mixin.android.ui.home.web3.market.MarketTopTab;
import one.mixin.android.ui.landing.LandingFragment;

public final class ActionLambda2 implements Function1 {
    /**
     * Selects the branch invoke runs. Values 0 to 28 have their own cases, and any other value
     * falls to the default branch.
     */
    public final byte variant;

    /**
     * Ignores both arguments and always builds the variant 2 callback, which only casts its
     * argument to ViewEvent and returns Unit.
     */
    public ActionLambda2(int ignored, ActionSource source) {
        this.variant = 2;
    }

    public ActionLambda2(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1) {
        Object result;
        switch (this.variant) {
            case 0:
                // Like variants 2 to 5, 11 and 21, this branch only casts the argument and returns
                // Unit. An argument of the wrong type throws ClassCastException.
                LayoutScope scope = (LayoutScope) p1;
                result = Unit.INSTANCE;
                break;
            case 1:
                List list = (List) p1;
                // Reads the first two list elements as numbers and truncates each to int, so [3,
                // 7.9] gives 3 and 7. A list with fewer than two elements throws
                // IndexOutOfBoundsException.
                result = new AnimatedView(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
                break;
            case 2:
                ViewEvent viewEvent = (ViewEvent) p1;
                result = Unit.INSTANCE;
                break;
            case 3:
                TextChange textChange = (TextChange) p1;
                result = Unit.INSTANCE;
                break;
            case 4:
                List list2 = (List) p1;
                result = Unit.INSTANCE;
                break;
            case 5:
                RenderEvent renderEvent = (RenderEvent) p1;
                result = Unit.INSTANCE;
                break;
            case 6:
                String it = (String) p1;
                // getClass() serves as a null check: a null string throws NullPointerException
                // before it reaches the tracker.
                it.getClass();
                EventTracker.track(it);
                result = Unit.INSTANCE;
                break;
            case 7:
                // Variants 7 and 8 return the query helper's result directly instead of Unit.
                return LinkModeDaoQueries.b((QueryCursor) p1);
            case 8:
                return LinkModeDaoQueries.d((Function1) p1);
            case 9:
                KeyValueNode node = (KeyValueNode) p1;
                node.getClass();
                FieldOps parent = node.parent;
                // Yields the parent only when it is itself a KeyValueNode. A parent of any other
                // type, or no parent, gives null.
                result = parent instanceof KeyValueNode ? (KeyValueNode) parent : null;
                break;
            case 10:
                KeyValueNode entry = (KeyValueNode) p1;
                entry.getClass();
                // Key "mode" with value "dark" gives "mode=dark". A null key or value appears as
                // the text null through string concatenation.
                result = entry.key + "=" + entry.value;
                break;
            case 11:
                Throwable th = (Throwable) p1;
                LandingFragment.Companion companion = LandingFragment.Companion;
                result = Unit.INSTANCE;
                break;
            case 12:
                ((ZeroSourceHelpers) p1).getClass();
                result = Unit.INSTANCE;
                break;
            case 13:
                ZeroSourceHelpers zeroSourceHelpers = (ZeroSourceHelpers) p1;
                zeroSourceHelpers.getClass();
                // Order matters. ':' is appended first, then sendZeroPwg runs, then a part with an
                // empty name is added whose body is a new variant 14 callback.
                KeyUtils.appendChar(zeroSourceHelpers, ':');
                ZeroSourceHelpers.sendZeroPwg(zeroSourceHelpers);
                KeyUtils.addNamed(zeroSourceHelpers, "", new ActionLambda2((byte) 14));
                result = Unit.INSTANCE;
                break;
            case 14:
                ZeroSourceHelpers zeroSourceHelpers2 = (ZeroSourceHelpers) p1;
                zeroSourceHelpers2.getClass();
                KeyUtils.appendChar(zeroSourceHelpers2, '.');
                // The cast throws ClassCastException unless the helper is also a FormatBuilder.
                // The '.' is appended before the CueInput element.
                FormatBuilder formatBuilder = (FormatBuilder) zeroSourceHelpers2;
                formatBuilder.add(new CueInput(new FormatElement()));
                result = Unit.INSTANCE;
                break;
            case 15:
                WidgetNode widgetNode = (WidgetNode) p1;
                // Variants 15 and 16 are predicates that reject every node.
                result = Boolean.FALSE;
                break;
            case 16:
                WidgetNode widgetNode2 = (WidgetNode) p1;
                result = Boolean.FALSE;
                break;
            case 17:
                LockStateChecker lockStateChecker = (LockStateChecker) p1;
                // Nothing changes unless the checker is locked and its session has not been
                // released.
                if (lockStateChecker.isLocked()) {
                    SessionNode session = lockStateChecker.session;
                    if (!session.released) {
                        Function1 callback = lockStateChecker.preferences.getCallback();
                        // There are three outcomes. With an override present, the session is only
                        // invalidated and its cached values are kept. Without a callback, cached
                        // state, parameters and callback are cleared before invalidating.
                        // Otherwise the caches are cleared, update runs, and the callback is
                        // stored only after update returns.
                        if (lockStateChecker.preferences.getOverride() != null) {
                            session.invalidate();
                        } else if (callback == null) {
                            session.cachedState = null;
                            session.cachedParams = null;
                            session.callback = null;
                            session.invalidate();
                        } else {
                            session.cachedState = null;
                            session.cachedParams = null;
                            session.update(lockStateChecker, 9223372034707292159L, 0L);
                            session.callback = callback;
                        }
                    }
                }
                result = Unit.INSTANCE;
                break;
            case 18:
                LockStateChecker lockStateChecker2 = (LockStateChecker) p1;
                if (lockStateChecker2.isLocked()) {
                    FlagKey flags = lockStateChecker2.flags;
                    if (flags != null) {
                        SessionNode session2 = lockStateChecker2.session;
                        OperationRegistry operationRegistry = session2.operationRegistry;
                        // A missing registry is handled like a failed lookup, so nothing runs.
                        PendingOperation operation = operationRegistry != null ? (PendingOperation) operationRegistry.lookup(flags) : null;
                        if (operation != null) {
                            ReleaseTracker tracker = session2.tracker;
                            if (tracker != null) {
                                // The tracker's hold on the flags is released before the operation
                                // is attached to the session and run. A null tracker only skips
                                // the release.
                                tracker.release(flags);
                            }
                            session2.attach(operation);
                            operation.run();
                        }
                    }
                }
                result = Unit.INSTANCE;
                break;
            case 19:
                ((Alignment) p1).invalidated = true;
                result = Unit.INSTANCE;
                break;
            case 20:
                ((Long) p1).getClass();
                result = Unit.INSTANCE;
                break;
            case 21:
                Throwable throwable = (Throwable) p1;
                int mainState = MainActivity.staticState;
                result = Unit.INSTANCE;
                break;
            case 22:
                Throwable throwable2 = (Throwable) p1;
                int markdownState = MarkdownActivity.staticState;
                ToastDuration toastDuration = ToastDuration.Long;
                Context context = AppContext.context;
                // Variants 22 and 23 run identical steps: resolve a string resource through the
                // app context and show it as a long toast.
                String str = StringResolver2.getString(AppGlobals.getContext(), 2132017545);
                // From API 30 the toast goes through BuilderFinisher.showToast. Below API 30 a
                // text toast is built, its message TextView is found and its gravity set, and then
                // it is shown.
                if (Build.VERSION.SDK_INT >= 30) {
                    BuilderFinisher.showToast(toastDuration, AppGlobals.getContext(), str);
                } else {
                    Toast toast = Toast.makeText(AppGlobals.getContext(), str, toastDuration.getValue());
                    ((TextView) BuilderFinisher.findView(toast, android.R.id.message)).setGravity(17);
                    toast.show();
                }
                result = Unit.INSTANCE;
                break;
            case 23:
                Throwable throwable3 = (Throwable) p1;
                int markdownState2 = MarkdownActivity.staticState;
                ToastDuration toastDuration2 = ToastDuration.Long;
                Context context2 = AppContext.context;
                String str2 = StringResolver2.getString(AppGlobals.getContext(), 2132017545);
                if (Build.VERSION.SDK_INT >= 30) {
                    BuilderFinisher.showToast(toastDuration2, AppGlobals.getContext(), str2);
                } else {
                    Toast toast2 = Toast.makeText(AppGlobals.getContext(), str2, toastDuration2.getValue());
                    ((TextView) BuilderFinisher.findView(toast2, android.R.id.message)).setGravity(17);
                    toast2.show();
                }
                result = Unit.INSTANCE;
                break;
            case 24:
                // Ignores its argument and returns null.
                result = null;
                break;
            case 25:
                MarketTopTab topTab = (MarketTopTab) p1;
                topTab.getClass();
                // Variants 25 and 28 return the constant's enum name, e.g. MarketSubTab.FAVORITE
                // gives "FAVORITE".
                result = topTab.name();
                break;
            case 26:
                MarketTopTab topTab2 = (MarketTopTab) p1;
                topTab2.getClass();
                // Every top tab maps to the same label.
                result = "top_tab";
                break;
            case 27:
                AssetModel spot = (AssetModel) p1;
                spot.getClass();
                // SpotAssetModel instances give "spot_market_row", and every other AssetModel
                // gives "perps_market_row".
                result = spot instanceof SpotAssetModel ? "spot_market_row" : "perps_market_row";
                break;
            case 28:
                MarketSubTab tab = (MarketSubTab) p1;
                tab.getClass();
                result = tab.name();
                break;
            default:
                // Reached for variant 29 and any other unmatched value. FAVORITE gives
                // "favorite_tab" and every other sub tab gives "text_tab". A null argument throws
                // NullPointerException.
                MarketSubTab subTab = (MarketSubTab) p1;
                subTab.getClass();
                result = subTab == MarketSubTab.FAVORITE ? "favorite_tab" : "text_tab";
                break;
        }
        return result;
    }
}
