/*
 * Argument error naming the index of an unpaired surrogate and the size of the text.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
   public UnpairedSurrogateException(int index, int size) {
      super(StringFormat.format(index, "Unpaired surrogate at index ", size, " of "));
   }
}
