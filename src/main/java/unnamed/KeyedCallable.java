/*
 * Deferred MessageDao lookup: invoke picks loadByKey, searchByKey or fetchByKey by kind and
 * applies it to key on the DAO held by owner.store.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class KeyedCallable implements Function0 {
    public final byte kind;
    public final String key;
    public final ChannelOwner2 owner;

    public KeyedCallable(ChannelOwner2 channelOwner2, String str, byte b) {
        this.kind = b;
        this.owner = channelOwner2;
        this.key = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        String str = this.key;
        ChannelOwner2 channelOwner2 = this.owner;
        switch (i) {
            case 0:
                return ((MessageDao) channelOwner2.store.dao).loadByKey(str);
            case 1:
                return ((MessageDao) channelOwner2.store.dao).searchByKey(str);
            // Every kind other than 0 and 1, including negative bytes, falls through to
            // fetchByKey.
            default:
                return ((MessageDao) channelOwner2.store.dao).fetchByKey(str);
        }
    }
}
