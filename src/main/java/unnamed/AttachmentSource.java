package unnamed;

import java.util.ArrayList;

/** The source LifecycleAttachment nodes register with while they are attached. */
public final class AttachmentSource {
    public final ArrayList<LifecycleAttachment> listeners = new ArrayList<>();
}
