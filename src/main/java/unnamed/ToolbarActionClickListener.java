/*
 * Click listener for a notifications screen; its kind byte picks one of four actions on the
 * fragment. Kind 0 asks the activity's action handler to perform, and kind 1 navigates from the
 * fragment's context. Kind 2 opens the edit dialog with the current account's id, and any other
 * kind rebuilds the notification channels and then shows a toast. Kinds 0 and 1 do nothing when
 * the activity, handler or context is absent.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.text.StringsKt;

import one.mixin.android.extension.ToastDuration;

public final class ToolbarActionClickListener implements View.OnClickListener {
    public final byte kind;
    public final NotificationsFragment target;

    public ToolbarActionClickListener(NotificationsFragment notificationsFragment, byte b) {
        this.kind = b;
        this.target = notificationsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b2 = this.kind;
        NotificationsFragment notificationsFragment = this.target;
        switch (b2) {
            case 0:
                ComparatorFactory comparatorFactory = NotificationsFragment.CREATOR_HELPER;
                FragmentActivityHolder fragmentActivityHolder = notificationsFragment.getActivity();
                if (fragmentActivityHolder != null) {
                    ActionHandler3 actionHandler3 = fragmentActivityHolder.getActionHandler();
                    if (actionHandler3 != null) {
                        actionHandler3.perform();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ComparatorFactory comparatorFactory2 = NotificationsFragment.CREATOR_HELPER;
                Context context = notificationsFragment.getContext();
                if (context != null) {
                    ContextExtensions.navigate(context);
                    return;
                }
                return;
            case 2:
                ComparatorFactory comparatorFactory3 = NotificationsFragment.CREATOR_HELPER;
                ActionResult actionResult = DebugFlags.cachedAccount;
                // The cached account is used first. On a miss, the account is parsed from the JSON
                // stored in preferences and cached for later calls. A blank or missing stored
                // value leaves it null, and the getClass check then throws before any dialog
                // opens.
                if (actionResult == null) {
                    Context appContext = AppContext.appContext;
                    String k = PrefStore.readPreference("pref_session", 0, "pref_name_account", "");
                    if (k != null && !StringsKt.isBlank(k)) {
                        actionResult = (ActionResult) PrefStore.fromJson(new JsonAdapter2(), k);
                        DebugFlags.cachedAccount = actionResult;
                    } else {
                        actionResult = null;
                    }
                }
                actionResult.getClass();
                notificationsFragment.showEditDialog(String.valueOf(actionResult.getId()), false);
                return;
            default:
                ComparatorFactory comparatorFactory4 = NotificationsFragment.CREATOR_HELPER;
                Context context2 = notificationsFragment.requireContext();
                SharedPreferences preferences = PreferenceStore.getPreferences(context2);
                preferences.getClass();
                // The version is read before the channels are cleared, then saved plus one before
                // they are created. For example, a stored 4 is saved as 5, and a missing key
                // counts as 0, so the first run writes 1.
                int i = preferences.getInt("channel_current_user_version", 0);
                NotificationChannels.clearChannels(context2);
                SharedPreferences preferences2 = PreferenceStore.getPreferences(context2);
                preferences2.getClass();
                preferences2.edit().putInt("channel_current_user_version", i + 1).apply();
                NotificationChannels.createChannels(context2);
                ToastDuration toastDuration = ToastDuration.Long;
                Context appContext2 = AppContext.appContext;
                String message = StringResolver2.getString(AppContextProvider.get(), 2132018212);
                // On API 30 and up the toast goes through showToast; below that, a plain Toast is
                // built and its message view's gravity is set before showing.
                if (Build.VERSION.SDK_INT >= 30) {
                    BuilderFinisher.showToast(toastDuration, AppContextProvider.get(), message);
                    return;
                }
                Toast makeText = Toast.makeText(AppContextProvider.get(), message, toastDuration.getValue());
                ((TextView) BuilderFinisher.findToastView(makeText, android.R.id.message)).setGravity(17);
                makeText.show();
                return;
        }
    }
}
