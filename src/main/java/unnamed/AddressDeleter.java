/*
 * Deletes address rows from the `addresses` table by address_id, for one entity or for many,
 * through a statement prepared from getDeleteQuery and filled by bind. Each delete method prepares
 * one statement per call, runs it, and closes it whether the work succeeds or fails. The bulk
 * variants reuse that single statement for every element. Null inputs and null elements are
 * skipped without running a delete.
 */
package unnamed;

import kotlin.Unit;

public abstract class AddressDeleter {

    /**
     * Binds the entity's id to the query's only placeholder, index 1. The cast throws
     * ClassCastException for anything other than an Address.
     */
    public void bind(androidx.sqlite.SQLiteStatement statement, Object entity) {
        Address address = (Address) entity;
        statement.bindText(1, address.getAddressId());
    }

    public String getDeleteQuery() {
        return "DELETE FROM `addresses` WHERE `address_id` = ?";
    }

    /**
     * On success the statement is closed with a null cause. On failure closeFinally receives the
     * throwable, adds any exception from closing to it as suppressed, and the original is
     * rethrown.
     */
    public final Unit delete(androidx.sqlite.SQLiteConnection connection, Object entity) {
        if (entity == null) {
            return Unit.INSTANCE;
        }
        androidx.sqlite.SQLiteStatement statement = connection.prepare(getDeleteQuery());
        try {
            bind(statement, entity);
            statement.step();
        } catch (Throwable th) {
            // Rethrowing inside try/finally makes sure the statement is closed before the
            // throwable leaves the method.
            try {
                throw th;
            } finally {
                kotlin.jdk7.AutoCloseableKt.closeFinally(statement, th);
            }
        }
        kotlin.jdk7.AutoCloseableKt.closeFinally(statement, null);
        return Unit.INSTANCE;
    }

    public final Unit deleteAll(androidx.sqlite.SQLiteConnection connection, Iterable entities) {
        if (entities == null) {
            return Unit.INSTANCE;
        }
        androidx.sqlite.SQLiteStatement statement = connection.prepare(getDeleteQuery());
        try {
            for (Object obj : entities) {
                if (obj != null) {
                    bind(statement, obj);
                    statement.step();
                    // Resetting lets the same prepared DELETE run again with the next element's
                    // bound id. Without it, the next step would not execute the statement anew.
                    statement.reset();
                }
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                kotlin.jdk7.AutoCloseableKt.closeFinally(statement, th);
            }
        }
        kotlin.jdk7.AutoCloseableKt.closeFinally(statement, null);
        return Unit.INSTANCE;
    }

    /**
     * Works like deleteAll but over an array: for example, [a, null, b] runs two deletes, and a
     * null array runs none.
     */
    public final Unit deleteAllArray(androidx.sqlite.SQLiteConnection connection, Object[] entities) {
        if (entities == null) {
            return Unit.INSTANCE;
        }
        androidx.sqlite.SQLiteStatement statement = connection.prepare(getDeleteQuery());
        try {
            for (Object obj : entities) {
                if (obj != null) {
                    bind(statement, obj);
                    statement.step();
                    statement.reset();
                }
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                kotlin.jdk7.AutoCloseableKt.closeFinally(statement, th);
            }
        }
        kotlin.jdk7.AutoCloseableKt.closeFinally(statement, null);
        return Unit.INSTANCE;
    }
}
