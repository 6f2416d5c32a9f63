/*
 * Two-argument callback whose behaviour is fixed by kind, and both branches return Unit. Kind 0
 * stores a text and an index into the two shared MutableState holders. Any other kind treats its
 * arguments as a Composer and a change mask, and emits a button whose click action is a remembered
 * ClearAction built over the same two states.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateUpdater implements Function2 {

    public final byte kind;

    public final androidx.compose.runtime.MutableState textState;

    public final androidx.compose.runtime.MutableState indexState;

    public StateUpdater(androidx.compose.runtime.MutableState textState, androidx.compose.runtime.MutableState indexState, byte kind) {
        this.kind = kind;
        this.textState = textState;
        this.indexState = indexState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        androidx.compose.runtime.MutableState indexState = this.indexState;
        androidx.compose.runtime.MutableState textState = this.textState;
        switch (kind) {
            case 0: {
                String text = (String) p1;
                Integer index = (Integer) p2;
                // Unboxing here throws NullPointerException for a null index before either state
                // is written.
                index.intValue();
                // A null text is stored as an empty string, so the text state never receives null
                // from this call.
                textState.setValue(text == null ? "" : text);
                indexState.setValue(index);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                // When the low two bits of the mask equal 2, the helper may allow a skip; in that
                // case skipToGroupEnd keeps the earlier output instead of emitting the button
                // again.
                if (ComposerHelper.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    // The action is created only while the slot is empty, so later recompositions
                    // hand the button the same ClearAction instance.
                    Object action = composer.rememberedValue();
                    if (action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        action = new ClearAction(textState, indexState, (byte) 3);
                        composer.updateRememberedValue(action);
                    }
                    ButtonViews.button((Function0) action, null, null, ButtonContents.DEFAULT_LABEL, composer, 805306374, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
