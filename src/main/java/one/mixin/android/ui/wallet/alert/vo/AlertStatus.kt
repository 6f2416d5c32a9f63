/*
 * A price alert's state; AlertFragment matches its stored status string by upper-cased name.
 */
package one.mixin.android.ui.wallet.alert.vo

enum class AlertStatus {
    RUNNING,
    PAUSED,
}
