/*
 * Adapts a SqlDatabase, used here as a SqlStatement, to the Statement interface. Binding methods
 * take 0-based indexes and shift them to the 1-based indexes SQLite expects, mapping null to
 * bindNull. size runs the statement as an update and returns its count, close forwards to the
 * wrapped object, and execute with a block is not supported.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class StatementWrapper
   implements Statement
{
    public final SqlDatabase database;
    
    @Override
    public final long size()
    {
       // The count comes from executeUpdate, so each call runs the statement again.
       return database.executeUpdate();
    }
    
    public StatementWrapper(final SqlDatabase traceContext)
    {
       traceContext.getClass();
       database = traceContext;
    }
    
    @Override
    public final void close()
    {
       try {
          database.close();
       } catch(Throwable thrown) {
          throw sneakyThrow(thrown);
       }
    }
    
    @Override
    public final Object execute(final Function1 block)
    {
       block.getClass();
       // The block is null-checked first, so a null block gives NullPointerException rather than
       // UnsupportedOperationException.
       throw new UnsupportedOperationException();
    }
    
    @Override
    public final void bindString(final int index, final String value)
    {
       final SqlStatement wrapped = database;
       // bindString(0, "x") binds parameter 1.
       final int real_index = index + 1;
       if(value == null) {
          wrapped.bindNull(real_index);
       } else {
          wrapped.bindText(real_index, value);
       }
    }
    
    @Override
    public final void bindLong(final int index, final Long value)
    {
       final SqlStatement wrapped = database;
       final int real_index = index + 1;
       if(value == null) {
          wrapped.bindNull(real_index);
       } else {
          wrapped.bindLong(real_index, value);
       }
    }
    
    @Override
    public final void bindBoolean(final int index, final Boolean value)
    {
       final SqlStatement wrapped = database;
       final int real_index = index + 1;
       if(value == null) {
          wrapped.bindNull(real_index);
       } else {
          boolean v = (boolean) value;
          // Booleans are stored as integers: true as 1, false as 0.
          int bool = (v ? 1 : 0);
          wrapped.bindLong(real_index, bool);
       }
    }
    
    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T
    {
       throw (T) thrown;
    }
}
