/*
 * Turns a JSON key string into an enum constant. A non-null delegate takes priority, and its
 * failures are unwrapped to their root cause. Otherwise the string is looked up in the resolver's
 * id map, or in a toString-based resolver when READ_ENUMS_USING_TO_STRING is on. A miss falls back
 * to a case-insensitive scan if the resolver allows it, then to the default value, null, or an
 * error raised through handleWeirdKey, depending on the parser's features.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@RuntimeTypeAnnotation
final class EnumDeserializer extends AbstractEnumDeserializer {
    public EnumDeserializer(EnumResolver resolver, ValueDelegate delegate) {
        super(-1, resolver.getEnumClass(), null);
        this.resolver = resolver;
        this.delegate = delegate;
        defaultValue = resolver.getDefaultValue();
    }

    @Override
    public final Object resolveEnum(JsonParser parser, String value) {
        if (delegate != null) {
            try {
                return delegate.call(value);
            } catch (Exception exception) {
                // An Error or RuntimeException found as the root cause is rethrown unchanged. Any
                // other cause goes to throwIllegalArgument with its message.
                Throwable t = ExceptionUtils.getRootCause(exception);
                String msg = t.getMessage();
                ExceptionUtils.throwIfError(t);
                ExceptionUtils.throwIfRuntimeException(t);
                ExceptionFactory.throwIllegalArgument(msg, t);
                return null;
            }
        } else {
            Enum result;
            EnumResolver er = resolver;
            if (parser.isEnabled(DeserializationFeature.READ_ENUMS_USING_TO_STRING)) {
                // The toString-based resolver is built on first need and stored in cachedResolver;
                // later calls reuse it without locking.
                er = cachedResolver;
                if (er == null) {
                    synchronized (this) {
                        er = EnumResolver.constructUsingToString(parser.getConfig(), resolver.getEnumClass());
                        cachedResolver = er;
                    }
                }
            }
            HashMap enumsById = er.enumsById;
            result = (Enum) enumsById.get(value);
            // Case-insensitive fallback lookup
            if (result == null && er.ignoreCase) {
                // The scan is linear over all entries and keeps the first key that matches while
                // ignoring case. If several keys match, which one wins depends on HashMap
                // iteration order.
                Iterator iterator = enumsById.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    if (value.equalsIgnoreCase((String) entry.getKey())) {
                        result = (Enum) entry.getValue();
                        break;
                    }
                }
            }
            if (result == null) {
                // The default wins only when it exists and
                // READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled. With
                // READ_UNKNOWN_ENUM_VALUES_AS_NULL enabled, the null result is returned as is.
                if (defaultValue != null && parser.isEnabled(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE)) {
                    return defaultValue;
                }

                if (!parser.isEnabled(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL)) {
                    // The report lists the accepted ids from the same resolver used for the
                    // lookup.
                    parser.handleWeirdKey(
                        keyClass, value, "not one of the values accepted for Enum class: %s",
                        er.enumsById.keySet()
                    );
                    throw null;
                }
            }
            return result;
        }
    }

    protected final EnumResolver resolver;
    protected final ValueDelegate delegate;

    protected final Enum<?> defaultValue;
    protected EnumResolver cachedResolver;
}
