package com.as.interfaces.utilities;

import java.awt.Color;

import javax.swing.JComponent;

/**
 * Colours of the entry forms and report rows, and the focus highlight of entry fields: a field
 * that gets the focus is shown on the highlight colour, and back on white when it loses it. The
 * flag passed with a field marks it as a required entry.
 */
public final class ColorPalette {

    private static final Color HIGHLIGHT = new Color(255, 255, 204);
    private static final Color LOW_RATE = new Color(255, 204, 204);
    private static final Color HIGH_RATE = new Color(204, 255, 204);
    private static final Color MARKED_ROW = new Color(204, 204, 255);

    private static ColorPalette instance;

    private ColorPalette() {
    }

    public static synchronized ColorPalette getInstance() {
        if (instance == null) {
            instance = new ColorPalette();
        }
        return instance;
    }

    /** Shows the focused field on the highlight colour. */
    public static void highlight(JComponent field, boolean required) {
        if (field != null) {
            field.setBackground(HIGHLIGHT);
        }
    }

    /** Puts the field back on white once it has lost the focus. */
    public static void unhighlight(JComponent field, boolean required) {
        if (field != null) {
            field.setBackground(Color.WHITE);
        }
    }

    public static void focusGained(JComponent field, boolean required) {
        highlight(field, required);
    }

    public static void focusLost(JComponent field, boolean required) {
        unhighlight(field, required);
    }

    /** Highlights the first field of a form when the form opens. */
    public static void configureField(JComponent field, boolean required) {
        highlight(field, required);
    }

    /** Cells and fields to look at (matched entries, new rows). */
    public static Color getHighlightColor() {
        return HIGHLIGHT;
    }

    /** A rate below the standard rate. */
    public static Color getLowRateColor() {
        return LOW_RATE;
    }

    public static Color getLowerRateColor() {
        return getLowRateColor();
    }

    /** A rate above the standard rate. */
    public static Color getHighRateColor() {
        return HIGH_RATE;
    }

    public static Color getHigherRateColor() {
        return getHighRateColor();
    }

    /** Rows marked by their type (for example "B" rows). */
    public static Color getMarkedRowColor() {
        return MARKED_ROW;
    }

    /** Payroll state colours (006: interfaces.utilities.ColorScheme). An absent day. */
    public static Color getAbsentColor() {
        return new Color(255, 204, 204);
    }

    /** A weekly off or holiday. */
    public static Color getOffDayColor() {
        return new Color(204, 229, 255);
    }

    /** A task or request completed / approved. */
    public static Color getCompletedColor() {
        return new Color(204, 255, 204);
    }

    /** A task or request rejected. */
    public static Color getRejectedColor() {
        return new Color(255, 229, 204);
    }

    /** A person with only a ledger account. */
    public static Color getLedgerOnlyColor() {
        return new Color(255, 255, 204);
    }

    /** A person with an employee account against the ledger. */
    public static Color getEmployeeLedgerColor() {
        return new Color(229, 204, 255);
    }
}
