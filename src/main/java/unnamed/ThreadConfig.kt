/*
 * Value holder for one optional camera executor, with equals, hashCode and toString written by
 * hand around that single field.
 */
package unnamed

import java.util.concurrent.Executor

class ThreadConfig(
    val defaultCameraExecutor: Executor? = null,
) {

    override fun equals(other: Any?): Boolean {
        return this === other ||
            (other is ThreadConfig && defaultCameraExecutor == other.defaultCameraExecutor)
    }

    /**
     * For an executor hash h the result is h * 29791, and a null executor hashes to 0, so configs
     * that are equal by equals share a hash.
     */
    override fun hashCode(): Int {
        // 31^3: the fields after the camera executor are always null
        return (defaultCameraExecutor?.hashCode() ?: 0) * 29791
    }


    override fun toString(): String {
        return "ThreadConfig(defaultLightweightExecutor=null, defaultBackgroundExecutor=null, defaultBlockingExecutor=null, defaultCameraExecutor=${defaultCameraExecutor}, defaultCameraHandler=null, defaultCameraHandlerFn=null, testOnlyScope=null)"

    }
}
