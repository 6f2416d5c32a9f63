/*
 * A read-only List view that turns each int stored in source into an EnumValue on demand, so
 * changes to source show up on the next read.
 */
package unnamed;

import java.util.AbstractList;

public final class ConvertedEnumList extends AbstractList {
  public final Extensions source;
  public final EnumConverter converter;

  public ConvertedEnumList(Extensions source, EnumConverter converter) {
    this.source = source;
    this.converter = converter;
  }

  @Override
  public final Object get(int index) {
    // Source must be a FieldSetDefaults; any other type throws ClassCastException.
    FieldSetDefaults values = (FieldSetDefaults) source;
    int intValue = values.getInt(index);
    EnumValue enumValue = EnumValue.fromValue(intValue);
    // Ints with no matching constant become UNKNOWN, so get never returns null for a known index.
    return enumValue == null ? EnumValue.UNKNOWN : enumValue;
  }

  @Override
  public final int size() {
    FieldSetDefaults values = (FieldSetDefaults) source;
    // The size is read from the source on every call.
    return values.size;
  }
}
