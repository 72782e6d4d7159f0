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

    final JFormattedTextField textField = new JFormattedTextField(new DateFormatter(new SimpleDateFormat("dd/MM/yyyy")));

    /** The editor of the field, for forms that put the focus or key handling on it. */
    public final JFormattedTextField dateEditor = textField;

    public DateField() {
        super(new BorderLayout());
        add(textField, BorderLayout.CENTER);
    }

    /** Forms pass their frame; the field itself opens no window. */
    public DateField(Frame owner) {
        this();
    }

    public Date getDate() {
        return (Date) textField.getValue();
    }

    public void setDate(Date date) {
        textField.setValue(date);
    }

    public void setEditable(boolean editable) {
        textField.setEditable(editable);
    }

    @Override
    public void requestFocus() {
        textField.requestFocus();
    }
}
