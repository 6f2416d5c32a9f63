/*
 * Serializes an AppQualitySession into a FieldWriter. It writes all twelve descriptors below, once
 * each and in a fixed order. startedAt goes out as a long, crashed as a boolean and generatorType
 * as an int. The other nine fields go through writeValue, which leaves their encoding to the
 * writer.
 */
package unnamed;

import java.io.IOException;

/**
 * Has no instance state, so the single INSTANCE can serve every caller.
 */
public final class AppQualitySessionEncoder implements Encoder2 {

    public static final AppQualitySessionEncoder INSTANCE = new AppQualitySessionEncoder();
    /**
     * Each descriptor is keyed by the string passed to FieldDescriptor.of. encode pairs each one
     * with the session field it labels.
     */
    public static final FieldDescriptor GENERATOR_KEY = FieldDescriptor.of("generator");
    public static final FieldDescriptor IDENTIFIER_KEY = FieldDescriptor.of("identifier");
    public static final FieldDescriptor APP_QUALITY_SESSION_ID_KEY = FieldDescriptor.of("appQualitySessionId");
    public static final FieldDescriptor STARTED_AT_KEY = FieldDescriptor.of("startedAt");
    public static final FieldDescriptor ENDED_AT_KEY = FieldDescriptor.of("endedAt");
    public static final FieldDescriptor CRASHED_KEY = FieldDescriptor.of("crashed");
    public static final FieldDescriptor APP_KEY = FieldDescriptor.of("app");
    public static final FieldDescriptor USER_KEY = FieldDescriptor.of("user");
    public static final FieldDescriptor OS_KEY = FieldDescriptor.of("os");
    public static final FieldDescriptor DEVICE_KEY = FieldDescriptor.of("device");
    public static final FieldDescriptor EVENTS_KEY = FieldDescriptor.of("events");
    public static final FieldDescriptor GENERATOR_TYPE_KEY = FieldDescriptor.of("generatorType");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // obj must be a SessionWrapper that is also an AppQualitySession, and obj2 must be a
        // FieldWriter. Anything else fails here or at the casts below with ClassCastException.
        SessionWrapper appQualitySession = (SessionWrapper) obj;
        FieldWriter fieldWriter = (FieldWriter) obj2;
        fieldWriter.writeValue(GENERATOR_KEY, ((AppQualitySession) appQualitySession).generator);
        // identifier is written as bytes in TextEncoding.DEFAULT, not as a string. A null
        // identifier throws NullPointerException here.
        fieldWriter.writeValue(IDENTIFIER_KEY, ((AppQualitySession) appQualitySession).identifier.getBytes(TextEncoding.DEFAULT));
        fieldWriter.writeValue(APP_QUALITY_SESSION_ID_KEY, ((AppQualitySession) appQualitySession).appQualitySessionId);
        // startedAt goes through writeLong, while endedAt goes through writeValue, so the two
        // timestamps can be written differently.
        fieldWriter.writeLong(STARTED_AT_KEY, ((AppQualitySession) appQualitySession).startedAt);
        fieldWriter.writeValue(ENDED_AT_KEY, ((AppQualitySession) appQualitySession).endedAt);
        fieldWriter.writeBoolean(CRASHED_KEY, ((AppQualitySession) appQualitySession).crashed);
        fieldWriter.writeValue(APP_KEY, ((AppQualitySession) appQualitySession).app);
        fieldWriter.writeValue(USER_KEY, ((AppQualitySession) appQualitySession).user);
        fieldWriter.writeValue(OS_KEY, ((AppQualitySession) appQualitySession).os);
        fieldWriter.writeValue(DEVICE_KEY, ((AppQualitySession) appQualitySession).device);
        fieldWriter.writeValue(EVENTS_KEY, ((AppQualitySession) appQualitySession).events);
        // generatorType is written last, after the nested app, user, os, device and events values.
        fieldWriter.writeInt(GENERATOR_TYPE_KEY, ((AppQualitySession) appQualitySession).generatorType);
    }
}
