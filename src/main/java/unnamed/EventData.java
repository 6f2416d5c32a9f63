package unnamed;

public class EventData {
    public FrameMetadata frameMetadata;
}
