package one.mixin.android.ui.wallet;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import dagger.hilt.internal.GeneratedComponentManager;

import java.math.BigDecimal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;

import one.mixin.android.db.MixinDatabase;
import one.mixin.android.db.web3.vo.Web3TokenItem;
import one.mixin.android.ui.common.biometric.TransferArgs;
import one.mixin.android.ui.conversation.transfer.TransferBottomSheetDialogFragment;
import one.mixin.android.vo.safe.TokenItem;
import unnamed.ApiResponse;
import unnamed.BaseBottomSheetDialogFragment;
import unnamed.BaseJobInjector;
import unnamed.LimitOrderRequest;
import unnamed.Order;
import unnamed.Pricing;
import unnamed.RouteService;
import unnamed.Session;
import unnamed.SwapResponse;

/**
 * The limit order sheet: an order of an amount of one asset (args_input, args_in_amount) for at
 * least an amount of another (args_output, args_out_amount) from a wallet (args_wallet_id), open
 * until args_expired_at (none: never). Its steps, in order: the preview (showOrderSubmission: the
 * market's quote of the pair beside the order's own price, and the order's LimitOrderRequest), then
 * the confirmation (submitSolanaGasless): the order is made (transferReservedQuote: the API's limit
 * order, a pay link naming the receiver, memo and trace) and its payment, the input amount to the
 * receiver, goes to the transfer sheet (handleTransferConfirmation), which takes the PIN, signs and
 * posts it; its response ends the sheet (LimitTransferFlow's finishLimitOrder reads the order back
 * and calls confirmCallback). The suspend steps are in compiled form: each takes its continuation
 * (LimitTransferFifthContinuation, LimitTransferQuoteContinuation, ...); an exception a step leaves
 * is the sheet's error (handleException, through LimitTransferExceptionHandler).
 */
public final class LimitTransferBottomSheetDialogFragment extends BaseBottomSheetDialogFragment {
    public static final String TAG = "LimitTransferBottomSheetDialogFragment";
    public static final String ARGS_INPUT = "args_input";
    public static final String ARGS_OUTPUT = "args_output";
    public static final String ARGS_IN_AMOUNT = "args_in_amount";
    public static final String ARGS_OUT_AMOUNT = "args_out_amount";
    public static final String ARGS_EXPIRED_AT = "args_expired_at";
    public static final String ARGS_WALLET_ID = "args_wallet_id";

    /** The API's route service, from the app's component. */
    public RouteService routeService;
    /** Called once the order is made and paid (the trade page reloads its orders). */
    public Function0<Unit> confirmCallback;

    /** The sheet's step: preview, confirm, order (the order is made), pin (its payment's PIN), done, or error. */
    public String step = "preview";
    public Pricing pricing;
    public LimitOrderRequest request;
    /** The order made of the request, its payment's receiver, memo and trace (the order's id), and the order read back. */
    public SwapResponse made;
    public String destination;
    public String memo;
    public String traceId;
    public Order order;
    public String errorMessage;
    public TextView statusView;
    public Button confirmView;

