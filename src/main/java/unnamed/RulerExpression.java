/*
 * Immutable ruler expression of two kinds. Kind 1 wraps a name string and has four rulers built on
 * a null source. Kind 0 combines an array of child expressions into four rulers, each built from
 * the children's matching ruler in array order. toString renders kind 0 as innermostOf(...) over
 * the children and kind 1 as RectRulers(name).
 */
package unnamed;

import java.io.Serializable;

public final class RulerExpression {
    public final byte kind;
    /**
     * Holds the RulerExpression array for kind 0 and the String for kind 1; the combining
     * constructor and toString cast it according to kind.
     */
    public final Serializable operand;
    public final RulerLine startRuler;
    public final RulerLine endRuler;
    public final RulerLine innerStart;
    public final RulerLine innerEnd;

    public RulerExpression(RulerExpression[] operands) {
        this.kind = 0;
        // The array is stored as given, but the children's rulers are read into new arrays here,
        // so later changes to the stored array do not alter these four rulers.
        this.operand = operands;
        int length = operands.length;
        RulerLine[] starts = new RulerLine[length];
        for (int i = 0; i < length; i++) {
            starts[i] = ((RulerExpression[]) this.operand)[i].getStartRuler();
        }
        // Start and inner-start rulers use RulerSelector, while end and inner-end use
        // WeightedAreaFunction; the byte flags differ between the outer pair and the inner pair.
        RulerSelector startSelector = new RulerSelector(starts, (byte) 1);
        this.startRuler = new RulerLine(startSelector, (byte) 1);
        int length1 = ((RulerExpression[]) this.operand).length;
        RulerLine[] ends = new RulerLine[length1];
        for (int i = 0; i < length1; i++) {
            ends[i] = ((RulerExpression[]) this.operand)[i].getEndRuler();
        }
        this.endRuler = new RulerLine(new WeightedAreaFunction(ends, (byte) 1), (byte) 0);
        int length2 = ((RulerExpression[]) this.operand).length;
        RulerLine[] innerStarts = new RulerLine[length2];
        for (int i = 0; i < length2; i++) {
            innerStarts[i] = ((RulerExpression[]) this.operand)[i].getInnerStart();
        }
        RulerSelector innerSelector = new RulerSelector(innerStarts, (byte) 0);
        this.innerStart = new RulerLine(innerSelector, (byte) 1);
        int length3 = ((RulerExpression[]) this.operand).length;
        RulerLine[] innerEnds = new RulerLine[length3];
        for (int i = 0; i < length3; i++) {
            innerEnds[i] = ((RulerExpression[]) this.operand)[i].getInnerEnd();
        }
        this.innerEnd = new RulerLine(new WeightedAreaFunction(innerEnds, (byte) 0), (byte) 0);
    }

    public final RulerLine getInnerEnd() {
        // Each getter returns its field whatever the kind is.
        byte kind = this.kind;
        return this.innerEnd;
    }

    public final RulerLine getStartRuler() {
        byte kind = this.kind;
        return this.startRuler;
    }

    public final RulerLine getInnerStart() {
        byte kind = this.kind;
        return this.innerStart;
    }

    public final RulerLine getEndRuler() {
        byte kind = this.kind;
        return this.endRuler;
    }

    @Override
    public final String toString() {
        byte kind = this.kind;
        Serializable operand = this.operand;
        switch (kind) {
            case 0:
                // Kind 0 joins the children's own toString output between innermostOf( and ); any
                // kind other than 0 is printed as a named expression.
                return ByteArrayFormatter.join((RulerExpression[]) operand, null, "innermostOf(", ")", null, 57);
            default:
                return StringFormat.concat("RectRulers(", (String) operand, ")");
        }
    }

    public RulerExpression(String string) {
        this.kind = 1;
        this.operand = string;
        this.startRuler = new RulerLine(null, (byte) 1);
        this.endRuler = new RulerLine(null, (byte) 0);
        this.innerStart = new RulerLine(null, (byte) 1);
        this.innerEnd = new RulerLine(null, (byte) 0);
    }
}
