package unnamed;

import kotlin.jvm.functions.Function0;

import one.mixin.android.crypto.db.IdentityDao_Impl;
import one.mixin.android.crypto.db.PreKeyDao_Impl;
import one.mixin.android.crypto.db.RatchetSenderKeyDao_Impl;
import one.mixin.android.crypto.db.SenderKeyDao_Impl;
import one.mixin.android.crypto.db.SessionDao_Impl;
import one.mixin.android.crypto.db.SignalDatabase_Impl;
import one.mixin.android.crypto.db.SignedPreKeyDao_Impl;

public final class SignalDaoFactory implements Function0 {

    public final byte kind;
    public final SignalDatabase_Impl database;

    public SignalDaoFactory(SignalDatabase_Impl database, byte kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        SignalDatabase_Impl database = this.database;
        switch (kind) {
            case 0:
                return new IdentityDao_Impl(database);
            case 1:
                return new PreKeyDao_Impl(database);
            case 2:
                return new RatchetSenderKeyDao_Impl(database);
            case 3:
                return new SignedPreKeyDao_Impl(database);
            case 4:
                return new SessionDao_Impl(database);
            default:
                return new SenderKeyDao_Impl(database);
        }
    }
}
