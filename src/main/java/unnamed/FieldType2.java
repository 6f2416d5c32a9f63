/*
 * Three field kinds: text, date and checkbox.
 */
package unnamed;

public enum FieldType2 {
    TEXT,
    DATE,
    CHECKBOX
}
