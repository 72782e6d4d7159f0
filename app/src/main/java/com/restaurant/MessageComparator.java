/*
 * Sorts ButtonEntry objects for the button grid: entries of different types compare by numeric
 * type value, and entries of the same type by label.
 */
package com.restaurant;

import com.as.common.messages.ButtonEntry;

import java.util.Comparator;

/**
 * Orders button entries by type, then by label.
 */
final class MessageComparator implements Comparator {

    MessageComparator(KotTouchPanel owner) {
    }

    @Override
    public final int compare(Object objectOne, Object objectTwo) {
        ButtonEntry msgOne = (ButtonEntry) objectOne;
        ButtonEntry msgTwo = (ButtonEntry) objectTwo;
        if (msgOne.getType() == msgTwo.getType()) {
            // Labels compare in String natural order, which is case-sensitive.
            return msgOne.getLabel().compareTo(msgTwo.getLabel());
        } else {
            return new Integer(msgOne.getType()).compareTo(new Integer(msgTwo.getType()));
        }

    }

}
