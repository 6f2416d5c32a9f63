package unnamed;

/** A way of reading the calling stack; StackGetterFinder loads the first one available and falls back to this one. */
public class StackSource {
}
