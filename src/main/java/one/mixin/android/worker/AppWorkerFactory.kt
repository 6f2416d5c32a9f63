package one.mixin.android.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import unnamed.BaseJobInjector
import unnamed.ConfigurableSource
import unnamed.ParticipantDao

/**
 * The application's WorkManager worker factory (MixinApplication hands it over as its WorkManager
 * configuration), in the place of the generated Hilt worker factory. The avatar workers are built
 * as MixinWorkerFactory's kinds 0 and 1 build them: constructed with the context and parameters,
 * then given the singleton component's participants and conversations DAOs. Other workers are
 * left to WorkManager's default factory.
 */
class AppWorkerFactory(private val component: BaseJobInjector) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        val worker: AvatarWorker = when (workerClassName) {
            DownloadAvatarWorker::class.java.name -> DownloadAvatarWorker(appContext, workerParameters)
            GenerateAvatarWorker::class.java.name -> GenerateAvatarWorker(appContext, workerParameters)
            else -> return null
        }
        worker.mixinApi = component.participantDaoProvider.get() as ParticipantDao
        worker.avatarRepository = component.conversationDaoProvider.get() as ConfigurableSource
        return worker
    }
}
