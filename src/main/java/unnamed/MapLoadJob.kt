package unnamed

internal class MapLoadJob(private val loader: MapLoader, private val keys: Set<String>, private val holder: FlowState) {
  suspend fun run() {
    // Replaces the holder's value with whatever the loader returns for these keys.
    holder.value = loader.load(keys)
  }
}
