/*
 * Holds a country's names, code and sort position; setting the code fills in the display names
 * when none has been set yet.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Locale;

public final class CountryInfo {
    public String countryName;
    public String englishName;
    public String countryCode;

    public String nativeName;
    public int sortOrder;

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        // Names are filled only when countryName is null or empty, so an earlier name is kept and
        // englishName is left as it was.
        if (TextUtils.isEmpty(this.countryName)) {
            // "BQ" gets fixed names: a Chinese one when the default locale's language contains
            // "zh", otherwise English, with englishName always in English.
            if (countryCode.equals("BQ")) {
                if (Locale.getDefault().getLanguage().contains("zh")) {
                    this.countryName = "博内尔、圣尤斯特歇斯和萨巴";
                } else {
                    this.countryName = "Bonaire, Sint Eustatius and Saba";
                }
                this.englishName = "Bonaire, Sint Eustatius and Saba";
                return;
            }
            Locale loc = new Locale("", countryCode);
            this.countryName = loc.getDisplayName(Locale.getDefault());

            Locale locEng = new Locale("en", countryCode);
            String countryNameEn = locEng.getDisplayName(Locale.ENGLISH);
            this.englishName = countryNameEn;
            // Keeps the text after the first '(' up to the end; with no '(' present, indexOf
            // returns -1 and the whole name stays.
            int start = englishName.indexOf('(');
            int end =  countryNameEn.length();
            String countryNameEnNew = countryNameEn.substring(start + 1, end);
            this.englishName = countryNameEnNew;
        }
    }

}
