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
    private static final Color VARIABLE = new Color(204, 255, 255);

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
    /** = unhighlight (clinic time field). */
    public static void removeHighlight(JComponent field, boolean required) {
        unhighlight(field, required);
    }

    /** = unhighlight (clinic service dialog fields). */
    public static void restore(JComponent field, boolean required) {
        unhighlight(field, required);
    }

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

    /** = configureField (004 MasterFormController: the name field of a form just opened). */
    public static void applyFocusStyle(JComponent field, boolean required) {
        highlight(field, required);
    }

    /** Cells whose amount the user may change (variable fee amounts). */
    public static Color getVariableColor() {
        return VARIABLE;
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

    /** An amount that needs attention (030: a negative amount, the winner amount payable). */
    /** An amount field (006 employee master: basic salary) shows its text right aligned; false puts it back left. */
    public static void setAmountField(javax.swing.JTextField field, boolean amount) {
        field.setHorizontalAlignment(amount ? javax.swing.SwingConstants.RIGHT : javax.swing.SwingConstants.LEFT);
    }

    /** Employees past their retirement date (006 employee list). */
    public static Color getRetiredColor() {
        return new Color(255, 204, 153);
    }

    /** Employees who have left (006 employee list). */
    public static Color getLeftColor() {
        return new Color(204, 204, 204);
    }

    public static Color getAlertColor() {
        return new Color(255, 153, 153);
    }

    /** A person with an employee account against the ledger. */
    public static Color getEmployeeLedgerColor() {
        return new Color(229, 204, 255);
    }

    /** Banker document states (013 cheque collection and drop box reports). A document fully paid off. */
    public static Color getPaidColor() {
        return getCompletedColor();
    }

    /** A cleared document. */
    public static Color getClearedColor() {
        return getOffDayColor();
    }

    /** A document whose details do not match its principal entry. */
    public static Color getMismatchColor() {
        return getAlertColor();
    }

    /** CRM service call states (018's report colours the status column). A resolved call. */
    public static Color getResolvedColor() {
        return getCompletedColor();
    }

    /** A call still pending. */
    public static Color getPendingColor() {
        return getRejectedColor();
    }

    /** A resolved call the customer verified. */
    public static Color getVerifiedColor() {
        return getOffDayColor();
    }

    /** A missed call. */
    public static Color getMissedColor() {
        return getAbsentColor();
    }

    /** 004 report row colours. A row to look at before it is used (a GSTR-2 warning, a low stock). */
    public static Color getWarningColor() {
        return new Color(255, 204, 153);
    }

    /** A row standing for another (an alternate item, a left-over synced with the head office). */
    public static Color getAlternateColor() {
        return new Color(229, 204, 255);
    }

    /** An order fully executed. */
    public static Color clearColor() {
        return getCompletedColor();
    }

    /** An order partly executed. */
    public static Color partialColor() {
        return getOffDayColor();
    }

    /** An order sent twice. */
    public static Color duplicateColor() {
        return getMarkedRowColor();
    }

    /** An order far beyond its limit. */
    public static Color dangerColor() {
        return getAlertColor();
    }

    /** 008 coordinator's names. Readies the palette (= getInstance). */
    public static void initialize() {
        getInstance();
    }

    /** Invoice data generated / quantities matched (008 PendingReport). */
    public static Color successColor() {
        return getCompletedColor();
    }

    /** A demo quantity approved (008 PendingReport). */
    public static Color approvedColor() {
        return getVerifiedColor();
    }

    /** Invoiced quantity differs (008 PendingReport). */
    public static Color mismatchColor() {
        return getMismatchColor();
    }

    /** A company in good standing (008 CompanyCoordinator). */
    public static Color getGoodColor() {
        return getCompletedColor();
    }

    /** A company past its validity and grace period (008 CompanyCoordinator). */
    public static Color getInactiveColor() {
        return getLeftColor();
    }

    /** A return line that matches the books. */
    public static Color getMatchedColor() {
        return getCompletedColor();
    }

    /** A GSTR-2 invoice that matched the books but carries no input tax credit (Gstr2CompareReport status "B"). */
    public static Color getItcUnavailableColor() {
        return getWarningColor();
    }

    /** An item whose rate is fixed. */
    public static Color getFixedItemColor() {
        return getMarkedRowColor();
    }

    /** An account whose GSTIN is not valid. */
    public static Color getGstErrorColor() {
        return getAlertColor();
    }

    /** An account whose mobile number is not valid. */
    public static Color getMobileErrorColor() {
        return getRejectedColor();
    }

    /** A head office account. */
    public static Color getHeadOfficeColor() {
        return getOffDayColor();
    }

    /** An entry already uploaded. */
    public static Color getUploadedColor() {
        return getCompletedColor();
    }

    /** An entry whose data is not valid. */
    public static Color getInvalidColor() {
        return getAlertColor();
    }

    /** A figure below its target (head office compliance, ageing). */
    public static Color getLowColor() {
        return getLowRateColor();
    }

    /** A figure at or above its target. */
    public static Color getHighColor() {
        return getHighRateColor();
    }

    /** A positive balance or gain. */
    public static Color getPositiveColor() {
        return getCompletedColor();
    }

    /** A negative balance or loss. */
    public static Color getNegativeColor() {
        return getRejectedColor();
    }

    /** A service item (no stock kept). */
    public static Color getServiceItemColor() {
        return getOffDayColor();
    }

    /** = focusGained / focusLost / configureField (018's TextFieldUtils). */
    public static void onFocusGained(JComponent field, boolean required) {
        focusGained(field, required);
    }

    public static void onFocusLost(JComponent field, boolean required) {
        focusLost(field, required);
    }

    public static void configure(JComponent field, boolean required) {
        configureField(field, required);
    }

    /** An account whose balance goes negative (004's cash book colours such rows). */
    public static Color getNegativeBalanceColor() {
        return getAlertColor();
    }

    /** Colour of a production lot older than its process days. */
    public static Color getDelayedColor() {
        return new Color(255, 170, 170);
    }

    /** Colour of a production lot within its process days. */
    public static Color getOnTimeColor() {
        return new Color(190, 240, 190);
    }

    /** The colours are constants: nothing to load (005 JobItemRelationPanel calls it before each lookup). */
    public static void load() {
    }

    /** An optional input line of a job (005 job item relation). */
    public static Color getOptionalColor() {
        return new Color(255, 255, 153);
    }

    /** A lot held beyond its process time (005 item in production). */
    public static Color getDelayColor() {
        return new Color(255, 153, 153);
    }

    /** A lot within its process time (005 item in production). */
    public static Color getClearColor() {
        return new Color(204, 255, 204);
    }

    /** Produced beyond the ordered quantity (005 dashboard). */
    public static Color getExceededColor() {
        return new Color(255, 153, 153);
    }

    /** Produced within the ordered quantity (005 dashboard). */
    public static Color getWithinLimitColor() {
        return new Color(204, 255, 204);
    }
}
