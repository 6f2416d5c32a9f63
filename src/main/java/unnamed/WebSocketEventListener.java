package unnamed;

public abstract class WebSocketEventListener {
    public abstract void onClosed(WebSocket webSocket, int code, String reason);

    public void onClosing(WebSocket webSocket, int code, String reason) {
    }

    public abstract void onFailure(WebSocket webSocket, Throwable throwable, Response response);

    public void onMessage(WebSocket webSocket, String text) {
    }

    public abstract void onMessage(WebSocket webSocket, EdKeyBytes bytes);

    public abstract void onOpen(WebSocket webSocket, Response response);
}
