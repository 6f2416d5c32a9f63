package unnamed;

public abstract class CoroutineTypes {
    public static final SearchQuery continuationType = new SearchQuery("kotlin.coroutines.experimental.Continuation");
}
