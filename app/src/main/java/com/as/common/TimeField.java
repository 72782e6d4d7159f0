package com.as.common;

import javax.swing.JTextField;

/**
 * Text field for a time of day typed as H:mm (e.g. 09:00); the form normalises the typed text when
 * the field loses focus.
 */
public class TimeField extends JTextField {

    public TimeField() {
        super(5);
    }

    /** The typed H:mm time as minutes of the day (9:30 = 570); 0 when blank or not a time. */
    public long getMinutes() {
        String text = getText().trim();
        if (!text.matches("\\d{1,2}:\\d{2}")) {
            return 0L;
        }
        String[] parts = text.split(":");
        return Long.parseLong(parts[0]) * 60L + Long.parseLong(parts[1]);
    }

    /**
     * Shows a time as H:mm: a date/time value, or milliseconds (a number or its text); other
     * text is shown as it is, null clears the field.
     */
    public void setTime(Object time) {
        if (time == null) {
            setText("");
        } else if (time instanceof java.util.Date) {
            setText(new java.text.SimpleDateFormat("H:mm").format((java.util.Date) time));
        } else if (time instanceof Number) {
            setText(new java.text.SimpleDateFormat("H:mm").format(new java.util.Date(((Number) time).longValue())));
        } else {
            String text = time.toString().trim();
            if (text.matches("-?\\d+")) {
                setTime(Long.valueOf(text));
            } else {
                setText(text);
            }
        }
    }

    /** Shows minutes of the day as H:mm (570 = 9:30). */
    public void setMinutes(int minutes) {
        setText((minutes / 60) + ":" + String.format("%02d", minutes % 60));
    }
}
