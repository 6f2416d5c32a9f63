package unnamed.results;

/** SessionUpdate ResultCallback8 receives (SessionUpdate names unrelated things elsewhere). */
public interface SessionUpdate {
}
