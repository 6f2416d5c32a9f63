/*
 * Concrete SignalDatabase that supplies six DAOs, lists the tables it clears and observes, and
 * hands schema opening to SignalDatabaseOpenDelegate. Each DAO is built on first use from
 * SignalDaoFactory, given this database and an integer that selects the DAO, and is then cached
 * for later calls. The same six table names are passed to clearAllTables and to the invalidation
 * tracker, so adding a table means changing both lists.
 */
package one.mixin.android.crypto.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass
import unnamed.RatchetSenderKeyDao as CacheStore
import androidx.room.RoomOpenDelegate as DatabaseSchema
import unnamed.IdentityDao
import unnamed.SenderKeyDao
import unnamed.SessionDao
import unnamed.SignalDaoFactory
import unnamed.SignalDatabaseOpenDelegate
import unnamed.SignedPreKeyDao
import unnamed.PreKeyDao as SlotProvider
import androidx.room.InvalidationTracker as TableInvalidationTracker

public class SignalDatabase_Impl : SignalDatabase() {
  /**
   * The factory is cast to a function returning the DAO type, and lazy caches its result. Because
   * the default lazy mode is synchronized, concurrent first calls still build only one instance.
   */
  private val _senderKeyDao: Lazy<SenderKeyDao> = lazy(SignalDaoFactory(this, 5) as () -> SenderKeyDao)

  private val _identityDao: Lazy<IdentityDao> = lazy(SignalDaoFactory(this, 0) as () -> IdentityDao)

  private val _preKeyDao: Lazy<SlotProvider> = lazy(SignalDaoFactory(this, 1) as () -> SlotProvider)

  private val _signedPreKeyDao: Lazy<SignedPreKeyDao> = lazy(SignalDaoFactory(this, 3) as () -> SignedPreKeyDao)

  private val _sessionDao: Lazy<SessionDao> = lazy(SignalDaoFactory(this, 4) as () -> SessionDao)

  private val _ratchetSenderKeyDao: Lazy<CacheStore> = lazy(SignalDaoFactory(this, 2) as () -> CacheStore)

  /**
   * Each getter returns the single cached DAO, so repeated calls share one object per database.
   */
  public override fun getSenderKeyDao(): SenderKeyDao = _senderKeyDao.value

  public override fun getIdentityDao(): IdentityDao = _identityDao.value

  public override fun getPreKeyDao(): SlotProvider = _preKeyDao.value

  public override fun getSignedPreKeyDao(): SignedPreKeyDao = _signedPreKeyDao.value

  public override fun getSessionDao(): SessionDao = _sessionDao.value

  public override fun getRatchetSenderKeyDao(): CacheStore = _ratchetSenderKeyDao.value

  override fun clearAllTables() {
    // Empties all six tables. The false flag tells Room these tables need no foreign key handling
    // while they are cleared.
    super.performClear(false, "sender_keys", "identities", "prekeys", "signed_prekeys", "sessions", "ratchet_sender_keys")
  }

  /**
   * No automatic migrations exist, which matches the empty set from getRequiredAutoMigrationSpecClasses.
   */
  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList<Migration>()

  /**
   * Observes the same six tables. There are no FTS shadow tables or views, so both maps stay
   * empty.
   */
  override fun createInvalidationTracker(): TableInvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = LinkedHashMap<String, String>()
    val viewTables: MutableMap<String, Set<String>> = LinkedHashMap<String, Set<String>>()
    return TableInvalidationTracker(this, shadowTablesMap, viewTables, "sender_keys", "identities", "prekeys", "signed_prekeys", "sessions", "ratchet_sender_keys")
  }

  /**
   * Creating, checking and migrating the schema when the database opens are handled by
   * SignalDatabaseOpenDelegate.
   */
  override fun createOpenDelegate(): DatabaseSchema = SignalDatabaseOpenDelegate(this)

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = LinkedHashSet<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Each DAO interface maps to an empty list, so none of them needs a type converter supplied at
   * build time.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(SenderKeyDao::class, emptyList())
    _typeConvertersMap.put(IdentityDao::class, emptyList())
    _typeConvertersMap.put(SlotProvider::class, emptyList())
    _typeConvertersMap.put(SignedPreKeyDao::class, emptyList())
    _typeConvertersMap.put(SessionDao::class, emptyList())
    _typeConvertersMap.put(CacheStore::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * Builds a fresh map with the same contents as getRequiredTypeConverterClasses. The two must be
   * changed together to stay in step.
   */
  public fun getTypeConverters(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(SenderKeyDao::class, emptyList())
    _typeConvertersMap.put(IdentityDao::class, emptyList())
    _typeConvertersMap.put(SlotProvider::class, emptyList())
    _typeConvertersMap.put(SignedPreKeyDao::class, emptyList())
    _typeConvertersMap.put(SessionDao::class, emptyList())
    _typeConvertersMap.put(CacheStore::class, emptyList())
    return _typeConvertersMap
  }
}
