/*
 * Kotlin no-argument callback that reads a token from the response's VerificationResult and passes
 * it to the landing page's submit along with the two session keys. Both mode branches run the same
 * steps, so the mode value does not change the result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LandingActionTask implements Function0 {
    public final SessionKey firstKey;
    public final ApiResponse landing;
    public final one.mixin.android.ui.landing.LandingPage provider;
    public final SessionKey secondKey;
    public final byte mode;

    public LandingActionTask(one.mixin.android.ui.landing.LandingPage caller, SessionKey authorization, SessionKey accessToken, ApiResponse response, byte mode) {
        this.mode = mode;
        provider = caller;
        firstKey = authorization;
        secondKey = accessToken;
        this.landing = response;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0: {
                VerificationResult outcome = (VerificationResult) landing.data();
                // getClass throws NullPointerException if the response data is null, before any
                // token is read.
                outcome.getClass();
                String authToken = outcome.token();

                // Arguments go in the order authorization key, access token key, token, which
                // matches the constructor's order for the two keys.
                provider.submit(firstKey, secondKey, authToken);
                return Unit.INSTANCE;
            }
            default: {
                VerificationResult signature = (VerificationResult) landing.data();
                signature.getClass();
                String result = signature.token();

                provider.submit(firstKey, secondKey, result);
                return Unit.INSTANCE;
            }
        }
    }
}
