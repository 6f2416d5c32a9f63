/*
 * Bundles six collaborators passed at construction and exposes them through getters. Construction
 * fails when any argument is null.
 */
package unnamed;

public final class ServiceBundle {
    /**
     * All six fields are final and are set only in the constructor.
     */
    private final pi8 provider;
    private final os5 config;
    private final oi8 store;
    private final vs5 primary;
    private final vs5 secondary;
    private final fkd<vs5> listeners;

    public ServiceBundle(pi8 provider, os5 config, oi8 store, vs5 primary, vs5 secondary, fkd<vs5> listeners) {
        this.provider = provider;
        this.config = config;
        this.store = store;
        this.primary = primary;
        this.secondary = secondary;
        this.listeners = listeners;
        // Runs after every field is assigned. Any null argument calls ErrorUtils.fail, and throw
        // null raises a NullPointerException if fail returns.
        if (provider == null || config == null || store == null || primary == null || secondary == null || listeners == null) {
            ErrorUtils.fail("Null values!");
            throw null;
        }
    }

    public final os5 getProvider() {
        return this.config;
    }

    public final pi8 getConfig() {
        return this.provider;
    }

    public final oi8 getStore() {
        return this.store;
    }

    public final fkd<vs5> getListeners() {
        return this.listeners;
    }

    public final vs5 getPrimary() {
        return this.secondary;
    }

    public final vs5 getSecondary() {
        return this.primary;
    }
}
