package one.mixin.android.ui.setting

/**
 * The screens of the settings navigation graph. SettingsNavigator reaches each one through the
 * deep link "android-app://androidx.navigation/<name>", so a constant's name is its route.
 */
enum class SettingDestination {
    Account,
    AccountPrivacy,
    AccountSecurity,
    About,
    AppAuthSetting,
    Appearance,
    Authentications,
    AuthenticationPermissions,
    BiometricTime,
    Blocked,
    Conversation,
    DataStorage,
    DeleteAccount,
    EmergencyContact,
    LogAndDebug,
    MigrateRestore,
    MobileContact,
    NotificationAndConfirm,
    PhoneNumber,
    PinLogs,
    ViewEmergencyContact,
    Wallpaper,
}
