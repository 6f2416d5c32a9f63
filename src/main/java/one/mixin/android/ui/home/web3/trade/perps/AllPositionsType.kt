package one.mixin.android.ui.home.web3.trade.perps

/** Which positions the all-positions list shows. */
enum class AllPositionsType { OPEN }
