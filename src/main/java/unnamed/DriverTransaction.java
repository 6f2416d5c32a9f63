package unnamed;

/** A transaction of a {@link SqliteDriver}, inside enclosing when that is not null. */
public final class DriverTransaction extends TransactionScope {
    public final SqliteDriver driver;
    public final TransactionScope enclosing;

    public DriverTransaction(SqliteDriver driver, TransactionScope enclosing) {
        this.driver = driver;
        this.enclosing = enclosing;
    }
}
