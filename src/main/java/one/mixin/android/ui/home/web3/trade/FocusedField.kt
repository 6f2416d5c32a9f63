package one.mixin.android.ui.home.web3.trade

/** Which amount field of the trade input has the focus (the keypad types into it). */
enum class FocusedField { NONE, IN_AMOUNT, OUT_AMOUNT, PRICE }
