package one.mixin.android.ui.wallet.alert.vo

/** What a price alert watches for. */
enum class AlertType {
    PRICE_REACHED,
    PRICE_INCREASED,
    PRICE_DECREASED,
    PERCENTAGE_INCREASED,
    PERCENTAGE_DECREASED,
}
