/*
 * Callback base for OkHttp WebSocket events. Subclasses must handle open, binary messages, close
 * and failure; text messages and the closing notice default to doing nothing.
 */
package unnamed;

import okhttp3.Response;
import okhttp3.WebSocket;
import okio.ByteString;

public abstract class WebSocketEventListener {
    public abstract void onClosed(WebSocket webSocket, int code, String reason);

    public void onClosing(WebSocket webSocket, int code, String reason) {
    }

    public abstract void onFailure(WebSocket webSocket, Throwable throwable, Response response);

    public void onMessage(WebSocket webSocket, String text) {
    }

    public abstract void onMessage(WebSocket webSocket, ByteString bytes);

    public abstract void onOpen(WebSocket webSocket, Response response);
}
