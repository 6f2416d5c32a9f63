/*
 * Callback interface in which implementers must supply the abstract event hooks. The zoom, text,
 * window, resume, banner action, key, finish, exit and top-mover hooks have empty defaults, so
 * implementers override only the ones they need. The default onText still rejects a null string
 * with a NullPointerException through getClass.
 */
package unnamed;

public interface Listener3 {
    void onStart();

    public default void onZoom(int i) {
    }

    public default void onText(String str) {
        str.getClass();
    }

    public default void onWindow(WalletHomeBanner source) {
    }

    public default void onResume() {
    }

    public default void onDynamicBannerActionClicked(WalletHomeBanner source, WalletHomeBannerAction walletHomeBannerAction) {
    }

    void onLevel(int i);

    public default void onKey() {
    }

    public default void onFinish() {
    }

    public default void onExit(WalletHomeBanner source) {
    }

    public default void onTopMoverMarketClicked(BadgeItem badgeItem) {
    }

    void onStop();

    void onIndex(int i);

    void onOpen();

    void onName(String str);

    void onDone();

    void onError();

    void onGain();

    void onHold();

    void onIdle();

    void onJump();

    void onLoad();

    void onMute();

    void onNext();

    void onPosition(int i);

    void onQuit();

    void onRepeat();

    void onSkip();

    void onTick();

    void onUpdate();

    void onVolume();

    /* Named as the wallet home's click handlers call them (their function references name them). */
    void onBuyClicked();

    void onReferralClicked();

    void onTransactionClicked(int index);

    void onViewMoreTokensClicked();
}
