package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.text.DateFormatter;

/**
 * Date entry field in the client's display pattern dd/MM/yyyy; its value is a java.util.Date.
 */
public class DateField extends JPanel {

    public final JFormattedTextField textField = new JFormattedTextField(new DateFormatter(new SimpleDateFormat("dd/MM/yyyy")));

    /** The editor of the field, for forms that put the focus or key handling on it. */
    public final JFormattedTextField dateEditor = textField, editor = textField, dateField = textField, dateText = textField,
            editorField = textField, input = textField, formattedField = textField;

    /** The day and month inputs of the date (one editor here), as the other-details dialog enables/orders them. */
    public final JFormattedTextField dayField = textField, monthField = textField;

    /** The date input that forms enable or disable to allow picking a date (one editor here). */
    public final JFormattedTextField calendarButton = textField;

    /** The date picker: shown where a form fixes the typed text (setEditable(false)), whose date then comes only from it (006 PreviousJobInfoDialog:145-146). */
    public final javax.swing.JButton pickerButton = new javax.swing.JButton("...");

    public DateField() {
        super(new BorderLayout());
        // Wide enough for dd/MM/yyyy: the forms lay the field out at its preferred size.
        textField.setColumns(10);
        add(textField, BorderLayout.CENTER);
        pickerButton.setMargin(new java.awt.Insets(0, 2, 0, 2));
        pickerButton.setVisible(false);
        pickerButton.addActionListener(e -> showPicker());
        textField.addPropertyChangeListener("enabled", e -> pickerButton.setEnabled(textField.isEnabled()));
        add(pickerButton, BorderLayout.EAST);
    }

    /** Opens the picker under the field: a day spinner starting at the field's date (today when empty); OK sets that day. */
    public void showPicker() {
        final javax.swing.JPopupMenu popup = new javax.swing.JPopupMenu();
        final javax.swing.JSpinner spinner = new javax.swing.JSpinner(new javax.swing.SpinnerDateModel(
                getDate() != null ? getDate() : new Date(), null, null, java.util.Calendar.DAY_OF_MONTH));
        spinner.setEditor(new javax.swing.JSpinner.DateEditor(spinner, "dd/MM/yyyy"));
        javax.swing.JButton ok = new javax.swing.JButton("OK");
        ok.addActionListener(e -> {
            try {
                SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy");
                setDate(day.parse(day.format((Date) spinner.getValue())));
            } catch (java.text.ParseException ex) { }
            popup.setVisible(false);
        });
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(spinner, BorderLayout.CENTER);
        panel.add(ok, BorderLayout.EAST);
        popup.add(panel);
        popup.show(this, 0, getHeight());
    }

    /** Forms pass their frame; the field itself opens no window. */
    public DateField(Frame owner) {
        this();
    }

    public Date getDate() {
        // A date typed and not yet committed (OK clicked straight after typing) is the field's date.
        try { if (textField.isEditValid()) textField.commitEdit(); } catch (java.text.ParseException e) { }
        return (Date) textField.getValue();
    }

    /** = setDate (011 personnel form). */
    public void selectDate(Date date) {
        setDate(date);
    }

    /** = setDate (004 receipt form: the verified bills are received on their verification date). */
    public void setReferenceDate(Date date) {
        setDate(date);
    }

    public void setDate(Date date) {
        textField.setValue(date);
    }

    public void setEditable(boolean editable) {
        textField.setEditable(editable);
        pickerButton.setVisible(!editable);
    }

    @Override
    public void requestFocus() {
        textField.requestFocus();
    }

    /** The typed text (ActionDialogController reads it as the collection amount and as the voucher date). */
    public String getValue() {
        return getDateText();
    }

    /** = getDateText (the item sale's amount field). */
    public String getEnteredText() {
        return getDateText();
    }

    /**
     * The date in the client's date format (AppHelper.formatDate), as its readers parse it (AppHelper.parseDate,
     * ValueFormatter.parseDate) and setValue/setDateText take it; text that is no date, as typed.
     */
    public String getDateText() {
        try {
            return com.as.common.utils.AppHelper.formatDate(new SimpleDateFormat("dd/MM/yyyy").parse(typedText()));
        } catch (java.text.ParseException e) {
            return typedText();
        }
    }

    private String typedText() {
        return textField.getText().trim();
    }

    /** Puts a date text in the client's date format in the field (as setValue). */
    public void setDateText(String text) {
        setValue(text);
    }

    /** Shows the date a text in the client's date format (AppHelper.formatDate) names; other text is put in as typed (013 report dialogs). */
    public void setValue(String text) {
        Date date = com.as.common.utils.AppHelper.parseDate(text);
        if (date != null) {
            setDate(date);
        } else {
            textField.setText(text);
        }
    }

