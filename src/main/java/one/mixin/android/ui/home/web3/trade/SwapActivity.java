package one.mixin.android.ui.home.web3.trade;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import one.mixin.android.R;

/**
 * The swap screen. AppHelper.openSwap starts it with the swap's arguments as extras (args_input,
 * args_output, args_amount, args_referral, args_in_mixin, args_wallet_id, args_entry_source,
 * args_entry_type, args_initial_tab); the trade page reads them in R.id.container.
 */
public final class SwapActivity extends AppCompatActivity {
    public static final int $stable = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentView(container);
    }
}
