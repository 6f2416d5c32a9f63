/*
 * One class serves four interfaces, and the variant byte selects the behaviour. Variants 0 and 2
 * are the shared instances, and 4 comes from the receiver constructor. parseSharedPrefsMetadata
 * parses each preference string into a DownloadEvent and skips bad entries. create builds a
 * ComposeKeys for variant 3 and a ContextRegistry otherwise. readConfigValue returns an int bundle
 * size for variant 0 and a boolean flag for the rest.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.measurement.AppMeasurementReceiver;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MetadataFactory implements MeasurementFlagSource, ServiceLocator, Converter, MetadataSource {
    public final byte variant;
    public static final MetadataFactory FIRST_INSTANCE = new MetadataFactory((byte) 0);
    public static final MetadataFactory SECOND_INSTANCE = new MetadataFactory((byte) 2);

    public MetadataFactory(AppMeasurementReceiver receiver) {
        this.variant = 4;
    }

    public MetadataFactory(byte b) {
        this.variant = b;
    }

    @Override // unnamed.MetadataSource
    public final ProtoMessage parseSharedPrefsMetadata(DeferredCallback actionCallback, ProtoMessage message) {
        SharedPrefsMetadata sharedPrefsMetadata = (SharedPrefsMetadata) message;
        SharedPrefsMetadataBuilder builder = SharedPrefsMetadata.newBuilder();
        Iterator it = ImmutableMaps.copyOf(((SharedPreferences) actionCallback.preferences).getAll()).entrySet().elementIterator();
        while (it.hasNext()) {
            Map.Entry next = (Map.Entry) it.next();
            String str;
            try {
                str = (String) next.getValue();
                // A null value is thrown as a NullPointerException so that it takes the same
                // log-and-skip path as a non-string value.
                if (str == null) {
                    throw null;
                }
            } catch (NullPointerException | ClassCastException e) {
                Logger.warn("SharedPreferences shared files metadata key wasn't a string: %s", e);
                continue;
            }
            DownloadEvent metadata;
            try {
                if (false) {
                    throw (InvalidMessageException) null;
                }
                // A value that fails to parse is logged and skipped, so one bad entry does not
                // drop the others.
                metadata = (DownloadEvent) ProtoParser.parseFrom(str, DownloadEvent.getParser());
            } catch (InvalidMessageException e2) {
                Logger.warn("SharedPreferences shared files metadata had unexpected format: %s", e2);
                continue;
            }
            // Keys keep their preference names, and only entries whose values parsed reach the
            // builder.
            builder.putEntry((String) next.getKey(), metadata);
        }
        return (SharedPrefsMetadata) builder.build();
    }

    @Override // unnamed.ServiceLocator
    public final RawMessageInfo4 getService(Class cls) {
        // hasService always returns false, so callers that check first never reach this throw.
        throw new IllegalStateException("This should never be called.");
    }

    @Override // unnamed.ServiceLocator
    public final boolean hasService(Class cls) {
        return false;
    }

    @Override // unnamed.Converter
    public final Object create(ComponentContainer componentContainer) {
        // Variant 3 builds a ComposeKeys. Every other variant builds a ContextRegistry from the
        // container's Context.
        switch (this.variant) {
            case 3:
                Object obj = ComposeKeys.instance;
                SdkContext sdkContext = (SdkContext) componentContainer.get(SdkContext.class);
                Class<ComposeUtils> cls = ComposeUtils.class;
                // The class lock guards lazy creation of the shared dashedBorder painter. The
                // nested synchronized on the same class is reentrant, and the painter's result is
                // discarded.
                synchronized (cls) {
                    ProgressHolder progressHolder = new ProgressHolder();
                    synchronized (cls) {
                        BorderPainter borderPainter = ComposeUtils.dashedBorder;
                        if (borderPainter == null) {
                            borderPainter = new BorderPainter((byte) 2);
                            ComposeUtils.dashedBorder = borderPainter;
                        }
                        Painter painter = (Painter) borderPainter.draw(progressHolder);
                    }
                }
                return new ComposeKeys((byte) 0);
            default:
                Object obj2 = ContextRegistry.instance;
                Context context = (Context) componentContainer.get(Context.class);
                return new ContextRegistry(context);
        }
    }

    @Override // unnamed.MeasurementFlagSource
    public final Object readConfigValue() {
        switch (this.variant) {
            case 0:
                List list = FlagDefaults.flags;
                FlagCache.supplier.get();
                // Reads a long flag that defaults to 65536 and narrows it to int before boxing.
                return (int) ((Long) ConstantsHolder.DEFAULT.getLong(65536L, 66, "measurement.upload.max_bundle_size").get()).longValue();
            default:
                List list2 = FlagDefaults.flags;
                FlagCache2.supplier.get();
                // Every variant other than 0 returns this boolean flag, which defaults to true.
                return (Boolean) FlagProvider.DEFAULT.getBoolean("measurement.rb.attribution.service.enable_max_trigger_uris_queried_at_once", 4, true).get();
        }
    }
}
