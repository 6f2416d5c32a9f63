package one.mixin.android.ui.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import one.mixin.android.R;

/**
 * Hosts the wallet security steps (import or view a mnemonic or private key, add a watch address,
 * create a wallet) in R.id.security_container. Which step shows is the Mode whose ordinal the
 * caller puts in "extra_mode"; chain, wallet and address go along as extras.
 */
public final class WalletSecurityActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();
    public static final int $stable = 0;

    public static final String EXTRA_MODE = "extra_mode";
    public static final String EXTRA_CHAIN_ID = "extra_chain_id";
    public static final String EXTRA_WALLET_ID = "extra_wallet_id";
    public static final String EXTRA_ADDRESS = "extra_address";

    /** The steps this screen runs; callers pass the ordinal, so the order is part of the intent. */
    public enum Mode {
        IMPORT_MNEMONIC,
        VIEW_MNEMONIC,
        VIEW_PRIVATE_KEY,
        IMPORT_PRIVATE_KEY,
        ADD_WATCH_ADDRESS,
        RE_IMPORT_MNEMONIC,
        RE_IMPORT_PRIVATE_KEY,
        CREATE_WALLET,
        VIEW_ADDRESS,
        LOGIN_IMPORT_MNEMONIC,
        REGISTER_IMPORT_MNEMONIC;

        private static final EnumEntries<Mode> $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<Mode> getEntries() {
            return $ENTRIES;
        }
    }

    private Mode mode;

    /** The mode from "extra_mode"; an absent extra means IMPORT_MNEMONIC. */
    public final Mode getMode() {
        if (mode == null) {
            int modeIndex = getIntent().getIntExtra(EXTRA_MODE, Mode.IMPORT_MNEMONIC.ordinal());
            mode = Mode.getEntries().get(modeIndex);
        }
        return mode;
    }

    public final String getChainId() {
        return getIntent().getStringExtra(EXTRA_CHAIN_ID);
    }

    public final String getWalletId() {
        return getIntent().getStringExtra(EXTRA_WALLET_ID);
    }

    public final String getAddress() {
        return getIntent().getStringExtra(EXTRA_ADDRESS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.security_container);
        setContentView(container);
    }

    public static void show(Context context, Mode mode, String chainId, String walletId) {
        Companion.show(context, mode, chainId, walletId, null);
    }

    public static void show(Context context, Mode mode, String chainId, String walletId, String address) {
        Companion.show(context, mode, chainId, walletId, address);
    }

    public static final class Companion {
        private Companion() {
        }

        public final void show(Context context, Mode mode, String chainId, String walletId, String address) {
            Intent intent = new Intent(context, WalletSecurityActivity.class);
            intent.putExtra(EXTRA_MODE, mode.ordinal());
            if (chainId != null) {
                intent.putExtra(EXTRA_CHAIN_ID, chainId);
            }
            if (walletId != null) {
                intent.putExtra(EXTRA_WALLET_ID, walletId);
            }
            if (address != null) {
                intent.putExtra(EXTRA_ADDRESS, address);
            }
            context.startActivity(intent);
        }

        /** Kotlin's default-argument form: bit 2 drops chainId, bit 3 walletId, bit 4 address. */
        public final void show(Context context, Mode mode, String chainId, String walletId, String address, int mask) {
            show(context, mode, (mask & 4) != 0 ? null : chainId, (mask & 8) != 0 ? null : walletId,
                    (mask & 16) != 0 ? null : address);
        }
    }
}
