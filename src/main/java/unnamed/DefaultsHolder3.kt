/*
 * Holds a volatile, late-initialised DefaultsSet; loading the companion subscribes to the shared
 * settings store for the current scope.
 */
package unnamed

public abstract class DefaultsHolder3 private constructor() {
    public companion object {
        @Volatile
        public lateinit var all: DefaultsSet

        init {
            SettingsRegistry.shared.store.observe(SettingsScope.current(), ValueCallback(1, DefaultsLoader(3)))
        }
    }
}
