package unnamed.canvas;

/** Handle an ImageItem keeps at its edges (Handle names unrelated things elsewhere). */
public final class Handle {
}
