/*
 * Immutable value holding one session's fields exactly as the constructor receives them, with no
 * checks or defaults.
 */
package unnamed;

public final class AppQualitySession extends SessionWrapper {
    public final String generator;
    public final String identifier;
    public final String appQualitySessionId;
    public final long startedAt;
    /**
     * A boxed Long, so it can be null, unlike startedAt.
     */
    public final Long endedAt;
    public final boolean crashed;
    /**
     * app, user, os, device and events are untyped and stored as given.
     */
    public final Object app;
    public final Object user;
    public final Object os;
    public final Object device;
    public final Object events;
    public final int generatorType;

    public AppQualitySession(String generator, String identifier, String appQualitySessionId, long startedAt, Long endedAt, boolean crashed,
            Object app, Object user, Object os, Object device, Object events, int generatorType) {
        this.generator = generator;
        this.identifier = identifier;
        this.appQualitySessionId = appQualitySessionId;
        this.startedAt = startedAt;
        this.endedAt = endedAt;
        this.crashed = crashed;
        this.app = app;
        this.user = user;
        this.os = os;
        this.device = device;
        this.events = events;
        this.generatorType = generatorType;
    }
}
