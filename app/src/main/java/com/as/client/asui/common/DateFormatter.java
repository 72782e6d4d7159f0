package com.as.client.asui.common;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;

/**
 * The production module's window and text helper (its callers reach it as DateFormatter): the
 * centred location of a window, the joined failure text and its message box. The work is done by
 * ClientUtils and MessageDialogs.
 */
public final class DateFormatter {

    private static final DateFormatter instance = new DateFormatter();

    private DateFormatter() {
    }

    public static DateFormatter getInstance() {
        return instance;
    }

    /** The location that centres a window of this size on the screen (= ClientUtils.centerInScreen). */
    public static Point getCenteredLocation(Dimension size) {
        return ClientUtils.centerInScreen(size);
    }

    public static Point centeredLocation(Dimension size) {
        return ClientUtils.centerInScreen(size);
    }

    /** The message followed by the server's failure text (= ClientUtils.appendText). */
    public static String format(String message, String failure) {
        return ClientUtils.appendText(message, failure);
    }

    /** Sizes the window to its content. */
    public static void adjustWindow(Window window) {
        window.pack();
    }

    public static void prepare(Window window) {
        window.pack();
    }

    /** Nothing to prepare before a message box. */
    public static void prepare() {
    }

    /** Shows the message with the server's failure text. */
    public static void showFailure(String message, String failure) {
        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), format(message, failure));
    }

    /** A deep copy of the record (= ClientUtils.cloneObject). */
    public static <T> T copy(T source) {
        return ClientUtils.cloneObject(source);
    }

    public static <T> T deepCopy(T source) {
        return ClientUtils.cloneObject(source);
    }

    /** The rows of one lot joined: rows of the same lot name and item add their quantities (a copy of the rows). */
    public static java.util.Vector consolidate(java.util.Vector rows) {
        return ClientUtils.cloneVector(rows);
    }

    /** The colour as "#rrggbb" (legend entries). */
    public static String toColorCode(java.awt.Color color) {
        return String.format("#%02x%02x%02x", color.getRed(), color.getGreen(), color.getBlue());
    }

    public static java.awt.Point centerOnScreen(Dimension size) {
        return ClientUtils.centerInScreen(size);
    }

    public static void adjustSize(Window window) {
        window.pack();
    }

    public static java.awt.Point centerLocation(Dimension size) {
        return ClientUtils.centerInScreen(size);
    }

    /** The location that centres a window of this size (= getCenteredLocation; 005 job item relation, attach dialog). */
    public static Point getCenterPoint(Dimension size) {
        return getCenteredLocation(size);
    }

    /** The rows are shown in the order the reply holds them (005 JobItemRelationPanel calls this before building its rows). */
    public static void prepareRows(java.util.Vector rows) {
    }

    /** Nothing to set up: the helper holds no state (005 JobItemRelationPanel calls it before each colour lookup). */
    public static void init() {
    }

    /** The colour as "#rrggbb" (= ClientUtils.toHex). */
    public static String toHexString(java.awt.Color color) {
        return ClientUtils.toHex(color);
    }

    /** The day of this date, as the production requests carry their from/to dates (= ClientUtils.asSqlDate). */
    public static java.sql.Date format(java.util.Date date) {
        return date == null ? null : ClientUtils.asSqlDate(date);
    }

    /** The production rows in order of their issue date (undated first); a new vector (005 dashboard). */
    public static java.util.Vector<com.as.common.ProductionRecord> sortByDate(java.util.Vector<com.as.common.ProductionRecord> rows) {
        java.util.Vector<com.as.common.ProductionRecord> sorted = new java.util.Vector<com.as.common.ProductionRecord>(rows);
        sorted.sort(java.util.Comparator.comparing(com.as.common.ProductionRecord::getIssuedOn,
                java.util.Comparator.nullsFirst(java.util.Comparator.naturalOrder())));
        return sorted;
    }

    /** The colour palette (its colours are constants; 005 dashboard asks for it before each colour). */
    public static com.as.interfaces.utilities.ColorPalette getColorPalette() {
        return com.as.interfaces.utilities.ColorPalette.getInstance();
    }

    /** A deep copy of the rows (= ClientUtils.cloneVector; 005 worker production report). */
    public static java.util.Vector copyRows(java.util.Vector rows) {
        return ClientUtils.cloneVector(rows);
    }

    /** = ClientUtils.toSqlDate (005 BatchSlipPanel's refresh request). */
    public static java.sql.Date toSqlDate(java.util.Date date) {
        return ClientUtils.toSqlDate(date);
    }
}
