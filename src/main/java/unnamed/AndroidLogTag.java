package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AndroidLogTag {
    public static final LogMetadataKey DEFAULT_TAG = new LogMetadataKey("android_log_tag", String.class, false, false);
}
