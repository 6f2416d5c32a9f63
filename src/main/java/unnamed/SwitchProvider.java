/*
 * Acts as a zero-argument function whose kind, fixed at construction, picks what invoke returns:
 * new default objects, values from DimensionUtils.dpToPx, tables built from fixed string pairs, a
 * key, or a toast shown for its side effect. Kinds above 28 return null. Several kinds share a
 * result: 9 and 10 give the same size, 11 and 14 make the same key call, and 5 and 6 show the same
 * toast. Kinds 13, 15 and 22 to 27 return Unit with no other effect.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.extension.ToastDuration;
import one.mixin.android.widget.CaptionLayout;
import one.mixin.android.widget.CircleProgress;

public final class SwitchProvider implements Function0 {
    public final byte kind;

    public SwitchProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new DefaultState();
            case 1:
                int i = CaptionLayout.DEFAULT_SIZE;
                // Returns the helper's result for 4, boxed as an Integer.
                return Integer.valueOf(DimensionUtils.dpToPx(4));
            case 2:
                // Kinds 2 and 4 build their results from different fixed pair arrays, of 16 and 10
                // entries.
                return kotlin.collections.a.c(new Pair[]{new Pair("", "Pearl"), new Pair("", "Litecoin"), new Pair("", ""), new Pair("", ""), new Pair("", ""), new Pair("", "Vaulta"), new Pair("", "Polygon"), new Pair("", "Solana"), new Pair("", "Base"), new Pair("", "Lightning"), new Pair("", "Optimism"), new Pair("", "Arbitrum"), new Pair("", "HyperEVM"), new Pair("", "X Layer"), new Pair("", "Robinhood"), new Pair("", "")});
            case 3:
                return new String[]{"", ""};
            case 4:
                return kotlin.collections.a.c(new Pair[]{new Pair("", "Pearl"), new Pair("", "Litecoin"), new Pair("", "Ethereum (ERC-20)"), new Pair("", "BNB Beacon Chain (BEP-2)"), new Pair("", "BitShares"), new Pair("", "BNB Smart Chain (BEP-20)"), new Pair("", "Lightning"), new Pair("", "X Layer"), new Pair("", "Robinhood"), new Pair("", "")});
            case 5:
                ToastDuration duration = ToastDuration.Long;
                Context context = AppContext.current;
                String message = ContextStrings.getString(ContextProvider.get(), 2132018038);
                // From API 30 the helper shows the toast. Below API 30 a plain toast is built and
                // its message view is centered with gravity 17, Gravity.CENTER, before it is
                // shown.
                if (Build.VERSION.SDK_INT >= 30) {
                    ToastHelper.showToast(duration, ContextProvider.get(), message);
                } else {
                    Toast makeText = Toast.makeText(ContextProvider.get(), message, duration.getValue());
                    // The message view is looked up by android.R.id.message inside the toast that
                    // makeText built, then cast to TextView.
                    TextView textView = (TextView) ToastHelper.findView(makeText, android.R.id.message);
                    textView.setGravity(17);
                    makeText.show();
                }
                return Unit.INSTANCE;
            case 6:
                ToastDuration duration2 = ToastDuration.Long;
                Context context2 = AppContext.current;
                String message2 = ContextStrings.getString(ContextProvider.get(), 2132018038);
                // Kind 6 repeats kind 5 step for step.
                if (Build.VERSION.SDK_INT >= 30) {
                    ToastHelper.showToast(duration2, ContextProvider.get(), message2);
                } else {
                    Toast makeText2 = Toast.makeText(ContextProvider.get(), message2, duration2.getValue());
                    TextView textView2 = (TextView) ToastHelper.findView(makeText2, android.R.id.message);
                    textView2.setGravity(17);
                    makeText2.show();
                }
                return Unit.INSTANCE;
            case 7:
                LinearInterpolator interpolator = CircleProgress.LINEAR_INTERPOLATOR;
                // Uses the same helper as kind 1, but boxes the result as a Float.
                return Float.valueOf((float) DimensionUtils.dpToPx(3));
            case 8:
                Context context3 = AppContext.current;
                return ContextDefaults.fromContext(ContextProvider.get());
            case 9:
                return Integer.valueOf(DimensionUtils.dpToPx(10));
            case 10:
                return Integer.valueOf(DimensionUtils.dpToPx(10));
            case 11:
                return KeyFactory.create("");
            case 12:
                return DefaultsProvider.provide();
            case 13:
                return Unit.INSTANCE;
            case 14:
                return KeyFactory.create("");
            case 15:
                return Unit.INSTANCE;
            case 16:
                // Kinds 16 to 21 each return a new default object of a different type.
                DefaultConfig.Companion.getClass();
                return new DefaultConfig();
            case 17:
                DefaultOptions.Companion.getClass();
                return new DefaultOptions();
            case 18:
                DefaultSettings.Companion.getClass();
                return new DefaultSettings();
            case 19:
                DefaultParams.Companion.getClass();
                return new DefaultParams();
            case 20:
                DefaultArguments.Companion.getClass();
                return new DefaultArguments();
            case 21:
                DefaultStyle.Companion.getClass();
                return new DefaultStyle();
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return new ComposeNodes(2);
            // An unknown kind gives null rather than throwing.
            default:
                return null;
        }
    }
}
