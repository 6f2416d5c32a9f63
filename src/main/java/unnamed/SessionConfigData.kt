/*
 * Value holder for camera capture session settings. `equals`, `hashCode` and `toString` each cover
 * all seven fields, so two instances built from equal parts compare equal and hash the same.
 */
package unnamed

import java.util.concurrent.Executor

class SessionConfigData(
    val sessionType: Int,
    val inputConfigurations: ArrayList<*>?,
    val outputConfigurations: ArrayList<*>,
    val executor: Executor,
    val stateCallback: android.hardware.camera2.CameraCaptureSession.StateCallback,
    val sessionTemplateId: Int,
    val sessionParameters: Map<*, *>
) {
    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        if (other !is SessionConfigData) {
            return false
        }

        val that: SessionConfigData = other

        if (sessionType != that.sessionType) {
            return false
        }

        // A null list equals only another null list.
        if (inputConfigurations != that.inputConfigurations) {
            return false
        }

        if (outputConfigurations != that.outputConfigurations) {
            return false
        }

        if (executor != that.executor) {
            return false
        }

        if (stateCallback != that.stateCallback) {
            return false
        }

        if (sessionTemplateId != that.sessionTemplateId) {
            return false
        }

        return sessionParameters == that.sessionParameters
    }

    override fun hashCode(): Int {

        // For example, sessionType 1 with null inputs gives 31, then (31 + 0) * 31 = 961 before
        // the output list is folded in.
        var result = sessionType.hashCode() * 31

        result = (result +
            (inputConfigurations?.hashCode() ?: 0)) * 31

        result = (outputConfigurations.hashCode() +
            result) * 31

        result = (executor.hashCode() +
            result) * 31

        result = (stateCallback.hashCode() +
            result) * 31

        // The last two fields are folded in through helpers, in the same order that `equals`
        // compares them.
        result = HashCombiner.mixInt(
            sessionTemplateId,
            result,
            31
        )

        result = HashUtils.mixObject(
            sessionParameters,
            result,
            31
        )

        return result
    }

    override fun toString():
        String {

        // The input list is labeled in singular form here. The color space is always printed as
        // null because no such field is stored.
        return "SessionConfigData(" +
            "sessionType=$sessionType, " +
            "inputConfiguration=" +
            inputConfigurations +
            ", outputConfigurations=" +
            outputConfigurations +
            ", executor=" +
            executor +
            ", stateCallback=" +
            stateCallback +
            ", sessionTemplateId=" +
            sessionTemplateId +
            ", sessionParameters=" +
            sessionParameters +
            ", sessionColorSpace=null" +
            ")"
    }
}
