package unnamed;

public interface Loader {
   Object fetch(im9 input);
}
