/*
 * Stores and reads User rows in the SQLite users table through Room. The constructor builds one
 * statement adapter per write mode: replace-insert, ignore-insert, update, delete, and a plain
 * insert/update pair for upsert. The DAO methods run those adapters, or hand-written SQL, inside
 * DBUtil.performBlocking or DBUtil.performSuspending. Every writing method asks for a writable
 * connection inside a transaction, and every reading method asks for a read-only one without a
 * transaction. Each insert and update adapter binds the same 15 columns in the same order. The
 * update statements add the user id as argument 16 for their WHERE clause.
 */
package unnamed;

import androidx.room.util.DBUtil;

import androidx.room.RoomDatabase;

import androidx.room.EntityUpsertAdapter;

import androidx.sqlite.SQLiteStatement;

import androidx.lifecycle.LiveData;
import androidx.room.coroutines.FlowUtil;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;

import one.mixin.android.vo.User;

/**
 * The adapters are built once per DAO and reused by every call, so each write mode's SQL text is
 * fixed for the life of the instance.
 */
public final class UserDaoImpl implements UserDao {
    /**
     * The bind methods below call MembershipConverter.toDbValue statically, so this instance is
     * reached only through getMembershipConverter in the code here.
     */
    final MembershipConverter membershipConverter = new MembershipConverter(0);

    private final RoomDatabase db;
    /**
     * Runs UPDATE OR REPLACE matched on user_id; used by updateUsers.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapterOfUser;
    /**
     * Runs INSERT OR REPLACE; used by insertUsers.
     */
    private final EntityInsertionAdapter insertAdapterOfUser;
    /**
     * Runs INSERT OR IGNORE, binding exactly like insertAdapterOfUser; none of the methods here
     * call it.
     */
    private final EntityInsertionAdapter insertIgnoreAdapterOfUser;
    /**
     * Binds only the user id into a DELETE; used by deleteUsers.
     */
    private final EntityDeletionOrUpdateAdapter deleteAdapterOfUser;
    /**
     * Pairs a plain INSERT with a plain UPDATE; used by replaceUsers, saveUser and
     * saveUsersInTransaction.
     */
    private final EntityUpsertAdapter upsertAdapterOfUser;