    /** False makes the field keep the focus while it holds a date before today (013). */
    public void setPastDatesAllowed(boolean allowed) {
        textField.setInputVerifier(allowed ? null : new javax.swing.InputVerifier() {
            @Override
            public boolean verify(javax.swing.JComponent input) {
                try {
                    Date typed = new SimpleDateFormat("dd/MM/yyyy").parse(typedText());
                    return !typed.before(new SimpleDateFormat("dd/MM/yyyy").parse(new SimpleDateFormat("dd/MM/yyyy").format(new Date())));
                } catch (java.text.ParseException e) {
                    return true;
                }
            }
        });
    }

    /** The field keeps the focus while it holds a date before minimum (null: any date). */
    public void setMinimumDate(final Date minimum) {
        textField.setInputVerifier(minimum == null ? null : new javax.swing.InputVerifier() {
            @Override
            public boolean verify(javax.swing.JComponent input) {
                try {
                    Date typed = new SimpleDateFormat("dd/MM/yyyy").parse(typedText());
                    return !typed.before(new SimpleDateFormat("dd/MM/yyyy").parse(new SimpleDateFormat("dd/MM/yyyy").format(minimum)));
                } catch (java.text.ParseException e) {
                    return true;
                }
            }
        });
    }

    /** True keeps the date within the financial year: the field keeps the focus while it holds a date before the year's start (004 bank and cash books). */
    public void setRestricted(boolean restricted) {
        com.as.common.FinancialYear year = ClientDataCache.getInstance().getFinancialYear();
        setMinimumDate(restricted && year != null ? year.getStartDate() : null);
    }

    /** True puts today's date in the field. */
    public void setToday(boolean today) {
        if (today) {
            setDate(new Date());
        }
    }

    /** The date moved by count days ("D") or months ("M"). */
    public static Date addToDate(Date date, int count, String unit) {
        return com.as.common.utils.AppHelper.addToDate(date, count, unit);
    }

    public static Date addPeriod(Date date, long count, String unit) {
        return addToDate(date, (int) count, unit);
    }

    // Names the forms of the other modules call the members above by.

    public Date getSelectedDate() {
        return getDate();
    }

    public void setSelectedDate(Date date) {
        setDate(date);
    }

    public void setDateValue(Date date) {
        setDate(date);
    }

    /** The date as dd/MM/yyyy text (008 ModifyValueDialogController); text that is no such date is shown as typed. */
    public void setDateValue(String text) {
        try {
            setDate(new SimpleDateFormat("dd/MM/yyyy").parse(text));
        } catch (java.text.ParseException e) {
            textField.setText(text);
        }
    }

    /** = getDate. */
    public Date getDateValue() {
        return getDate();
    }

    public void setValue(Date date) {
        setDate(date);
    }

    public void showDate(Date date) {
        setDate(date);
    }

    /** setDefaultDate(true) starts the field at today (SaleInvoicePanel6). */
    public void setDefaultDate(boolean today) {
        setToday(today);
    }

    /** The date the field starts with (TaxModifyController). */
    public void setDefaultDate(Date date) {
        setDate(date);
    }

    /**
     * The date moved into the field's month and year, keeping its day (the last day of a shorter
     * month); the date itself when the field is empty (042 bill generation).
     */
    public Date adjustDate(Date date) {
        Date chosen = getDate();
        if (date == null || chosen == null) {
            return date;
        }
        java.util.Calendar from = java.util.Calendar.getInstance();
        from.setTime(date);
        java.util.Calendar to = java.util.Calendar.getInstance();
        to.setTime(chosen);
        int day = Math.min(from.get(java.util.Calendar.DAY_OF_MONTH), to.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        to.set(java.util.Calendar.DAY_OF_MONTH, day);
        return to.getTime();
    }

    /** = setDate. */
    public void setTime(Date date) {
        setDate(date);
    }

    /** = setDateEditable (the clinic's dialogs fix the date shown). */
    public void setTextEditable(boolean editable) {
        setDateEditable(editable);
    }

    public void setDateEditable(boolean editable) {
        setEditable(editable);
    }

    public void setInputEnabled(boolean enabled) {
        textField.setEnabled(enabled);
    }

    public void setDateEnabled(boolean enabled) {
        textField.setEnabled(enabled);
    }

    /** A reply's date (java.sql.Date) as the plain date the field shows (004 ClearingStatementPanel); null stays null. */
    public Date parseDate(Date date) {
        return date == null ? null : new Date(date.getTime());
    }

    /** The field stands for one day, not the start of a range (004 daily summary); the dialog's to-date is not read. */
    private boolean singleDateMode;

    public void setSingleDateMode(boolean singleDateMode) {
        this.singleDateMode = singleDateMode;
        setToolTipText(singleDateMode ? "Date" : null);
    }

    public boolean isSingleDateMode() {
        return singleDateMode;
    }
}
