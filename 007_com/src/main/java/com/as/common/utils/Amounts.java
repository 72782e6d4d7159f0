package com.as.common.utils;

import java.math.BigDecimal;

/**
 * Amount helpers under the name 004's forms import (w5). parseAmount = FormatUtils.parseAmount (the
 * typed amount, grouping commas ignored, 0 when blank or not a number: ActionDialog's manual
 * consumption adjustment amount); compare orders two amounts, a missing one counting as 0
 * (PartImportDialog: "rate above zero").
 */
public final class Amounts {

    private Amounts() {
    }

    public static BigDecimal parseAmount(String text) {
        return FormatUtils.parseAmount(text);
    }

    public static int compare(BigDecimal a, BigDecimal b) {
        return (a == null ? BigDecimal.ZERO : a).compareTo(b == null ? BigDecimal.ZERO : b);
    }
}
