package unnamed;

public interface Subscribable {
    /**
     * Single-method interface, so a lambda can implement it.
     */
    void subscribe(Subscriber consumer);
}
