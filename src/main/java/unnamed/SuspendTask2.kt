/*
 * Dispatches on kind to unrelated suspend tasks: starting a camera session scope, opening a
 * database under a keyed mutex, running a transaction function, and two kinds of camera request
 * config update. Each branch casts its untyped arguments first, so a wrong pairing of kind and
 * arguments throws ClassCastException.
 */
package unnamed

import android.util.Log
import java.io.File

public suspend fun SuspendTask2(kind: Byte, owner: Any?, first: Any?, second: Any?): Any? = when (kind.toInt()) {
    0 -> {
        owner as CameraSession
        owner.activeState.value = first
        second as SessionCallback

        Field256Ops.runInCoroutineScope(
            scopeHolder = CameraSessionBlock(owner, 3),
            parentScope = SuspendTask(second, owner, null, 4)
        )
        Unit
    }
    
    1 -> {
        owner as DatabaseHolder
        first as DatabaseOpenOptions
        second as String
        
        val context = owner.configuration.context
        // An in-memory name or a missing context keeps the raw name. Otherwise the name is
        // resolved in the context's database directory, so "app.db" becomes an absolute file path.
        val canonicalPath: File? = if (second == ":memory:" || context == null) null else context.getDatabasePath(second)
        val dbPath: String = canonicalPath?.getAbsolutePath() ?: second
        
        // The second argument is false when the holder is locked or read-only, or when the path is
        // ":memory:", and true otherwise.
        val mutex = KeyedMutex(dbPath, !(owner.isLocked || owner.isReadOnly || dbPath == ":memory:"))
        val isFirstOpen = OpenFlag(0)
        
        val task = DatabaseOpenTask(mutex, isFirstOpen, null, owner, first, dbPath, dbPath)
        
        CommonUtils2.withMutexLock(mutex.mutex, task)
    }
    
    2 -> {
        owner as ScopedRunner2
        first as TransactionMode
        second as Function2<Any?, Any?, Any?>
        owner.run(first, second)
    }
    
    3 -> {
        owner as CameraRequestControl
        
        val builtinCamera2Options = first as Map<*, *>
        val applyTiming = second as RequestTiming
        
        owner.updateConfig(builtinCamera2Options, applyTiming)
    }
    
    else -> {
        owner as CameraRequestControl
        if (LogFilter.isLoggable(3, "CXCP")) {
            Log.d("CXCP", "UseCaseCameraRequestControlImpl#updateCamera2ConfigAsync")
        }
        
        val sessionConfigMap = owner.configs
        val configType = CameraConfigType.CAMERA2_CAMERA_CONTROL
        
        val options = first as CameraOptionKeys
        
        val newAppGlobalEntry = AppGlobals(15)
        newAppGlobalEntry.addAll(options)
        
        // Copies the given map and stores it under the camera-control type, replacing any earlier
        // entry, before all configs are merged and submitted.
        val updatedMap = LinkedHashMap(second as Map<*, *>)
        val updatedInfoBundle = InfoBundle(newAppGlobalEntry, updatedMap, null, 12)
        
        // Update the registry with the new settings
        sessionConfigMap[configType] = updatedInfoBundle
        
        val finalPayload = CameraRequestControl.mergeConfigs(owner.configs)
        
        owner.submitConfig(finalPayload, null)
    }
}
