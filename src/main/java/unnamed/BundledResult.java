/*
 * Rebuilds a result record from an Android Bundle. fromBundle reads a status code, a timestamp,
 * optional attribute and error sub-bundles, and a payload whose shape depends on a type number,
 * then passes all of them to the constructor. Payload items are parsed by
 * MediaSourceSpec.fromBundle with the caller's version. An unrecognised type yields null instead
 * of a record.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;

import java.util.List;

public final class BundledResult {
    static {
        String value = SharedStrings.VALUE;
    }

    public final int code;
    public final long timestamp;
    public final ResultAttributes attributes;
    public final ResultError extra;
    public final Object payload;
    public final int type;

    /**
     * Base-36 text of the numbers 0 to 5, that is the one-character keys "0" through "5".
     */
    public static final String FIELD_CODE = Integer.toString(0, 36);
    public static final String FIELD_TIMESTAMP_MS = Integer.toString(1, 36);
    public static final String FIELD_ATTRIBUTES = Integer.toString(2, 36);
    public static final String FIELD_PAYLOAD = Integer.toString(3, 36);
    public static final String FIELD_PAYLOAD_TYPE = Integer.toString(4, 36);
    public static final String FIELD_ERROR_INFO = Integer.toString(5, 36);

    public BundledResult(int code, long timestamp, ResultAttributes attributes, ResultError extra, Object payload, int type) {
        this.code = code;
        this.timestamp = timestamp;
        this.attributes = attributes;
        this.extra = extra;
        this.payload = payload;
        this.type = type;
    }

    public static BundledResult fromBundle(int version, Bundle bundle) {
        int code = bundle.getInt(FIELD_CODE, 0);
        // A missing timestamp falls back to the current elapsedRealtime reading.
        long timestamp = bundle.getLong(FIELD_TIMESTAMP_MS, SystemClock.elapsedRealtime());
        Bundle attributesBundle = bundle.getBundle(FIELD_ATTRIBUTES);
        ResultAttributes attributes = attributesBundle == null ? null : ResultAttributes.fromBundle(attributesBundle);
        Bundle errorBundle = bundle.getBundle(FIELD_ERROR_INFO);
        // A parsed error bundle takes precedence; without one, a non-zero code still gets a
        // ResultError built from that code, and code 0 leaves extra null.
        ResultError extra = errorBundle != null ? ResultError.fromBundle(errorBundle) : code != 0 ? new ResultError(code) : null;
        // getInt defaults to 0, so a bundle without a type goes to the rejection branch.
        int type = bundle.getInt(FIELD_PAYLOAD_TYPE);
        Object payload = null;
        // Type 1 carries no payload, 2 a single item, 3 an item list, 4 nothing; others are rejected.
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        r1f.a();
                        return null;
                    }
                } else {
                    // The list arrives through a binder; when it is absent, payload stays null
                    // even though the type is 3.
                    IBinder binder = bundle.getBinder(FIELD_PAYLOAD);
                    if (binder != null) {
                        List<Bundle> bundles = BundleListBinder.readBundles(binder);
                        ImmutableSetBuilder builder = CollectionBuilderSource.builder();
                        for (int index = 0; index < bundles.size(); index++) {
                            Bundle item = bundles.get(index);
                            // getClass throws NullPointerException on a null entry before it is
                            // parsed.
                            item.getClass();
                            builder.add(MediaSourceSpec.fromBundle(version, item));
                        }
                        payload = builder.build();
                    }
                }
            } else {
                Bundle payloadBundle = bundle.getBundle(FIELD_PAYLOAD);
                // A missing payload bundle likewise leaves payload null for type 2.
                if (payloadBundle != null) {
                    payload = MediaSourceSpec.fromBundle(version, payloadBundle);
                }
            }
        }
        return new BundledResult(code, timestamp, attributes, extra, payload, type);
    }
}
