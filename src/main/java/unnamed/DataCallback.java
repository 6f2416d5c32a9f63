package unnamed;

import java.util.List;

public interface DataCallback {
    void onCommand(AlertAction2 command);
    void onItems(List items);
}
