/*
 * Static helpers over newer Android framework APIs: notifications, text, display cutouts, camera2,
 * biometrics, networking and handlers. Most methods forward a single call. A few hold logic.
 * getProcessName and isIsolatedProcess cache their answers in public static fields, with fallbacks
 * to /proc and reflection below API 28. getDnsStatus caches a permission check,
 * buildNetworkRequest normalizes default capabilities, getDisplayCutoutCompat reads the cutout
 * through hidden members, and addClassificationMenuItem turns text classification actions into
 * menu items. Every member is static, so the class keeps no per-instance state.
 */
package unnamed;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.Person;
import android.app.RemoteAction;
import android.app.job.JobParameters;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.hardware.HardwareBuffer;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.icu.text.DecimalFormatSymbols;
import android.media.Image;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewStructure;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.security.Signature;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import kotlin.text.StringsKt;

import org.chromium.net.DnsStatus;

public abstract class ImageWrapperFactory {
	/**
	 * Calls getNetwork only for its effect; the returned Network is discarded.
	 */
	public static void touchNetwork(JobParameters p) {
		p.getNetwork();
	}

	public static void setSemanticAction(Notification.Action.Builder builder, int action) {
		builder.setSemanticAction(action);
	}

	/**
	 * Sets the distance from the view's top to the first line's baseline, in pixels.
	 */
	public static void setFirstBaselineToTop(TextView textView, int top) {
		textView.setFirstBaselineToTopHeight(top);
	}

	/**
	 * From API 28 the typeface is rebuilt at weight 600 without italics; older releases have no
	 * weight overload, so plain bold is used instead.
	 */
	public static final void setSemiBoldTypeface(TextView textView) {
		textView.setTypeface(Build.VERSION.SDK_INT >= 28 ? Typeface.create(textView.getTypeface(), 600, false)
				: Typeface.create(textView.getTypeface(), Typeface.BOLD));
	}

	/**
	 * Always turns on fallback-font line spacing for the layout being built.
	 */
	public static final void setUseLineSpacingFromFallbacks(StaticLayout.Builder builder) {
		builder.setUseLineSpacingFromFallbacks(true);
	}

	/**
	 * The icon arrives as Object and is cast to Icon, so any other type throws ClassCastException;
	 * the three getters below use the same cast.
	 */
	public static int getIconType(Object icon) {
		return ((Icon)icon).getType();
	}

	/**
	 * The resource id is meaningful only when getIconType reports a resource icon.
	 */
	public static int getIconResId(Object icon) {
		return ((Icon)icon).getResId();
	}

	public static String getIconResPackage(Object icon) {
		return ((Icon)icon).getResPackage();
	}

	public static Uri getIconUri(Object icon) {
		return ((Icon)icon).getUri();
	}

	public static void addPerson(Notification.Builder builder, Person person) {
		builder.addPerson(person);
	}

	/**
	 * Returns the locale's ten digit strings, for zero through nine.
	 */
	public static String[] getDigitStrings(DecimalFormatSymbols symbols) {
		return symbols.getDigitStrings();
	}

	/**
	 * Safe inset is the distance in pixels that the cutout takes from the top edge.
	 */
	public static int getTopInset(DisplayCutout cutout) {
		return cutout.getSafeInsetTop();
	}

	public static int getBottomInset(DisplayCutout cutout) {
		return cutout.getSafeInsetBottom();
	}

	/**
	 * Copies name, uri, key, bot and important from PersonInfo; the icon is always set to null
	 * rather than taken from the message.
	 */
	public static Person toPerson(PersonInfo msg) {
		return (new Person.Builder()).setName(msg.name).setIcon(null).setUri(msg.uri).setKey(msg.key).setBot(msg.bot).setImportant(msg.important).build();
	}

	/**
	 * Returns the image's HardwareBuffer only when the requested type equals the class the
	 * reflection factory yields for HardwareBuffer; any other type gives null.
	 */
	public static final HardwareBuffer getHardwareBuffer(Image image, ClassReference type) {
		// getClass throws NullPointerException for a null type before the comparison.
		type.getClass();
		if (type.equals(ReflectionHolder.factory.getOrCreateClass(HardwareBuffer.class))) {
			return image.getHardwareBuffer();
		}
		return null;
	}

