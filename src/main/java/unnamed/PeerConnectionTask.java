/*
 * Single task object that fits four NativeLifecycleLock callback shapes over one PeerConnection.
 * The operation byte chooses which static PeerConnection member each callback invokes. Each method
 * has its own switch, so the same operation value can select different members in different
 * callbacks.
 */
package unnamed;

import org.webrtc.NativeLifecycleLock;
import org.webrtc.PeerConnection;

public final class PeerConnectionTask
    implements NativeLifecycleLock.NativeCallable,
        NativeLifecycleLock.NativeRunnable,
        NativeLifecycleLock.NativePointerRunnable,
        NativeLifecycleLock.NativePointerCallable {
  public final byte operation;
  public final PeerConnection connection;

  public PeerConnectionTask(PeerConnection connection, byte operation) {
    this.operation = operation;
    this.connection = connection;
  }

  @Override
  public final Object call_2() {
    byte operation = this.operation;
    PeerConnection connection = this.connection;
    // Codes 1, 2, 4, 7, 8 and 11, any code above 15 and any negative code reach the default, which
    // is the same member as code 1.
    switch (operation) {
      case 0:
        return PeerConnection.j(connection);
      case 1:
      default:
        return PeerConnection.R(connection);
      case 3:
        return PeerConnection.e(connection);
      case 5:
        return PeerConnection.u(connection);
      case 6:
        return PeerConnection.S(connection);
      case 9:
        return PeerConnection.h(connection);
      case 10:
        return PeerConnection.l(connection);
      case 12:
        return PeerConnection.Q(connection);
      case 13:
        return PeerConnection.b(connection);
      case 14:
        return PeerConnection.p(connection);
      case 15:
        return PeerConnection.G(connection);
    }
  }

  @Override
  public final void run() {
    byte operation = this.operation;
    PeerConnection connection = this.connection;
    // Only codes 1 and 7 have their own members; every other code, code 2 included, runs the
    // default one.
    switch (operation) {
      case 1:
        PeerConnection.d(connection);
        break;
      case 2:
      default:
        PeerConnection.k(connection);
        break;
      case 7:
        PeerConnection.M(connection);
    }
  }

  @Override
  public final void run(long pointer) {
    byte operation = this.operation;
    PeerConnection connection = this.connection;
    // Code 2 passes pointer to its own member; all other codes pass it to the default one.
    switch (operation) {
      case 2:
        PeerConnection.s(connection, pointer);
        break;
      case 3:
      default:
        PeerConnection.x(connection, pointer);
    }
  }

  @Override
  public final Object call(long nativeObserver) {
    // Ignores operation and always passes nativeObserver to the same member.
    return PeerConnection.B(connection, nativeObserver);
  }
}
