/*
 * Binds a RawTransaction's request_id as the single parameter of a DELETE on raw_transactions, so
 * rows are deleted by request id alone. Both constructors leave the adapter without state.
 */
package unnamed;

public final class RawTransactionDeleteAdapter extends AddressDeleter
{
    public RawTransactionDeleteAdapter() {
    }

    @Override
    public final void bind(final androidx.sqlite.SQLiteStatement statement, final Object o) {
        statement.getClass();
        final RawTransaction rawTransactionEntity = (RawTransaction)o;
        rawTransactionEntity.getClass();
        statement.bindText(1, rawTransactionEntity.getRequestId());
    }

    @Override
    public final String getDeleteQuery() {
        return "DELETE FROM `raw_transactions` WHERE `request_id` = ?";
    }

    public RawTransactionDeleteAdapter(final int i) {
    }
}
