package unnamed

import androidx.room.RoomDatabase

/**
 * Room's implementation of the `inscription_collections` DAO over the main database, as
 * BaseJobInjector names its type ([Loadable2], MixinDatabase.loadable(); it stands where the other
 * component copy injects the inscription collection DAO); no caller in the tree asks anything of it yet.
 */
class InscriptionCollectionDaoImpl(private val __db: RoomDatabase) : Loadable2
