/*
 * Runtime-visible annotation holding a required string value and a boolean option that defaults to
 * false.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface AsciiValueGuard {
    public boolean allowUnsafeNonAsciiValues() default false;

    public String value();
}
