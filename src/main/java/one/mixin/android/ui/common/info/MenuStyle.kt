package one.mixin.android.ui.common.info

/** How a menu item of a profile's menu is drawn: plain, or as a destructive action. */
enum class MenuStyle {
    Normal,
    Danger,
}
