/*
 * Applies one fixed width and height, held together with an owning LayoutContainer, through three
 * callbacks. accept pushes the raw values to the owner's view when one exists. applySize and
 * dispatchEvent first turn each value into a dimension with owner.resolveDimension, then hand both
 * dimensions to the event.
 */
package unnamed;

import java.util.List;

public final class FixedSizeAction implements EventCallback, EventDispatcher2, RemoteCallback2 {
    public final LayoutContainer owner;

    public final int width;

    public final int height;

    public FixedSizeAction(LayoutContainer owner, int width, int height) {
        this.owner = owner;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void accept(Object data) {
        // The cast throws ClassCastException unless data is an Event2, before any size is applied.
        Event2 dispatcher = (Event2) data;
        LayoutContainer provider = this.owner;
        ((WeakHandle) provider.holder.get()).getClass();
        FixedSizeView type = provider.view;
        if (type != null) {
            int widthValue = this.width;
            int heightValue = this.height;
            type.setFixedSize(widthValue, heightValue);
        }
    }

    @Override
    public final void applySize(Event2 eventDispatcher, EventContext eventContext) {
        LayoutContainer layoutContainer = this.owner;
        int onMeasure = layoutContainer.resolveDimension(eventContext, eventDispatcher, this.width);
        int onMeasure2 = layoutContainer.resolveDimension(eventContext, eventDispatcher, this.height);
        // beginLayout runs before the target's size is set. The target must be a ServiceImpl, or
        // the cast fails.
        eventDispatcher.beginLayout();
        ((ServiceImpl) eventDispatcher.target).setSize(onMeasure, onMeasure2);
    }

    @Override
    public final void dispatchEvent(Event2 event, EventContext coordinates, List pointerInputChanges) {
        LayoutContainer provider = this.owner;
        int width = this.width;
        int dimension = provider.resolveDimension(coordinates, event, width);
        int dimension2 = provider.resolveDimension(coordinates, event, this.height);
        event.applyLayout(dimension, dimension2, pointerInputChanges);
    }
}
