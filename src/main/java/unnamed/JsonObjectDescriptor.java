/*
 * Singleton SerialDescriptor for a JSON object, shaped as a map from string keys to JSON element
 * values. It reports a fixed serial name, MAP kind and no annotations, and it is neither nullable
 * nor inline. Element names, types and index lookup are answered by a MapDescriptor built once in
 * the constructor.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.List;

public final class JsonObjectDescriptor implements SerialDescriptor {
    public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();
    public static final String SERIAL_NAME;
    public final MapDescriptor delegate;

    static {
        SERIAL_NAME = "kotlinx.serialization.json.JsonObject";
    }

    public JsonObjectDescriptor() {
        BuiltinSerializers.serializer(StringCompanion.INSTANCE);
        ValueSerializer valueSerializer = JsonElementSerializer.INSTANCE;
        // The key descriptor is the string serializer's and the value descriptor is the JSON
        // element serializer's, which fixes the map's two element types.
        this.delegate = new MapDescriptor(StringSerializer.descriptor, valueSerializer.getDescriptor());
    }

    @Override // unnamed.TypeDescriptor
    public final int indexOfName(String str) {
        // A null name throws NullPointerException here before the delegate sees it.
        str.getClass();
        return this.delegate.indexOfName(str);
    }

    @Override // unnamed.TypeDescriptor
    public final int getElementCount() {
        // A map descriptor has two elements, key and value, however many entries an object holds.
        return 2;
    }

    @Override // unnamed.TypeDescriptor
    public final String getElementName(int i) {
        return this.delegate.getElementName(i);
    }

    @Override // unnamed.TypeDescriptor
    public final List getElementTypes(int i) {
        return this.delegate.getElementTypes(i);
    }

    @Override // unnamed.TypeDescriptor
    public final SerialDescriptor getElementType(int i) {
        return this.delegate.getElementType(i);
    }

    @Override // unnamed.TypeDescriptor
    public final List getAnnotations() {
        return EmptyList2.EMPTY_LIST;
    }

    @Override // unnamed.TypeDescriptor
    public final String getName() {
        return SERIAL_NAME;
    }

    @Override // unnamed.TypeDescriptor
    public final CoroutinesRoom getKind() {
        return ByteFlag.MAP;
    }

    @Override // unnamed.TypeDescriptor
    public final boolean isElementOptional(int i) {
        // The delegate is still called with the index, but false is returned regardless, so every
        // element counts as required.
        this.delegate.isElementOptional(i);
        return false;
    }

    @Override // unnamed.TypeDescriptor
    public final boolean isInline() {
        return false;
    }

    @Override // unnamed.TypeDescriptor
    public final boolean isNullable() {
        return false;
    }
}
