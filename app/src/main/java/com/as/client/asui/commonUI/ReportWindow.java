package com.as.client.asui.commonUI;

import com.as.client.asui.common.DataTablePanel;
import com.as.interfaces.FilterDialogListener;
import com.as.interfaces.MainWindow;
import com.as.interfaces.ReportListener;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** The report window a report's filter object opens (030 ReportWindowHolder: new ReportWindow(owner)); its
 * filter controls are ReportFilterWindow's. */
public class ReportWindow extends ReportFilterWindow {

    /** The report object driving this window. */
    protected final MainWindow owner;

    public ReportWindow(MainWindow owner) {
        this.owner = owner;
        // The owner is the report's filter object (030 ReportFilterDialog): Submit sends its request,
        // closing the window drops it so the next report builds a new one.
        final FilterDialogListener filter = (FilterDialogListener) owner;
        JButton submit = new JButton("Submit"), cancel = new JButton("Cancel");
        submit.addActionListener(e -> filter.submit());
        cancel.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submit);
        buttons.add(cancel);
        JPanel root = new JPanel(new BorderLayout());
        root.add(getContentPanel(), BorderLayout.CENTER);
        root.add(buttons, BorderLayout.SOUTH);
        setContentPane(root);
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosed(java.awt.event.WindowEvent e) {
                filter.clearInstance();
            }
        });
        pack();
    }

    // ---- the list form (008 PendingTaxCalendarReport: AttributeForm.openReportWindow)
    private final DataTablePanel table = new DataTablePanel();
    private final JLabel heading = new JLabel();
    private final JButton addButton = new JButton("Add"), printButton = new JButton("Print"),
            searchButton = new JButton("Search"), submitButton = new JButton("Submit");
    private ReportListener listener;
    private String reportAction;

    /** A report list window for the listener: heading, the filter controls and buttons above its table. */
    public ReportWindow(ReportListener listener) {
        this.owner = null;
        this.listener = listener;
        JPanel top = new JPanel(new BorderLayout());
        top.add(heading, BorderLayout.NORTH);
        top.add(getContentPanel(), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(searchButton);
        buttons.add(addButton);
        buttons.add(printButton);
        buttons.add(submitButton);
        top.add(buttons, BorderLayout.SOUTH);
        JPanel root = new JPanel(new BorderLayout());
        root.add(top, BorderLayout.NORTH);
        root.add(table, BorderLayout.CENTER);
        setContentPane(root);
        setSize(800, 500);
    }

    public ReportListener getListener() {
        return listener;
    }

    public DataTablePanel getTable() {
        return table;
    }

    public void setHeading(String text) {
        heading.setText(text);
    }

    /** = getFromDateLabel. */
    public JLabel getFromLabel() {
        return getFromDateLabel();
    }

    /** = getToDateLabel. */
    public JLabel getToLabel() {
        return getToDateLabel();
    }

    public JButton getAddButton() {
        return addButton;
    }

    public JButton getPrintButton() {
        return printButton;
    }

    public JButton getSearchButton() {
        return searchButton;
    }

    public JButton getSubmitButton() {
        return submitButton;
    }

    /** The report action the window shows (PENDING_TAX_CALENDAR). */
    public void setReportAction(String action) {
        this.reportAction = action;
    }

    public String getReportAction() {
        return reportAction;
    }
}
