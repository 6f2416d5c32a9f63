/*
 * Callback interface for results or a failure, with a shared DEFAULT_LISTENER constant.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

import java.util.ArrayList;

public interface EventSink {
    MapOptions DEFAULT_LISTENER = new MapOptions((byte) 25);

    void onResults(ClassDescriptor formatter, ArrayList sanitizers);

    void onFailure(Composer2 composer);
}
