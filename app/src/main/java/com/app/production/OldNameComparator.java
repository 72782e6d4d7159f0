/*
 * Orders old-name records by old code as a number and, for equal codes, by old name through the
 * owner's formatter.
 */
package com.app.production;

import com.as.production.*;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.OldNameRecord;

import java.util.Comparator;

final class OldNameComparator implements Comparator {
    private ProductionConsolidateTable owner;
    
    OldNameComparator(ProductionConsolidateTable owner) {
        this.owner = owner;
    }
    
    @Override
    public final int compare(Object o1, Object o2) {
        OldNameRecord one = (OldNameRecord)o1;
        OldNameRecord two = (OldNameRecord)o2;
        // Codes are turned into text and parsed as amounts, so 9 sorts before 10 instead of after
        // it as text would.
        if (one.getOldCode() != two.getOldCode())
            return (ValueFormatter.parseAmount(one
                            .getOldCode() + "")).compareTo(
                    ValueFormatter.parseAmount(two
                            .getOldCode() + "")); 
        return this.owner.formatter.compareStrings(
                one.getOldName(), two.getOldName());
    }
}
