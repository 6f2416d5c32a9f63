package unnamed;

import androidx.room.util.DBUtil;

import androidx.room.RoomDatabase;

import androidx.room.EntityUpsertAdapter;

import androidx.sqlite.SQLiteStatement;

import java.util.List;
import java.util.Set;

import kotlin.Unit;

import one.mixin.android.vo.User;

/**
 * Room-style DAO for the `users` table. Every write adapter binds the same 15 columns in the same
 * order, so a column change must be made in all five bind methods and their SQL.
 */
public final class UserDaoImpl implements UserDao {
    /**
     * The bind methods call the static MembershipConverter.toDbValue. This instance is only handed
     * out through getMembershipConverter.
     */
    private final MembershipConverter membershipConverter = new MembershipConverter(0);
    private final LiveDataConverter liveDataConverter = new LiveDataConverter();

    private final RoomDatabase db;
    private final EntityDeletionOrUpdateAdapter updateAdapterOfUser;
    private final EntityInsertionAdapter insertAdapterOfUser;
    private final EntityInsertionAdapter insertIgnoreAdapterOfUser;
    private final EntityDeletionOrUpdateAdapter deleteAdapterOfUser;
    private final EntityUpsertAdapter upsertAdapterOfUser;

    public UserDaoImpl(RoomDatabase database) {
        // Null check: a null database throws here, before any adapter is built.
        database.getClass();
        db = database;

        // INSERT OR REPLACE: a row that clashes with an existing one on a unique constraint
        // deletes that row and writes this one in its place.
        insertAdapterOfUser = new EntityInsertionAdapter() {
            @Override
            public final void bind(SQLiteStatement statement, Object entity) {
                User user = (User) entity;
                // Throws at once on a null statement or entity, before any column is bound.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statement, "");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(user, "");
                // Columns 1 to 4 are bound with no null branch, unlike columns 5 to 15.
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
                // Booleans are stored as 1 or 0, and null stays SQL NULL, so the column keeps
                // three states.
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
                // Membership is written as the converter's text form. A null result binds NULL.
                String dbValue = MembershipConverter.toDbValue(user.getMembership());
                if (dbValue == null) statement.bindNull(15); else statement.bindText(15, dbValue);
            }

            @Override
            public final String getSql() {
                // Placeholder order must match the bind indexes 1 to 15 above, column for column.
                return "INSERT OR REPLACE INTO `users` (`user_id`,`identity_number`,`relationship`,`biography`,`full_name`,`avatar_url`,`phone`,`is_verified`,`created_at`,`mute_until`,`has_pin`,`app_id`,`is_scam`,`is_deactivated`,`membership`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };

        // INSERT OR IGNORE: on a clash the existing row is kept and this user is silently dropped.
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
            public final String getSql() {
                return "INSERT OR IGNORE INTO `users` (`user_id`,`identity_number`,`relationship`,`biography`,`full_name`,`avatar_url`,`phone`,`is_verified`,`created_at`,`mute_until`,`has_pin`,`app_id`,`is_scam`,`is_deactivated`,`membership`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };

        // Binds only user_id, so the rest of the passed User has no effect on which row is
        // deleted.
        deleteAdapterOfUser = new UserDeleteAdapter(0);

        // Same 15 columns as the insert, plus a 16th parameter for the WHERE key. user_id is set
        // to the value it is matched on, so the key never changes.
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
                // Index 16 fills the WHERE `user_id` = ? placeholder and must stay last.
                statement.bindText(16, user.getUserId());
            }

            @Override
            public final String getSql() {
                // UPDATE OR REPLACE: if the new values clash with another row's unique constraint,
                // that other row is removed.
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
            public final String getSql() {
                // No conflict clause here, so a duplicate key fails instead of replacing. The
                // paired UPDATE below is what brings an existing row up to date.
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
            public final String getSql() {
                // Plain UPDATE with no OR REPLACE: a constraint clash aborts the statement instead
                // of removing the other row.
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

    public static final EntityDeletionOrUpdateAdapter getUpdateAdapterOfUser(UserDaoImpl dao) {
        return dao.updateAdapterOfUser;
    }

    @Override
    public final Object insertUsers(Object[] objects, BaseContinuation continuation) {
        // The array must really be a User[]. An Object[] that merely holds Users fails this cast
        // with ClassCastException.
        User[] users = (User[]) objects;
        final Object result = DBUtil.performSuspending(db, false, true, new InsertUsersSuspendingAction(this, users, null), continuation);
        // The suspension marker is returned unchanged so the caller's continuation resumes later.
        // Otherwise the write has finished and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }

    @Override
    public final void updateUsers(Object[] objects) {
        User[] users = (User[]) objects;
        DBUtil.performBlocking(db, false, true, new UpdateUsersAction(this, users, null));
    }

    @Override
    public final void deleteUsers(List list) {
        DBUtil.performBlocking(db, false, true, new DeleteUsersAction(this, list, null));
    }

    public final void replaceUsers(Object[] objects) {
        User[] users = (User[]) objects;
        DBUtil.performBlocking(db, false, true, new ReplaceUsersAction(this, users, null));
    }

    public final void updateRelationship(String userId, String relationship) {
        // Only userId is null-checked. relationship goes through as given.
        userId.getClass();
        DBUtil.performBlocking(db, false, true, new UpdateRelationshipAction("UPDATE users SET relationship = ? WHERE user_id = ?", relationship, userId, null));
    }

    public final void updatePhone(String userId, String phone) {
        // Neither argument is null-checked here, unlike updateRelationship and updateMuteUntil.
        DBUtil.performBlocking(db, false, true, new UpdatePhoneAction("UPDATE users SET phone = ? WHERE user_id = ?", phone, userId, null));
    }

    public final void updateMuteUntil(String userId, String muteUntil) {
        // Both arguments must be non-null, and either null throws before the database is touched.
        userId.getClass();
        muteUntil.getClass();
        DBUtil.performBlocking(db, false, true, new UpdateMuteUntilAction("UPDATE users SET mute_until = ? WHERE user_id = ?", muteUntil, userId, null));
    }

    public final Object updateMuteUntilSuspending(String userId, String muteUntil, SuspendContinuation continuation) {
        // The suspending form checks neither argument for null.
        final Object result = DBUtil.performSuspending(db, false, true, new SignedPreKeyInsertAction("UPDATE users SET mute_until = ? WHERE user_id = ?", muteUntil, userId, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }

    public final void saveUser(User user) {
        BlockingDbRunner.runBlockingWithResult(db, new PermissionRequest2(this, user, (byte) 25));
    }

    public final void saveUserInTransaction(User user, ChangeObserver changeObserver) {
        user.getClass();
        changeObserver.getClass();
        // The byte picks the case inside MultiCaseAction: 1 is passed with a single user, 0 with a
        // list.
        BlockingDbRunner.runBlockingWithResult(db, new MultiCaseAction(this, user, changeObserver, (byte) 1));
    }

    public final void saveUsersInTransaction(List list, ChangeObserver changeObserver) {
        // Only the observer is null-checked, not the list.
        changeObserver.getClass();
        BlockingDbRunner.runBlockingWithResult(db, new MultiCaseAction(this, list, changeObserver, (byte) 0));
    }

    public final long countUsers() {
        // count(1) always yields one row, so the boxed result is read as a long.
        return ((Number) DBUtil.performBlocking(db, true, false, new CountUsersQuery("SELECT count(1) FROM users", null))).longValue();
    }

    public final Long findRowIdById(String userId) {
        userId.getClass();
        // Returns SQLite's implicit rowid for the user. It pairs with countUsersAfterRowId and
        // findUsersPage to walk the table.
        return (Long) DBUtil.performBlocking(db, true, false, new RowIdQuery("SELECT rowid FROM users WHERE user_id = ?", userId, null));
    }

    public final long countUsersAfterRowId(long after) {
        // Counts rows strictly after the given rowid, for example rowids 1 to 250 with after = 100
        // gives 150.
        return ((Number) DBUtil.performBlocking(db, true, false, new ReadLongFromDatabaseCoroutine("SELECT count(1) FROM users WHERE rowid > ?", after, null))).longValue();
    }

    public final List findUsersPage(long afterRowId) {
        // Keyset paging in pages of 100 ordered by rowid. With rowids 1 to 250, after 0 gives 1 to
        // 100, after 100 gives 101 to 200, and after 200 gives 201 to 250. Rowids can have gaps,
        // so pass the last rowid actually seen, not an offset.
        return (List) DBUtil.performBlocking(db, true, false, new UsersPageQuery("SELECT u.* FROM users u WHERE u.rowid > ? ORDER BY u.rowid ASC LIMIT ? ", afterRowId, 100, this, null));
    }

    public final JobLifecycleHandler observeOpponentUsers() {
        // Both tables are observed because the result depends on safe_snapshots as well as users.
        // A change to either re-runs the query.
        return LiveDataConverter.convert(db, new String[]{"users", "safe_snapshots"}, new OpponentUsersLiveQuery(this, "SELECT * FROM users WHERE user_id IN (SELECT DISTINCT opponent_id FROM safe_snapshots)", null));
    }

    public final Object findUserByIdAsync(String userId, BaseContinuation continuation) {
        return DBUtil.performSuspending(db, true, false, new UserByIdAsyncQuery("SELECT * FROM users WHERE user_id = ?", userId, this, null), continuation);
    }

    public final User findUserById(String userId) {
        userId.getClass();
        return (User) DBUtil.performBlocking(db, true, false, new UserByIdQuery("SELECT * FROM users WHERE user_id = ?", userId, this, null));
    }

    public final Flow2 observeUserById(String userId) {
        // Only `users` is observed, so the flow emits again on any change to that table, not just
        // to this user.
        return WalletClientFactory.observeWallets(db, new String[]{"users"}, new UserByIdLiveQuery("SELECT * FROM users WHERE user_id = ?", userId, this, null));
    }

    public final User findConversationOwner(String conversationId) {
        return (User) DBUtil.performBlocking(db, true, false, new LoadUserSuspend("SELECT u.* FROM users u, conversations c WHERE c.owner_id = u.user_id AND c.conversation_id = ?", conversationId, this, null));
    }

    public final Object findConversationContacts(String conversationId, SuspendContinuation continuation) {
        // Only conversations with category 'CONTACT' count, so other conversation kinds give no
        // contact here.
        return DBUtil.performSuspending(db, true, false, new ConversationContactsQuery("SELECT u.* FROM users u, conversations c WHERE c.owner_id = u.user_id AND c.conversation_id = ? AND c.category = 'CONTACT'", conversationId, this, null), continuation);
    }

    public final JobLifecycleHandler observeFriends() {
        return LiveDataConverter.convert(db, new String[]{"users"}, new SuspendingCallback(this, "SELECT * FROM users WHERE relationship = 'FRIEND' ORDER BY full_name, identity_number ASC", null));
    }

    public final Object findFriendsAndBots(String userId, SuspendContinuation continuation) {
        // Friends without an app_id, plus users whose id appears as an app created by the given
        // user. Friends with an app_id appear only through the second branch.
        return DBUtil.performSuspending(db, true, false, new FriendsAndBotsQuery("\n    SELECT * FROM users u \n    WHERE (u.relationship = 'FRIEND' AND app_id IS NULL) OR user_id IN (SELECT app_id FROM apps WHERE creator_id = ?) \n    ORDER BY full_name, identity_number ASC\n    ", userId, this, null), continuation);
    }

    public final Object findFriends(SuspendContinuation continuation) {
        return DBUtil.performSuspending(db, true, false, new FriendsQuery("SELECT * FROM users WHERE relationship = 'FRIEND' ORDER BY full_name, identity_number ASC", this, null), continuation);
    }

    public final Object findFriendsWithoutApp(ListLoadCoroutine listLoadCoroutine) {
        // Friends that carry an app_id are left out, sorted by name and then identity number.
        return DBUtil.performSuspending(db, true, false, new LoadUsersCoroutine("SELECT * FROM users WHERE relationship = 'FRIEND' AND app_id IS NULL ORDER BY full_name, identity_number ASC", this, null), listLoadCoroutine);
    }

    public final JobLifecycleHandler observeFriendsWithoutApp() {
        return LiveDataConverter.convert(db, new String[]{"users"}, new JobWaitLambda(this, "SELECT * FROM users WHERE relationship = 'FRIEND' AND app_id IS NULL ORDER BY full_name, identity_number ASC", null));
    }

    public final Object findParticipantsExcept(String channelId, String key, ParticipantsContinuation participantsContinuation) {
        return DBUtil.performSuspending(db, true, false, new ParticipantsExceptQuery("SELECT u.* FROM participants p, users u WHERE p.conversation_id = ? AND p.user_id = u.user_id AND u.user_id != ?", channelId, key, this, null), participantsContinuation);
    }

    public final Object findParticipantWithRole(String channelId, String userId, RoleContinuation roleContinuation) {
        return DBUtil.performSuspending(db, true, false, new ParticipantWithRoleQuery("SELECT u.*, p.role FROM users u INNER JOIN participants p ON p.user_id = u.user_id\n        WHERE p.conversation_id = ? AND u.user_id = ?\n        ", channelId, userId, this, null), roleContinuation);
    }

    public final Object findParticipantsByIds(String conversationId, Set userIds, SuggestionLoader suggestionLoader) {
        // One placeholder is appended per set element, so the set must not change size before the
        // query binds it. An empty set yields IN (), which SQLite treats as matching nothing.
        StringBuilder sb = BuilderAppender.create("SELECT u.*, p.role FROM users u INNER JOIN participants p ON p.user_id = u.user_id\n        WHERE p.conversation_id = ? AND u.user_id IN (");
        PlaceholderAppender.appendPlaceholders(userIds.size(), sb);
        sb.append(")");
        sb.append("\n");
        sb.append("        ");
        String sb2 = sb.toString();
        return DBUtil.performSuspending(db, true, false, new ParticipantsByIdsQuery(sb2, conversationId, userIds, this, null), suggestionLoader);
    }

    public final Object findUserIdsByIds(List list, ContextualContinuation contextualContinuation) {
        // The id list is both expanded into the SQL and passed for binding, so the same list
        // instance must be used for both.
        String sb = SqlPlaceholders.appendIn(")", BuilderAppender.create("SELECT user_id FROM users WHERE user_id IN ("), list);
        return DBUtil.performSuspending(db, true, false, new UserIdsByIdsQuery(sb, list, null), contextualContinuation);
    }

    public final List findUserIdsByIdentityNumbers(Set identityNumbers) {
        StringBuilder append = BuilderAppender.create("SELECT user_id FROM users WHERE identity_number IN (");
        // Three identity numbers give three placeholders. Any other number of bound values would
        // mismatch the statement.
        PlaceholderAppender.appendPlaceholders(identityNumbers.size(), append);
        append.append(")");
        String sb = append.toString();
        return (List) DBUtil.performBlocking(db, true, false, new UserIdsByIdentityNumbersQuery(sb, identityNumbers, null));
    }

    public final List findNamesByIdentityNumbers(IdentityNumberSet identityNumbers) {
        StringBuilder append = BuilderAppender.create("SELECT identity_number, full_name FROM users WHERE identity_number IN (");
        // IdentityNumberSet exposes its size as a field. The placeholder count comes from it.
        PlaceholderAppender.appendPlaceholders(identityNumbers.size, append);
        append.append(")");
        String sb = append.toString();
        return (List) DBUtil.performBlocking(db, true, false, new IdentityNamesQuery(sb, identityNumbers, null));
    }

    public final Object findUserByIdentityNumber(String identityNumber, ContextualContinuation contextualContinuation) {
        // identity_number may match several rows. Without ORDER BY, which one LIMIT 1 returns is
        // unspecified.
        return DBUtil.performSuspending(db, true, false, new UserByIdentityNumberQuery("SELECT * FROM users WHERE identity_number = ? LIMIT 1", identityNumber, this, null), contextualContinuation);
    }

    public final JobLifecycleHandler observeUserLiveData(String userId) {
        // Null check: the live query is never created for a null id.
        userId.getClass();
        return LiveDataConverter.convert(db, new String[]{"users"}, new UserLiveQuery(this, "SELECT * FROM users WHERE user_id = ?", userId, null));
    }

    public final Object findUsersByIds(List list, IdsContinuation idsContinuation) {
        String sb = SqlPlaceholders.appendIn(")", BuilderAppender.create("SELECT * FROM users WHERE user_id IN ("), list);
        return DBUtil.performSuspending(db, true, false, new UsersByIdsQuery(sb, list, this, null), idsContinuation);
    }

    public final Object findUsersByIdSet(Set ids, ContextualContinuation contextualContinuation) {
        StringBuilder append = BuilderAppender.create("SELECT * FROM users WHERE user_id IN (");
        PlaceholderAppender.appendPlaceholders(ids.size(), append);
        append.append(")");
        String sb = append.toString();
        return DBUtil.performSuspending(db, true, false, new UsersByIdSetQuery(sb, ids, this, null), contextualContinuation);
    }

    public final Object findUsersByAppId(String appId, ContextualContinuation contextualContinuation) {
        return DBUtil.performSuspending(db, true, false, new UsersByAppIdQuery("SELECT * FROM users WHERE app_id = ?", appId, this, null), contextualContinuation);
    }

    public final JobLifecycleHandler observeBlockingUsers() {
        // The relationship is bound as a parameter rather than written into the SQL, unlike the
        // 'FRIEND' queries.
        return LiveDataConverter.convert(db, new String[]{"users"}, new BlockingUsersLiveQuery(this, "SELECT * FROM users WHERE relationship = ?", "BLOCKING", null));
    }

    public final Object searchParticipants(String channelId, String escapedQuery, String str, String str2, ParticipantsContinuation participantsContinuation) {
        // The first constructor argument is the user to exclude and the second is the
        // conversation. escapedQuery must have its %, _ and backslash escaped with a backslash to
        // match the ESCAPE clause. Exact name or identity matches sort first because the true (1)
        // result of the OR sorts ahead in DESC order.
        return DBUtil.performSuspending(db, true, false, new SearchParticipantsQuery("\n        SELECT u.* FROM participants p, users u\n        WHERE u.user_id != ? \n        AND p.conversation_id = ? AND p.user_id = u.user_id\n        AND (u.full_name LIKE '%' || ? || '%'  ESCAPE '\\' OR u.identity_number like '%' || ? || '%'  ESCAPE '\\')\n        ORDER BY u.full_name = ? COLLATE NOCASE OR u.identity_number = ? COLLATE NOCASE DESC\n        ", str2, channelId, escapedQuery, str, this, null), participantsContinuation);
    }

    public final Object searchUsersInConversation(String conversationId, String escapedQuery, String str, String str2, String str3, FetchListSuspendLambda fetchListSuspendLambda) {
        // Candidates are users who posted in the conversation after the given created_at bound
        // (the second argument), or any friend. The third argument is the user to exclude, and
        // identity number 0 is always left out. Friends rank ahead of everyone else.
        return DBUtil.performSuspending(db, true, false, new SearchUsersInConversationQuery("SELECT u.* FROM users u \n        WHERE (u.user_id IN (SELECT DISTINCT m.user_id FROM messages m WHERE conversation_id = ? AND m.created_at > ?)\n        OR u.user_id IN (SELECT f.user_id FROM users f WHERE relationship = 'FRIEND'))\n        AND u.user_id != ?\n        AND u.identity_number != 0\n        AND (u.full_name LIKE '%' || ? || '%'  ESCAPE '\\' OR u.identity_number like '%' || ? || '%'  ESCAPE '\\')\n        ORDER BY CASE u.relationship WHEN 'FRIEND' THEN 1 ELSE 2 END, \n        u.relationship OR u.full_name = ? COLLATE NOCASE OR u.identity_number = ? COLLATE NOCASE DESC \n        ", conversationId, str3, str2, escapedQuery, str, this, null), fetchListSuspendLambda);
    }

    public final CategoryInput findUserSummary(String userId) {
        // LEFT JOIN keeps users with no matching app. capabilities is then NULL.
        return (CategoryInput) DBUtil.performBlocking(db, true, false, new UserSummaryQuery("SELECT u.user_id, u.app_id, a.capabilities FROM users u LEFT JOIN apps a on a.app_id = u.app_id WHERE u.user_id = ?", userId, null));
    }

    public final CategoryInput findOwnerSummary(String conversationId) {
        // Only 'CONTACT' conversations match. The owner's app capabilities come through the LEFT
        // JOIN and may be NULL.
        return (CategoryInput) DBUtil.performBlocking(db, true, false, new OwnerSummaryQuery("SELECT u.user_id, u.app_id, a.capabilities FROM users u, conversations c LEFT JOIN apps a on u.app_id = a.app_id WHERE c.owner_id = u.user_id AND c.conversation_id = ? AND c.category = 'CONTACT'", conversationId, null));
    }
}
