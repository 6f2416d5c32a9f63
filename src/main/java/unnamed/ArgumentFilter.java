/*
 * Tests whether an integer belongs to a set chosen by a byte code, with twenty shared instances
 * for codes 0 through 19. accepts switches on the code. Most cases test small fixed sets or
 * ranges. Others accept a value when a lookup (TypeLookup, MathUtil.toMask, FieldElement.toMask,
 * or a mapping onto ManagementConstants) yields a non-null or non-zero result. Instances hold only
 * their code, so the shared constants can be reused freely.
 */
package unnamed;

public final class ArgumentFilter implements IntFilter {
    public static final ArgumentFilter KIND_0;
    public static final ArgumentFilter KIND_1;
    public static final ArgumentFilter KIND_10;
    public static final ArgumentFilter KIND_11;
    public static final ArgumentFilter KIND_12;
    public static final ArgumentFilter KIND_13;
    public static final ArgumentFilter KIND_14;
    public static final ArgumentFilter KIND_15;
    public static final ArgumentFilter KIND_16;
    public static final ArgumentFilter KIND_17;
    public static final ArgumentFilter KIND_18;
    public static final ArgumentFilter KIND_19;
    public static final ArgumentFilter KIND_2;
    public static final ArgumentFilter KIND_3;
    public static final ArgumentFilter KIND_4;
    public static final ArgumentFilter KIND_5;
    public static final ArgumentFilter KIND_6;
    public static final ArgumentFilter KIND_7;
    public static final ArgumentFilter KIND_8;
    public static final ArgumentFilter KIND_9;
    /**
     * The constructor is public, so codes outside 0–19 can be created. Any code without its own
     * case, including 19, goes to the default branch.
     */
    public final byte code;

    static {
        // Each KIND_n field holds code n. Only the local variable names are shifted by one (kind_2
        // holds code 1).
        final ArgumentFilter kind_0 = new ArgumentFilter((byte) 0);
        KIND_0 = kind_0;
        final ArgumentFilter kind_2 = new ArgumentFilter((byte) 1);
        KIND_1 = kind_2;
        final ArgumentFilter kind_3 = new ArgumentFilter((byte) 2);
        KIND_2 = kind_3;
        final ArgumentFilter kind_4 = new ArgumentFilter((byte) 3);
        KIND_3 = kind_4;
        final ArgumentFilter kind_5 = new ArgumentFilter((byte) 4);
        KIND_4 = kind_5;
        final ArgumentFilter kind_6 = new ArgumentFilter((byte) 5);
        KIND_5 = kind_6;
        final ArgumentFilter kind_7 = new ArgumentFilter((byte) 6);
        KIND_6 = kind_7;
        final ArgumentFilter kind_8 = new ArgumentFilter((byte) 7);
        KIND_7 = kind_8;
        final ArgumentFilter kind_9 = new ArgumentFilter((byte) 8);
        KIND_8 = kind_9;
        final ArgumentFilter kind_10 = new ArgumentFilter((byte) 9);
        KIND_9 = kind_10;
        final ArgumentFilter kind_11 = new ArgumentFilter((byte) 10);
        KIND_10 = kind_11;
        final ArgumentFilter kind_12 = new ArgumentFilter((byte) 11);
        KIND_11 = kind_12;
        final ArgumentFilter kind_13 = new ArgumentFilter((byte) 12);
        KIND_12 = kind_13;
        final ArgumentFilter kind_14 = new ArgumentFilter((byte) 13);
        KIND_13 = kind_14;
        final ArgumentFilter kind_15 = new ArgumentFilter((byte) 14);
        KIND_14 = kind_15;
        final ArgumentFilter kind_16 = new ArgumentFilter((byte) 15);
        KIND_15 = kind_16;
        final ArgumentFilter kind_17 = new ArgumentFilter((byte) 16);
        KIND_16 = kind_17;
        final ArgumentFilter kind_18 = new ArgumentFilter((byte) 17);
        KIND_17 = kind_18;
        final ArgumentFilter kind_19 = new ArgumentFilter((byte) 18);
        KIND_18 = kind_19;
        final ArgumentFilter kind_20 = new ArgumentFilter((byte) 19);
        KIND_19 = kind_20;
    }

