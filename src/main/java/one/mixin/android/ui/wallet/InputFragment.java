package one.mixin.android.ui.wallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import java.math.BigDecimal;
import java.util.UUID;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import one.mixin.android.R;
import one.mixin.android.db.MixinDatabase;
import one.mixin.android.db.web3.vo.Web3TokenItem;
import one.mixin.android.ui.common.biometric.TransferArgs;
import one.mixin.android.ui.conversation.transfer.TransferBottomSheetDialogFragment;
import one.mixin.android.vo.User;
import one.mixin.android.vo.safe.TokenItem;

import unnamed.AccountRepository;
import unnamed.ApiResponse;

/**
 * The wallet's amount page: the amount of a token to send to a user ("args_to_user") or to withdraw
 * to an address ("args_to_address", its tag "args_to_address_tag"), typed against the token's
 * balance. The token comes as "args_token" (a TokenItem of the account's assets) or
 * "args_web3_token" (a web3 wallet's token); its stored row is loaded (loadTokenItem, loadTokenInfo)
 * so the balance is the stored one (an account's token's followed as it changes, a transfer sent
 * from the page too). The amount is accepted only when it is above zero, of at most
 * 8 decimals and within the balance; Continue then opens the transfer confirmation of an account's token to
 * the user, or of its withdrawal to the address (TransferBottomSheetDialogFragment with TransferArgs,
 * as the tree's callers open it), where the PIN makes the TIP key and the sheet sends it.
 * Its suspend methods are written in compiled form: their states are the InputFragment*Continuation
 * classes beside it.
 */
public final class InputFragment extends Fragment {
    public static final KProperty[] $$delegatedProperties = new KProperty[0];
    public static final KProperty[] markets = $$delegatedProperties;

    public static final String TAG = "InputFragment";
    public static final String ARGS_TOKEN = "args_token";
    public static final String ARGS_WEB3_TOKEN = "args_web3_token";
    public static final String ARGS_TO_USER = "args_to_user";
    public static final String ARGS_TO_ADDRESS = "args_to_address";
    /** The address's tag (memo), when the address has one; this build's key (the first commit names none). */
    public static final String ARGS_TO_ADDRESS_TAG = "args_to_address_tag";

    public TokenItem token;
    public Web3TokenItem web3Token;
    public User user;
    public String toAddress;
    public String toAddressTag;
    public String currentInput = "";
    public boolean amountAccepted;

    public TextView titleView;
    public TextView balanceView;
    public EditText inputView;
    public Button continueButton;

    public final TokenItem getToken() {
        return token;
    }

