package one.mixin.android.ui.home.web3.trade.perps

/** Where the TP/SL guide card stands: a position's detail page or the TP/SL sheet (its own texts). */
enum class PerpsTpSlGuideCardLayout { DETAIL, BOTTOM_SHEET }
