/*
 * Dispatches one callback to MainActivity, choosing its behaviour by the kind byte fixed at
 * construction. Each branch casts the incoming value to the type it expects, so a mismatched
 * argument fails with ClassCastException. Most branches return Unit, while kinds 4 and 5 return
 * loaded data. Kinds 6 and 9 share a started flag on the ResolutionResult that keeps an update
 * flow from being launched twice.
 */
package unnamed

import android.content.Intent
import android.content.IntentSender
import androidx.lifecycle.coroutineScope
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import one.mixin.android.R
import one.mixin.android.tip.wc.WalletConnectEvent
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.ui.tip.wc.WalletConnectActivity

class MainActivityCallback(private val activity: MainActivity, private val kind: Byte) :
    Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val state = it as HomeAction
                // The work runs in the activity lifecycle's coroutine scope, so it is cancelled
                // once that lifecycle is destroyed.
                activity.lifecycle.coroutineScope.launch {
                    HandleHomeAction(state, activity)
                }
                return Unit
            }

            1 -> {
                val event = it as WalletConnectEvent
                activity.lifecycle.coroutineScope.launch {
                    OpenWalletConnectAction(activity, event)
                }
                return Unit
            }

            2 -> {
                val wrapper = it as ErrorWrapper2
                // only open the error screen while the app is at least started
                if (ProcessLifecycle.instance.registry.state.compareTo(LifecycleState.STARTED) >= 0) {
                    val error = wrapper.error()
                    val intent = Intent(activity, WalletConnectActivity::class.java)
                    intent.addFlags(603979776)
                    intent.putExtra("args_wc_error", error)
                    activity.startActivity(intent)
                    activity.overridePendingTransition(2130772040, 2130772048)
                }
                return Unit
            }

            3 -> {
                EventTracker.track(activity)
                return Unit
            }

            4 -> {
                val key = it as String
                // runBlocking blocks the calling thread until the IO-dispatched load finishes,
                // then hands its result straight back as the callback's return value.
                return runBlocking(Dispatchers.IO) {
                    loadItems(activity, key)
                }
            }

            5 -> {
                val key = it as String
                return runBlocking(Dispatchers.IO) {
                    loadRecord(activity, key)
                }
            }

            6 -> {
                val info = it as ResolutionResult
                // The l1 label lets the pending-intent path skip the status checks below once it
                // has been handled.
                run l1@{
                    val availability = info.availability
                    val pendingIntent = info.pendingIntent
                    if (availability == 2) {
                        val staleness = info.staleness
                        // A null staleness counts as -1. For example, staleness null gives -1 < 1,
                        // so control falls through to the status checks, while staleness 3 with a
                        // pending intent takes this path.
                        if ((staleness ?: -1) >= 1 && pendingIntent != null) {
                            try {
                                activity.updateManager()
                                if (!info.started) {
                                    info.started = true
                                    // The flag is set before launching, so a repeat callback with
                                    // the same info does nothing even if the launch throws.
                                    activity.startIntentSenderForResult(pendingIntent.intentSender, 1, null, 0, 0, 0, null)
                                }
                                return@l1
                            } catch (e: IntentSender.SendIntentException) {
                                // A failed send is swallowed, and the status checks are still
                                // skipped.
                                return@l1
                            }
                        }
                    }
                    val status = info.status
                    if (status == 11) {
                        activity.onUpdateDownloaded()
                    } else if (status == 4) {
                        activity.updateManager().unregisterListener(activity.installListener)
                    }
                }
                return Unit
            }

            7 -> {
                val filter = it as ConversationFilter
                // The filter is applied first, then the bottom navigation switches to the chat tab
                // so the filtered list is shown.
                activity.filterModel.value.applyFilter(filter)
                (activity.binding.bottomNav as BottomNavigationView).selectedItemId = R.id.action_chat
                return Unit
            }

            8 -> {
                val itemId = it as Int
                (activity.binding.bottomNav as BottomNavigationView).selectedItemId = itemId
                return Unit
            }

            9 -> {
                val info = it as ResolutionResult
                if (info.availability == 2) {
                    activity.updateManager()
                    val launcher = activity.updateLauncher
                    val options = UpdateOptions(1)
                    // The launch needs a registered launcher, an intent for these options and an
                    // info not already started; intentFor is called again below to take its
                    // sender.
                    if (launcher != null && info.intentFor(options) != null && !info.started) {
                        info.started = true
                        val intentSender = info.intentFor(options)!!.intentSender
                        launcher.launch(SenderRequest(intentSender, null, 0, 0), null)
                    }
                } else {
                    // Every availability other than 2 is treated as no update and logged.
                    ActivityUtils.handleNoUpdate(activity)
                    AppLogger.instance.e("No availability Update")
                }
                return Unit
            }

            10 -> {
                // A null intent is ignored, not treated as an error.
                val intent = it as Intent?
                if (intent != null) {
                    activity.startActivity(intent)
                }
                return Unit
            }

            else -> {
                // Every kind above 10, or below 0, lands here and treats the value as a Throwable.
                val error = it as Throwable
                with(activity) {
                    val current = dialog
                    current?.dismiss()
                    // The dialog field is cleared after dismissal so later code does not reuse a
                    // dismissed dialog.
                    dialog = null
                    ErrorReporter.report(error)
                }
                return Unit
            }
        }
    }
}
