package one.mixin.android.ui.wallet.alert.vo

/** The actions offered on an existing price alert. */
enum class AlertAction {
    RESUME,
    PAUSE,
    EDIT,
    DELETE,
}
