/*
 * Routes clicks from TagsFragment controls to one of several actions, chosen by the kind byte
 * fixed at construction. Kinds 0, 2 and 4 run the fragment's CallState against its callTarget.
 * Kind 1 opens a dialog, and kind 3 puts a callback behind a Bluetooth permission. Any other kind
 * makes sure AppUtils4 is running before the call continues. Every branch reads the fragment's
 * state at click time, so the current call state is the one used.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import one.mixin.android.vo.CallState;
import one.mixin.android.widget.PipCallView;

public final class ActionClickListener4 implements View.OnClickListener {
    public final byte kind;
    public final TagsFragment fragment;

    public ActionClickListener4(TagsFragment tagsFragment, byte b) {
        this.kind = b;
        this.fragment = tagsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Kinds 0, 2 and 4 have identical bodies. The context comes from requireContext, which
        // throws if the fragment is not attached when the click arrives.
        switch (this.kind) {
            case 0:
                TagsFragment tagsFragment = this.fragment;
                SessionHelper sessionHelper = TagsFragment.SESSION_HELPER;
                CallState callState = tagsFragment.getCallState();
                Context context = tagsFragment.requireContext();
                callState.perform(tagsFragment.callTarget, context);
                return;
            case 1:
                TagsFragment tagsFragment2 = this.fragment;
                SessionHelper sessionHelper2 = TagsFragment.SESSION_HELPER;
                // The dialog is bound to the fragment and takes resource IDs for its title,
                // message and positive button. FragmentDialogListener is set as its callback
                // before show().
                AlertDialogBuilder builder = DialogBuilders.forFragment(tagsFragment2);
                builder.setTitle(2132018643);
                builder.setMessage(2132018642);
                builder.setCallback(new FragmentDialogListener(tagsFragment2, (byte) 0));
                builder.setPositiveButton(2132017821, new ButtonClickListener2((byte) 6)).show();
                return;
            case 2:
                TagsFragment tagsFragment3 = this.fragment;
                SessionHelper sessionHelper3 = TagsFragment.SESSION_HELPER;
                CallState callState2 = tagsFragment3.getCallState();
                Context context2 = tagsFragment3.requireContext();
                callState2.perform(tagsFragment3.callTarget, context2);
                return;
            case 3:
                TagsFragment tagsFragment4 = this.fragment;
                FragmentCallback callback = new FragmentCallback(tagsFragment4, (byte) 1);
                SessionHelper sessionHelper4 = TagsFragment.SESSION_HELPER;
                // BLUETOOTH_CONNECT is a runtime permission from API level 31 onward, so older
                // releases skip the request and run the callback at once.
                if (Build.VERSION.SDK_INT >= 31) {
                    PermissionRequest3 requestEachPermission = new PermissionRequestBuilder(tagsFragment4).requestEachPermission("android.permission.BLUETOOTH_CONNECT");
                    // The request runs on the task scheduler taken from the fragment's scope
                    // owner. Results go to a PermissionResultHandler that is given the callback,
                    // and errors go to ErrorHandler4. Both are wrapped as consumers for
                    // ResultListener4.
                    ComponentHolder holder = DynamiteClassLoaderUtil.scopeOf(tagsFragment4.scopeOwner);
                    PermissionResultHandler resultHandler = new PermissionResultHandler((byte) 1, callback);
                    ConsumerWrapper onResult = new ConsumerWrapper((byte) 18, resultHandler);
                    ErrorHandler4 errorHandler = new ErrorHandler4((byte) 8);
                    ConsumerWrapper onError = new ConsumerWrapper((byte) 19, errorHandler);
                    new PermissionTask(requestEachPermission, (TaskScheduler3) holder.delegate, (byte) 0).subscribe(new ResultListener4(onResult, onError));
                } else {
                    callback.invoke();
                }
                return;
            case 4:
                TagsFragment tagsFragment5 = this.fragment;
                SessionHelper sessionHelper5 = TagsFragment.SESSION_HELPER;
                CallState callState3 = tagsFragment5.getCallState();
                Context context3 = tagsFragment5.requireContext();
                callState3.perform(tagsFragment5.callTarget, context3);
                return;
            default:
                TagsFragment tagsFragment6 = this.fragment;
                AnalyticsTracker analyticsTracker = PipCallView.TRACKER;
                AppUtils4 appUtils4 = AppUtils4.getInstance();
                // If AppUtils4 is not running yet, g04.h must return true before AppUtils4 is
                // started with the current call state. A false result ends the click without
                // continuing the call. If AppUtils4 is already running, the call continues
                // directly.
                if (!appUtils4.running) {
                    if (!g04.h(tagsFragment6.requireActivity(), new FragmentCallback(tagsFragment6, (byte) 0))) {
                        return;
                    }
                    AppUtils4.getInstance().start(tagsFragment6.getCallState().getCurrent(), tagsFragment6.getCallState());
                }
                tagsFragment6.continueCall();
                return;
        }
    }
}
