/*
 * Maps each ExpiryOption, by ordinal, to a fixed case number from 1 to 8 so a switch over the
 * option can use int labels. Each assignment is wrapped separately. If a constant is missing from
 * the ExpiryOption class loaded at run time, NoSuchFieldError affects only that entry, and its
 * slot stays 0 and matches no case.
 */
package unnamed;

import one.mixin.android.ui.home.web3.trade.ExpiryOption;

public abstract class ExpiryOptionMap {
    public static final int[] $SwitchMap$one$mixin$android$ui$home$web3$trade$ExpiryOption;

    static {
        // Sized from values() at class load, so the array covers every ordinal present at run
        // time.
        int[] map = new int[ExpiryOption.values().length];
        try {
            map[ExpiryOption.NEVER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ExpiryOption.MIN_10.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ExpiryOption.HOUR_1.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ExpiryOption.DAY_1.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ExpiryOption.DAY_3.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ExpiryOption.WEEK_1.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[ExpiryOption.MONTH_1.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[ExpiryOption.YEAR_1.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$one$mixin$android$ui$home$web3$trade$ExpiryOption = map;
    }
}
