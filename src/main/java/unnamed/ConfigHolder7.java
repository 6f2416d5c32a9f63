/*
 * Acts as a single implementation of several small interfaces, where the byte `kind` set at
 * construction chooses what the switching methods return. Three methods switch on it:
 * createFromFactory, toString and getConfigValue. All other methods ignore `kind` and behave the
 * same for every instance. The static instances with kinds 24 to 29 each expose one measurement
 * flag value through getConfigValue. Static helpers build a FilePath from a File or a string and
 * test whether the caller runs on the main thread.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.util.List;

public class ConfigHolder7 implements HitTestPolicy, LinkHandler, ComponentCreator, NodePredicate, OptionsProvider2, Converter, TypedKey, MeasurementFlagSource {

    /**
     * Fixed at construction and read only by the three switching methods; any value without a
     * matching case takes each method's default branch.
     */
    public final byte kind;

    public ConfigHolder7(byte kind) {
        this.kind = kind;
    }

    /**
     * The context is not read; kind 19 matches no case in any switch here, so this instance gets
     * FallbackComponent, Object.toString and the uri scheme string flag.
     */
    public ConfigHolder7(Context context) {
        kind = 19;
    }

    /**
     * Converts the File's toString form through fromString; the getClass call throws
     * NullPointerException if that string is null.
     */
    public static FilePath build(File file) {
        String separator = FilePath.separator;
        String path = file.toString();
        path.getClass();
        return fromString(path);
    }

    public static ConfigHolder7 firstInstance;
    public static ConfigHolder7 secondInstance;

    /**
     * Only casts: a byte array or null passes through, and any other object throws
     * ClassCastException.
     */
    @Override
    public final Object apply(Object o) {
        return (byte[]) o;
    }

    /**
     * The same id is returned for every kind.
     */
    @Override
    public final int getTypeId() {
        return 8;
    }

    /**
     * Copies the whole string into a fresh TextBuffer and lets PathUtilsKt.toPath parse it.
     */
    public static FilePath fromString(String s) {
        EdKeyBytes slash = PathUtilsKt.SLASH;
        TextBuffer buffer = new TextBuffer();
        buffer.writeText(s);
        return PathUtilsKt.toPath(buffer, false);
    }


    /**
     * No hit result or element is ever blocked.
     */
    @Override
    public final boolean isBlocked(HitResult result, LayoutElement element) {
        return false;
    }

    /**
     * False only when the element has a semantics config whose isClearing is set; a missing config
     * counts as not pending.
     */
    @Override
    public final boolean isNotPending(LayoutElement element) {
        SemanticsSettings settings = element.semanticsConfig();
        return !(settings != null && settings.isClearing) ? true : false;
    }

    /**
     * Rejects every modifier node.
     */
    @Override
    public final boolean isSupported(ModifierNode node) {
        return false;
    }

    @Override
    public void openLink(View view, String url) {
        Uri uri = Uri.parse(url);
        if (TextUtils.isEmpty(uri.getScheme())) {
            // Links without a scheme are opened over https
            uri = uri.buildUpon().scheme("https").build();
        }
        Context context = view.getContext();
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // Tags the intent with this app's package name under the browser application-id extra.
        intent.putExtra("com.android.browser.application_id", context.getPackageName());
        // Only ActivityNotFoundException is caught, so an unhandled link logs a warning with the
        // original url and returns; other exceptions reach the caller.
        try {
            context.startActivity(intent);
        }
        catch (ActivityNotFoundException e) {
            Log.w("LinkResolverDef", "Actvity was not found for the link: \'" + url + "\'");
        }
    }

    /**
     * Resolves the layout node that owns the modifier node and hands a ValueIterator over it to
     * NodeChecks.isRelevant.
     */
    @Override
    public final boolean accepts(ModifierNode modifierNode) {
        return NodeChecks.isRelevant(ValueIterator.create( ComposeLayoutUtils.requireLayoutNode( modifierNode ), false ));
    }

    /**
     * Kind 20 fetches SdkContext from the container and then returns a new FrameClockKey built
     * with 0; every other kind gets a new FallbackComponent.
     */
    @Override
    public final Object createFromFactory(ServiceContainer componentContainer)
    {
        switch (kind) {
          case 20:
            {
            SdkContext sdkContext = (SdkContext)componentContainer.get( SdkContext.class );
            return new FrameClockKey( (byte) 0 );
            }

          default:
            return new FallbackComponent();
        }
    }

    /**
     * A thread without a looper gets null from myLooper, so it reports false.
     */
    public static final boolean isMainThread()
    {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Returns null when the source has no epoch-day field, so callers must handle a null result.
     */
    @Override
    public final Object extractEpochDay(DateTimeSource temporal)
    {
        ChronoFieldAlias epochDay = ChronoFieldAlias.EPOCH_DAY;
        if (temporal.isSupported( epochDay ))
        {
            long epochDayLong = temporal.getLong( epochDay );
            return CalendarDate.ofEpochDay( epochDayLong );
        }
        return null;
    }


    /**
     * The offset is first converted into the outer node's local coordinates, and the hit test runs
     * on that outer node with semanticsSource as the source. The int argument is ignored and 1 is
     * passed in its place.
     */
    @Override
    public final void seekAndAppend(LayoutElement element, long offset, HitResult out, int unused, boolean compensate)
    {
        NodeSequence nodes = element.nodes;
        long resolved = ( (NodeHolder)nodes.outerNode ).toLocal( offset, true );
        ( (NodeHolder)nodes.outerNode ).hitTest( NodeHolder.semanticsSource, resolved, out, 1, compensate );
    }


    /**
     * For kind 10 the hash is written in hex, so a hash of 255 gives
     * "CreationExtras.Key@ff<Bundle>".
     */
    @Override
    public final String toString()
    {
        switch (kind) {
          case 10:
            {
            int hashCode = hashCode();
            RadixChecks.checkRadix( 16 );
            String hex = Integer.toString( hashCode, 16 );
            return TextConcat.concat( "CreationExtras.Key@", hex, "<", ReflectionRegistry.FACTORY.getKotlinClass( Bundle.class ).getSimpleName(), ">" );
            }

          case 13:
            return "ReusedSlotId";

          default:
            return super.toString();
        }
    }

    /**
     * Each instance's kind selects one flag branch in getConfigValue.
     */
    public static final ConfigHolder7 maxStoredEventsConfig = new ConfigHolder7( (byte) 24 );
    public static final ConfigHolder7 sgtmRetryMaxWaitConfig = new ConfigHolder7( (byte) 25 );
    public static final ConfigHolder7 debugUploadIntervalConfig = new ConfigHolder7( (byte) 26 );
    public static final ConfigHolder7 googleSignalMaxQueueConfig = new ConfigHolder7( (byte) 27 );
    public static final ConfigHolder7 experimentMaxIdsConfig = new ConfigHolder7( (byte) 28 );
    public static final ConfigHolder7 uriSchemeConfig = new ConfigHolder7( (byte) 29 );

    /**
     * Every branch touches FlagIndex.entries and runs FlagCache.loader.get() before reading its
     * flag. Kinds 24 and 28 narrow the Long to an int, kinds 25 to 27 return the Long, and the
     * default returns a String.
     */
    @Override
    public final Object getConfigValue()
    {
        switch (kind) {
            case 24:
                {
                List flagConfigs = FlagIndex.entries;
                FlagCache.loader.get();
                // The cast keeps only the low 32 bits of the long, and the default 100000 fits in
                // that range.
                Long value = (Long) ( ConstantsHolder.DEFAULT.longFlag( 100000L, 20, "measurement.store.max_stored_events_per_app" )).get();
                return (int) value.longValue();
                }

            case 25:
                {
                List flagConfigs = FlagIndex.entries;
                FlagCache.loader.get();
                return (Long) ( ConstantsHolder.DEFAULT.longFlag( 21600000L, 43, "measurement.sgtm.batch.retry_max_wait" )).get();
                }

            case 26:
                {
                List flagConfigs = FlagIndex.entries;
                FlagCache.loader.get();
                return (Long) ( ConstantsHolder.DEFAULT.longFlag( 1000L, 9, "measurement.upload.debug_upload_interval" )).get();
                }

            case 27:
                {
                List flagConfigs = FlagIndex.entries;
                FlagCache.loader.get();
                return (Long) ( ConstantsHolder.DEFAULT.longFlag( 605000L, 15, "measurement.upload.google_signal_max_queue_time" )).get();
                }

            case 28:
                {
                List flagConfigs = FlagIndex.entries;
                FlagCache.loader.get();
                Long value = (Long) ( ConstantsHolder.DEFAULT.longFlag( 50L, 21, "measurement.experiment.max_ids" )).get();
                return (int) value.longValue();
                }

            default:
                {
                List flagConfigs = FlagIndex.entries;
                FlagCache.loader.get();
                // Serves kind 29 and also any kind outside 24 to 28; the flag defaults to "https".
                return (String) ( ConstantsHolder.DEFAULT.stringFlag( 60, "measurement.rb.attribution.uri_scheme", "https" )).get();
                }
        }
    }

}
