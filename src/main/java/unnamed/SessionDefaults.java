/*
 * Builds one shared SessionConfig with empty date and time fields and an all-null offset.
 */
package unnamed;

public abstract class SessionDefaults {
    static {
        ComponentsHolder.INSTANCE.getName().getClass();
        DEFAULTS = new SessionConfig(new DateFields(), new TimeFields(), new UtcOffsetFields(null, null, null, null), null);
    }

    public static final SessionConfig DEFAULTS;
}
