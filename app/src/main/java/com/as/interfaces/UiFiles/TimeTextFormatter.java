/*
 * Turns typed time text into HH:mm by splitting it into hours and minutes and then range-checking
 * both, so any unparsable or out-of-range input gives an empty string.
 */
package com.as.interfaces.UiFiles;

/**
 * Normalises a typed time of day to HH:mm: "9" gives 09:00, "930" 09:30, "1730" or "17.30" 17:30.
 * Text that is no time of day gives "".
 */
public final class TimeTextFormatter {

    private TimeTextFormatter() {
    }

    public static String format(String text) {
        if (text == null) {
            return "";
        }
        // A dot counts as a colon, so "17.30" takes the colon branch.
        String t = text.trim().replace('.', ':');
        int hours;
        int minutes;
        try {
            int colon = t.indexOf(':');
            if (colon >= 0) {
                hours = Integer.parseInt(t.substring(0, colon).trim());
                String m = t.substring(colon + 1).trim();
                // A trailing colon with nothing after it, as in "9:", means minute 0.
                minutes = m.isEmpty() ? 0 : Integer.parseInt(m);
            } else if (t.length() <= 2) {
                hours = Integer.parseInt(t);
                minutes = 0;
            } else {
                // With no colon the last two digits are the minutes: "930" splits into 9 and 30,
                // and "1730" into 17 and 30.
                hours = Integer.parseInt(t.substring(0, t.length() - 2));
                minutes = Integer.parseInt(t.substring(t.length() - 2));
            }
        } catch (NumberFormatException e) {
            // Empty text also lands here, because parseInt("") throws.
            return "";
        }
        // This rejects parsed values such as "24", "-5" or "975" (9 hours, 75 minutes).
        if (hours < 0 || hours > 23 || minutes < 0 || minutes > 59) {
            return "";
        }
        return String.format("%02d:%02d", hours, minutes);
    }
}
