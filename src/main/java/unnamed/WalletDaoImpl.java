/*
 * Room data access object for wallets: writes run through DBUtil as transactions on a writable
 * connection and reads as read-only work outside a transaction. Suspending writes return Unit
 * unless the coroutine suspended. Read queries merge wallets and safe_wallets through a UNION ALL
 * subquery that gives safe rows the fixed category 'mixin_safe' and classic rows null safe
 * columns, while the deletes, the name update and the name and first-id lookups touch only
 * wallets. The constructor builds five statement adapters, two of them exposed through static
 * accessors.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;

public final class WalletDaoImpl implements Web3WalletDao {
    private final RoomDatabase db;

    private final EntityInsertAdapter insertAdapterOfWeb3Wallet;
    private final EntityInsertAdapter insertIgnoreAdapterOfWeb3Wallet;
    private final EntityDeleteOrUpdateAdapter deleteAdapterOfWeb3Wallet;
    private final EntityUpsertAdapter upsertAdapterOfWeb3Wallet;
    private final EntityDeleteOrUpdateAdapter updateAdapterOfWeb3Wallet;

    public WalletDaoImpl(RoomDatabase connection) {
        connection.getClass();
        this.db = connection;
        this.insertAdapterOfWeb3Wallet = new WalletInsertOrReplaceAdapter();
        this.insertIgnoreAdapterOfWeb3Wallet = new WalletInsertOrIgnoreAdapter();
        this.deleteAdapterOfWeb3Wallet = new WalletDeleteAdapter();
        this.updateAdapterOfWeb3Wallet = new WalletUpdateOrReplaceAdapter();
        // Room's EntityUpsertAdapter tries the plain INSERT and falls back to the plain UPDATE on
        // a unique-constraint conflict, so existing rows are updated, not deleted and reinserted.
        this.upsertAdapterOfWeb3Wallet = new EntityUpsertAdapter(new WalletPlainInsertAdapter(), new WalletPlainUpdateAdapter());
    }

    @Override
    public Object insert(WalletEntity[] objArr, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.db, false, true, new WalletTransactionCallable(this, (WalletEntity[]) objArr, null), continuation);
        // Passing COROUTINE_SUSPENDED back lets the caller suspend; a completed result is replaced
        // by Unit, so the block's return value never reaches callers.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void upsertAll(List list) {
        // Unlike the suspending writes, this blocks the calling thread until the transaction
        // completes.
        DBUtil.performBlocking(this.db, false, true, new UpsertAllCallable(this, list, null));
    }

    public Object replaceAll(List list, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.db, false, true, new ReplaceAllCallable(this, list, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Object deleteAll(Continuation deleteAllContinuation) {
        // Clears only the wallets table; rows in safe_wallets stay.
        Object result = DBUtil.performSuspending(this.db, false, true, new RunArgsStatementBlock("DELETE FROM wallets"), deleteAllContinuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Object deleteById(final String str, Continuation continuation) {
        // An id with no matching row deletes nothing and raises no error; safe_wallets is
        // untouched.
        Object result = DBUtil.performSuspending(this.db, false, true, new RunArgsStatementBlock("DELETE FROM wallets WHERE wallet_id = ?", str), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Object getAllWallets(Continuation continuation) {
        // The block's result is returned as is, not mapped to Unit; createdAt from both tables is
        // sorted together in one ascending order.
        return DBUtil.performSuspending(this.db, true, false, new WalletsQueryBlock("SELECT * FROM (\n            SELECT wallet_id AS id, category, name, created_at AS createdAt, updated_at AS updatedAt, \n                   NULL AS safeRole, NULL AS safeChainId, NULL AS safeAddress, NULL AS safeUrl \n            FROM wallets\n            UNION ALL\n            SELECT wallet_id AS id, 'mixin_safe' AS category, name, created_at AS createdAt, updated_at AS updatedAt,\n                   role AS safeRole, chain_id AS safeChainId, address AS safeAddress, url AS safeUrl\n            FROM safe_wallets) AS w ORDER BY createdAt ASC", null), continuation);
    }

    public Object getClassicWallets(Continuation continuation) {
        // Safe rows always carry 'mixin_safe', so only wallets rows whose category is 'classic'
        // qualify.
        return DBUtil.performSuspending(this.db, true, false, new WalletsQueryBlock("SELECT * FROM (\n            SELECT wallet_id AS id, category, name, created_at AS createdAt, updated_at AS updatedAt, \n                   NULL AS safeRole, NULL AS safeChainId, NULL AS safeAddress, NULL AS safeUrl \n            FROM wallets\n            UNION ALL\n            SELECT wallet_id AS id, 'mixin_safe' AS category, name, created_at AS createdAt, updated_at AS updatedAt,\n                   role AS safeRole, chain_id AS safeChainId, address AS safeAddress, url AS safeUrl\n            FROM safe_wallets) AS w WHERE w.category = 'classic' ORDER BY createdAt ASC", null), continuation);
    }

    public Object getMixinSafeWalletsByChainId(final String str, Continuation chainWalletsContinuation) {
        // Wallets rows have NULL safeChainId, which never equals the bound id, so only
        // safe_wallets rows on that chain are returned.
        return DBUtil.performSuspending(this.db, true, false, new WalletsQueryBlock("SELECT * FROM (\n            SELECT wallet_id AS id, category, name, created_at AS createdAt, updated_at AS updatedAt, \n                   NULL AS safeRole, NULL AS safeChainId, NULL AS safeAddress, NULL AS safeUrl \n            FROM wallets\n            UNION ALL\n            SELECT wallet_id AS id, 'mixin_safe' AS category, name, created_at AS createdAt, updated_at AS updatedAt,\n                   role AS safeRole, chain_id AS safeChainId, address AS safeAddress, url AS safeUrl\n            FROM safe_wallets) AS w WHERE w.category = 'mixin_safe' AND w.safeChainId = ? ORDER BY createdAt ASC", str, null), chainWalletsContinuation);
    }

    public Object getNamesByCategories(final List list, Continuation continuation) {
        // The IN clause text is generated from the list and closed with ")", and the same list
        // goes to the block for binding; safe wallet names are not searched.
        String query = PlaceholderJoiner.appendPlaceholders(")", new StringBuilder("SELECT name FROM wallets WHERE category IN ("), list);
        return DBUtil.performSuspending(this.db, true, false, new TextListQueryBlock(query, list, null), continuation);
    }

    public Object getFirstClassicWalletId(Continuation continuation) {
        // LIMIT 1 keeps only the earliest-created classic row; safe wallets are not considered.
        return DBUtil.performSuspending(this.db, true, false, new StringQueryCallable("SELECT wallet_id FROM wallets WHERE category = 'classic' ORDER BY created_at ASC LIMIT 1 "), continuation);
    }

    public Object getWalletById(final String str, Continuation continuation) {
        // Searches both tables, so a safe wallet id is found as well as a classic one.
        return DBUtil.performSuspending(this.db, true, false, new WalletByIdQuery("SELECT * FROM (\n            SELECT wallet_id AS id, category, name, created_at AS createdAt, updated_at AS updatedAt, \n                   NULL AS safeRole, NULL AS safeChainId, NULL AS safeAddress, NULL AS safeUrl \n            FROM wallets\n            UNION ALL\n            SELECT wallet_id AS id, 'mixin_safe' AS category, name, created_at AS createdAt, updated_at AS updatedAt,\n                   role AS safeRole, chain_id AS safeChainId, address AS safeAddress, url AS safeUrl\n            FROM safe_wallets) AS w WHERE w.id = ?", str, null), continuation);
    }

    public Object searchWalletsByName(final String str, final String str2, Continuation suspendFunction) {
        // str is the excluded id and str2 the name fragment inside % wildcards; SQLite LIKE
        // ignores ASCII case and treats % or _ in str2 as wildcards, e.g. "ab" matches "Tabby".
        return DBUtil.performSuspending(this.db, true, false, new WalletsQueryBlock("SELECT * FROM (\n            SELECT wallet_id AS id, category, name, created_at AS createdAt, updated_at AS updatedAt, \n                   NULL AS safeRole, NULL AS safeChainId, NULL AS safeAddress, NULL AS safeUrl \n            FROM wallets\n            UNION ALL\n            SELECT wallet_id AS id, 'mixin_safe' AS category, name, created_at AS createdAt, updated_at AS updatedAt,\n                   role AS safeRole, chain_id AS safeChainId, address AS safeAddress, url AS safeUrl\n            FROM safe_wallets) AS w WHERE w.id != ? AND w.name LIKE '%' || ? || '%' ORDER BY createdAt ASC", str, str2, null), suspendFunction);
    }

    public Object searchWalletsByChainAndName(final String str, final String str2, final String str3, Continuation suspendFunction) {
        // Four placeholders: excluded id, name fragment, and a chain checked twice, against
        // addresses.chain_id through EXISTS and against safeChainId, so a classic wallet matches
        // by owning an address on the chain and a safe by its own chain. The block receives str,
        // str3, str2, reversing the last two parameters.
        return DBUtil.performSuspending(this.db, true, false, new SearchByChainAndNameCallable("\n        SELECT * FROM (\n            SELECT wallet_id AS id, category, name, created_at AS createdAt, updated_at AS updatedAt, \n                   NULL AS safeRole, NULL AS safeChainId, NULL AS safeAddress, NULL AS safeUrl \n            FROM wallets\n            UNION ALL\n            SELECT wallet_id AS id, 'mixin_safe' AS category, name, created_at AS createdAt, updated_at AS updatedAt,\n                   role AS safeRole, chain_id AS safeChainId, address AS safeAddress, url AS safeUrl\n            FROM safe_wallets) AS w WHERE w.id != ? AND w.name LIKE '%' || ? || '%' AND \n        (EXISTS (SELECT 1 FROM addresses a WHERE a.wallet_id = w.id AND a.chain_id = ?) OR w.safeChainId = ?) \n        ORDER BY createdAt ASC\n        ", str, str3, str2, null), suspendFunction);
    }

    public Object updateName(final String str, final String str2, Continuation continuationUpdate) {
        // Arguments follow placeholder order, new name str2 then wallet id str; safe_wallets names
        // are not changed.
        Object result = DBUtil.performSuspending(this.db, false, true, new UpdateNameCallable("UPDATE wallets SET name = ? WHERE wallet_id = ?", str2, str, null), continuationUpdate);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Public static accessors hand the private insert-or-replace and upsert adapters to other
     * classes.
     */
    public static final EntityInsertAdapter access$getInsertAdapterOfWeb3Wallet(WalletDaoImpl walletDaoImpl) {
        return walletDaoImpl.insertAdapterOfWeb3Wallet;
    }

    public static final EntityUpsertAdapter access$getUpsertAdapterOfWeb3Wallet(WalletDaoImpl walletDaoImpl) {
        return walletDaoImpl.upsertAdapterOfWeb3Wallet;
    }
}
