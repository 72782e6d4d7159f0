/*
 * Collects a grade, valid-till date, limit and extra rate for a set of accounts and sends them as
 * one Adjustment request. Callers give the accounts and module through setSelectedItems and fill
 * the grade choices through configure before the user presses Save. save turns the typed grade
 * name back into a Grade from ClientDataCache's grade map, builds the request, submits it and
 * closes the dialog.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.LookupField;
import com.as.common.Adjustment;
import com.as.common.messages.Grade;
import com.as.common.messages.GradeAssignment;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The group discount of the chosen accounts (004 account list "Specify Group Discount"): the grade,
 * valid-till date, limit and extra rate go to the server as an "AccountDisc" Adjustment whose
 * entries are the account ids; ClientDataCache keeps the discounts from the reply.
 */
public class AccountDiscountDialog extends JDialog {
    private final LookupField gradeField = new LookupField();
    private final DateField validTillField = new DateField();
    private final JTextField limitField = new JTextField(10);
    private final JTextField rateField = new JTextField(10);
    /**
     * Starts empty, so Save does nothing until setSelectedItems supplies at least one account.
     */
    private Vector accountIds = new Vector();
    /**
     * These defaults are sent only if setSelectedItems or configure was never called.
     */
    private String moduleName = "FIN";
    private String action = "AccountDisc";

    public AccountDiscountDialog() {
        super(ClientDataCache.getInstance().getFrame(), true);
        setTitle("Group Discount");
        JPanel fields = new JPanel(new GridLayout(0, 2, 4, 4));
        fields.add(new JLabel("Grade"));
        fields.add(gradeField);
        fields.add(new JLabel("Valid Till"));
        fields.add(validTillField);
        fields.add(new JLabel("Limit"));
        fields.add(limitField);
        fields.add(new JLabel("Extra Rate"));
        fields.add(rateField);
        JButton save = new JButton("Save");
        JButton close = new JButton("Close");
        save.addActionListener(e -> save());
        close.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(save);
        buttons.add(close);
        getContentPane().setLayout(new BorderLayout(4, 4));
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    /** The accounts (GradeAssignment rows or ids) and the module the request goes to. */
    public void setSelectedItems(Vector items, String moduleName) {
        this.moduleName = moduleName;
        // Each call replaces the previous accounts rather than adding to them; duplicate entries
        // are kept.
        accountIds = new Vector();
        for (Object o : items) {
            // A GradeAssignment is reduced to its ledger id as a Long; any other object is passed
            // through unchanged, so a mix of rows and ids ends up as a vector of ids.
            accountIds.add(o instanceof GradeAssignment ? Long.valueOf(((GradeAssignment) o).getLedgerId()) : o);
        }
    }

    /** The request kind sent ("AccountDisc"); the grades of the company are offered. */
    public void configure(String action) {
        this.action = action;
        // The names follow the grade map's iteration order.
        ArrayList names = new ArrayList();
        for (Grade grade : ClientDataCache.getInstance().getGradesById().values()) {
            names.add(grade.getName());
        }
        gradeField.setItems(names);
    }

    private void save() {
        Grade chosen = null;
        // The loop does not stop at a match, so when two grades share a name the last one iterated
        // is chosen.
        for (Grade grade : ClientDataCache.getInstance().getGradesById().values()) {
            if (grade.getName() != null && grade.getName().equals(gradeField.getSelectedText())) {
                chosen = grade;
            }
        }
        // Returning here leaves the dialog open and shows no message.
        if (chosen == null || accountIds.isEmpty()) {
            return;
        }
        Adjustment request = new Adjustment();
        request.setModuleName(moduleName);
        request.setRequestType(action);
        request.setGradeId(chosen.getId());
        request.setEntries(accountIds);
        request.setValidTill(validTillField.getDate());
        // Limit and rate go out as trimmed text and are not checked as numbers here.
        request.setLimit(limitField.getText().trim());
        request.setExtraRate(rateField.getText().trim());
        ClientDataCache.getInstance().submitRequest(request);
        dispose();
    }
}
