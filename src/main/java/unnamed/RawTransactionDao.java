/*
 * Data access for the raw_transactions table, in Room's generated style. The constructor builds
 * statement binders for insert-or-replace, insert-or-ignore, delete and update-or-replace, plus a
 * plain insert paired with a plain update for upserts. Each row binder writes a RawTransaction's
 * seven columns in the same order, storing the type enum as its int value and the state through
 * OutputStateConverter. Lookups run through DBUtil.performBlocking in read-only mode, and writes
 * run inside a transaction; either way the calling thread blocks until the work finishes.
 */
package unnamed;

import androidx.room.util.DBUtil;

import one.mixin.android.vo.safe.OutputState;
import one.mixin.android.vo.safe.RawTransactionType;

public final class RawTransactionDao implements RawTransactionDaoApi {
    /**
     * The database that every query and update in this class runs against.
     */
    private final icg db;
    private final Flow2 insertAdapter;
    private final Flow2 insertIgnoreAdapter;
    private final AddressDeleter deleteAdapter;
    private final AddressDeleter updateAdapter;
    private final UpsertAdapter upsertAdapter;
    /**
     * The converter fields are only null-checked inside the binders. The type is bound through its
     * own getValue, and the state through the static toDbValue.
     */
    private final RawTransactionTypeConverter rawTransactionTypeConverter;
    private final OutputStateConverter outputStateConverter;