	/**
	 * A negative index adds the classification's own label as one always-shown item. Otherwise,
	 * entry index of getActions becomes the item. Items go in the textAssist group, and the
	 * groupId parameter fills the order position of Menu.add.
	 */
	public static void addClassificationMenuItem(Menu menu, int groupId, Context context, TextClassification classification, int index, Drawable icon) {
		if (index < 0) {
			MenuItem menuItem = menu.add(android.R.id.textAssist, android.R.id.textAssist, groupId, classification.getLabel());
			menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			menuItem.setIcon(icon);
			menuItem.setOnMenuItemClickListener(new ClassificationClickListener(context, classification, (byte) 1));
			return;
		}
		// The first action is the primary one and is always shown.
		boolean isPrimaryAction = index == 0;
		// index must be within getActions, or List.get throws IndexOutOfBoundsException.
		final RemoteAction remoteAction = classification.getActions().get(index);
		// Only the primary item gets the textAssist item id; the rest get 0, the Menu value for no
		// id.
		MenuItem item = menu.add(android.R.id.textAssist, isPrimaryAction ? android.R.id.textAssist : 0, groupId,
				remoteAction.getTitle());
		item.setShowAsAction(isPrimaryAction ? MenuItem.SHOW_AS_ACTION_ALWAYS : MenuItem.SHOW_AS_ACTION_NEVER);
		// Unlike the label branch, a null icon is left unset here.
		if (icon != null) {
			item.setIcon(icon);
		}
		item.setOnMenuItemClickListener(new MenuClickListener((byte) 2, remoteAction));
	}

	/**
	 * Posts with the fixed token "retry_token", so all such pending posts can be cancelled
	 * together by removing callbacks for that token.
	 */
	public static boolean postDelayedWithToken(Handler handler, RetryTask runnable, long delayMillis) {
        return handler.postDelayed(runnable, "retry_token", delayMillis);
    }

	/**
	 * Messages from an async handler are not held back by synchronization barriers, unlike those
	 * from a plain Handler.
	 */
	public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

	/**
	 * Maps the transport's ordinal to a session widget type: 0 gives "edittext" and 1 gives
	 * "textview".
	 */
	public static TextClassifier createTextClassifier(Context context, TextInputTransport type) {
		TextClassificationManager manager = context.getSystemService(TextClassificationManager.class);
		String sessionType;
		switch (type.ordinal()) {
		    case 0:
		        sessionType = "edittext";
		        break;
		    case 1:
		        sessionType = "textview";
		        break;
		    default:
		        // Any other ordinal calls ConfigTypeAdapter.fail and returns null without creating
		        // a session.
		        ConfigTypeAdapter.fail();
		        return null;
		}
		// The session context carries the app's package name together with the chosen widget type.
		return manager.createTextClassificationSession(
		                (new TextClassificationContext.Builder(
		                        context.getPackageName(), sessionType)).build());
	}

	/**
	 * Same call as createAsyncHandler, as are the two other createAsync wrappers below.
	 */
	public static Handler createAsyncHandlerAt(Looper looper) {
        return Handler.createAsync(looper);
    }

	public static Handler createAsyncHandlerForLooper(Looper looper) {
		return Handler.createAsync(looper);
	}

	public static final void clearClipboard(ClipboardManager manager) {
		manager.clearPrimaryClip();
	}

	public static Handler createAsyncHandlerOnLooper(Looper looper) {
        return Handler.createAsync(looper);
    }

