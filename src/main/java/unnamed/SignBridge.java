package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The fragment that shows a bot's or app's page (its members come in with the screens that use
 * them). {@link Builder} is the context a page reads through the {@code MixinContext} bridge.
 */
public abstract class SignBridge extends Fragment {

    /**
     * The page's context: the conversation it was opened from, whether it runs immersive, and the
     * app's version, platform, appearance, locale and time zone. A value left null is taken from
     * the context (appearance, version, locale, time zone) or left out of the JSON (app id,
     * currency, user and session ids).
     */
    public static final class Builder {
        public final Context context;
        public final String conversationId;
        public final boolean immersive;
        public final String appId;
        public final String appVersion;
        public final String platform;
        public final String appearance;
        public final String currency;
        public final String locale;
        public final String timeZone;
        public final String userId;
        public final String sessionId;

        public Builder(Context context, String conversationId, boolean immersive, String appId,
                       String appVersion, String platform, String appearance, String currency,
                       String locale, String timeZone, String userId, String sessionId) {
            this.context = context;
            this.conversationId = conversationId;
            this.immersive = immersive;
            this.appId = appId;
            this.appVersion = appVersion;
            this.platform = platform;
            this.appearance = appearance;
            this.currency = currency;
            this.locale = locale;
            this.timeZone = timeZone;
            this.userId = userId;
            this.sessionId = sessionId;
        }

        /** Kotlin's default-arguments form: each bit of {@code mask} from 3 on leaves that value null. */
        public Builder(Context context, String conversationId, boolean immersive, String appId,
                       String appVersion, String platform, String appearance, String currency,
                       String locale, String timeZone, String userId, String sessionId, int mask,
                       DefaultConstructorMarker marker) {
            this(context, conversationId, immersive, (mask & 8) != 0 ? null : appId,
                    (mask & 16) != 0 ? null : appVersion, (mask & 32) != 0 ? null : platform,
                    (mask & 64) != 0 ? null : appearance, (mask & 128) != 0 ? null : currency,
                    (mask & 256) != 0 ? null : locale, (mask & 512) != 0 ? null : timeZone,
                    (mask & 1024) != 0 ? null : userId, (mask & 2048) != 0 ? null : sessionId);
        }

        /** The context as the JSON text a page's {@code getContext()} call receives. */
        public final String getContext() {
            boolean night = (context.getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            String version = appVersion;
            if (version == null) {
                try {
                    version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (Exception e) {
                    version = null;
                }
            }
            JsonObject json = new JsonObject();
            json.addProperty("app_version", version);
            json.addProperty("immersive", immersive);
            json.addProperty("appearance", appearance != null ? appearance : (night ? "dark" : "light"));
            json.addProperty("platform", platform != null ? platform : "Android");
            json.addProperty("conversation_id", conversationId);
            json.addProperty("app_id", appId);
            json.addProperty("currency", currency != null ? currency : Session.getFiatCurrency());
            json.addProperty("locale", locale != null ? locale : Locale.getDefault().toLanguageTag());
            json.addProperty("time_zone", timeZone != null ? timeZone : TimeZone.getDefault().getID());
            json.addProperty("user_id", userId);
            json.addProperty("session_id", sessionId);
            return json.toString();
        }
    }

    /** The WebView that shows the page; scripts are evaluated and its url and title read here. */
    public abstract android.webkit.WebView getWebView();
}
