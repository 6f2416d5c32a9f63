/*
 * Gathers static bridges to newer Android platform APIs in one object, so callers, including Java
 * code through @JvmStatic, reach them in one place. Most methods forward a single call. Several
 * check Build.VERSION.SDK_INT and choose either a typed API 33 overload or a fallback value, and a
 * few cast an Any argument to the platform type first. The larger methods turn platform results
 * into the program's own data types: encoder profiles, camera dynamic ranges, direct audio
 * profiles and running processes. getCurrentProcess builds on getAppProcesses, and the three
 * back-callback registration helpers all use the same priority.
 */
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.LocaleManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.graphics.text.LineBreakConfig
import android.hardware.biometrics.BiometricPrompt
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraExtensionCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.params.DynamicRangeProfiles
import android.hardware.camera2.params.OutputConfiguration
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.EncoderProfiles
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.os.Parcelable
import android.os.Process
import android.os.ext.SdkExtensions
import android.provider.MediaStore
import android.security.identity.PresentationSession
import android.text.BoringLayout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.InputMethodManager
import android.window.OnBackInvokedDispatcher

import androidx.appcompat.widget.Toolbar
import androidx.core.os.BundleCompat

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

object CompatUtils {
	@JvmField
	var appContext: Context? = null

	@JvmStatic
	fun hasFallbackLineSpacing(layout: StaticLayout): Boolean {
		return layout.isFallbackLineSpacingEnabled
	}

	@JvmStatic
	fun isChildSelectionEnabled(listView: SelectableListView): Boolean {
		return listView.isSelectedChildViewEnabled
	}

	@JvmStatic
	fun isTextSelectable(info: AccessibilityNodeInfo): Boolean {
		return info.isTextSelectable
	}

	/**
	 * Casts the Any argument to LocaleManager, so any other object throws ClassCastException;
	 * setAppLocales and the helpers that take the dispatcher as Any behave the same way.
	 */
	@JvmStatic
	fun getAppLocales(localeManager: Any): LocaleList {
		return (localeManager as LocaleManager).applicationLocales
	}

	@JvmStatic
	fun setAppLocales(localeManager: Any, locales: LocaleList) {
		(localeManager as LocaleManager).setApplicationLocales(locales)
	}

	// 1000000 is the overlay priority of OnBackInvokedDispatcher.
	@JvmStatic
	fun registerBackCallback(view: BackAwareView, callback: BackCallback?) {
		// A null callback makes this a no-op, as does a view that finds no dispatcher;
		// registerBackAction and registerOnBackInvokedCallback use the same priority.
		if (callback != null) {
			val dispatcher = view.findOnBackInvokedDispatcher()
			dispatcher?.registerOnBackInvokedCallback(1000000, callback)
		}
	}

	@JvmStatic
	fun unregisterBackCallback(view: BackAwareView, callback: BackCallback?) {
		// Mirrors registerBackCallback: nothing happens for a null callback or when the view finds
		// no dispatcher.
		if (callback != null) {
			val dispatcher = view.findOnBackInvokedDispatcher()
			dispatcher?.unregisterOnBackInvokedCallback(callback)
		}
	}

	@JvmStatic
	fun registerBackAction(dispatcher: Any, action: BackAction): BackCallback {
		// Wraps the action in a new BackCallback with kind byte 1 and returns it, because that
		// same instance must later be passed to unregisterOnBackInvokedCallback or
		// removeOnBackInvokedCallback to remove it.
		val callback = BackCallback(1.toByte(), action)
		(dispatcher as OnBackInvokedDispatcher).registerOnBackInvokedCallback(1000000, callback)
		return callback
	}

	@JvmStatic
	fun applyDynamicRangeProfile(configuration: OutputConfiguration, profile: Long) {
		configuration.setDynamicRangeProfile(profile)
	}

	@JvmStatic
	fun setEditorBounds(builder: CursorAnchorInfo.Builder, bounds: BoundsRect) {
		// One rectangle is converted twice and set as both the editor bounds and the handwriting
		// bounds, so the handwriting area always matches the editor area.
		builder.setEditorBoundsInfo(
			EditorBoundsInfoBuilders.newBuilder().setEditorBounds(RectConversions.toRectF(bounds))
				.setHandwritingBounds(RectConversions.toRectF(bounds)).build(),
		)
	}

