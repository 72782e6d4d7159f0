package com.as.finance;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DateField;
import com.as.common.DataRecord;
import com.as.common.messages.PrintRequest;
import com.as.common.utils.AppHelper;

/**
 * Moves a saved voucher to another date (the voucher forms' "Modify Date" on a saved entry): the
 * entry's voucher is sent as a modify request of the panel's kind, with the new date in its
 * financial-year date. The new date must lie in the user's entry window.
 */
public class ModifyDateDialog extends JDialog {

    private final DateField dateField = new DateField();

    private String panelName;

    private DataRecord entry;

    public ModifyDateDialog() {
        super(ClientDataCache.getInstance().getFrame(), true);
        JPanel fields = new JPanel(new FlowLayout(FlowLayout.LEFT));
        fields.add(new JLabel("New Date"));
        fields.add(dateField);
        JButton ok = new JButton("OK");
        ok.addActionListener(e -> submit());
        JButton cancel = new JButton("Cancel");
        cancel.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    /** The kind of date change, sent as the request's message key ("Modify_Date_Panel"). */
    public void setPanelName(String panelName) {
        this.panelName = panelName;
    }

    public void setEntry(DataRecord entry) {
        this.entry = entry;
    }

    public void setDate(Date date) {
        dateField.setDate(date);
    }

    /** = setEntry (the receipt form's recent entry). */
    public void setRecord(DataRecord entry) {
        setEntry(entry);
    }

    /** = setDate: the entry's present date, shown to be changed. */
    public void setOriginalDate(Date date) {
        setDate(date);
    }

    final void submit() {
        Date date = dateField.getDate();
        if (entry == null || date == null || !ClientDataCache.getInstance().getFormatter().isValidTransactionDate(date)) {
            return;
        }
        PrintRequest request = new PrintRequest();
        request.setDate(AppHelper.toSqlDate(entry.getDate()));
        request.setVoucherNo(entry.getVoucherNo());
        request.setVoucherType(entry.getVoucherType());
        request.setSeries(entry.getSeries());
        request.setModifyRequest(true);
        request.setFy_from_date(AppHelper.toSqlDate(date));
        request.setMsg_key(panelName);
        request.setModuleName("FIN");
        ClientDataCache.getInstance().submitRequest(request);
        dispose();
    }

    /** = setPanelName (004 day book: "Modify_Date"). */
    public void setMode(String mode) {
        setPanelName(mode);
    }
}
