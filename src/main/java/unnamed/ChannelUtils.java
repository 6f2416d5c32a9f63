/*
 * Builds a saveable drawer model inside composition. A function object is remembered once and
 * passed to both the restore half of a saver and a state initializer, and rememberSaveable uses
 * them to create or restore the model. The two rememberedValue reads must stay in this order,
 * because each read takes the next remembered slot.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ChannelUtils {
    public static final BufferSpec defaultBuffer = new BufferSpec(256, null, 6);

    public static final DrawerModel rememberChannel(Composer composer) {
        DrawerPosition initialValue = DrawerPosition.Closed;
        Object remembered = composer.rememberedValue();
        Object colorPalette = ComposerDefaults.empty;
        // ComposerDefaults.empty marks a slot with nothing stored yet, so the function object is
        // built only on the first composition.
        if (remembered == colorPalette) {
            remembered = new TypedAction((byte) 0);
            composer.updateRememberedValue(remembered);
        }
        Function1 function1 = (Function1) remembered;
        Object[] objArr = new Object[0];
        // saver made of the save and restore lambdas
        SaverLambda save = new SaverLambda((byte) 17);
        RestoreLambda restore = new RestoreLambda(function1, (byte) 9);
        CombinedSaver saver = new CombinedSaver(save, restore, (byte) 20);
        boolean changed = composer.changed(function1);
        Object initializer = composer.rememberedValue();
        // The initializer is rebuilt when the function object changed or the slot is empty, so it
        // is always bound to the current function.
        if (changed || initializer == colorPalette) {
            initializer = new DrawerStateInitializer(function1);
            composer.updateRememberedValue(initializer);
        }
        // The empty input array means no key change ever resets the saved model.
        return (DrawerModel) SaveableHelpers.rememberSaveable(objArr, saver, (Function0) initializer, composer, 0);
    }
}
