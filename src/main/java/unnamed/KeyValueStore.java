/*
 * Wraps a database handle and runs every keyed read or write through DebugFlags.execute as an
 * action object. The action's kind byte selects the operation. Read methods pass true, false as
 * the two flags and cast the returned object, while write methods pass false, true. Every method
 * rejects a null key with NullPointerException before building an action.
 */
package unnamed;

import java.util.List;

public final class KeyValueStore {
    public final StateHolder10 database;
    public final RecordConverter converter;

    public KeyValueStore(StateHolder10 database) {
        this.database = database;
        this.converter = new RecordConverter((byte) 4);
    }

    public final void putString(String key) {
        // getClass throws NullPointerException for a null key.
        key.getClass();
        DbActionFunction dbActionFunction = new DbActionFunction(key, (byte) 18);
        DebugFlags.execute(this.database, false, true, dbActionFunction);
    }

    public final Record getRecord(String key) {
        key.getClass();
        DbActionFunction dbActionFunction = new DbActionFunction(key, (byte) 16);
        return (Record) DebugFlags.execute(this.database, true, false, dbActionFunction);
    }

    public final SourceElement getSummary(String key) {
        key.getClass();
        DbActionFunction dbActionFunction = new DbActionFunction(key, (byte) 15);
        return (SourceElement) DebugFlags.execute(this.database, true, false, dbActionFunction);
    }

    public final List queryList(String key) {
        key.getClass();
        DbActionFunction dbActionFunction = new DbActionFunction(key, (byte) 19);
        return (List) DebugFlags.execute(this.database, true, false, dbActionFunction);
    }

    public final void putLong(long value, String key) {
        key.getClass();
        // The result of execute is cast to Number and then discarded, so this action must produce
        // a Number or a ClassCastException follows.
        LongStringAction longStringAction = new LongStringAction(value, key, (byte) 5);
        ((Number) DebugFlags.execute(this.database, false, true, longStringAction)).intValue();
    }

    public final void putInt(int value, String key) {
        key.getClass();
        // Here the key comes before the value and the kind is 2. putIntWithKey passes value first
        // with kind 3.
        IntStringAction intStringAction = new IntStringAction(key, value, (byte) 2);
        DebugFlags.execute(this.database, false, true, intStringAction);
    }

    /**
     * Uses kind 4 instead of putLong's 5, and does not cast the returned value.
     */
    public final void putLongNoResult(long value, String key) {
        key.getClass();
        LongStringAction longStringAction = new LongStringAction(value, key, (byte) 4);
        DebugFlags.execute(this.database, false, true, longStringAction);
    }

    public final void putRecord(Record record, String key) {
        key.getClass();
        // As in putLong, the result must be a Number because of the cast that follows.
        RecordAction recordAction = new RecordAction(record, key, (byte) 19);
        ((Number) DebugFlags.execute(this.database, false, true, recordAction)).intValue();
    }

    public final void putIntWithKey(int value, String key) {
        key.getClass();
        IntStringAction intStringAction = new IntStringAction(value, key, (byte) 3);
        DebugFlags.execute(this.database, false, true, intStringAction);
    }
}
