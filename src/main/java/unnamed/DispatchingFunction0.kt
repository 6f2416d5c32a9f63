/*
 * Implements a zero-argument function that picks one of 29 numbered behaviours by the byte caseId
 * and applies it to the single untyped payload; any other caseId falls back to asking the
 * payload's package manager whether the device has an accelerometer. Each branch casts the payload
 * to the type it needs, so a caseId paired with the wrong payload fails with a cast exception only
 * when invoke runs. Branches range from building state holders and reading fragment arguments to
 * UI actions such as dismissing sheets or starting an activity, and to computations such as the
 * install time and classpath roots. Branches run for their side effects return Unit.
 */
package unnamed

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.PowerManager
import android.os.Trace
import com.birbit.android.jobqueue.Job
import com.valtatix.android.pairing.engine.domain.PairingEngine
import java.io.File
import java.net.URI
import java.util.Collections
import java.util.UUID
import one.mixin.android.job.RefreshOffsetJob
import one.mixin.android.media.OpusAudioRecorder
import one.mixin.android.ui.PipVideoView
import one.mixin.android.ui.landing.LandingSheetFragment
import one.mixin.android.ui.setting.SettingActivity
import one.mixin.android.ui.wallet.ScanResultFragment

class DispatchingFunction0(val caseId: Byte, val payload: Any?) : () -> Any? {
    override fun invoke(): Any? = when (caseId) {
        0.toByte() -> OwnerState(cast<StateOwner>(payload))

        // A null payload gives a state that starts as true.
        1.toByte() -> booleanStateOf(cast<Boolean?>(payload) ?: true)

        2.toByte() -> RecorderTask(payload as OpusAudioRecorder, 1)

        // The !! turns missing "args_biometric_item" arguments into a NullPointerException instead
        // of a null result.
        3.toByte() -> Bundles.getParcelable(
            cast<BiometricItemFragment>(payload).requireArguments(),
            "args_biometric_item",
            BiometricItem::class.java,
        )!!

        4.toByte() -> {
            (payload as EventHolder).events.tryEmit(Unit)
            Unit
        }

        5.toByte() -> DeferredValue.compute(payload as DeferredValue)

        6.toByte() -> PairingEngine.h(payload as PairingEngine)

        7.toByte() -> {
            (payload as PromptSheetFragment).dismiss()
            Unit
        }

        8.toByte() -> ((payload as ChildHolder).child as ChildController).getState()

        9.toByte() -> {
            (payload as NoticeSheetFragment).dismiss()
            Unit
        }

        10.toByte() -> {
            DeferredAction.perform(cast<DeferredAction>(payload))
            Unit
        }

        11.toByte() -> {
            val config = (payload as ConfigHolder).config
            val result = ConfigState()
            config.settings.value
            result
        }

        12.toByte() -> (payload as WalletEntryFragment).requireArguments().getBoolean("from_wallet_setting")

        13.toByte() -> {
            val fragment = payload as BiometricSettingFragment
            // Turns the switch on, makes the detail layout visible (0 is View.VISIBLE), refreshes
            // the views, then stores the current time as the PIN check time and sets the
            // biometrics preference.
            fragment.binding.enableSwitch.isChecked = true
            fragment.binding.detailLayout.visibility = 0
            fragment.binding.switchContainer.setBackgroundResource(2131232555)
            fragment.refreshViews()
            defaultPreferences(fragment.requireContext()).edit().putLong("biometric_pin_check", System.currentTimeMillis()).apply()
            defaultPreferences(fragment.requireContext()).edit().putBoolean("pref_biometrics", true).apply()
            Unit
        }

        14.toByte() -> ((payload as PipVideoView).powerManager.value as PowerManager)
            .newWakeLock(
                0x2000_0000 or 0x0000_000A,
                "mixin",
            )

        15.toByte() -> "Unexpected end of input: yet to parse '${(payload as ParserInput).remaining}'"

        16.toByte() -> (payload as ColorSpec)
            .let { spec ->
                Paint(1).apply {
                    color = spec.color
                }
            }

        17.toByte() -> ValueSource.create(cast<ValueSource>(payload))

        18.toByte() -> ValueConverters.convert(cast<ValueHolder>(payload).value)

        19.toByte() -> (payload as MediaPreviewFragment).requireArguments().getBoolean("IS_VIDEO")

        20.toByte() -> {
            cast<IdGenerator>(payload)
            // Each invoke returns a fresh random UUID string.
            UUID.randomUUID().toString()
        }

        21.toByte() -> {
            (payload as ScanResultFragment)
                .getScanResult.launch(Pair("args_for_scan_result", true))
            Unit
        }

        22.toByte() -> {
            PendingTasks.execute(cast<PendingTask>(payload))
            Unit
        }

        23.toByte() -> {
            (payload as CancellableOperation).cancel()
            Unit
        }

        24.toByte() -> {
            val fragment = payload as RecoveryKitSheetFragment
            // The static current reference is cleared before dismissing.
            RecoveryKitSheetFragment.current = null
            fragment.dismiss()
            // Falls back to the fragment's own context when mixinContext is null.
            val context = fragment.mixinContext ?: fragment.requireContext()
            val intent = Intent(context, SettingActivity::class.java)
            intent.putExtra("extra_show_recovery_kit", true)
            context.startActivity(intent)
            Unit
        }

        25.toByte() -> {
            val dispatcher = cast<PositionedDispatcher>(payload)
            dispatcher.pending = null
            Trace.beginSection("OnPositionedDispatch")
            // The finally block ends the trace section even if dispatch throws, keeping begin and
            // end calls balanced.
            try {
                dispatcher.dispatch()
            } finally {
                Trace.endSection()
            }
            Unit
        }

        26.toByte() -> {
            // firstInstallTime is in milliseconds, so 1500 ms becomes 1,500,000,000.
            val job: Job = cast<RefreshOffsetJob>(payload)
            // Install time in nanoseconds
            job.C.packageManager.getPackageInfo(job.C.packageName, 0).firstInstallTime * 1000000L
        }

        27.toByte() -> {
            // Builds a list of pairs: each directory root paired with the system file system, then
            // each jar root paired with ClasspathRoots.rootPath.
            val roots = payload as ClasspathRoots
            val classLoader = roots.classLoader
            val fileSystem = roots.systemFileSystem
            // Directory roots of the class loader
            val directories = Collections.list(classLoader.getResources("")).mapNotNull { url ->
                if (url.protocol != "file") {
                    // Non-file resource URLs are skipped.
                    null
                } else {
                    fileSystem to FilePaths.of(File(url.toURI()))
                }
            }
            // Jar roots, found through their manifests
            val jars = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                val urlString = url.toString()
                if (urlString.startsWith("jar:file:")) {
                    // The substring from index 4 up to the "!" drops the "jar:" prefix and the
                    // entry path, so "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" yields
                    // "file:/a/b.jar".
                    val suffixStart = urlString.indexOf("!")
                    if (suffixStart != -1) {
                        ZipArchives.open(
                            FilePaths.of(File(URI.create(urlString.substring(4, suffixStart)))),
                            fileSystem,
                            EntryFilter(12),
                        ) to ClasspathRoots.rootPath
                    } else {
                        // A jar URL without "!" has no archive path to extract and is skipped.
                        null
                    }
                } else {
                    null
                }
            }
            // Directory roots come before jar roots in the result.
            directories + jars
        }

        28.toByte() -> {
            (payload as LandingSheetFragment).close()
            Unit
        }

        else -> (payload as DeviceFeatures).let { features ->
            features.context.packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER)
        }
    }
}

/**
 * Because T is reified, the cast is checked at run time; a null value passes only when T is
 * nullable.
 */
private inline fun <reified T> cast(value: Any?): T {
    return value as T
}
