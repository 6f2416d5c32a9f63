/*
 * Implements several callback interfaces in one class, so a single object can be registered as any
 * of them. Each call casts target to the type that callback needs and forwards to it. Only the
 * Bundle onResult and accept branch on kind; combine, call, register, the PendingResult onResult,
 * onStatsDelivered and onSuccess ignore it. A target of the wrong type fails with
 * ClassCastException when the callback fires, not at construction.
 */
package unnamed

import android.os.Bundle
import android.util.Log

import one.mixin.android.ui.home.web3.trade.perps.PerpsActivity
import one.mixin.android.webrtc.CallConnection

import org.webrtc.MediaConstraints
import org.webrtc.NativeLifecycleLock
import org.webrtc.PeerConnectionFactory
import org.webrtc.RTCStatsCollectorCallback
import org.webrtc.RTCStatsReport

// Shared implementation of several callback interfaces; [kind] selects what a call does with [target].
class TaggedCallback(
    @JvmField val kind: Byte,
    @JvmField val target: Any?,
) : Listener, BinaryFunction, RTCStatsCollectorCallback, NativeLifecycleLock.NativePointerCallable, ValueCallback, SuccessCallback, Listener4, ComponentCallback {
    override fun onResult(
        requestKey: String,
        result: Bundle,
    ) {
        when (this.kind) {
            13.toByte() -> {
                val activity = this.target as PerpsActivity
                // A bundle without leader_position_id gives null, which matches only when
                // leaderPositionId() is also null. On a match, both the intent extra and the
                // leaderPosition value are cleared.
                if (activity.leaderPositionId() == result.getString("leader_position_id")) {
                    activity.intent.removeExtra("extra_leader_position_id")
                    activity.leaderPosition.value = null
                }
            }
            else -> {
                // The target's value is cast to a (String) -> Unit. A missing action key is passed
                // to it as an empty string.
                val onAction = (this.target as MutableValueState<*>).value as (String) -> Unit
                onAction.invoke(result.getString("action") ?: "")
            }
        }
    }

    override fun accept(item: Any?) {
        // Kinds without their own branch, such as 6, 10 to 14, 21, 22 and 27 upward, all cast
        // target to ReceiveQrCallback.
        when (this.kind) {
            0.toByte() -> (this.target as ValueSetterLambda).invoke(item)
            1.toByte() -> (this.target as PositionHistoryCallback).invoke(item)
            2.toByte() -> (this.target as UserCallback).invoke(item)
            3.toByte() -> (this.target as ResultConsumer).invoke(item)
            4.toByte() -> (this.target as AssetSearchHandler).invoke(item)
            5.toByte() -> (this.target as OrderCallback).invoke(item)
            7.toByte() -> (this.target as OnResultCallback).invoke(item)
            8.toByte() -> (this.target as CollectorWrapper).invoke(item)
            9.toByte() -> (this.target as VersionCallback).invoke(item)
            15.toByte() -> (this.target as MarketListCallback).invoke(item)
            16.toByte() -> (this.target as LambdaDispatch).invoke(item)
            17.toByte() -> (this.target as LambdaDispatch).invoke(item)
            18.toByte() -> (this.target as CollectCallback).invoke(item)
            19.toByte() -> (this.target as PreferenceConfigurer).invoke(item)
            20.toByte() -> (this.target as LambdaDispatch).invoke(item)
            23.toByte() -> (this.target as UpdateCallback).invoke(item)
            24.toByte() -> (this.target as ChangeCallback).invoke(item)
            25.toByte() -> (this.target as MessageCallback).invoke(item)
            26.toByte() -> (this.target as MessageCallback).invoke(item)
            else -> (this.target as ReceiveQrCallback).invoke(item)
        }
    }

    override fun combine(
        first: Any?,
        second: Any?,
    ): Any? {
        val multimap = this.target as TransformedMultimap
        // Pairs the multimap's valueFunction with first in a BoundFunction and passes it with
        // second, which must be a List, to CryptoUtil.wrapList.
        return CryptoUtil.wrapList(BoundFunction(multimap.valueFunction, first), second as List<*>)
    }

    override fun call(pointer: Long): Any? = PeerConnectionFactory.n(this.target as MediaConstraints, pointer)

    override fun register(provider: ValueProvider2<*>) {
        val subscriber = this.target as RolloutsListener
        // Takes the rollouts handler of the firebase namespace and adds the subscriber before
        // loading the activated configs. It then passes the handler's executor to task.d, together
        // with a TaskListener built from the handler, the task and the subscriber.
        val handler = (provider.get() as ConfigComponent).getForNamespace("firebase").rolloutsHandler
        handler.subscribers.add(subscriber)
        val task = handler.activatedConfigs.load()
        task.d(handler.executor, TaskListener(handler, task, subscriber, 22.toByte()))
        // 3 is Log.DEBUG, so the message is written only when debug logging is enabled for the
        // FirebaseCrashlytics tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
        }
    }

    override fun onResult(result: PendingResult) {
        (this.target as PendingResultHolder).result = result
    }

    override fun onStatsDelivered(report: RTCStatsReport) {
        CallConnection.onStatsReport(this.target as CallConnection, report)
    }

    override fun onSuccess(value: Any?) {
        (this.target as CollectCallback).invoke(value)
    }
}
