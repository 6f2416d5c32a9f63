package one.mixin.android.ui.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import one.mixin.android.R;
import one.mixin.android.db.MixinDatabase;
import one.mixin.android.db.WalletDatabase;
import one.mixin.android.db.web3.vo.Web3TokenItem;
import one.mixin.android.db.web3.vo.Web3TransactionItem;
import one.mixin.android.ui.address.TransferDestinationInputFragment;
import one.mixin.android.ui.wallet.home.WalletHomeType;
import one.mixin.android.vo.SnapshotItem;
import one.mixin.android.vo.safe.TokenItem;
import one.mixin.android.widget.ListPage;
import one.mixin.android.widget.TitleView;

import unnamed.AllTokensFragmentAction;
import unnamed.AllTokensSheetCallback;
import unnamed.InjectableWalletTokensFragment;
import unnamed.Web3TokenListBottomSheetDialogFragment;
import unnamed.WalletHomeAllTokensAction;

/**
 * The wallet home's all-tokens page, a Hilt fragment (InjectableWalletTokensFragment): the tokens
 * of the wallet named by its arguments ("args_wallet_type", a WalletHomeType name, PRIVACY when
 * absent; "args_wallet_id" for a web3 wallet). The privacy wallet lists the account's visible
 * tokens with a balance from the main database's tokens DAO; a web3 wallet its visible tokens from
 * the wallet database. Both follow the stored tokens as they change; a tap opens the token's page
 * in WalletActivity. Send and Receive open the token picker sheet (WalletHomeAllTokensAction: the
 * account's tokens, or the web3 wallet's) whose pick opens the send or receive page for the token;
 * the title's menu button opens the wallet's menu (handleMenuClick). openSnapshot/openWeb3Transaction are the suspend openers whose states are
 * WalletHomeSnapshotContinuation and WalletHomeTransactionContinuation.
 */
public final class WalletHomeAllTokensFragment extends InjectableWalletTokensFragment {
    public static final String TAG = "WalletHomeAllTokensFragment";
    public static final String ARGS_WALLET_TYPE = "args_wallet_type";
    public static final String ARGS_WALLET_ID = "args_wallet_id";

    /** The privacy wallet's tokens, as the last query returned them. */
    public List<TokenItem> assetList = Collections.emptyList();
    /** The web3 wallet's tokens, as the last query returned them. */
    public List<Web3TokenItem> tokenList = Collections.emptyList();

    private final TokenAdapter adapter = new TokenAdapter(this);

    /** The mode of the page's view-model owner lazies (WalletHomeAllTokensAction 2-4). */
    public final LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;

    public Button sendButton;

    public WalletHomeAllTokensFragment() {
    }

