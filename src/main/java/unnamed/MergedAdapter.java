/*
 * Serves one of two item sources to a RecyclerView, chosen by mode at construction. In mode 0 it
 * joins several child adapters into one list. The ItemCallback in state keeps the child wrappers
 * in order, maps each bound holder to the wrapper that made it, and translates positions and view
 * types between the combined list and each child. In mode 1 it shows a fixed three-row preview for
 * a SizeFragment: a system message row and two chat rows styled with the fragment's text size.
 * Every override branches on mode first, and only the constructors set mode and state.
 */
package unnamed;

import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

import one.mixin.android.widget.GestureMessageLayout;
import one.mixin.android.widget.NameTextView;
import one.mixin.android.widget.bubble.TimeBubble;
import one.mixin.android.widget.linktext.AutoLinkTextView;

public final class MergedAdapter extends d {
    /**
     * 0 for the combined-children form and 1 for the SizeFragment preview; every override branches
     * on it.
     */
    public final byte mode;
    /**
     * An ItemCallback in mode 0 and the SizeFragment in mode 1; each override casts it to match
     * the mode.
     */
    public final Object state;

    public MergedAdapter(d[] adapters) {
        this.mode = 0;
        List adapterList = Arrays.asList(adapters);
        // The callback gets all its collections before any child is added: wrappers in list order,
        // weak references to attached RecyclerViews, an identity map from holder to wrapper, and a
        // reusable slot for position lookups.
        ItemCallback itemCallback = new ItemCallback(0);
        itemCallback.boundViewRefs = new ArrayList();
        itemCallback.wrapperByHolder = new IdentityHashMap();
        itemCallback.adapterWrappers = new ArrayList();
        itemCallback.lastWrapper = new WrapperSlot();
        itemCallback.owner = this;
        // Global view types are handed out from nextGlobalType, starting at 0, and shared by every
        // child, so two children with the same local type still get distinct global types.
        RecyclerSource globalTypes = new RecyclerSource();
        globalTypes.wrappersByGlobalType = new SparseArray<>();
        globalTypes.nextGlobalType = 0;
        itemCallback.globalTypes = globalTypes;
        itemCallback.viewController = new ViewController((byte) 8);
        this.state = itemCallback;
        Iterator it = adapterList.iterator();
        while (it.hasNext()) {
            d adapter = (d) it.next();
            ItemCallback callback = (ItemCallback) this.state;
            ArrayList arrayList = (ArrayList) callback.adapterWrappers;
            // Each child is inserted at the current size, which appends it, so children keep the
            // order of the array.
            int size = arrayList.size();
            if (size < 0 || size > arrayList.size()) {
                Assertions.checkIndex(arrayList.size(), size, ". Given:", "Index must be between 0 and ");
                throw null;
            }
            // A child whose s() returns true is still added; only a warning is logged.
            if (adapter.s()) {
                Log.w("ConcatAdapter", "Stable ids in the adapter will be ignored as the ConcatAdapter is configured not to have stable ids");
            }
            // Searches by identity. An adapter already present gives a non-null wrapper and is
            // skipped, so a child passed twice appears only once.
            int i = 0;
            int size2 = arrayList.size();
            while (true) {
                if (i >= size2) {
                    i = -1;
                    break;
                } else if (((AdapterDataObserverBinder) arrayList.get(i)).adapter == adapter) {
                    break;
                } else {
                    i++;
                }
            }
            AdapterDataObserverBinder wrapper = i != -1 ? (AdapterDataObserverBinder) arrayList.get(i) : null;
            if (wrapper == null) {
                AdapterDataObserverBinder newWrapper = new AdapterDataObserverBinder(adapter, callback, (RecyclerSource) callback.globalTypes, (LayoutHelper) ((ViewController) callback.viewController).target);
                arrayList.add(size, newWrapper);
                // The new child is handed every RecyclerView this adapter is already attached to;
                // references that have been cleared are skipped.
                Iterator it2 = ((ArrayList) callback.boundViewRefs).iterator();
                while (it2.hasNext()) {
                    RecyclerView recyclerView = (RecyclerView) ((WeakReference) it2.next()).get();
                    if (recyclerView != null) {
                        adapter.C(recyclerView);
                    }
                }
                // z is called only for a child that has items, with the child's start offset in
                // the combined list and its item count, e.g. offset 5 and count 3.
                if (newWrapper.itemCount > 0) {
                    ((MergedAdapter) callback.owner).z(callback.offsetOf(newWrapper), newWrapper.itemCount);
                }
                callback.refresh();
            }
        }
        ((ItemCallback) this.state).getClass();
        // Runs once, after every child has been added.
        L(false);
    }

