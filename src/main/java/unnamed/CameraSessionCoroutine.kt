/*
 * Runs one of six suspendable blocks picked by index: handing a task request to TaskRunner,
 * showing a floating action mode and waiting for its result, publishing a pending request until it
 * is answered, swapping a host's controller and collecting binding events, opening a pooled SQL
 * connection once, and removing capture-request keys from the default camera request bundle before
 * resubmitting. The two typed constructors fix index at 5 and 4, while the general constructor
 * takes it as given. Any index outside 0–4 falls to the camera branch. Each branch casts target
 * and argument to its own types, so a mismatched index throws ClassCastException.
 */
package unnamed

import androidx.sqlite.SQLiteConnection as SqlConnection

import android.hardware.camera2.CaptureRequest
import android.os.Looper
import android.util.Log

// Several unrelated blocks share this class; index selects the one that runs.
class CameraSessionCoroutine {
    val index: Byte
    val argument: Any?
    var target: Any? = null

    constructor(session: RequestControl, keys: List<*>) {
        index = 5
        target = session
        argument = keys
    }

    constructor(pool: SqlConnectionPool) {
        index = 4
        argument = pool
    }

    constructor(target: Any?, argument: Any?, index: Byte) {
        this.index = index
        this.target = target
        this.argument = argument
    }

    suspend fun run(): Any? {
        return when (index.toInt()) {
            0 -> {
                val host = target as TaskHost
                val action = TaskHostAction(host, 2)
                val block = TaskRequestBlock(argument as TaskRequest, host, null, 3)
                TaskRunner.run(action, block)
                Unit
            }
            1 -> {
                val controller = target as ActionModeController
                val task = controller.lazyTask
                val view = controller.view
                val result = ActionModeResult()
                val scope = argument as ActionScope
                var spec = ActionModeSpec(
                    result,
                    ActionModeHandler(controller, scope, 0),
                    ActionModeHandler(controller, scope, 1),
                    view,
                )
                val transform = controller.onActionItemClicked
                if (transform != null) {
                    val transformed = transform.invoke(spec) as ActionModeSpec?
                    if (transformed != null) {
                        spec = transformed
                    }
                }
                // Off the view's looper, or when the view has no handler, the start is posted to
                // the view. The starter runnable is created once and cached on the controller so
                // later runs reuse it.
                if (Looper.myLooper() != view.handler?.looper) {
                    var starter = controller.menuHolder
                    if (starter == null) {
                        starter = ActionModeStarter(controller, spec, result, 1)
                        controller.menuHolder = starter
                    }
                    view.post(starter)
                } else {
                    // On the view's own looper the mode starts directly. If no mode is returned,
                    // the branch returns at once without waiting.
                    val mode = view.startActionMode(FloatingActionModeCallback(spec), 1) ?: return Unit
                    controller.actionMode = mode
                }
                // Suspends until the result channel yields a value. The finally block also runs on
                // cancellation, completing the task and finishing the mode on the view's thread.
                try {
                    result.channel.receive()
                } finally {
                    task.complete()
                    if (Looper.myLooper() != view.handler?.looper) {
                        var finisher = controller.pendingRunnable
                        if (finisher == null) {
                            finisher = ActionModeFinisher(5, controller)
                            controller.pendingRunnable = finisher
                        }
                        view.post(finisher)
                    } else {
                        controller.actionMode?.finish()
                    }
                    // A starter still queued is removed so that no mode starts after cleanup.
                    val starter = controller.menuHolder
                    if (starter != null) {
                        view.removeCallbacks(starter)
                    }
                    controller.actionMode = null
                }
                Unit
            }
            2 -> {
                val request = argument as PendingRequest
                val current = (target as PendingRequestHolder).current
                // The holder exposes the request only while its result is awaited, and finally
                // clears it even if the wait is cancelled.
                try {
                    current.value = request
                    request.result.receive()
                } finally {
                    current.value = null
                }
                Unit
            }
            3 -> {
                val binding = argument as ControllerBinding
                val host = target as ControllerHost
                val next = binding.controller
                val previous = host.controller
                host.controller = next
                // Replays the calls recorded on the placeholder controller.
                if (previous is DeferredController) {
                    if (previous.activateRequested) {
                        next.activate()
                    }
                    if (previous.deactivateRequested) {
                        next.deactivate()
                    }
                }
                // Suspends until the binding's event flow completes.
                binding.events.collect(BindingCollector(host, binding, 9))
                Unit
            }
            4 -> {
                val pool = argument as SqlConnectionPool
                // An existing connection means the pool is already open, so the call does nothing.
                if (pool.connection != null) {
                    return Unit
                }
                pool.connection = pool.connectionFactory.invoke() as SqlConnection
                // The pool may have closed while the factory ran. In that case the fresh
                // connection is closed and an error is raised.
                if ((argument as SqlConnectionPool).isClosed) {
                    (argument as SqlConnectionPool).connection.close()
                    SqlErrors.throwError(21, "Connection pool is closed")
                }
                Unit
            }
            else -> {
                val session = target as RequestControl
                val bundles = session.bundles
                val keys = argument as List<*>
                val type = RequestType.DEFAULT
                if (CameraLog.isLoggable(3, "CXCP")) {
                    Log.d("CXCP", "UseCaseCameraRequestControlImpl#removeParametersAsync: [$type] keys = $keys")
                }
                var bundle = bundles[type]
                // A missing default bundle is created and stored first, so the cast below always
                // succeeds.
                if (bundle == null) {
                    bundle = RequestBundle()
                    bundles[type] = bundle
                }
                val current = bundle as RequestBundle
                // The options are copied into a new builder and the keys are removed from the
                // copy. The stored bundle is replaced rather than changed, and its tags and
                // listeners are copied too.
                val builder = OptionsBuilder(15)
                builder.insertAll(current.builder.options as MutableOptions)
                for (key in keys) {
                    val option = CaptureOptions.of(key as CaptureRequest.Key<*>)
                    (builder.options as MutableOptions).removeOption(option)
                }
                val tags = current.tags.toMutableMap()
                val listeners = current.listeners.toMutableSet()
                val template = current.template
                bundles[type] = RequestBundle(builder, tags, listeners, template)
                // Every bundle, not only the default one, is merged and submitted as a single
                // request.
                val merged = RequestControl.merge(session.bundles)
                session.submit(merged, null)
            }
        }
    }
}
