package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.setting.SettingDestination;

public final class SettingActionFunction implements Function0 {
   public final byte key;
   public final SettingsActions navigator;

   public SettingActionFunction(SettingsActions navigator, byte key) {
      this.key = key;
      this.navigator = navigator;
   }

   public final Object invoke() {
      switch (this.key) {
      case 0:
         this.navigator.navigate(SettingDestination.LogAndDebug);
         break;
      case 1:
         this.navigator.goBack();
         break;
      case 2:
         this.navigator.navigate(SettingDestination.Wallpaper);
         break;
      case 3:
         this.navigator.navigate(SettingDestination.AccountPrivacy);
         break;
      case 4:
         this.navigator.navigate(SettingDestination.AccountSecurity);
         break;
      case 5:
         this.navigator.navigate(SettingDestination.DeleteAccount);
         break;
      case 6:
         this.navigator.navigate(SettingDestination.Blocked);
         break;
      case 7:
         this.navigator.navigate(SettingDestination.Conversation);
         break;
      case 8:
         this.navigator.navigate(SettingDestination.PhoneNumber);
         break;
      case 9:
         this.navigator.navigate(SettingDestination.MobileContact);
         break;
      case 10:
         this.navigator.navigate(SettingDestination.AppAuthSetting);
         break;
      case 11:
         this.navigator.navigate(SettingDestination.BiometricTime);
         break;
      case 12:
         this.navigator.navigate(SettingDestination.Account);
         break;
      case 13:
         this.navigator.navigate(SettingDestination.NotificationAndConfirm);
         break;
      case 14:
         this.navigator.navigate(SettingDestination.MigrateRestore);
         break;
      case 15:
         this.navigator.navigate(SettingDestination.DataStorage);
         break;
      case 16:
         this.navigator.navigate(SettingDestination.Appearance);
         break;
      case 17:
         this.navigator.navigate(SettingDestination.About);
         break;
      case 18:
         this.navigator.navigate(SettingDestination.EmergencyContact);
         break;
      case 19:
         this.navigator.navigate(SettingDestination.Authentications);
         break;
      default:
         this.navigator.navigate(SettingDestination.PinLogs);
      }

      return Unit.INSTANCE;
   }
}
