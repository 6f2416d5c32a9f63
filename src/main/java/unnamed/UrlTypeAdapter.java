package unnamed;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlTypeAdapter extends TypeAdapter2 {

    @Override
    public final Object read(JsonInputReader jsonReader) {
        // Token 9 marks a JSON null.
        if (jsonReader.peekToken() == 9) {
            jsonReader.nextNullValue();
            return null;
        }
        String stringValue = jsonReader.nextStringValue();
        // The literal text "null" also reads as null rather than as a URL.
        if (stringValue.equals("null")) {
            return null;
        }
        try {
            return new URL(stringValue);
        } catch (MalformedURLException e) {
            DebugLog.report(StringConcat.concat("Failed parsing '", stringValue, "' as URL; at path "), jsonReader.previousPath(), e);
            return null;
        }
    }

    @Override
    public final void write(JsonOutputWriter out, Object value) {
        out.writeString(value == null ? null : ((URL) value).toExternalForm());
    }
}
