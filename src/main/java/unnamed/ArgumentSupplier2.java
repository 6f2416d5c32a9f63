/*
 * Produces one of four values for its owner, chosen by the kind byte given at construction: the
 * SwapQuote list stored under args_networks, the set of selected chain ids, or one of two
 * selection adapters wired to listeners built from the owner. Case 1 reads the owner's
 * getNetworks(), so that list must be available when it runs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ArgumentSupplier2 implements Function0 {
    public final byte kind;
    public final ArgumentOwner owner;

    public ArgumentSupplier2(ArgumentOwner argumentOwner, byte b) {
        this.kind = b;
        this.owner = argumentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ArrayList parcelableArrayListSafe = CompatUtils.getParcelableArrayListCompat(this.owner.requireArguments(), "args_networks", SwapQuote.class);
                // A missing list yields a fresh empty ArrayList, so callers never receive null.
                return parcelableArrayListSafe == null ? new ArrayList() : parcelableArrayListSafe;
            case 1:
                ArgumentOwner argumentOwner = this.owner;
                List stringArrayList = argumentOwner.requireArguments().getStringArrayList("args_selected_chain_ids");
                // A missing selection is treated as empty, which makes the resulting set empty
                // too.
                if (stringArrayList == null) {
                    stringArrayList = EmptyList2.EMPTY_LIST;
                }
                Iterable iterable = argumentOwner.getNetworks();
                // Chain ids are collected in network order and kept only if they appear in the
                // selected list; for networks with ids a, b, c and a selection of c, a, the result
                // is the set {a, c}, and repeated ids collapse into one entry.
                ArrayList arrayList = new ArrayList(IterableUtils.sizeOrDefault(iterable, 10));
                for (SwapQuote swapQuote : (Iterable<SwapQuote>) iterable) {
                    arrayList.add(swapQuote.chainId);
                }
                ArrayList arrayList2 = new ArrayList();
                for (Object obj : arrayList) {
                    if (stringArrayList.contains((String) obj)) {
                        arrayList2.add(obj);
                    }
                }
                return CollectionsKt.toMutableSet(arrayList2);
            case 2:
                ArgumentOwner argumentOwner2 = this.owner;
                return new SelectionAdapter2(argumentOwner2.getSelectionItems(), new ArgumentOwner$SelectionListener(argumentOwner2));
            // Any kind other than 0, 1 or 2 falls through to this adapter.
            default:
                return new SelectionAdapter3(new ArgumentOwner$ItemListener(this.owner));
        }
    }
}
