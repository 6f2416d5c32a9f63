/*
 * A traversal handler whose byte kind selects one of three searches, each keeping its finding in
 * state. Kind 0 records in a one-element boolean array whether the predicate in payload matched
 * any visited item. Kind 1 keeps the first MemberNode the predicate accepts in a CacheEntry. Any
 * other kind builds a signature for each visited class from the string payload, looks it up in
 * three built-in signature sets and stores a MemberVisibility. test returns false once a finding
 * exists, and result reports it.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;

public final class VisibilityFilter extends TraversalHandler {
    public final byte kind;
    public final Object payload;
    public final Serializable state;

    /**
     * Sets up the kind 1 search, with cacheEntry as the result slot and predicate choosing the
     * member.
     */
    public VisibilityFilter(CacheEntry cacheEntry, Function1 predicate) {
        this.kind = (byte) 1;
        this.state = cacheEntry;
        this.payload = predicate;
    }

    public VisibilityFilter(Object payload, Serializable state, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.state = state;
    }

    @Override
    public final void accept(Object other) {
        switch (this.kind) {
            case (byte) 1:
                MemberNode member = (MemberNode) other;
                CacheEntry state = (CacheEntry) this.state;
                // Only the first accepted member is stored; later matches are ignored while value
                // is set.
                if (state.value == null && ((Boolean) ((Function1) this.payload).invoke(member)).booleanValue()) {
                    state.value = member;
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean test(Object other) {
        boolean proceed = true;
        Serializable stateValue = this.state;
        Object payloadValue = this.payload;
        switch (this.kind) {
            case (byte) 0:
                boolean[] found = (boolean[]) stateValue;
                if (((Boolean) ((Function1) payloadValue).invoke(other)).booleanValue()) {
                    found[0] = true;
                }
                // Once any item has matched, every later test returns false.
                if (found[0]) {
                    proceed = false;
                }
                return proceed;
            case (byte) 1:
                if (((CacheEntry) stateValue).value != null) {
                    proceed = false;
                }
                return proceed;
            default:
                ClassDescriptor clsDescriptor = (ClassDescriptor) other;
                CacheEntry state = (CacheEntry) stateValue;
                String signature = SignatureHelper.signatureOf(clsDescriptor, (String) payloadValue);
                // The sets are checked in the order hidden, visible, dropped, so a signature found
                // in more than one set gets the first match.
                if (BuiltInMemberLists.hiddenSignatures.contains(signature)) {
                    state.value = MemberVisibility.HIDDEN;
                } else if (BuiltInMemberLists.visibleSignatures.contains(signature)) {
                    state.value = MemberVisibility.VISIBLE;
                } else if (BuiltInMemberLists.droppedSignatures.contains(signature)) {
                    state.value = MemberVisibility.DROP;
                }
                if (state.value != null) {
                    proceed = false;
                }
                return proceed;
        }
    }

    @Override
    public final Object result() {
        switch (this.kind) {
            case (byte) 0:
                return Boolean.valueOf(((boolean[]) this.state)[0]);
            case (byte) 1:
                return (MemberNode) ((CacheEntry) this.state).value;
            default:
                MemberVisibility visibility = (MemberVisibility) ((CacheEntry) this.state).value;
                // A signature found in none of the sets gives NOT_CONSIDERED rather than null.
                return visibility == null ? MemberVisibility.NOT_CONSIDERED : visibility;
        }
    }
}
