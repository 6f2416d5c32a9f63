/*
 * Zero-argument callback that performs one settings navigation step chosen by key. Key 1 goes
 * back, keys 0 and 2 to 19 each open a fixed settings destination, and any other key opens
 * PinLogs. It always returns Unit, so it can serve as a Kotlin () -> Unit action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.setting.SettingDestination;

public final class SettingActionFunction implements Function0 {
   public final byte key;
   public final SettingsActions navigator;

   /**
    * Each instance is bound to one navigator and one fixed key at construction, so many row
    * actions can share this class.
    */
   public SettingActionFunction(SettingsActions navigator, byte key) {
      this.key = key;
      this.navigator = navigator;
   }

   public final Object invoke() {
      // Because the key is a byte, any value outside 0 to 19 falls to the default branch; for
      // example, 20 or -1 opens PinLogs.
      switch (this.key) {
      case 0:
         this.navigator.navigateTo(SettingDestination.LogAndDebug);
         break;
      // Key 1 is the only case that goes back instead of opening a destination.
      case 1:
         this.navigator.onBack();
         break;
      case 2:
         this.navigator.navigateTo(SettingDestination.Wallpaper);
         break;
      case 3:
         this.navigator.navigateTo(SettingDestination.AccountPrivacy);
         break;
      case 4:
         this.navigator.navigateTo(SettingDestination.AccountSecurity);
         break;
      case 5:
         this.navigator.navigateTo(SettingDestination.DeleteAccount);
         break;
      case 6:
         this.navigator.navigateTo(SettingDestination.Blocked);
         break;
      case 7:
         this.navigator.navigateTo(SettingDestination.Conversation);
         break;
      case 8:
         this.navigator.navigateTo(SettingDestination.PhoneNumber);
         break;
      case 9:
         this.navigator.navigateTo(SettingDestination.MobileContact);
         break;
      case 10:
         this.navigator.navigateTo(SettingDestination.AppAuthSetting);
         break;
      case 11:
         this.navigator.navigateTo(SettingDestination.BiometricTime);
         break;
      case 12:
         this.navigator.navigateTo(SettingDestination.Account);
         break;
      case 13:
         this.navigator.navigateTo(SettingDestination.NotificationAndConfirm);
         break;
      case 14:
         this.navigator.navigateTo(SettingDestination.MigrateRestore);
         break;
      case 15:
         this.navigator.navigateTo(SettingDestination.DataStorage);
         break;
      case 16:
         this.navigator.navigateTo(SettingDestination.Appearance);
         break;
      case 17:
         this.navigator.navigateTo(SettingDestination.About);
         break;
      case 18:
         this.navigator.navigateTo(SettingDestination.EmergencyContact);
         break;
      case 19:
         this.navigator.navigateTo(SettingDestination.Authentications);
         break;
      default:
         this.navigator.navigateTo(SettingDestination.PinLogs);
      }

      // Unit is returned after every branch, whatever the key.
      return Unit.INSTANCE;
   }
}