    @Override // androidx.recyclerview.widget.d
    public final boolean G(h holder) {
        switch (this.mode) {
            case 0:
                ItemCallback callback = (ItemCallback) this.state;
                IdentityHashMap holderToWrapper = (IdentityHashMap) callback.wrapperByHolder;
                AdapterDataObserverBinder wrapper = (AdapterDataObserverBinder) holderToWrapper.get(holder);
                if (wrapper != null) {
                    boolean ret = wrapper.adapter.G(holder);
                    holderToWrapper.remove(holder);
                    return ret;
                }
                MiscDispatcher.failWithValues("Cannot find wrapper for ", holder, ", seems like it is not bound by this adapter: ", callback);
                return false;
            default:
                return super.G(holder);
        }
    }

    @Override // androidx.recyclerview.widget.d
    public final void H(h holder) {
        switch (this.mode) {
            case 0:
                ItemCallback callback = (ItemCallback) this.state;
                callback.wrapperFor(holder).adapter.H(holder);
                return;
            default:
                return;
        }
    }

    @Override // androidx.recyclerview.widget.d
    public final void I(h holder) {
        switch (this.mode) {
            case 0:
                ItemCallback callback = (ItemCallback) this.state;
                callback.wrapperFor(holder).adapter.I(holder);
                return;
            default:
                return;
        }
    }

    @Override // androidx.recyclerview.widget.d
    public final void J(h holder) {
        switch (this.mode) {
            case 0:
                ItemCallback callback = (ItemCallback) this.state;
                IdentityHashMap holderToWrapper = (IdentityHashMap) callback.wrapperByHolder;
                AdapterDataObserverBinder wrapper = (AdapterDataObserverBinder) holderToWrapper.get(holder);
                if (wrapper != null) {
                    wrapper.adapter.J(holder);
                    holderToWrapper.remove(holder);
                    return;
                }
                MiscDispatcher.failWithValues("Cannot find wrapper for ", holder, ", seems like it is not bound by this adapter: ", callback);
                return;
            default:
                return;
        }
    }

    @Override // androidx.recyclerview.widget.d
    public final int a() {
        switch (this.mode) {
            case 0:
                int total = 0;
                Iterator it = ((ArrayList) ((ItemCallback) this.state).adapterWrappers).iterator();
                while (it.hasNext()) {
                    total += ((AdapterDataObserverBinder) it.next()).itemCount;
                }
                return total;
            default:
                return 3;
        }
    }

    @Override // androidx.recyclerview.widget.d
    public final h E(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0:
                AdapterDataObserverBinder wrapper = (AdapterDataObserverBinder) ((RecyclerSource) ((ItemCallback) this.state).globalTypes).wrappersByGlobalType.get(viewType);
                // A global type that q never produced has no wrapper, and Failures.raise is called
                // with that type in the message.
                if (wrapper == null) {
                    Failures.raise(TextUtil.withSuffix(viewType, "Cannot find the wrapper for global view type "));
                }
                ViewModelProviderImpl tracker = wrapper.selectionTracker;
                SparseIntArray globalToLocal = (SparseIntArray) tracker.globalToLocal;
                int localType = 0;
                int index = globalToLocal.indexOfKey(viewType);
                if (index >= 0) {
                    localType = globalToLocal.valueAt(index);
                } else {
                    Allocator.warn(ProgressComposable.format(viewType, "requested global type ", " does not belong to the adapter:"), ((AdapterDataObserverBinder) tracker.owner).adapter);
                }
                return wrapper.adapter.E(parent, localType);
            default:
                if (viewType != 0) {
                    if (viewType != 1) {
                        return new ChatViewHolder(ChatItemBinding.inflateGesture(LayoutInflater.from(parent.getContext()), parent));
                    }
                    return new ChatViewHolder(ChatItemBinding.inflateGesture(LayoutInflater.from(parent.getContext()), parent));
                }
                return new SystemMessageHolder(SystemMessageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        }
    }

