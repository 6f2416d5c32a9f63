package unnamed.results;

/** Details ResultCallback8 receives (Details names unrelated things elsewhere). */
public interface Details {
}
