/*
 * Maps a numeric list index to a value for the item at that position, and the kind byte chooses
 * the mapping. Kinds 0 to 3 and 7 return null, kinds 4 and 13 return the index, and kinds 5, 8 and
 * 12 and the default case return fixed strings. Kinds 6, 9 and 10 look up the item through a
 * singleton, and kind 11 returns the plan name. Every branch calls items.get, so an out-of-range
 * index throws even when the element is not used.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.vo.Plan;

public final class ListItemKeyMapper implements Function1 {
    /**
     * Selects the branch in invoke. In the first constructor it also chooses which singleton is
     * read.
     */
    public final byte kind;
    public final List items;

    /**
     * Every branch stores the same list, and only the singleton read differs. Kinds 9 and 10 read
     * their own singleton, and all other kinds read ItemKeyReference.
     */
    public ListItemKeyMapper(List items, byte kind) {
        this.kind = kind;
        // Reading the singleton makes sure its class is loaded before use
        switch (kind) {
            case 9:
                EntryKeyReference map = EntryKeyReference.INSTANCE;
                this.items = items;
                break;
            case 10:
                RowKeyReference map2 = RowKeyReference.INSTANCE;
                this.items = items;
                break;
            default:
                ItemKeyReference map3 = ItemKeyReference.INSTANCE;
                this.items = items;
                break;
        }
    }

    @Override
    public final Object invoke(Object input) {
        byte kind = this.kind;
        List items = this.items;
        // The input must be a Number, and intValue truncates, so 2.7 selects index 2. For example,
        // kind 4 with input 3 requires items.get(3) to be a String and returns Integer 3.
        switch (kind) {
            case 0:
                // The element is discarded, but the lookup still enforces the index range.
                items.get(((Number) input).intValue());
                return null;
            case 1:
                items.get(((Number) input).intValue());
                return null;
            case 2:
                items.get(((Number) input).intValue());
                return null;
            case 3:
                items.get(((Number) input).intValue());
                return null;
            case 4:
                int index = ((Number) input).intValue();
                Integer boxed = (Integer) index;
                ((String) items.get(index)).getClass();
                return boxed;
            case 5:
                String value = (String) items.get(((Number) input).intValue());
                // Every index maps to the same key, but the cast still throws if the element is
                // not a String.
                return "log_line";
            case 6:
                int index5 = ((Number) input).intValue();
                ItemKeyReference map = ItemKeyReference.INSTANCE;
                // The element at the index is passed to ItemKeyReference, and its result is
                // returned.
                return map.get(items.get(index5));
            case 7:
                items.get(((Number) input).intValue());
                return null;
            case 8:
                String value7 = (String) items.get(((Number) input).intValue());
                return "guide_tab";
            case 9:
                int index2 = ((Number) input).intValue();
                EntryKeyReference map2 = EntryKeyReference.INSTANCE;
                return map2.get(items.get(index2));
            case 10:
                int index7 = ((Number) input).intValue();
                RowKeyReference map3 = RowKeyReference.INSTANCE;
                return map3.get(items.get(index7));
            case 11:
                Plan plan = (Plan) items.get(((Number) input).intValue());
                // A null plan throws here, before name is called.
                plan.getClass();
                return plan.name();
            case 12:
                Plan plan4 = (Plan) items.get(((Number) input).intValue());
                // Every plan maps to this one fixed string. A non-Plan element still fails the
                // cast.
                return "plan_chip";
            case 13:
                int index6 = ((Number) input).intValue();
                Integer boxed3 = (Integer) index6;
                ((ParsedInstruction) items.get(index6)).getClass();
                return boxed3;
            default:
                // This case covers kind 14 and every other byte not listed, including negative
                // values.
                ParsedInstruction instruction = (ParsedInstruction) items.get(((Number) input).intValue());
                return "instruction";
        }
    }

    /**
     * Unlike the first constructor, this one stores the fields without reading any singleton.
     */
    public ListItemKeyMapper(List items, byte kind, boolean flag) {
        this.kind = kind;
        this.items = items;
    }

    /**
     * The kind and list are stored directly, as in the constructor above.
     */
    public ListItemKeyMapper(Function2 function, List items, byte kind) {
        this.kind = kind;
        this.items = items;
    }
}
