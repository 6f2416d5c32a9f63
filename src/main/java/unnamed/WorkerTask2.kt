/*
 * Packs many small deferred actions into one Runnable. Each constructor stores a type code in kind
 * and the object to act on in target. run() switches on kind and casts target to the type that
 * branch expects, so a target of the wrong type for its code fails with ClassCastException when
 * run. Codes 0 to 28 cover UI updates, queue draining, task execution, stored-session delivery,
 * upload and read callbacks, wake-lock release and database cleanup; any other code increments a
 * counter. Several branches hand off to helpers that change target's state while holding its lock
 * or queue monitor.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ContentValues
import android.database.sqlite.SQLiteException
import android.graphics.Bitmap
import android.os.Messenger
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.textfield.TextInputLayout
import internal.J.N
import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.logging.Level
import org.chromium.net.InlineExecutionProhibitedException
import org.chromium.net.UploadDataProvider
import org.chromium.net.impl.CronetUrlRequestContext

// Runnable that performs one of several posted actions on [target], picked by [kind].
class WorkerTask2 : Runnable {
	/**
	 * Branch selector read by run(). It is fixed at construction and never changed.
	 */
	@JvmField
	val kind: Byte
	/**
	 * Object the chosen branch acts on; its required type depends on kind. For example, code 7
	 * needs a SequentialExecutorState, 20 a WakeLockHolder and 23 a CronetReadRequest.
	 */
	@JvmField
	val target: Any

	/**
	 * Code 19 with holder as target; for this code run() throws NullPointerException without
	 * reading target.
	 */
	constructor(requestContext: RequestContext, holder: TypedHolder2) {
		this.kind = 19
		this.target = holder
	}

	/**
	 * Code 4 keeps only componentHolder; that branch reaches the image view through the holder's
	 * binding.
	 */
	constructor(imageView: ImageView, componentHolder: ComponentHolder) {
		this.kind = 4
		this.target = componentHolder
	}

	/**
	 * General form for any code; watcher must have the type that run() casts to for b.
	 */
	constructor(b: Byte, watcher: Any) {
		this.kind = b
		this.target = watcher
	}

	/**
	 * Code 18: run() delivers a ConnectionStatus built with code 4 to this dispatcher's listener.
	 */
	constructor(connectionDispatcher: ConnectionDispatcher) {
		this.kind = 18
		this.target = connectionDispatcher
	}

	/**
	 * Runs when a wake lock's timeout passes. Under the holder's lock, and only if the lock is
	 * still held, it logs a forced release and resets the holder. If the lock is still held after
	 * the reset, it sets count to 1 and calls release(), so the release acts on a count of one
	 * rather than on whatever count had built up.
	 */
	private fun releaseTimedWakeLock() {
		val wakeLockHolder = this.target as WakeLockHolder

		synchronized(wakeLockHolder.lock) {
			if (wakeLockHolder.isHeld()) {
				Log.e(
					"WakeLock",
					wakeLockHolder.tag.toString() +
						" ** IS FORCE-RELEASED ON TIMEOUT **",
				)

				wakeLockHolder.reset()
				if (!wakeLockHolder.isHeld()) return

				wakeLockHolder.count = 1
				wakeLockHolder.release()
			}
		}
	}

	/**
	 * Marks the read request as state 2 under its lock, then calls onReadCompleted outside the
	 * lock, so callback code never runs while the lock is held. An already-done request gets no
	 * callback. Any Exception from these steps is logged and, unless the request is done by then,
	 * puts it into error and state 6 and cleans it up.
	 */
	private fun runReadCompleted() {
		try {
			val crr = this.target as CronetReadRequest

			synchronized(crr.lock) {
				if (crr.isDone()) {
					return
				}
				crr.state = 2
			}

			(this.target as CronetReadRequest).callback.onReadCompleted(
				this.target as CronetReadRequest,
				null,
				null,
				false,
			)
		} catch (t: Exception) {
			val crr = this.target as CronetReadRequest

			CalledByNativeException(
				"CalledByNative method has thrown an exception",
				t,
			)
			CronetUrlRequestContext.v

			Log.e(
				"cn_CronetUrlRequestContext",
				"Exception in CalledByNative method",
				t,
			)

			// Done is checked again under the lock because the request may have finished while the
			// callback ran.
			synchronized(crr.lock) {
				if (!crr.isDone()) {
					crr.errorState = 6
					crr.state = 6
					crr.cleanup()
				}
			}
		}
	}

	/**
	 * Inside a trace section, moves the upload stream to state 2, reads the provider's length and
	 * then sets state 3. A failure while reading the length goes to the stream's onError and still
	 * reaches state 3. After the section ends, and only if the request is not done, the stream is
	 * attached to the request's adapter and N.MabZ5m6r is called with that adapter.
	 */
	private fun initializeUploadStream() {
        val crq = this.target as CronetUploadRequest
        val uploadStream = crq.uploadStream

        TraceSections.begin("CronetUploadDataStream#initializeWithRequest")
        try {
            synchronized(uploadStream.lock) {
                uploadStream.state = 2
            }
            try {
                val request = uploadStream.request
                if (!request.allowDirectExecutor) {
                    val thread = Thread.currentThread()
                    if (thread == null) {
                        throw InlineExecutionProhibitedException()
                    }
                }
                uploadStream.length = (uploadStream.providerWrapper.delegate as UploadDataProvider).getLength()
            } catch (th: Throwable) {
                uploadStream.onError(th)
            }
            synchronized(uploadStream.lock) {
                uploadStream.state = 3
            }
        } catch (th2: Throwable) {
            // If endSection itself throws, that error is added as suppressed, so the original
            // throwable is the one rethrown.
            try {
                android.os.Trace.endSection()
            } catch (th3: Throwable) {
                th2.addSuppressed(th3)
            }
            throw th2
        }
        // On the normal path the section is closed here, after the try, so each path ends it
        // exactly once.
        android.os.Trace.endSection()
        val requestLock = crq.lock
        // Holding the request lock keeps the done check and the attach together, so a request that
        // completes concurrently is not attached.
        synchronized(requestLock) {
            if (!crq.isDone()) {
                crq.uploadStream.attachToRequest(crq.urlRequestAdapter)
                N.MabZ5m6r(crq.urlRequestAdapter)
            }
        }
    }

	/**
	 * Runs queued Runnables one at a time until the queue is empty. On its first pass under the
	 * queue monitor it claims the worker role by setting workerState to 4 and counting the run; if
	 * state is already 4, it returns at once. When the queue empties, it sets state 1 under the
	 * same monitor, so a later submitter sees no active worker. Tasks run outside the monitor, and
	 * a RuntimeException is logged so that one failing task does not end the drain.
	 */
	fun drainSequentialQueue() {
		val sequentialExecutorState = this.target as SequentialExecutorState
		var interruptedDuringTask = false
		var hasSetRunning = false

		try {
			while (true) {
				val runnable: Runnable = synchronized(sequentialExecutorState.queue) {
					if (!hasSetRunning) {
						// Another worker is already draining the queue.
						if (sequentialExecutorState.workerState == 4) {
							return
						}

						sequentialExecutorState.workerRunCount += 1
						sequentialExecutorState.workerState = 4
						hasSetRunning = true
					}

					val next = sequentialExecutorState.queue.poll() as Runnable?
					if (next == null) {
						sequentialExecutorState.workerState = 1
						return
					}
					next
				}

				// Clears any pending interrupt before each task, so each task starts
				// uninterrupted; flags seen across tasks are OR-ed together for the finally block.
				interruptedDuringTask = interruptedDuringTask or Thread.interrupted()
				try {
					runnable.run()
				} catch (th: RuntimeException) {
					LogFilter.error(
						"SequentialExecutor",
						"Exception while executing runnable $runnable",
						th,
					)
				}
			}
		} finally {
			// Restore an interrupt that was cleared while running tasks.
			if (interruptedDuringTask) {
				Thread.currentThread().interrupt()
			}
		}
	}

	/**
	 * Each branch casts target to its own type and returns; any code without a branch falls to the
	 * counter increment at the end.
	 */
	override fun run() {
		when (this.kind.toInt()) {
			0 -> {
				val binderDeathRecipient = this.target as BinderDeathRecipient
				val clients = binderDeathRecipient.owner.clients
				val messengerHolder = binderDeathRecipient.messengerHolder
				val binder = (messengerHolder.messenger as Messenger).binder

				// Drops the dead client, found by its messenger's binder, from the owner's
				// clients.
				clients.remove(binder)

				return
			}
			1 -> {
				val sheetFragment = this.target as SheetFragment
				// Proceeds only if this runnable is still the fragment's pending show action and
				// no dismiss is under way; a newer pending runnable cancels this one.
				val shouldShow = sheetFragment.pendingShowRunnable == this && !sheetFragment.isDismissing
				if (!shouldShow) return

				sheetFragment.pendingShowRunnable = null
				if (sheetFragment.isDismissing) return

				sheetFragment.sheetContainer.visibility = ViewGroup.VISIBLE

				sheetFragment.container.setLayerType(
					View.LAYER_TYPE_HARDWARE,
					null
				)

				// Starts the sheet one measured height below its resting place, so animating
				// translationY to 0 slides it up into view.
				sheetFragment.sheetContainer.translationY = sheetFragment.sheetContainer.measuredHeight.toFloat()

				val animatorSet = AnimatorSet()

				// Alpha 51 of 255, about 20%, dims the background while the sheet rises; both
				// animations run for 200 ms after a 20 ms delay.
				animatorSet.playTogether(
					ObjectAnimator.ofFloat(sheetFragment.sheetContainer, "translationY", 0f),
					ObjectAnimator.ofInt(sheetFragment.backgroundDrawable, "alpha", 51),
				)

				animatorSet.duration = 200
				animatorSet.startDelay = 20

				animatorSet.interpolator = DecelerateInterpolator()
				animatorSet.addListener(SheetAnimatorListener(sheetFragment, 1.toByte()))

				animatorSet.start()
				sheetFragment.showAnimator = animatorSet

				return
			}
			2 -> {
				val viewGroup = this.target as ViewGroup
				viewGroup.isNestedScrollingEnabled = true

				return
			}
			3 -> {
				// Stops the drawable, zeroes its sweep, rotation and start angle, and rebuilds its
				// animators before restarting, so the spin begins from zero rather than from where
				// it stopped.
				val progressBar = this.target as IndeterminateProgressBar
				progressBar.alpha = 1f
				val drawable = IndeterminateProgressBar.getDrawableOf(progressBar)
				drawable.stop()

				drawable.sweepAngle = 0f
				drawable.rotation = 0f
				drawable.startAngle = 0f

				drawable.initAnimators()
				drawable.start()

				return
			}
			4 -> {
				val componentHolder = this.target as ComponentHolder

				// Renders the content string into a bitmap as wide as the image view's measured
				// width, with 48 dp converted to pixels as a further argument. The pair's second
				// value sizes the container, and the first is the bitmap shown.
				val rendered = BitmapRenderer.render(
					componentHolder.content.value as String,
					componentHolder.binding().imageView.measuredWidth,
					0,
					DimenUtils.dpToPx(48),
					0,
					null,
					26,
				)

				val container = componentHolder.binding().container
				val layoutParams = componentHolder.binding().container.layoutParams
				// Width and height both take the same rendered size, so the container becomes
				// square.
				val size = rendered.second as Number
				layoutParams.width = size.toInt()
				layoutParams.height = size.toInt()
				container.layoutParams = layoutParams

				val view = componentHolder.binding().imageView
				val bitmap = rendered.first as Bitmap
				view.setImageBitmap(bitmap)

				return
			}
			5 -> {
				val scheduledItem = this.target as ScheduledItem
				scheduledItem.scheduler.dispatch(scheduledItem)

				return
			}
			6 -> {
				val searchAutoComplete = this.target as SearchView.SearchAutoComplete
				// Shows the keyboard only while the field's w flag is set, then clears the flag so
				// the request is served once.
				if (!searchAutoComplete.w) return
				val inputMethodManager = searchAutoComplete.context.getSystemService("input_method") as InputMethodManager

				inputMethodManager.showSoftInput(searchAutoComplete, 0)
				searchAutoComplete.w = false

				return
			}
			7 -> {
				try {
					drainSequentialQueue()
				} catch (th: Error) {
					val sequentialExecutorState = this.target as SequentialExecutorState
					synchronized(sequentialExecutorState.queue) {
						sequentialExecutorState.workerState = 1
					}
					throw th
				}

				return
			}
			8 -> {
				val sessionFlusher = this.target as SessionFlusher
				val storeProvider = sessionFlusher.storeProvider
				// Tries each stored session file in turn. The delivery result's ordinal decides
				// whether the file is deleted, released for a later attempt or deleted as invalid.
				val storedFiles = (storeProvider.get() as SessionStore).findStoredFiles() as ArrayList<File>

				for (file in storedFiles) {
					val logger = sessionFlusher.logger
					logger.debug("SessionTracker#flushStoredSession() - attempting delivery")

					val client = sessionFlusher.client
					val notifier = client.notifier
					val configKey = sessionFlusher.config.configKey
					val storedSession = StoredSession(file, notifier, logger, configKey)
					// A session lacking metadata gets app details built from the client's app data
					// and config, plus a device snapshot, before delivery.
					if (storedSession.needsMetadata()) {
						val appData = client.appData
						val appConfig = appData.config
						val binaryArch = appData.binaryArch
						val packageId = appData.packageId
						val releaseStage = appData.releaseStage
						val versionName = appData.versionName
						val buildInfo = appConfig.buildInfo
						val appType = appConfig.appType
						val versionCode = appConfig.versionCode
						storedSession.app = AppInfo(binaryArch, packageId, releaseStage, versionName, null, buildInfo, appType, versionCode)
						storedSession.device = client.deviceData.snapshot()
					}

					val result = sessionFlusher.deliver(storedSession)
					val fileStore: FileStore = storeProvider.get() as SessionStore

					when (result.ordinal) {
						// Ordinal 0 means delivered, so the file is removed.
						0 -> {
							fileStore.deleteStoredFiles(Collections.singletonList(file))
							logger.debug("Sent 1 new session to Bugsnag")
						}
						1 -> {
							// Ordinal 1 means delivery failed. A file stamped more than 60 days
							// before now is discarded; a newer one is released to wait for a later
							// try. For example, a file from 61 days ago falls before the cutoff
							// and is deleted, while one from 10 days ago is kept.
							val calendarInstance = Calendar.getInstance()
							calendarInstance.add(Calendar.DATE, -60)
							if (SessionFiles.timestampOf(file) < calendarInstance.timeInMillis) {
								val timestamp = SessionFiles.timestampOf(file)
								logger.warn("Discarding historical session (from {" + Date(timestamp) + "}) after failed delivery")
								fileStore.deleteStoredFiles(Collections.singletonList(file))
							} else {
								fileStore.releaseFiles(Collections.singletonList(file))
								logger.warn("Leaving session payload for future delivery")
							}
						}
						2 -> {
							// Ordinal 2 means the payload is invalid, so it is deleted without any
							// retry.
							logger.warn("Deleting invalid session tracking payload")
							fileStore.deleteStoredFiles(Collections.singletonList(file))
						}
					}
				}

				return
			}
			9 -> {
				val staggeredGridLayoutManager = this.target as StaggeredGridLayoutManager
				staggeredGridLayoutManager.I0()
				return
			}
			10 -> {
				val textView = (this.target as LabelRow).label as TextView
				val text = textView.text
				// Reassigns the label's current text to itself, so the TextView processes the same
				// text again.
				textView.text = text

				return
			}
			11 -> {
				// Runs tasks on this thread until awaitNextTask returns null. Each pass names the
				// thread after the task, runs it once, reports the returned delay through afterRun
				// and fetches the next task under the runner's monitor. The thread's original name
				// is restored on every exit.
				val taskQueueRunner = this.target as TaskQueueRunner

				var task: QueuedTask = synchronized(taskQueueRunner) {
					// Counts this run before waiting for the first task; a null task ends the run
					// at once.
					taskQueueRunner.executeCallCount++
					taskQueueRunner.awaitNextTask()
				} ?: return

				val thread = Thread.currentThread()
				val threadName = thread.name
				while (true) {
					try {
						// Name the thread after the task while it runs.
						thread.name = task.name
						val logger = taskQueueRunner.logger
						val queue = task.queue
						// -1 means no start time; timing is taken only when FINE logging is on.
						var startNanos: Long = -1
						val loggable = logger.isLoggable(Level.FINE)
						if (loggable) {
							startNanos = System.nanoTime()
							TaskLogging.log(logger, task, queue, "starting")
						}

						val delayNanos: Long
						try {
							// The delay returned here is passed to afterRun with success true
							// before the next task is fetched.
							delayNanos = task.runOnce()
						} catch (e: Throwable) {
							if (loggable) {
								TaskLogging.log(
									logger,
									task,
									queue,
									"failed a run in "
											+ TaskLogging.formatDuration(System.nanoTime() - startNanos),
								)
							}
							throw e
						}

						if (loggable) {
							TaskLogging.log(
								logger,
								task,
								queue,
								"finished run in " + TaskLogging.formatDuration(System.nanoTime() - startNanos)
							)
						}

						task = synchronized(taskQueueRunner) {
							taskQueueRunner.afterRun(task, delayNanos, true)
							taskQueueRunner.awaitNextTask()
						} ?: break
					} catch (t: Throwable) {
						// On any throwable the task is reported to afterRun as failed with delay
						// -1. An InterruptedException is absorbed after the thread's interrupt
						// flag is set again, and the loop ends; any other throwable is rethrown
						// once the thread name is restored.
						try {
							synchronized(taskQueueRunner) {
								taskQueueRunner.afterRun(task, -1L, false)
							}
							if (t !is InterruptedException) {
								throw t
							}
							Thread.currentThread().interrupt()
						} catch (th: Throwable) {
							thread.name = threadName
							throw th
						}
						break
					}
				}
				thread.name = threadName
				return
			}
			12 -> {
				val textInputLayout = this.target as TextInputLayout
				val endIconView = textInputLayout.i.x

				endIconView.performClick()
				// Jumping the drawables to their current state leaves no press animation showing
				// after the programmatic click.
				endIconView.jumpDrawablesToCurrentState()
				return
			}
			13 -> {
				val toolbar = this.target as Toolbar
				toolbar.w()

				return
			}
			14 -> {
				val menuHost = this.target as ToolbarMenuHost
				val windowCallback = menuHost.windowCallback
				val menu = menuHost.menu()
				val dispatchingMenu = menu as? DispatchingMenu

				// Pauses item-change notifications while the menu is cleared and rebuilt, and
				// resumes them in finally even if a callback throws.
				dispatchingMenu?.pauseItemsChanged()
				try {
					menu.clear()
					// onPreparePanel is called only when onCreatePanelMenu returns true; if either
					// returns false, the menu is cleared again so no partial menu remains.
					if (!windowCallback.onCreatePanelMenu(
							0,
							menu,
						) || !windowCallback.onPreparePanel(
							0,
							null,
							menu,
						)
					) {
						menu.clear()
					}
				} finally {
					dispatchingMenu?.resumeItemsChanged()
				}

				return
			}
			15 -> {
				val stateController = this.target as StateController
				stateController.updateState(0)
				return
			}
			16 -> {
				val clientConnection = this.target as ClientConnection
				clientConnection.handleUpdate()

				return
			}
			17 -> {
				val clientConnection = (this.target as SignOutTask).connection as ClientConnection
				val client = clientConnection.client
				// The disconnect message starts with the client's class name; for a class named
				// Foo it reads "Foo disconnecting because it was signed out."
				val sb = StringBuilder()
				val name = client.javaClass.name
				sb.append(name)
				sb.append(" disconnecting because it was signed out.")
				val message = sb.toString()
				val baseClient = client as BaseClient

				baseClient.disconnect(message)

				return
			}
			18 -> {
				val status = ConnectionStatus(4, null, null)
				val connectionDispatcher = this.target as ConnectionDispatcher
				connectionDispatcher.listener.deliver(status)

				return
			}
			19 -> {
				throw NullPointerException()
			}
			20 -> {
				releaseTimedWakeLock()
				return
			}
			21 -> {
				val iOException = IOException("TIMEOUT")
				val pendingRpc = this.target as PendingRpc
				// Fails the pending RPC with a TIMEOUT IOException; the warning is logged only
				// when fail returns true.
				if (pendingRpc.fail(iOException)) {
					Log.w("Rpc", "No response")
				}

				return
			}
			22 -> {
				val eventStore = this.target as EventStore
				try {
					val sQLiteDatabase = eventStore.writableDatabase()
					val contentValues = ContentValues()
					contentValues.put("elapsed_time", 0L)
					// With a null where clause, every row of raw_events gets elapsed_time 0; a
					// SQLite error is logged through the service's logger rather than thrown.
					sQLiteDatabase.update(
						"raw_events",
						/* values = */
						contentValues,
						/* whereClause = */
						null,
						/* whereArgs = */
						null,
					)
				} catch (e2: SQLiteException) {
					val serviceLogger = (eventStore.service as AnalyticsService).logger
					AnalyticsService.checkInitialized(serviceLogger)

					serviceLogger.errorLog.log(
						e2,
						"Failed to remove elapsed times from raw events table",
					)
				}

				return
			}
			23 -> {
				runReadCompleted()

				return
			}
			24 -> {
				val refreshFuture = this.target as RefreshFuture
				try {
					// Waits for the refresh to finish; any throwable from get() is logged as a
					// warning and not rethrown.
					refreshFuture.get()
				} catch (th: Throwable) {
					Log.w("TCRefreshRunner", "Refresh run failed.", th)
				}

				return
			}
			25 -> {
				try {
					val uploadStream = this.target as RequestUploadStream
					val request = uploadStream.request
					if (!request.allowDirectExecutor) {
						val thread = Thread.currentThread()
						if (thread == null) {
							throw InlineExecutionProhibitedException()
						}
					}

					// Closes the upload provider; any Exception here is logged and not propagated.
					uploadStream.providerWrapper.close()
				} catch (exception_: Exception) {
					Log.e("cn_" + "oi4", "Exception thrown when closing", exception_)
				}

				return
			}
			26 -> {
				// Wraps the callback in a trace section; a failing endSection is kept as
				// suppressed, so the callback's throwable is the one that propagates.
				TraceSections.begin("CronetUrlRequest#postTaskToExecutor getStatus running callback")

				val traceRunnable = this.target as TraceRunnable
				try {
					traceRunnable.run()
				} catch (th: Throwable) {
					try {
						android.os.Trace.endSection()
					} catch (th2: Throwable) {
						th.addSuppressed(th2)
					}
					throw th
				}

				android.os.Trace.endSection()

				return
			}
			27 -> {
				initializeUploadStream()
				return
			}
			28 -> {
				val recordWriter = this.target as RecordWriter
				val output = recordWriter.output
				// Rewinds the output to position 0, so the default record is written from the
				// start.
				output.setPosition(0)

				val defaultRecord = RecordDefaults.DEFAULT_RECORD
				output.writeField(24, defaultRecord)
				recordWriter.finish(defaultRecord)

				return
			}
			else -> {
				(this.target as TickCounter).count++

				return
			}
		}
	}
}
