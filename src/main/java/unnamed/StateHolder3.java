/*
 * Holds a detector fixed at construction, plus a mutable gainmap request, a render callback and a
 * closed flag.
 */
package unnamed;

import unnamed.detection.AbstractDetector;
import unnamed.detection.GainmapState;
import unnamed.detection.RenderState;

public final class StateHolder3
{
    public final AbstractDetector source;
    public GainmapState request;
    public RenderState callback;
    public boolean closed;
    
    public StateHolder3(final AbstractDetector source) {
        super();
        this.source = source;
    }
}
