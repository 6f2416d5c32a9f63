/*
 * Reads and writes rows of the addresses table, and looks up wallets linked to them, through
 * SQLite via Room. Every method builds its SQL, then hands a lambda to DBUtil.performSuspending or
 * performBlocking together with __db. The lambda prepares a statement on the connection Room
 * supplies, binds arguments by 1-based index in placeholder order, steps through the rows and maps
 * them into AddressRecord, WalletAddressWithChain or Web3Wallet objects. Queries pass read-only
 * true with no transaction, while the delete and the batch writes pass read-only false inside a
 * transaction. The adapters built in the constructor carry the insert, update and delete
 * statements for whole records.
 */
package unnamed;

import androidx.room.util.DBUtil;

import androidx.room.RoomDatabase;

import androidx.room.EntityUpsertAdapter;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AddressDaoImpl implements Web3AddressDao {
    /**
     * Shared by every method; DBUtil takes it and provides the connection each lambda works on.
     */
    private final RoomDatabase __db;
    /**
     * INSERT OR REPLACE adapter. upsertAll, upsertAllBlocking and getInsertAdapter all use this
     * one, so a record whose key already exists replaces the stored row.
     */
    private final EntityInsertionAdapter<AddressRecord> __insertAdapterOfWeb3Address;
    /**
     * INSERT OR IGNORE adapter: a record that conflicts with an existing row is skipped, and the
     * stored row is kept.
     */
    private final EntityInsertionAdapter<AddressRecord> __insertAdapterOfWeb3Address_1;
    /**
     * Deletes the row whose address_id matches the record; no other column is compared.
     */
    private final EntityDeletionOrUpdateAdapter<AddressRecord> __deleteAdapterOfWeb3Address;
    /**
     * UPDATE OR REPLACE adapter keyed by address_id that writes all six columns.
     */
    private final EntityDeletionOrUpdateAdapter<AddressRecord> __updateAdapterOfWeb3Address;
    /**
     * EntityUpsertAdapter first runs the plain insert. On a unique-constraint failure it runs the
     * plain update for that record instead, so the existing row is updated in place rather than
     * deleted and re-inserted.
     */
    private final EntityUpsertAdapter<AddressRecord> __upsertAdapterOfWeb3Address;

    /**
     * Builds each adapter once per DAO instance, so their SQL strings are reused across calls.
     */
    public AddressDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfWeb3Address = new AddressInsertOrReplaceAdapter(0);
        this.__insertAdapterOfWeb3Address_1 = new AddressInsertOrIgnoreAdapter(0);
        this.__deleteAdapterOfWeb3Address = new AddressDeleteAdapter(0);
        this.__updateAdapterOfWeb3Address = new AddressUpdateOrReplaceAdapter(0);
        this.__upsertAdapterOfWeb3Address = new EntityUpsertAdapter<>(new AddressInsertAdapter(0), new AddressUpdateAdapter(0));
    }

    /**
     * Checks, across all wallets, whether any address row has exactly this destination. EXISTS
     * always yields a single row holding 0 or 1, so the loop runs once and the result is that
     * value as a boolean.
     */
    public final Object isDestinationPresent(final String destination, final Continuation<? super Boolean> $completion) {
        final String _sql = "SELECT EXISTS(SELECT 1 FROM addresses WHERE destination = ?)";
        // The second argument true marks the work read-only; the third, false, means no
        // transaction is opened.
        return DBUtil.performSuspending(this.__db, true, false, (connection) -> {
            final SQLiteStatement _stmt = connection.prepare(_sql);
            int _argIndex = 1;
            _stmt.bindText(_argIndex, destination);
            SQLiteStatement _stmt_1 = _stmt;
            // A mutable holder that starts false, so the loop can set the value the lambda
            // returns; false would also be the answer if no row came back.
            kotlin.jvm.internal.Ref.BooleanRef _result = new kotlin.jvm.internal.Ref.BooleanRef();
            try {
                while (_stmt_1.step()) {
                    final int _tmp;
                    // Column 0 is read by position because the EXISTS expression is the only
                    // column in the result.
                    _tmp = (int) (_stmt_1.getInt(0));
                    _result.element = _tmp != 0;
                }
                return _result.element;
            } finally {
                _stmt_1.close();
            }
        }, $completion);
    }

    /**
     * Returns true when at least one of the given destinations is stored, for any wallet. COUNT(1)
     * > 0 evaluates to 1 or 0 in a single row, which is read the same way as in
     * isDestinationPresent.
     */
    public final Object anyDestinationExists(final List<String> destinations,
            final Continuation<? super Boolean> $completion) {
        // SqlPlaceholders.appendIn builds the IN list from this same list. The binding loop below
        // fills placeholders from index 1 in list order, so the SQL must hold exactly one
        // placeholder per element.
        final String _sql = SqlPlaceholders.appendIn(")", new StringBuilder("SELECT COUNT(1) > 0 FROM addresses WHERE destination IN ("), destinations);
        return DBUtil.performSuspending(this.__db, true, false, (connection) -> {
            final SQLiteStatement _stmt = connection.prepare(_sql);
            int _argIndex = 1;
            // For destinations ["a", "b"], this binds "a" to index 1 and "b" to index 2, matching
            // the order of the IN list.
            for (String _item : destinations) {
                _stmt.bindText(_argIndex, _item);
                _argIndex++;
            }
            SQLiteStatement _stmt_1 = _stmt;
            kotlin.jvm.internal.Ref.BooleanRef _result = new kotlin.jvm.internal.Ref.BooleanRef();
            try {
                while (_stmt_1.step()) {
                    final int _tmp;
                    _tmp = (int) (_stmt_1.getInt(0));
                    _result.element = _tmp != 0;
                }
                return _result.element;
            } finally {
                _stmt_1.close();
            }
        }, $completion);
    }

    /**
     * Removes every address of the given wallet in one statement. A wallet with no rows deletes
     * nothing and still returns Unit.
     */
    public final Object deleteByWalletId(final String walletId, final Continuation<? super kotlin.Unit> $completion) {
        final String _sql = "DELETE FROM addresses WHERE wallet_id = ?";
        // Read-only is false and in-transaction is true, because this statement writes.
        final Object _result = DBUtil.performSuspending(this.__db, false, true, (connection) -> {
            final SQLiteStatement _stmt = connection.prepare(_sql);
            int _argIndex = 1;
            _stmt.bindText(_argIndex, walletId);
            // A DELETE returns no rows, so a single step executes it.
            _stmt.step();
            return Unit.INSTANCE;
        }, $completion);
        // performSuspending may return the COROUTINE_SUSPENDED marker. It is passed straight back
        // so the coroutine resumes later, and only a completed call falls through to return Unit.
        if (_result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return _result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Loads every address row of every wallet into a new list, which is empty when the table is
     * empty.
     */
    public final Object getAllAddresses(final Continuation<? super List<AddressRecord>> $completion) {
        final String _sql = "SELECT * FROM addresses";
        return DBUtil.performSuspending(this.__db, true, false, (connection) -> {
            final SQLiteStatement _stmt = connection.prepare(_sql);
            // Column positions are looked up by name once, before the loop, so the mapping holds
            // whatever column order SELECT * returns. getColumnIndexOrThrow throws if a column is
            // absent.
            final int _columnIndexOfAddressId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address_id");
            final int _columnIndexOfWalletId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wallet_id");
            final int _columnIndexOfChainId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chain_id");
            final int _columnIndexOfDestination = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "destination");
            final int _columnIndexOfPath = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
            final int _columnIndexOfCreatedAt = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
            final List<AddressRecord> _result = new ArrayList<>();
            while (_stmt.step()) {
                final AddressRecord _item;
                final String _tmpAddressId;
                _tmpAddressId = _stmt.getText(_columnIndexOfAddressId);
                final String _tmpWalletId;
                _tmpWalletId = _stmt.getText(_columnIndexOfWalletId);
                final String _tmpChainId;
                _tmpChainId = _stmt.getText(_columnIndexOfChainId);
                final String _tmpDestination;
                _tmpDestination = _stmt.getText(_columnIndexOfDestination);
                final String _tmpPath;
                // path is the one nullable column here. Testing isNull first turns SQL NULL into
                // Java null instead of reading it as text.
                if (_stmt.isNull(_columnIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _stmt.getText(_columnIndexOfPath);
                }
                final String _tmpCreatedAt;
                _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
                // The argument order follows the AddressRecord constructor: id, wallet, chain,
                // destination, path, then created time.
                _item = new AddressRecord(_tmpAddressId,_tmpWalletId,_tmpChainId,_tmpDestination,_tmpPath,_tmpCreatedAt);
                _result.add(_item);
            }
            return _result;
        }, $completion);
    }

    /**
     * Returns the addresses of one wallet on one chain; both equalities must hold for a row to be
     * returned.
     */
    public final Object getAddressesByWalletAndChain(final String walletId, final String chainId,
            final Continuation<? super List<AddressRecord>> $completion) {
        final String _sql = "SELECT * FROM addresses WHERE wallet_id = ? AND chain_id = ?";
        return DBUtil.performSuspending(this.__db, true, false, (connection) -> {
            final SQLiteStatement _stmt = connection.prepare(_sql);
            int _argIndex = 1;
            _stmt.bindText(_argIndex, walletId);
            // Index 2 matches the second placeholder, chain_id. Swapping the two bindings would
            // compare the wallet id against chain_id.
            _argIndex = 2;
            _stmt.bindText(_argIndex, chainId);
            final int _columnIndexOfAddressId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address_id");
            final int _columnIndexOfWalletId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wallet_id");
            final int _columnIndexOfChainId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chain_id");
            final int _columnIndexOfDestination = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "destination");
            final int _columnIndexOfPath = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
            final int _columnIndexOfCreatedAt = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
            final List<AddressRecord> _result = new ArrayList<>();
            while (_stmt.step()) {
                final AddressRecord _item;
                final String _tmpAddressId;
                _tmpAddressId = _stmt.getText(_columnIndexOfAddressId);
                final String _tmpWalletId;
                _tmpWalletId = _stmt.getText(_columnIndexOfWalletId);
                final String _tmpChainId;
                _tmpChainId = _stmt.getText(_columnIndexOfChainId);
                final String _tmpDestination;
                _tmpDestination = _stmt.getText(_columnIndexOfDestination);
                final String _tmpPath;
                if (_stmt.isNull(_columnIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _stmt.getText(_columnIndexOfPath);
                }
                final String _tmpCreatedAt;
                _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
                _item = new AddressRecord(_tmpAddressId,_tmpWalletId,_tmpChainId,_tmpDestination,_tmpPath,_tmpCreatedAt);
                _result.add(_item);
            }
            return _result;
        }, $completion);
    }

    /**
     * Returns every address of one wallet across all chains, mapped the same way as in
     * getAllAddresses.
     */
    public final Object getAddressesByWallet(final String walletId, final Continuation<? super List<AddressRecord>> $completion) {
        final String _sql = "SELECT * FROM addresses WHERE wallet_id = ?";
        return DBUtil.performSuspending(this.__db, true, false, (connection) -> {
            final SQLiteStatement _stmt = connection.prepare(_sql);
            int _argIndex = 1;
            _stmt.bindText(_argIndex, walletId);
            final int _columnIndexOfAddressId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address_id");
            final int _columnIndexOfWalletId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wallet_id");
            final int _columnIndexOfChainId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chain_id");
            final int _columnIndexOfDestination = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "destination");
            final int _columnIndexOfPath = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
            final int _columnIndexOfCreatedAt = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
            final List<AddressRecord> _result = new ArrayList<>();
            while (_stmt.step()) {
                final AddressRecord _item;
                final String _tmpAddressId;
                _tmpAddressId = _stmt.getText(_columnIndexOfAddressId);
                final String _tmpWalletId;
                _tmpWalletId = _stmt.getText(_columnIndexOfWalletId);
                final String _tmpChainId;
                _tmpChainId = _stmt.getText(_columnIndexOfChainId);
                final String _tmpDestination;
                _tmpDestination = _stmt.getText(_columnIndexOfDestination);
                final String _tmpPath;
                if (_stmt.isNull(_columnIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _stmt.getText(_columnIndexOfPath);
                }
                final String _tmpCreatedAt;
                _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
                _item = new AddressRecord(_tmpAddressId,_tmpWalletId,_tmpChainId,_tmpDestination,_tmpPath,_tmpCreatedAt);
                _result.add(_item);
            }
            return _result;
        }, $completion);
    }

    /**
     * Lists each destination of a wallet once. GROUP BY destination collapses rows that share a
     * destination, so a wallet holding the same destination on two chains yields that string once.
     * Only the destination column is read from the grouped rows.
     */
    public final Object getDistinctDestinations(final String walletId, final Continuation<? super List<String>> $completion) {
        final String _sql = "SELECT * FROM addresses WHERE wallet_id = ? GROUP BY destination";
        return DBUtil.performSuspending(this.__db, true, false, (connection) -> {
            final SQLiteStatement _stmt = connection.prepare(_sql);
            int _argIndex = 1;
            _stmt.bindText(_argIndex, walletId);
            final int _columnIndexOfDestination = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "destination");
            final List<String> _result = new ArrayList<>();
            while (_stmt.step()) {
                final String _tmp;
                _tmp = _stmt.getText(_columnIndexOfDestination);
                _result.add(_tmp);
            }
            return _result;
        }, $completion);
    }

    /**
     * Pairs each address of the wallet with its chain's icon and name.
     */
    public final Object getWalletAddressesWithChains(final String walletId,
            final Continuation<? super List<WalletAddressWithChain>> $completion) {
        // LEFT JOIN keeps an address whose chain_id has no chains row. In that case icon_url and
        // name come back NULL, which is why only those two columns get isNull checks.
        final String _sql = "SELECT a.chain_id, c.icon_url, c.name, a.destination FROM addresses a LEFT JOIN chains c ON c.chain_id = a.chain_id WHERE a.wallet_id = ?";
        return DBUtil.performSuspending(this.__db, true, false, (connection) -> {
            final SQLiteStatement _stmt = connection.prepare(_sql);
            int _argIndex = 1;
            _stmt.bindText(_argIndex, walletId);
            final int _columnIndexOfChainId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chain_id");
            final int _columnIndexOfIconUrl = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icon_url");
            final int _columnIndexOfName = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int _columnIndexOfDestination = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "destination");
            final List<WalletAddressWithChain> _result = new ArrayList<>();
            while (_stmt.step()) {
                final WalletAddressWithChain _item;
                final String _tmpChainId;
                _tmpChainId = _stmt.getText(_columnIndexOfChainId);
                final String _tmpIconUrl;
                if (_stmt.isNull(_columnIndexOfIconUrl)) {
                    _tmpIconUrl = null;
                } else {
                    _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl);
                }
                final String _tmpName;
                if (_stmt.isNull(_columnIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _stmt.getText(_columnIndexOfName);
                }
                final String _tmpDestination;
                _tmpDestination = _stmt.getText(_columnIndexOfDestination);
                _item = new WalletAddressWithChain(_tmpChainId,_tmpIconUrl,_tmpName,_tmpDestination);
                _result.add(_item);
            }
            return _result;
        }, $completion);
    }

    /**
     * Finds the wallet with this safe address on this chain, or returns null when there is none.
     */
    public final Object findSafeWallet(final String address, final String safeChainId,
            final Continuation<? super one.mixin.android.db.web3.vo.Web3Wallet> $completion) {
        // The derived table unions plain wallets, whose safe columns are forced to NULL, with
        // safe_wallets rows under a fixed category literal. Because NULL = ? is never true in SQL,
        // the WHERE clause can only match safe_wallets rows, and LIMIT 1 caps the result at one.
        final String _sql = "\n"
                + "        SELECT * FROM (\n"
                + "            SELECT wallet_id AS id, category, name, created_at AS createdAt, updated_at AS updatedAt, \n"
                + "                   NULL AS safeRole, NULL AS safeChainId, NULL AS safeAddress, NULL AS safeUrl \n"
                + "            FROM wallets\n"
                + "            UNION ALL\n"
                + "            SELECT wallet_id AS id, 'mixin_safe' AS category, name, created_at AS createdAt, updated_at AS updatedAt,\n"
                + "                   role AS safeRole, chain_id AS safeChainId, address AS safeAddress, url AS safeUrl\n"
                + "            FROM safe_wallets) w \n"
                + "        WHERE w.safeAddress = ? AND w.safeChainId = ? LIMIT 1\n"
                + "    ";
        return DBUtil.performSuspending(this.__db, true, false, (connection) -> {
            final SQLiteStatement _stmt = connection.prepare(_sql);
            int _argIndex = 1;
            _stmt.bindText(_argIndex, address);
            _argIndex = 2;
            _stmt.bindText(_argIndex, safeChainId);
            final int _columnIndexOfId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfCategory = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
            final int _columnIndexOfName = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int _columnIndexOfCreatedAt = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            final int _columnIndexOfUpdatedAt = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            final int _columnIndexOfSafeRole = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "safeRole");
            final int _columnIndexOfSafeChainId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "safeChainId");
            final int _columnIndexOfSafeAddress = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "safeAddress");
            final int _columnIndexOfSafeUrl = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "safeUrl");
            final one.mixin.android.db.web3.vo.Web3Wallet _result;
            // Only the first row is read; when there is no row, the result stays null.
            if (_stmt.step()) {
                final one.mixin.android.db.web3.vo.Web3Wallet _tmp;
                final String _tmpId;
                _tmpId = _stmt.getText(_columnIndexOfId);
                final String _tmpCategory;
                _tmpCategory = _stmt.getText(_columnIndexOfCategory);
                final String _tmpName;
                _tmpName = _stmt.getText(_columnIndexOfName);
                final String _tmpCreatedAt;
                _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
                final String _tmpUpdatedAt;
                _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
                // The four safe columns are NULL for rows from the wallets branch of the union, so
                // each one is checked with isNull. The five leading columns are read directly.
                final String _tmpSafeRole;
                if (_stmt.isNull(_columnIndexOfSafeRole)) {
                    _tmpSafeRole = null;
                } else {
                    _tmpSafeRole = _stmt.getText(_columnIndexOfSafeRole);
                }
                final String _tmpSafeChainId;
                if (_stmt.isNull(_columnIndexOfSafeChainId)) {
                    _tmpSafeChainId = null;
                } else {
                    _tmpSafeChainId = _stmt.getText(_columnIndexOfSafeChainId);
                }
                final String _tmpSafeAddress;
                if (_stmt.isNull(_columnIndexOfSafeAddress)) {
                    _tmpSafeAddress = null;
                } else {
                    _tmpSafeAddress = _stmt.getText(_columnIndexOfSafeAddress);
                }
                final String _tmpSafeUrl;
                if (_stmt.isNull(_columnIndexOfSafeUrl)) {
                    _tmpSafeUrl = null;
                } else {
                    _tmpSafeUrl = _stmt.getText(_columnIndexOfSafeUrl);
                }
                _tmp = new one.mixin.android.db.web3.vo.Web3Wallet(_tmpId,_tmpCategory,_tmpName,_tmpCreatedAt,_tmpUpdatedAt,_tmpSafeRole,_tmpSafeChainId,_tmpSafeAddress,_tmpSafeUrl);
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        }, $completion);
    }

    /**
     * Static accessor that hands out the insert-or-replace adapter of the given DAO.
     */
    public static EntityInsertionAdapter<AddressRecord> getInsertAdapter(AddressDaoImpl dao) {
        return dao.__insertAdapterOfWeb3Address;
    }

    /**
     * Blocking form of the batch write. It runs on the calling thread inside a transaction, so a
     * failure rolls back every record in the batch. The insert-or-replace statement makes SQLite
     * delete a conflicting stored row and then insert the new one.
     */
    @Override
    public final void upsertAllBlocking(final List<AddressRecord> addresses) {
        DBUtil.performBlocking(this.__db, false, true, (connection) -> {
            AddressDaoImpl.this.__insertAdapterOfWeb3Address.insert(connection, addresses);
            return Unit.INSTANCE;
        });
    }

    /**
     * Returns the wallet, plain or safe, that owns an address with this destination, or null. The
     * same union as in findSafeWallet is inner-joined to addresses on wallet id, so wallets with
     * no matching address drop out. With no ORDER BY, SQLite decides which of several owners LIMIT
     * 1 keeps.
     */
    public final Object findWalletByDestination(final String destination,
            final Continuation<? super one.mixin.android.db.web3.vo.Web3Wallet> $completion) {
        final String _sql = "\n"
                + "        SELECT w.* FROM (\n"
                + "            SELECT wallet_id AS id, category, name, created_at AS createdAt, updated_at AS updatedAt, \n"
                + "                   NULL AS safeRole, NULL AS safeChainId, NULL AS safeAddress, NULL AS safeUrl \n"
                + "            FROM wallets\n"
                + "            UNION ALL\n"
                + "            SELECT wallet_id AS id, 'mixin_safe' AS category, name, created_at AS createdAt, updated_at AS updatedAt,\n"
                + "                   role AS safeRole, chain_id AS safeChainId, address AS safeAddress, url AS safeUrl\n"
                + "            FROM safe_wallets) w \n"
                + "        INNER JOIN addresses a ON w.id = a.wallet_id \n"
                + "        WHERE a.destination = ? LIMIT 1\n"
                + "    ";
        return DBUtil.performSuspending(this.__db, true, false, (connection) -> {
            final SQLiteStatement _stmt = connection.prepare(_sql);
            int _argIndex = 1;
            _stmt.bindText(_argIndex, destination);
            final int _columnIndexOfId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfCategory = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
            final int _columnIndexOfName = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int _columnIndexOfCreatedAt = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            final int _columnIndexOfUpdatedAt = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            final int _columnIndexOfSafeRole = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "safeRole");
            final int _columnIndexOfSafeChainId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "safeChainId");
            final int _columnIndexOfSafeAddress = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "safeAddress");
            final int _columnIndexOfSafeUrl = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "safeUrl");
            final one.mixin.android.db.web3.vo.Web3Wallet _result;
            if (_stmt.step()) {
                final one.mixin.android.db.web3.vo.Web3Wallet _tmp;
                final String _tmpId;
                _tmpId = _stmt.getText(_columnIndexOfId);
                final String _tmpCategory;
                _tmpCategory = _stmt.getText(_columnIndexOfCategory);
                final String _tmpName;
                _tmpName = _stmt.getText(_columnIndexOfName);
                final String _tmpCreatedAt;
                _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
                final String _tmpUpdatedAt;
                _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
                final String _tmpSafeRole;
                if (_stmt.isNull(_columnIndexOfSafeRole)) {
                    _tmpSafeRole = null;
                } else {
                    _tmpSafeRole = _stmt.getText(_columnIndexOfSafeRole);
                }
                final String _tmpSafeChainId;
                if (_stmt.isNull(_columnIndexOfSafeChainId)) {
                    _tmpSafeChainId = null;
                } else {
                    _tmpSafeChainId = _stmt.getText(_columnIndexOfSafeChainId);
                }
                final String _tmpSafeAddress;
                if (_stmt.isNull(_columnIndexOfSafeAddress)) {
                    _tmpSafeAddress = null;
                } else {
                    _tmpSafeAddress = _stmt.getText(_columnIndexOfSafeAddress);
                }
                final String _tmpSafeUrl;
                if (_stmt.isNull(_columnIndexOfSafeUrl)) {
                    _tmpSafeUrl = null;
                } else {
                    _tmpSafeUrl = _stmt.getText(_columnIndexOfSafeUrl);
                }
                _tmp = new one.mixin.android.db.web3.vo.Web3Wallet(_tmpId,_tmpCategory,_tmpName,_tmpCreatedAt,_tmpUpdatedAt,_tmpSafeRole,_tmpSafeChainId,_tmpSafeAddress,_tmpSafeUrl);
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        }, $completion);
    }

    /**
     * Suspending counterpart of upsertAllBlocking, using the same adapter and transaction. It
     * returns the suspension marker or Unit, as deleteByWalletId does.
     */
    public final Object upsertAll(final List<AddressRecord> addresses,
            final Continuation<? super kotlin.Unit> $completion) {
        final Object _result = DBUtil.performSuspending(this.__db, false, true, (connection) -> {
            AddressDaoImpl.this.__insertAdapterOfWeb3Address.insert(connection, addresses);
            return Unit.INSTANCE;
        }, $completion);
        if (_result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return _result;
        }
        return Unit.INSTANCE;
    }

    /**
     * True when this wallet has an address with this destination. Wallet id and destination are
     * bound in placeholder order, and the single EXISTS row is read as in isDestinationPresent.
     */
    public final Object existsByWalletAndDestination(final String walletId, final String destination,
            final Continuation<? super Boolean> $completion) {
        final String _sql = "SELECT EXISTS(SELECT 1 FROM addresses WHERE wallet_id = ? AND destination = ?)";
        return DBUtil.performSuspending(this.__db, true, false, (connection) -> {
            final SQLiteStatement _stmt = connection.prepare(_sql);
            int _argIndex = 1;
            _stmt.bindText(_argIndex, walletId);
            _argIndex = 2;
            _stmt.bindText(_argIndex, destination);
            SQLiteStatement _stmt_1 = _stmt;
            kotlin.jvm.internal.Ref.BooleanRef _result = new kotlin.jvm.internal.Ref.BooleanRef();
            try {
                while (_stmt_1.step()) {
                    final int _tmp;
                    _tmp = (int) (_stmt_1.getInt(0));
                    _result.element = _tmp != 0;
                }
                return _result.element;
            } finally {
                _stmt_1.close();
            }
        }, $completion);
    }
}
