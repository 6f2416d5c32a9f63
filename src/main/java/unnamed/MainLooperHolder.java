/*
 * Holds one shared instance, built when the class is initialized, that pairs a new
 * ConversationNavigator with the Android main thread's Looper; both fields are final.
 */
package unnamed;

import android.os.Looper;

public final class MainLooperHolder {
    public static final MainLooperHolder instance;
    public final ConversationNavigator dispatcher;
    public final Looper looper;

    static {
        ConversationNavigator dispatcher = new ConversationNavigator();
        Looper looper = Looper.getMainLooper();
        instance = new MainLooperHolder(dispatcher, looper);
    }

    public MainLooperHolder(ConversationNavigator dispatcher, Looper looper) {
        this.dispatcher = dispatcher;
        this.looper = looper;
    }
}
