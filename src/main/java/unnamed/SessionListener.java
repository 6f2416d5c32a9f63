package unnamed;

public interface SessionListener {
    void onAttach(ResultConsumerInterface consumer);

    void onDetach(ResultConsumerInterface consumer);
}
