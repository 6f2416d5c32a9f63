/*
 * An Observable whose `kind` byte picks one of several sources that subscribeActual can drive:
 * running a cloned callable once, handing a SafeEmitter to a listener, emitting an array or an
 * ArrayList one item at a time, TextView text changes, or View clicks. The secondary constructors
 * fix kind to 4 for a TextView and 5 for a View. Kind 5 and any value not matched above fall into
 * the click branch. Each branch calls onSubscribe before it emits, and then checks disposal so
 * that a disposed observer gets no further events.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.plugins.RxJavaPlugins

class ObservableSource2(
    val kind: Byte,
    val source: Any,
) : Observable<Any>() {

    constructor(view: TextView) : this(4, view)

    constructor(view: View) : this(5, view)

    override fun subscribeActual(observer: Observer<in Any>) {
        when (kind) {
            0.toByte() -> {
                // Runs a clone rather than the source itself, then delivers one onNext and
                // onComplete synchronously on the subscribing thread.
                val f = source as ApiCallable
                val d = f.clone()
                val sm = CallSubscription(d)
                observer.onSubscribe(sm)
                if (sm.isDisposed) return

                var complete = false
                try {
                    val result = d.execute()
                    if (!sm.isDisposed) {
                        observer.onNext(result)
                    }
                    if (!sm.isDisposed) {
                        complete = true
                        observer.onComplete()
                    }
                } catch (t: Throwable) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(t)
                    // When onComplete itself threw, the observer has already been terminated, so
                    // the error goes to the global RxJavaPlugins handler rather than to a second
                    // terminal event.
                    if (complete) {
                        RxJavaPlugins.onError(t)
                    } else if (!sm.isDisposed) {
                        try {
                            observer.onError(t)
                        } catch (t2: Throwable) {
                            io.reactivex.exceptions.Exceptions.throwIfFatal(t2)
                            RxJavaPlugins.onError(io.reactivex.exceptions.CompositeException(t, t2))
                        }
                    }
                }
            }

            1.toByte() -> {
                val f = source as Listener2
                val parent = SafeEmitter(observer)
                observer.onSubscribe(parent)
                try {
                    // A throw from dispatch is turned into an error on the emitter, so the
                    // observer still sees it.
                    f.dispatch(parent)
                } catch (error: Throwable) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(error)
                    parent.onError(error)
                }
            }

            2.toByte() -> {
                val array = source as Array<*>
                val parent = ArrayEmitter(observer, array)
                observer.onSubscribe(parent)
                if (parent.isDisposed) return
                val len = array.size
                // isCancelled is checked before every element. For example, [a, null] emits a,
                // then errors with "The element at index 1 is null" and never completes.
                for (i in 0 until len) {
                    if (parent.isCancelled) return
                    val t = array[i]
                    val downstream = parent.downstream
                    if (t == null) {
                        downstream.onError(NullPointerException("The element at index ${i} is null"))
                        return
                    }
                    downstream.onNext(t)
                }
                if (parent.isCancelled) return
                parent.downstream.onComplete()
            }

            3.toByte() -> {
                val it: Iterator<*>
                val hasNext: Boolean
                // Failing to create the iterator or the first hasNext is reported through
                // EmptyDisposable.error, which subscribes and errors the observer in one step.
                try {
                    it = (source as ArrayList<*>).iterator()
                    hasNext = it.hasNext()
                } catch (error: Throwable) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(error)
                    io.reactivex.internal.disposables.EmptyDisposable.error(error, observer)
                    return
                }
                // An empty list completes at once with an empty disposable and creates no
                // IteratorQueueDisposable.
                if (!hasNext) {
                    observer.onSubscribe(io.reactivex.internal.disposables.EmptyDisposable.INSTANCE)
                    observer.onComplete()
                    return
                }
                val parent = IteratorQueueDisposable(observer, it)
                observer.onSubscribe(parent)
                // In fusion mode the observer pulls values through parent, so this push loop must
                // not also emit them.
                if (parent.fusionMode) return

                while (true) {
                    if (parent.isDisposed) return
                    val value: Any
                    try {
                        // A null from next() becomes an error instead of being passed on.
                        value = ObjectHelper.requireNonNull(parent.iterator.next(), "The iterator returned a null value")
                    } catch (error: Throwable) {
                        io.reactivex.exceptions.Exceptions.throwIfFatal(error)
                        parent.source.onError(error)
                        return
                    }
                    parent.source.onNext(value)
                    // Disposal is checked again after each onNext, since the observer may dispose
                    // from inside that callback.
                    if (parent.isDisposed) return
                    val b: Boolean
                    try {
                        b = parent.iterator.hasNext()
                    } catch (error: Throwable) {
                        io.reactivex.exceptions.Exceptions.throwIfFatal(error)
                        parent.source.onError(error)
                        return
                    }
                    if (!b) break
                }
                if (!parent.isDisposed) {
                    parent.source.onComplete()
                }
            }

            4.toByte() -> {
                val view = source as TextView
                val watcher = TextChangeListener(view, observer)
                observer.onSubscribe(watcher)
                view.addTextChangedListener(watcher)
                // The current text is emitted right after the listener is added, so subscribers
                // start with the present value before any change.
                observer.onNext(view.text)
            }

            else -> {
                val view = source as View
                // Click subscriptions must start on the main thread; otherwise the observer gets
                // an empty disposable and then an IllegalStateException that names the current
                // thread.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    observer.onSubscribe(io.reactivex.disposables.Disposables.empty())
                    observer.onError(IllegalStateException("Expected to be called on the main thread but was ${Thread.currentThread().name}"))
                    return
                }
                val listener = ViewClickListener(view, observer)
                observer.onSubscribe(listener)
                view.setOnClickListener(listener)
            }
        }
    }
}
