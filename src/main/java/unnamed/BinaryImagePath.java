/*
 * Runs a compiled path query over a map and passes each result to a callback, in one of two modes
 * chosen by the mode byte. Mode 0 emits every selected value that converts to a primitive string.
 * Any other mode treats the selected values as maps of address strings and emits the frame address
 * minus the load address in hexadecimal with a 0x prefix. toStream and toString describe the query
 * the same way, with the non-zero mode adding a pathMode marker to the stream form.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class BinaryImagePath extends JsonPathQuery {
  /**
   * 0 selects plain value mode; every other value selects relative-address mode in all three
   * switches.
   */
  public final byte mode;

  public BinaryImagePath(String str, byte b) {
    super(str);
    this.mode = b;
  }

  @Override
  public final void evaluate(Map values, Function1 onMatch) {
    switch (mode) {
      case 0:
        // compile() is called on every evaluate; values with no primitive string form are dropped.
        for (Object match : this.compile().select(values)) {
          String primitiveString = JsonPathQuery.toPrimitiveString(match);
          if (primitiveString != null) {
            onMatch.invoke(primitiveString);
          }
        }
        return;
      default: {
        ArrayList entries = this.compile().select(values);
        ArrayList destination = new ArrayList<>();
        // Only Map elements are kept; anything else the query selects is dropped without output.
        for (Object element : entries) {
          if (element instanceof Map) {
            destination.add(element);
          }
        }
        for (Map map : (ArrayList<Map>) destination) {
          Object frameValue = map.get("frameAddress");
          String frameAddr;
          if (frameValue instanceof String) {
            frameAddr = (String) frameValue;
          } else {
            frameAddr = null;
          }
          // Entries without a string frameAddress emit nothing.
          if (frameAddr != null) {
            Object loadValue = map.get("loadAddress");
            String load;
            if (loadValue instanceof String) {
              load = (String) loadValue;
            } else {
              load = null;
            }
            // loadAddress wins; machoLoadAddress is used only when loadAddress is missing or not a
            // string, and when neither is present the entry is skipped.
            if (load == null) {
              Object machoValue = map.get("machoLoadAddress");
              String machoLoad = null;
              if (machoValue instanceof String) {
                machoLoad = (String) machoValue;
              }
              if (machoLoad == null) {
                continue;
              }
              load = machoLoad;
            }
            // If either address fails to parse, the entry is skipped without calling onMatch.
            ColorDefaults frameAddress = parseAddress(frameAddr);
            if (frameAddress != null) {
              long frame = frameAddress.value;
              ColorDefaults loadAddress = parseAddress(load);
              if (loadAddress != null) {
                // Example: frameAddress "0x1050" (radix 16, 4176) and loadAddress "4096" (radix
                // 10) give an offset of 80, which is emitted as 0x followed by the hexadecimal
                // digits of 80.
                long offset = frame - loadAddress.value;
                Radix.require(16);
                onMatch.invoke("0x".concat(formatPriceOrDash.formatHex(16, offset)));
              }
            }
          }
        }
        return;
      }
    }
  }

  @Override
  public final void toStream(JsonWriter jsonWriter) {
    // Mode 0 writes {"path": path}; every other mode also writes "pathMode": "RELATIVE_ADDRESS" so
    // the stored form keeps the mode.
    switch (mode) {
      case 0:
        jsonWriter.beginObject();
        jsonWriter.name("path");
        jsonWriter.value(path);
        jsonWriter.endObject();
        return;
      default:
        jsonWriter.beginObject();
        jsonWriter.name("path");
        jsonWriter.value(path);
        jsonWriter.name("pathMode");
        jsonWriter.value("RELATIVE_ADDRESS");
        jsonWriter.endObject();
        return;
    }
  }

  @Override
  public final String toString() {
    // Mode 0 renders as the bare path; other modes use the base class rendering.
    switch (mode) {
      case 0:
        return path;
      default:
        return super.toString();
    }
  }

  public static ColorDefaults parseAddress(String str) {
    // When the string passes the first check against "0x", that prefix is removed and radix 16 is
    // used. Otherwise radix 10 is tried first and radix 16 only when that returns null, so "1000"
    // reads as decimal.
    if (kotlin.text.a.s(str, "0x", false)) {
      return kotlin.text.f.e(16, StringsKt.removePrefix(str, "0x"));
    }
    ColorDefaults decimal = kotlin.text.f.e(10, str);
    if (decimal == null) {
      return kotlin.text.f.e(16, str);
    }
    return decimal;
  }
}
