/*
 * One class that takes one of three roles, chosen by the constructor and recorded in mode. In mode
 * 0 (the copy and config constructors) tokens holds a locale, parsedItems the parser settings,
 * extraItems a chronology, zone a formatter, and pendingItems a stack of ParseState. The top of
 * that stack serves fieldValue, storeField, setZone and toString. Mode 1 stores a buffer sink, a
 * lock with its condition, and two helpers that receive this. Mode 2 sets only caseSensitive.
 * itemAt and the count and hasMore methods read the same fields as lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import one.mixin.android.vo.safe.TokenItem;

public final class ParseContext {
    // Records which constructor built this instance; toString() depends on it.
    public final byte mode;
    public Object tokens;
    public Object parsedItems;
    public Object extraItems;
    public Object zone;
    public Object pendingItems;
    public boolean caseSensitive;
    public boolean hasHeader;

    /**
     * The casts throw ClassCastException if the other context's fields hold different types. The
     * copy gets its own state stack holding one new ParseState, so getLastState works as soon as
     * the constructor returns.
     */
    public ParseContext(ParseContext other) {
        this.mode = (byte) 0;
        this.caseSensitive = true;
        this.hasHeader = true;
        ArrayList list = new ArrayList<>();
        this.pendingItems = list;
        this.tokens = (Locale) other.tokens;
        this.parsedItems = (ParserSettings) other.parsedItems;
        this.extraItems = (ChronologyBase) other.extraItems;
        this.zone = (ZoneFormatter) other.zone;
        this.caseSensitive = other.caseSensitive;
        this.hasHeader = other.hasHeader;
        list.add(new ParseState(this));
    }

    /**
     * Every other field stays null and hasHeader stays false.
     */
    public ParseContext(boolean caseSensitive) {
        this.mode = (byte) 2;
        this.caseSensitive = caseSensitive;
    }

    /**
     * The condition comes from the same lock it is stored beside, and ZoneResolver and
     * PendingLoader are given this before construction finishes.
     */
    public ParseContext() {
        this.mode = (byte) 1;
        this.tokens = new BufferSink();
        ReentrantLock lock = new ReentrantLock();
        this.parsedItems = lock;
        Condition newCondition = lock.newCondition();
        this.extraItems = newCondition;
        this.zone = new ZoneResolver(this);
        this.pendingItems = new PendingLoader(this);
    }

    public ParseContext(FormatterConfig config) {
        this.mode = (byte) 0;
        this.caseSensitive = true;
        this.hasHeader = true;
        ArrayList list = new ArrayList<>();
        this.pendingItems = list;
        this.tokens = config.locale;
        // Uses ParserSettings.DEFAULT where the copy constructor takes the other context's
        // settings.
        this.parsedItems = ParserSettings.DEFAULT;
        this.extraItems = config.chronology;
        this.zone = config.zone;
        list.add(new ParseState(this));
    }

    public final boolean charsMatch(char ch, char other) {
        if (this.caseSensitive) {
            return ch == other;
        }
        // The case-insensitive test accepts characters that match after upper-casing or after
        // lower-casing; for example 'a' and 'A' match through toUpperCase.
        return ch == other || Character.toUpperCase(ch) == Character.toUpperCase(other) || Character.toLowerCase(ch) == Character.toLowerCase(other);
    }

    public final ParseState getLastState() {
        // Reads the current state as the element TypesKt.elementFromEnd picks at distance 1 from
        // the end of the stack.
        return (ParseState) TypesKt.elementFromEnd(1, (ArrayList) this.pendingItems);
    }

    public final boolean hasMoreTokens() {
        List list = (List) this.tokens;
        // "More" means more than the three that visibleTokenCount exposes, so this is true only at
        // four or more.
        return list != null && list.size() > 3;
    }

    public final boolean hasMoreExtras() {
        List<TrailingItem> list = (List) this.extraItems;
        return list != null && list.size() > 3;
    }

    public final boolean hasMoreItems() {
        ArrayList arrayList = (ArrayList) this.pendingItems;
        return arrayList != null && arrayList.size() > 3;
    }

    public final boolean hasMoreParsed() {
        List list = (List) this.parsedItems;
        // The parsed list is capped at three only when caseSensitive is set; otherwise all of it
        // is visible and this reports false.
        return list != null && this.caseSensitive && list.size() > 3;
    }

    public final Long fieldValue(ChronoFieldAlias field) {
        // Returns null when the current state has no value for the field.
        return (Long) getLastState().fieldValues.get(field);
    }

    // Positions run over the optional header, then tokens, parsed items, pending items and trailing items.
    public final Object itemAt(int position) {
        // Example with a header, 5 tokens, 2 parsed items and 1 pending item, case-sensitive:
        // position 0 is a new HeaderToken, 1–3 are tokens 0–2, 4–5 are parsed items 0–1, 6 is
        // pending item 0, and 7 onward index the trailing items from 0. A null list yields null
        // for its range.
        boolean z = this.hasHeader;
        if (z && position < 1) {
            return new HeaderToken();
        }
        int numTokens = visibleTokenCount() + (z ? 1 : 0);
        boolean z2 = this.hasHeader;
        if (position < numTokens) {
            List<TokenItem> list = (List) this.tokens;
            if (list != null) {
                return list.get(position - (z2 ? 1 : 0));
            }
            return null;
        }
        int numTokens1 = visibleTokenCount() + (this.hasHeader ? 1 : 0);
        boolean z3 = this.hasHeader;
        if (position < visibleParsedCount() + numTokens1) {
            List<Market> list1 = (List) this.parsedItems;
            if (list1 != null) {
                return list1.get((position - (z3 ? 1 : 0)) - visibleTokenCount());
            }
            return null;
        }
        int numTokens2 = visibleTokenCount() + (this.hasHeader ? 1 : 0);
        boolean z4 = this.hasHeader;
        if (position < visibleParsedCount() + numTokens2 + visibleItemCount()) {
            ArrayList arrayList = (ArrayList) this.pendingItems;
            if (arrayList != null) {
                return arrayList.get(((position - (z4 ? 1 : 0)) - visibleTokenCount()) - visibleParsedCount());
            }
            return null;
        }
        List<TrailingItem> list2 = (List) this.extraItems;
        if (list2 != null) {
            return list2.get((((position - (z4 ? 1 : 0)) - visibleTokenCount()) - visibleParsedCount()) - visibleItemCount());
        }
        return null;
    }

    public final boolean regionMatches(CharSequence text, int thisOffset, CharSequence other, int otherOffset, int length) {
        // A region that runs past the end of either sequence makes the match fail instead of
        // throwing.
        if (thisOffset + length > text.length() || otherOffset + length > other.length()) {
            return false;
        }
        if (this.caseSensitive) {
            for (int i = 0; i < length; i++) {
                if (text.charAt(thisOffset + i) != other.charAt(otherOffset + i)) {
                    return false;
                }
            }
            return true;
        }
        for (int i2 = 0; i2 < length; i2++) {
            char char12 = text.charAt(thisOffset + i2);
            char char22 = other.charAt(otherOffset + i2);
            // Uses the same three-way test as charsMatch, so both methods agree on what counts as
            // equal.
            if (char12 != char22
                    && Character.toUpperCase(char12) != Character.toUpperCase(char22)
                    && Character.toLowerCase(char12) != Character.toLowerCase(char22)) {
                return false;
            }
        }
        return true;
    }

    public final void setZone(ZoneFormatter value) {
        // Writes into the current state, not into this.zone.
        getLastState().zone = value;
    }

    // Returns the complement of atErrorIndex when the field already holds a different value.
    public final int storeField(ParsedField field, long baseValue, int atErrorIndex, int subValue) {
        // put always replaces, so on a conflict the new value stays stored. Example: 5 stored,
        // then 7 stored with atErrorIndex 10 returns ~10 = -11 and leaves 7. An equal or absent
        // earlier value returns subValue.
        Long it = (Long) getLastState().fieldValues.put(field, Long.valueOf(baseValue));
        if (!(it == null || it.longValue() == baseValue)) {
            return ~atErrorIndex;
        }
        return subValue;
    }

    public final int visibleItemCount() {
        ArrayList arrayList = (ArrayList) this.pendingItems;
        // Counts at most three pending items, matching the threshold in hasMoreItems.
        return Math.min(arrayList != null ? arrayList.size() : 0, 3);
    }

    public final int visibleParsedCount() {
        List list = (List) this.parsedItems;
        if (this.caseSensitive) {
            return Math.min(list != null ? list.size() : 0, 3);
        }
        // When not case-sensitive, every parsed item is visible.
        return list != null ? list.size() : 0;
    }

    public final int visibleTokenCount() {
        List<TokenItem> list = (List) this.tokens;
        return Math.min(list != null ? list.size() : 0, 3);
    }

    @Override
    public final String toString() {
        // Only mode 0 has a state stack; the other modes fall back to Object.toString.
        switch (this.mode) {
        case 0:
            return getLastState().toString();
        default:
            return super.toString();
        }
    }
}
