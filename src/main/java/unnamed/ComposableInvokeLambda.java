/*
 * Composable body that renders a MoneyInputField for entering an amount of an asset. It reads the
 * selected asset from valueState and the shown string from labelState. The other states reach the
 * field through remembered callbacks: a ContentWrapper over content and hintState, ValueSetters
 * for labelState and errorState, and an AmountFormatter over amount, decimals and labelState. The
 * optional text is passed only when ValidationUtils.isValid accepts assetInfo.
 */
package unnamed;

import one.mixin.android.R;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvokeLambda implements Function2 {

    public final MutableState errorState;

    public final MutableState labelState;

    public final MutableState hintState;

    public final MutableState valueState;

    public final String text;

    public final boolean enabled;

    public final Function2 content;

    public final Function1 onValueChange;
    public final BigDecimal amount;
    public final int decimals;
    public final AssetInfo2 assetInfo;

    public ComposableInvokeLambda(AssetInfo2 assetInfo, String text, boolean enabled, Function2 content, Function1 onValueChange, BigDecimal amount, int decimals, MutableState valueState, MutableState labelState, MutableState hintState, MutableState errorState) {
        this.assetInfo = assetInfo;
        this.text = text;
        this.enabled = enabled;
        this.content = content;
        this.onValueChange = onValueChange;
        this.amount = amount;
        this.decimals = decimals;
        this.valueState = valueState;
        this.labelState = labelState;
        this.hintState = hintState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int intValue = ((Integer) o2).intValue();
        // The Integer argument carries the caller's change bits. When ComposerHelper.shouldExecute
        // declines, the whole group is skipped and its previous output is kept.
        if (ComposerHelper.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
            AssetInfo2 value = (AssetInfo2) this.valueState.getValue();
            String string = (String) this.labelState.getValue();
            String asset = StringResources.string(R.string.asset, composer);
            String text = ValidationUtils.isValid(this.assetInfo) ? this.text : null;
            Function2 content = this.content;
            boolean zChanged = composer.changed(content);
            // The four remembered slots are read in the same order on every run. Compose matches
            // them by position, so reordering them or skipping one conditionally would hand a
            // callback another slot's stored value.
            Object empty = composer.rememberedValue();
            if (zChanged || empty == ComposerConstants.EMPTY) {
                empty = new ContentWrapper(this.content, this.hintState, (byte) 1);
                composer.updateRememberedValue(empty);
            }
            Function0 function0 = (Function0) empty;
            Object empty2 = composer.rememberedValue();
            // The ValueSetters depend only on this lambda's final state fields. They are therefore
            // created once and never refreshed.
            if (empty2 == ComposerConstants.EMPTY) {
                empty2 = new ValueSetter(this.labelState, (byte) 4);
                composer.updateRememberedValue(empty2);
            }
            Function1 function12 = (Function1) empty2;
            BigDecimal newValue = this.amount;
            // The non-short-circuit | makes both changed calls run, so the composer records both
            // amount and decimals as keys.
            boolean zChanged2 = composer.changed(newValue) | composer.changed(this.decimals);
            Object empty3 = composer.rememberedValue();
            if (zChanged2 || empty3 == ComposerConstants.EMPTY) {
                empty3 = new AmountFormatter(newValue, this.decimals, this.labelState, (byte) 1);
                composer.updateRememberedValue(empty3);
            }
            Function0 function02 = (Function0) empty3;
            Object empty4 = composer.rememberedValue();
            if (empty4 == ComposerConstants.EMPTY) {
                empty4 = new ValueSetter(this.errorState, (byte) 5);
                composer.updateRememberedValue(empty4);
            }
            MoneyFieldUtils.MoneyInputField(Modifier.Companion, value, string, asset, false, this.enabled, function0, function12, this.onValueChange, function02, text, null, null, Integer.valueOf(this.decimals),
                    (Function1) empty4, composer, 12607558, 24576, 6144);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
