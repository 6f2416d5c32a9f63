/*
 * Android Handler whose message handling is chosen by a type byte fixed at construction. Type 0
 * finishes background cursor loads for a CursorLoader. A message with what 1 carries the task and
 * its Cursor, and the handler either delivers the cursor or closes it, updating the loader's
 * loadingTask, cancellingTask and pendingRefresh. Each such completion releases the task's
 * doneLatch and then sets the task's state to 3. Other types fall through to Handler's default
 * dispatch.
 */
package unnamed;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.CountDownLatch;

public class CursorLoadHandler extends Handler {
    public final byte type;

    public CursorLoadHandler(Looper looper, byte type) {
        super(looper);
        this.type = type;
        switch (type) {
            case 4:
                Looper.getMainLooper();
                break;
            case 5:
                Looper.getMainLooper();
                break;
            default:
                Looper.getMainLooper();
                break;
        }
    }

    @Override
    public void handleMessage(Message message) {
        switch (type) {
            case 0:
                // The task and its result come from message.obj; args[0] is the Cursor, which may
                // be null.
                LoadMessage loadMessage = (LoadMessage) message.obj;
                int loadMessageWhat = message.what;
                // Only what 1 does work; what 2 reads the task and returns, and any other code is
                // ignored.
                if (loadMessageWhat != 1) {
                    if (loadMessageWhat != 2) {
                        return;
                    }
                    LoadTask loadTask = loadMessage.task;
                    return;
                }
                LoadTask parameterLoadTask = loadMessage.task;
                Object result = loadMessage.args[0];
                // A cancelled task never delivers its cursor, which is closed instead. If the
                // loader was waiting on this cancellation, it clears that marker and starts the
                // queued load.
                if (parameterLoadTask.cancelled.get()) {
                    CountDownLatch countDownLatch = parameterLoadTask.doneLatch;
                    try {
                        CursorLoader loader = parameterLoadTask.loader;
                        loader.getClass();
                        Cursor cursor = (Cursor) result;
                        if (cursor != null && !cursor.isClosed()) {
                            cursor.close();
                        }
                        if (loader.cancellingTask == parameterLoadTask) {
                            SystemClock.uptimeMillis();
                            loader.cancellingTask = null;
                            loader.executePending();
                        }
                    } finally {
                        // Counted down in finally so threads waiting on the latch wake even if
                        // closing the cursor or executePending throws.
                        countDownLatch.countDown();
                    }
                } else {
                    try {
                        CursorLoader loader = parameterLoadTask.loader;
                        if (loader.loadingTask != parameterLoadTask) {
                            // A stale task: drop its cursor and finish any pending cancellation.
                            Cursor cursor = (Cursor) result;
                            if (cursor != null && !cursor.isClosed()) {
                                cursor.close();
                            }
                            if (loader.cancellingTask == parameterLoadTask) {
                                SystemClock.uptimeMillis();
                                loader.cancellingTask = null;
                                loader.executePending();
                            }
                        } else if (loader.released) {
                            Cursor cursor = (Cursor) result;
                            if (cursor != null && !cursor.isClosed()) {
                                cursor.close();
                            }
                        } else {
                            // Clears the in-flight markers before deliverResult, so the loader
                            // sees no running task when it receives the cursor.
                            loader.pendingRefresh = false;
                            SystemClock.uptimeMillis();
                            loader.loadingTask = null;
                            loader.deliverResult((Cursor) result);
                        }
                    } finally {
                        parameterLoadTask.doneLatch.countDown();
                    }
                }
                parameterLoadTask.state = 3;
                break;
            default:
                super.handleMessage(message);
                break;
        }
    }

    /**
     * With a callback, Handler.dispatchMessage offers each message to the callback first and
     * reaches handleMessage only if the callback returns false.
     */
    public CursorLoadHandler(Looper looper, Handler.Callback callback, byte type) {
        super(looper, callback);
        this.type = type;
    }

    public CursorLoadHandler(Looper looper, byte type, boolean flag) {
        super(looper);
        this.type = type;
    }


}
