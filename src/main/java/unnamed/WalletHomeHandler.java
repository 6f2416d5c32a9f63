/*
 * A single callback that receives the dynamic banner that was closed.
 */
package unnamed;

public interface WalletHomeHandler {
    void onDynamicBannerClosed(WalletHomeBanner banner);
}
