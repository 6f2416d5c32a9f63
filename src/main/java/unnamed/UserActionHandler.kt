/*
 * Selects one profile action by its kind byte. Kind 0 queues a relationship update job, kinds 1
 * and 2 react to a boolean result, and any other kind shows the user's apps. p1 is cast to a
 * different type for each kind, so a mismatched payload throws ClassCastException.
 */
package unnamed

import one.mixin.android.R

import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import kotlinx.coroutines.launch
import one.mixin.android.extension.ToastDuration
import one.mixin.android.job.UpdateRelationshipJob

class UserActionHandler(
    val host: UserProfileFragment,
    val kind: Byte,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind.toInt()) {
            0 -> {
                val relationship = p1 as String
                val viewModel = host.viewModel()
                // The action is always "UPDATE" with the given relationship; for example, a
                // payload "X" gives RelationshipRequest(userId, "UPDATE", "X").
                val request = RelationshipRequest(host.user.userId(), "UPDATE", relationship)
                viewModel.jobManager.addJob(UpdateRelationshipJob(request, false))
            }
            1 -> {
                val isBlock = p1 as Boolean
                if (isBlock) {
                    // When online, this opens the conversation through Invoker2, posts a ChatEvent
                    // and calls i1. When offline, it shows the stranger hint as a long toast
                    // instead.
                    if (LinkState.isOnline(host.linkState.state())) {
                        Invoker2.open(host.U0(), host.conversationId(), host.user)
                        AppEventBus.subject.onNext(ChatEvent())
                        host.i1()
                    } else {
                        val duration = ToastDuration.Long
                        val text = StringResolver2.string(AppContextProvider.get(), R.string.contact_stranger_hint)
                        // On API 30 and above, ToastHelper shows the text. Below that, a plain
                        // Toast is built so its message view can be centered before showing.
                        if (Build.VERSION.SDK_INT >= 30) {
                            ToastHelper.show(duration, AppContextProvider.get(), text)
                        } else {
                            val toast = Toast.makeText(AppContextProvider.get(), text, duration.value())
                            (ToastHelper.findView(toast, android.R.id.message) as TextView).gravity = Gravity.CENTER
                            toast.show()
                        }
                    }
                } else {
                    // A false result opens settings only when H() is non-null.
                    host.H()?.let {
                        ContextExtensions.openSettings(true, it)
                    }
                }
            }
            2 -> {
                val isRestore = p1 as Boolean
                if (isRestore) {
                    // A true result launches PermissionGrantedTask in the scope that
                    // LifecycleScopes.of returns.
                    LifecycleScopes.of(host.z()).launch(block = PermissionGrantedTask(host, null))
                } else {
                    host.H()?.let {
                        ContextExtensions.openSettings(true, it)
                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val apps = p1 as List<AppItem>?
                host.binding().appsGroup.visibility =
                    if (host.user.hideApps() == true || apps == null || apps.isEmpty())
                        View.GONE
                    else
                        View.VISIBLE
                // The listener is attached even when the group is hidden, and it receives the
                // possibly null list.
                host.binding().appsGroup.setOnClickListener(AppsClickListener(apps, host, 12.toByte()))
                val infoView = host.binding().infoView
                infoView.setOnLongClickListener(ViewLongClickListener(infoView, null, 2.toByte()))
                apps?.let {
                    host.binding().appsView.setApps(it)
                }

                // Runs last, after every view in this branch has been updated.
                host.refreshView()
            }
        }
    }
}
