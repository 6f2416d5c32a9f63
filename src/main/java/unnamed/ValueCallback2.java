package unnamed;

public interface ValueCallback2 extends ContentBase {
	/**
	 * Receives one NodeHolder and returns nothing.
	 */
	void handle(NodeHolder n);
}
