package unnamed;

import android.content.Context;
import android.net.Uri;

import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import one.mixin.android.ui.web.WebActivity;
import one.mixin.android.vo.App;

import java.util.Collections;
import java.util.Locale;
import java.util.Set;

/**
 * The app's link checks (compiled Kotlin extension functions on a link, called statically), as
 * DeepLinkRouter asks them before it hands a link to the home screen.
 */
public final class MessageSharer {
    private MessageSharer() {}

    /** The app's own link scheme and its web address, as its links are written in the code. */
    static final String APP_SCHEME = "mixin://";
    static final String APP_WEB = "https://mixin.one/";

    /**
     * The schemes of other chains' payment links that the app pays, as its own payment links are
     * built ("bitcoin:{address}?amount=", "ethereum:{address}@{chain}?value=", ...).
     */
    static final String[] PAYMENT_SCHEMES = {"bitcoin", "pearl", "ethereum", "litecoin", "dash", "dogecoin", "monero", "solana", "ton"};

    /** The default-preferences key of the external schemes the app keeps (this build's name). */
    static final String PREF_EXTERNAL_SCHEMES = "pref_external_schemes";

    /**
     * Whether the link starts with one of the external schemes the app keeps (refreshed daily by
     * the home screen's start-up jobs); such links open inside the app.
     */
    public static boolean opensInApp(Context context, String url) {
        Set<String> schemes = PreferenceManager.getDefaultSharedPreferences(context)
                .getStringSet(PREF_EXTERNAL_SCHEMES, Collections.<String>emptySet());
        for (String scheme : schemes) {
            if (!scheme.isEmpty() && url.toLowerCase(Locale.ROOT).startsWith(scheme.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the link is another chain's payment link (its scheme is one of the paid chains). */
    public static boolean isExternalUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null) {
            return false;
        }
        for (String paid : PAYMENT_SCHEMES) {
            if (paid.equalsIgnoreCase(scheme)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the link is one of the app's own (its scheme or its web address), other than a
     * transfer link: DeepLinkRouter takes those apart itself.
     */
    public static boolean isMixinUrl(String url) {
        String lower = url.toLowerCase(Locale.ROOT);
        String rest;
        if (lower.startsWith(APP_SCHEME)) {
            rest = lower.substring(APP_SCHEME.length());
        } else if (lower.startsWith(APP_WEB)) {
            rest = lower.substring(APP_WEB.length());
        } else {
            return false;
        }
        return !rest.isEmpty() && !rest.startsWith("transfer");
    }

    /** Whether the text is a link at all (it has a scheme); other texts are handled as scanned text. */
    public static boolean isRecognizedLink(String url) {
        String scheme = Uri.parse(url.trim()).getScheme();
        return scheme != null && !scheme.isEmpty();
    }

    /**
     * Opens one of the app's links from inside the app: a user's or app's link in LinkDeepLinkHandler, other links go to DeepLinkRouter, which
     * starts the home screen with it (as UrlInterpreterActivity does for links from outside).
     */
    public static void openDeepLink(String link, FragmentActivity activity, FragmentManager fm, CoroutineScope lifecycleScope) {
        // A user's or an app's link (its id in the path) opens here: the app's page, else the user's sheet.
        Uri uri = Uri.parse(link);
        String code = linkCode(uri);
        if (code != null) {
            BaseJobInjector component = (BaseJobInjector) ((GeneratedComponentManager<?>) activity.getApplication()).generatedComponent();
            LinkDeepLinkHandler handler = new LinkDeepLinkHandler(uri, component.appDao(), code, activity, (UserDao) component.userDaoProvider.get(), fm);
            BuildersKt.launch(lifecycleScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> handler.run((Continuation) continuation));
            return;
        }
        DeepLinkRouter.route(activity, true, link);
    }

    /** Whether the link is an app's link (mixin://apps/{id} or its web address) that names its app. */
    public static boolean isAppUri(Uri uri) {
        return "apps".equals(linkKind(uri)) && linkCode(uri) != null;
    }

    /**
     * The id a user's or app's link names (the path segment after "users" or "apps"), else null; in
     * lower case, as ids are stored (a UUID written in upper case is the same id).
     */
    static String linkCode(Uri uri) {
        String kind = linkKind(uri);
        if (!"users".equals(kind) && !"apps".equals(kind)) {
            return null;
        }
        java.util.List<String> segments = uri.getPathSegments();
        int index = "mixin".equalsIgnoreCase(uri.getScheme()) ? 0 : 1;
        return segments.size() > index && !segments.get(index).isEmpty() ? segments.get(index).toLowerCase(Locale.ROOT) : null;
    }

    /** "users", "apps" or another name: the host of the app's scheme (any case), the first path segment of its web address. */
    static String linkKind(Uri uri) {
        if ("mixin".equalsIgnoreCase(uri.getScheme())) {
            return uri.getHost() == null ? null : uri.getHost().toLowerCase(Locale.ROOT);
        }
        if ("https".equalsIgnoreCase(uri.getScheme()) && APP_WEB.equalsIgnoreCase("https://" + uri.getHost() + "/") && !uri.getPathSegments().isEmpty()) {
            return uri.getPathSegments().get(0);
        }
        return null;
    }

    /**
     * The page an app's link opens: the app's home, with the link's parameters as the link writes
     * them (a "+" stays a "+", read by the page as a space) but "action" (what to do: open).
     */
    public static String appUrl(App app, Uri uri) {
        Uri home = Uri.parse(app.getHomeUri());
        StringBuilder query = new StringBuilder(home.getEncodedQuery() == null ? "" : home.getEncodedQuery());
        if (uri.getEncodedQuery() != null) {
            for (String parameter : uri.getEncodedQuery().split("&")) {
                if (!parameter.isEmpty() && !"action".equals(Uri.decode(parameter.split("=", 2)[0]))) {
                    query.append(query.length() == 0 ? "" : "&").append(parameter);
                }
            }
        }
        return home.buildUpon().encodedQuery(query.length() == 0 ? null : query.toString()).build().toString();
    }

    /** Opens the app's page for its link in the web screen. */
    public static void openApp(Context context, Uri uri, App app) {
        WebActivity.Companion.show(context, appUrl(app, uri), null, app);
    }
}