    public UserDaoImpl(RoomDatabase database) {
        // getClass() throws NullPointerException on a null reference, so a null database fails
        // here before any adapter is built.
        database.getClass();
        db = database;

        // INSERT OR REPLACE deletes any stored row that conflicts on a unique key and inserts the
        // new one, so the stored row ends up holding exactly the passed User's values.
        insertAdapterOfUser = new EntityInsertionAdapter() {
            @Override
            public final void bind(SQLiteStatement statement, Object entity) {
                User user = (User) entity;
                // Kotlin's parameter check throws if the statement or the user is null, before
                // anything is bound.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statement, "");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(user, "");
                // Positions follow the column list in createQuery, from 1 = user_id to 15 =
                // membership. The first four are bound without a null branch, so getUserId,
                // getIdentityNumber, getRelationship and getBiography are expected to return text.
                statement.bindText(1, user.getUserId());
                statement.bindText(2, user.getIdentityNumber());
                statement.bindText(3, user.getRelationship());
                statement.bindText(4, user.getBiography());
                String fullName = user.getFullName();
                // Nullable text columns get an explicit bindNull, so a User with no full name
                // stores SQL NULL rather than an empty string.
                if (fullName == null) statement.bindNull(5); else statement.bindText(5, fullName);
                String avatarUrl = user.getAvatarUrl();
                if (avatarUrl == null) statement.bindNull(6); else statement.bindText(6, avatarUrl);
                String phone = user.getPhone();
                if (phone == null) statement.bindNull(7); else statement.bindText(7, phone);
                Boolean verified = user.isVerified();
                // A nullable Boolean maps to 1, 0 or NULL: true binds 1, false binds 0, and a null
                // isVerified leaves column 8 NULL rather than turning it into 0.
                Integer verifiedValue = verified != null ? (verified ? 1 : 0) : null;
                if (verifiedValue == null) statement.bindNull(8); else statement.bindLong(8, verifiedValue);
                String createdAt = user.getCreatedAt();
                if (createdAt == null) statement.bindNull(9); else statement.bindText(9, createdAt);
                String muteUntil = user.getMuteUntil();
                if (muteUntil == null) statement.bindNull(10); else statement.bindText(10, muteUntil);
                Boolean hasPin = user.getHasPin();
                Integer hasPinValue = hasPin != null ? (hasPin ? 1 : 0) : null;
                if (hasPinValue == null) statement.bindNull(11); else statement.bindLong(11, hasPinValue);
                String appId = user.getAppId();
                if (appId == null) statement.bindNull(12); else statement.bindText(12, appId);
                Boolean scam = user.isScam();
                Integer scamValue = scam != null ? (scam ? 1 : 0) : null;
                if (scamValue == null) statement.bindNull(13); else statement.bindLong(13, scamValue);
                Boolean deactivated = user.isDeactivated();
                Integer deactivatedValue = deactivated != null ? (deactivated ? 1 : 0) : null;
                if (deactivatedValue == null) statement.bindNull(14); else statement.bindLong(14, deactivatedValue);
                // When the converter yields null, column 15 stores NULL.
                String dbValue = MembershipConverter.toDbValue(user.getMembership());
                if (dbValue == null) statement.bindNull(15); else statement.bindText(15, dbValue);
            }

            @Override
            public final String createQuery() {
                // The 15 placeholders must stay in the same order as the bind indexes above;
                // reordering either side alone would write values into the wrong columns.
                return "INSERT OR REPLACE INTO `users` (`user_id`,`identity_number`,`relationship`,`biography`,`full_name`,`avatar_url`,`phone`,`is_verified`,`created_at`,`mute_until`,`has_pin`,`app_id`,`is_scam`,`is_deactivated`,`membership`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };

        // INSERT OR IGNORE keeps a stored row that conflicts on a unique key and silently drops
        // the new values, so no error is raised for a duplicate.
        insertIgnoreAdapterOfUser = new EntityInsertionAdapter() {
            @Override
            public final void bind(SQLiteStatement statement, Object entity) {
                User user = (User) entity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statement, "");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(user, "");
                statement.bindText(1, user.getUserId());
                statement.bindText(2, user.getIdentityNumber());
                statement.bindText(3, user.getRelationship());
                statement.bindText(4, user.getBiography());
                String fullName = user.getFullName();
                if (fullName == null) statement.bindNull(5); else statement.bindText(5, fullName);
                String avatarUrl = user.getAvatarUrl();
                if (avatarUrl == null) statement.bindNull(6); else statement.bindText(6, avatarUrl);
                String phone = user.getPhone();
                if (phone == null) statement.bindNull(7); else statement.bindText(7, phone);
                Boolean verified = user.isVerified();
                Integer verifiedValue = verified != null ? (verified ? 1 : 0) : null;
                if (verifiedValue == null) statement.bindNull(8); else statement.bindLong(8, verifiedValue);
                String createdAt = user.getCreatedAt();
                if (createdAt == null) statement.bindNull(9); else statement.bindText(9, createdAt);
                String muteUntil = user.getMuteUntil();
                if (muteUntil == null) statement.bindNull(10); else statement.bindText(10, muteUntil);
                Boolean hasPin = user.getHasPin();
                Integer hasPinValue = hasPin != null ? (hasPin ? 1 : 0) : null;
                if (hasPinValue == null) statement.bindNull(11); else statement.bindLong(11, hasPinValue);
                String appId = user.getAppId();
                if (appId == null) statement.bindNull(12); else statement.bindText(12, appId);
                Boolean scam = user.isScam();
                Integer scamValue = scam != null ? (scam ? 1 : 0) : null;
                if (scamValue == null) statement.bindNull(13); else statement.bindLong(13, scamValue);
                Boolean deactivated = user.isDeactivated();
                Integer deactivatedValue = deactivated != null ? (deactivated ? 1 : 0) : null;
                if (deactivatedValue == null) statement.bindNull(14); else statement.bindLong(14, deactivatedValue);
                String dbValue = MembershipConverter.toDbValue(user.getMembership());
                if (dbValue == null) statement.bindNull(15); else statement.bindText(15, dbValue);
            }

            @Override
            public final String createQuery() {
                return "INSERT OR IGNORE INTO `users` (`user_id`,`identity_number`,`relationship`,`biography`,`full_name`,`avatar_url`,`phone`,`is_verified`,`created_at`,`mute_until`,`has_pin`,`app_id`,`is_scam`,`is_deactivated`,`membership`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };

        // Binds just the user id, so a User with only its id set is enough to delete its row.
        deleteAdapterOfUser = new UserDeleteAdapter(0);

        // UPDATE OR REPLACE: if the new values collide with a different row's unique key, SQLite
        // deletes that other row instead of failing the update.
        updateAdapterOfUser = new EntityDeletionOrUpdateAdapter() {
            @Override
            public final void bind(SQLiteStatement statement, Object entity) {
                User user = (User) entity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statement, "");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(user, "");
                statement.bindText(1, user.getUserId());
                statement.bindText(2, user.getIdentityNumber());
                statement.bindText(3, user.getRelationship());
                statement.bindText(4, user.getBiography());
                String fullName = user.getFullName();
                if (fullName == null) statement.bindNull(5); else statement.bindText(5, fullName);
                String avatarUrl = user.getAvatarUrl();
                if (avatarUrl == null) statement.bindNull(6); else statement.bindText(6, avatarUrl);
                String phone = user.getPhone();
                if (phone == null) statement.bindNull(7); else statement.bindText(7, phone);
                Boolean verified = user.isVerified();
                Integer verifiedValue = verified != null ? (verified ? 1 : 0) : null;
                if (verifiedValue == null) statement.bindNull(8); else statement.bindLong(8, verifiedValue);
                String createdAt = user.getCreatedAt();
                if (createdAt == null) statement.bindNull(9); else statement.bindText(9, createdAt);
                String muteUntil = user.getMuteUntil();
                if (muteUntil == null) statement.bindNull(10); else statement.bindText(10, muteUntil);
                Boolean hasPin = user.getHasPin();
                Integer hasPinValue = hasPin != null ? (hasPin ? 1 : 0) : null;
                if (hasPinValue == null) statement.bindNull(11); else statement.bindLong(11, hasPinValue);
                String appId = user.getAppId();
                if (appId == null) statement.bindNull(12); else statement.bindText(12, appId);
                Boolean scam = user.isScam();
                Integer scamValue = scam != null ? (scam ? 1 : 0) : null;
                if (scamValue == null) statement.bindNull(13); else statement.bindLong(13, scamValue);
                Boolean deactivated = user.isDeactivated();
                Integer deactivatedValue = deactivated != null ? (deactivated ? 1 : 0) : null;
                if (deactivatedValue == null) statement.bindNull(14); else statement.bindLong(14, deactivatedValue);
                String dbValue = MembershipConverter.toDbValue(user.getMembership());
                if (dbValue == null) statement.bindNull(15); else statement.bindText(15, dbValue);
                // Argument 16 feeds the WHERE clause. Column 1 is set to the same getUserId value,
                // so this update never changes a row's user id.
                statement.bindText(16, user.getUserId());
            }

            @Override
            public final String createQuery() {
                return "UPDATE OR REPLACE `users` SET `user_id` = ?,`identity_number` = ?,`relationship` = ?,`biography` = ?,`full_name` = ?,`avatar_url` = ?,`phone` = ?,`is_verified` = ?,`created_at` = ?,`mute_until` = ?,`has_pin` = ?,`app_id` = ?,`is_scam` = ?,`is_deactivated` = ?,`membership` = ? WHERE `user_id` = ?";
            }
        };

        // The upsert pairs its own plain INSERT and plain UPDATE statements
        upsertAdapterOfUser = new EntityUpsertAdapter(new EntityInsertionAdapter() {
            @Override
            public final void bind(SQLiteStatement statement, Object entity) {
                User user = (User) entity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statement, "");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(user, "");
                statement.bindText(1, user.getUserId());
                statement.bindText(2, user.getIdentityNumber());
                statement.bindText(3, user.getRelationship());
                statement.bindText(4, user.getBiography());
                String fullName = user.getFullName();
                if (fullName == null) statement.bindNull(5); else statement.bindText(5, fullName);
                String avatarUrl = user.getAvatarUrl();
                if (avatarUrl == null) statement.bindNull(6); else statement.bindText(6, avatarUrl);
                String phone = user.getPhone();
                if (phone == null) statement.bindNull(7); else statement.bindText(7, phone);
                Boolean verified = user.isVerified();
                Integer verifiedValue = verified != null ? (verified ? 1 : 0) : null;
                if (verifiedValue == null) statement.bindNull(8); else statement.bindLong(8, verifiedValue);
                String createdAt = user.getCreatedAt();
                if (createdAt == null) statement.bindNull(9); else statement.bindText(9, createdAt);
                String muteUntil = user.getMuteUntil();
                if (muteUntil == null) statement.bindNull(10); else statement.bindText(10, muteUntil);
                Boolean hasPin = user.getHasPin();
                Integer hasPinValue = hasPin != null ? (hasPin ? 1 : 0) : null;
                if (hasPinValue == null) statement.bindNull(11); else statement.bindLong(11, hasPinValue);
                String appId = user.getAppId();
                if (appId == null) statement.bindNull(12); else statement.bindText(12, appId);
                Boolean scam = user.isScam();
                Integer scamValue = scam != null ? (scam ? 1 : 0) : null;
                if (scamValue == null) statement.bindNull(13); else statement.bindLong(13, scamValue);
                Boolean deactivated = user.isDeactivated();
                Integer deactivatedValue = deactivated != null ? (deactivated ? 1 : 0) : null;
                if (deactivatedValue == null) statement.bindNull(14); else statement.bindLong(14, deactivatedValue);
                String dbValue = MembershipConverter.toDbValue(user.getMembership());
                if (dbValue == null) statement.bindNull(15); else statement.bindText(15, dbValue);
            }

            @Override
            public final String createQuery() {
                // Has no conflict clause, so a unique-key clash raises an error. Room's upsert
                // adapter takes that error as the signal to run the UPDATE below instead; other
                // errors propagate.
                return "INSERT INTO `users` (`user_id`,`identity_number`,`relationship`,`biography`,`full_name`,`avatar_url`,`phone`,`is_verified`,`created_at`,`mute_until`,`has_pin`,`app_id`,`is_scam`,`is_deactivated`,`membership`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        }, new EntityDeletionOrUpdateAdapter() {
            @Override
            public final void bind(SQLiteStatement statement, Object entity) {
                User user = (User) entity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statement, "");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(user, "");
                statement.bindText(1, user.getUserId());
                statement.bindText(2, user.getIdentityNumber());
                statement.bindText(3, user.getRelationship());
                statement.bindText(4, user.getBiography());
                String fullName = user.getFullName();
                if (fullName == null) statement.bindNull(5); else statement.bindText(5, fullName);
                String avatarUrl = user.getAvatarUrl();
                if (avatarUrl == null) statement.bindNull(6); else statement.bindText(6, avatarUrl);
                String phone = user.getPhone();
                if (phone == null) statement.bindNull(7); else statement.bindText(7, phone);
                Boolean verified = user.isVerified();
                Integer verifiedValue = verified != null ? (verified ? 1 : 0) : null;
                if (verifiedValue == null) statement.bindNull(8); else statement.bindLong(8, verifiedValue);
                String createdAt = user.getCreatedAt();
                if (createdAt == null) statement.bindNull(9); else statement.bindText(9, createdAt);
                String muteUntil = user.getMuteUntil();
                if (muteUntil == null) statement.bindNull(10); else statement.bindText(10, muteUntil);
                Boolean hasPin = user.getHasPin();
                Integer hasPinValue = hasPin != null ? (hasPin ? 1 : 0) : null;
                if (hasPinValue == null) statement.bindNull(11); else statement.bindLong(11, hasPinValue);
                String appId = user.getAppId();
                if (appId == null) statement.bindNull(12); else statement.bindText(12, appId);
                Boolean scam = user.isScam();
                Integer scamValue = scam != null ? (scam ? 1 : 0) : null;
                if (scamValue == null) statement.bindNull(13); else statement.bindLong(13, scamValue);
                Boolean deactivated = user.isDeactivated();
                Integer deactivatedValue = deactivated != null ? (deactivated ? 1 : 0) : null;
                if (deactivatedValue == null) statement.bindNull(14); else statement.bindLong(14, deactivatedValue);
                String dbValue = MembershipConverter.toDbValue(user.getMembership());
                if (dbValue == null) statement.bindNull(15); else statement.bindText(15, dbValue);
                statement.bindText(16, user.getUserId());
            }

            @Override
            public final String createQuery() {
                // Plain UPDATE keyed by argument 16, the user id. It rewrites the existing row in
                // place and so keeps its rowid.
                return "UPDATE `users` SET `user_id` = ?,`identity_number` = ?,`relationship` = ?,`biography` = ?,`full_name` = ?,`avatar_url` = ?,`phone` = ?,`is_verified` = ?,`created_at` = ?,`mute_until` = ?,`has_pin` = ?,`app_id` = ?,`is_scam` = ?,`is_deactivated` = ?,`membership` = ? WHERE `user_id` = ?";
            }
        });
    }

    // Static accessors for the DAO's private state
    public static final RoomDatabase getDb(UserDaoImpl dao) {
        return dao.db;
    }

    public static final EntityInsertionAdapter getInsertAdapterOfUser(UserDaoImpl dao) {
        return dao.insertAdapterOfUser;
    }

    public static final MembershipConverter getMembershipConverter(UserDaoImpl dao) {
        return dao.membershipConverter;
    }

    /**
     * Exposes the UPDATE OR REPLACE adapter, not the plain update used by the upsert.
     */
    public static final EntityDeletionOrUpdateAdapter getUpdateAdapterOfUser(UserDaoImpl dao) {
        return dao.updateAdapterOfUser;
    }

    @Override
    public final Object insertUsers(User[] users, Continuation continuation) {
        // The arguments false, true ask for a writable connection inside a transaction, so a
        // failure part-way rolls back the users already inserted from the array.
        final Object result = DBUtil.performSuspending(db, false, true, (SQLiteConnection connection) -> {
            insertAdapterOfUser.insert(connection, users);
            return Unit.INSTANCE;
        }, continuation);
        // Per the coroutine calling convention, the suspension marker is passed straight back so
        // the caller is resumed later. A call that finished at once returns Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }

    @Override
    public final void updateUsers(User[] users) {
        // Blocks the calling thread until the transaction ends. Each user is matched by its id,
        // and a user with no stored row changes nothing.
        DBUtil.performBlocking(db, false, true, (SQLiteConnection connection) -> {
            updateAdapterOfUser.handleMultiple(connection, users);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void deleteUsers(List list) {
        DBUtil.performBlocking(db, false, true, (SQLiteConnection connection) -> {
            // UserDeleteAdapter casts every element to User, so a list holding any other type
            // fails with ClassCastException and the transaction rolls back.
            deleteAdapterOfUser.handleMultiple(connection, list);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void replaceUsers(User[] users) {
        DBUtil.performBlocking(db, false, true, (SQLiteConnection connection) -> {
            // Upsert differs from insertUsers here. INSERT OR REPLACE deletes and re-inserts a
            // row, which can give it a new rowid and move it past a findUsersPage cursor, while
            // the upsert's UPDATE path keeps the rowid.
            upsertAdapterOfUser.upsert(connection, users);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void updateRelationship(String userId, String relationship) {
        // Only userId is null-checked; relationship goes to the statement as it is.
        userId.getClass();
        // The arguments follow placeholder order, the new relationship then the id. An id with no
        // stored row updates nothing and raises no error.
        DBUtil.performBlocking(db, false, true, new RunArgsStatementBlock("UPDATE users SET relationship = ? WHERE user_id = ?", relationship, userId));
    }

    @Override
    public final void updatePhone(String userId, String phone) {
        // The argument order (phone, userId) matches the SET placeholder followed by the WHERE
        // placeholder.
        DBUtil.performBlocking(db, false, true, new RunArgsStatementBlock("UPDATE users SET phone = ? WHERE user_id = ?", phone, userId));
    }

    @Override
    public final void updateMuteUntil(String userId, String muteUntil) {
        userId.getClass();
        // Both arguments are checked here, so a null mute time throws before the transaction
        // starts.
        muteUntil.getClass();
        DBUtil.performBlocking(db, false, true, new RunArgsStatementBlock("UPDATE users SET mute_until = ? WHERE user_id = ?", muteUntil, userId));
    }

    @Override
    public final Object updateMuteUntilSuspending(String userId, String muteUntil, Continuation continuation) {
        // Same statement as updateMuteUntil but suspending. It returns the suspension marker when
        // the call parks, otherwise Unit.
        final Object result = DBUtil.performSuspending(db, false, true, new RunArgsStatementBlock("UPDATE users SET mute_until = ? WHERE user_id = ?", muteUntil, userId), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }

    /** Writes the user: a new row when its id is unknown, else the stored row is brought up to date. */
    @Override
    public final void saveUser(User user) {
        // A single-row upsert in its own transaction. An existing user keeps its row and rowid.
        DBUtil.performBlocking(db, false, true, (SQLiteConnection connection) -> {
            upsertAdapterOfUser.upsert(connection, user);
            return Unit.INSTANCE;
        });
    }

    /**
     * Saves the user in one transaction. The app DAO (changeObserver) would take the user's app
     * first; this version's User carries no app, so only the user row is written.
     */
    @Override
    public final void saveUserInTransaction(User user, ChangeObserver changeObserver) {
        // The null checks run first, so a null user or observer throws before any database work.
        user.getClass();
        changeObserver.getClass();
        saveUser(user);
    }

    @Override
    public final void saveUsersInTransaction(List list, ChangeObserver changeObserver) {
        // Only changeObserver is null-checked. The whole list is upserted in one transaction, so a
        // failing element rolls back the earlier ones. The Iterable cast selects the collection
        // overload of upsert.
        changeObserver.getClass();
        DBUtil.performBlocking(db, false, true, (SQLiteConnection connection) -> {
            upsertAdapterOfUser.upsert(connection, (Iterable) list);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final long countUsers() {
        // Read-only without a transaction (true, false). The result is unboxed through Number, so
        // any boxed numeric type the block returns gives the long count.
        return ((Number) DBUtil.performBlocking(db, true, false, new LongValueQueryBlock("SELECT count(1) FROM users"))).longValue();
    }

    @Override
    public final Long findRowIdById(String userId) {
        userId.getClass();
        // Gives the rowid cursor for a user, which findUsersPage and countUsersAfterRowId take as
        // their starting point.
        return (Long) DBUtil.performBlocking(db, true, false, new LongValueQueryBlock("SELECT rowid FROM users WHERE user_id = ?", userId));
    }

    @Override
    public final long countUsersAfterRowId(long after) {
        // Counts rows past a cursor. With rowids 1 to 250 and after = 100, the count is 150.
        return ((Number) DBUtil.performBlocking(db, true, false, new LongValueQueryBlock("SELECT count(1) FROM users WHERE rowid > ?", after))).longValue();
    }

    @Override
    public final List findUsersPage(long afterRowId) {
        // Keyset paging in rowid order, 100 rows per page with the limit bound as the second
        // argument. afterRowId = 0 returns the rows with the lowest rowids. Passing the last rowid
        // of a page fetches the next page with no overlap.
        return (List) DBUtil.performBlocking(db, true, false, new UserRowsBlock("SELECT u.* FROM users u WHERE u.rowid > ? ORDER BY u.rowid ASC LIMIT ? ", afterRowId, 100));
    }

    @Override
    public final LiveData observeOpponentUsers() {
        // Both tables the query reads are named here, the users and the snapshot opponents. That
        // ties the observer to changes in either table.
        return LiveDataConverter.createLiveData(db, new String[]{"users", "safe_snapshots"}, new UserRowsBlock("SELECT * FROM users WHERE user_id IN (SELECT DISTINCT opponent_id FROM safe_snapshots)"));
    }

    @Override
    public final Object findUserByIdAsync(String userId, Continuation continuation) {
        // The query block is built inside the lambda and run on the connection Room gives the
        // suspend call. Only the first returned row is kept.
        return DBUtil.performSuspending(db, true, false, (SQLiteConnection connection) -> UserRowsBlock.first(new UserRowsBlock("SELECT * FROM users WHERE user_id = ?", userId).invoke(connection)), continuation);
    }

    @Override
    public final User findUserById(String userId) {
        userId.getClass();
        // The null check throws before any query for a null id.
        return (User) DBUtil.performBlocking(db, true, false, (SQLiteConnection connection) -> UserRowsBlock.first(new UserRowsBlock("SELECT * FROM users WHERE user_id = ?", userId).invoke(connection)));
    }

    @Override
    public final Flow observeUserById(String userId) {
        // Room's createFlow re-runs the block when the users table changes and emits the first
        // matching row each time. false means the block runs outside a transaction.
        return FlowUtil.createFlow(db, false, new String[]{"users"}, (SQLiteConnection connection) -> UserRowsBlock.first(new UserRowsBlock("SELECT * FROM users WHERE user_id = ?", userId).invoke(connection)));
    }

    @Override
    public final User findConversationOwner(String conversationId) {
        // The comma join ties the conversation's owner_id to a user, so the result is that
        // conversation's owner.
        return (User) DBUtil.performBlocking(db, true, false, (SQLiteConnection connection) -> UserRowsBlock.first(new UserRowsBlock("SELECT u.* FROM users u, conversations c WHERE c.owner_id = u.user_id AND c.conversation_id = ?", conversationId).invoke(connection)));
    }

    @Override
    public final Object findConversationContacts(String conversationId, Continuation continuation) {
        // Despite the plural name, only the first row is kept. The CONTACT filter leaves out
        // owners of conversations in other categories.
        return DBUtil.performSuspending(db, true, false, (SQLiteConnection connection) -> UserRowsBlock.first(new UserRowsBlock("SELECT u.* FROM users u, conversations c WHERE c.owner_id = u.user_id AND c.conversation_id = ? AND c.category = 'CONTACT'", conversationId).invoke(connection)), continuation);
    }

    @Override
    public final LiveData observeFriends() {
        // In SQLite, NULLs sort first in ascending order, so friends with no full_name come ahead.
        // Ties on the name are broken by identity_number.
        return LiveDataConverter.createLiveData(db, new String[]{"users"}, new UserRowsBlock("SELECT * FROM users WHERE relationship = 'FRIEND' ORDER BY full_name, identity_number ASC"));
    }

    @Override
    public final Object findFriendsAndBots(String userId, Continuation continuation) {
        // One pass over users with an OR. Friends that are not apps, plus apps created by userId,
        // are each returned once even when a row matches both tests.
        return DBUtil.performSuspending(db, true, false, new UserRowsBlock("\n    SELECT * FROM users u \n    WHERE (u.relationship = 'FRIEND' AND app_id IS NULL) OR user_id IN (SELECT app_id FROM apps WHERE creator_id = ?) \n    ORDER BY full_name, identity_number ASC\n    ", userId), continuation);
    }

    @Override
    public final Object findFriends(Continuation continuation) {
        // Unlike findFriendsWithoutApp, this includes friends that have an app_id.
        return DBUtil.performSuspending(db, true, false, new UserRowsBlock("SELECT * FROM users WHERE relationship = 'FRIEND' ORDER BY full_name, identity_number ASC"), continuation);
    }

    @Override
    public final Object findFriendsWithoutApp(Continuation continuation) {
        // Suspending, one-shot counterpart of observeFriendsWithoutApp, with the same SQL.
        return DBUtil.performSuspending(db, true, false, new UserRowsBlock("SELECT * FROM users WHERE relationship = 'FRIEND' AND app_id IS NULL ORDER BY full_name, identity_number ASC"), continuation);
    }

    @Override
    public final LiveData observeFriendsWithoutApp() {
        return LiveDataConverter.createLiveData(db, new String[]{"users"}, new UserRowsBlock("SELECT * FROM users WHERE relationship = 'FRIEND' AND app_id IS NULL ORDER BY full_name, identity_number ASC"));
    }

    @Override
    public final Object findParticipantsExcept(String channelId, String key, Continuation continuation) {
        // Arguments bind in order: channelId filters the conversation and key is the user id left
        // out of the result.
        return DBUtil.performSuspending(db, true, false, new UserRowsBlock("SELECT u.* FROM participants p, users u WHERE p.conversation_id = ? AND p.user_id = u.user_id AND u.user_id != ?", channelId, key), continuation);
    }

    @Override
    public final Object findParticipantWithRole(String channelId, String userId, Continuation continuation) {
        // The query is pinned to one conversation and one user id, so it is expected to return at
        // most one row. The first row is kept, and null means that user is not a participant.
        return DBUtil.performSuspending(db, true, false, (SQLiteConnection connection) -> {
            List<Pair<User, String>> rows = withRoles(new UserRowsBlock("SELECT u.*, p.role FROM users u INNER JOIN participants p ON p.user_id = u.user_id\n        WHERE p.conversation_id = ? AND u.user_id = ?\n        ", channelId, userId), connection);
            return rows.isEmpty() ? null : rows.get(0);
        }, continuation);
    }

    @Override
    public final Object findParticipantsByIds(String conversationId, Set userIds, Continuation continuation) {
        // The SQL is finished before the suspend call, with one placeholder appended per id.
        // conversationId binds first to match the conversation_id placeholder, ahead of the IN
        // list.
        StringBuilder sb = new StringBuilder("SELECT u.*, p.role FROM users u INNER JOIN participants p ON p.user_id = u.user_id\n        WHERE p.conversation_id = ? AND u.user_id IN (");
        String sb2 = SqlPlaceholders.appendIn(")\n        ", sb, new ArrayList<Object>(userIds));
        return DBUtil.performSuspending(db, true, false, (SQLiteConnection connection) -> withRoles(new UserRowsBlock(sb2, conversationId, userIds), connection), continuation);
    }

    /** The rows of a users-with-participants query, each with its `role`. */
    private static List<Pair<User, String>> withRoles(UserRowsBlock block, SQLiteConnection connection) {
        // The read call fills roles alongside the returned users. Entry i of roles is paired with
        // user i, so a roles list shorter than users makes roles.get throw
        // IndexOutOfBoundsException.
        List<String> roles = new ArrayList<>();
        List<User> users = block.read(connection, roles);
        List<Pair<User, String>> rows = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) {
            rows.add(new Pair<>(users.get(i), roles.get(i)));
        }
        return rows;
    }

    @Override
    public final Object findUserIdsByIds(List list, Continuation continuation) {
        // The same list supplies both the placeholder count and the bound values, so the two
        // always agree in number.
        String sb = SqlPlaceholders.appendIn(")", new StringBuilder("SELECT user_id FROM users WHERE user_id IN ("), list);
        return DBUtil.performSuspending(db, true, false, new TextListQueryBlock(sb, list, null), continuation);
    }

    @Override
    public final List findUserIdsByIdentityNumbers(Set identityNumbers) {
        // The set is copied once for placeholders and once for values. Only the counts have to
        // match, since any order of values gives the same IN test.
        String sb = SqlPlaceholders.appendIn(")", new StringBuilder("SELECT user_id FROM users WHERE identity_number IN ("), new ArrayList<Object>(identityNumbers));
        return (List) DBUtil.performBlocking(db, true, false, new TextListQueryBlock(sb, new ArrayList<String>(identityNumbers), null));
    }

    @Override
    public final Map findNamesByIdentityNumbers(Set identityNumbers) {
        String sb = SqlPlaceholders.appendIn(")", new StringBuilder("SELECT identity_number, full_name FROM users WHERE identity_number IN ("), new ArrayList<Object>(identityNumbers));
        // The statement is prepared by hand because the result is a map rather than entities.
        // finally closes it even when binding or stepping throws.
        return (Map) DBUtil.performBlocking(db, true, false, (SQLiteConnection connection) -> {
            androidx.sqlite.SQLiteStatement statement = connection.prepare(sb);
            try {
                SqlArgs.bind(statement, new Object[]{identityNumbers});
                // LinkedHashMap keeps the order the rows come back in. If two rows share an
                // identity number, the later one's name overwrites the earlier one's.
                Map<String, String> names = new LinkedHashMap<>();
                while (statement.step()) {
                    // The isNull check stores a null name for a user with no full_name, instead of
                    // reading NULL as text.
                    names.put(statement.getText(0), statement.isNull(1) ? null : statement.getText(1));
                }
                return names;
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public final Object findUserByIdentityNumber(String identityNumber, Continuation continuation) {
        // LIMIT 1 keeps the query to one row even if several users share an identity number.
        return DBUtil.performSuspending(db, true, false, (SQLiteConnection connection) -> UserRowsBlock.first(new UserRowsBlock("SELECT * FROM users WHERE identity_number = ? LIMIT 1", identityNumber).invoke(connection)), continuation);
    }

    @Override
    public final LiveData observeUserLiveData(String userId) {
        userId.getClass();
        // The null check comes before the LiveData is built, so a null id fails at the call, not
        // at its first observation.
        return LiveDataConverter.createLiveData(db, new String[]{"users"}, (SQLiteConnection connection) -> UserRowsBlock.first(new UserRowsBlock("SELECT * FROM users WHERE user_id = ?", userId).invoke(connection)));
    }

    @Override
    public final Object findUsersByIds(List list, Continuation continuation) {
        String sb = SqlPlaceholders.appendIn(")", new StringBuilder("SELECT * FROM users WHERE user_id IN ("), list);
        // The list supplies both the placeholder count and the bound ids.
        return DBUtil.performSuspending(db, true, false, new UserRowsBlock(sb, list), continuation);
    }

    @Override
    public final Object findUsersByIdSet(Set ids, Continuation continuation) {
        String sb = SqlPlaceholders.appendIn(")", new StringBuilder("SELECT * FROM users WHERE user_id IN ("), new ArrayList<Object>(ids));
        // The placeholder count comes from a copy of the set, and the set itself is handed over as
        // the bound values.
        return DBUtil.performSuspending(db, true, false, new UserRowsBlock(sb, ids), continuation);
    }

    @Override
    public final Object findUsersByAppId(String appId, Continuation continuation) {
        // Can return several users when more than one row shares the app id.
        return DBUtil.performSuspending(db, true, false, new UserRowsBlock("SELECT * FROM users WHERE app_id = ?", appId), continuation);
    }

    @Override
    public final LiveData observeBlockingUsers() {
        // BLOCKING is bound as an argument, while the friend queries write 'FRIEND' into the SQL;
        // the match is the same either way.
        return LiveDataConverter.createLiveData(db, new String[]{"users"}, new UserRowsBlock("SELECT * FROM users WHERE relationship = ?", "BLOCKING"));
    }

    /**
     * Arguments bind in placeholder order: str2, channelId, escapedQuery twice for the name and
     * identity LIKE tests, then str twice for the exact-match sort. SQLite's LIKE ignores case
     * only for ASCII letters.
     */
    @Override
    public final Object searchParticipants(String channelId, String escapedQuery, String str, String str2, Continuation continuation) {
        // str2 is the user to exclude and channelId the conversation. escapedQuery must have its
        // %, _ and backslash escaped with a backslash to match the ESCAPE clause. Exact name or
        // identity matches sort first because the true (1) result of the OR sorts ahead in DESC
        // order.
        return DBUtil.performSuspending(db, true, false, new UserRowsBlock("\n        SELECT u.* FROM participants p, users u\n        WHERE u.user_id != ? \n        AND p.conversation_id = ? AND p.user_id = u.user_id\n        AND (u.full_name LIKE '%' || ? || '%'  ESCAPE '\\' OR u.identity_number like '%' || ? || '%'  ESCAPE '\\')\n        ORDER BY u.full_name = ? COLLATE NOCASE OR u.identity_number = ? COLLATE NOCASE DESC\n        ", str2, channelId, escapedQuery, escapedQuery, str, str), continuation);
    }

    /**
     * Arguments bind in placeholder order: conversationId, str3, str2, escapedQuery twice, then
     * str twice. The friend subquery reads the same users table, so a friend qualifies whether or
     * not they wrote in the conversation. Inside each friend or non-friend group, rows whose sort
     * expression is true come first.
     */
    @Override
    public final Object searchUsersInConversation(String conversationId, String escapedQuery, String str, String str2, String str3, Continuation continuation) {
        // Candidates are users who posted in the conversation after the given created_at bound
        // (str3), or any friend. str2 is the user to exclude, and identity number 0 is always
        // left out. Friends rank ahead of everyone else.
        return DBUtil.performSuspending(db, true, false, new UserRowsBlock("SELECT u.* FROM users u \n        WHERE (u.user_id IN (SELECT DISTINCT m.user_id FROM messages m WHERE conversation_id = ? AND m.created_at > ?)\n        OR u.user_id IN (SELECT f.user_id FROM users f WHERE relationship = 'FRIEND'))\n        AND u.user_id != ?\n        AND u.identity_number != 0\n        AND (u.full_name LIKE '%' || ? || '%'  ESCAPE '\\' OR u.identity_number like '%' || ? || '%'  ESCAPE '\\')\n        ORDER BY CASE u.relationship WHEN 'FRIEND' THEN 1 ELSE 2 END, \n        u.relationship OR u.full_name = ? COLLATE NOCASE OR u.identity_number = ? COLLATE NOCASE DESC \n        ", conversationId, str3, str2, escapedQuery, escapedQuery, str, str), continuation);
    }

    @Override
    public final CategoryInput findUserSummary(String userId) {
        // The LEFT JOIN keeps a user who has no app row, and that user comes back with null app_id
        // and null capabilities.
        return (CategoryInput) DBUtil.performBlocking(db, true, false, (SQLiteConnection connection) -> categoryInput(connection, "SELECT u.user_id, u.app_id, a.capabilities FROM users u LEFT JOIN apps a on a.app_id = u.app_id WHERE u.user_id = ?", userId));
    }

    @Override
    public final CategoryInput findOwnerSummary(String conversationId) {
        // The query mixes a comma join with a LEFT JOIN. It finds the owner of a CONTACT
        // conversation, keeping that owner even when no app row matches.
        return (CategoryInput) DBUtil.performBlocking(db, true, false, (SQLiteConnection connection) -> categoryInput(connection, "SELECT u.user_id, u.app_id, a.capabilities FROM users u, conversations c LEFT JOIN apps a on u.app_id = a.app_id WHERE c.owner_id = u.user_id AND c.conversation_id = ? AND c.category = 'CONTACT'", conversationId));
    }

    /** The first row of a (user_id, app_id, capabilities) query, or null; capabilities are a JSON list. */
    private static CategoryInput categoryInput(SQLiteConnection connection, String sql, String key) {
        // The statement is closed in finally whether the row is read, missing, or a read throws.
        androidx.sqlite.SQLiteStatement statement = connection.prepare(sql);
        try {
            SqlArgs.bind(statement, new Object[]{key});
            // No matching row gives null, so callers must handle an unknown id or conversation.
            if (!statement.step()) return null;
            // app_id and capabilities are null-checked before reading. A user with no app passes
            // null to JsonList.parseList.
            return new CategoryInput(statement.getText(0), statement.isNull(1) ? null : statement.getText(1),
                    JsonList.parseList(statement.isNull(2) ? null : statement.getText(2)));
        } finally {
            statement.close();
        }
    }
}
