/*
 * An immutable bundle of the settings for an extension capture session: output configurations,
 * executor, callbacks, template id, parameters, extension mode and an optional postview output.
 * Its custom hashCode and toString both carry a fixed session type of 2 that is not a stored
 * property, while equality compares only the eight stored properties.
 */
package unnamed

data class ExtensionSessionConfigData(
    val outputConfigurations: ArrayList<*>,
    val executor: SessionExecutor,
    val stateCallback: EngineOptions,
    val sessionTemplateId: Int,
    val sessionParameters: Map<*, *>,
    val extensionMode: Int?,
    val extensionStateCallback: ExtensionStateCallback,
    val postviewOutputConfiguration: OutputSurfaceConfig?,
) {
    // The session type is always 2 and takes part in the hash.
    override fun hashCode(): Int {
        var result = 2
        result = result * 31 + outputConfigurations.hashCode()
        result = result * 31 + executor.hashCode()
        result = result * 31 + stateCallback.hashCode()
        result = result * 31 + sessionTemplateId.hashCode()
        result = result * 31 + sessionParameters.hashCode()
        // extensionMode is a nullable Int, and Kotlin's hashCode on a null value yields 0.
        result = result * 31 + extensionMode.hashCode()
        result = result * 31 + extensionStateCallback.hashCode()
        // A missing postview output contributes 0 to the hash.
        result = result * 31 + (postviewOutputConfiguration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExtensionSessionConfigData(sessionType=2, outputConfigurations=$outputConfigurations, executor=$executor, stateCallback=$stateCallback, sessionTemplateId=$sessionTemplateId, sessionParameters=$sessionParameters, extensionMode=$extensionMode, extensionStateCallback=$extensionStateCallback, postviewOutputConfiguration=$postviewOutputConfiguration)"
    }
}
