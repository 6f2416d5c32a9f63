/*
 * Runtime-visible annotation carrying an encoding name, defaulting to "binary", and a value
 * string.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BinaryEncoding {
   
   String encoding() default "binary";
   
   String value() default "";
}
