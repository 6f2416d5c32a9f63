/*
 * Builds and caches one ProtoSchema per message class. getSchema checks the cache, then validates
 * the class, then asks schemaFactory's factory for the class's descriptor info. It then picks a
 * schema from the lite or full handler sets according to the descriptor flags. The result is
 * published with putIfAbsent, so concurrent callers converge on a single instance, and INSTANCE is
 * the shared registry.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class MessageInfoRegistry {
    public static final MessageInfoRegistry INSTANCE = new MessageInfoRegistry();
    /**
     * Keyed by Class and holding only schemas that were built. A class that is rejected, or that
     * fails on a missing runtime, is rebuilt on every call.
     */
    public final ConcurrentHashMap messageInfoCache = new ConcurrentHashMap();
    public final CanvasState schemaFactory = new CanvasState((byte) 0);

    
    public final ProtoSchema getSchema(Class cls) {
        ProtoChecks.checkNotNull(cls, "messageType");
        ProtoSchema orDefault = (ProtoSchema) this.messageInfoCache.get(cls);
        if (orDefault != null) {
            return orDefault;
        } else {
            Class underlyingMessageClass = SchemaSupport.generatedMessageClass;
            // Rejects a class only when all three hold: it is not a ProtoMessage7,
            // generatedMessageClass is non-null, and the class does not extend it. When
            // generatedMessageClass is null, every class passes this check.
            if (!ProtoMessage7.class.isAssignableFrom(cls) && (underlyingMessageClass = SchemaSupport.generatedMessageClass) != null && !underlyingMessageClass.isAssignableFrom(cls)) {
                Logger3.reportError("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                
                return null;
            }
            MessageDescriptorInfo messageInfo = ((CompositeMessageFactory2)schemaFactory.factory).findHandler(cls);

            // Flag bit 2 selects the extension-set schema; flag bit 1 decides whether extensions are handled.
            if ((messageInfo.flags & 2) == 2) {
                // With bit 2 set, the extension-set schema is chosen whatever bit 1 holds, e.g.
                // flags 3. Lite classes take the lite handlers and all others take the full ones.
                if (ProtoMessage7.class.isAssignableFrom(cls)) {
                    UnknownFieldHandler unknownFields = SchemaSupport.liteUnknownFields;
                    ExtensionHandler extensions = ExtensionSupport.lite;
                    DefaultMessage defaultInstance = messageInfo.defaultInstance;
                    orDefault = new ExtensionSetSchema(unknownFields, extensions, defaultInstance);
                } else {
                    UnknownFieldHandler unknownFields2 = SchemaSupport.fullUnknownFields;
                    ExtensionHandler extensions2 = ExtensionSupport.full;
                    // Full extension support can be absent at runtime. In that case an error is
                    // reported and null is returned, and nothing is cached.
                    if (extensions2 == null) {
                        Logger3.reportStateError("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                    DefaultMessage defaultInstance2 = messageInfo.defaultInstance;
                    orDefault = new ExtensionSetSchema(unknownFields2, extensions2, defaultInstance2);
                }
            } else if (ProtoMessage7.class.isAssignableFrom(cls)) {
                // Here bit 1 alone decides whether an extension handler is passed. For example,
                // flags 1 on a lite class gets ExtensionSupport.lite, while flags 0 gets null.
                if ((messageInfo.flags & 1) == 1) {
                    InstanceFactory instances = InstanceFactories.lite;
                    ListFieldHandler lists = ListFieldSupport.lite;
                    UnknownFieldHandler unknownFields3 = SchemaSupport.liteUnknownFields;
                    ExtensionHandler extensions3 = ExtensionSupport.lite;
                    MapFieldSupport maps = MapFieldSupport.lite;
                    orDefault = FieldSchema.create(messageInfo, instances, lists, unknownFields3, extensions3, maps);
                } else {
                    InstanceFactory instances2 = InstanceFactories.lite;
                    ListFieldHandler lists2 = ListFieldSupport.lite;
                    UnknownFieldHandler unknownFields4 = SchemaSupport.liteUnknownFields;
                    MapFieldSupport maps2 = MapFieldSupport.lite;
                    orDefault = FieldSchema.create(messageInfo, instances2, lists2, unknownFields4, null, maps2);
                }
            } else if ((messageInfo.flags & 1) == 1) {
                InstanceFactory instances3 = InstanceFactories.full;
                ListFieldHandler lists3 = ListFieldSupport.full;
                UnknownFieldHandler unknownFields5 = SchemaSupport.fullUnknownFields;
                ExtensionHandler extensions4 = ExtensionSupport.full;
                if (extensions4 == null) {
                    Logger3.reportStateError("Protobuf runtime is not correctly loaded.");
                    return null;
                }
                MapFieldSupport maps3 = MapFieldSupport.full;
                orDefault = FieldSchema.create(messageInfo, instances3, lists3, unknownFields5, extensions4, maps3);
            } else {
                InstanceFactory instances4 = InstanceFactories.full;
                ListFieldHandler lists4 = ListFieldSupport.full;
                // This branch uses basicUnknownFields, unlike the other full branches, which use
                // fullUnknownFields.
                UnknownFieldHandler unknownFields6 = SchemaSupport.basicUnknownFields;
                MapFieldSupport maps4 = MapFieldSupport.full;
                orDefault = FieldSchema.create(messageInfo, instances4, lists4, unknownFields6, null, maps4);
            }
            // If another thread stored a schema for cls first, that one is returned and this one
            // is discarded, so every caller ends up sharing the cached instance.
            ProtoSchema existing = (ProtoSchema) messageInfoCache.putIfAbsent(cls, orDefault);
            return existing != null ? existing : orDefault;
        }
    }
}
