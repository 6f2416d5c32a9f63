/*
 * Annotation carrying a required integer level and a category that defaults to
 * FieldEncoding.DEFAULT.
 */
package unnamed;

public @interface Severity2 {
   int level();

   FieldEncoding category() default FieldEncoding.DEFAULT;
}
