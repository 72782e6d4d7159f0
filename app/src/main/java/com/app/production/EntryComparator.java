/*
 * Orders batch entries for BatchSlipPanel: first by group id compared as text, then by
 * description, then by item name and last by sub-item name. Each comparison uses the owner's
 * formatter, with names looked up through the owner's server.
 */
package com.app.production;

import com.as.production.*;
import com.as.common.BatchEntry;

import java.util.Comparator;

final class EntryComparator implements Comparator {
    private BatchSlipPanel owner;
    
    EntryComparator(BatchSlipPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public final int compare(Object o1, Object o2) {
        BatchEntry e1 = (BatchEntry)o1;
        // Group ids are compared as text, so group 10 sorts before group 9.
        BatchEntry e2 = (BatchEntry)o2;
        // entries of different groups are ordered by the text of their group id
        if (!String.valueOf(e1.getGroupId()).equals(String.valueOf(e2.getGroupId())))
            return String.valueOf(e1.getGroupId()).compareTo(String.valueOf(e2.getGroupId())); 
        // Item and sub-item names are looked up only when descriptions tie, so entries with
        // distinct descriptions need no lookups.
        if (this.owner.formatter.compareStrings(e1.getDescription(), 
                e2.getDescription()) == 0) {
            if (this.owner.formatter.compareStrings(this.owner.server.getItemInfoById(e1.getItemId())
                    .getName(), this.owner.server
                    .getItemInfoById(e2.getItemId()).getName()) == 0)
                return this.owner.formatter.compareStrings(this.owner.server.getSubItemInfoById(e1
                        .getSubItemId()).getName(), this.owner.server
                        .getSubItemInfoById(e2.getSubItemId()).getName());
            return this.owner.formatter.compareStrings(this.owner.server.getItemInfoById(e1
                    .getItemId()).getName(), this.owner.server.getItemInfoById(e2
                    .getItemId()).getName()); 
        }
        return this.owner.formatter.compareStrings(e1.getDescription(), 
                e2.getDescription());
    }
}
