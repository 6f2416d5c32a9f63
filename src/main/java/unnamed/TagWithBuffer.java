/*
 * Tag token that also drops its attributes whenever its buffer is cleared, and prints itself in
 * angle brackets.
 */
package unnamed;

public final class TagWithBuffer extends TagToken {
    public TagWithBuffer(int i) {
        super(i);
    }
  
    @Override // unnamed.TagToken
    public final TagToken clearBuffer() {
        super.clearBuffer();
        // A new list rather than clearing the old one, so holders of the old list keep its values.
        this.attributes = new AttributeList();
        return this;
    }

    @Override // unnamed.TagToken
    public final ScrollInterpolator reset() {
        clearBuffer();
        return this;
    }

    @Override // unnamed.TagToken
    public final String toString() {
        AttributeList attrs = this.attributes;
        // Null or empty attributes print only the name, such as <div>, with no trailing space.
        if(attrs == null || attrs.size <= 0) {
            return "<" + tagName() + ">";
        }
        return "<" + tagName() + " " + this.attributes.toString() + ">";
    }
}
