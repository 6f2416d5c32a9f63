package one.mixin.android.db

import android.content.Context
import androidx.room.RoomDatabase

/**
 * A Room database opened once per scope: "" (the default file, [fileName]) or a user id (the file
 * "<fileName's stem>_<id>.db"), built by [build] from the application context and the file's name.
 */
class ScopedDatabases<T : RoomDatabase>(private val fileName: String, private val build: (Context, String) -> T) {
    private val instances = HashMap<String, T>()

    /** The database of [scope], opened on its first call. */
    operator fun get(context: Context, scope: String): T = synchronized(instances) {
        instances.getOrPut(scope) { build(context.applicationContext, if (scope.isEmpty()) fileName else "${fileName.removeSuffix(".db")}_$scope.db") }
    }
}
