package unnamed

import androidx.room.Dao

/** The `jobs` DAO: outgoing jobs that are kept until they ran, oldest first. */
@Dao
interface JobDao {
    /** Inserts the jobs, replacing stored ones of the same id. */
    fun insertList(jobs: List<Job>)

    /** Inserts the job unless one of its id is stored. */
    fun insertNoReplace(job: Job)

    fun findJobsByAction(action: String, limit: Int): List<Job>

    fun findJobById(jobId: String): Job?

    fun getAllJobs(): List<Job>

    fun deleteJobsByIds(jobIds: List<String>)

    fun countJobs(): Long
}
