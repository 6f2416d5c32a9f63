/*
 * Factory that builds one DAO over the given SignalDatabase_Impl, with kind choosing which one.
 * The kinds are 0 identity, 1 pre-key, 2 ratchet sender key, 3 signed pre-key and 4 session, and
 * any other value gives a sender key DAO. Each invoke builds a new DAO, so a caller that wants a
 * single shared instance must cache it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import one.mixin.android.crypto.db.IdentityDaoImpl;
import one.mixin.android.crypto.db.PreKeyDaoImpl;
import one.mixin.android.crypto.db.RatchetSenderKeyDaoImpl;
import one.mixin.android.crypto.db.SenderKeyDaoImpl;
import one.mixin.android.crypto.db.SessionDaoImpl;
import one.mixin.android.crypto.db.SignalDatabase_Impl;
import one.mixin.android.crypto.db.SignedPreKeyDaoImpl;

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
                return new IdentityDaoImpl(database);
            case 1:
                return new PreKeyDaoImpl(database);
            case 2:
                return new RatchetSenderKeyDaoImpl(database);
            case 3:
                return new SignedPreKeyDaoImpl(database);
            case 4:
                return new SessionDaoImpl(database);
            default:
                // Any kind outside 0 to 4 ends here and also returns a sender key DAO.
                return new SenderKeyDaoImpl(database);
        }
    }
}
