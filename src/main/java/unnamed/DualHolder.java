/*
 * Immutable pair of a Payload and a ConversationRef, both exposed as final public fields.
 */
package unnamed;

import unnamed.ref.ConversationRef;

public final class DualHolder {
    public final Payload first;
    public final ConversationRef second;

    public DualHolder(Payload first, ConversationRef second) {
        this.first = first;
        this.second = second;
    }
}
