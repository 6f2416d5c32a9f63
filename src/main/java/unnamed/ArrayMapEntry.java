/*
 * A map entry whose String key and value belong to an ArrayMap owner. Equality and hashing look
 * only at key and value, never at owner. setValue writes the new value into the owner's values
 * array at the key's current index, then updates this entry's copy.
 */
package unnamed;

import java.util.Map;

public final class ArrayMapEntry implements Map.Entry, Cloneable {

  public ArrayMap owner;
  public String key;
  public String value;

  @Override
  public final Object clone() {
    try {
      // Object.clone makes a shallow copy, so the copy keeps the same owner reference and writes
      // through to the same map.
      return (ArrayMapEntry) super.clone();
    } catch (CloneNotSupportedException clone) {
      ErrorThrower4.rethrow(clone);
    }
    return null;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || getClass() != other.getClass()) {
      return false;
    }

    ArrayMapEntry entry = (ArrayMapEntry) other;

    if (key != null ? !key.equals(entry.key) : entry.key != null) {
      return false;
    }

    return value != null ? value.equals(entry.value) : entry.value == null;
  }

  @Override
  public final Object getKey() {
    return key;
  }

  @Override
  public final Object getValue() {
    return value;
  }

  @Override
  public final int hashCode() {
    int result = key != null ? key.hashCode() : 0;
    // Same mix as the Map.Entry contract; a null key or value counts as 0.
    result = 31 * result + (value != null ? value.hashCode() : 0);
    return result;
  }

  @Override
  public final Object setValue(Object object) {
    String val = (String) object;
    ArrayMap owner = this.owner;
    String key = this.key;
    // Returns "" rather than null when the key is missing from the owner or its stored value is
    // null. Example: stored "a", set "b" returns "a"; key absent returns "" and only this entry
    // changes.
    int index = owner.indexOfKey(key);
    String oldVal = "";
    if (index != -1) {
      String current = owner.values[index];
      if (current != null) {
        oldVal = current;
      }
    }

    int newIndex = owner.indexOfKey(key);
    if (newIndex != -1) {
      owner.values[newIndex] = val;
    }
    this.value = val;

    return oldVal;
  }
}