    public ArgumentFilter(final byte kind_0) {
        this.code = kind_0;
    }

    @Override
    public final boolean accepts(final int value0) {
        byte b = this.code;
        switch (b) {
            case 0:
                // Code 0 accepts 0 to 4 inclusive, so 5 and -1 are rejected. Codes 18 and 6 use
                // the same pattern for 0–4 and 0–3.
                return value0 == 0 || value0 == 1 || value0 == 2 || value0 == 3 || value0 == 4;
            case 1:
                return value0 == 0 || value0 == 1 || value0 == 2 || value0 == 3 || value0 == 4 || value0 == 5;
            case 2:
                // Code 2 accepts 0–2, 103–112, 201–203, 901 and 902. For example, 110 passes,
                // while 113 and 200 fail.
                return value0 == 0 || value0 == 1 || value0 == 2 || value0 == 901 || value0 == 902
                        || (value0 >= 103 && value0 <= 112)
                        || (value0 >= 201 && value0 <= 203);
            case 3:
                // Code 3 accepts the contiguous range 0–11.
                return value0 >= 0 && value0 <= 11;
            case 4:
                return value0 == 0 || value0 == 1 || value0 == 2;
            case 5:
                // Accepts a value only when the lookup finds an entry for it.
                return TypeLookup.lookup(value0) != null;
            case 6:
                return value0 == 0 || value0 == 1 || value0 == 2 || value0 == 3;
            case 7:
                // Code 7 accepts 0–67 except 8, 24 and 38, and also accepts 1022. For example, 24
                // fails and 25 passes.
                return value0 == 1022
                        || (value0 >= 0 && value0 <= 7)
                        || (value0 >= 9 && value0 <= 23)
                        || (value0 >= 25 && value0 <= 37)
                        || (value0 >= 39 && value0 <= 67);
            case 8:
                return value0 == 0 || value0 == 1;
            case 9:
                return value0 == 0 || value0 == 1;
            case 10:
                return value0 == 0 || value0 == 1;
            case 11:
                // Accepts when the mask computed for the value is non-zero.
                return MathUtil.toMask(value0) != 0;
            case 12:
                return value0 == 0 || value0 == 1;
            case 13:
                return value0 == 0 || value0 == 1;
            case 14:
                return value0 == 0 || value0 == 1 || value0 == 2;
            case 15:
                return value0 == 0 || value0 == 1 || value0 == 2;
            case 16: {
                ManagementConstants constants;
                // Values 0–6 map to management constants and anything else maps to null. The
                // constant is only tested for null, so the effect is to accept 0 through 6.
                switch (value0) {
                    case 0:
                        constants = ManagementConstants.NONE;
                        break;
                    case 1:
                        constants = ManagementConstants.SUBSCRIBED;
                        break;
                    case 2:
                        constants = ManagementConstants.DOWNLOAD_IN_PROGRESS;
                        break;
                    case 3:
                        constants = ManagementConstants.DOWNLOAD_FAILED;
                        break;
                    case 4:
                        constants = ManagementConstants.DOWNLOAD_COMPLETE;
                        break;
                    case 5:
                        constants = ManagementConstants.INTERNAL_ERROR;
                        break;
                    case 6:
                        constants = ManagementConstants.CORRUPTED;
                        break;
                    default:
                        constants = null;
                        break;
                }
                return constants != null;
            }
            case 17:
                // Code 17 accepts 0–10 and 12–14, so 11 is the single gap.
                return (value0 >= 0 && value0 <= 10) || (value0 >= 12 && value0 <= 14);
            case 18:
                return value0 == 0 || value0 == 1 || value0 == 2 || value0 == 3 || value0 == 4;
            default:
                // Reached for code 19 and for any code outside 0–18. It accepts when the
                // field-element mask is non-zero.
                return FieldElement.toMask(value0) != 0;
        }
    }
}
