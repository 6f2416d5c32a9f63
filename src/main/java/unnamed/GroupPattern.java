/*
 * Groups a sequence of pattern elements and runs them in order, both when formatting into a
 * StringBuilder through matches and when parsing through matchAt. An optional group, printed in
 * square brackets, undoes its effects when a child fails, while a required group, printed in
 * parentheses, hands the failure back to its caller. Optional groups also raise holder.count for
 * as long as they are being formatted, and while parsing they work on a pushed copy of the parse
 * state in context.pendingItems.
 */
package unnamed;

import java.util.ArrayList;

public final class GroupPattern implements PatternElement {
    public final PatternElement[] children;
    public final boolean optional;

    /**
     * toArray copies the elements, so later changes to the list do not affect the group.
     */
    public GroupPattern(ArrayList list, boolean z) {
        this((PatternElement[]) list.toArray(new PatternElement[list.size()]), z);
    }

    public GroupPattern(PatternElement[] patternElementArr, boolean z) {
        this.children = patternElementArr;
        this.optional = z;
    }

    @Override // unnamed.PatternElement
    public final boolean matches(Holder holder, StringBuilder sb) {
        // The builder length at entry marks where this group's output begins, so a failure can
        // truncate back to it.
        int length = sb.length();
        boolean z = this.optional;
        // holder.count is raised only for optional groups and lowered on every way out, including
        // when a child throws.
        if (z) {
            holder.count++;
        }
        try {
            for (PatternElement patternElement : this.children) {
                if (!patternElement.matches(holder, sb)) {
                    // a failing element only discards its output; the group still succeeds
                    sb.setLength(length);
                    if (z) {
                        holder.count--;
                    }
                    return true;
                }
            }
            if (z) {
                holder.count--;
            }
            return true;
        } catch (Throwable th) {
            if (z) {
                holder.count--;
            }
            throw th;
        }
    }

    @Override // unnamed.PatternElement
    public final int matchAt(ParseContext context, CharSequence charSequence, int i) {
        ArrayList arrayList = (ArrayList) context.pendingItems;
        boolean z = this.optional;
        PatternElement[] patternElementArr = this.children;
        // An optional group parses against a copy of the current state pushed onto pendingItems,
        // so a failing child cannot leave partial field values in the state underneath.
        if (z) {
            ParseItem lastState = context.lastState();
            ParseItem copy = new ParseItem(lastState.parent);
            copy.chronology = lastState.chronology;
            copy.fieldValues.putAll(lastState.fieldValues);
            copy.zone = lastState.zone;
            arrayList.add(copy);
            int i2 = i;
            for (PatternElement patternElement : patternElementArr) {
                i2 = patternElement.matchAt(context, charSequence, i2);
                if (i2 < 0) {
                    // On failure the copy is popped and the entry position returned, so the group
                    // matches nothing without failing.
                    arrayList.remove(arrayList.size() - 1);
                    return i;
                }
            }
            // On success the state beneath the copy is removed, leaving the copy as current; with
            // [s0] before the group the list becomes [s0, s1] and then [s1].
            arrayList.remove(arrayList.size() - 2);
            return i2;
        }
        // A required group stops at the first negative position and returns it unchanged, passing
        // the failure up.
        for (PatternElement patternElement : patternElementArr) {
            i = patternElement.matchAt(context, charSequence, i);
            if (i < 0) {
                return i;
            }
        }
        return i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        PatternElement[] patternElementArr = this.children;
        // A null child array prints as an empty string rather than an empty pair of brackets.
        if (patternElementArr != null) {
            boolean z = this.optional;
            sb.append(z ? "[" : "(");
            for (PatternElement patternElement : patternElementArr) {
                sb.append(patternElement);
            }
            sb.append(z ? "]" : ")");
        }
        return sb.toString();
    }
}
