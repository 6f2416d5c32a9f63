package unnamed;

import java.util.ArrayList;

public interface EventSink {
    MapOptions DEFAULT_LISTENER = new MapOptions((byte) 25);

    void onResults(ClassDescriptor2 formatter, ArrayList sanitizers);

    void onFailure(Composer2 composer);
}