	@JvmStatic
	fun setEditorBoundsCopy(builder: CursorAnchorInfo.Builder, bounds: BoundsRect) {
		builder.setEditorBoundsInfo(
			EditorBoundsInfoBuilders.newBuilder().setEditorBounds(RectConversions.toRectF(bounds))
				.setHandwritingBounds(RectConversions.toRectF(bounds)).build(),
		)
	}

	@JvmStatic
	fun excludeFromSurfaces(builder: ShortcutInfo.Builder) {
		builder.setExcludedFromSurfaces(0)
	}

	@JvmStatic
	fun setLineBreakConfig(builder: StaticLayout.Builder, lineBreakStyle: Int, lineBreakWordStyle: Int) {
		// Packs the two style ints into one LineBreakConfig and replaces the builder's current
		// line break config with it.
		builder.setLineBreakConfig(
			LineBreakConfig.Builder().setLineBreakStyle(lineBreakStyle).setLineBreakWordStyle(lineBreakWordStyle).build(),
		)
	}

	@JvmStatic
	fun applyMirrorMode(configuration: OutputConfiguration, mirrorMode: Int) {
		configuration.setMirrorMode(mirrorMode)
	}

	@JvmStatic
	fun setChildSelectionEnabled(listView: SelectableListView, enabled: Boolean) {
		listView.setSelectedChildViewEnabled(enabled)
	}

	@JvmStatic
	fun applyStreamUseCase(configuration: OutputConfiguration, streamUseCase: Long) {
		configuration.setStreamUseCase(streamUseCase)
	}

	@JvmStatic
	fun startStylusInput(manager: InputMethodManager, view: View) {
		manager.startStylusHandwriting(view)
	}

	@JvmStatic
	fun registerOnBackInvokedCallback(dispatcher: Any, callback: BackCallback) {
		(dispatcher as OnBackInvokedDispatcher).registerOnBackInvokedCallback(1000000, callback)
	}

	@JvmStatic
	fun unregisterOnBackInvokedCallback(dispatcher: Any, callback: BackCallback) {
		(dispatcher as OnBackInvokedDispatcher).unregisterOnBackInvokedCallback(callback)
	}

	@JvmStatic
	fun removeOnBackInvokedCallback(dispatcher: Any, callback: BackCallback) {
		(dispatcher as OnBackInvokedDispatcher).unregisterOnBackInvokedCallback(callback)
	}

	@JvmStatic
	fun isSdkSandbox(): Boolean {
		// Below API 33 the platform call does not exist, so the process is reported as not being
		// an SDK sandbox.
		if (Build.VERSION.SDK_INT >= 33) {
			return Process.isSdkSandbox()
		}
		return false
	}

	@JvmStatic
	fun createCryptoObject(session: PresentationSession): BiometricPrompt.CryptoObject {
		return BiometricPrompt.CryptoObject(session)
	}

	@JvmStatic
	fun findOnBackInvokedDispatcher(toolbar: Toolbar): OnBackInvokedDispatcher? {
		return toolbar.findOnBackInvokedDispatcher()
	}

