package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class TransactionScope {
    public boolean active;
    public final long ownerThreadId = Thread.currentThread().getId();
    public final ArrayList pendingActions = new ArrayList<>();
    public final ArrayList committedActions = new ArrayList<>();
    public final LinkedHashSet observers = new LinkedHashSet<>();
    public final LinkedHashSet listeners = new LinkedHashSet<>();
    public boolean inTransaction = true;

    /**
     * Commit may run only on the thread that created this scope; any other thread reaches the
     * error call instead.
     */
    public final void commit() {
        long id = Thread.currentThread().getId();
        if (this.ownerThreadId == id) {
            // Success is marked only when both active and inTransaction are true; otherwise the
            // transaction ends without being marked successful.
            boolean markSuccessful = active && inTransaction;
            // Every subclass is assumed to be a DriverTransaction; any other subclass fails this
            // cast.
            DriverTransaction transaction = (DriverTransaction) this;
            SqliteDriver driver = transaction.driver;
            TransactionScope enclosing = transaction.enclosing;
            // Only the outermost transaction touches the database
            if (enclosing == null) {
                if (markSuccessful) {
                    driver.getDatabase().setTransactionSuccessful();
                    driver.getDatabase().endTransaction();
                } else {
                    driver.getDatabase().endTransaction();
                }
            }
            // Makes the enclosing scope current again; after the outermost commit this sets null.
            driver.transactions.set(enclosing);
            ValueWrapper2.Companion.getClass();
            ValueWrapper2 unitResult = ValueWrapper2.Companion.getUnit();
            return;
        }
        throw new IllegalStateException("Transaction objects (`TransactionWithReturn` and `TransactionWithoutReturn`) must be used\nonly within the transaction lambda scope.");
    }
}
