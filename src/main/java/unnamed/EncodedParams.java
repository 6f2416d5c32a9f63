/*
 * Holds seven parameters (a curve type, four big integers and two hex strings) and turns them into
 * a list of unsigned-integer entries. Each parameter lives in an Object field. That field holds
 * either its plain value, set by a constructor, or a view object. A getOrCreate method creates the
 * view on its first call and returns the same one after that. The typed getters cast the same
 * fields back to their value types. encodeToList reads the values in a fixed order and can append
 * three values taken from a client object.
 */
package unnamed;

import java.lang.reflect.Array;
import java.math.BigInteger;
import java.util.ArrayList;

public class EncodedParams {
    /**
     * Like the six fields below it, this is typed Object so that one slot can hold either the
     * value or its lazily created view.
     */
    private Object curve;

    private Object integerB;

    private Object integerC;

    private Object integerD;

    private Object stringE;

    private Object integerF;

    private Object stringG;

    /**
     * Array.getLength throws IllegalArgumentException unless the argument is an array. The view
     * receives the array's runtime class, its length and the array itself.
     */
    public static Object wrapArray(Object list) {
        int length = Array.getLength(list);
        Class type = list.getClass();
        return new ArrayView(type, length, list);
    }

    public final CurveView getOrCreateCurveView() {
        // Casting null succeeds, so the first call sees null, creates the view and stores it in
        // the field. Later calls return that same instance. The other getOrCreate methods follow
        // the same pattern.
        CurveView currency = (CurveView) curve;
        if (currency == null) {
            currency = new CurveView();
            curve = (Object) currency;
        }
        return currency;
    }

    public final IntegerBView getOrCreateIntegerBView() {
        IntegerBView input = (IntegerBView) integerB;
        if (input == null) {
            input = new IntegerBView();
            integerB = (Object) input;
        }
        return input;
    }

    public final String getStringG() {
        return (String) stringG;
    }

    public final StringGView getOrCreateStringGView() {
        StringGView currency2 = (StringGView) stringG;
        if (currency2 == null) {
            currency2 = new StringGView();
            stringG = (Object) currency2;
        }
        return currency2;
    }

    public final IntegerFView getOrCreateIntegerFView() {
        IntegerFView currency3 = (IntegerFView) integerF;
        if (currency3 == null) {
            currency3 = new IntegerFView();
            integerF = (Object) currency3;
        }
        return currency3;
    }

    public final BigInteger getIntegerD() {
        return (BigInteger) integerD;
    }

    public BigInteger getIntegerC() {
        return (BigInteger) integerC;
    }

    public final IntegerDView getOrCreateIntegerDView() {
        IntegerDView currency4 = (IntegerDView) integerD;
        if (currency4 == null) {
            currency4 = new IntegerDView();
            integerD = (Object) currency4;
        }
        return currency4;
    }

    public final StringEView getOrCreateStringEView() {
        StringEView currency5 = (StringEView) stringE;
        if (currency5 == null) {
            currency5 = new StringEView();
            stringE = (Object) currency5;
        }
        return currency5;
    }

    public final BigInteger getIntegerB() {
        return (BigInteger) integerB;
    }

    public final IntegerCView getOrCreateIntegerCView() {
        IntegerCView currency6 = (IntegerCView) integerC;
        if (currency6 == null) {
            currency6 = new IntegerCView();
            integerC = (Object) currency6;
        }
        return currency6;
    }

    public final String getStringE() {
        return (String) stringE;
    }

    public final CurveType getCurve() {
        return (CurveType) curve;
    }

    public final BigInteger getIntegerF() {
        return (BigInteger) integerF;
    }

    public EncodedParams() {
        curve = null;
        integerB = null;
        integerC = null;
        integerD = null;
        stringE = null;
        integerF = null;
        stringG = null;
    }

    @Deprecated
    public EncodedParams(CurveType curveType, BigInteger valueB, BigInteger valueC,
            BigInteger valueD, String textE, BigInteger valueF,
            String textG) {
        curve = curveType;
        integerB = valueB;
        integerC = valueC;
        integerD = valueD;
        stringE = textE;
        integerF = valueF;
        // Only the G string passes through cleanPrefix when stored; the E string is kept as given.
        stringG = HexUtils.cleanPrefix(textG);
    }

    public EncodedParams(BigInteger valueB, BigInteger valueC,
            BigInteger valueD, String textE,
            BigInteger valueF, String textG) {
        // Uses CurveType.LEGACY for the curve and passes every other argument through unchanged.
        this(CurveType.LEGACY, valueB, valueC, valueD, textE, valueF, textG);
    }

    /**
     * Entries come in a fixed order (B, C, D, E, F, G), so the list has six entries, or nine when
     * a client is given.
     */
    public ArrayList encodeToList(ClientParams client) {
        ArrayList list = new ArrayList();
        list.add(UnsignedInteger.of((BigInteger) integerB));
        list.add(UnsignedInteger.of(getIntegerC()));
        list.add(UnsignedInteger.of((BigInteger) integerD));
        String string = (String) stringE;
        // A null or empty E string still adds an entry, built from an empty byte array, so the
        // positions of F and G never shift.
        if (string != null && string.length() > 0) {
            byte[] bytes = HexUtils.toBytes(string);
            list.add(new UnsignedInteger(bytes));
        }
        else {
            byte[] bytes2 = "".getBytes();
            list.add(new UnsignedInteger(bytes2));
        }
        BigInteger integer = (BigInteger) integerF;
        list.add(UnsignedInteger.of(integer));
        byte[] bytes3 = HexUtils.toBytes((String) stringG);
        list.add(new UnsignedInteger(bytes3));
        // With a null client the three extra entries are left out. Otherwise each client value
        // passes through trimLeadingZeros before it is wrapped.
        if (client != null) {
            byte[] bytes4 = DecimalUtils.trimLeadingZeros(client.getFirst());
            list.add(new UnsignedInteger(bytes4));
            byte[] bytes5 = DecimalUtils.trimLeadingZeros(client.getSecond());
            list.add(new UnsignedInteger(bytes5));
            byte[] bytes6 = DecimalUtils.trimLeadingZeros(client.getThird());
            list.add(new UnsignedInteger(bytes6));
        }
        return list;
    }
}
