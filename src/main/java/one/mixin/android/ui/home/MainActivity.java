package one.mixin.android.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import java.util.Arrays;
import java.util.List;

import one.mixin.android.R;
import one.mixin.android.databinding.ActivityMainBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import javax.inject.Provider;
import one.mixin.android.job.BlazeMessageService;
import one.mixin.android.job.MixinJobManager;
import one.mixin.android.ui.common.HiltHostActivity;
import one.mixin.android.ui.landing.LandingActivity;
import one.mixin.android.tip.wc.WalletConnect;
import one.mixin.android.tip.wc.WalletConnectEvent;
import one.mixin.android.tip.wc.WalletConnectHolder;
import unnamed.OpenWalletConnectActionKt;
import unnamed.AuthBottomSheetDialogFragment;
import unnamed.BaseJobInjector;
import unnamed.BiometricAvailability;
import unnamed.LinkBottomSheetDialogFragment;
import unnamed.MainActivityInit;
import unnamed.ChatsDestination;
import unnamed.ConversationListFragment;
import unnamed.MainNavigationListener;
import unnamed.MarketDestination;
import unnamed.MarketFragment;
import unnamed.MoreDestination;
import unnamed.PreferenceStore;
import unnamed.ViewModelState;
import unnamed.TabDestination;
import unnamed.WalletDestination;
import one.mixin.android.ui.wallet.WalletSetupHost;

/**
 * The launcher activity. With no account stored (the account JSON under "pref_name_account" in the
 * "pref_session" preferences, as the rest of the code reads it), it opens the landing screen and
 * finishes; with sign-in's restore step not passed ("pref_restore"), that step; otherwise it shows the home screen: the bottom navigation's tabs, each page in the tab
 * container under the tag its tab handlers look it up by (chats: ConversationListFragment, shown
 * first; markets: MarketFragment), starts the message service and runs the start-up tasks
 * (MainActivityStartupTask). A link the router hands over opens (its "url", a dApp's "wallet_connect",
 * a scanned text's "scan").
 */
public class MainActivity extends HiltHostActivity {

    // Static markers its callers read before they use the class (the compiled form of a companion
    // access); reading one makes sure the class is loaded.
    public static int stateCode;
    public static int REQUEST_CODE;
    public static int staticState;
    public static int mainInitFlag;
    public static int launchCount;

    /** The dialog the activity shows now, if any; callers dismiss it and clear the field. */
    public Dialog dialog;

    /** The loading dialog the activity shows now, if any; callers dismiss it and clear the field. */
    public Dialog loadingDialog;

    /** Set to have the bottom navigation ignore exactly one item selection. */
    public boolean ignoreNextSelection;

    /** The tags of the tab pages, in the tab container (the home navigator's tab list). */
    private static final List<String> TAB_TAGS =
            Arrays.asList(ChatsDestination.INSTANCE.tag, WalletDestination.INSTANCE.tag, MarketDestination.INSTANCE.tag, MoreDestination.INSTANCE.tag);

    /** Home's views: the tab container and the bottom navigation. */
    public ActivityMainBinding binding;

    /** The application's job manager, as the component provides it (the start-up tasks queue on it). */
    public Provider cachedValue;

    /** Set once the start-up tasks have queued their daily jobs. */
    public boolean startupStateReady;

    public MixinJobManager jobManager() {
        if (cachedValue == null) {
            cachedValue = ((BaseJobInjector) ((GeneratedComponentManager<?>) getApplication()).generatedComponent()).jobManagerProvider;
        }
        return (MixinJobManager) cachedValue.get();
    }

    public MixinJobManager getJobManager() {
        return jobManager();
    }

    public void initStartupState() {
        startupStateReady = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences session = getSharedPreferences("pref_session", 0);
        String account = session.getString("pref_name_account", "");
        if (account == null || account.trim().isEmpty()) {
            startActivity(new Intent(this, LandingActivity.class));
            finish();
            return;
        }
        // Sign-in stopped at its restore step (the process ended there): the step opens again.
        if (PreferenceStore.get(this).getBoolean("pref_restore", false)) {
            startActivity(new Intent(this, one.mixin.android.ui.landing.RestoreActivity.class));
            finish();
            return;
        }
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.bottomNav.setOnItemSelectedListener(new MainNavigationListener(this));
        if (savedInstanceState == null) {
            switchDestination(ChatsDestination.INSTANCE);
        }
        // With an account signed in, the message service keeps its websocket open and receives.
        BlazeMessageService.Companion.startService(this);
        // Home's start-up tasks: the app lock check, the daily refreshes and the one-time migrations.
        MainActivityInit.startStartupTasks(this);
        // A dApp's request (a proposal after a "wc:" link paired) opens the wallet-connection screen.
        walletConnectEvents = unnamed.RxBus.INSTANCE.listen(WalletConnectEvent.class)
                .subscribe(event -> runOnUiThread(() -> OpenWalletConnectActionKt.OpenWalletConnectAction(this, event)));
        // A link handed over opens now or, under the app lock (the start-up task's check), once the user
        // passes it (its sheet restored with the screen: not yet passed).
        linksWaiting = savedInstanceState == null || getSupportFragmentManager().findFragmentByTag(AuthBottomSheetDialogFragment.TAG) != null;
        if (!(BiometricAvailability.INSTANCE.isAvailable() && PreferenceStore.get(this).getBoolean("pref_biometrics", false))) {
            openLinks();
        }
    }

