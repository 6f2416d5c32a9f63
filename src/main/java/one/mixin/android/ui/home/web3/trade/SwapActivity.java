package one.mixin.android.ui.home.web3.trade;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import one.mixin.android.R;
import one.mixin.android.ui.common.HiltHostActivity;

/**
 * The swap screen. AppHelper.openSwap starts it with the swap's arguments as extras (args_input,
 * args_output, args_amount, args_referral, args_in_mixin, args_wallet_id, args_entry_source,
 * args_entry_type, args_initial_tab); the trade page (TradeFragment) reads them in R.id.container. It hosts the
 * app's injected pages and sheets (the swap transfer sheet), as the app's other hosts do; its pages'
 * view models (the perps tab's) come from Hilt's default factory.
 */
public final class SwapActivity extends HiltHostActivity {
    public static final int $stable = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentView(container);
        if (savedInstanceState == null) {
            showTrade(getIntent());
        }
    }

    /** openSwap starts this screen single-top: a new swap's extras replace the trade page. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showTrade(intent);
    }

    private void showTrade(Intent intent) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, TradeFragment.newInstance(intent.getExtras()), TradeFragment.TAG)
                .commitNow();
    }
}
