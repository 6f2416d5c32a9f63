package one.mixin.android.ui.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.net.Uri;

import java.math.BigDecimal;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import one.mixin.android.db.MixinDatabase;
import one.mixin.android.db.web3.vo.Web3TokenItem;
import one.mixin.android.job.MixinJobManager;
import one.mixin.android.ui.common.biometric.TransferArgs;
import one.mixin.android.ui.conversation.transfer.TransferBottomSheetDialogFragment;
import one.mixin.android.vo.safe.TokenItem;
import kotlin.Unit;
import unnamed.ApiResponse;
import unnamed.InjectableFragment8;
import unnamed.Order;
import unnamed.Pricing;
import unnamed.RouteService;
import unnamed.Session;
import unnamed.SwapRequest;
import unnamed.SwapResponse;

/**
 * The sheet that confirms and sends a swap of an amount of one asset (args_input) for another
 * (args_output) from a wallet (args_wallet_id). Its steps, in order: the quote (loadSwapRoute, the
 * API's quote of the pair), the build (handleTransferAmount: the quote checked against the input
 * token's balance and made into the swap's SwapRequest), then the confirmation (submitSwapTransfer):
 * the swap is made of the quote (transferReservedQuote: the order and the payment that fills it,
 * a pay link naming the receiver, memo and trace), and its payment, the input amount to the
 * receiver, goes to the transfer sheet (handleTransferConfirmation), which takes the PIN, signs it
 * with the account's TIP key and posts it; its response ends the swap (finishTransfer), which reads
 * the order back (refreshTransfer) and shows it ("done"). The suspend steps are in compiled form:
 * each takes its continuation (SwapTransferThirdContinuation, WalletQuoteContinuation, ...).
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

    /** The flow's step: quote, build, confirm, swap (the order is made), pin (the payment's PIN), done, or error. */
    public String step = "quote";
    public Pricing pricing;
    public SwapRequest request;
    /** The wallet the swap is paid from, kept across the build step's suspension. */
    public String walletId;
    public String error;
    /** The swap made of the quote, its payment's trace (the order's id) and the order read back. */
    public SwapResponse swap;
    public String traceId;
    public Order order;
    public TextView statusView;
    public Button confirmView;
    /** Called once the swap is paid (the trade page clears its amount), as the limit sheet's confirmCallback. */
    public kotlin.jvm.functions.Function0<Unit> confirmCallback;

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
        // A payment sheet restored with this one (a rotation): the swap is made, its payment ends the sheet.
        TransferBottomSheetDialogFragment pay = (TransferBottomSheetDialogFragment) getChildFragmentManager().findFragmentByTag(TransferBottomSheetDialogFragment.TAG);
        if (pay != null) {
            step = "pin";
            traceId = ((TransferArgs) pay.requireArguments().getParcelable(TransferBottomSheetDialogFragment.ARGS_TRANSFER)).getTraceId();
            join(pay);
            return;
        }
        // A swap done before a recreation (rotation): its order is read back, nothing is quoted or paid again.
        if (savedInstanceState != null && savedInstanceState.getString("done") != null) {
            step = "done";
            traceId = savedInstanceState.getString("done");
            SwapTransferFlowKt.readSwapOrder(this);
            return;
        }
        SwapTransferFlowKt.startSwapTransfer(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if ("done".equals(step)) outState.putString("done", traceId);
    }

    /** Joins the payment sheet: its posted payment ends the swap, and its cancel, unpaid, starts the sheet again to its confirm step. */
    private void join(TransferBottomSheetDialogFragment pay) {
        pay.setOnTransferred(response -> {
            SwapTransferFlowKt.finishSwapTransfer(this, response);
            return Unit.INSTANCE;
        });
        pay.setOnCancelled(() -> {
            SwapTransferFlowKt.startSwapTransfer(this);
            return Unit.INSTANCE;
        });
    }

    public void showError(String text) {
        step = "error";
        error = text;
        if (statusView != null) statusView.setText(text);
        // Confirm tries again (confirmSwapTransfer quotes anew).
        if (confirmView != null) confirmView.setEnabled(true);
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
     * The confirmation: the swap is made of the built request (transferReservedQuote); its pay link
     * names the receiver, the memo and the trace of the payment, the amount of the input to the
     * receiver, which the PIN step sends (handleTransferConfirmation). The web3 route's values
     * (feeAmount, fromAddress, toAddress) stay null for a payment of the account's own assets.
     */
    public final Object submitSwapTransfer(Web3TokenItem token, String address, String amount, String feeAmount, String fromAddress,
            String toAddress, String memo, SwapRequest request, Continuation completion) {
        SwapTransferContinuation c;
        if (completion instanceof SwapTransferContinuation && (((SwapTransferContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (SwapTransferContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new SwapTransferContinuation(this, completion);
        }
        Object result = c.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                step = "swap";
                if (confirmView != null) confirmView.setEnabled(false);
                c.token = token;
                c.amount = amount;
                c.feeAmount = feeAmount;
                c.fromAddress = fromAddress;
                c.toAddress = toAddress;
                c.label = 1;
                result = transferReservedQuote(request, c);
                if (result == suspended) return suspended;
                break;
            case 1:
                token = c.token;
                amount = c.amount;
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        SwapResponse made = (SwapResponse) result;
        if (made == null) return null;
        Uri pay = Uri.parse(made.getTx());
        address = pay.getLastPathSegment();
        memo = pay.getQueryParameter("memo");
        traceId = pay.getQueryParameter("trace");
        c.address = address;
        c.memo = memo;
        c.label = 2;
        result = handleTransferConfirmation(token, address, amount, memo, c);
        if (result == suspended) return suspended;
        return result;
    }

    /** The swap of the built request's quote (the API's swap): the order and its payment, or the sheet's error. */
    public final Object transferReservedQuote(SwapRequest request, Continuation completion) {
        SwapTransferFourthContinuation c;
        if (completion instanceof SwapTransferFourthContinuation && (((SwapTransferFourthContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (SwapTransferFourthContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new SwapTransferFourthContinuation(this, completion);
        }
        Object result = c.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                c.label = 1;
                result = routeService.swap(request, c);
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
        swap = (SwapResponse) response.data();
        return swap;
    }

    /**
     * The PIN step: the payment, inputAmount of the input asset (the account's stored token) to the
     * destination with the memo and the swap's trace, goes to the transfer sheet, which takes the
     * PIN, makes the TIP key, signs and posts it; its response goes on to finishTransfer.
     */
    public final Object handleTransferConfirmation(Web3TokenItem token, String destination, String inputAmount, String memo, Continuation completion) {
        SwapTransferFirstContinuation c;
        if (completion instanceof SwapTransferFirstContinuation && (((SwapTransferFirstContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (SwapTransferFirstContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new SwapTransferFirstContinuation(this, completion);
        }
        Object result = c.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                step = "pin";
                if (confirmView != null) confirmView.setEnabled(false);
                c.token = token;
                c.destination = destination;
                c.inputAmount = inputAmount;
                c.memo = memo;
                c.label = 1;
                result = MixinDatabase.getDatabase(requireContext()).tokenDao().findAssetDetailById(request.getInputMint(), c);
                if (result == suspended) return suspended;
                break;
            case 1:
                destination = c.destination;
                inputAmount = c.inputAmount;
                memo = c.memo;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        TokenItem item = (TokenItem) result;
        if (item == null) {
            showError(request.getInputMint());
            return null;
        }
        join(TransferBottomSheetDialogFragment.open(getChildFragmentManager(), new TransferArgs(item, inputAmount, destination, memo, traceId, 1)));
        return Unit.INSTANCE;
    }

    /** The payment's response: a posted payment ends the swap ("done"), reads the order back (refreshTransfer) and follows an order still pending. */
    public final Object finishTransfer(ApiResponse response, Continuation completion) {
        SwapTransferFinishContinuation c;
        if (completion instanceof SwapTransferFinishContinuation && (((SwapTransferFinishContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (SwapTransferFinishContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new SwapTransferFinishContinuation(this, completion);
        }
        Object result = c.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        SwapTransferBottomSheetDialogFragment fragment;
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                if (!response.isSuccess()) {
                    showError(response.errorDescription());
                    return Unit.INSTANCE;
                }
                // Done once paid: a recreation while the order is read back reads it back again, it does not offer the swap again.
                step = "done";
                if (confirmCallback != null) confirmCallback.invoke();
                c.L$0 = response;
                c.L$1 = this;
                c.label = 1;
                result = refreshTransfer(traceId, c);
                if (result == suspended) return suspended;
                fragment = this;
                break;
            case 1:
                fragment = c.L$1;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Order read = (Order) result;
        fragment.step = "done";
        if (fragment.statusView != null && read != null) fragment.statusView.setText(read.getState() + " " + (read.getReceiveAmount() != null ? read.getReceiveAmount() : read.getExpectedReceiveAmount()));
        SwapTransferFlowKt.followSwapOrder(fragment);
        return Unit.INSTANCE;
    }

    /** Reads the swap order back (the API's swap order), or null when it is not answered. */
    public final Object refreshTransfer(String orderId, Continuation completion) {
        SwapTransferResumeContinuation c;
        if (completion instanceof SwapTransferResumeContinuation && (((SwapTransferResumeContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (SwapTransferResumeContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new SwapTransferResumeContinuation(this, completion);
        }
        Object result = c.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                c.label = 1;
                result = routeService.getSwapOrder(orderId, c);
                if (result == suspended) return suspended;
                break;
            case 1:
                // Not answered (the backend out of reach): no order, and the paid swap is still done.
                if (unnamed.CoroutineResults.exceptionOrNull(result) instanceof java.io.IOException) return order = null;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ApiResponse response = (ApiResponse) result;
        order = response.isSuccess() ? (Order) response.data() : null;
        return order;
    }
}
