/*
 * Room-style DAO over the jobs table. Inserts go through two EntityInsertAdapter instances that
 * share one column list and differ only in their conflict clause, while reads build JobListLoader
 * queries. Every call runs through DBUtil.performBlocking: inserts and deletes as writes inside a
 * transaction, queries read-only without one.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.Unit;

/** Room-style implementation of [JobDao] over the `jobs` table. */
public final class JobDaoImpl implements JobDao {
    /**
     * The text starts at INTO so that either conflict prefix can be put in front. Its column order
     * is the order in which bind supplies the values.
     */
    private static final String COLUMNS = "INTO `jobs` (`job_id`,`action`,`created_at`,`order_id`,`priority`,`user_id`,`blaze_message`,`conversation_id`,`resend_message_id`,`run_count`) VALUES (?,?,?,?,?,?,?,?,?,?)";

    private final RoomDatabase db;
    /**
     * A job whose id is already stored is overwritten whole, run_count included.
     */
    private final EntityInsertAdapter<Job> replaceAdapter = new JobInsertAdapter("INSERT OR REPLACE " + COLUMNS);
    /**
     * A job whose id is already stored is dropped, and the stored row stays as it was.
     */
    private final EntityInsertAdapter<Job> ignoreAdapter = new JobInsertAdapter("INSERT OR IGNORE " + COLUMNS);

    private static final class JobInsertAdapter extends EntityInsertAdapter<Job> {
        private final String sql;

        JobInsertAdapter(String sql) {
            this.sql = sql;
        }

        @Override
        protected String createQuery() {
            return sql;
        }

        @Override
        protected void bind(SQLiteStatement statement, Job job) {
            // The ten values must stay in the same order as the columns in COLUMNS. A mismatch
            // writes values into the wrong columns without any error.
            SqlArgs.bind(statement, new Object[]{job.getJobId(), job.getAction(), job.getCreatedAt(), job.getOrderId(),
                    job.getPriority(), job.getUserId(), job.getBlazeMessage(), job.getConversationId(),
                    job.getResendMessageId(), job.getRunCount()});
        }
    }

    public JobDaoImpl(RoomDatabase database) {
        this.db = database;
    }

    @Override
    public void insertList(List<Job> jobs) {
        DBUtil.performBlocking(db, false, true, (SQLiteConnection connection) -> {
            // The whole list is written inside one transaction rather than one transaction per
            // job.
            replaceAdapter.insert(connection, jobs);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void insertNoReplace(Job job) {
        DBUtil.performBlocking(db, false, true, (SQLiteConnection connection) -> {
            ignoreAdapter.insert(connection, job);
            return Unit.INSTANCE;
        });
    }

    /** Oldest first within the action, at most limit jobs. */
    @Override
    public List<Job> findJobsByAction(String action, int limit) {
        return DBUtil.performBlocking(db, true, false, (SQLiteConnection connection) -> {
            // created_at is a String, so this ordering compares text. limit is bound as the second
            // parameter.
            List<Job> jobs = new JobListLoader("SELECT * FROM jobs WHERE action = ? ORDER BY created_at ASC LIMIT ?").load(connection, action, limit);
            return jobs;
        });
    }

    @Override
    public Job findJobById(String jobId) {
        // Filters on job_id and hands the loaded rows to MappedRowsBlock.first for the single
        // result.
        return DBUtil.performBlocking(db, true, false, (SQLiteConnection connection) -> MappedRowsBlock.first(
                new JobListLoader("SELECT * FROM jobs WHERE job_id = ?").load(connection, jobId)));
    }

    @Override
    public List<Job> getAllJobs() {
        return DBUtil.performBlocking(db, true, false, (SQLiteConnection connection) -> new JobListLoader("SELECT * FROM jobs ORDER BY created_at ASC").load(connection));
    }

    @Override
    public void deleteJobsByIds(List<String> jobIds) {
        // The IN list is built from jobIds, and the same list is then passed to
        // RunArgsStatementBlock to bind its placeholders in order.
        String sql = SqlPlaceholders.appendIn(")", new StringBuilder("DELETE FROM jobs WHERE job_id IN ("), jobIds);
        DBUtil.performBlocking(db, false, true, new RunArgsStatementBlock(sql, jobIds));
    }

    @Override
    public long countJobs() {
        // count(1) counts every row. The block's result is read through Number and returned as a
        // long.
        return ((Number) DBUtil.performBlocking(db, true, false, new LongValueQueryBlock("SELECT count(1) FROM jobs"))).longValue();
    }
}
