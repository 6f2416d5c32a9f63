package unnamed;

public abstract class BaseIntList {
}
