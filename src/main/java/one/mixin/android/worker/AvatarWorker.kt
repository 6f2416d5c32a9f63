package one.mixin.android.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.io.File
import one.mixin.android.vo.User
import unnamed.ConfigurableSource
import unnamed.ParticipantDao

/**
 * A worker on a group's icon, the group's id its input under [GROUP_ID]. The worker factory sets
 * its two DAOs after construction (see MixinWorkerFactory): [mixinApi] the participants DAO, whose
 * first four members make the icon, and [avatarRepository] the conversations DAO, which keeps it.
 */
abstract class AvatarWorker(context: Context, parameters: WorkerParameters) : CoroutineWorker(context, parameters) {
    lateinit var mixinApi: ParticipantDao

    lateinit var avatarRepository: ConfigurableSource

    protected val groupId: String?
        get() = inputData.getString(GROUP_ID)

    /** The members whose faces make the icon. */
    protected fun participants(groupId: String): List<User> = mixinApi.getParticipantsAvatar(groupId)

    /** Where a member's avatar image is kept once downloaded (a new URL is a new file). */
    protected fun avatarFile(user: User): File =
        File(File(applicationContext.cacheDir, "avatars"), "${user.userId}-${Integer.toHexString(user.avatarUrl.hashCode())}")

    companion object {
        const val GROUP_ID = "group_id"

        /**
         * Makes the group's icon: its members' avatars are downloaded, then the icon is drawn and
         * stored on the conversation. A newer request for the same group replaces a waiting one.
         */
        fun enqueue(context: Context, groupId: String) {
            val input = Data.Builder().putString(GROUP_ID, groupId).build()
            WorkManager.getInstance(context)
                .beginUniqueWork(
                    "avatar-$groupId",
                    ExistingWorkPolicy.REPLACE,
                    OneTimeWorkRequest.Builder(DownloadAvatarWorker::class.java).setInputData(input).build(),
                )
                .then(OneTimeWorkRequest.Builder(GenerateAvatarWorker::class.java).setInputData(input).build())
                .enqueue()
        }
    }
}
