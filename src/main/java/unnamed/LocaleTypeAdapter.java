package unnamed;

import java.util.Locale;
import java.util.StringTokenizer;

public class LocaleTypeAdapter extends TypeAdapter2 {
    @Override
    public final Object read(TokenReader in) {
        String country = null;
        // Token kind 9 marks a null value
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        }
        // Splits on underscores, so "en_US" gives language en and country US. A third part becomes
        // the variant, and further parts are ignored.
        StringTokenizer tokenizer = new StringTokenizer(in.nextString(), "_");
        String language = tokenizer.hasMoreElements() ? tokenizer.nextToken() : null;
        if (tokenizer.hasMoreElements()) {
            country = tokenizer.nextToken();
        }
        String variant = tokenizer.hasMoreElements() ? tokenizer.nextToken() : null;
        return (country == null && variant == null) ? new Locale(language) : variant == null ? new Locale(language, country) : new Locale(language, country, variant);
    }

    @Override
    public final void write(TokenWriter out, Object o) {
        Locale value = (Locale) o;
        // A null locale is written as null. Others use toString, which has the underscore form
        // that read() splits.
        out.value(value == null ? null : value.toString());
    }
}
