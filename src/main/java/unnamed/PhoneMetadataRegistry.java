/*
 * Holds one shared registry, created at class load, bundling a number parser, a validator and a
 * metadata source over the bundled libphonenumber metadata resource path.
 */
package unnamed;

public final class PhoneMetadataRegistry {
    public static final PhoneMetadataRegistry shared;

    static {
        shared = new PhoneMetadataRegistry();
    }

    public final NumberParser parser;
    public final NumberValidator validator;
    public final ul metadataSource;

    public PhoneMetadataRegistry() {

        this.parser = new NumberParser();
        this.validator = new NumberValidator();
        this.metadataSource = new ul("/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto", (byte) 6);
        TaggedValueHolder taggedValueHolder = new TaggedValueHolder((byte) 3);
        // Both MetadataEntry objects are built and dropped, so only their constructors' effects
        // remain.
        new MetadataEntry(taggedValueHolder);
        LogTag logTag = new LogTag((byte) 3);
        new MetadataEntry(logTag);
    }
}