    public RawTransactionDao(final icg db) {
        this.rawTransactionTypeConverter = new RawTransactionTypeConverter(0);
        this.outputStateConverter = new OutputStateConverter(0);
        this.db = db;
        // Binds parameters 1 to 7 in column order. Under INSERT OR REPLACE, an existing row that
        // breaks a uniqueness constraint is deleted and the new row is written in its place.
        this.insertAdapter = new Flow2() {
            @Override
            public final void bind(final androidx.sqlite.SQLiteStatement statement, final Object value) {
                statement.getClass();
                final RawTransaction rawTransactionEntity = (RawTransaction)value;
                rawTransactionEntity.getClass();
                statement.bindValue(1, rawTransactionEntity.getRequestId());
                statement.bindValue(2, rawTransactionEntity.getRawTransaction());
                statement.bindValue(3, rawTransactionEntity.getReceiverId());
                final RawTransactionTypeConverter typeConverter = RawTransactionDao.this.rawTransactionTypeConverter;
                final RawTransactionType type = rawTransactionEntity.getType();
                typeConverter.getClass();
                // The type is required: a null type throws here, before column 4 is bound.
                type.getClass();
                statement.bindInt(4, type.getValue());
                final OutputStateConverter stateConverter = RawTransactionDao.this.outputStateConverter;
                final OutputState state = rawTransactionEntity.getState();
                stateConverter.getClass();
                statement.bindValue(5, OutputStateConverter.toDbValue(state));
                statement.bindValue(6, rawTransactionEntity.getCreatedAt());
                // inscription_hash is the one column given an explicit null branch, and it is
                // bound as SQL NULL when absent.
                final String inscriptionHash = rawTransactionEntity.getInscriptionHash();
                if (inscriptionHash == null) {
                    statement.bindNull(7);
                }
                else {
                    statement.bindValue(7, inscriptionHash);
                }
            }

            @Override
            public final String getQuery() {
                return "INSERT OR REPLACE INTO `raw_transactions` (`request_id`,`raw_transaction`,`receiver_id`,`type`,`state`,`created_at`,`inscription_hash`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        // Binds exactly as the replace binder does, but under INSERT OR IGNORE a conflicting row
        // stays as it is and the new row is skipped.
        this.insertIgnoreAdapter = new Flow2() {
            @Override
            public final void bind(final androidx.sqlite.SQLiteStatement statement, final Object value) {
                statement.getClass();
                final RawTransaction rawTransactionEntity = (RawTransaction)value;
                rawTransactionEntity.getClass();
                statement.bindValue(1, rawTransactionEntity.getRequestId());
                statement.bindValue(2, rawTransactionEntity.getRawTransaction());
                statement.bindValue(3, rawTransactionEntity.getReceiverId());
                final RawTransactionTypeConverter typeConverter = RawTransactionDao.this.rawTransactionTypeConverter;
                final RawTransactionType type = rawTransactionEntity.getType();
                typeConverter.getClass();
                type.getClass();
                statement.bindInt(4, type.getValue());
                final OutputStateConverter stateConverter = RawTransactionDao.this.outputStateConverter;
                final OutputState state = rawTransactionEntity.getState();
                stateConverter.getClass();
                statement.bindValue(5, OutputStateConverter.toDbValue(state));
                statement.bindValue(6, rawTransactionEntity.getCreatedAt());
                final String inscriptionHash = rawTransactionEntity.getInscriptionHash();
                if (inscriptionHash == null) {
                    statement.bindNull(7);
                }
                else {
                    statement.bindValue(7, inscriptionHash);
                }
            }

            @Override
            public final String getQuery() {
                return "INSERT OR IGNORE INTO `raw_transactions` (`request_id`,`raw_transaction`,`receiver_id`,`type`,`state`,`created_at`,`inscription_hash`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        // Binds only request_id, so deletes match rows by request id alone.
        this.deleteAdapter = new RawTransactionDeleteAdapter(0);
        // Binds the seven SET values, then binds request_id again as parameter 8 for the WHERE
        // clause, so the row is matched by the entity's request id. OR REPLACE resolves any
        // uniqueness conflict caused by the new values by removing the conflicting row.
        this.updateAdapter = new AddressDeleter() {
            @Override
            public final void bind(final androidx.sqlite.SQLiteStatement statement, final Object value) {
                statement.getClass();
                final RawTransaction rawTransactionEntity = (RawTransaction)value;
                rawTransactionEntity.getClass();
                statement.bindValue(1, rawTransactionEntity.getRequestId());
                statement.bindValue(2, rawTransactionEntity.getRawTransaction());
                statement.bindValue(3, rawTransactionEntity.getReceiverId());
                final RawTransactionTypeConverter typeConverter = RawTransactionDao.this.rawTransactionTypeConverter;
                final RawTransactionType type = rawTransactionEntity.getType();
                typeConverter.getClass();
                type.getClass();
                statement.bindInt(4, type.getValue());
                final OutputStateConverter stateConverter = RawTransactionDao.this.outputStateConverter;
                final OutputState state = rawTransactionEntity.getState();
                stateConverter.getClass();
                statement.bindValue(5, OutputStateConverter.toDbValue(state));
                statement.bindValue(6, rawTransactionEntity.getCreatedAt());
                final String inscriptionHash = rawTransactionEntity.getInscriptionHash();
                if (inscriptionHash == null) {
                    statement.bindNull(7);
                }
                else {
                    statement.bindValue(7, inscriptionHash);
                }
                statement.bindValue(8, rawTransactionEntity.getRequestId());
            }

            @Override
            public final String getDeleteQuery() {
                return "UPDATE OR REPLACE `raw_transactions` SET `request_id` = ?,`raw_transaction` = ?,`receiver_id` = ?,`type` = ?,`state` = ?,`created_at` = ?,`inscription_hash` = ? WHERE `request_id` = ?";
            }
        };
        // Upserts pair a plain INSERT with a plain UPDATE keyed by request_id. Both binders fill
        // parameters 1 to 7 identically, and the update adds request_id as parameter 8 for its
        // WHERE clause.
        this.upsertAdapter = new UpsertAdapter(new Flow2() {
            @Override
            public final void bind(final androidx.sqlite.SQLiteStatement statement, final Object value) {
                statement.getClass();
                final RawTransaction rawTransactionEntity = (RawTransaction)value;
                rawTransactionEntity.getClass();
                statement.bindValue(1, rawTransactionEntity.getRequestId());
                statement.bindValue(2, rawTransactionEntity.getRawTransaction());
                statement.bindValue(3, rawTransactionEntity.getReceiverId());
                final RawTransactionTypeConverter typeConverter = RawTransactionDao.this.rawTransactionTypeConverter;
                final RawTransactionType type = rawTransactionEntity.getType();
                typeConverter.getClass();
                type.getClass();
                statement.bindInt(4, type.getValue());
                final OutputStateConverter stateConverter = RawTransactionDao.this.outputStateConverter;
                final OutputState state = rawTransactionEntity.getState();
                stateConverter.getClass();
                statement.bindValue(5, OutputStateConverter.toDbValue(state));
                statement.bindValue(6, rawTransactionEntity.getCreatedAt());
                final String inscriptionHash = rawTransactionEntity.getInscriptionHash();
                if (inscriptionHash == null) {
                    statement.bindNull(7);
                }
                else {
                    statement.bindValue(7, inscriptionHash);
                }
            }

            @Override
            public final String getQuery() {
                return "INSERT INTO `raw_transactions` (`request_id`,`raw_transaction`,`receiver_id`,`type`,`state`,`created_at`,`inscription_hash`) VALUES (?,?,?,?,?,?,?)";
            }
        }, new AddressDeleter() {
            @Override
            public final void bind(final androidx.sqlite.SQLiteStatement statement, final Object value) {
                statement.getClass();
                final RawTransaction rawTransactionEntity = (RawTransaction)value;
                rawTransactionEntity.getClass();
                statement.bindValue(1, rawTransactionEntity.getRequestId());
                statement.bindValue(2, rawTransactionEntity.getRawTransaction());
                statement.bindValue(3, rawTransactionEntity.getReceiverId());
                final RawTransactionTypeConverter typeConverter = RawTransactionDao.this.rawTransactionTypeConverter;
                final RawTransactionType type = rawTransactionEntity.getType();
                typeConverter.getClass();
                type.getClass();
                statement.bindInt(4, type.getValue());
                final OutputStateConverter stateConverter = RawTransactionDao.this.outputStateConverter;
                final OutputState state = rawTransactionEntity.getState();
                stateConverter.getClass();
                statement.bindValue(5, OutputStateConverter.toDbValue(state));
                statement.bindValue(6, rawTransactionEntity.getCreatedAt());
                final String inscriptionHash = rawTransactionEntity.getInscriptionHash();
                if (inscriptionHash == null) {
                    statement.bindNull(7);
                }
                else {
                    statement.bindValue(7, inscriptionHash);
                }
                statement.bindValue(8, rawTransactionEntity.getRequestId());
            }

            @Override
            public final String getDeleteQuery() {
                return "UPDATE `raw_transactions` SET `request_id` = ?,`raw_transaction` = ?,`receiver_id` = ?,`type` = ?,`state` = ?,`created_at` = ?,`inscription_hash` = ? WHERE `request_id` = ?";
            }
        });
    }

    /**
     * The request id s must be non-null, because getClass throws before the query runs. The int n
     * is handed to the query task together with s, for the request_id and type placeholders.
     */
    public final RawTransaction findByRequestIdAndType(final int n, final String s) {
        s.getClass();
        return DBUtil.performBlocking(this.db, true, false, new FindByIdAndTypeQuery("SELECT * FROM raw_transactions WHERE request_id = ? AND type = ?", s, n, this, null));
    }

    /**
     * Read-only, non-transactional lookup by request id; a null id throws before the query is
     * built.
     */
    public final RawTransaction findByRequestId(final String s) {
        s.getClass();
        return DBUtil.performBlocking(this.db, true, false, new FindByIdQuery("SELECT * FROM raw_transactions WHERE request_id = ?", s, this, null));
    }

    /**
     * Picks, from unspent rows with type 0 or 1, the one with the lowest rowid, and returns at
     * most one row.
     */
    public final RawTransaction findUnspent() {
        return DBUtil.performBlocking(this.db, true, false, new FindUnspentQuery("SELECT * FROM raw_transactions WHERE state = 'unspent' AND (type = 0 OR type = 1) ORDER BY rowid ASC LIMIT 1", this, null));
    }

    /**
     * Writes the literal text 'signed' into the state column, in the same text form that
     * findUnspent filters on, without going through OutputStateConverter. Runs inside a
     * transaction.
     */
    public final void markSigned(final String s) {
        s.getClass();
        DBUtil.performBlocking(this.db, false, true, new MarkSignedQuery("UPDATE raw_transactions SET state = ? WHERE request_id = ?", "signed", s, null));
    }

    /**
     * The array must be a RawTransaction array, or the cast fails.
     */
    @Override
    public final void insertAll(final Object[] array) {
        // The whole batch is handled by one blocking call that runs inside a transaction.
        DBUtil.performBlocking(this.db, false, true, new InsertAllTask(this, (RawTransaction[])array, null));
    }
}
