/*
 * Function object whose kind selects one of three operations on a ProtoMessage5 for a fixed key.
 * Kind 0 looks the key up in the extensions map, kind 1 looks it up in the unknown-fields map, and
 * any other kind returns a rebuilt message with that key removed from the unknown-fields map.
 */
package unnamed;

public final class KeyLookup implements ObjectFunction {
    public final byte kind;
    public final String key;

    public KeyLookup(String key, byte kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final Object apply(Object targetObj) {
        switch (this.kind) {
            case 0:
                ProtoMessage5 msg0 = (ProtoMessage5) targetObj;
                String key0 = this.key;
                return msg0.getExtensionsMap().get(key0);

            case 1:
                ProtoMessage5 msg1 = (ProtoMessage5) targetObj;
                String key1 = this.key;
                return msg1.getUnknownFieldsMap().get(key1);

            default:
                ProtoMessage5 msg2 = (ProtoMessage5) targetObj;
                NestedMessageWrapper builder = (NestedMessageWrapper) msg2.toBuilder();
                String keyStr = this.key;
                // getClass() makes a null key fail with NullPointerException before the builder is
                // changed.
                keyStr.getClass();
                builder.copyOnWrite();
                ProtoMessage5.getUnknownFieldsForWrite((ProtoMessage5) builder.instance).remove(keyStr);
                return (ProtoMessage5) builder.build();
        }
    }
}
