package unnamed;

/**
 * Abstract base of NativeSignal (a crash report's signal: name, code, address); AssetEncoder
 * encodes it. Its users call no member of it.
 */
public abstract class ig4 {
}