	@JvmStatic
	fun toEncoderProfilesData(profiles: EncoderProfiles): EncoderProfilesData {
		val defaultDurationSeconds = profiles.defaultDurationSeconds
		val recommendedFileFormat = profiles.recommendedFileFormat
		val audioProfiles = profiles.audioProfiles
		val audioList = ArrayList<AudioProfileData>()
		// The output lists keep the platform's order, one entry per audio or video profile, and an
		// empty platform list gives an empty list.
		for (profile in audioProfiles) {
			val codec = profile.codec
			val mediaType = profile.mediaType
			val bitrate = profile.bitrate
			val sampleRate = profile.sampleRate
			val channels = profile.channels
			val profileValue = profile.profile
			// AudioProfileData takes mediaType last, after profile, while VideoProfileData below
			// takes it second; keep both argument orders in step with those constructors.
			audioList.add(AudioProfileData(codec, bitrate, sampleRate, channels, profileValue, mediaType))
		}
		val videoProfiles = profiles.videoProfiles
		val videoList = ArrayList<VideoProfileData>()
		for (profile in videoProfiles) {
			val codec = profile.codec
			val mediaType = profile.mediaType
			val bitrate = profile.bitrate
			val frameRate = profile.frameRate
			val width = profile.width
			val height = profile.height
			val profileValue = profile.profile
			val bitDepth = profile.bitDepth
			val chromaSubsampling = profile.chromaSubsampling
			val hdrFormat = profile.hdrFormat
			videoList.add(
				VideoProfileData(
					codec, mediaType, bitrate, frameRate, width, height, profileValue, bitDepth,
					chromaSubsampling, hdrFormat,
				),
			)
		}
		return EncoderProfilesData.create(defaultDurationSeconds, recommendedFileFormat, audioList, videoList)
	}

	@JvmStatic
	fun getDynamicRanges(characteristics: CameraCharacteristicsSource): DynamicRanges? {
		// Below API 33, or when the camera reports no dynamic range profiles, the result is
		// UnsupportedDynamicRangeProfiles.DEFAULT_RANGES; otherwise the platform profiles are
		// wrapped in ApiDynamicRangeProfiles.
		val sdkInt = Build.VERSION.SDK_INT
		var ranges: DynamicRanges? = null
		if (sdkInt >= 33) {
			val key = CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES
			// The source must be a CameraCharacteristicsWrapper, and its get result is cast to the
			// platform DynamicRangeProfiles type.
			val profiles = (characteristics as CameraCharacteristicsWrapper).get(key) as DynamicRangeProfiles?
			if (profiles != null) {
				if (sdkInt < 33) {
					StateChecks.fail(
						StringConcat.surround(
							sdkInt,
							"DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher. is not supported on API ",
							" (requires API 33)",
						),
					)
					return null
				}
				ranges = DynamicRanges(ApiDynamicRangeProfiles(profiles))
			}
		}
		if (ranges == null) {
			return UnsupportedDynamicRangeProfiles.DEFAULT_RANGES
		}
		return ranges
	}

	@JvmStatic
	fun getAppProcesses(context: Context): ArrayList<AppProcessInfo> {
		// Keeps only processes with this app's uid. The last AppProcessInfo flag is true only for
		// the process whose name equals the application's configured processName.
		val uid = context.applicationInfo.uid
		val processName = context.applicationInfo.processName
		val manager = context.getSystemService("activity") as? ActivityManager
		// A missing ActivityManager or a null process list gives an empty result instead of an
		// error.
		val runningAppProcesses = manager?.runningAppProcesses ?: emptyList()
		return runningAppProcesses.filterNotNull()
			.filter { it.uid == uid }
			.mapTo(ArrayList()) { info ->
				AppProcessInfo(info.pid, info.importance, info.processName, info.processName == processName)
			}
	}

	@JvmStatic
	fun getCaptureRequestKeys(characteristics: CameraExtensionCharacteristics, extension: Int): Set<CaptureRequest.Key<*>> {
		return characteristics.getAvailableCaptureRequestKeys(extension)
	}

	@JvmStatic
	fun getCaptureResultKeys(characteristics: CameraExtensionCharacteristics, extension: Int): Set<CaptureResult.Key<*>> {
		return characteristics.getAvailableCaptureResultKeys(extension)
	}