	/**
	 * Builds an empty DisplayInfo, lets Display.getDisplayInfo fill it, then reads its
	 * displayCutout field. Any of the six listed reflection exceptions is logged and gives null;
	 * other exceptions are rethrown.
	 */
	public static final DisplayCutout getDisplayCutoutCompat(Display display) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
		try {
			// DisplayInfo is looked up by name because it is not part of the public SDK.
			Constructor<?> displayInfoConstructor = Class.forName("android.view.DisplayInfo").getConstructor();
			displayInfoConstructor.setAccessible(true);
			Object DisplayInfoClass = displayInfoConstructor.newInstance();
			Method getDisplayInfoObj = display.getClass().getDeclaredMethod("getDisplayInfo", new Class[]{DisplayInfoClass.getClass()});
			getDisplayInfoObj.setAccessible(true);
			getDisplayInfoObj.invoke(display, new Object[]{DisplayInfoClass});

			Field DisplayCutoutObj = DisplayInfoClass.getClass().getDeclaredField("displayCutout");
			DisplayCutoutObj.setAccessible(true);
			Object DisplayCutoutInstance = DisplayCutoutObj.get(DisplayInfoClass);
			// instanceof also rejects null, so a display without a cutout returns null.
			if ((DisplayCutoutInstance instanceof DisplayCutout)) {
				return (DisplayCutout) DisplayCutoutInstance;
			}
			return null;
		} catch (Exception ex) {
			if ((ex instanceof ClassNotFoundException) || (ex instanceof NoSuchMethodException) || (ex instanceof NoSuchFieldException)
					|| (ex instanceof IllegalAccessException) || (ex instanceof InvocationTargetException) || (ex instanceof InstantiationException)) {
				ExtensionProvider.INSTANCE.getClass();
				Log.w(LogTags.TAG, ex);
				return null;
			} else {
				throw ex;
			}
		}
	}

	/**
	 * Returns the cached name when present. From API 28 the name comes from
	 * Application.getProcessName; earlier it is the trimmed first line of /proc/<pid>/cmdline. A
	 * null result leaves the cache empty, so later calls try again.
	 */
	public static String getProcessName() {
		String cachedName = processNameCache;
		if (cachedName != null) {
			return cachedName;
		} else {
			if (Build.VERSION.SDK_INT >= 28) {
				String result = Application.getProcessName();
				processNameCache = result;
				return result;
			} else {
				int myPidCache = ImageWrapperFactory.myPidCache;
				String processNameFromProc;
				BufferedReader processNameReader;
				// A cached pid of 0 means it has not been fetched yet; after the first fetch the
				// stored pid is reused.
				if (myPidCache == 0) {
					myPidCache = android.os.Process.myPid();
					ImageWrapperFactory.myPidCache = myPidCache;
				}
				processNameFromProc = null;
				processNameReader = null;
				// A non-positive pid skips the file read and yields null.
				if (myPidCache > 0) {
					try {
						String myPidStr = String.valueOf(myPidCache);
						// The extra capacity of 14 covers "/proc/" (6 chars) plus "/cmdline" (8
						// chars).
						StringBuilder sb = new StringBuilder(14 + myPidStr.length());
						sb.append("/proc/").append(myPidStr).append("/cmdline");
						// Disk reads are permitted only while the file is opened; the previous
						// StrictMode policy is restored in finally even if opening throws.
						StrictMode.ThreadPolicy originalPolicy = StrictMode.allowThreadDiskReads();
						try {
							processNameReader = new BufferedReader(new FileReader(sb.toString()));
						} finally {
							StrictMode.setThreadPolicy(originalPolicy);
						}
						processNameFromProc = processNameReader.readLine();
						Preconditions3.checkNotNull(processNameFromProc);
						// String.trim strips every character up to U+0020, including the NUL bytes
						// that separate cmdline arguments.
						processNameFromProc = processNameFromProc.trim();
					} catch (IOException ignored) {
					} finally {
						// processNameReader is still null here when opening the file failed.
						IoUtils.closeQuietly(processNameReader);
					}
				}
				processNameCache = processNameFromProc;
				return processNameFromProc;
			}
		}
	}
	/**
	 * Cache for getProcessName; null means not yet known.
	 */
	public static String processNameCache;
	public static int myPidCache;

	/**
	 * Computes the answer once and stores it in isolatedCache. Below API 28 Process.isIsolated is
	 * called by reflection: a reflection failure counts as not isolated, and a null result throws
	 * ConfigurationException2.
	 */
	public static boolean isIsolatedProcess() {
		if (isolatedCache == null) {
			if (Build.VERSION.SDK_INT >= 28) {
				isolatedCache = android.os.Process.isIsolated();
			} else {
				try {
					// isIsolated is static, so the receiver passed to invoke is null.
					Object obj = android.os.Process.class.getDeclaredMethod("isIsolated").invoke(null);
					Object[] arrayOfObject = new Object[0];
					boolean bool = (obj != null);
					if (!bool) {
						throw new ConfigurationException2(LoadingIndicator.format("expected a non-null reference", arrayOfObject));
					} else {
						isolatedCache = (Boolean) obj;
					}
				} catch (ReflectiveOperationException reflectiveOperationException) {
					isolatedCache = false;
				}
			}
		}
		return isolatedCache;
	}
	public static Boolean isolatedCache;

	/**
	 * Result of the ACCESS_NETWORK_STATE check, made on the first getDnsStatus call and reused
	 * afterwards, including a false result.
	 */
	public static Boolean networkStatePermitted;
	/**
	 * Returns null when the permission is missing, there is no ConnectivityManager, or link
	 * properties are absent or their lookup throws. Otherwise it packs DNS servers, private DNS
	 * state, the private DNS server name and search domains. Below API 28, private DNS is reported
	 * as inactive with an empty name.
	 */
	public static DnsStatus getDnsStatus(Network network) {
		if (networkStatePermitted == null) {
			boolean permitted = false;
			// Checks the permission for this process's own pid and uid against the CompatUtils app
			// context, not a context from the caller.
			Context context = CompatUtils.appContext;
			int pid = android.os.Process.myPid();
			int uid = android.os.Process.myUid();
			try {
				if (context.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, pid, uid) == PackageManager.PERMISSION_GRANTED) {
					permitted = true;
				}
			} catch (RuntimeException e) {
				// A RuntimeException from the check counts as denied.
				permitted = false;
			}
			networkStatePermitted = permitted;
		}
		if (!networkStatePermitted) {
			return null;
		}
		ConnectivityManager cm = (ConnectivityManager) CompatUtils.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return null;
		}
		LinkProperties linkProps;
		try {
			linkProps = cm.getLinkProperties(network);
			if (linkProps == null) {
				return null;
			}
		} catch (RuntimeException e) {
			return null;
		}
		List<InetAddress> servers = linkProps.getDnsServers();
		String domains = linkProps.getDomains();
		if (Build.VERSION.SDK_INT >= 28) {
			return new DnsStatus(servers, linkProps.isPrivateDnsActive(), linkProps.getPrivateDnsServerName(), domains);
		} else {
			return new DnsStatus(servers, false, "", domains);
		}
	}

	public static final void registerAvailabilityCallback(CameraManager manager, Executor executor, CameraManager.AvailabilityCallback callback) {
		// The getClass calls throw NullPointerException for a null manager or executor before
		// registration.
		manager.getClass();
		executor.getClass();
		manager.registerAvailabilityCallback(executor, callback);
	}

	/**
	 * Draws the bitmap through a clamped BitmapShader into a new ARGB_8888 bitmap of the same
	 * size, filling only a rounded rectangle. An empty bitmap or a non-positive radius returns the
	 * input unchanged.
	 */
	public static final Bitmap createRoundedBitmap(Bitmap bitmap, int strokeWidth, float radius) {
		bitmap.getClass();
		if (bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0 || radius <= 0.0F) {
			return bitmap;
		}
		Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		resultBitmap.getClass();
		Canvas canvas = new Canvas(resultBitmap);
		// Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded edge.
		Paint paint = new Paint(1);
		paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		// The rectangle is inset by half the stroke width on every side. For example, a 100x80
		// bitmap with strokeWidth 4 is drawn within (2,2)-(98,78), leaving a transparent 2-pixel
		// margin; an odd width such as 3 gives 1.5.
		float half = strokeWidth / 2.0F;
		RectF rectF = new RectF(half, half, (float) bitmap.getWidth() - half, (float) bitmap.getHeight() - half);
		canvas.drawRoundRect(rectF, radius, radius, paint);
		return resultBitmap;
	}


	public static final void setInputConfiguration(SessionConfiguration sessionConfiguration, InputConfiguration inputConfiguration) {
		sessionConfiguration.setInputConfiguration(inputConfiguration);
	}

	public static final void setSessionParameters(SessionConfiguration sessionConfiguration, CaptureRequest request) {
		// Null arguments throw NullPointerException here rather than inside the framework call.
		sessionConfiguration.getClass();
		request.getClass();
		sessionConfiguration.setSessionParameters(request);
	}

	public static final void setPhysicalCameraId(OutputConfiguration configuration, String cameraId) {
		configuration.setPhysicalCameraId(cameraId);
	}

	public static final int getMaxSharedSurfaceCount(OutputConfiguration configuration) {
		return configuration.getMaxSharedSurfaceCount();
	}

	public static final void createCaptureSession(CameraDevice device, SessionConfiguration configuration) throws CameraAccessException {
		device.createCaptureSession(configuration);
	}

	public static final List getAvailablePhysicalCameraRequestKeys(CameraCharacteristics characteristics) {
		return characteristics.getAvailablePhysicalCameraRequestKeys();
	}

	public static final List getAvailableSessionKeys(CameraCharacteristics characteristics) {
		return characteristics.getAvailableSessionKeys();
	}

	public static Executor getMainExecutor(Context context) {
		return context.getMainExecutor();
	}

	public static Typeface createTypeface(Typeface typeface, int weight, boolean italic) {
		return Typeface.create(typeface, weight, italic);
	}

	/**
	 * Calls the same Typeface.create(Typeface, int, boolean) overload as createTypeface, so
	 * variant is passed as the weight and isDefault as the italic flag.
	 */
	public static Typeface createTypefaceVariant(Typeface typeface, int variant, boolean isDefault) {
		return Typeface.create(typeface, variant, isDefault);
	}

	public static int getLeftInset(DisplayCutout cutout) {
		return cutout.getSafeInsetLeft();
	}

	public static void setMaxTextLength(ViewStructure structure, int length) {
		structure.setMaxTextLength(length);
	}

	public static int getRightInset(DisplayCutout cutout) {
		return cutout.getSafeInsetRight();
	}

	/**
	 * A CryptoObject wraps exactly one of Signature, Cipher or Mac; the getter for a kind that was
	 * not wrapped returns null.
	 */
	public static Signature getSignature(BiometricPrompt.CryptoObject obj) {
		return obj.getSignature();
	}

	public static BiometricPrompt.CryptoObject createSignatureCryptoObject(Signature signature) {
		return (new BiometricPrompt.CryptoObject(signature));
	}

	public static BiometricPrompt.CryptoObject createCipherCryptoObject(Cipher cipher) {
		return new BiometricPrompt.CryptoObject(cipher);
	}

	public static Mac getMac(BiometricPrompt.CryptoObject obj) {
		return obj.getMac();
	}

	public static Cipher getCipher(BiometricPrompt.CryptoObject obj) {
		return obj.getCipher();
	}

	/**
	 * Null when no CryptoObject was passed to authenticate.
	 */
	public static BiometricPrompt.CryptoObject getCryptoObject(BiometricPrompt.AuthenticationResult res) {
		return res.getCryptoObject();
	}

	public static BiometricPrompt.CryptoObject createMacCryptoObject(Mac mac) {
		return (new BiometricPrompt.CryptoObject(mac));
	}

	public static List getBoundingRects(DisplayCutout cutout) {
		return cutout.getBoundingRects();
	}

	public static PrecomputedText.Params getTextMetricsParams(AppCompatTextView view) {
		return view.getTextMetricsParams();
	}

	/**
	 * These four return the same values as getLeftInset, getTopInset, getRightInset and
	 * getBottomInset.
	 */
	public static int getSafeInsetLeft(DisplayCutout cutout) {
		return cutout.getSafeInsetLeft();
	}

	public static int getSafeInsetTop(DisplayCutout cutout) {
		return cutout.getSafeInsetTop();
	}

	public static int getSafeInsetRight(DisplayCutout cutout) {
		return cutout.getSafeInsetRight();
	}

	public static int getSafeInsetBottom(DisplayCutout cutout) {
		return cutout.getSafeInsetBottom();
	}

	/**
	 * Returns the full 64-bit version code, which combines the major and base version codes.
	 */
	public static long getLongVersionCodeCompat(PackageInfo packageInfo) {
		return packageInfo.getLongVersionCode();
	}

	public static ClassLoader getWebViewClassLoader() {
		return WebView.getWebViewClassLoader();
	}

	public static boolean hasCapability(NetworkRequest request, int capability) {
		// getClass throws NullPointerException for a null request.
		request.getClass();
		return request.hasCapability(capability);
	}

	public static boolean hasTransport(NetworkRequest request, int transport) {
		request.getClass();
		return request.hasTransport(transport);
	}

	/**
	 * Builds a request from the given capabilities and transports. A capability the builder
	 * rejects with IllegalArgumentException is logged and skipped instead of failing the whole
	 * request.
	 */
	public static NetworkRequestCompat buildNetworkRequest(int[] capabilities, int[] transports) {
		NetworkRequest.Builder builder = new NetworkRequest.Builder();
		for (int capability : capabilities) {
			try {
				builder.addCapability(capability);
			} catch (IllegalArgumentException e) {
				Logger.get().warning(NetworkRequestCompat.TAG, StringConcat.surround(capability, "Ignoring adding capability '", "'"), e);
			}
		}
		// Default capabilities that were not asked for are removed.
		for (int i = 0; i < 3; i++) {
			// VALUES must hold at least three entries; only the first three are considered.
			int defaultCapability = DefaultNetworkCapabilities.VALUES[i];
			// Example: with capabilities {12} and 12 among the three defaults, 12 stays and the
			// other two defaults are removed.
			if (!IntArrays.contains(capabilities, defaultCapability)) {
				try {
					builder.removeCapability(defaultCapability);
				} catch (IllegalArgumentException e) {
					Logger.get().warning(NetworkRequestCompat.TAG, StringConcat.surround(defaultCapability, "Ignoring removing default capability '", "'"), e);
				}
			}
		}
		for (int transport : transports) {
			// Unlike capabilities, transports are not guarded, so an exception from
			// addTransportType propagates to the caller.
			builder.addTransportType(transport);
		}
		NetworkRequest request = builder.build();
		return new NetworkRequestCompat(Objects.requireNonNull(request));
	}

	public static final boolean isZeroValue(String value) {
		// The value goes through kotlin.text.a.q with "%" and "" and is trimmed before
		// DecimalParser.parse. compareTo ignores scale, so 0 and 0.00 both count as zero, while a
		// null parse gives false.
		value.getClass();
		BigDecimal rate = DecimalParser.parse(StringsKt.trim((CharSequence) kotlin.text.a.q(value, "%", "")).toString());
		return rate != null && rate.compareTo(BigDecimal.ZERO) == 0;
	}

	public static final Map getPhysicalCameraResults(TotalCaptureResult result) {
		result.getClass();
		return result.getPhysicalCameraResults();
	}

	public static final Set getPhysicalCameraIds(CameraCharacteristics characteristics) {
		Set<String> physicalCameraIds = characteristics.getPhysicalCameraIds();
		// Throws NullPointerException if the framework returns a null set.
		physicalCameraIds.getClass();
		return physicalCameraIds;
	}

	public static final void openCamera(CameraManager manager, String cameraId, Executor executor, CameraDevice.StateCallback callback) throws CameraAccessException {
		// Null arguments fail at these getClass calls before the camera is opened.
		manager.getClass();
		executor.getClass();
		manager.openCamera(cameraId, executor, callback);
	}

	/**
	 * Has no caching or pre-28 fallback, unlike getProcessName; it needs API 28, and a null name
	 * throws at getClass.
	 */
	public static String getCurrentProcessName() {
		String processName = Application.getProcessName();
		processName.getClass();
		return processName;
	}
}
