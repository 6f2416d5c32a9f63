/*
 * Gathers assorted helpers and single-method interface implementations behind one class whose
 * instances differ only by a kind byte. Static constants give alignment biases and shared
 * instances per kind. The static methods do the following: build a camera2 OutputConfiguration
 * under a defaults mask, map a TypeKind to an int, build a messages dialog fragment, read the
 * theme's color scheme, and map read-only collection descriptors to mutable ones. Instance methods
 * cover list arrangement, screen density, byte slicing, protobuf message info, MAC lookup and a
 * lazily created ClientHolder. Several interface methods are empty or return fixed defaults.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

import androidx.compose.runtime.Composer;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.params.OutputConfiguration;
import android.media.MediaCodec;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowMetrics;

import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import javax.crypto.Mac;

import kotlinx.coroutines.ExecutorsKt;

public class ComposeEnumHelper implements VerticalArrangement, DensityProvider, Converter, MessageInfoFactory, ByteSlicer, MarketScope, MacProvider, MediaEventListener, FunctionAdapter, ItemSource2, HorizontalArrangement, ExecutorProvider {

    public static ComposeEnumHelper sharedInstance;

    /**
     * Each pair is the horizontal bias, then the vertical bias. Each runs from -1 for start or
     * top, through 0 for center, to 1 for end or bottom, as the constant names pair them.
     */
    public static final Alignment2 TOP_START = new Alignment2(-1f, -1f);
    public static final Alignment2 TOP_CENTER = new Alignment2(0f, -1f);
    public static final Alignment2 TOP_END = new Alignment2(1f, -1f);
    public static final Alignment2 CENTER_START = new Alignment2(-1f, 0f);
    public static final Alignment2 CENTER = new Alignment2(0f, 0f);
    public static final Alignment2 CENTER_END = new Alignment2(1f, 0f);
    public static final Alignment2 BOTTOM_START = new Alignment2(-1f, 1f);
    public static final Alignment2 BOTTOM_CENTER = new Alignment2(0f, 1f);
    public static final Alignment2 BOTTOM_END = new Alignment2(1f, 1f);

    /**
     * Single-axis biases on the same -1 to 1 scale.
     */
    public static final SizeValue2 HORIZONTAL_START = new SizeValue2(-1f);
    public static final SizeValue2 HORIZONTAL_CENTER = new SizeValue2(0f);
    public static final SizeValue2 HORIZONTAL_END = new SizeValue2(1f);

    public static final HorizontalAlignment VERTICAL_TOP = new HorizontalAlignment(-1f);
    public static final HorizontalAlignment VERTICAL_CENTER = new HorizontalAlignment(0f);
    public static final HorizontalAlignment VERTICAL_BOTTOM = new HorizontalAlignment(1f);

    /**
     * Shared instances are told apart only by kind. toString names kind 9, so
     * START_ARRANGEMENT_KIND prints "Start", while kinds without a case fall back to
     * Object.toString.
     */
    public static final ComposeEnumHelper SPACE_BETWEEN_KIND = new ComposeEnumHelper((byte) 2);
    public static final ComposeEnumHelper SPACE_AROUND_KIND = new ComposeEnumHelper((byte) 3);
    public static final ComposeEnumHelper SPACE_EVENLY_KIND = new ComposeEnumHelper((byte) 4);
    public static final AlignmentKind START_ALIGNMENT_KIND = new AlignmentKind((byte)  1);
    public static final AlignmentKind END_ALIGNMENT_KIND = new AlignmentKind((byte) 0);
    public static final ComposeEnumHelper START_ARRANGEMENT_KIND = new ComposeEnumHelper((byte) 9);
    public static final ComposeEnumHelper TOP_ARRANGEMENT_KIND = new ComposeEnumHelper((byte) 10);
    public static final ComposeEnumHelper BOTTOM_ARRANGEMENT_KIND = new ComposeEnumHelper((byte) 11);
    public static final ComposeEnumHelper END_ARRANGEMENT_KIND = new ComposeEnumHelper((byte) 12);

    /**
     * Within this class only toString reads kind; every interface method behaves the same for all
     * kinds.
     */
    public final byte kind;

    public ComposeEnumHelper(byte kind) {
        this.kind = kind;
    }

    /**
     * Looks up the resolved type in ReadOnlyRegistry.readOnlyMap. A hit wraps what
     * DescriptorUtils.descriptorOf returns for the input with the mapped mutable id. A miss goes
     * to Errors2.throwReadOnly with a message naming the class.
     */
    public static ClassDescriptor castToMutable(ClassDescriptor readOnlyType) {
        String readOnlyClass = ReadOnlyRegistry.readOnlyPrefix;
        SearchQuery mutableClassId = (SearchQuery) ReadOnlyRegistry.readOnlyMap.get(SourceTypes.resolveType(readOnlyType));
        if (mutableClassId != null) {
            return DescriptorUtils.descriptorOf(readOnlyType).wrap(mutableClassId);
        }
        Errors2.throwReadOnly(readOnlyType, " is not a read-only collection", "Given class ");
        return null;
    }

    // defaultsMask 中置位的参数改用默认值
    public static OutputSurfaceConfig createOutputConfiguration(Surface surface, Integer cameraId, TaggedFactory outputType, MirrorMode mirrorMode, DynamicRange dynamicRange, StreamUseCase streamUseCase, List sensorPixelModesUsed, Size deferredConfigSize, boolean sharedConfig, int groupIdForMultiResolutionOutput, String physicalCameraId, int defaultsMask) {
        Integer cameraId2;
        OutputConfiguration configuration;
        // Mask bit 2 drops cameraId, 4 forces TYPE_SEVEN, 0x200 turns sharing off and 0x400 sets
        // groupId to -1. A mask of 0x404 therefore takes the plain surface path with no resolution
        // group.
        cameraId2 = ((defaultsMask & 2) != 0) ? null : cameraId;
        TaggedFactory type = outputType;
        if ((defaultsMask & 4) != 0) {
            type = TaggedFactory.TYPE_SEVEN;
        }
        boolean isSharedConfig = (defaultsMask & 0x200) != 0 ? false : sharedConfig;
        int groupId = (defaultsMask & 0x400) != 0 ? -1 : groupIdForMultiResolutionOutput;

        // There are three construction paths. IMAGE_READER on API 35 or later builds from camera
        // id and size. Every other type except TYPE_SEVEN builds a deferred configuration from
        // size and a surface class. TYPE_SEVEN wraps the given surface. Below API 35, IMAGE_READER
        // falls into the middle path, which has no case for it and reaches
        // CallbackDispatcher2.throwStateError.
        if (type == TaggedFactory.IMAGE_READER && Build.VERSION.SDK_INT >= 35) {
            if (cameraId2 == null) {
                Logger3.error("Required value was null.");
                return null;
            }
            if (deferredConfigSize == null) {
                Logger3.error("Required value was null.");
                return null;
            }
            configuration = CameraConfigs.createOutputConfiguration(cameraId2, deferredConfigSize);
        } else if (type != TaggedFactory.TYPE_SEVEN) {
            if (deferredConfigSize == null) {
                Logger3.error("Size must defined when creating a deferred OutputConfiguration.");
                return null;
            }

            // The surface class tells the deferred configuration which kind of consumer will
            // supply its surface later. MEDIA_CODEC and MEDIA_RECORDER are accepted only from API
            // 35.
            Class surfaceClass;
            if (type == TaggedFactory.SURFACE_TEXTURE) {
                surfaceClass = SurfaceTexture.class;
            } else if (type == TaggedFactory.SURFACE_HOLDER) {
                surfaceClass = SurfaceHolder.class;
            } else if (type == TaggedFactory.MEDIA_CODEC) {
                if (Build.VERSION.SDK_INT < 35) {
                    Logger3.error("OutputType.MEDIA_CODEC requires API 35 or higher.");
                    return null;
                }
                surfaceClass = MediaCodec.class;
            } else if (type == TaggedFactory.MEDIA_RECORDER) {
                if (Build.VERSION.SDK_INT < 35) {
                    Logger3.error("OutputType.MEDIA_RECORDER requires API 35 or higher.");
                    return null;
                }
                surfaceClass = MediaRecorder.class;
            } else {
                CallbackDispatcher2.throwStateError(type, "Unsupported OutputType: ");
                return null;
            }
            configuration = new OutputConfiguration(deferredConfigSize, surfaceClass);
        } else {
            if (surface == null) {
                Logger3.error("non-null surface!");
                return null;
            }
            try {
                // A groupId of -1 means no multi-resolution group and picks the single-surface
                // constructor. Any construction failure is logged under the CXCP tag and yields
                // null.
                configuration = (groupId != -1) ? new OutputConfiguration(groupId, surface) : new OutputConfiguration(surface);
            } catch (Throwable th) {
                Log.w("CXCP", "Failed to create an OutputConfiguration for " + surface + "!", th);
                return null;
            }
        }

        // Optional settings are applied only once a configuration exists, so all three paths share
        // them.
        if (isSharedConfig) {
            configuration.enableSurfaceSharing();
        }
        // Physical camera ids need API 28. Older versions go to ErrorThrower4.fail with a message
        // naming the running API level.
        if (physicalCameraId != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                CompatUtils2.setPhysicalCameraId(configuration, physicalCameraId);
            } else {
                ErrorThrower4.fail(StringHelpers.format(Build.VERSION.SDK_INT, "physicalCameraId is not supported on API ", " (requires API 28)"));
                return null;
            }
        }
        // From API 33 the mirror mode is applied. Older versions leave the configuration unchanged
        // and warn only when the mode is not 0, so mode 0 passes silently there.
        if (mirrorMode != null) {
            byte mirrorModeInternal = mirrorMode.mode;
            if (Build.VERSION.SDK_INT >= 33) {
                CompatUtils.applyMirrorMode(configuration, mirrorModeInternal);
            } else if (mirrorModeInternal != 0) {
                String str = BuilderAppender.begin(Build.VERSION.SDK_INT, "Cannot set mirrorMode to a non-default value on API ", ". This may result in unexpected behavior. Requested ").append((Object) MirrorMode.describe(mirrorModeInternal)).toString();
                Log.w("CXCP", str);
            }
        }
        // The dynamic range profile follows the same split, with 1 as the value that passes
        // silently on older versions.
        if (dynamicRange != null) {
            long dynamicRangeProfile = dynamicRange.profile;
            if (Build.VERSION.SDK_INT >= 33) {
                CompatUtils.applyDynamicRangeProfile(configuration, dynamicRangeProfile);
            } else if (dynamicRangeProfile != 1) {
                String str2 = BuilderAppender.begin(Build.VERSION.SDK_INT, "Cannot set dynamicRangeProfile to a non-default value on API ", ". This may result in unexpected behavior. Requested ").append((Object) DynamicRange.describe(dynamicRangeProfile)).toString();
                Log.w("CXCP", str2);
            }
        }
        // Stream use cases are applied from API 33 and dropped without a warning below it.
        if (streamUseCase != null && Build.VERSION.SDK_INT >= 33) {
            CompatUtils.applyStreamUseCase(configuration, streamUseCase.useCase);
        }
        // Below API 31, the requested sensor pixel modes only appear in a CXCP warning that prints
        // the list.
        if (!sensorPixelModesUsed.isEmpty()) {
            if (Build.VERSION.SDK_INT >= 31) {
                Iterator it = ((Iterable) sensorPixelModesUsed).iterator();
                if (it.hasNext()) {
                    throw NullChecks.unsupportedOperation(it);
                }
            } else {
                String str3 = "Cannot add sensorPixelModeUsed value on API " + Build.VERSION.SDK_INT + ". This may result in unexpected behavior. Requested " + sensorPixelModesUsed;
                Log.w("CXCP", str3);
            }
        }
        if (Build.VERSION.SDK_INT >= 28) {
            CompatUtils2.getMaxSharedSurfaceCount(configuration);
        }
        return new OutputSurfaceConfig(configuration);
    }

    /**
     * Reads the current ColorScheme2 from the ThemeDefaults.defaultTheme composition local, so it
     * must run during composition with this composer.
     */
    public static ColorScheme2 readLocalValue(Composer composer) {
        return (ColorScheme2) composer.consume(ThemeDefaults.defaultTheme);
    }

    // 将 TypeKind 映射为对应的整数编码
    public static int mapTypeToCode(TypeKind type) {
        // Null and any unlisted kind give 1, the same as AutoMatch. NoMatch gives 2, MatchAll 3
        // and OptionMatch 4.
        return type == null ? 1 : switch (type) {
            case AutoMatch -> 1;
            case MatchAll -> 3;
            case OptionMatch -> 4;
            case NoMatch -> 2;
            default -> 1;
        };
    }

    /**
     * getClass makes a null messages list fail at once with NullPointerException. A null action is
     * stored in the bundle as null.
     */
    public static ConversationFragment2 newMessagesDialog(ArrayList messages, ConversationMessage action) {
        messages.getClass();

        ConversationFragment2 fragment = new ConversationFragment2();
        Bundle args = new Bundle();
        args.putParcelableArrayList("args_messages", messages);
        args.putParcelable("args_action", action);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void arrange(androidx.compose.ui.unit.Density density, int totalSize, int[] sizes, int[] outPositions) {
        ArrangementTop.arrange(totalSize, sizes, outPositions, false);
    }

    @Override
    public final float densityOf(Configuration config, WindowMetrics metrics) {
        config.getClass();
        metrics.getClass();
        return config.densityDpi / 160.0f;
    }

    @Override
    public final Object apply(Object raw) {
        return (byte[]) raw;
    }

    @Override
    public final boolean isMessageType(Class messageType) {
        return GeneratedMessageBase.class.isAssignableFrom(messageType);
    }

    @Override
    public final RawMessageInfo messageInfoFor(Class messageType) {
        // The message info comes from the type's default instance. A failure goes to
        // RuntimeErrors.raise with the type name. Unsupported types are logged through
        // Logger3.warn before null is returned.
        if (GeneratedMessageBase.class.isAssignableFrom(messageType)) {
            try {
                return (RawMessageInfo) GeneratedMessageBase.getDefaultInstance(messageType.asSubclass(GeneratedMessageBase.class)).newMessageInfo(3);
            } catch (Exception e) {
                RuntimeErrors.raise("Unable to get message info for ".concat(messageType.getName()), e);
                return null;
            }
        }
        Logger3.warn("Unsupported message type: ".concat(messageType.getName()));

        return null;
    }

    @Override
    public final byte[] slice(byte[] raw, int offset, int size) {
        return Arrays.copyOfRange(raw, offset, size + offset);
    }

    @Override
    public final Object executorOf(ComponentContainer container) {
        Object obj = container.get(new TypePair(Marker2.class, Executor.class));
        obj.getClass();
        return ExecutorsKt.from((Executor) obj);
    }

    @Override
    public final Object closeStream(Object readStream) {
        ((ReadableStream) readStream).close();
        return null;
    }

    @Override
    public final float defaultFloat() {
        return 0f;
    }

    /**
     * The listen, release and attach hooks are empty, so registering through this instance has no
     * effect.
     */
    @Override
    public final void listen(MediaEventReporter eventListener) {
    }

    @Override
    public final Placeholder provideDefault() {
        Placeholder placeholder = null;
        return placeholder;
    }

    @Override
    public final Object getMac(String algorithm, Provider provider) {
        Mac macInvoke;
        try {
            if (provider == null) {
                macInvoke = Mac.getInstance(algorithm);
            } else {
                macInvoke = Mac.getInstance(algorithm, provider);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
        return macInvoke;
    }

    @Override
    public final long defaultLong() {
        return 0L;
    }

    @Override
    public final void release(Object reference) {
    }

    @Override
    public final void attach(Handler handler, MediaEventReporter eventListener) {
    }

    @Override
    public final float densityFromContext(Context context) {
        context.getClass();
        return context.getResources().getDisplayMetrics().density;
    }

    @Override
    public final void arrangeDirectional(androidx.compose.ui.unit.Density density, int totalSize, int[] sizes, Density layoutDirection, int[] outPositions) {
        if (layoutDirection == Density.Ltr) {
            ArrangementTop.arrange(totalSize, sizes, outPositions, false);
        } else {
            ArrangementTop.arrange(totalSize, sizes, outPositions, true);
        }
    }

    /**
     * Lazily creates the ClientHolder kept in the static ClientHolder.instance, taking the base
     * URL from a system property with a built-in default. If the builder rejects that URL with
     * IllegalArgumentException, the client is still cached with a null baseUrl, and later calls
     * return it without retrying.
     */
    public final synchronized ClientHolder getSharedClient() {
        ClientHolder client = ClientHolder.instance;
        if (client == null) {
            client = new ClientHolder();
            HttpUrl url = null;
            try {
                DrawableCache2 builder = new DrawableCache2((byte) 0);
                builder.url(null, System.getProperty("mixin.api.baseUrl", "https://api.service.example/"));
                url = builder.build();
            } catch (IllegalArgumentException ignored) {
            }
            client.baseUrl = url;
            ClientHolder.instance = client;
        }
        return client;
    }

    @Override
    public final Iterable items(Object item) {
        Composer2 resource = (Composer2) item;
        Collection children = resource != null ? resource.getChildren() : null;
        if (children == null) {
            return EmptyList2.EMPTY_LIST;
        }
        return children;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 9:
                return "Start";
            case 14:
                return "Arrangement#SpaceAround";
            default:
                return super.toString();
        }
    }

    /**
     * The holder is dispatched before this method returns, so the result wraps a request already
     * handed to Dispatcher.
     */
    public RequestResult createRequest(RequestSpec requestSpec) {
        RequestHolder holder = new RequestHolder(OptionsContainer.wrap(requestSpec.options));
        Dispatcher.dispatch(holder);
        return new RequestResult(holder);
    }

    // 不经声明地抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so checked throwables escape
        // without a throws clause. The RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
