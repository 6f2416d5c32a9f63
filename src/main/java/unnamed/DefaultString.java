/*
 * Marks elements, at runtime, with an optional string value.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface DefaultString {
    String value() default "";
}
