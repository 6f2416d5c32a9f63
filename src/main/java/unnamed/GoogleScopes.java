package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class GoogleScopes {

    public static final ScopeHelper scopeHelper = new ScopeHelper(((byte)0));

    static {
        // These scopes are created but not stored.
        new Scope(1, "profile");
        new Scope(1, "email");
    }

}
