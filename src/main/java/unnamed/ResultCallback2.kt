/*
 * The byte picks the behaviour. With 0, the argument is a permission result: true launches
 * onPermissionGranted in the owner's lifecycle scope, and false calls AppState.onPermissionDenied
 * when a host context exists. Any other byte treats the argument as a list of detections and
 * launches handleResult with the first item's source text. It launches handleNoResult when that
 * text is null or blank, or when the list is empty.
 */
package unnamed

import kotlinx.coroutines.launch

class ResultCallback2(
    private val editContext: ArgumentHost,
    private val resultCollectors: Byte
) : (Any?) -> Unit {

    override fun invoke(text: Any?) {
        when (resultCollectors) {
            0.toByte() -> {
                if (text as Boolean) {
                    LifecycleScopes.scopeOf(editContext.lifecycleOwner()).launch {
                        editContext.onPermissionGranted()
                    }
                } else {
                    editContext.hostContext()?.let { context ->
                        AppState.onPermissionDenied(true, context)
                    }
                }
            }

            else -> {
                val saosNodeValue =
                    (text as List<*>).firstOrNull() as DetectedItem?
                val lineContent = saosNodeValue?.source?.text()
                if (!lineContent.isNullOrBlank()) {
                    LifecycleScopes.scopeOf(editContext.lifecycleOwner()).launch {
                        editContext.handleResult(lineContent)
                    }
                } else {
                    LifecycleScopes.scopeOf(editContext.lifecycleOwner()).launch {
                        editContext.handleNoResult()
                    }
                }
            }
        }
    }
}
