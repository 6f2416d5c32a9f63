package one.mixin.android.ui.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import one.mixin.android.db.web3.vo.Web3TokenItem;
import one.mixin.android.job.MixinJobManager;
import unnamed.ApiResponse;
import unnamed.InjectableFragment8;
import unnamed.Pricing;
import unnamed.RouteService;
import unnamed.Session;
import unnamed.SwapRequest;

/**
 * The sheet that confirms and sends a swap of an amount of one asset (args_input) for another
 * (args_output) from a wallet (args_wallet_id). Its steps, in order: the quote (loadSwapRoute, the
 * API's quote of the pair), the build (handleTransferAmount: the quote checked against the input
 * token's balance and made into the swap's SwapRequest), then the confirmation
 * (handleTransferConfirmation), which signs and sends the transfer of the input with the account's
 * TIP key. The PIN entry that unlocks that key is not in the build, so the confirmation stops at
 * the PIN step ("pin") and sends nothing. The suspend steps are in compiled form: each takes its
 * continuation (SwapTransferThirdContinuation, WalletQuoteContinuation, ...).
 */
public final class SwapTransferBottomSheetDialogFragment extends InjectableFragment8 {
    public static final String TAG = "SwapTransferBottomSheetDialogFragment";
    public static final String ARGS_INPUT = "args_input";
    public static final String ARGS_OUTPUT = "args_output";
    public static final String ARGS_AMOUNT = "args_amount";
    public static final String ARGS_WALLET_ID = "args_wallet_id";

    /** Injected by InjectableFragment8. */
    public MixinJobManager jobManager;
    /** The API's route service, injected by InjectableFragment8. */
    public RouteService routeService;

    /** The flow's step: quote, build, confirm, pin (the TIP key is needed), or error. */
    public String step = "quote";
    public Pricing pricing;
    public SwapRequest request;
    /** The wallet the swap is paid from, kept across the build step's suspension. */
    public String walletId;
    public String error;
    public TextView statusView;
    public Button confirmView;

    public static SwapTransferBottomSheetDialogFragment newInstance(String input, String output, String amount, String walletId) {
        SwapTransferBottomSheetDialogFragment fragment = new SwapTransferBottomSheetDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_INPUT, input);
        args.putString(ARGS_OUTPUT, output);
        args.putString(ARGS_AMOUNT, amount);
        args.putString(ARGS_WALLET_ID, walletId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        statusView = new TextView(requireContext());
        confirmView = new Button(requireContext());
        confirmView.setText(android.R.string.ok);
        confirmView.setEnabled(false);
        confirmView.setOnClickListener(v -> SwapTransferFlowKt.confirmSwapTransfer(this));
        layout.addView(statusView);
        layout.addView(confirmView);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SwapTransferFlowKt.startSwapTransfer(this);
    }

    public void showError(String text) {
        step = "error";
        error = text;
        if (statusView != null) statusView.setText(text);
        if (confirmView != null) confirmView.setEnabled(false);
    }

    /** The quote step: the API's quote of swapping amount of the input for the output. */
    public final Object loadSwapRoute(String amount, Continuation completion) {
        WalletQuoteContinuation c;
        if (completion instanceof WalletQuoteContinuation && (((WalletQuoteContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (WalletQuoteContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new WalletQuoteContinuation(this, completion);
        }
        Object result = c.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                step = "quote";
                Bundle args = requireArguments();
                c.label = 1;
                result = routeService.quote(args.getString(ARGS_INPUT), args.getString(ARGS_OUTPUT), amount, "mixin", c);
                if (result == suspended) return suspended;
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ApiResponse response = (ApiResponse) result;
        if (!response.isSuccess()) {
            showError(response.errorDescription());
            return null;
        }
        pricing = (Pricing) response.data();
        return pricing;
    }

    /**
     * The build step: quotes amount, checks it against the input token's balance (when the token
     * is given) and makes the swap's request, paid by the account from the wallet.
     */
    public final Object handleTransferAmount(Web3TokenItem token, String amount, String walletId, Continuation completion) {
        SwapTransferThirdContinuation c;
        if (completion instanceof SwapTransferThirdContinuation && (((SwapTransferThirdContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (SwapTransferThirdContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new SwapTransferThirdContinuation(this, completion);
        }
        Object result = c.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                c.token = token;
                this.walletId = walletId;
                c.label = 1;
                result = loadSwapRoute(amount, c);
                if (result == suspended) return suspended;
                break;
            case 1:
                token = c.token;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Pricing quote = (Pricing) result;
        if (quote == null) return null;
        step = "build";
        if (token != null && new BigDecimal(token.getBalance()).compareTo(new BigDecimal(quote.getInAmount())) < 0) {
            showError(token.getBalance() + " " + token.getSymbol() + " < " + quote.getInAmount());
            return null;
        }
        request = new SwapRequest(Session.getAccountId(), quote.getInputMint(), quote.getInAmount(), quote.getOutputMint(),
                quote.getOutAmount(), quote.getSource(), null, null, this.walletId);
        step = "confirm";
        if (statusView != null) statusView.setText(quote.getInAmount() + " → " + quote.getOutAmount() + " (" + quote.getPrice() + ")");
        if (confirmView != null) confirmView.setEnabled(true);
        return request;
    }

    /**
     * The confirmation: the transfer of inputAmount of the token to the swap's destination, with
     * its memo, is signed with the account's TIP key, which only the PIN unlocks. No PIN entry is
     * in the build, so the flow stops here at the PIN step and nothing is signed or sent.
     */
    public final Object handleTransferConfirmation(Web3TokenItem token, String destination, String inputAmount, String memo, Continuation completion) {
        step = "pin";
        if (confirmView != null) confirmView.setEnabled(false);
        return null;
    }
}
