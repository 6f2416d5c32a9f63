/*
 * This no-argument callback marks two raw transactions as signed through the job's dao and logs
 * each update at error level before it runs. The first markSigned gets the held transaction's id
 * and the second gets the rawTransaction string. Both switch branches run these same steps, so $id
 * does not change the outcome. The constructor sets the fields once, and invoke only reads them.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.job.RestoreTransactionJob;

public final class RestoreTransactionAction implements Function0 {
    public final byte $id;
    public final RawTransaction transaction;
    public final RestoreTransactionJob job;
    public final String rawTransaction;

    @Override
    public final Object invoke() {
        switch ($id) {
            case 0:
                LoggerKt loggerKt = Logs.logger;
                loggerKt.e("Restore Transaction(" + this.transaction.getId() + "): update raw transaction " + this.transaction.getId());
                ((RawTransactionDao) this.job.getDao()).markSigned(this.transaction.getId());
                loggerKt.e("Restore Transaction(" + this.transaction.getId() + "): update raw transaction " + this.rawTransaction);
                ((RawTransactionDao) this.job.getDao()).markSigned(this.rawTransaction);
                break;
            default:
                LoggerKt loggerKt2 = Logs.logger;
                loggerKt2.e("Restore Transaction(" + this.transaction.getId() + "): update raw transaction " + this.transaction.getId());
                ((RawTransactionDao) this.job.getDao()).markSigned(this.transaction.getId());
                loggerKt2.e("Restore Transaction(" + this.transaction.getId() + "): update raw transaction " + this.rawTransaction);
                ((RawTransactionDao) this.job.getDao()).markSigned(this.rawTransaction);
                break;
        }
        return Unit.INSTANCE;
    }

    public RestoreTransactionAction(RawTransaction rawTransactionEntity, RestoreTransactionJob restoreTransactionJob, String str, byte b) {
        this.$id = b;
        this.transaction = rawTransactionEntity;
        this.job = restoreTransactionJob;
        this.rawTransaction = str;
    }
}
