/*
 * Interface for a resolvable target that exposes its resolved adapter, metadata and getter, and
 * that can produce a parameter-substituted resolver through withParams.
 */
package unnamed;

import java.util.ArrayList;

public interface TargetResolver extends Composer2, DescriptorMarker {

    TargetResolver getOriginal();

    ChannelAdapter resolveTarget();

    TargetMetadata getMetadata();

    TargetResolver withParams(TypeSubstitutor substitutor);

    ChannelAdapter getReturnType2();

    GetterSpec getGetter();

    ArrayList getChildren();

    boolean isResolved();
}
