package one.mixin.android.ui.wallet;

/** Which of the market page's two perps buttons (open long, open short) a button draws. */
public enum MarketPerpsButtonSide {
    LONG,
    SHORT
}
