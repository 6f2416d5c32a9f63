/*
 * Tracks one camera source, the set of camera ids it serves, a wake gate that counts holders, and
 * the capture session currently in use. A monitor coroutine is launched on the given scope when
 * the object is built. acquire() hands out gate tokens. switchSession() passes one token to the
 * new session and disconnects the previous session. close() releases the gate and then closes the
 * source.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class ActiveCamera(cameraSource: CameraSource, cameraIds: Set<*>, scope: CoroutineScope, listener: CameraRequestSink?) {
    @JvmField
    var activeSession: Camera2CaptureSession? = null

    @JvmField
    val cameraSource: CameraSource = cameraSource

    @JvmField
    val cameraIds: Set<*> = cameraIds

    @JvmField
    val gate: WakeGate = WakeGate(scope, CloseRequestCallback(listener, this, 0.toByte()))

    init {
        scope.launch(block = ActiveCameraMonitor(this, null, 0.toByte()) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Returns null once the gate is closed. Only the step from 0 to 1 holder cancels and clears a
     * pending timeout job. For example, count 0→1 cancels the timer, while 1→2 only bumps the
     * count.
     */
    fun acquire(): GateToken? {
        val gate = this.gate
        synchronized(gate.lock) {
            if (gate.closed) {
                return null
            }
            if (++gate.count == 1) {
                val job = gate.timeoutJob
                if (job != null) {
                    job.cancel()
                }
                gate.timeoutJob = null
            }
        }
        return GateToken(gate)
    }

    suspend fun awaitCamera() {
        cameraSource.state.first(VariantCoroutine(2, null, 1.toByte()) as suspend (Any?) -> Boolean)
    }

    fun close() {
        gate.release()
        cameraSource.close()
    }

    /**
     * The previous session is disconnected before the new one is wired up. If the new session is
     * already closed, the token is released at once, so the gate count does not stay raised.
     * Otherwise a job tied to the source state is launched in the session's scope and the session
     * keeps the token.
     */
    fun switchSession(session: Camera2CaptureSession, token: GateToken) {
        val previous = activeSession
        activeSession = session
        if (previous != null) {
            previous.disconnect(null)
        }
        val state = cameraSource.state
        // The closed check and the stateJob and token assignment happen under one hold of the
        // session lock, so a close cannot slip in between them.
        synchronized(session.lock) {
            if (session.closed) {
                token.release()
                return
            }
            session.stateJob = session.scope.launch(block = PaymentCoroutine(state, session, null, 6.toByte()) as suspend CoroutineScope.() -> Unit)
            session.token = token
        }
    }

    override fun toString(): String {
        // The hash is printed in base 16.
        return "ActiveCamera(cameraId=" + CameraIdValidator.format(cameraSource.cameraId) + ")@" + hashCode().toString(16)
    }
}
