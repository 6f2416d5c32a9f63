/*
 * Describes a field by name, default value and FieldType; options default to null and toString
 * reports name and default.
 */
package unnamed;

public abstract class FieldDescriptor2 {

  public abstract String getName();

  public abstract Object getDefaultValue();

  public abstract FieldType getFieldType();

  public ConfigHolder getOptions() {
    return null;
  }

  @Override
  public final String toString() {
    return "The field " + this.getName() + " (default value is " + this.getDefaultValue() + ")";
  }
}
