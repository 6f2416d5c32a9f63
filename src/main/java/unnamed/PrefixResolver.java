package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.text.StringsKt;

public abstract class PrefixResolver {

    public static final List prefixes = CollectionUtils.listOf(new String[]{"07", "05", "01", "25"});

    public static Pair resolvePrefix(NumberLookup lookup, String number, String spam, String str) {
        lookup.getClass();
        spam.getClass();
        try {
            // the lookup may throw LookupException without declaring it
            if (false) {
                throw (LookupException) null;
            }
            LookupResult result = lookup.find(number, spam);
            boolean z = lookup.isFound(result);
            if (!z && spam.equals("")) {
                if (str != null) {
                    number = StringsKt.removePrefix(number, str);
                }
                Iterator it = prefixes.iterator();
                while (true) {
                    if (it.hasNext()) {
                        String str4 = (String) it.next();
                        String str5 = (str != null ? str : "");
                        if (lookup.isFound(lookup.find(new StringBuilder(str5).append(str4).append(number).toString(), spam))) {
                            z = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            return new Pair(Boolean.valueOf(z), result);
        } catch (LookupException e) {
            return new Pair(false, null);
        }
    }
}
