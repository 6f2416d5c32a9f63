/*
 * Loads the values for a set of keys and publishes them through Compose state.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class MapLoadJob(private val loader: MapLoader, private val keys: Set<String>, private val holder: MutableState<Any?>) {
  suspend fun run() {
    holder.value = loader.load(keys)
  }
}