    /** Set while the links handed over to this screen are not opened yet. */
    public boolean linksWaiting;

    /** Opens the links handed over, once. */
    public void openLinks() {
        if (!linksWaiting) {
            return;
        }
        linksWaiting = false;
        // A link the router handed over (its "url"): an app's link opens as inside the app (the app's
        // page); the link sheet opens the others ("from" 0: from outside).
        String url = getIntent().getStringExtra("url");
        if (url != null && unnamed.MessageSharer.isAppUri(android.net.Uri.parse(url))) {
            unnamed.MessageSharer.openDeepLink(url, this, getSupportFragmentManager(), androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this));
        } else if (url != null) {
            LinkBottomSheetDialogFragment linkSheet = new LinkBottomSheetDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("code", url);
            bundle.putInt("from", 0);
            linkSheet.setArguments(bundle);
            linkSheet.show(getSupportFragmentManager(), "LinkBottomSheetDialogFragment");
        }
        // A scanned code that is no link (the router's "scan"): its text on the scanned-text sheet, as
        // the tree's scan result handler shows it.
        String scan = getIntent().getStringExtra("scan");
        if (scan != null) {
            unnamed.QrScanBottomSheetDialogFragment qrSheet = new unnamed.QrScanBottomSheetDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("args_text", scan);
            bundle.putString("args_conversation_id", null);
            qrSheet.setArguments(bundle);
            qrSheet.showSheet(getSupportFragmentManager(), "QrScanBottomSheetDialogFragment");
        }
        // Paired only while wallet connection is on, as the router hands a link over only then (another
        // app can start home with the extra).
        String walletConnect = getIntent().getStringExtra("wallet_connect");
        if (walletConnect != null && WalletConnect.Companion.isEnabled()) {
            WalletConnectHolder.INSTANCE.pair(walletConnect);
        }
    }

    private io.reactivex.disposables.Disposable walletConnectEvents;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (walletConnectEvents != null) {
            walletConnectEvents.dispose();
        }
    }

    /** Closes home's search: the chat list's search bar and its results page. */
    public void closeSearch() {
        Fragment list = getSupportFragmentManager().findFragmentByTag("ConversationListFragment");
        if (list instanceof ConversationListFragment) {
            ((ConversationListFragment) list).closeSearch();
        }
    }

    /** Shows the tab's page: the one under its tag if the container has it, else a new one. */
    public void switchDestination(TabDestination destination) {
        Fragment page = getSupportFragmentManager().findFragmentByTag(destination.tag);
        if (page == null && destination == WalletDestination.INSTANCE) {
            page = new WalletSetupHost();
        }
        if (page == null && destination == MoreDestination.INSTANCE) {
            page = new ViewModelState();
        }
        if (page == null) {
            page = destination == MarketDestination.INSTANCE ? new MarketFragment() : new ConversationListFragment();
        }
        showTab(getSupportFragmentManager(), destination, page);
    }

    /**
     * The home navigator's step: adds the page to the tab container under the destination's tag
     * (or shows the added one under that tag), hides the other tab pages, and lets only the shown
     * page resume (the hidden pages stay started); the shown page is the primary navigation page, so
     * back pops its own pages (e.g. the wallet tab's send page) first. Runs at once.
     */
    private void showTab(FragmentManager manager, TabDestination destination, Fragment fragment) {
        String tag = destination.tag;
        manager.executePendingTransactions();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment existing = manager.findFragmentByTag(tag);
        if (fragment.isAdded()) {
            if (manager != fragment.getParentFragmentManager()) {
                fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
                transaction.add(R.id.id_7f0a0708, fragment, tag);
            } else {
                transaction.show(fragment);
            }
        } else if (existing != null && existing.isAdded()) {
            transaction.show(existing);
            fragment = existing;
        } else {
            transaction.add(R.id.id_7f0a0708, fragment, tag);
        }
        for (Fragment other : manager.getFragments()) {
            if (TAB_TAGS.contains(other.getTag()) && !tag.equals(other.getTag())) {
                transaction.hide(other);
                transaction.setMaxLifecycle(other, Lifecycle.State.STARTED);
            }
        }
        transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
        transaction.setPrimaryNavigationFragment(fragment);
        transaction.commitNowAllowingStateLoss();
    }
}
