/*
 * Source-only annotation that also holds a shared Flogger metadata key, single-valued and typed as
 * String, for Android log tags.
 */
package unnamed;

import com.google.common.flogger.MetadataKey;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AndroidLogTag {
    public static final MetadataKey DEFAULT_TAG = MetadataKey.single("android_log_tag", String.class);
}
