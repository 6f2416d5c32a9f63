/*
 * Holds a single shared ViewFactoryKey constant labelled ResolutionAnchorProvider with byte tag 5.
 */
package unnamed;

public abstract class ResolutionAnchors {

    public static final ViewFactoryKey resolutionAnchorProvider = new ViewFactoryKey("ResolutionAnchorProvider", (byte) 5);
}
