package one.mixin.android.ui.home.web3.trade.perps

/** What the TP/SL sheet's field takes: the trigger price, or the PnL percent it is derived from. */
enum class InputType { PRICE, PNL }
