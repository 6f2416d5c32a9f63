package unnamed.paging;

/** Flow holder LoadStateContinuation keeps across load (TypeChecker names 8 unrelated things elsewhere). */
public interface TypeChecker {
}
