/*
 * Negated OR over nested conditions: an event matches only when no ChunkedList in conditions
 * matches it under ConditionMatcher.evaluate. Checking stops at the first hit, and an empty list
 * matches every event.
 */
package unnamed;

import java.util.List;

public final class NotCondition implements Condition {

    public List conditions;

    @Override // unnamed.Condition
    public final boolean matches(Event event) {
        for (ChunkedList condition : (List<ChunkedList>) conditions) {
            if (ConditionMatcher.evaluate(condition, event)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        return PreferenceReader.joinTo(")", new StringBuilder("not("), conditions);
    }
}
