/*
 * One class serves three unrelated roles, each with its own constructor and its own reading of the
 * shared fields: a proxy list built for a connection address, a step in a chain of load
 * interceptors, and a wrapper around an image reader source that counts acquired frames. Every
 * method casts those fields to the types of just one role, so calling it on an instance built for
 * another role fails with ClassCastException. The image-reader methods run under the lock monitor,
 * so delegate calls, the frame count and closing are serialized.
 */
package unnamed

import android.view.Surface
import java.net.Proxy
import java.util.ArrayList
import java.util.concurrent.Executor

public class ProxyImageReader : ImageReaderSource {
    public val lock: Any

    public val delegate: Any

    public var chainRequest: Any? = null

    public var closed: Boolean

    public var proxies: Any?

    public val callbacks: Any

    public var index: Int

    /**
     * Address role: lock holds the address, delegate the route store, chainRequest the call and
     * callbacks an empty list; proxies starts as an empty list and is replaced below with the
     * chosen proxies.
     */
    public constructor(address: ConnectionAddress, routeStore: RouteStore, call: NetworkCall, closed: Boolean) {
        this.lock = address
        this.delegate = routeStore
        this.chainRequest = call
        this.closed = closed
        this.proxies = NullChecks.EMPTY_LIST
        this.callbacks = ArrayList<Any?>()
        val url = address.url
        val proxy = address.proxy
        val list: List<*>
        if (proxy != null) {
            list = listOf(proxy)
        } else {
            // With no explicit proxy, a URI without a host gets only NO_PROXY; otherwise the
            // address's proxy selector decides.
            val uri = url.uri()
            if (uri.host == null) {
                list = CollectionUtils.immutableListOf(*arrayOf(Proxy.NO_PROXY))
            } else {
                var selected: List<Proxy>? = null
                // A selector that throws IllegalArgumentException, or that returns null or an
                // empty list, falls back to a single NO_PROXY entry.
                try {
                    selected = address.proxySelector.select(uri)
                } catch (e: IllegalArgumentException) {
                }
                list = if (selected != null && !selected.isEmpty()) {
                    CollectionUtils.toImmutableList(selected)
                } else {
                    CollectionUtils.immutableListOf(*arrayOf(Proxy.NO_PROXY))
                }
            }
        }
        this.proxies = list
        this.index = 0
    }

    /**
     * Interceptor-chain role: proxies holds the interceptors, and index is the position of the one
     * that runs next.
     */
    public constructor(lock: LoadRequest, list: List<*>, index: Int, delegate: LoadRequest, request: TargetSize, callback: LoadEventListener, closed: Boolean) {
        this.lock = lock
        this.proxies = list
        this.index = index
        this.delegate = delegate
        this.chainRequest = request
        this.callbacks = callback
        this.closed = closed
    }

    /**
     * Image-reader role: the lock is a fresh object, callbacks is a close listener built around
     * this reader and added to each acquired frame, and proxies holds the delegate's surface so
     * that close can release it.
     */
    public constructor(delegate: ImageReaderSource) {
        this.lock = Any()
        this.index = 0
        this.closed = false
        this.callbacks = FrameCloseListener(1.toByte(), this)
        this.delegate = delegate
        this.proxies = delegate.getSurface()
    }

    /**
     * Each non-null image raises index by one and is wrapped in a TrackedFrame that carries the
     * close listener; a null image leaves the count unchanged.
     */
    override fun acquireLatestImage(): ImageFrame? {
        val frame: ForwardingFrame?
        synchronized(lock) {
            val image = (delegate as ImageReaderSource).acquireLatestImage()
            if (image != null) {
                index++
                frame = TrackedFrame(image)
                frame.addOnCloseListener(callbacks as FrameCloseListener)
            } else {
                frame = null
            }
        }
        return frame
    }

    override fun getImageFormat(): Int {
        return synchronized(lock) {
            (delegate as ImageReaderSource).getImageFormat()
        }
    }

    override fun clearOnImageAvailableListener() {
        synchronized(lock) {
            (delegate as ImageReaderSource).clearOnImageAvailableListener()
        }
    }

