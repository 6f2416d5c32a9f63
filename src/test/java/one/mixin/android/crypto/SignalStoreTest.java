package one.mixin.android.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import one.mixin.android.crypto.db.SignalDatabase;
import one.mixin.android.crypto.vo.Session;
import unnamed.Identity;
import unnamed.SenderKey;

/**
 * Writes an identity, a session and a sender key into the signal database from a worker thread,
 * then reads each back through its DAO, including a device lookup that has no row.
 */
@RunWith(RobolectricTestRunner.class)
public class SignalStoreTest {
    /** Room refuses the main thread, as in the app: the store is used from a worker. */
    private static void onWorker(Runnable body) throws Throwable {
        // A one-element array lets the lambda pass its failure out, because Java lambdas capture
        // only effectively final locals.
        Throwable[] error = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                body.run();
            } catch (Throwable e) {
                error[0] = e;
            }
        });
        thread.start();
        // join waits for the worker to finish before the error is checked.
        thread.join();
        if (error[0] != null) {
            // Rethrowing on the test thread makes a failed assertion inside the worker fail the
            // test.
            throw error[0];
        }
    }

    @Test
    public void keepsTheLocalIdentitySessionsAndSenderKeys() throws Throwable {
        onWorker(() -> {
            SignalDatabase db = SignalDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication());
            db.getIdentityDao().insert(new Identity("-1", 7, new byte[] {1, 2}, new byte[] {3}, 5L, 99L));
            db.getSessionDao().insert(new Session("bob", 1, new byte[] {9}, 5L));
            db.getSenderKeyDao().insert(new SenderKey("group", "bob:1", new byte[] {4}));

            // getDefault returns the identity inserted above, which carries registration id 7.
            assertEquals(Integer.valueOf(7), db.getIdentityDao().getDefault().getRegistrationId());
            assertEquals(1, db.getSessionDao().getSessions("bob").size());
            // Only device 1 of bob was stored, so device 2 has no session.
            assertNull(db.getSessionDao().getSession(2, "bob"));
            assertArrayEquals(new byte[] {4}, db.getSenderKeyDao().getSenderKey("group", "bob:1").getRecord());
        });
    }
}
