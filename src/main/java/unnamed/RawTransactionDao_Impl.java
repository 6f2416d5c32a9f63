/*
 * Data-access layer for the raw_transactions table. The constructor builds insert-or-replace,
 * insert-or-ignore, update, delete and upsert adapters. Every bind written here fills the same
 * seven columns in the same order, storing the type enum as its integer value and the state as
 * text. The query methods null-check their string arguments, then run a call object through
 * RoomCoroutines.runBlockingWithTransaction; the lookups cast the result to RawTransaction, and
 * markSigned writes the state text "signed".
 */
package unnamed;

import androidx.room.RoomDatabase;

import androidx.room.EntityUpsertAdapter;

import androidx.sqlite.SQLiteStatement;

import one.mixin.android.vo.safe.OutputState;
import one.mixin.android.vo.safe.RawTransactionType;

public final class RawTransactionDao_Impl implements RawTransactionDao {
    /**
     * bind only null-checks this converter; the type is stored through
     * RawTransactionType.getValue() directly.
     */
    private final RawTransactionTypeParser __rawTransactionTypeConverter;

    /**
     * bind null-checks this instance but stores the state through the static
     * OutputStateParser.toStorageValue.
     */
    private final OutputStateParser __outputStateConverter;

    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertAdapterOfRawTransaction;

    private final EntityInsertionAdapter __insertAdapterOfRawTransaction_1;

    private final EntityDeletionOrUpdateAdapter __deleteAdapterOfRawTransaction;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfRawTransaction;

    private final EntityUpsertAdapter __upsertAdapterOfRawTransaction;

