/*
 * Compares two ledger entries by the names of their parties, looked up through the owning report's
 * appContext, ignoring case.
 */
package com.lanriza;

import com.as.common.LedgerEntry2;

import java.util.Comparator;

/**
 * Orders ledger entries by party name, ignoring case.
 */
final class LedgerNameComparator implements Comparator {

    private LedgerBookReport ledger;

    LedgerNameComparator(LedgerBookReport led) {

        this.ledger = led;

    }

    @Override
    public int compare(Object o1, Object o2) {

        int key = 0;

        if (o1 instanceof LedgerEntry2 && o2 instanceof LedgerEntry2) {

            LedgerEntry2 l1 = (LedgerEntry2) o1;
            LedgerEntry2 l2 = (LedgerEntry2) o2;

            // The result stays 0, treating the pair as equal, when either object is not a
            // LedgerEntry2, either party id is not positive, or a name lookup throws.
            if (l1.getPartyId() > 0 && l2.getPartyId() > 0) {


                try {

                    String one;
                    String two;
                    one = ledger.appContext.getParty(l1.getPartyId()).getName();
                    two = ledger.appContext.getParty(l2.getPartyId()).getName();
                    key = one.compareToIgnoreCase(two);

                } catch (Exception es) {
                }
            }
        }

        return key;
    }
}
