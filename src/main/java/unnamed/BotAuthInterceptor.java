/*
 * Adds common headers to each outgoing HTTP request and, when a key is stored for the selected
 * bot, adds a timestamp and a signature too. The constructor's byte picks one of four preference
 * keys. intercept copies the request, passes the User-Agent, Accept-Language, device id and a
 * fresh request id to the builder, then reads that key from PreferenceStore. A non-blank key goes
 * to RequestSigner together with the unmodified request, and the timestamp and signature it
 * returns become two more headers; otherwise the request proceeds without them.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;
import java.util.UUID;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class BotAuthInterceptor implements Interceptor {
    public final Context context;
    public final ContentResolver resolver;
    /**
     * Fixed at construction: 0 reads pref_cash_bot_pk, 1 reads pref_earn_bot_pk, 2 reads
     * pref_referral_bot_pk, and any other value reads pref_route_bot_pk.
     */
    public final byte mode;

    public BotAuthInterceptor(ContentResolver resolver, Context context, byte action) {
        super();
        this.mode = action;
        this.resolver = resolver;
        this.context = context;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        Response proceedRes;
        Request original = chain.request();
        // The four branches differ only in the preference key they read, so a change to the header
        // set has to be made in every branch.
        switch (this.mode) {
            case 0: {
                final Request.Builder builder = original.newBuilder();
                builder.j("User-Agent", AppHeaders.getUserAgent());
                // The BCP 47 tag of the current default locale, for example "en-US". It is read on
                // each request, so a locale change applies from the next call.
                final String str = Locale.getDefault().toLanguageTag();
                builder.j("Accept-Language", str);
                builder.j("Mixin-Device-Id", AppExtensions.deviceId(this.resolver));
                // A new random UUID is made per intercepted request, so a request that passes
                // through this interceptor again gets a different id.
                final String str2 = UUID.randomUUID().toString();
                builder.j("X-Request-Id", str2);
                final SharedPreferences preferences = PreferenceStore.getPreferences(this.context);
                final String botKey = preferences.getString("pref_cash_bot_pk", null);
                // XOR with true negates isBlank, so a null, empty or whitespace-only key skips
                // signing.
                if (botKey != null && StringsKt.isBlank((CharSequence) botKey) ^ true) {
                    // Signing uses the original request, not the builder's result, so the headers
                    // added above are not part of what RequestSigner sees. The pair holds the
                    // timestamp as a Number first and the signature string second.
                    final Pair pair = RequestSigner.signRequest(botKey, original);
                    final long longValue = ((Number) pair.getFirst()).longValue();
                    final String sign = (String) pair.getSecond();
                    // The timestamp is sent as its decimal string, so 1234 becomes "1234".
                    builder.j("MR-ACCESS-TIMESTAMP", String.valueOf(longValue));
                    builder.j("MR-ACCESS-SIGN", sign);
                    proceedRes = chain.proceed(builder.build());
                } else {
                    // Without a usable key, the request still carries the four common headers.
                    proceedRes = chain.proceed(builder.build());
                }
                break;
            }
            case 1: {
                final Request.Builder builder = original.newBuilder();
                builder.j("User-Agent", AppHeaders.getUserAgent());
                final String str = Locale.getDefault().toLanguageTag();
                builder.j("Accept-Language", str);
                builder.j("Mixin-Device-Id", AppExtensions.deviceId(this.resolver));
                final String str2 = UUID.randomUUID().toString();
                builder.j("X-Request-Id", str2);
                final SharedPreferences preferences = PreferenceStore.getPreferences(this.context);
                final String botKey = preferences.getString("pref_earn_bot_pk", null);
                if (botKey != null && StringsKt.isBlank((CharSequence) botKey) ^ true) {
                    final Pair pair = RequestSigner.signRequest(botKey, original);
                    final long longValue = ((Number) pair.getFirst()).longValue();
                    final String sign = (String) pair.getSecond();
                    builder.j("MR-ACCESS-TIMESTAMP", String.valueOf(longValue));
                    builder.j("MR-ACCESS-SIGN", sign);
                    proceedRes = chain.proceed(builder.build());
                } else {
                    proceedRes = chain.proceed(builder.build());
                }
                break;
            }
            case 2: {
                final Request.Builder builder = original.newBuilder();
                builder.j("User-Agent", AppHeaders.getUserAgent());
                final String str = Locale.getDefault().toLanguageTag();
                builder.j("Accept-Language", str);
                builder.j("Mixin-Device-Id", AppExtensions.deviceId(this.resolver));
                final String str2 = UUID.randomUUID().toString();
                builder.j("X-Request-Id", str2);
                final SharedPreferences preferences = PreferenceStore.getPreferences(this.context);
                final String botKey = preferences.getString("pref_referral_bot_pk", null);
                if (botKey != null && StringsKt.isBlank((CharSequence) botKey) ^ true) {
                    final Pair pair = RequestSigner.signRequest(botKey, original);
                    final long longValue = ((Number) pair.getFirst()).longValue();
                    final String sign = (String) pair.getSecond();
                    builder.j("MR-ACCESS-TIMESTAMP", String.valueOf(longValue));
                    builder.j("MR-ACCESS-SIGN", sign);
                    proceedRes = chain.proceed(builder.build());
                } else {
                    proceedRes = chain.proceed(builder.build());
                }
                break;
            }
            default: {
                final Request.Builder builder = original.newBuilder();
                builder.j("User-Agent", AppHeaders.getUserAgent());
                final String str = Locale.getDefault().toLanguageTag();
                builder.j("Accept-Language", str);
                builder.j("Mixin-Device-Id", AppExtensions.deviceId(this.resolver));
                final String str2 = UUID.randomUUID().toString();
                builder.j("X-Request-Id", str2);
                final SharedPreferences preferences = PreferenceStore.getPreferences(this.context);
                final String botKey = preferences.getString("pref_route_bot_pk", null);
                if (botKey != null && StringsKt.isBlank((CharSequence) botKey) ^ true) {
                    final Pair pair = RequestSigner.signRequest(botKey, original);
                    final long longValue = ((Number) pair.getFirst()).longValue();
                    final String sign = (String) pair.getSecond();
                    builder.j("MR-ACCESS-TIMESTAMP", String.valueOf(longValue));
                    builder.j("MR-ACCESS-SIGN", sign);
                    proceedRes = chain.proceed(builder.build());
                } else {
                    proceedRes = chain.proceed(builder.build());
                }
            }
        }
        // Exactly one branch runs, so proceed is called once per intercept call and its response
        // is returned unchanged.
        return proceedRes;
    }
}