	@JvmStatic
	fun getDirectAudioCapabilities(
		manager: AudioManager,
		attributes: AudioAttributesWrapper,
		baseList: ImmutableSequence,
		extras: List<*>,
	): AudioCapabilitiesInfo {
		// The direct profiles for these attributes are merged into one set of channel masks per
		// encoding format.
		val directProfiles = manager.getDirectProfilesForAttributes(attributes.toPlatformAttributes())
		// Stereo 16-bit PCM is always available.
		val channelMasksByFormat = HashMap<Int, MutableSet<Int>>()
		channelMasksByFormat[2] = HashSet(IntLists.asList(12))
		for (i in 0 until directProfiles.size) {
			val profile = directProfiles[i]
			// Profiles whose encapsulationType is 1 are skipped. Of the rest, only PCM formats or
			// formats listed in SURROUND_MAX_CHANNELS are kept.
			if (profile.encapsulationType != 1) {
				val format = profile.format
				if (AudioEncodings.isPcmEncoding(format) || AudioCapabilitiesInfo.SURROUND_MAX_CHANNELS.containsKey(format)) {
					// Masks for a format seen before are added to its existing set, so duplicates
					// collapse: if format 2 holds {12} and a format 2 profile lists masks [4, 12],
					// the set becomes {12, 4}.
					if (channelMasksByFormat.containsKey(format)) {
						val masks = channelMasksByFormat[format]!!
						masks.addAll(IntLists.asList(*profile.channelMasks))
					} else {
						channelMasksByFormat[format] = HashSet(IntLists.asList(*profile.channelMasks))
					}
				}
			}
		}
		val builder = ImmutableSequence.builder()
		// Entries come out in HashMap iteration order, not in the order the platform reported the
		// profiles.
		for (entry in channelMasksByFormat.entries) {
			builder.add(AudioFormatProfile(entry.key, entry.value))
		}
		return AudioCapabilitiesInfo(builder.build(), baseList, extras)
	}

	@JvmStatic
	fun getPreferredAudioDevice(manager: AudioManager, attributes: AudioAttributesWrapper): AudioDeviceInfo? {
		val devices = manager.getAudioDevicesForAttributes(attributes.toPlatformAttributes())
		// Returns the first device the platform lists for these attributes, or null when it lists
		// none.
		if (devices.isEmpty()) {
			return null
		}
		return devices[0]
	}

	@JvmStatic
	fun getPickImagesMaxLimit(): Int {
		val sdkInt = Build.VERSION.SDK_INT
		// Returns Int.MAX_VALUE when the platform method is unavailable: below API 30, or on API
		// 30 to 32 with an extension version for API 30 below 2. For example, API 29 gives
		// Int.MAX_VALUE, while API 31 with extension version 2 asks MediaStore.
		if (sdkInt < 33 && (sdkInt < 30 || SdkExtensions.getExtensionVersion(30) < 2)) {
			return Int.MAX_VALUE
		}
		return MediaStore.getPickImagesMaxLimit()
	}

	@JvmStatic
	fun getCurrentProcess(context: Context): AppProcessInfo {
		val myPid = Process.myPid()
		// Looks for the current pid among this app's processes from getAppProcesses. If it is
		// absent, the method builds a fallback entry with importance 0 and the last flag false.
		val current = getAppProcesses(context).firstOrNull { it.pid == myPid }
		if (current == null) {
			val sdkInt = Build.VERSION.SDK_INT
			// The process name comes from Process.myProcessName above API 33 and from
			// Application.getProcessName on API 28 to 33. Otherwise, or when that gives null,
			// ProcessNameReader is used, and the result is an empty string if that is null too.
			val processName = if (sdkInt > 33) {
				Process.myProcessName()
			} else {
				(if (sdkInt >= 28) Application.getProcessName() else null)
					?: ProcessNameReader.getProcessName()
					?: ""
			}
			return AppProcessInfo(myPid, 0, processName, false)
		}
		return current
	}

	@JvmStatic
	fun getOnBackInvokedDispatcher(activity: Activity): OnBackInvokedDispatcher {
		return activity.onBackInvokedDispatcher
	}

