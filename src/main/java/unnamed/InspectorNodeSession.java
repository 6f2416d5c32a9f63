/*
 * Links an inspectable node, its inspector and two node references to a handler on one background
 * thread that all sessions share. Under the holder's lock, the constructor starts that thread for
 * the first session and raises a reference count. Each session then owns its own handler, whose
 * messages go to an InspectorCallback for this session. dispose posts one message to that handler.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class InspectorNodeSession {
    public static final MetadataThreadHolder metadataThreadHolder = new MetadataThreadHolder();
    public boolean disposed;
    public final InspectableNode inspectable;
    public final InspectorRef inspector;
    public final NodeRef parentNode;
    public final NodeRef childNode;
    public final HandlerWrapper handler;

    public InspectorNodeSession(InspectableNode inspectable,
                                InspectorRef inspector,
                                NodeRef parentNode,
                                NodeRef childNode) {
        this.inspectable = inspectable;
        this.inspector = inspector;
        this.parentNode = parentNode;
        this.childNode = childNode;
        MetadataThreadHolder holder = InspectorNodeSession.metadataThreadHolder;
        Looper looper;
        synchronized (holder) {
            if (holder.handlerThread == null) {
                // A missing thread must mean that no session holds a reference yet.
                DebugChecks.checkState(holder.refCount == 0);
                holder.handlerThread = new HandlerThread("Inspector:MetadataRetriever");
                holder.handlerThread.start();
            }
            ++holder.refCount;
            HandlerThread thread = holder.handlerThread;
            thread.getClass();
            // getLooper waits until the started thread has prepared its looper, so the handler
            // below is given that looper.
            looper = thread.getLooper();
        }
        InspectorCallback callback = new InspectorCallback(this);
        this.handler = new HandlerWrapper(new Handler(looper, callback));
    }

    public final synchronized void dispose() {
        // Because the method is synchronized and checks this flag, message 4 goes out once even if
        // dispose is called repeatedly or from several threads.
        if (!disposed) {
            this.disposed = true;
            handler.obtainMessage(4).sendToTarget();
        }
    }
}
