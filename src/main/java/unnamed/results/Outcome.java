package unnamed.results;

/** Outcome ResultCallback8 receives (Outcome names unrelated things elsewhere). */
public interface Outcome {
}
