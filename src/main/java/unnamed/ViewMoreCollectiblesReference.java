/*
 * Wraps a receiver as a no-argument function bound to
 * CollectiblesHandler.onViewMoreCollectiblesClicked; invoke calls that method on the receiver and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewMoreCollectiblesReference extends lh7 implements Function0 {
    public ViewMoreCollectiblesReference(Object obj) {
        super(0, obj, CollectiblesHandler.class, "onViewMoreCollectiblesClicked", "onViewMoreCollectiblesClicked()V", 0);
    }

    @Override
    public final Object invoke() {
        ((CollectiblesHandler) this.receiver).onViewMoreCollectiblesClicked();
        return Unit.INSTANCE;
    }
}
