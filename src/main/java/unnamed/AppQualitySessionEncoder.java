package unnamed;

import java.io.IOException;

/**
 * Writes each session field under its own key. The key names appear in the encoded output, so
 * renaming a key changes what readers receive.
 */
public final class AppQualitySessionEncoder implements Encoder2 {

    public static final AppQualitySessionEncoder INSTANCE = new AppQualitySessionEncoder();
    public static final FieldKey GENERATOR_KEY = FieldKey.of("generator");
    public static final FieldKey IDENTIFIER_KEY = FieldKey.of("identifier");
    public static final FieldKey APP_QUALITY_SESSION_ID_KEY = FieldKey.of("appQualitySessionId");
    public static final FieldKey STARTED_AT_KEY = FieldKey.of("startedAt");
    public static final FieldKey ENDED_AT_KEY = FieldKey.of("endedAt");
    public static final FieldKey CRASHED_KEY = FieldKey.of("crashed");
    public static final FieldKey APP_KEY = FieldKey.of("app");
    public static final FieldKey USER_KEY = FieldKey.of("user");
    public static final FieldKey OS_KEY = FieldKey.of("os");
    public static final FieldKey DEVICE_KEY = FieldKey.of("device");
    public static final FieldKey EVENTS_KEY = FieldKey.of("events");
    public static final FieldKey GENERATOR_TYPE_KEY = FieldKey.of("generatorType");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Passing anything other than an AppQualitySession and a FieldWriter throws
        // ClassCastException here.
        SessionWrapper appQualitySession = (SessionWrapper) obj;
        FieldWriter fieldWriter = (FieldWriter) obj2;
        fieldWriter.writeValue(GENERATOR_KEY, ((AppQualitySession) appQualitySession).generator);
        // identifier is written as bytes in ReportEncoding.CHARSET, not as a string. A null
        // identifier throws NullPointerException here.
        fieldWriter.writeValue(IDENTIFIER_KEY, ((AppQualitySession) appQualitySession).identifier.getBytes(ReportEncoding.CHARSET));
        fieldWriter.writeValue(APP_QUALITY_SESSION_ID_KEY, ((AppQualitySession) appQualitySession).appQualitySessionId);
        // startedAt, crashed and generatorType use the typed long, boolean and int writers. Every
        // other field goes through writeValue.
        fieldWriter.writeLong(STARTED_AT_KEY, ((AppQualitySession) appQualitySession).startedAt);
        fieldWriter.writeValue(ENDED_AT_KEY, ((AppQualitySession) appQualitySession).endedAt);
        fieldWriter.writeBoolean(CRASHED_KEY, ((AppQualitySession) appQualitySession).crashed);
        fieldWriter.writeValue(APP_KEY, ((AppQualitySession) appQualitySession).app);
        fieldWriter.writeValue(USER_KEY, ((AppQualitySession) appQualitySession).user);
        fieldWriter.writeValue(OS_KEY, ((AppQualitySession) appQualitySession).os);
        fieldWriter.writeValue(DEVICE_KEY, ((AppQualitySession) appQualitySession).device);
        fieldWriter.writeValue(EVENTS_KEY, ((AppQualitySession) appQualitySession).events);
        fieldWriter.writeInt(GENERATOR_TYPE_KEY, ((AppQualitySession) appQualitySession).generatorType);
    }
}
