package one.mixin.android.ui.home.web3.trade.perps

/** Which guide the perps TP/SL guide card explains. */
enum class TpSlGuideType { TAKE_PROFIT, STOP_LOSS }
