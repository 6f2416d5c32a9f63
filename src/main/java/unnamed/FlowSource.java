/*
 * Decides whether it accepts an element, and opens a Flow for a request.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public interface FlowSource {
    boolean accepts(SourceElement sourceElement);

    Flow open(FlowRequest request);
}
