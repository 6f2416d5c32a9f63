/*
 * Serves several callback roles, with the id byte choosing the behavior where it matters. As a
 * JSON reader it parses one object per id: 0 a file payload, 1 a rollout assignment, 2 a thread
 * entry, 3 a binary image, and any other id defers to CrashReportJson.readObject. Ids 2 and 4 work
 * together, since a thread's frames are read with an id-4 instance. apply encodes a crash report
 * to UTF-8 bytes, onError logs, dispose hands a native handle to DataChannel.d, and invoke only
 * null-checks a queue item. When a required field is null or missing, read reports it and returns
 * null rather than a partial object.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import org.webrtc.DataChannel;
import org.webrtc.NativeLifecycleLock;

public final class ConfigTypeAdapter implements JsonElementReader, NativeLifecycleLock.NativeDisposer, ReportTransformer, ViewInsetsListener, LifecycleEventMapper {
    /**
     * Picks the branch in read and invoke. The QueueRequest constructors fix it at 29, 24 or 25.
     */
    public final byte id;

    public ConfigTypeAdapter(byte b) {
        this.id = b;
    }

    /**
     * Always throws NoWhenBranchException with code 0 and never returns.
     */
    public static void fail() {
        throw new NoWhenBranchException(0);
    }

    @Override
    public final void onError(GlExceptionFactory exception) {
        // Logs under a fixed tag with the exception attached, and nothing is rethrown.
        CommonUtils2.logErrorWithThrowable("DebugViewShaderProgram", "Exception caught by errorListener.", exception);
    }

    @Override
    public final Object apply(Object obj) {
        CrashReport report = (CrashReport) obj;
        ReportSerializer.INSTANCE.getClass();
        // Encodes the report to a string through ENCODER and returns that string's UTF-8 bytes.
        return CrashReportJson.ENCODER.encode(report).getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // Every object case walks the names with hasNext and skips unknown names. Each case
        // returns null after Errors2.report when a read value is null.
        byte b = this.id;
        Object result = null;
        switch (b) {
            case 0: {
                jsonReader.beginObject();
                String filename = null;
                byte[] contents = null;
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    name.getClass();
                    if (!name.equals("filename")) {
                        if (!name.equals("contents")) {
                            jsonReader.skipValue();
                            continue;
                        }
                        // Flag 2 is Base64.NO_WRAP, so the text is decoded as one unbroken line.
                        contents = Base64.decode(jsonReader.nextString(), 2);
                        if (contents != null) {
                            continue;
                        }
                        Errors2.report("Null contents");
                    } else {
                        filename = jsonReader.nextString();
                        if (filename != null) {
                            continue;
                        }
                        Errors2.report("Null filename");
                    }
                    // Reached only after a null report; the read ends with null before endObject
                    // is called.
                    return result;
                }
                jsonReader.endObject();
                // Both fields are required. For input holding only "filename", the reported list
                // is " contents" and null is returned.
                if (filename != null && contents != null) {
                    result = new FilePayload(filename, contents);
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    if (filename == null) {
                        stringBuilder.append(" filename");
                    }
                    if (contents == null) {
                        stringBuilder.append(" contents");
                    }
                    Logger3.report(BuilderFinisher.join("Missing required properties:", stringBuilder));
                }
                return result;
            }
            case 1: {
                // Fields are gathered into the builder, and build() makes the final object.
                RolloutAssignmentBuilder builder = new RolloutAssignmentBuilder();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextString = jsonReader.nextName();
                    nextString.getClass();
                    switch (nextString) {
                        case "parameterKey": {
                            String value = jsonReader.nextString();
                            if (value != null) {
                                builder.parameterKey = value;
                                continue;
                            }
                            Errors2.report("Null parameterKey");
                            break;
                        }
                        case "templateVersion":
                            builder.templateVersion = jsonReader.nextLong();
                            // Bit 1 of setFlags marks templateVersion as seen, because 0 is a
                            // valid long and cannot signal absence.
                            builder.setFlags |= 1;
                            continue;
                        case "rolloutVariant": {
                            // rolloutVariant is a nested object that needs both rolloutId and
                            // variantId.
                            jsonReader.beginObject();
                            String rolloutId = null;
                            String variantId = null;
                            while (jsonReader.hasNext()) {
                                String variantField = jsonReader.nextName();
                                variantField.getClass();
                                if (!variantField.equals("variantId")) {
                                    if (!variantField.equals("rolloutId")) {
                                        jsonReader.skipValue();
                                        continue;
                                    }
                                    rolloutId = jsonReader.nextString();
                                    if (rolloutId == null) {
                                        Errors2.report("Null rolloutId");
                                        return result;
                                    }
                                } else {
                                    variantId = jsonReader.nextString();
                                    if (variantId == null) {
                                        Errors2.report("Null variantId");
                                        return result;
                                    }
                                }
                            }
                            jsonReader.endObject();
                            if (rolloutId != null && variantId != null) {
                                builder.rolloutVariant = new RolloutVariant(rolloutId, variantId);
                                continue;
                            }
                            StringBuilder stringBuilder = new StringBuilder();
                            if (rolloutId == null) {
                                stringBuilder.append(" rolloutId");
                            }
                            if (variantId == null) {
                                stringBuilder.append(" variantId");
                            }
                            Logger3.report(BuilderFinisher.join("Missing required properties:", stringBuilder));
                            // break leaves the switch and falls through to return null, the same
                            // as the null reports above.
                            break;
                        }
                        case "parameterValue": {
                            String value = jsonReader.nextString();
                            if (value != null) {
                                builder.parameterValue = value;
                                continue;
                            }
                            Errors2.report("Null parameterValue");
                            break;
                        }
                        default:
                            jsonReader.skipValue();
                            continue;
                    }
                    return result;
                }
                jsonReader.endObject();
                result = builder.build();
                return result;
            }
            case 2: {
                jsonReader.beginObject();
                byte setFlags = 0;
                int importance = 0;
                String threadName = null;
                List frames = null;
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    name.getClass();
                    switch (name) {
                        case "frames":
                            // Each frame is read by an id-4 adapter, which lands in the default
                            // branch.
                            frames = CrashReportJson.readArray(jsonReader, new ConfigTypeAdapter((byte) 4));
                            if (frames == null) {
                                Errors2.report("Null frames");
                                break;
                            }
                            continue;
                        case "name":
                            threadName = jsonReader.nextString();
                            if (threadName == null) {
                                Errors2.report("Null name");
                                break;
                            }
                            continue;
                        case "importance":
                            importance = jsonReader.nextInt();
                            // Importance is a primitive, so bit 1 is what records that it was
                            // read.
                            setFlags |= 1;
                            continue;
                        default:
                            jsonReader.skipValue();
                            continue;
                    }
                    return result;
                }
                jsonReader.endObject();
                // For example, an object with name and frames but no importance leaves setFlags at
                // 0, so " importance" is reported and null is returned.
                if (setFlags == 1 && threadName != null && frames != null) {
                    result = new ThreadEntry(threadName, frames, importance);
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    if (threadName == null) {
                        stringBuilder.append(" name");
                    }
                    if ((setFlags & 1) == 0) {
                        stringBuilder.append(" importance");
                    }
                    if (frames == null) {
                        stringBuilder.append(" frames");
                    }
                    Logger3.report(BuilderFinisher.join("Missing required properties:", stringBuilder));
                }
                return result;
            }
            case 3: {
                jsonReader.beginObject();
                byte setFlags = 0;
                String imageName = null;
                String uuid = null;
                long baseAddress = 0L;
                long size = 0L;
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    name.getClass();
                    switch (name) {
                        case "name":
                            imageName = jsonReader.nextString();
                            if (imageName == null) {
                                Errors2.report("Null name");
                                break;
                            }
                            continue;
                        case "size":
                            size = jsonReader.nextLong();
                            // size sets bit 2 and baseAddress sets bit 1. Both are required, so
                            // setFlags must equal 3.
                            setFlags |= 2;
                            continue;
                        case "uuid": {
                            // uuid is optional. Its base64 text is decoded and turned into a
                            // string using CrashReport.CHARSET.
                            byte[] bytes = Base64.decode(jsonReader.nextString(), 2);
                            uuid = new String(bytes, CrashReport.CHARSET);
                            continue;
                        }
                        case "baseAddress":
                            baseAddress = jsonReader.nextLong();
                            setFlags |= 1;
                            continue;
                        default:
                            jsonReader.skipValue();
                            continue;
                    }
                    return result;
                }
                jsonReader.endObject();
                // For an image with name and baseAddress but no size, setFlags is 1, so " size" is
                // reported and null is returned.
                if (setFlags == 3 && imageName != null) {
                    result = new BinaryImageInfo(baseAddress, size, imageName, uuid);
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    if ((setFlags & 1) == 0) {
                        stringBuilder.append(" baseAddress");
                    }
                    if ((setFlags & 2) == 0) {
                        stringBuilder.append(" size");
                    }
                    if (imageName == null) {
                        stringBuilder.append(" name");
                    }
                    Logger3.report(BuilderFinisher.join("Missing required properties:", stringBuilder));
                }
                return result;
            }
            default:
                // This is the path the id-4 frame readers take.
                return CrashReportJson.readObject(jsonReader);
        }
    }

    @Override
    public final void dispose(long l) {
        // Disposal goes straight to DataChannel.d with the handle.
        DataChannel.d(l);
    }

    @Override
    public final void invoke(Object listener) {
        // Every id branch does the same null check, which throws NullPointerException when
        // listener is null; nothing else happens.
        byte b = this.id;
        QueueItem intentToStart = (QueueItem) listener;
        switch (b) {
            case 28: {
                intentToStart.getClass();
                break;
            }
            case 27: {
                intentToStart.getClass();
                break;
            }
            case 26: {
                intentToStart.getClass();
                break;
            }
            case 25: {
                intentToStart.getClass();
                break;
            }
            case 24: {
                intentToStart.getClass();
                break;
            }
            case 23: {
                intentToStart.getClass();
                break;
            }
            case 22: {
                intentToStart.getClass();
                break;
            }
            case 21: {
                intentToStart.getClass();
                break;
            }
            case 20: {
                intentToStart.getClass();
                break;
            }
            case 19: {
                intentToStart.getClass();
                break;
            }
            case 18: {
                intentToStart.getClass();
                break;
            }
            case 17: {
                intentToStart.getClass();
                break;
            }
            case 16: {
                intentToStart.getClass();
                break;
            }
            case 15: {
                intentToStart.getClass();
                break;
            }
            case 14: {
                intentToStart.getClass();
                break;
            }
            case 13: {
                intentToStart.getClass();
                break;
            }
            case 12: {
                intentToStart.getClass();
                break;
            }
            default: {
                intentToStart.getClass();
            }
        }
    }

    /**
     * Each QueueRequest constructor sets a fixed id and keeps no reference to its arguments.
     */
    public ConfigTypeAdapter(QueueRequest queueRequest, int n) {
        this.id = 29;
    }

    public ConfigTypeAdapter(QueueRequest nativeValue, int n, int n2, boolean nativeValue2) {
        this.id = 24;
    }

    public ConfigTypeAdapter(QueueRequest nativeValue, DiscoveryEntrance$registerChatLabel$2 discoveryEntrance$registerChatLabel$2) {
        this.id = 25;
    }
}