    public static WalletHomeAllTokensFragment newInstance(WalletHomeType type, String walletId) {
        WalletHomeAllTokensFragment fragment = new WalletHomeAllTokensFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_WALLET_TYPE, type.name());
        args.putString(ARGS_WALLET_ID, walletId);
        fragment.setArguments(args);
        return fragment;
    }

    public final WalletHomeType getWalletHomeType() {
        String type = requireArguments().getString(ARGS_WALLET_TYPE);
        return WalletHomeType.valueOf(type == null ? "PRIVACY" : type);
    }

    public final String getWalletId() {
        String walletId = requireArguments().getString(ARGS_WALLET_ID);
        return walletId == null ? "" : walletId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = ListPage.listPage(inflater, adapter, v -> handleBackClick());
        boolean privacy = getWalletHomeType() == WalletHomeType.PRIVACY;
        String picker = privacy ? "TokenListBottomSheetDialogFragment" : "Web3TokenListBottomSheetDialogFragment";
        TitleView title = (TitleView) root.getChildAt(0);
        title.getRightIb().setImageResource(android.R.drawable.ic_menu_more);
        title.getRightIb().setVisibility(View.VISIBLE);
        title.getRightIb().setOnClickListener(v -> new WalletHomeAllTokensAction(this, (byte) 9).invoke());
        LinearLayout buttons = new LinearLayout(inflater.getContext());
        sendButton = new Button(inflater.getContext());
        sendButton.setText(R.string.Send);
        sendButton.setOnClickListener(v -> openPicker(picker, privacy ? (byte) 8 : (byte) 7));
        buttons.addView(sendButton);
        Button receiveButton = new Button(inflater.getContext());
        receiveButton.setText(R.string.Receive);
        receiveButton.setOnClickListener(v -> openPicker(picker, privacy ? (byte) 6 : (byte) 5));
        buttons.addView(receiveButton);
        root.addView(buttons);
        return root;
    }

    /** Send or Receive ([kind] of WalletHomeAllTokensAction): one sheet; a second tap finds the [picker] the first added (at once) and opens no second one. */
    private void openPicker(String picker, byte kind) {
        if (getParentFragmentManager().findFragmentByTag(picker) != null) return;
        new WalletHomeAllTokensAction(this, kind).invoke();
        getParentFragmentManager().executePendingTransactions();
    }

    /** Opens the send page for a picked token in this page's place (its container), back returning to it. */
    public final void showSendPage(TransferDestinationInputFragment page) {
        getParentFragmentManager().beginTransaction()
                .replace(((View) requireView().getParent()).getId(), page, TransferDestinationInputFragment.TAG)
                .addToBackStack(null)
                .commit();
    }

    /**
     * The wallet's menu: its hidden tokens and its transactions, each opened in WalletActivity (the
     * account's, or the web3 wallet's).
     */
    public final void handleMenuClick() {
        BottomSheetDialog menu = new BottomSheetDialog(requireContext());
        LinearLayout items = new LinearLayout(requireContext());
        items.setOrientation(LinearLayout.VERTICAL);
        boolean privacy = getWalletHomeType() == WalletHomeType.PRIVACY;
        addMenuRow(menu, items, R.string.Hidden_Assets, privacy ? WalletActivity.Destination.Hidden.INSTANCE : new WalletActivity.Destination.Web3Hidden(getWalletId()));
        addMenuRow(menu, items, R.string.All_Transactions, privacy ? WalletActivity.Destination.AllTransactions.INSTANCE : new WalletActivity.Destination.AllWeb3Transactions(getWalletId()));
        menu.setContentView(items);
        menu.show();
    }

    /** A menu row: its tap opens the destination in WalletActivity and closes the menu. */
    private void addMenuRow(BottomSheetDialog menu, LinearLayout items, int text, WalletActivity.Destination destination) {
        TextView row = new TextView(requireContext());
        row.setText(text);
        row.setOnClickListener(v -> {
            WalletActivity.show(requireActivity(), destination, false);
            menu.dismiss();
        });
        items.addView(row);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A picker sheet restored with its recreated screen (e.g. rotated) gets its pick's callback again.
        Fragment picker = getParentFragmentManager().findFragmentByTag("TokenListBottomSheetDialogFragment");
        if (picker instanceof TokenListBottomSheetDialogFragment) ((TokenListBottomSheetDialogFragment) picker).callback = new AllTokensFragmentAction(this, picker.requireArguments().getInt("args_type") == 1 ? (byte) 8 : (byte) 7);
        Fragment web3Picker = getParentFragmentManager().findFragmentByTag("Web3TokenListBottomSheetDialogFragment");
        if (web3Picker instanceof Web3TokenListBottomSheetDialogFragment) ((Web3TokenListBottomSheetDialogFragment) web3Picker).setOnTokenClick(new AllTokensSheetCallback(this, (Web3TokenListBottomSheetDialogFragment) web3Picker, (byte) web3Picker.requireArguments().getInt("args_type")));
        if (getWalletHomeType() == WalletHomeType.PRIVACY) {
            MixinDatabase.getDatabase(requireContext()).tokenDao().observeNonHiddenBalanceAssets()
                    .observe(getViewLifecycleOwner(), items -> {
                        assetList = items;
                        refreshTokens();
                    });
        } else {
            WalletDatabase.getDatabase(requireContext()).web3TokenDao().observeNonHiddenTokens(getWalletId())
                    .observe(getViewLifecycleOwner(), items -> {
                        tokenList = items;
                        refreshTokens();
                    });
        }
    }

    /** Shows the wallet's current token list. */
    public final void refreshTokens() {
        adapter.submit(getWalletHomeType() == WalletHomeType.PRIVACY ? assetList : tokenList);
    }

    public final void handleBackClick() {
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    static void openToken(Fragment fragment, Object token) {
        if (token instanceof TokenItem) {
            WalletActivity.showToken(fragment.requireContext(), (TokenItem) token);
        } else {
            WalletActivity.show(fragment.requireActivity(), (Web3TokenItem) token, null, WalletActivity.Destination.Web3Transactions.INSTANCE);
        }
    }

    /** Opens the privacy wallet's snapshot: its token (read from the tokens DAO) in WalletActivity. */
    public final Object openSnapshot(SnapshotItem snapshot, Continuation<? super Unit> completion) {
        WalletHomeSnapshotContinuation state;
        if (completion instanceof WalletHomeSnapshotContinuation
                && (((WalletHomeSnapshotContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (WalletHomeSnapshotContinuation) completion;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new WalletHomeSnapshotContinuation(this, (Continuation) completion);
        }
        Object result = state.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                state.L$0 = snapshot;
                state.label = 1;
                result = MixinDatabase.getDatabase(requireContext()).tokenDao().findAssetDetailById(snapshot.getAssetId(), state);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        TokenItem token = (TokenItem) result;
        if (token != null && isAdded()) {
            WalletActivity.showToken(requireContext(), token);
        }
        return Unit.INSTANCE;
    }

    /**
     * Opens a web3 transaction of this wallet: the token it moved (read from the wallet database)
     * with its transactions at the transaction's address, in WalletActivity.
     */
    public final Object openWeb3Transaction(Web3TransactionItem transaction, Continuation<? super Unit> completion) {
        WalletHomeTransactionContinuation state;
        if (completion instanceof WalletHomeTransactionContinuation
                && (((WalletHomeTransactionContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (WalletHomeTransactionContinuation) completion;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new WalletHomeTransactionContinuation(this, (Continuation) completion);
        }
        Object result = state.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                String assetId = transaction.getSendAssetId() != null ? transaction.getSendAssetId() : transaction.getReceiveAssetId();
                if (assetId == null) {
                    return Unit.INSTANCE;
                }
                state.L$0 = transaction;
                state.label = 1;
                result = WalletDatabase.getDatabase(requireContext()).web3TokenDao()
                        .findByWalletIdAndAssetIds(getWalletId(), Collections.singletonList(assetId), state);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                transaction = state.L$0;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        List<Web3TokenItem> tokens = (List<Web3TokenItem>) result;
        state.L$1 = tokens.isEmpty() ? null : tokens.get(0);
        if (state.L$1 != null && isAdded()) {
            WalletActivity.show(requireActivity(), state.L$1, transaction.getAddress(), WalletActivity.Destination.Web3Transactions.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    /** A token a row ("balance symbol"); a tap opens the token's page. Also HiddenAssetsFragment's list. */
    static final class TokenAdapter extends RecyclerView.Adapter<TokenAdapter.Holder> {
        static final class Holder extends RecyclerView.ViewHolder {
            final TextView text;

            Holder(TextView text) {
                super(text);
                this.text = text;
            }
        }

        private final Fragment fragment;
        private List<?> items = Collections.emptyList();

        TokenAdapter(Fragment fragment) {
            this.fragment = fragment;
        }

        void submit(List<?> list) {
            items = list;
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new Holder(text);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Object token = items.get(position);
            if (token instanceof TokenItem) {
                holder.text.setText(((TokenItem) token).getBalance() + " " + ((TokenItem) token).getSymbol());
            } else {
                holder.text.setText(((Web3TokenItem) token).getAmount() + " " + ((Web3TokenItem) token).getSymbol());
            }
            holder.text.setOnClickListener(v -> openToken(fragment, token));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
