package unnamed

import androidx.room.Dao
import one.mixin.android.vo.App

/** The `apps` DAO: the bots' apps, by id and by creator. */
@Dao
interface AppDao {
    /** Inserts the apps, replacing stored ones of the same id. */
    fun insert(vararg apps: App)

    suspend fun findAppById(appId: String): App?

    suspend fun findAppsByIds(appIds: List<String>): List<App>

    suspend fun findAppsByCreator(creatorId: String): List<App>
}
