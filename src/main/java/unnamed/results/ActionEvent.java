package unnamed.results;

/** ActionEvent ResultCallback8 receives (ActionEvent names unrelated things elsewhere). */
public interface ActionEvent {
}
