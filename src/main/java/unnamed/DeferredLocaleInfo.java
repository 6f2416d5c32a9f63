/*
 * Lazily captures the device's current UTC offset in minutes and a lowercase language-country tag.
 * Both getters call ensureInitialized before reading the fields that onInitialize fills.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;

public final class DeferredLocaleInfo extends DeferredInit {
    public String localeTag;
    public long offsetMinutes;

    public DeferredLocaleInfo(InitHost host) {
        super(host, 0);
    }

    @Override
    public final boolean onInitialize() {
        Calendar calendar = Calendar.getInstance();
        int zoneOffset = calendar.get(15);
        // Calendar fields 15 and 16 are ZONE_OFFSET and DST_OFFSET, both in milliseconds. For
        // example, a one-hour zone plus one hour of daylight saving gives 7200000 / 60000 = 120.
        this.offsetMinutes = ((long)(zoneOffset + calendar.get(16))) / 60000L;
        Locale defaultLocale = Locale.getDefault();
        String lang = defaultLocale.getLanguage().toLowerCase(Locale.ENGLISH);
        String country = defaultLocale.getCountry().toLowerCase(Locale.ENGLISH);
        String text = String.valueOf(lang);
        int len = text.length();
        text = String.valueOf(country);
        int len2 = text.length();
        StringBuilder sb = new StringBuilder(len + 1 + len2);
        // Yields a tag such as "en-us". An empty country still leaves the trailing hyphen, as in
        // "en-".
        this.localeTag = Joiner.join(sb, lang, "-", country);
        return false;
    }

    public final long getOffsetMinutes() {
        ensureInitialized();
        return this.offsetMinutes;
    }

    public final String getLocaleTag() {
        ensureInitialized();
        return this.localeTag;
    }
}
