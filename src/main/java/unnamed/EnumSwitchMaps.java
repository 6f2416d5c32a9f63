/*
 * Builds lookup tables that turn an enum constant's ordinal into a small case number for switch
 * statements over CollectDataFieldType and PaymentStatus.
 */
package unnamed;

import uniffi.yttrium_wcpay.CollectDataFieldType;
import uniffi.yttrium_wcpay.PaymentStatus;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$uniffi$yttrium_wcpay$CollectDataFieldType;
    public static final int[] $SwitchMap$uniffi$yttrium_wcpay$PaymentStatus;

    // Ordinal-to-case tables for switches over the uniffi enums; constants missing at runtime are skipped.
    static {
        // Sized from values() so every ordinal is a valid index; ordinals left unset stay 0, which
        // matches no case and so reaches the default branch.
        int[] fieldTypeCases = new int[CollectDataFieldType.values().length];
        try {
            // Separate try blocks keep one failed lookup from stopping the later assignments;
            // cases count from 1 in listed order, so TEXT is 1, DATE 2 and CHECKBOX 3.
            fieldTypeCases[CollectDataFieldType.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypeCases[CollectDataFieldType.DATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypeCases[CollectDataFieldType.CHECKBOX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$uniffi$yttrium_wcpay$CollectDataFieldType = fieldTypeCases;
        // Same scheme for the status table: for example PaymentStatus.SUCCEEDED maps to 3 and
        // CANCELLED to 6.
        int[] statusCases = new int[PaymentStatus.values().length];
        try {
            statusCases[PaymentStatus.REQUIRES_ACTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusCases[PaymentStatus.PROCESSING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusCases[PaymentStatus.SUCCEEDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusCases[PaymentStatus.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statusCases[PaymentStatus.EXPIRED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statusCases[PaymentStatus.CANCELLED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$uniffi$yttrium_wcpay$PaymentStatus = statusCases;
    }
}
