package unnamed;

import one.mixin.android.ui.setting.SettingDestination;
import one.mixin.android.vo.User;

/**
 * What the settings pages ask of their navigation: open a page, open the emergency contact's
 * page for a user, open an authorization's permissions page, go back. SettingsNavigator does it
 * on the settings navigation graph.
 */
public abstract class SettingsActions {
   public abstract void navigateTo(SettingDestination destination);

   public abstract void openEmergencyContact(User user);

   public abstract void openAuthorization(Authorization authorization);

   public abstract void onBack();
}
