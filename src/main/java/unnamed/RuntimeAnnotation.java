/*
 * Annotation kept at runtime, so reflection can read the Lifecycle.Event it names.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeAnnotation {
    Lifecycle.Event value();
}
