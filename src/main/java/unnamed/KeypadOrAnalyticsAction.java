/*
 * A no-argument Kotlin function that runs one of two click actions chosen by tag, with its four
 * Object fields cast differently for each action. Tag 0 drives a six-character keypad entry held
 * in a MutableState string. Any other tag logs a trade_spot_start analytics event. invoke returns
 * Unit in both cases.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.os.Bundle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KeypadOrAnalyticsAction implements Function0 {
    /**
     * 0 selects the keypad action; every other value selects the analytics action.
     */
    public final byte tag;
    public final Object contextOrSelected;
    /**
     * Keypad: position of the pressed key in the key list, with 11 meaning delete. Analytics:
     * position of the tapped item, compared against the selected one.
     */
    public final int index;
    public final Object keysOrWallet;
    public final Object callbackOrType;
    public final Object textOrSource;

    public KeypadOrAnalyticsAction(byte tag, int index, Object contextOrSelected, Object keysOrWallet, Object callbackOrType, Object textOrSource) {
        this.tag = tag;
        this.contextOrSelected = contextOrSelected;
        this.index = index;
        this.keysOrWallet = keysOrWallet;
        this.callbackOrType = callbackOrType;
        this.textOrSource = textOrSource;
    }

    @Override
    public final Object invoke() {
        byte tag = this.tag;
        Object textOrSource = this.textOrSource;
        Object callbackOrType = this.callbackOrType;
        Object keysOrWallet = this.keysOrWallet;
        int index = this.index;
        Object contextOrSelected = this.contextOrSelected;
        Unit unit = Unit.INSTANCE;
        switch (tag) {
            case 0:
                Context context = (Context) contextOrSelected;
                List list = (List) keysOrWallet;
                Function1 function1 = (Function1) callbackOrType;
                MutableState mutableState = (MutableState) textOrSource;
                // Feedback runs on every press, even one that changes nothing, such as delete on
                // empty text.
                g04.performKeyFeedback(context);
                // Key 11 removes the last character; other keys append until six characters are entered.
                if (index == 11) {
                    if (((String) mutableState.getValue()).length() > 0) {
                        mutableState.setValue(((String) mutableState.getValue()).substring(0, ((String) mutableState.getValue()).length() - 1));
                    }
                } else if (((String) mutableState.getValue()).length() < 6) {
                    mutableState.setValue(((String) mutableState.getValue()) + list.get(index));
                    // Example: text "12345" plus the key "7" gives "123457", which is passed to
                    // the callback when one is set and then cleared, so the next entry starts
                    // empty.
                    if (((String) mutableState.getValue()).length() == 6) {
                        if (function1 != null) {
                            function1.invoke((String) mutableState.getValue());
                        }
                        mutableState.setValue("");
                    }
                }
                return unit;
            default:
                Integer selected = (Integer) contextOrSelected;
                String wallet = (String) keysOrWallet;
                String type = (String) callbackOrType;
                String source = (String) textOrSource;
                // Example: with selected 2, index 2 logs nothing because the item is already
                // selected; index 3, or a null selection, logs the event with wallet, type and
                // source.
                if (selected == null || index != selected.intValue()) {
                    Bundle bundle = Helpers.bundleOf("wallet", wallet, "type", type);
                    bundle.putString("source", source);
                    Analytics.logEvent("trade_spot_start", bundle);
                }
                return unit;
        }
    }
}
