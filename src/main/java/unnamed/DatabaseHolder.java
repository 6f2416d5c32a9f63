package unnamed;

import androidx.sqlite.SQLiteConnection;
import kotlin.coroutines.Continuation;

/** Owner of the suspending useConnection whose frame is SuspendCallback. */
public interface DatabaseHolder {
    Object useConnection(SQLiteConnection connection, Continuation<?> continuation);
}
