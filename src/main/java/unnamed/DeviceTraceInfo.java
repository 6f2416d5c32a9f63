/*
 * Defines a message whose static setters each store one value and set one presence bit in
 * bitField, so a field set to its default value can still be told apart from an unset one. Several
 * setters take no value: they copy Build.BRAND, MODEL, MANUFACTURER or FINGERPRINT, or write a
 * fixed value. A shared default instance is registered once, and it backs newBuilder and
 * dynamicMethod.
 */
package unnamed;

import android.os.Build;

public final class DeviceTraceInfo extends GeneratedMessageBase {
    /**
     * Created and registered in the static block, then returned by dynamicMethod and used to make
     * builders.
     */
    private static final DeviceTraceInfo DEFAULT_INSTANCE;


    /**
     * One bit per field. For example, setWidth ORs in 256 and setCount ORs in 16384.
     */
    private int bitField;
    private boolean flag;



    private int width;
    private int sdkLevel;
    private long timestampMs;
    private long durationMs;
    private long schemaVersion;
    private int errorCode;
    private int count;

    /**
     * Strings start empty rather than null, so reads never see null for unset fields.
     */
    private String id = "";
    private String traceId = "";
    private String assetId = "";
    private String brand = "";
    private String model = "";
    private String manufacturer = "";
    private String fingerprint = "";

    static {
        DeviceTraceInfo defaultInstance = new DeviceTraceInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(DeviceTraceInfo.class, defaultInstance);
    }


    public static void setWidth(DeviceTraceInfo deviceTraceInfo, int i) {
        deviceTraceInfo.bitField |= 256;
        deviceTraceInfo.width = i;
    }

    public static void setSdkLevel(DeviceTraceInfo deviceTraceInfo, int i) {
        deviceTraceInfo.bitField |= 8;
        deviceTraceInfo.sdkLevel = i;
    }

    public static void setCount(DeviceTraceInfo deviceTraceInfo, int i) {
        deviceTraceInfo.bitField |= 16384;
        deviceTraceInfo.count = i;
    }

    public static void setErrorCode(DeviceTraceInfo deviceTraceInfo, int i) {
        deviceTraceInfo.bitField |= 128;
        deviceTraceInfo.errorCode = i;
    }

    public static void setTimestampMs(DeviceTraceInfo deviceTraceInfo, long j) {
        deviceTraceInfo.bitField |= 16;
        deviceTraceInfo.timestampMs = j;
    }

    public static void setDurationMs(DeviceTraceInfo deviceTraceInfo, long j) {
        deviceTraceInfo.bitField |= 32;
        deviceTraceInfo.durationMs = j;
    }

    /**
     * Ignores any caller value and always stores the same fixed constant.
     */
    public static void setSchemaVersion(DeviceTraceInfo deviceTraceInfo) {
        deviceTraceInfo.bitField |= 512;
        deviceTraceInfo.schemaVersion = 846465066L;
    }

    /**
     * Marks id as present while keeping it empty, which differs from never calling this.
     */
    public static void setId(DeviceTraceInfo deviceTraceInfo) {
        deviceTraceInfo.bitField |= 1;
        deviceTraceInfo.id = "";
    }

    public static void setTraceId(DeviceTraceInfo deviceTraceInfo, String str) {
        deviceTraceInfo.bitField |= 2;
        deviceTraceInfo.traceId = str;
    }

    public static void setAssetId(DeviceTraceInfo deviceTraceInfo, String str) {
        // getClass() throws NullPointerException on a null argument before the bit is set, so a
        // failed call leaves the message unchanged.
        str.getClass();
        deviceTraceInfo.bitField |= 4;
        deviceTraceInfo.assetId = str;
    }

    /**
     * Records flag as explicitly false, with its presence bit set.
     */
    public static void setFlag(DeviceTraceInfo deviceTraceInfo) {
        deviceTraceInfo.bitField |= 64;
        deviceTraceInfo.flag = false;
    }

    public static void setBrand(DeviceTraceInfo deviceTraceInfo) {
        String str = Build.BRAND;
        // Fails on a null Build value before anything is written, in the same way as setAssetId.
        str.getClass();
        deviceTraceInfo.bitField |= 1024;
        deviceTraceInfo.brand = str;
    }

    public static void setModel(DeviceTraceInfo deviceTraceInfo) {
        String str = Build.MODEL;
        str.getClass();
        deviceTraceInfo.bitField |= 2048;
        deviceTraceInfo.model = str;
    }

    public static void setManufacturer(DeviceTraceInfo deviceTraceInfo) {
        String str = Build.MANUFACTURER;
        str.getClass();
        deviceTraceInfo.bitField |= 4096;
        deviceTraceInfo.manufacturer = str;
    }

    public static void setFingerprint(DeviceTraceInfo deviceTraceInfo) {
        String str = Build.FINGERPRINT;
        str.getClass();
        deviceTraceInfo.bitField |= 8192;
        deviceTraceInfo.fingerprint = str;
    }

    public static ProtoMessageBuilder newBuilder() {
        // Builders start from the shared default instance.
        return (ProtoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Dispatches on the requested operation: initialization state, message info, new instance, builder or default instance.
    @Override
    public final Object dynamicMethod(int method) {
        // The operation code is shifted down by one. Method 1 gives 0 and returns byte 1, method 4
        // gives 3 and returns a new instance, method 5 gives a builder and method 6 gives the
        // default instance.
        int i = method - 1;
        if (i != 0) {
            if (i == 2) {
                Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            } else if (i != 3) {
                if (i == 4) {
                    return new ProtoMessageBuilder(DEFAULT_INSTANCE);
                }
                if (i != 5) {
                    // Any other code, for example method 2, ends here with a NullPointerException.
                    throw null;
                }
                return DEFAULT_INSTANCE;
            } else {
                return new DeviceTraceInfo();
            }
        }
        return (byte) 1;
    }
}
