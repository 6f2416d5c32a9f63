/*
 * Stand-ins' helper (stubs/): the local websocket servers (the backend's message socket, the relay) use
 * Java-WebSocket (1.5.6 to 1.6.0), which sets a connection back to read-only once its selector thread has written
 * all that was queued; that can overwrite the write demand a worker thread made just then for a frame it queued,
 * and the frame would wait for the next one to the socket. keepWriting asks again for writing, every 20 ms,
 * wherever frames are left queued, until the returned executor is shut down.
 */
package one.mixin.android.stub;

import org.java_websocket.WebSocket;
import org.java_websocket.WebSocketImpl;
import org.java_websocket.server.WebSocketServer;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class SocketWrites {
    private SocketWrites() {
    }

    public static ScheduledExecutorService keepWriting(WebSocketServer server, String name) {
        ScheduledExecutorService flusher = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, name);
            thread.setDaemon(true);
            return thread;
        });
        flusher.scheduleWithFixedDelay(() -> {
            for (WebSocket conn : server.getConnections()) {
                if (!((WebSocketImpl) conn).outQueue.isEmpty()) server.onWriteDemand(conn);
            }
        }, 20, 20, TimeUnit.MILLISECONDS);
        return flusher;
    }
}
