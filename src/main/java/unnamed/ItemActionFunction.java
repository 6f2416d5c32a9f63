/*
 * A two-argument function that repeats one ItemActions.render call, using arguments captured at
 * construction. It is called with a Composer and an Integer. Each call passes the stored list,
 * both callbacks, the modifier and the start coordinates to render.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemActionFunction implements Function2 {
    public final List items;
    public final Function1 primaryCallback;
    public final Function1 secondaryCallback;
    public final Modifier config;
    public final float startX;
    public final float startY;

    public ItemActionFunction(List items, Function1 primaryCallback, Function1 secondaryCallback, Modifier config, float startX, float startY, int unused) {
        this.items = items;
        this.primaryCallback = primaryCallback;
        this.secondaryCallback = secondaryCallback;
        this.config = config;
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Integer)p2).intValue();

        int changed = TypeCaptureUtils.mixBits(199681);
        ItemActions.render(this.items, this.primaryCallback, this.secondaryCallback, this.config, this.startX, this.startY, composer, changed);
        return Unit.INSTANCE;
    }
}