    public static LimitTransferBottomSheetDialogFragment newInstance(String input, String output, String inAmount, String outAmount,
            String expiredAt, String walletId) {
        LimitTransferBottomSheetDialogFragment fragment = new LimitTransferBottomSheetDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_INPUT, input);
        args.putString(ARGS_OUTPUT, output);
        args.putString(ARGS_IN_AMOUNT, inAmount);
        args.putString(ARGS_OUT_AMOUNT, outAmount);
        args.putString(ARGS_EXPIRED_AT, expiredAt);
        args.putString(ARGS_WALLET_ID, walletId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        BaseJobInjector component = (BaseJobInjector) ((GeneratedComponentManager<?>) context.getApplicationContext()).generatedComponent();
        routeService = (RouteService) component.routeServiceProvider.get();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        statusView = new TextView(requireContext());
        confirmView = new Button(requireContext());
        confirmView.setText(android.R.string.ok);
        confirmView.setEnabled(false);
        confirmView.setOnClickListener(v -> LimitTransferFlowKt.confirmLimitOrder(this));
        layout.addView(statusView);
        layout.addView(confirmView);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A payment sheet restored with this one (a rotation): the order is made, its payment ends the sheet.
        TransferBottomSheetDialogFragment pay = (TransferBottomSheetDialogFragment) getChildFragmentManager().findFragmentByTag(TransferBottomSheetDialogFragment.TAG);
        if (pay != null) {
            step = "pin";
            traceId = ((TransferArgs) pay.requireArguments().getParcelable(TransferBottomSheetDialogFragment.ARGS_TRANSFER)).getTraceId();
            join(pay);
            return;
        }
        // An order paid before a recreation (rotation): it is read back, not previewed and paid again.
        if (savedInstanceState != null && savedInstanceState.getString("done") != null) {
            step = "done";
            traceId = savedInstanceState.getString("done");
            LimitTransferFlowKt.readLimitOrder(this);
            return;
        }
        LimitTransferFlowKt.startLimitOrder(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if ("done".equals(step)) outState.putString("done", traceId);
    }

    /** Joins the payment sheet: its posted payment ends the order, and its cancel, unpaid, starts the sheet again to its confirm step. */
    private void join(TransferBottomSheetDialogFragment pay) {
        pay.setOnTransferred(paid -> {
            LimitTransferFlowKt.finishLimitOrder(this, paid);
            return Unit.INSTANCE;
        });
        pay.setOnCancelled(() -> {
            LimitTransferFlowKt.startLimitOrder(this);
            return Unit.INSTANCE;
        });
    }

    public void setErrorMessage(String message) {
        errorMessage = message;
        if (statusView != null && message != null) statusView.setText(message);
    }

    /** A step's failure: its message is shown and the sheet ends in "error". */
    public void handleException(Throwable e) {
        fail(e.getMessage() == null ? e.toString() : e.getMessage());
    }

    private Object fail(String message) {
        setErrorMessage(message);
        step = "error";
        // Confirm tries again (confirmLimitOrder previews anew).
        if (confirmView != null) confirmView.setEnabled(true);
        return null;
    }

    /**
     * The preview: the market's quote of amount of the input (the API's quote) beside the order's
     * price (the expected output per input), and the order's request, paid by the account from the
     * wallet; the confirm button is enabled on it.
     */
    public final Object showOrderSubmission(String amount, Continuation completion) {
        LimitTransferFifthContinuation c;
        if (completion instanceof LimitTransferFifthContinuation && (((LimitTransferFifthContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (LimitTransferFifthContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new LimitTransferFifthContinuation(this, completion);
        }
        Object result = c.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Bundle args = requireArguments();
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                step = "preview";
                c.amount = amount;
                c.label = 1;
                result = routeService.quote(args.getString(ARGS_INPUT), args.getString(ARGS_OUTPUT), amount, "mixin", c);
                if (result == suspended) return suspended;
                break;
            case 1:
                amount = c.amount;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ApiResponse response = (ApiResponse) result;
        if (!response.isSuccess()) return fail(response.errorDescription());
        pricing = (Pricing) response.data();
        c.pricing = pricing;
        String expected = args.getString(ARGS_OUT_AMOUNT);
        BigDecimal in = new BigDecimal(amount);
        BigDecimal out = expected == null ? null : new BigDecimal(expected);
        if (in.signum() <= 0 || out == null || out.signum() <= 0) return fail(amount + " / " + expected);
        String price = out.divide(in, java.math.MathContext.DECIMAL64).stripTrailingZeros().toPlainString();
        request = new LimitOrderRequest(Session.getAccountId(), args.getString(ARGS_WALLET_ID), pricing.getInputMint(), amount,
                pricing.getOutputMint(), expected, args.getString(ARGS_EXPIRED_AT));
        step = "confirm";
        String expiry = args.getString(ARGS_EXPIRED_AT);
        if (statusView != null) {
            statusView.setText(amount + " → " + expected + " @ " + price + " (" + pricing.getPrice() + ")"
                    + (expiry == null ? "" : " " + expiry));
        }
        if (confirmView != null) confirmView.setEnabled(true);
        return request;
    }

    /**
     * The confirmation: the order is made of the request (transferReservedQuote) and its payment
     * goes to the PIN step (handleTransferConfirmation). The web3 route's values (feeAmount,
     * fromAddress, toAddress) stay null for a payment of the account's own assets.
     */
    public final Object submitSolanaGasless(Web3TokenItem token, String address, String amount, String feeAmount, String fromAddress,
            String toAddress, String memo, LimitOrderRequest request, Continuation completion) {
        LimitTransferQuoteContinuation c;
        if (completion instanceof LimitTransferQuoteContinuation && (((LimitTransferQuoteContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (LimitTransferQuoteContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new LimitTransferQuoteContinuation(this, completion);
        }
        Object result = c.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                step = "order";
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
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        SwapResponse response = (SwapResponse) result;
        if (response == null) return null;
        Uri pay = Uri.parse(response.getTx());
        c.address = pay.getLastPathSegment();
        c.memo = pay.getQueryParameter("memo");
        c.label = 2;
        result = handleTransferConfirmation(response, c);
        if (result == suspended) return suspended;
        return result;
    }

    /** The limit order of the request (the API's limit order): its payment, or the sheet's error. */
    public final Object transferReservedQuote(LimitOrderRequest request, Continuation completion) {
        LimitTransferThirdContinuation c;
        if (completion instanceof LimitTransferThirdContinuation && (((LimitTransferThirdContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (LimitTransferThirdContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new LimitTransferThirdContinuation(this, completion);
        }
        Object result = c.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                c.label = 1;
                result = routeService.limitOrder(request, c);
                if (result == suspended) return suspended;
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ApiResponse response = (ApiResponse) result;
        if (!response.isSuccess()) return fail(response.errorDescription());
        made = (SwapResponse) response.data();
        return made;
    }

    /**
     * The PIN step: the order's payment, the input amount of the input asset (the account's stored
     * token) to the pay link's receiver with its memo and trace, goes to the transfer sheet, which
     * takes the PIN, signs and posts it; its response goes on to finishLimitOrder.
     */
    public final Object handleTransferConfirmation(SwapResponse response, Continuation completion) {
        LimitTransferFirstContinuation c;
        if (completion instanceof LimitTransferFirstContinuation && (((LimitTransferFirstContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (LimitTransferFirstContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new LimitTransferFirstContinuation(this, completion);
        }
        Object result = c.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                step = "pin";
                Uri pay = Uri.parse(response.getTx());
                destination = pay.getLastPathSegment();
                memo = pay.getQueryParameter("memo");
                traceId = pay.getQueryParameter("trace");
                c.label = 1;
                result = MixinDatabase.getDatabase(requireContext()).tokenDao().findAssetDetailById(request.getInputMint(), c);
                if (result == suspended) return suspended;
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        TokenItem item = (TokenItem) result;
        if (item == null) return fail(request.getInputMint());
        join(TransferBottomSheetDialogFragment.open(getChildFragmentManager(), new TransferArgs(item, request.getInputAmount(), destination, memo, traceId, 1)));
        return Unit.INSTANCE;
    }
}
