/*
 * Creates a data-access object for the full-text search database, chosen by the kind byte.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import one.mixin.android.fts.FtsDatabase_Impl;

public final class FtsDaoFactory implements Function0 {
    public final byte kind;
    public final FtsDatabase_Impl database;
    public FtsDaoFactory(FtsDatabase_Impl database, byte kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0 yields an FtsMessageDao_Impl and any other kind yields a SourceBuffer; each
            // invoke builds a new instance.
            case 0:
                FtsDatabase_Impl database = this.database;
                return new FtsMessageDao_Impl(database);
            default:
                FtsDatabase_Impl database2 = this.database;
                return new SourceBuffer(database2);
        }
    }
}
