/*
 * Records the device's current time-zone offset in minutes and a lowercase language-country tag
 * when loadLocale runs. Each getter calls checkInitialized before returning a stored field.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;

public final class LocaleInfo extends InitializableComponent {
    public String localeTag;
    public long offsetMinutes;

    public LocaleInfo(AppMeasurement appMeasurement) {
        super(appMeasurement, 0);
    }

    @Override
    public final boolean loadLocale() {
        Calendar instance = Calendar.getInstance();
        // Calendar fields 15 and 16 are ZONE_OFFSET and DST_OFFSET, both in milliseconds.
        int offset = instance.get(15);
        int daylightOffset = instance.get(16);
        // Zone offset plus daylight saving offset, in minutes
        this.offsetMinutes = (daylightOffset + offset) / 60000L;
        Locale currentLocale = Locale.getDefault();
        String language = currentLocale.getLanguage();
        // Lowercasing with Locale.ENGLISH keeps the result the same on every default locale;
        // Turkish rules, for example, would map "I" to a dotless i.
        String language2 = language.toLowerCase(Locale.ENGLISH);
        String country2 = currentLocale.getCountry().toLowerCase(Locale.ENGLISH);
        int languageLength = String.valueOf(language2).length();
        int countryLength = String.valueOf(country2).length();
        // English in the US gives "en-us"; a locale with no country gives "en-".
        this.localeTag = StringHelper.build(new StringBuilder(languageLength + 1 + countryLength), language2, "-", country2);
        return false;
    }

    public final long getOffsetMinutes() {
        checkInitialized();
        return this.offsetMinutes;
    }

    public final String getLocaleTag() {
        checkInitialized();
        return this.localeTag;
    }
}