	@JvmStatic
	@Throws(PackageManager.NameNotFoundException::class)
	fun getPackageInfo(manager: PackageManager, context: Context): PackageInfo {
		// Looks up this context's own package with no flags, and throws NameNotFoundException if
		// the manager does not know the package.
		return manager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0L))
	}

	@JvmStatic
	fun getParcelableState(key: String, bundle: Bundle): Any? {
		// Reads the key through the typed API 33 overload, with ParcelableState as the required
		// class.
		return bundle.getParcelable(key, ParcelableState::class.java)
	}

	@JvmStatic
	fun <T> getParcelableArrayList(bundle: Bundle, key: String, clazz: Class<T>): ArrayList<T>? {
		return bundle.getParcelableArrayList(key, clazz)
	}

	@JvmStatic
	@Suppress("DEPRECATION")
	fun <T : Parcelable> getParcelableArrayListExtraCompat(intent: Intent, key: String, clazz: Class<T>): ArrayList<T>? {
		// From API 33 the typed overload is used. Below it the deprecated untyped overload runs
		// and clazz is not consulted, so element types are not checked there; the other Compat
		// getters below split the same way.
		if (Build.VERSION.SDK_INT >= 33) {
			return intent.getParcelableArrayListExtra(key, clazz)
		}
		return intent.getParcelableArrayListExtra(key)
	}

	@JvmStatic
	@Suppress("DEPRECATION")
	fun <T : Parcelable> getParcelableArrayListCompat(bundle: Bundle, key: String, clazz: Class<T>): ArrayList<T>? {
		if (Build.VERSION.SDK_INT >= 33) {
			return bundle.getParcelableArrayList(key, clazz)
		}
		return bundle.getParcelableArrayList(key)
	}

	@JvmStatic
	fun getMessagesArgument(intent: Intent): ArrayList<ParcelableMessage>? {
		// Reads the message list stored under the fixed key "args_messages".
		return intent.getParcelableArrayListExtra("args_messages", ParcelableMessage::class.java)
	}

	@JvmStatic
	@Suppress("DEPRECATION")
	fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, clazz: Class<T>): Any? {
		if (Build.VERSION.SDK_INT >= 33) {
			return bundle.getParcelable(key, clazz)
		}
		return bundle.getParcelable<T>(key)
	}

	@JvmStatic
	@Suppress("DEPRECATION")
	fun <T : Parcelable> getParcelableExtraCompat(intent: Intent, key: String, clazz: Class<T>): Any? {
		if (Build.VERSION.SDK_INT >= 33) {
			return intent.getParcelableExtra(key, clazz)
		}
		return intent.getParcelableExtra<T>(key)
	}

	/** The typed read of a Parcelable argument (BundleCompat picks the right overload per API level). */
	@JvmStatic
	fun <T : Parcelable> getParcelableSafe(bundle: Bundle, key: String, clazz: Class<T>): T? {
		return BundleCompat.getParcelable(bundle, key, clazz)
	}

	@JvmStatic
	fun getPresentationSession(cryptoObject: BiometricPrompt.CryptoObject): PresentationSession? {
		return cryptoObject.presentationSession
	}

	@JvmStatic
	fun getRecommendedTenBitDynamicRange(characteristics: CameraCharacteristicsSource): DynamicRangeValue? {
		val key = CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE
		val profile = (characteristics as CameraCharacteristicsWrapper).get(key) as Long?
		if (profile != null) {
			// Maps the camera's recommended 10-bit profile constant through PROFILE_TO_RANGE; the
			// result is null when the camera does not report the key.
			return DynamicRangeProfileMap.PROFILE_TO_RANGE[profile] as DynamicRangeValue?
		}
		return null
	}

	@JvmStatic
	@Suppress("DEPRECATION")
	fun <T : Serializable> getSerializableExtraCompat(intent: Intent, key: String, clazz: Class<T>): Serializable? {
		if (Build.VERSION.SDK_INT >= 33) {
			return intent.getSerializableExtra(key, clazz)
		}
		return intent.getSerializableExtra(key)
	}

	@JvmStatic
	fun getUniqueId(info: AccessibilityNodeInfo): String? {
		return info.uniqueId
	}

	@JvmStatic
	fun isBoring(text: CharSequence, paint: TextPaint, heuristic: TextDirectionHeuristic): BoringLayout.Metrics? {
		// Passes true for fallback line spacing and no Metrics to reuse, and returns null when the
		// text does not qualify for a BoringLayout.
		return BoringLayout.isBoring(text, paint, heuristic, true, null)
	}

	@JvmStatic
	fun hasBoringFallbackLineSpacing(layout: BoringLayout): Boolean {
		return layout.isFallbackLineSpacingEnabled
	}
}
