/*
 * Annotation type kept only in source, holding an identifier constant named "android_log_tag" for
 * String values.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LogTag2 {
   Identifier LOG_TAG = new Identifier("android_log_tag", String.class, false, false);
}
