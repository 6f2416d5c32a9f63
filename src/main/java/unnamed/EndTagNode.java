/*
 * Tag node whose text form is a closing tag, such as "</p>" for the name p.
 */
package unnamed;

public final class EndTagNode extends TagNode {
    @Override
    public final String toString() {
        return "</" + getTagName() + ">";
    }

    public EndTagNode(int id) {
        super(id);
    }
}