    public RawTransactionDao_Impl(final RoomDatabase database) {
        // A null database is rejected with NullPointerException before any adapter is built.
        if (database == null) {
            throw null;
        }
        this.__rawTransactionTypeConverter = new RawTransactionTypeParser(0);
        this.__outputStateConverter = new OutputStateParser(0);
        this.__db = database;
        // INSERT OR REPLACE: when a row conflicts on a unique key, SQLite deletes the old row and
        // inserts the new one, so the row takes a new rowid.
        this.__insertAdapterOfRawTransaction = new EntityInsertionAdapter<RawTransaction>() {
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `raw_transactions` (`request_id`,`raw_transaction`,`receiver_id`,`type`,`state`,`created_at`,`inscription_hash`) VALUES (?,?,?,?,?,?,?)";
            }

            // The anonymous adapters read the converter fields of this DAO, which the constructor
            // has already set before any statement can be bound.
            protected void bind(final SQLiteStatement statement, final RawTransaction entity) {
                if (entity == null) {
                    throw null;
                }
                // Placeholders 1 to 7 follow the column list in createQuery; changing the order of
                // one without the other stores values in the wrong columns.
                statement.bindText(1, entity.getRequestId());
                statement.bindText(2, entity.getRawTransaction());
                statement.bindText(3, entity.getReceiverId());
                final RawTransactionType _tmp = entity.getType();
                final RawTransactionTypeParser _converter0 = __rawTransactionTypeConverter;
                if (_converter0 == null) {
                    throw null;
                }
                // A null type is rejected with NullPointerException, because column 4 has no NULL
                // fallback like the one column 7 has.
                if (_tmp == null) {
                    throw null;
                }
                // The enum is stored as its integer value, which is what findByRequestIdAndType
                // and findUnspent compare against.
                statement.bindLong(4, _tmp.getValue());
                final OutputState _tmp_1 = entity.getState();
                final OutputStateParser _converter1 = __outputStateConverter;
                if (_converter1 == null) {
                    throw null;
                }
                statement.bindText(5, OutputStateParser.toStorageValue(_tmp_1));
                // created_at is bound as the text the entity holds; findUnspent orders by rowid,
                // not by this column.
                statement.bindText(6, entity.getCreatedAt());
                final String _tmp_2 = entity.getInscriptionHash();
                // inscription_hash is the only column here that is bound as NULL when missing.
                if (_tmp_2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, _tmp_2);
                }
            }
        };
        // Same binding as the adapter above, but INSERT OR IGNORE skips a conflicting row and
        // leaves the stored one untouched.
        this.__insertAdapterOfRawTransaction_1 = new EntityInsertionAdapter<RawTransaction>() {
            protected String createQuery() {
                return "INSERT OR IGNORE INTO `raw_transactions` (`request_id`,`raw_transaction`,`receiver_id`,`type`,`state`,`created_at`,`inscription_hash`) VALUES (?,?,?,?,?,?,?)";
            }

            protected void bind(final SQLiteStatement statement, final RawTransaction entity) {
                if (entity == null) {
                    throw null;
                }
                statement.bindText(1, entity.getRequestId());
                statement.bindText(2, entity.getRawTransaction());
                statement.bindText(3, entity.getReceiverId());
                final RawTransactionType _tmp = entity.getType();
                final RawTransactionTypeParser _converter0 = __rawTransactionTypeConverter;
                if (_converter0 == null) {
                    throw null;
                }
                if (_tmp == null) {
                    throw null;
                }
                statement.bindLong(4, _tmp.getValue());
                final OutputState _tmp_1 = entity.getState();
                final OutputStateParser _converter1 = __outputStateConverter;
                if (_converter1 == null) {
                    throw null;
                }
                statement.bindText(5, OutputStateParser.toStorageValue(_tmp_1));
                statement.bindText(6, entity.getCreatedAt());
                final String _tmp_2 = entity.getInscriptionHash();
                if (_tmp_2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, _tmp_2);
                }
            }
        };
        // Deletion uses a separate adapter class, which defines its own query and binding.
        this.__deleteAdapterOfRawTransaction = new RawTransactionDeleteAdapter(0);
        // UPDATE OR REPLACE: if the new values collide with another row's unique key, SQLite
        // deletes that other row so the update succeeds.
        this.__updateAdapterOfRawTransaction = new EntityDeletionOrUpdateAdapter<RawTransaction>() {
            protected String createQuery() {
                return "UPDATE OR REPLACE `raw_transactions` SET `request_id` = ?,`raw_transaction` = ?,`receiver_id` = ?,`type` = ?,`state` = ?,`created_at` = ?,`inscription_hash` = ? WHERE `request_id` = ?";
            }

            protected void bind(final SQLiteStatement statement, final RawTransaction entity) {
                if (entity == null) {
                    throw null;
                }
                statement.bindText(1, entity.getRequestId());
                statement.bindText(2, entity.getRawTransaction());
                statement.bindText(3, entity.getReceiverId());
                final RawTransactionType _tmp = entity.getType();
                final RawTransactionTypeParser _converter0 = __rawTransactionTypeConverter;
                if (_converter0 == null) {
                    throw null;
                }
                if (_tmp == null) {
                    throw null;
                }
                statement.bindLong(4, _tmp.getValue());
                final OutputState _tmp_1 = entity.getState();
                final OutputStateParser _converter1 = __outputStateConverter;
                if (_converter1 == null) {
                    throw null;
                }
                statement.bindText(5, OutputStateParser.toStorageValue(_tmp_1));
                statement.bindText(6, entity.getCreatedAt());
                final String _tmp_2 = entity.getInscriptionHash();
                if (_tmp_2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, _tmp_2);
                }
                // Placeholder 8 is the WHERE key and comes from the same entity, so each row is
                // matched by its own request_id and that value is rewritten unchanged.
                statement.bindText(8, entity.getRequestId());
            }
        };
        // Room's upsert runs the plain insert first and falls back to the update when the insert
        // fails on a unique constraint. The insert therefore has no conflict clause, so a conflict
        // raises an error instead of being absorbed.
        this.__upsertAdapterOfRawTransaction = new EntityUpsertAdapter<>(new EntityInsertionAdapter<RawTransaction>() {
            @Override
            protected String createQuery() {
                return "INSERT INTO `raw_transactions` (`request_id`,`raw_transaction`,`receiver_id`,`type`,`state`,`created_at`,`inscription_hash`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, RawTransaction entity) {
                if (entity == null) {
                    throw null;
                }
                statement.bindText(1, entity.getRequestId());
                statement.bindText(2, entity.getRawTransaction());
                statement.bindText(3, entity.getReceiverId());
                final RawTransactionType _tmp = entity.getType();
                final RawTransactionTypeParser _converter0 = __rawTransactionTypeConverter;
                if (_converter0 == null) {
                    throw null;
                }
                if (_tmp == null) {
                    throw null;
                }
                statement.bindLong(4, _tmp.getValue());
                final OutputState _tmp_1 = entity.getState();
                final OutputStateParser _converter1 = __outputStateConverter;
                if (_converter1 == null) {
                    throw null;
                }
                statement.bindText(5, OutputStateParser.toStorageValue(_tmp_1));
                statement.bindText(6, entity.getCreatedAt());
                final String _tmp_2 = entity.getInscriptionHash();
                if (_tmp_2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, _tmp_2);
                }
            }
        }, new EntityDeletionOrUpdateAdapter<RawTransaction>() {
            @Override
            protected String createQuery() {
                // A plain UPDATE without OR REPLACE, unlike the update adapter above; the binding
                // below matches it, placeholder 8 included.
                return "UPDATE `raw_transactions` SET `request_id` = ?,`raw_transaction` = ?,`receiver_id` = ?,`type` = ?,`state` = ?,`created_at` = ?,`inscription_hash` = ? WHERE `request_id` = ?";
            }

            @Override
            protected void bind(SQLiteStatement statement, RawTransaction entity) {
                if (entity == null) {
                    throw null;
                }
                statement.bindText(1, entity.getRequestId());
                statement.bindText(2, entity.getRawTransaction());
                statement.bindText(3, entity.getReceiverId());
                final RawTransactionType _tmp = entity.getType();
                final RawTransactionTypeParser _converter0 = __rawTransactionTypeConverter;
                if (_converter0 == null) {
                    throw null;
                }
                if (_tmp == null) {
                    throw null;
                }
                statement.bindLong(4, _tmp.getValue());
                final OutputState _tmp_1 = entity.getState();
                final OutputStateParser _converter1 = __outputStateConverter;
                if (_converter1 == null) {
                    throw null;
                }
                statement.bindText(5, OutputStateParser.toStorageValue(_tmp_1));
                statement.bindText(6, entity.getCreatedAt());
                final String _tmp_2 = entity.getInscriptionHash();
                if (_tmp_2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, _tmp_2);
                }
                statement.bindText(8, entity.getRequestId());
            }
        });
    }

    @Override
    public final void upsertAll(final Object[] values) {
        // The cast needs an array created as RawTransaction[]; an Object[] that holds
        // RawTransactions throws ClassCastException.
        final RawTransaction[] transactions = (RawTransaction[]) values;
        // Writes pass false, true to runBlockingWithTransaction and reads pass true, false; new
        // methods here follow the same split.
        RoomCoroutines.runBlockingWithTransaction(__db, false, true, new UpsertAllCall(this, transactions, null));
    }

    /**
     * The parameters come as (type, requestId) while the SQL binds request_id first, so check the
     * order when calling. type must be the integer from RawTransactionType.getValue().
     */
    public final RawTransaction findByRequestIdAndType(final int type, final String requestId) {
        final String _sql = "SELECT * FROM raw_transactions WHERE request_id = ? AND type = ?";
        // A null requestId throws NullPointerException before the database is touched.
        if (requestId == null) {
            throw null;
        }
        return (RawTransaction) RoomCoroutines.runBlockingWithTransaction(__db, true, false, new FindByRequestIdAndTypeCall(_sql, requestId, type, this, null));
    }

    public final RawTransaction findByRequestId(final String requestId) {
        final String _sql = "SELECT * FROM raw_transactions WHERE request_id = ?";
        if (requestId == null) {
            throw null;
        }
        return (RawTransaction) RoomCoroutines.runBlockingWithTransaction(__db, true, false, new FindByRequestIdCall(_sql, requestId, this, null));
    }

    public final RawTransaction findUnspent() {
        // Picks the single unspent row of type 0 or 1 with the lowest rowid. A REPLACE insert
        // gives a row a fresh rowid, so a replaced row moves behind older ones. The literal
        // 'unspent' must equal the text that OutputStateParser.toStorageValue stores.
        final String _sql = "SELECT * FROM raw_transactions WHERE state = 'unspent' AND (type = 0 OR type = 1) ORDER BY rowid ASC LIMIT 1";
        return (RawTransaction) RoomCoroutines.runBlockingWithTransaction(__db, true, false, new TransactionLoader(_sql, this, null));
    }

    public final void markSigned(final String requestId) {
        final String _sql = "UPDATE raw_transactions SET state = ? WHERE request_id = ?";
        if (requestId == null) {
            throw null;
        }
        // The text "signed" is written directly, not through OutputStateParser, so it must match
        // that converter's stored form; an unknown requestId updates no rows.
        RoomCoroutines.runBlockingWithTransaction(__db, false, true, new MarkSignedCall(_sql, "signed", requestId, null));
    }
}
