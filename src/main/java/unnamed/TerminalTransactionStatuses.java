/*
 * Gathers the string values of the success, failed and not-found transaction statuses into one
 * set, so a status string can be checked against all three with a single contains call.
 */
package unnamed;

import java.util.Set;

import one.mixin.android.db.web3.vo.TransactionStatus;

public abstract class TerminalTransactionStatuses {
    public static final Set TERMINAL_STATUSES = ByteArrayFormatter.setOf(new String[]{TransactionStatus.SUCCESS.getValue(), TransactionStatus.FAILED.getValue(), TransactionStatus.NOT_FOUND.getValue()});
}
