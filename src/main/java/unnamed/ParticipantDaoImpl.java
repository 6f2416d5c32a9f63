/*
 * Runs the participants queries through Room's DBUtil. Reads pass isReadOnly true without a
 * transaction, writes pass false with a transaction, and the count runs as a suspending read. Row
 * reads share COLUMNS and row(), which read by position. The observed member list pairs each
 * joined user with the role selected next to it.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import one.mixin.android.vo.User;

/** Room-style implementation of [ParticipantDao] over the `participants` table. */
public final class ParticipantDaoImpl implements ParticipantDao {
    /**
     * Column order here is the index order row() reads: 0 conversation_id, 1 user_id, 2 role, 3
     * created_at.
     */
    private static final String COLUMNS = "SELECT conversation_id, user_id, role, created_at FROM participants";

    private final RoomDatabase db;

    // INSERT OR REPLACE: a stored row of the same (conversation_id, user_id) is replaced.
    private final EntityInsertAdapter<ParticipantEntry> insertAdapter = new EntityInsertAdapter<ParticipantEntry>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `participants` (`conversation_id`,`user_id`,`role`,`created_at`) VALUES (?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, ParticipantEntry entity) {
            // Indexes 1 to 4 follow the VALUES placeholders in column order, and all four are
            // bound as text.
            statement.bindText(1, entity.getConversationId());
            statement.bindText(2, entity.getUserId());
            statement.bindText(3, entity.getRole());
            statement.bindText(4, entity.getCreatedAt());
        }
    };

    public ParticipantDaoImpl(RoomDatabase database) {
        this.db = database;
    }

    /**
     * Reads the current row by position, so it fits only statements whose first four columns are
     * those of COLUMNS.
     */
    private static ParticipantEntry row(SQLiteStatement s) {
        return new ParticipantEntry(s.getText(0), s.getText(1), s.getText(2), s.getText(3));
    }

    @Override
    public void insertAll(List<ParticipantEntry> participants) {
        // A write run in a transaction, so a failing row rolls back the whole batch.
        DBUtil.performBlocking(db, false, true, (SQLiteConnection connection) -> {
            insertAdapter.insert(connection, participants);
            return Unit.INSTANCE;
        });
    }

    @Override
    public List<ParticipantEntry> getParticipants(String conversationId) {
        // Rows with equal created_at values come back in no fixed order.
        return DBUtil.performBlocking(db, true, false,
                new MappedRowsBlock<>(COLUMNS + " WHERE conversation_id = ? ORDER BY created_at", ParticipantDaoImpl::row, conversationId));
    }

    @Override
    public ParticipantEntry findParticipantById(String conversationId, String userId) {
        // Maps the matching rows and hands them to MappedRowsBlock.first for the single result.
        return DBUtil.performBlocking(db, true, false, (SQLiteConnection connection) -> MappedRowsBlock.first(
                new MappedRowsBlock<>(COLUMNS + " WHERE conversation_id = ? AND user_id = ?", ParticipantDaoImpl::row, conversationId, userId).invoke(connection)));
    }

    @Override
    public void updateParticipantRole(String conversationId, String userId, String role) {
        // Arguments bind in placeholder order, role first, then the two keys. An unknown member
        // updates no row.
        DBUtil.performBlocking(db, false, true,
                new RunArgsStatementBlock("UPDATE participants SET role = ? WHERE conversation_id = ? AND user_id = ?", role, conversationId, userId));
    }

    @Override
    public void deleteById(String conversationId, String userId) {
        // A pair with no stored row deletes nothing and does not fail.
        DBUtil.performBlocking(db, false, true,
                new RunArgsStatementBlock("DELETE FROM participants WHERE conversation_id = ? AND user_id = ?", conversationId, userId));
    }

    @Override
    public Object getParticipantsCount(String conversationId, Continuation<? super Long> continuation) {
        // Seen from Java, the returned Object is either the Long count or the coroutine suspension
        // marker, as for any Kotlin suspend function.
        return DBUtil.performSuspending(db, true, false,
                (SQLiteConnection connection) -> new LongValueQueryBlock("SELECT count(1) FROM participants WHERE conversation_id = ?", conversationId).invoke(connection),
                continuation);
    }

    @Override
    public void replaceAll(String conversationId, List<ParticipantEntry> participants) {
        DBUtil.performBlocking(db, false, true, (SQLiteConnection connection) -> {
            // The delete runs first so that members missing from the new list are gone. In the
            // other order the new rows would be wiped. Both steps share one transaction, so a
            // failed insert brings the old members back.
            new RunArgsStatementBlock("DELETE FROM participants WHERE conversation_id = ?", conversationId).invoke(connection);
            insertAdapter.insert(connection, participants);
            return Unit.INSTANCE;
        });
    }

    @Override
    public List<User> getParticipantsAvatar(String conversationId) {
        // Ties in created_at are broken by rowid, so the same four members are chosen each time.
        // Members with no users row drop out of the join.
        return DBUtil.performBlocking(db, true, false,
                new UserRowsBlock("SELECT u.* FROM participants p, users u WHERE p.conversation_id = ? AND p.user_id = u.user_id ORDER BY p.created_at, p.rowid LIMIT 4", conversationId));
    }

    @Override
    public LiveData<List<ParticipantItem>> observeParticipantItems(String conversationId) {
        // Both tables are passed as the ones to watch because the result depends on each.
        return LiveDataConverter.createLiveData(db, new String[] {"participants", "users"}, (SQLiteConnection connection) -> {
            List<String> roles = new ArrayList<>();
            // The CASE ranks OWNER 0, ADMIN 1 and anything else 2, then orders by created_at and
            // rowid. Example: a member, then an ADMIN, then the OWNER, joining in that order, list
            // as OWNER, ADMIN, member.
            List<User> users = new UserRowsBlock("SELECT u.*, p.role FROM participants p INNER JOIN users u ON p.user_id = u.user_id WHERE p.conversation_id = ? "
                    + "ORDER BY CASE p.role WHEN 'OWNER' THEN 0 WHEN 'ADMIN' THEN 1 ELSE 2 END, p.created_at, p.rowid", conversationId).read(connection, roles);
            List<ParticipantItem> items = new ArrayList<>();
            // Users and roles pair by index, so roles must hold one entry per user in the same
            // order. Fewer roles would throw IndexOutOfBoundsException.
            for (int i = 0; i < users.size(); i++) {
                items.add(new ParticipantItem(users.get(i), roles.get(i)));
            }
            return items;
        });
    }
}
