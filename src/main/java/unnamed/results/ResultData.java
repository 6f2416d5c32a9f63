package unnamed.results;

/** Result ListSuspendContinuation keeps across a resume (ResultData names unrelated results elsewhere). */
public interface ResultData {
}