    @Override // androidx.recyclerview.widget.d
    public final void D(h holder, int position) {
        byte b = this.mode;
        Object obj = this.state;
        switch (b) {
            case 0:
                ItemCallback callback = (ItemCallback) obj;
                WrapperSlot slot = callback.findWrapperForPosition(position);
                ((IdentityHashMap) callback.wrapperByHolder).put(holder, (AdapterDataObserverBinder) slot.wrapper);
                AdapterDataObserverBinder wrapper = (AdapterDataObserverBinder) slot.wrapper;
                int localPosition = slot.localPosition;
                wrapper.adapter.m(holder, localPosition);
                // The slot is cleared before it is stored as lastWrapper, so the next lookup can
                // reuse the same object without a stale wrapper or position.
                slot.valid = false;
                slot.wrapper = null;
                slot.localPosition = -1;
                callback.lastWrapper = slot;
                return;
            default:
                // Positions 1 and 2 are chat rows that differ in layout weight, status text, first
                // load argument and status icons; any other position is treated as the system
                // message row.
                SizeFragment fragment = (SizeFragment) obj;
                if (position == 1) {
                    ChatViewHolder chatViewHolder = (ChatViewHolder) holder;
                    ChatItemBinding views = chatViewHolder.views;
                    ViewGroup.LayoutParams layoutParams = ((GestureMessageLayout) views.bottomView).getLayoutParams();
                    layoutParams.getClass();
                    ((ConstraintParams) layoutParams).weight = 0.0f;
                    View view = (NameTextView) views.contentView;
                    TimeBubble view2 = (TimeBubble) views.extraView;
                    TextView textView = (AutoLinkTextView) views.timeView;
                    // 8 is View.GONE, so the name view takes no space in the preview row.
                    view.setVisibility(8);
                    textView.setText(fragment.U0().getString(2132019191));
                    view2.load(false, TimeUtil.now(), "DELIVERED", false, false, false, false);
                    // The time bubble text is 4 units smaller than the message text, e.g. a
                    // fragment textSize of 16 gives 12.
                    view2.applyTextSize(fragment.textSize - 4.0f);
                    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so textSize is read as
                    // density-independent pixels.
                    textView.setTextSize(1, fragment.textSize);
                    chatViewHolder.applyStatusIcon((GestureMessageLayout) views.bottomView, 2131231169, 2131231170);
                } else if (position == 2) {
                    ChatViewHolder chatViewHolder = (ChatViewHolder) holder;
                    ChatItemBinding views = chatViewHolder.views;
                    ViewGroup.LayoutParams layoutParams2 = ((GestureMessageLayout) views.bottomView).getLayoutParams();
                    layoutParams2.getClass();
                    ((ConstraintParams) layoutParams2).weight = 1.0f;
                    View textView2 = (NameTextView) views.contentView;
                    TimeBubble view3 = (TimeBubble) views.extraView;
                    TextView textView3 = (AutoLinkTextView) views.timeView;
                    textView2.setVisibility(8);
                    String now = TimeUtil.now();
                    // The first argument is true here and false for position 1, and the status is
                    // READ instead of DELIVERED.
                    view3.load(true, now, "READ", false, false, false, false);
                    view3.applyTextSize(fragment.textSize - 4.0f);
                    textView3.setText(fragment.U0().getString(2132019193));
                    textView3.setTextSize(1, fragment.textSize);
                    chatViewHolder.applyStatusIcon((GestureMessageLayout) views.bottomView, 2131231165, 2131231166);
                } else {
                    ((TextView) ((SystemMessageHolder) holder).binding.messageView).setText(fragment.U0().getString(2132018245));
                }
                return;
        }
    }

    @Override // androidx.recyclerview.widget.d
    public final long p(int position) {
        switch (this.mode) {
            case 0:
                ItemCallback callback = (ItemCallback) this.state;
                WrapperSlot slot = callback.findWrapperForPosition(position);
                AdapterDataObserverBinder wrapper = (AdapterDataObserverBinder) slot.wrapper;
                int localPosition = slot.localPosition;
                wrapper.adapter.p(localPosition);
                wrapper.viewHolderBinder.getClass();
                slot.valid = false;
                slot.wrapper = null;
                slot.localPosition = -1;
                callback.lastWrapper = slot;
                return -1;
            default:
                return super.p(position);
        }
    }

