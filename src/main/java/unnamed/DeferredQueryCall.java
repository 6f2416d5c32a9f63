/*
 * Callable that runs one deferred DAO query with three string arguments, chosen by a byte code.
 * call() reaches the DAO through database.core. It makes the core ready, checks that the DAO is
 * set, then returns either a list query or a single-row query. The arguments are passed through
 * unchanged and in order.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DeferredQueryCall implements Callable {
    public final byte queryType;

    public final String arg1;

    public final String arg2;

    public final String arg3;

    public final DatabaseOwner database;

    /**
     * The argument order differs from the field order: the owner comes first and the query code
     * comes last.
     */
    public DeferredQueryCall(DatabaseOwner database, String arg1, String arg2, String arg3,
                             byte queryType) {
        this.queryType = queryType;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.database = database;

    }

    @Override
    public final Object call() {
        // Codes 0 and 1 both use queryList, while 2 and every other value use querySingle, so the
        // code only chooses between two result shapes.
        switch (this.queryType) {
            case 0: {
                DatabaseCore core = this.database.core;
                // In every branch, ensureReady runs before core.dao is read and checked.
                core.ensureReady();
                DatabaseDao dao = core.dao;
                DatabaseCore.checkInitialized(dao);
                return dao.queryList(
                        this.arg1,
                        this.arg2,
                        this.arg3
                );
            }
            case 1: {
                DatabaseCore core = this.database.core;
                core.ensureReady();
                DatabaseDao dao = core.dao;
                DatabaseCore.checkInitialized(dao);
                return dao.queryList(
                        this.arg1,
                        this.arg2,
                        this.arg3
                );
            }
            case 2: {
                DatabaseCore core = this.database.core;
                core.ensureReady();
                DatabaseDao dao = core.dao;
                DatabaseCore.checkInitialized(dao);
                return dao.querySingle(
                        this.arg1,
                        this.arg2,
                        this.arg3
                );
            }
            // Any byte other than 0, 1 or 2, negatives included, lands here and behaves like code
            // 2.
            default: {
                DatabaseCore core = this.database.core;
                core.ensureReady();
                DatabaseDao dao = core.dao;
                DatabaseCore.checkInitialized(dao);
                return dao.querySingle(
                        this.arg1,
                        this.arg2,
                        this.arg3
                );
            }
        }
    }
}
