package unnamed;

public interface DualResultProvider {
    pfa getFirst();

    pfa getSecond();
}
