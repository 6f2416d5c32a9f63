/*
 * Renders sheet content inside a box as a four-argument composable callback. Each invocation reads
 * the current text from the captured MutableState and remembers a MnemonicSetupAction built from
 * the AlertViewModel for as long as that model stays the same. It forwards that action, together
 * with the captured strings, callbacks and Integer, to SheetContent.render.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;

import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PercentFieldAction implements Function4 {
    public final String $header;
    public final String $input;
    public final String $footer;
    public final Function0 $closeAction;
    public final Function1 $clearAction;
    public final Function1 $onTextChange;
    public final AlertViewModel $alertViewModel;
    public final MutableState $inputValue$delegate;
    public final TriFunction $trailingIcon;
    public final String $titleIcon;
    public final String $extra;
    public final String $leadingIcon;
    public final String $supportingText;
    public final String $tone;
    public final String $badge;
    public final Integer $trailingIconViewModel;

    /**
     * The parameter order here differs from both the field order and the order in which render
     * takes the values. Match arguments by name when changing any of the three.
     */
    public PercentFieldAction(String header, AlertViewModel alertViewModel, Function0 closeAction, Function1 onTextChange, Function1 clearAction, TriFunction trailingIcon, String input, String footer, String titleIcon, String extra, String leadingIcon, String supportingText, String tone, Integer trailingIconViewModel, String badge, MutableState inputValueDelegate) {
        this.$header = header;
        this.$alertViewModel = alertViewModel;
        this.$closeAction = closeAction;
        this.$onTextChange = onTextChange;
        this.$clearAction = clearAction;
        this.$trailingIcon = trailingIcon;
        this.$input = input;
        this.$footer = footer;
        this.$titleIcon = titleIcon;
        this.$extra = extra;
        this.$leadingIcon = leadingIcon;
        this.$supportingText = supportingText;
        this.$tone = tone;
        this.$trailingIconViewModel = trailingIconViewModel;
        this.$badge = badge;
        this.$inputValue$delegate = inputValueDelegate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        BoxScope boxScope = (BoxScope) obj;
        Key2 navBackStackEntry = (Key2) obj2;
        Composer composer = (Composer) obj3;
        ((Integer) obj4).intValue();
        // Reading the state during composition makes Compose run this block again when the value
        // changes, so render always gets the current text.
        String dollarValue = (String) this.$inputValue$delegate.getValue();
        AlertViewModel event = this.$alertViewModel;
        // changed compares the model with the value recorded in the previous composition and
        // records the new one for next time.
        boolean changed = composer.changed(event);
        Object remembered = composer.rememberedValue();
        // Reuse the remembered callback unless the view model changed.
        if (changed || remembered == ComposerConstants.UNSET) {
            // A new callback is built only on first composition or after the model changes. It is
            // stored so that later recompositions get the same object.
            remembered = new MnemonicSetupAction(event, (byte) 0);
            composer.updateRememberedValue(remembered);
        }
        Function0 onDollarChange = (Function0) remembered;
        // Passes null in the seventh position and 0 as the last argument, with the text read from
        // the state placed just before the composer.
        SheetContent.render(this.$header, onDollarChange, this.$closeAction, this.$onTextChange, this.$clearAction, this.$trailingIcon, null, this.$input, this.$footer, this.$titleIcon, this.$extra, this.$leadingIcon, this.$supportingText, this.$tone, this.$trailingIconViewModel, this.$badge, dollarValue, composer, 0);
        return Unit.INSTANCE;
    }
}
