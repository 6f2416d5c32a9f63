/*
 * Serializable bundle of a primary reader, a type resolver and default settings, each taken from
 * its factory or the shared default at construction.
 */
package unnamed;

import java.io.Serializable;

public final class ObjectConverterConfig implements Serializable
{
    protected PrimaryReader primaryReader;
    protected final TypeResolver typeResolver;
    protected final SerializationSettings defaultSettings;

    public ObjectConverterConfig()
    {
        this.primaryReader = PrimaryReader.create();
        this.typeResolver = TypeResolver.create();
        this.defaultSettings = SerializationSettings.DEFAULT_SETTINGS;
    }
}