    /**
     * Releases the surface taken from the delegate at construction, if there is one, before
     * closing the delegate.
     */
    override fun close() {
        synchronized(lock) {
            val surface = proxies as Surface?
            if (surface != null) {
                surface.release()
            }
            (delegate as ImageReaderSource).close()
        }
    }

    /**
     * Address role only: true while unused proxies remain or while the callbacks list is
     * non-empty.
     */
    public fun hasNext(): Boolean {
        return index < (proxies as List<*>).size || !(callbacks as ArrayList<*>).isEmpty()
    }

    /**
     * Runs the interceptor at index, giving it a copy of this chain advanced by one, then checks
     * the returned request against this one in a fixed order: same context, data not
     * EmptyData.INSTANCE, same target, same size resolver, all compared by reference. The first
     * check that fails is reported through ChainChecks.fail with its message, and the method
     * returns null.
     */
    public suspend fun proceed(): LoadResult? {
        val request = lock as LoadRequest
        val current = this.index
        val interceptors = proxies as List<*>
        // Throws IndexOutOfBoundsException once index has passed the last interceptor.
        val interceptor = interceptors.get(current) as LoadInterceptor
        val next = ProxyImageReader(
            request,
            interceptors,
            current + 1,
            delegate as LoadRequest,
            chainRequest as TargetSize,
            callbacks as LoadEventListener,
            closed
        )
        val result = interceptor.intercept(next) as LoadResult
        val resultRequest = result.request
        if (resultRequest.context === request.context) {
            if (resultRequest.data !== EmptyData.INSTANCE) {
                if (resultRequest.target === request.target) {
                    if (resultRequest.sizeResolver === request.sizeResolver) {
                        return result
                    }
                    ChainChecks.fail(interceptor, "' cannot modify the request's size resolver. Use `Interceptor.Chain.withSize` instead.",
                            "Interceptor '")
                    return null
                }
                ChainChecks.fail(interceptor, "' cannot modify the request's target.", "Interceptor '")
                return null
            }
            ChainChecks.fail(interceptor, "' cannot set the request's data to null.", "Interceptor '")
            return null
        }
        ChainChecks.fail(interceptor, "' cannot modify the request's context.", "Interceptor '")
        return null
    }

    /**
     * Marks the reader closed and stops image callbacks; it closes at once only when index, the
     * acquired-frame count, is 0. Calling close while already holding lock works because JVM
     * monitors are reentrant.
     */
    public fun safeClose() {
        synchronized(lock) {
            closed = true
            (delegate as ImageReaderSource).clearOnImageAvailableListener()
            if (index == 0) {
                close()
            }
        }
    }

    override fun getHeight(): Int {
        return synchronized(lock) {
            (delegate as ImageReaderSource).getHeight()
        }
    }

    override fun getSurface(): Surface? {
        return synchronized(lock) {
            (delegate as ImageReaderSource).getSurface()
        }
    }

    override fun getWidth(): Int {
        return synchronized(lock) {
            (delegate as ImageReaderSource).getWidth()
        }
    }

    override fun getMaxImages(): Int {
        return synchronized(lock) {
            (delegate as ImageReaderSource).getMaxImages()
        }
    }

    /**
     * The delegate receives an adapter that holds this reader and the listener, not the listener
     * itself.
     */
    override fun setOnImageAvailableListener(listener: ImageAvailableListener, executor: Executor) {
        synchronized(lock) {
            (delegate as ImageReaderSource).setOnImageAvailableListener(CallbackAdapter(this, listener, 27.toByte()), executor)
        }
    }

    override fun acquireNextImage(): ImageFrame? {
        val frame: ForwardingFrame?
        synchronized(lock) {
            val image = (delegate as ImageReaderSource).acquireNextImage()
            if (image != null) {
                index++
                frame = TrackedFrame(image)
                frame.addOnCloseListener(callbacks as FrameCloseListener)
            } else {
                frame = null
            }
        }
        return frame
    }
}
