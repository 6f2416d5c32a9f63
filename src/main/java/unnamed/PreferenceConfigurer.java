/*
 * Configures a settings menu through one Function1 class whose kind byte selects the step, with
 * all steps sharing one ResourceHost. Kinds 0 to 2 receive a ConfigBuilder and each register two
 * more configurers. Kinds 3 to 8 receive a MenuItemBuilder and set its title from a host string
 * resource and its onClick to a HostAction. Kinds 9 to 11 and the default act on a single value.
 * Kinds 7 and 11 both get the account session from AppController.cachedSession, loading and
 * caching it from stored preferences when it is absent.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import one.mixin.android.vo.MembershipInfo;
import one.mixin.android.vo.User;

public final class PreferenceConfigurer implements Function1 {
    /**
     * Selects the branch in invoke. Any value outside 0 to 11, including negative bytes, reaches
     * the default branch.
     */
    public final byte kind;
    /**
     * Passed unchanged to every child configurer and HostAction built here, so the whole menu acts
     * on one host.
     */
    public final ResourceHost host;

    public PreferenceConfigurer(final ResourceHost host, final byte kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object o) {
        final byte kind = this.kind;
        ActionResult session = null;
        final ResourceHost host = this.host;
        switch (kind) {
            case 0: {
                final ConfigBuilder configBuilder = (ConfigBuilder)o;
                // Throws NullPointerException for a null builder before anything is added.
                configBuilder.getClass();
                // Kind 7 is added before kind 8. The other groups pair 3 with 4 and 5 with 6, so
                // no kind adds 0, 1, 2 or anything above 8.
                configBuilder.add(new PreferenceConfigurer(host, (byte)7));
                configBuilder.add(new PreferenceConfigurer(host, (byte)8));
                return Unit.INSTANCE;
            }
            case 1: {
                final ConfigBuilder configBuilder = (ConfigBuilder)o;
                configBuilder.getClass();
                configBuilder.add(new PreferenceConfigurer(host, (byte)3));
                configBuilder.add(new PreferenceConfigurer(host, (byte)4));
                return Unit.INSTANCE;
            }
            case 2: {
                final ConfigBuilder configBuilder = (ConfigBuilder)o;
                configBuilder.getClass();
                configBuilder.add(new PreferenceConfigurer(host, (byte)5));
                configBuilder.add(new PreferenceConfigurer(host, (byte)6));
                return Unit.INSTANCE;
            }
            // Items 3 to 8 follow the same steps: read the title string, fail on null through
            // getClass, then attach a new HostAction made from host and a byte that differs per
            // item.
            case 3: {
                final MenuItemBuilder menuItemBuilder = (MenuItemBuilder)o;
                menuItemBuilder.getClass();
                final String title = host.getString(2132017492);
                title.getClass();
                menuItemBuilder.title = title;
                menuItemBuilder.onClick = new HostAction(host, (byte)6);
                return Unit.INSTANCE;
            }
            case 4: {
                final MenuItemBuilder menuItemBuilder = (MenuItemBuilder)o;
                menuItemBuilder.getClass();
                final String title = host.getString(2132017488);
                title.getClass();
                menuItemBuilder.title = title;
                menuItemBuilder.onClick = new HostAction(host, (byte)7);
                return Unit.INSTANCE;
            }
            case 5: {
                final MenuItemBuilder menuItemBuilder = (MenuItemBuilder)o;
                menuItemBuilder.getClass();
                final String title = host.getString(2132017323);
                title.getClass();
                menuItemBuilder.title = title;
                menuItemBuilder.onClick = new HostAction(host, (byte)2);
                return Unit.INSTANCE;
            }
            case 6: {
                final MenuItemBuilder menuItemBuilder = (MenuItemBuilder)o;
                menuItemBuilder.getClass();
                final String title = host.getString(2132017324);
                title.getClass();
                menuItemBuilder.title = title;
                menuItemBuilder.onClick = new HostAction(host, (byte)1);
                return Unit.INSTANCE;
            }
            // Besides title and onClick, this item also sets enabled, which depends on the
            // session.
            case 7: {
                final MenuItemBuilder menuItemBuilder = (MenuItemBuilder)o;
                menuItemBuilder.getClass();
                final String title = host.getString(2132017723);
                title.getClass();
                menuItemBuilder.title = title;
                menuItemBuilder.onClick = new HostAction(host, (byte)5);
                // A cached session is used first. Otherwise the stored account JSON is parsed, and
                // whatever the parse returns is cached.
                final ActionResult cachedSession = AppController.cachedSession;
                if (cachedSession != null) {
                    session = cachedSession;
                }
                else {
                    // No cached session yet: restore it from the stored account JSON
                    final Context context = AppContext.context;
                    final String string = BundleFactory.readString("pref_session", 0, "pref_name_account", "");
                    // A null or blank stored string leaves session null and caches nothing, so the
                    // next call reads the preference again.
                    if (string != null && !StringsKt.isBlank(string)) {
                        session = (ActionResult)BundleFactory.parseJson(new JsonAdapter2(), string);
                        AppController.cachedSession = session;
                    }
                }
                MembershipInfo membership;
                Boolean b;
                // enabled takes the membership's own flag. With no session or no membership it is
                // FALSE.
                if (session != null && (membership = session.getMembership()) != null) {
                    b = membership.getEnabled();
                }
                else {
                    b = Boolean.FALSE;
                }
                menuItemBuilder.enabled = b;
                return Unit.INSTANCE;
            }
            case 8: {
                final MenuItemBuilder menuItemBuilder = (MenuItemBuilder)o;
                menuItemBuilder.getClass();
                final String title = host.getString(2132017985);
                title.getClass();
                menuItemBuilder.title = title;
                menuItemBuilder.onClick = new HostAction(host, (byte)0);
                return Unit.INSTANCE;
            }
            case 9: {
                // True opens the host's current target. False calls
                // HostNavigation.setVisible(true, ...) with the host's context, and does nothing
                // when that context is null.
                if ((Boolean)o) {
                    HostNavigation.openTarget(host, host.getTarget());
                }
                else {
                    final Context context = host.getContext();
                    if (context != null) {
                        HostNavigation.setVisible(true, context);
                    }
                }
                return Unit.INSTANCE;
            }
            case 10: {
                final String s = (String)o;
                s.getClass();
                // Stores the text in host slot 2; the default branch uses slot 0.
                host.setString(2, s);
                return Unit.INSTANCE;
            }
            case 11: {
                final User user = (User)o;
                // Same lookup as kind 7, using the same static cache, so whichever of them runs
                // first fills it for the other.
                final ActionResult cachedSession = AppController.cachedSession;
                if (cachedSession != null) {
                    session = cachedSession;
                }
                else {
                    final Context context = AppContext.context;
                    final String string = BundleFactory.readString("pref_session", 0, "pref_name_account", "");
                    if (string != null && !StringsKt.isBlank(string)) {
                        session = (ActionResult)BundleFactory.parseJson(new JsonAdapter2(), string);
                        AppController.cachedSession = session;
                    }
                }
                // setSession is called only when a session was found; otherwise nothing is passed
                // to the host.
                if (session != null) {
                    host.setSession(session);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Because this branch is the fallback, any unexpected kind expects a String
                // argument here.
                final String s = (String)o;
                s.getClass();
                host.setString(0, s);
                return Unit.INSTANCE;
            }
        }
    }
}
