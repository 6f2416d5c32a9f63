/*
 * Routes calls from several callback interfaces to one stored callback object. Each interface
 * method casts _callback to the type it expects. accept, transform and onSuccess also switch on
 * type to choose the cast, while onApplyWindowInsets, bindView, fetch and apply ignore type.
 * Whoever creates it must pair each type with a callback of the matching class, or the cast throws
 * ClassCastException when the call arrives.
 */
package unnamed;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;

import java.util.concurrent.ScheduledExecutorService;

import one.mixin.android.ui.conversation.location.LocationActivity;
import one.mixin.android.ui.conversation.markdown.MarkdownActivity;
import one.mixin.android.ui.home.MainActivity;
import one.mixin.android.ui.landing.LandingFragment;
import one.mixin.android.ui.landing.LandingPagerFragment;
import one.mixin.android.widget.keyboard.KeyboardLayout;

public final class ViewBinderListener implements Listener, InsetsListener, ResultListener2, Fetcher, Consumer3, Supplier2, SuccessCallback, Handler3 {
    public final byte type;
    /**
     * Shared by every interface method, so its class must suit whichever method the holder is
     * registered for.
     */
    public final Object _callback;

    public ViewBinderListener(byte b, Object obj) {
        this.type = b;
        this._callback = obj;
    }

    @Override
    public final WindowInsets2 onApplyWindowInsets(View view, WindowInsets2 windowInsets) {
        // Ignores the view and type, passing the keyboard layout and the insets to
        // KeyboardLayout.applyWindowInsets and returning its result.
        return KeyboardLayout.applyWindowInsets((KeyboardLayout) this._callback, windowInsets);
    }

    @Override
    public final void accept(Object obj) {
        // Each listed type casts to a fixed callback type; any other value, such as 14 or 29,
        // falls to default and is invoked as an ActionLambda2.
        switch (this.type) {
            case 0:
                ((CallbackDispatcher) this._callback).invoke(obj);
                break;
            case 5:
                ((OnResultCallback) this._callback).invoke(obj);
                break;
            case 7: {
                // Reading this static field forces LandingFragment's class initialization before
                // the callback runs.
                LandingFragment.Companion companion = LandingFragment.Companion;
                ((InitializeCallback) this._callback).invoke(obj);
                break;
            }
            case 8: {
                LandingFragment.Companion companion = LandingFragment.Companion;
                ((InitializeCallback) this._callback).invoke(obj);
                break;
            }
            case 9: {
                LandingFragment.Companion companion = LandingFragment.Companion;
                ((ActionLambda2) this._callback).invoke(obj);
                break;
            }
            case 10: {
                LandingFragment.Companion companion = LandingFragment.Companion;
                ((InitializeCallback) this._callback).invoke(obj);
                break;
            }
            case 11: {
                LandingFragment.Companion companion = LandingFragment.Companion;
                ((InitializeCallback) this._callback).invoke(obj);
                break;
            }
            case 12: {
                LandingFragment.Companion companion = LandingFragment.Companion;
                ((InitializeCallback) this._callback).invoke(obj);
                break;
            }
            case 13: {
                // Same kind of static read, here for LocationActivity.
                int i = LocationActivity.stateCode;
                ((LocationResultCallback) this._callback).invoke(obj);
                break;
            }
            case 15: {
                int i = MainActivity.stateCode;
                ((ActionLambda2) this._callback).invoke(obj);
                break;
            }
            case 16: {
                int i = MainActivity.stateCode;
                ((OnResultCallback) this._callback).invoke(obj);
                break;
            }
            case 17: {
                int i = MainActivity.stateCode;
                ((MainActivityCallback) this._callback).invoke(obj);
                break;
            }
            case 18: {
                int i = MainActivity.stateCode;
                ((MainActivityCallback) this._callback).invoke(obj);
                break;
            }
            case 19: {
                int i = MainActivity.stateCode;
                ((MainActivityCallback) this._callback).invoke(obj);
                break;
            }
            case 20: {
                int i = MainActivity.stateCode;
                ((MainActivityCallback) this._callback).invoke(obj);
                break;
            }
            case 24: {
                int i = MainActivity.stateCode;
                ((MainActivityCallback) this._callback).invoke(obj);
                break;
            }
            case 25: {
                int i = MainActivity.stateCode;
                ((MainActivityCallback) this._callback).invoke(obj);
                break;
            }
            case 26: {
                int i = MarkdownActivity.stateCode;
                ((OnMarkdownCallback) this._callback).invoke(obj);
                break;
            }
            case 27: {
                int i = MarkdownActivity.stateCode;
                ((ActionLambda2) this._callback).invoke(obj);
                break;
            }
            case 28: {
                int i = MarkdownActivity.stateCode;
                ((OnMarkdownCallback) this._callback).invoke(obj);
                break;
            }
            default: {
                int i = MarkdownActivity.stateCode;
                ((ActionLambda2) this._callback).invoke(obj);
                break;
            }
        }
    }

