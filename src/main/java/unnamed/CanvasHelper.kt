/*
 * Groups four helpers. One builds a Processor from BaseProcessor's configuration, and the caller's
 * block can override some of the options. One inserts draw-order barriers on a Canvas, using the
 * API 29 call when available and reflection on older releases. One binds a Deferred to a request
 * handle, reusing the view's pending handle when it can, and two accessors read a payload value
 * and chain a name element. The reflection lookups are cached in object-level fields and are
 * attempted only once per process.
 */
package unnamed

import android.graphics.Canvas
import android.os.Build
import android.os.Looper
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlinx.coroutines.Deferred

object CanvasHelper {
    val NO_FLAGS = 0
    var barriersLoaded = false
    var insertReorderBarrierMethod: Method? = null
    var insertInorderBarrierMethod: Method? = null
    /**
     * The four builder options are seeded from the configuration before init runs, so the block
     * sees those values and can override them. Indent, tag, mode, switches, level and module are
     * captured before init runs, and the builder cannot change them. Returns null after logging
     * when the configured indent is not four spaces.
     */
    fun createPrettyPrinter(init: ProcessorBuilder.() -> Unit): Processor? {
        val bb = BaseProcessor.instance
        val builder = ProcessorBuilder()
        builder.primaryOption = bb.configuration.primaryOption
        builder.secondaryOption = bb.configuration.secondaryOption
        builder.tertiaryOption = bb.configuration.tertiaryOption
        val indent = bb.configuration.indent
        builder.extraOption = bb.configuration.extraOption
        val tag = bb.configuration.tag
        val outputMode = bb.configuration.outputMode
        val firstSwitch = bb.configuration.firstSwitch
        val ifMode = bb.module
        val secondSwitch = bb.configuration.secondSwitch
        val level = bb.configuration.level
        builder.init()
        return if (indent != "    ") {
            Logger3.illegalArgument("Indent should not be specified when default printing mode is used")
            null
        } else {
            val ws = ScopeOwner2(builder.secondaryOption, builder.tertiaryOption, builder.primaryOption, indent, builder.extraOption, tag, firstSwitch, outputMode, secondSwitch, level)
            // ifMode comes from bb.module, and the non-null assertion throws if the module is
            // unset.
            val processor = Processor(ws, ifMode!!)
            if (ifMode !== EmptyModule.instance) {
                OutputMode.NONE
                EmptyValues.instance
                EmptyKeys.instance
            }
            return processor
        }
    }

    /**
     * reorder = true inserts a reorder barrier, and false inserts an in-order barrier.
     */
    fun setDrawOrderBarrier(canvas: Canvas, reorder: Boolean) {
        if (Build.VERSION.SDK_INT >= 29) {
            CanvasApi29.insertBarrier(canvas, reorder)
        } else {
            // barriersLoaded is set even when the lookup throws. A failed lookup is therefore
            // never retried, and later calls then do nothing because both method references stay
            // null.
            if (!barriersLoaded) {
                try {
                    // On API 28 the hidden methods are looked up through a reflective getDeclaredMethod call
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                        val getDeclaredMethodMethod = Class::class.java.getDeclaredMethod(
                            "getDeclaredMethod",
                            String::class.java, Array<Class<*>>::class.java
                        )
                        insertReorderBarrierMethod = getDeclaredMethodMethod.invoke(
                            Canvas::class.java,
                            "insertReorderBarrier",
                            arrayOfNulls<Class<*>>(0)
                        ) as Method?
                        insertInorderBarrierMethod = getDeclaredMethodMethod.invoke(
                            Canvas::class.java,
                            "insertInorderBarrier",
                            arrayOfNulls<Class<*>>(0)
                        ) as Method?
                    } else {
                        insertReorderBarrierMethod =
                            Canvas::class.java.getDeclaredMethod("insertReorderBarrier")
                        insertInorderBarrierMethod =
                            Canvas::class.java.getDeclaredMethod("insertInorderBarrier")
                    }

                    // Both methods are hidden members of Canvas, so they must be made accessible
                    // before invoke.
                    insertReorderBarrierMethod?.isAccessible = true
                    insertInorderBarrierMethod?.isAccessible = true
                } catch (ignored: IllegalAccessException) {
                } catch (ignored: InvocationTargetException) {
                } catch (ignored: NoSuchMethodException) {
                }

                barriersLoaded = true
            }

            // Invocation failures are swallowed, so a barrier may silently not be inserted.
            try {
                if (reorder) {
                    insertReorderBarrierMethod?.invoke(canvas)
                }
                if (!reorder) {
                    insertInorderBarrierMethod?.invoke(canvas)
                }
            } catch (ignored: IllegalAccessException) {
            } catch (ignored: InvocationTargetException) {
            }
        }
    }

    /**
     * For a ViewTarget, the view's request manager is locked. The pending handle is reused only
     * when one exists, the call is on the main looper and the manager is marked attached. In that
     * case attached is cleared and only the handle's deferred is swapped. Otherwise any launched
     * job is cancelled and a fresh ViewBoundHandle becomes the pending handle. Other targets get a
     * standalone DeferredHandle.
     */
    fun bindDeferredImage(request: ImageSource, d: Deferred<*>): RequestHandle {
        var placeholder: RequestHandle
        when (val target = request.target) {
            is ViewTarget -> {
                val imageView = target.getView()
                val manager = ViewRequests.managerFor(imageView)
                synchronized(manager) {
                    val pending = manager.pending
                    if (pending != null && Looper.myLooper() == Looper.getMainLooper() && manager.attached) {
                        manager.attached = false
                        pending.deferred = d
                        placeholder = pending
                    } else {
                        manager.launchedJob?.cancel(null)
                        manager.launchedJob = null
                        val v = manager.view
                        val m = ViewBoundHandle()
                        m.view = v
                        m.deferred = d
                        manager.pending = m
                        placeholder = m
                    }
                }
            }

            else -> {
                placeholder = DeferredHandle(d)
            }
        }
        return placeholder
    }

    /**
     * Returns null when the payload is not a ValueCarrier.
     */
    fun getResultValue(measurable: Measurable): Any? {
        return (measurable.payload() as? ValueCarrier)?.value()
    }

    fun applyNameFilter(
        modifier: Modifier2,
        name: String
    ): Modifier2 {
        // Appends a NameElement to the existing chain instead of replacing it.
        return modifier.chain(NameElement(name))
    }
}
