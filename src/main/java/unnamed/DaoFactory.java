/*
 * Builds one access object over a shared MixinDatabase_Impl, chosen by the kind byte fixed at
 * construction. Callers hold the factory as a Kotlin Function0 and call invoke when the object is
 * needed. Every call constructs a fresh instance, so any caching has to happen in the caller.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import one.mixin.android.db.MixinDatabase_Impl;

public final class DaoFactory implements Function0 {
    /**
     * Selects the class that invoke builds: each value from 0 to 28 maps to one class, and any
     * other value, negatives included, falls to the default branch.
     */
    public final byte kind;
    public final MixinDatabase_Impl database;

    /**
     * The database is stored without being opened or checked, so a null reaches whichever
     * constructor invoke picks.
     */
    public DaoFactory(MixinDatabase_Impl database, byte kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // For example, kind 5 yields a new TopAssetDaoImpl, while kind 29 or -1 yields a
        // ChannelOwner2.
        switch (this.kind) {
            case 0:
                return new ConversationDaoImpl(this.database);
            case 1:
                return new AddressDao(this.database);
            case 2:
                return new ConversationExtDaoImpl(this.database);
            case 3:
                return new ResendSessionMessageDaoImpl(this.database);
            case 4:
                return new DatabaseProvider(this.database);
            case 5:
                return new TopAssetDaoImpl(this.database);
            case 6:
                return new FavoriteAppDaoImpl(this.database);
            case 7:
                return new ItemRepository2(this.database);
            case 8:
                return new AssetApi(this.database);
            case 9:
                return new CircleDaoImpl(this.database);
            case 10:
                return new TraceDao(this.database);
            case 11:
                return new StickerDaoImpl(this.database);
            case 12:
                return new TranscriptDao(this.database);
            case 13:
                return new PinMessageDao_Impl(this.database);
            case 14:
                return new MessageDao_Impl(this.database);
            case 15:
                return new RemoteMessageStatusDao(this.database);
            case 16:
                return new ParticipantDaoImpl(this.database);
            case 17:
                return new FloodMessageDaoImpl(this.database);
            case 18:
                return new ChainDao(this.database);
            case 19:
                return new OffsetDaoImpl(this.database);
            case 20:
                return new DepositEntryDaoImpl(this.database);
            case 21:
                return new RawTransactionDao_Impl(this.database);
            case 22:
                return new SafeSnapshotDaoImpl(this.database);
            case 23:
                return new InscriptionCollectionDaoImpl(this.database);
            case 24:
                return new InscriptionItemDaoImpl(this.database);
            case 25:
                return new HistoryPriceDaoImpl(this.database);
            case 26:
                return new UserDaoImpl(this.database);
            case 27:
                return new MarketDaoImpl(this.database);
            case 28:
                return new MarketCoinDaoImpl(this.database);
            default:
                return new ChannelOwner2(this.database);
        }
    }
}
