package unnamed

/** What MapLoadJob asks for the values of a set of keys. */
interface MapLoader {
    suspend fun load(keys: Set<String>): Any?
}
