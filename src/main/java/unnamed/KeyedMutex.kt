/*
 * Gives each key one Mutex shared through the companion map, so instances with equal keys lock the
 * same Mutex. A MultiRoleHolder2 journal is made only when saveJournal is true.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

class KeyedMutex(key: String, saveJournal: Boolean) {
    val mutex: Mutex
    val journal: MultiRoleHolder2?

    init {
        mutex = synchronized(mutexMapLock) {
            mutexes.getOrPut(key, { Mutex() })
        }
        if (saveJournal) {
            journal = MultiRoleHolder2(key)
        } else {
            journal = null
        }
    }

    companion object {
        val mutexMapLock = SessionHelper(25.toByte())
        val mutexes = LinkedHashMap<String, Mutex>()
    }
}
