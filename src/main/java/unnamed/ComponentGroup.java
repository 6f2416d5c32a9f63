/*
 * Keeps a map of child sources by integer index and passes each lifecycle call on to every child.
 * attach stores a child with two per-child helpers, hooks one helper onto the child's event and
 * DRM dispatchers through this.handler, and prepares the child with this group's transfer listener
 * and player identity. detachChildren undoes that for every child and empties the map. Subclasses
 * supply adaptData and onChildAttached and may override the time and index mappings.
 */
package unnamed;

import android.os.Handler;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A subclass of {@link BaseSource} that manages child sources keyed by an Integer.
 */
public abstract class ComponentGroup extends BaseSource {
    public final HashMap<Integer, ChildSource> children;
    public Handler handler;

    public
    ComponentGroup() {
        children = new HashMap<Integer, ChildSource>();
    }

    public abstract QueueKey
    adaptData(
            Integer childIndex, QueueKey data);

    public abstract void
    onChildAttached(
            Integer childIndex, BaseSource child, ConfigHolder11 config);

    /**
     * Default reports a child's position unchanged; subclasses override it to shift it.
     */
    public long
    adjustTime(long positionMs, Integer childIndex) { return positionMs; }

    /**
     * Default reports a child's window index unchanged.
     */
    public int
    adjustIndex(int windowIndex, Integer childIndex) { return windowIndex; }

    @Override
    public final void
    startChildren() {
        for(ChildSource child : children.values()) {
            child.source.disable(child.caller);
        }
    }

    @Override
    public final void
    stopChildren() {
        for(ChildSource child : children.values()) {
            child.source.enable(child.caller);
        }
    }

    @Override
    public void
    releaseChildren() {
        for(ChildSource child : children.values()) {
            child.source.releaseChildren();
        }
    }

    /**
     * Releases each child and removes its listeners before clearing the map, so the same indices
     * can be attached again afterwards.
     */
    @Override
    public void
    detachChildren() {
        for(ChildSource child : children.values()) {
            child.source.release(child.caller);
            child.source.removeEventListener(child.listener);
            child.source.removeDrmEventListener(child.listener);
        }
        children.clear();
    }

    public final void
    attach(
            Integer childIndex, BaseSource renderable) {
        // An index may be attached only once; a repeated index makes this condition false until
        // detachChildren clears the map.
        MoneyFieldUtils.checkCondition(!children.containsKey(childIndex));
        ForwardingCallback listener = new ForwardingCallback(this, childIndex);
        ChildEventForwarder dataSource = new ChildEventForwarder(this, childIndex);
        children.put(childIndex, new ChildSource(renderable, listener, dataSource));
        Handler handler = this.handler;
        // getClass() serves as a null check: handler, renderable, transferListener and
        // playerIdentity must all be set before attach, or a NullPointerException is thrown.
        handler.getClass();
        renderable.getClass();
        CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) renderable.eventDispatcher.listeners;
        EventListenerEntry entry = new EventListenerEntry();
        entry.handler = handler;
        entry.listener = dataSource;
        listeners.add(entry);
        handler = this.handler;
        handler.getClass();
        CopyOnWriteArrayList drmListeners = renderable.drmDispatcher.listeners;
        DrmListenerEntry drmEntry = new DrmListenerEntry();
        drmEntry.handler = handler;
        drmEntry.listener = dataSource;
        drmListeners.add(drmEntry);
        DataTransferListener transferListener = this.transferListener;
        transferListener.getClass();
        PlayerIdentity playerIdentity = this.playerIdentity;
        playerIdentity.getClass();
        renderable.prepare(listener, transferListener, playerIdentity);
        // With no enabled callers on the group, the freshly prepared child is disabled right away.
        if(this.enabledCallers.isEmpty())
            renderable.disable(listener);
    }
}
