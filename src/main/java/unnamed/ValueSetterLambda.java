/*
 * One callback class serving many call sites: kind picks what invoke does with its argument. Most
 * kinds store the argument in the shared MutableState as is and return Unit. Some store a derived
 * value instead, one adds a list item, and the default kind calls a function held in the state
 * rather than writing to it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import android.os.Bundle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import one.mixin.android.vo.safe.TokenItem;

public final class ValueSetterLambda implements Function1 {
    public final byte kind;
    public final MutableState state;

    public ValueSetterLambda(MutableState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        // Starts true and is cleared only by kind 16.
        boolean flag = true;
        MutableState state = this.state;
        switch (kind) {
            case 0: {
                // The error itself is ignored; any failure sets the state to false.
                Throwable error = (Throwable) obj;
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 1: {
                // Kinds 1, 2, 5, 9, 11, 17 and 20 all store the received string unchanged.
                String text = (String) obj;
                state.setValue(text);
                return Unit.INSTANCE;
            }
            case 2: {
                String text = (String) obj;
                state.setValue(text);
                return Unit.INSTANCE;
            }
            case 3: {
                // The argument is cast before storing, so a value of another type throws
                // ClassCastException here rather than later.
                UserInfo2 userInfo = (UserInfo2) obj;
                state.setValue(userInfo);
                return Unit.INSTANCE;
            }
            case 4: {
                Boolean checked = (Boolean) obj;
                state.setValue(checked);
                return Unit.INSTANCE;
            }
            case 5: {
                String text = (String) obj;
                state.setValue(text);
                return Unit.INSTANCE;
            }
            case 6: {
                SelectedOption option = (SelectedOption) obj;
                state.setValue(option);
                return Unit.INSTANCE;
            }
            case 7: {
                BadgeItem asset = (BadgeItem) obj;
                state.setValue(asset);
                return Unit.INSTANCE;
            }
            case 8: {
                List items = (List) obj;
                state.setValue(items);
                return Unit.INSTANCE;
            }
            case 9: {
                String text = (String) obj;
                state.setValue(text);
                return Unit.INSTANCE;
            }
            case 10: {
                // The list contents are ignored; receiving any list sets the state to false.
                List<String> items = (List) obj;
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 11: {
                String text = (String) obj;
                state.setValue(text);
                return Unit.INSTANCE;
            }
            case 12: {
                Boolean checked = (Boolean) obj;
                state.setValue(checked);
                return Unit.INSTANCE;
            }
            case 13: {
                Boolean checked = (Boolean) obj;
                state.setValue(checked);
                return Unit.INSTANCE;
            }
            case 14: {
                TokenItem token = (TokenItem) obj;
                state.setValue(token);
                AnalyticsTracker tracker = Analytics.TRACKER;
                // After storing the selected token, an analytics event is logged with the token's
                // chain and asset symbol.
                Bundle bundle = Helpers.bundleOf("chain", token.getChain(), "asset_symbol", token.getSymbol());
                Unit unit = Unit.INSTANCE;
                Analytics.logEvent("trade_perps_add_position_token_select", bundle);
                return Unit.INSTANCE;
            }
            case 15: {
                BadgeItem pendingToken = (BadgeItem) obj;
                state.setValue(pendingToken);
                return Unit.INSTANCE;
            }
            case 16: {
                TextLayoutData layoutData = (TextLayoutData) obj;
                // The state becomes true only when the measured text takes more than one line;
                // zero or one line gives false.
                if (layoutData.layout.lineCount <= 1) {
                    flag = false;
                }
                state.setValue(Boolean.valueOf(flag));
                return Unit.INSTANCE;
            }
            case 17: {
                String text = (String) obj;
                state.setValue(text);
                return Unit.INSTANCE;
            }
            case 18: {
                SelectedOption option = (SelectedOption) obj;
                state.setValue(option);
                return Unit.INSTANCE;
            }
            case 19: {
                BadgeItem apps = (BadgeItem) obj;
                state.setValue(apps);
                return Unit.INSTANCE;
            }
            case 20: {
                String userId = (String) obj;
                state.setValue(userId);
                return Unit.INSTANCE;
            }
            case 21: {
                // Kinds 21, 27 and 28 store the Integer unchanged, null included.
                Integer number = (Integer) obj;
                state.setValue(number);
                return Unit.INSTANCE;
            }
            case 22: {
                // The text is ignored; this kind stores false.
                String text = (String) obj;
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 23: {
                BadgeItem badgeItem = (BadgeItem) obj;
                // Primary text wins unless blank; for a blank primary and a secondary text of
                // "abc", the state becomes "abc".
                String text = badgeItem.getPrimaryText();
                if (StringsKt.isBlank(text)) {
                    text = badgeItem.getSecondaryText();
                }
                // Keep the current value when neither text is usable
                state.setValue(StringsKt.isBlank(text) ? (String) state.getValue() : text);
                return Unit.INSTANCE;
            }
            case 24: {
                ListBuilderScope LazyColumn = (ListBuilderScope) obj;
                // Instead of setting a value, this kind adds one item to the list scope whose
                // content lambda, kind 4 of StateLambda, shares this state.
                StateLambda listener = new StateLambda((byte) 4, state);
                ListBuilderScope.addItem(LazyColumn, 6, new ComposableLambdaImpl(-2045152228, true, listener));
                return Unit.INSTANCE;
            }
            case 25: {
                PackedSize size = (PackedSize) obj;
                long packedValue = size.packedValue;
                // The PackedSize object itself is stored, not its packed long.
                state.setValue(size);
                return Unit.INSTANCE;
            }
            case 26: {
                MixableBuffer buffer = (MixableBuffer) obj;
                state.setValue(buffer);
                return Unit.INSTANCE;
            }
            case 27: {
                Integer number = (Integer) obj;
                state.setValue(number);
                return Unit.INSTANCE;
            }
            case 28: {
                Integer number = (Integer) obj;
                state.setValue(number);
                return Unit.INSTANCE;
            }
            default: {
                // The state must hold a Function1 here; it is applied to the Float and its numeric
                // result returned as a float, so this kind returns a value rather than Unit.
                Float value = (Float) obj;
                return ((Number) ((Function1) state.getValue()).invoke(value)).floatValue();
            }
        }
    }
}
