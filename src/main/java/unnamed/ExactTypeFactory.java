/*
 * Hands one Gson TypeAdapter out for exactly two raw classes. create compares the requested raw
 * type by identity, so subclasses and all other types get null, and toString names both classes
 * and the adapter.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class ExactTypeFactory implements NodeFactory {
  public final TypeAdapter adapter;
  public final Class toType;
  public final Class fromType;

  public ExactTypeFactory(Class fromType, Class toType, TypeAdapter adapter) {
    this.fromType = fromType;
    this.toType = toType;
    this.adapter = adapter;
  }

  @Override
  public final TypeAdapter create(Gson context, TypeToken type) {
    Class rawType = type.getRawType();
    return (rawType == toType || rawType == fromType) ? adapter : null;
  }

  @Override public String toString() {
    return "Factory[type=" + toType.getName() + "+" + fromType.getName() + ",adapter=" + adapter + "]";
  }
}
