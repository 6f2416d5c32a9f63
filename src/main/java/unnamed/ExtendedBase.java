/*
 * Abstract subtype of FieldSchemaEntry that adds no members.
 */
package unnamed;

public abstract class ExtendedBase extends FieldSchemaEntry {
}
