/*
 * Callback for the receive-QR screen, where the kind byte picks one of two actions. Kind 0 takes a
 * TokenItem and opens the amount input sheet for it. Any other kind takes a Boolean and starts a
 * scanner. Both paths return Unit, as a Kotlin function type expects.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import one.mixin.android.ui.common.ReceiveQrActivity;
import one.mixin.android.vo.safe.TokenItem;

public final class ReceiveQrCallback implements Function1 {

    public final byte kind;
    public final ReceiveQrActivity activity;

    public ReceiveQrCallback(ReceiveQrActivity receiveQrActivity, byte kind) {
        this.kind = kind;
        this.activity = receiveQrActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ReceiveQrActivity receiveQrActivity = this.activity;
        switch (this.kind) {
            case 0:
                TokenItem tokenItem = (TokenItem) obj;
                int i = ReceiveQrActivity.REQUEST_CODE;
                final InputAmountSheet sheet = new InputAmountSheet();
                Bundle bundle = new Bundle();
                // Address, minimum and maximum are put explicitly as null, so the sheet receives
                // those keys with no values.
                bundle.putParcelable("args_token", tokenItem);
                bundle.putString("args_address", null);
                bundle.putString("args_minimum", null);
                bundle.putString("args_maximum", null);
                sheet.setArguments(bundle);
                // All three callbacks are attached before show, so they are in place once the
                // sheet is displayed.
                sheet.inputCallback = new ActivitySheetAction(receiveQrActivity, sheet, (byte) 25);
                sheet.dismissListener = new SheetAction(sheet, (byte) 1);
                sheet.collectCallback = new ActivitySheetTokenAction(receiveQrActivity, sheet, tokenItem, (byte) 4);
                sheet.show(receiveQrActivity.getSupportFragmentManager(), "InputAmountBottomSheetDialogFragment");
                return Unit.INSTANCE;
            default:
                // A null argument throws here on unboxing.
                Boolean show = (Boolean) obj;
                int i2 = ReceiveQrActivity.REQUEST_CODE;
                if (show.booleanValue()) {
                    // True launches the registered scan launcher with the show-scan flag set and
                    // no launch options. False opens the scanner through ActivityUtils instead.
                    Pair pair = new Pair("args_show_scan", Boolean.TRUE);
                    receiveQrActivity.scanLauncher.launch(pair, null);
                } else {
                    ActivityUtils.openScanner(true, receiveQrActivity);
                }
                return Unit.INSTANCE;
            }
    }
}
