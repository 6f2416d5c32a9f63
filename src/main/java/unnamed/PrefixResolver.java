/*
 * Checks with libphonenumber whether a number is valid for a region. When the first check fails
 * for a particular region value, it retries by placing each listed prefix between an optional
 * leading string and the number.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class PrefixResolver {

    public static final List prefixes = CollectionsKt.listOf(new String[]{"07", "05", "01", "25"});

    /**
     * Returns a pair of the validity flag and the first parse result, even when the flag became
     * true through a prefixed retry. A NumberParseException from any parse, including a retry,
     * returns (false, null).
     */
    public static Pair resolvePrefix(PhoneNumberUtil lookup, String number, String spam, String str) {
        lookup.getClass();
        spam.getClass();
        try {
            Phonenumber.PhoneNumber result = lookup.parse(number, spam);
            boolean z = lookup.isValidNumber(result);
            // Retries run only when the first parse is invalid and spam passes this equality
            // check.
            if (!z && spam.equals("")) {
                if (str != null) {
                    // Strips str from the front of the number so it is not doubled. For example,
                    // str "X" and number "X123" give "123", and the candidates are then "X07123",
                    // "X05123", "X01123" and "X25123" in list order, stopping at the first valid
                    // one.
                    number = StringsKt.removePrefix(number, str);
                }
                Iterator it = prefixes.iterator();
                while (true) {
                    if (it.hasNext()) {
                        String str4 = (String) it.next();
                        String str5 = (str != null ? str : "");
                        if (lookup.isValidNumber(lookup.parse(new StringBuilder(str5).append(str4).append(number).toString(), spam))) {
                            z = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            return new Pair(Boolean.valueOf(z), result);
        } catch (NumberParseException e) {
            return new Pair(false, null);
        }
    }
}