    @Override // androidx.recyclerview.widget.d
    public final int o(d adapter, h viewHolder, int localPosition) {
        switch (this.mode) {
            case 0:
                ItemCallback callback = (ItemCallback) this.state;
                AdapterDataObserverBinder wrapper = (AdapterDataObserverBinder) ((IdentityHashMap) callback.wrapperByHolder).get(viewHolder);
                int globalPosition = -1;
                if (wrapper == null) {
                    return -1;
                }
                d adapter2 = wrapper.adapter;
                int localPos = localPosition - callback.offsetOf(wrapper);
                int itemCount = adapter2.a();
                if (localPos < 0 || localPos >= itemCount) {
                    throw new IllegalStateException(ErrorFactory.buildMessage(localPos, itemCount, "Detected inconsistent adapter updates. The local position of the view holder maps to ", " which is out of bounds for the adapter with size ", ".Make sure to immediately call notify methods in your adapter when you change the backing dataviewHolder:").append(viewHolder).append("adapter:").append(adapter).toString());
                } else {
                    globalPosition = adapter2.o(adapter, viewHolder, localPos);
                }
                return globalPosition;
            default:
                return super.o(adapter, viewHolder, localPosition);
        }
    }

    @Override // androidx.recyclerview.widget.d
    public final int q(int position) {
        switch (this.mode) {
            case 0:
                ItemCallback callback = (ItemCallback) this.state;
                WrapperSlot slot = callback.findWrapperForPosition(position);
                AdapterDataObserverBinder wrapper = (AdapterDataObserverBinder) slot.wrapper;
                int localPosition = slot.localPosition;
                ViewModelProviderImpl tracker = wrapper.selectionTracker;
                int localType = wrapper.adapter.q(localPosition);
                SparseIntArray localToGlobal = (SparseIntArray) tracker.localToGlobal;
                int index = localToGlobal.indexOfKey(localType);
                int globalType;
                if (index > -1) {
                    globalType = localToGlobal.valueAt(index);
                } else {
                    // first time this local type is seen: allocate a new global type for it
                    RecyclerSource typeStorage = (RecyclerSource) tracker.typeStorage;
                    // Example: if nextGlobalType is 4 and this child's local type 7 is new, global
                    // 4 is stored against the child in wrappersByGlobalType and in both of its
                    // type tables, and the counter moves to 5.
                    AdapterDataObserverBinder owner = (AdapterDataObserverBinder) tracker.owner;
                    globalType = typeStorage.nextGlobalType;
                    typeStorage.nextGlobalType = globalType + 1;
                    typeStorage.wrappersByGlobalType.put(globalType, owner);
                    localToGlobal.put(localType, globalType);
                    ((SparseIntArray) tracker.globalToLocal).put(globalType, localType);
                }
                slot.valid = false;
                slot.wrapper = null;
                slot.localPosition = -1;
                callback.lastWrapper = slot;
                return globalType;
            default:
                return position;
        }
    }

    @Override // androidx.recyclerview.widget.d
    public final void C(RecyclerView view) {
        switch (this.mode) {
            case 0:
                ItemCallback callback = (ItemCallback) this.state;
                ArrayList views = (ArrayList) callback.boundViewRefs;
                Iterator it = views.iterator();
                while (it.hasNext()) {
                    if (((WeakReference) it.next()).get() == view) {
                        return;
                    }
                }
                views.add(new WeakReference(view));
                Iterator it2 = ((ArrayList) callback.adapterWrappers).iterator();
                while (it2.hasNext()) {
                    ((AdapterDataObserverBinder) it2.next()).adapter.C(view);
                }
                return;
            default:
                return;
        }
    }

    @Override // androidx.recyclerview.widget.d
    public final void F(RecyclerView view) {
        switch (this.mode) {
            case 0:
                ItemCallback callback = (ItemCallback) this.state;
                ArrayList views = (ArrayList) callback.boundViewRefs;
                for (int i = views.size() - 1; i >= 0; i--) {
                    WeakReference removal = (WeakReference) views.get(i);
                    if (removal.get() == null) {
                        views.remove(i);
                    } else if (removal.get() == view) {
                        views.remove(i);
                        break;
                    }
                }
                Iterator it = ((ArrayList) callback.adapterWrappers).iterator();
                while (it.hasNext()) {
                    ((AdapterDataObserverBinder) it.next()).adapter.F(view);
                }
                return;
            default:
                return;
        }
    }

    /**
     * In the preview form no children or type tables are built; all row content comes from the
     * fragment held in state.
     */
    public MergedAdapter(SizeFragment fragment) {
        this.mode = 1;
        this.state = fragment;
    }
}
