/*
 * Item visitor with three behaviours chosen by kind, each reading argument and state as different
 * types. Kind 0 pairs a predicate with a one-element boolean array. Kind 1 pairs a predicate with
 * a SuspendState that captures a match. Every other kind pairs an attribute name with a
 * SuspendState that receives a VisibilityDecision. shouldContinue tells the traversal whether to
 * go on, visit acts only for kind 1, and result reads the outcome back from state.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;

// Visitor whose behaviour is selected by kind: 0 = stop at first predicate match,
// 1 = capture the first matching item, other = resolve a visibility decision.
public final class StateFilter extends ItemVisitor {

    public final byte kind;
    public final Object argument;
    public final Serializable state;

    /**
     * Fixes kind 1: visit tests each MatchItem with the predicate and stores the first one
     * accepted in state.
     */
    public StateFilter(SuspendState state, Function1 predicate) {
        super();
        this.kind = 1;
        this.state = state;
        this.argument = predicate;
    }

    /**
     * Callers must match types to kind: kind 0 needs a Function1 and a boolean[] of length at
     * least one, and any kind other than 0 or 1 needs a String attribute name and a SuspendState.
     */
    public StateFilter(Object obj, Serializable serializable, byte b) {
        super();
        this.kind = b;
        this.argument = obj;
        this.state = serializable;
    }

    @Override
    public final void visit(Object obj) {
        switch (this.kind) {
            case 1: {
                MatchItem item = (MatchItem) obj;
                SuspendState sc = (SuspendState) this.state;
                // value is checked first, so the earliest match is kept and later passing items
                // are ignored; the predicate must return a Boolean or the cast fails.
                if (sc.value == null && ((Boolean) ((Function1) this.argument).invoke(item)).booleanValue()) {
                    sc.value = item;
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final boolean shouldContinue(Object obj) {
        switch (this.kind) {
            case 0: {
                boolean[] flag = (boolean[]) this.state;
                if (((Boolean) ((Function1) this.argument).invoke(obj)).booleanValue()) {
                    // The flag is never reset, so once an item matches, this returns false for
                    // that item and for every later one.
                    flag[0] = true;
                }
                return !flag[0];
            }
            case 1: {
                return ((SuspendState) this.state).value == null;
            }
            default: {
                Node node = (Node) obj;
                String str = (String) this.argument;
                SuspendState sc1 = (SuspendState) this.state;
                node.getClass();
                String key = NodeAttributes.get(node, str);
                // The sets are checked in this order, so a key found in several of them resolves
                // to HIDDEN before VISIBLE before DROP; an unlisted key leaves value as it was.
                if (VisibilityRules.HIDDEN_KEYS.contains(key)) {
                    sc1.value = VisibilityDecision.HIDDEN;
                } else if (VisibilityRules.VISIBLE_KEYS.contains(key)) {
                    sc1.value = VisibilityDecision.VISIBLE;
                } else if (VisibilityRules.DROP_KEYS.contains(key)) {
                    sc1.value = VisibilityDecision.DROP;
                }
                return sc1.value == null;
            }
        }
    }

    @Override
    public final Object result() {
        switch (this.kind) {
            case 0:
                return ((boolean[]) this.state)[0];
            case 1:
                return (MatchItem) ((SuspendState) this.state).value;
            default: {
                VisibilityDecision mode = (VisibilityDecision) ((SuspendState) this.state).value;
                // NOT_CONSIDERED is reported when no visited node produced a decision, including
                // when nothing was visited.
                return mode == null ? VisibilityDecision.NOT_CONSIDERED : mode;
            }
        }
    }
}
