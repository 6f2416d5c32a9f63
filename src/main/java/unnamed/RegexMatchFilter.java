/*
 * Filters the values found at a path by a regular expression and passes one string per matching
 * value to a callback. evaluate turns each found value into a primitive string, skips values that
 * give null, and searches the string for the pattern. With no capture groups the whole value is
 * passed on; otherwise the groups are joined with commas, and groups that did not take part add
 * nothing between their commas. toStream writes the path, the fixed mode REGEX and the pattern
 * source as a JSON object.
 */
package unnamed;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

public final class RegexMatchFilter extends JsonPathQuery {

    public final Pattern pattern;

    public RegexMatchFilter(String path, String regex) {
        super(path);
        // Compiled once with no flags, so an invalid regex fails here in the constructor with
        // PatternSyntaxException.
        Pattern pattern = Pattern.compile(regex, 0);
        pattern.getClass();
        this.pattern = pattern;
    }

    @Override
    public final void evaluate(Map map, Function1 f) {
        // Every value found is tested separately, and the callback may run once per value.
        for (Object o : compile().find(map)) {
            String stringOrNull = toPrimitiveString(o);
            if (stringOrNull != null) {
                Matcher m = pattern.matcher(stringOrNull);
                // find() looks for a match anywhere in the string, and only the first match is
                // used.
                if (m.find()) {
                    String str;
                    // Example: the pattern "(\d+)-(\d+)?" on "12-" has group 1 "12" and group 2
                    // null, which gives "12,".
                    if (m.groupCount() > 0) {
                        StringBuilder sb = new StringBuilder(stringOrNull.length());
                        String str2 = m.group(1);
                        if (str2 != null) {
                            sb.append(str2);
                        }
                        // Each group from 2 to groupCount is preceded by a comma, so n groups
                        // always give n-1 commas.
                        int start = 2;
                        int endInclusive = m.groupCount();
                        if (start <= endInclusive) {
                            while (true) {
                                sb.append(',');
                                str = m.group(start);
                                if (str != null) {
                                    sb.append(str);
                                }
                                if (start == endInclusive) {
                                    break;
                                }
                                start++;
                            }
                        }
                        str = sb.toString();
                    } else {
                        str = stringOrNull;
                    }
                    // Runs only for matching values; values that do not match pass nothing on.
                    f.invoke(str);
                }
            }
        }
    }

    @Override
    public final void toStream(JsonOutput cfg) {
        cfg.beginObject();
        cfg.name("path");
        cfg.value(path);
        cfg.name("pathMode");
        cfg.value("REGEX");
        cfg.name("regex");
        // Pattern.toString returns the source expression. No flags are written, which matches the
        // flag value 0 used when compiling.
        cfg.value(pattern.toString());
        cfg.endObject();
    }
}