    @Override
    public final Object transform(Object obj) {
        switch (this.type) {
            case 4:
                // Type 4 casts the callback's result to Void, so only a null result passes the
                // cast.
                return (Void) ((MultiLambda) this._callback).invoke(obj);
            default:
                // Every type except 4 treats the callback as an OnResultCallback whose result must
                // be an Intent.
                OnResultCallback onResultCallback = (OnResultCallback) this._callback;
                int i = MainActivity.stateCode;
                // Fails with NullPointerException on null input before the callback is invoked.
                obj.getClass();
                return (Intent) onResultCallback.invoke(obj);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // Type 21 and every other type take the same path, invoking the callback as a
        // MainActivityCallback.
        switch (this.type) {
            case 21:
                int i = MainActivity.stateCode;
                ((MainActivityCallback) this._callback).invoke(obj);
                break;
            default:
                int i2 = MainActivity.stateCode;
                ((MainActivityCallback) this._callback).invoke(obj);
                break;
        }
    }

    @Override
    public final void bindView(ViewHolder4 viewHolder4, int i) {
        // Builds a new view on every bind, in the context the fragment returns from U0().
        LandingPagerFragment fragment = (LandingPagerFragment) this._callback;
        LandingPagerFragment.Companion companion = LandingPagerFragment.Companion;
        View view = new View(fragment.U0());
        // Width and height read the same dimension resource, so the view is square; the start and
        // end margins share a second dimension.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(view.getResources().getDimensionPixelSize(2131165423), view.getResources().getDimensionPixelSize(2131165423));
        layoutParams.setMarginEnd(view.getResources().getDimensionPixelSize(2131165424));
        layoutParams.setMarginStart(view.getResources().getDimensionPixelSize(2131165424));
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(2131231004);
        view.setSelected(false);
        viewHolder4.customView = view;
        BoundItemView boundView = viewHolder4.boundView;
        // refresh() runs only when the holder already has a bound view.
        if (boundView != null) {
            boundView.refresh();
        }
    }

    @Override
    public final Object fetch(FutureCompleter completer) {
        // Hands the conversation reference and completer to an ExecutorTask run on the main
        // scheduler, which must also implement Executor2 for the cast to succeed.
        ConversationRef conversationsDbConverter = (ConversationRef) this._callback;
        ScheduledExecutorService lightweightExecutor2 = UiHelpers.getMainScheduler();
        ExecutorTask task = new ExecutorTask(conversationsDbConverter, completer, (byte) 27);
        ((Executor2) lightweightExecutor2).execute(task);
        // Returns a label such as "<ref> [fetch@12345]", built from the reference's toString and
        // SystemClock.uptimeMillis at the moment of the call.
        return conversationsDbConverter + " [fetch@" + SystemClock.uptimeMillis() + "]";
    }

    @Override
    public final PendingFuture apply(Object obj) {
        // The callback's result is cast to PendingFuture, so it must return one or null.
        return (PendingFuture) ((CollectorWrapper) this._callback).invoke(obj);
    }
}
