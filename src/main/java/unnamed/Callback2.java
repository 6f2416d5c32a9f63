package unnamed;

public interface Callback2 extends e29 {
}
