/*
 * Runs one of three scheduled tasks chosen by kind and returns a delay in nanoseconds: a frame
 * callback, an HTTP/2 keepalive ping or a WebSocket ping. Each ping task first decides, under the
 * connection or session lock, whether the previous ping was answered. It then writes the new ping
 * outside that lock, or closes or fails the connection if the previous ping went unanswered.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;

import kotlin.jvm.functions.Function0;

public final class TimedAction implements Function0 {
    public final byte kind;
    public final Object target;
    public final long delayNanos;

    public TimedAction(Object target, long delayNanos, byte kind) {
        this.kind = kind;
        this.target = target;
        this.delayNanos = delayNanos;
    }

    @Override
    public final Object invoke() {
        long delayNanos;
        switch (kind) {
            case 0:
                // Kind 0 returns whatever onFrame returns instead of the stored delay.
                return ((FrameCallbackImpl) ((FrameCallback) target)).onFrame(this.delayNanos);
            case 1: {
                final Http2Connection http2Connection = (Http2Connection) target;
                delayNanos = this.delayNanos;
                boolean z = false;
                synchronized (http2Connection) {
                    long j = http2Connection.pongCount;
                    long j2 = http2Connection.pingCount;
                    // A pongCount below pingCount means the last ping got no pong, so the
                    // connection is closed and -1 is returned instead of the delay. Otherwise
                    // pingCount is raised before the new ping is sent.
                    if (j < j2) {
                        z = true;
                    }
                    if (!z) {
                        http2Connection.pingCount = j2 + 1;
                    }
                }
                if (!z) {
                    try {
                        // A failed write also closes the connection with PROTOCOL_ERROR, but the
                        // normal delay is still returned.
                        http2Connection.writer.ping(1, 0, false);
                    } catch (IOException e) {
                        ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                        http2Connection.close(errorCode, errorCode, e);
                    }
                } else {
                    ErrorCode errorCode2 = ErrorCode.PROTOCOL_ERROR;
                    http2Connection.close(errorCode2, errorCode2, null);
                    delayNanos = -1L;
                }
                break;
            }
            default: {
                final WebSocketSession session = (WebSocketSession) target;
                delayNanos = this.delayNanos;
                FrameWriter writer;
                int sentPings;
                synchronized (session) {
                    // A failed session, or one with no writer, returns the delay without sending
                    // anything.
                    if (session.failed) {
                        break;
                    }
                    writer = session.writer;
                    if (writer == null) {
                        break;
                    }
                    if (session.awaitingPong) {
                        sentPings = session.sentPingCount;
                    } else {
                        sentPings = -1;
                    }
                    // The count goes up even on the timeout path. For example, a session with
                    // sentPingCount 3 that is still awaiting a pong reports the failure as being
                    // after 2 successful ping/pongs.
                    session.sentPingCount++;
                    session.awaitingPong = true;
                }
                if (sentPings != -1) {
                    StringBuilder sb = new StringBuilder("sent ping but didn't receive pong within ");
                    sb.append(session.pingIntervalMillis);
                    sb.append("ms (after ");
                    WebSocketSession.fail(session, new SocketTimeoutException(StringBuilderFactory.appendAndBuild(sentPings - 1, " successful ping/pongs)", sb)), null, 2);
                    break;
                }
                try {
                    // Lets the compiler accept the IOException handler below.
                    if (false) {
                        throw (IOException) null;
                    }
                    PayloadType payloadType = PayloadType.NONE;
                    // Opcode 9 is the WebSocket ping control frame, sent here with
                    // PayloadType.NONE after the session lock has been released.
                    writer.writeControlFrame(9, payloadType);
                } catch (IOException e2) {
                    WebSocketSession.fail(session, e2, null, 2);
                }
                break;
            }
        }
        return delayNanos;
    }
}
