package unnamed;

public abstract class ResolutionAnchors {

    /**
     * Created once when the class loads and shared by every caller.
     */
    public static final AnchorProvider resolutionAnchorProvider = new AnchorProvider("ResolutionAnchorProvider", (byte) 5);
}