    public final Web3TokenItem getWeb3Token() {
        return web3Token;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(root.getContext());
        balanceView = new TextView(root.getContext());
        inputView = new EditText(root.getContext());
        inputView.setId(R.id.amount_et);
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        continueButton = new Button(root.getContext());
        continueButton.setText(R.string.Continue);
        root.addView(titleView);
        root.addView(balanceView);
        root.addView(inputView);
        root.addView(continueButton);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        token = (TokenItem) args.getParcelable(ARGS_TOKEN);
        web3Token = (Web3TokenItem) args.getParcelable(ARGS_WEB3_TOKEN);
        user = (User) args.getParcelable(ARGS_TO_USER);
        toAddress = args.getString(ARGS_TO_ADDRESS);
        toAddressTag = args.getString(ARGS_TO_ADDRESS_TAG);
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                currentInput = s.toString();
                refreshViews();
            }
        });
        continueButton.setOnClickListener(v -> refreshInput());
        // A sheet restored with the activity (a rotation) lost its hook: given again, as the trade page does.
        if (getParentFragmentManager().findFragmentByTag(TransferBottomSheetDialogFragment.TAG) instanceof TransferBottomSheetDialogFragment sheet) sheet.setOnTransferred(this::transferred);
        refreshViews();
        launch((scope, cont) -> token != null ? loadTokenItem(token, cont)
                : web3Token != null ? loadTokenInfo(web3Token, cont) : Unit.INSTANCE);
        // An account's token follows its stored row: a transfer sent from this page leaves its balance lower.
        if (token != null) {
            MixinDatabase.getDatabase(requireContext()).tokenDao().observeAssetById(token.getAssetId()).observe(getViewLifecycleOwner(), item -> {
                if (item != null) {
                    token = item;
                    refreshViews();
                }
            });
        }
    }

    private void launch(Function2<Object, Continuation<? super Unit>, Object> block) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) block);
    }

    /** The stored balance of the page's token ("0" before any is known). */
    public final String balance() {
        String balance = token != null ? token.getBalance() : web3Token != null ? web3Token.getBalance() : null;
        return balance == null ? "0" : balance;
    }

    /** Whether [amount] can be sent: a number above zero, of at most 8 decimals (an asset's amounts have 8), and not above the token's balance. */
    public final boolean checkAmount(String amount) {
        BigDecimal value;
        BigDecimal balance;
        try {
            value = new BigDecimal(amount.trim());
            balance = new BigDecimal(balance());
        } catch (NumberFormatException e) {
            return false;
        }
        return value.signum() > 0 && value.stripTrailingZeros().scale() <= 8 && value.compareTo(balance) <= 0;
    }

    public final void refreshViews() {
        if (continueButton == null) return;
        String symbol = token != null ? token.getSymbol() : web3Token != null ? web3Token.getSymbol() : "";
        titleView.setText(user != null ? user.getFullName() : toAddress != null ? toAddress : "");
        balanceView.setText(balance() + " " + symbol);
        amountAccepted = checkAmount(currentInput);
        continueButton.setEnabled(amountAccepted);
    }

    /** Reloads the token and checks the typed amount again (the Continue step). */
    public final void refreshInput() {
        if (getView() == null) return;
        launch((scope, cont) -> refreshInput(currentInput, cont));
    }

    /**
     * The amount step: the stored token is read again (its balance may have changed) and the amount
     * checked against it. An accepted amount goes on to the transfer confirmation.
     */
    public final Object refreshInput(String amount, Continuation continuation) {
        InputFragmentResumeContinuation c;
        if (continuation instanceof InputFragmentResumeContinuation && (((InputFragmentResumeContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            c = (InputFragmentResumeContinuation) continuation;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new InputFragmentResumeContinuation(this, (Continuation) continuation);
        }
        Object result = c.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                if (amount != null) currentInput = amount;
                c.label = 1;
                Object loaded = token != null ? loadTokenItem(token, c)
                        : web3Token != null ? loadTokenInfo(web3Token, c) : Unit.INSTANCE;
                if (loaded == suspended) return suspended;
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        refreshViews();
        if (checkAmount(currentInput)) showTransferSheet();
        return Unit.INSTANCE;
    }

    /**
     * Opens the transfer confirmation for the typed amount of the account's token to the user, or its
     * withdrawal to the address, with a fresh trace id, on the parent's fragment manager (as
     * ShowTransferSheetSuspend shows it).
     */
    public final void showTransferSheet() {
        if (token == null || (user == null && toAddress == null) || !isAdded()) return;
        TransferArgs transferArgs = user != null
                ? new TransferArgs(token, currentInput.trim(), user.getUserId(), null, UUID.randomUUID().toString(), 1)
                : new TransferArgs(token, currentInput.trim(), toAddress, null, UUID.randomUUID().toString(), 1, true, toAddressTag);
        // One confirmation: a second tap on Continue finds the sheet the first opened (added at once).
        if (getParentFragmentManager().findFragmentByTag(TransferBottomSheetDialogFragment.TAG) != null) return;
        // Sent: the page, shown again as the sheet closes, no longer holds the amount (its Continue would send it again).
        TransferBottomSheetDialogFragment.open(getParentFragmentManager(), transferArgs).setOnTransferred(this::transferred);
        getParentFragmentManager().executePendingTransactions();
    }

    private Unit transferred(ApiResponse<?> response) {
        if (response.isSuccess()) inputView.setText("");
        return Unit.INSTANCE;
    }

    /** Loads the stored row of an account's token (tokens with their tokens_extra balance). */
    public final Object loadTokenItem(TokenItem tokenItem, Continuation continuation) {
        InputFragmentTokenContinuation c;
        if (continuation instanceof InputFragmentTokenContinuation && (((InputFragmentTokenContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            c = (InputFragmentTokenContinuation) continuation;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new InputFragmentTokenContinuation(this, (Continuation) continuation);
        }
        Object result = c.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Ref.ObjectRef current;
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                current = new Ref.ObjectRef();
                current.element = tokenItem;
                c.L$0 = tokenItem;
                c.L$1 = current;
                c.label = 1;
                result = MixinDatabase.getDatabase(requireContext()).tokenDao().findAssetDetailById(tokenItem.getAssetId(), c);
                if (result == suspended) return suspended;
                break;
            case 1:
                current = c.L$1;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        if (result != null) current.element = result;
        token = (TokenItem) current.element;
        refreshViews();
        return Unit.INSTANCE;
    }

    /** Loads the stored row of a web3 wallet's token (the wallet database, through AccountRepository). */
    public final Object loadTokenInfo(Web3TokenItem item, Continuation continuation) {
        InputFragmentLimitContinuation c;
        if (continuation instanceof InputFragmentLimitContinuation && (((InputFragmentLimitContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            c = (InputFragmentLimitContinuation) continuation;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new InputFragmentLimitContinuation(this, (Continuation) continuation);
        }
        Object result = c.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                c.token = item;
                c.label = 1;
                AccountRepository repository = new ViewModelProvider(requireActivity()).get(AccountRepository.class);
                result = repository.findToken(item.getWalletId(), item.getAssetId(), c);
                if (result == suspended) return suspended;
                break;
            case 1:
                item = c.token;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        web3Token = result != null ? (Web3TokenItem) result : item;
        refreshViews();
        return Unit.INSTANCE;
    }
}
