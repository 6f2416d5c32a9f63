/*
 * Gives Room the full-text database's hooks and leaves table creation and schema checks to
 * FtsSchemaValidator, its open delegate. Clearing and invalidation tracking both name
 * `messages_fts` and `messages_metas`, so these two lists must stay in step with the tables the
 * validator creates.
 */
package one.mixin.android.fts

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass
import unnamed.FtsSchemaValidator

/** Room's implementation of [FtsDatabase]: schema version 1 through [FtsSchemaValidator]. */
class FtsDatabase_Impl : FtsDatabase() {
    override fun clearAllTables() {
        super.performClear(false, "messages_fts", "messages_metas")
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        ArrayList()

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, LinkedHashMap(), LinkedHashMap(), "messages_fts", "messages_metas")

    override fun createOpenDelegate(): RoomOpenDelegate = FtsSchemaValidator(this)

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = LinkedHashSet()

    /**
     * No DAO declares a type converter, so the map is empty.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = LinkedHashMap()
}
