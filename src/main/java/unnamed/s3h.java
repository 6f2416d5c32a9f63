package unnamed;

/**
 * A loader that ForwardingStream passes every call to: g() is whether it is loading, u(time)
 * re-evaluates its buffer, r(holder) continues loading, b() and s() give its buffered and next
 * load positions.
 */
public interface s3h {
    boolean g();

    void u(long time);

    boolean r(eia holder);

    long b();

    long s();
}
