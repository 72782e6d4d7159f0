package com.app.coordinator;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.admin.CompanyDetail;
import com.as.common.messages.PendingPaymentMessage;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * Shows a company group's pending payments: the group's detail (held from the GROUP_INFO_PAY
 * reply) with the pending rows of the GET_PENDING_PAYMENT reply, or the rows of a pending payment
 * message the server pushes (type 330, source CORD_R).
 */
public final class PendingPaymentDialog extends JDialog {

    private static PendingPaymentDialog instance;

    private final JLabel heading = new JLabel();
    private final DefaultListModel<Object> rows = new DefaultListModel<>();

    public static PendingPaymentDialog getInstance() {
        if (instance == null) {
            instance = new PendingPaymentDialog();
        }
        return instance;
    }

    private PendingPaymentDialog() {
        super(ClientDataCache.getInstance().getFrame(), "Pending Payments", false);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(heading, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(new JList<>(rows)), BorderLayout.CENTER);
        setSize(600, 400);
    }

    /** The group's detail and its pending rows. */
    public void setPendingData(CompanyDetail group, Vector data) {
        heading.setText(group != null && group.getCompanyId() != null ? "Company " + group.getCompanyId() : "");
        showRows(data);
    }

    /** The pending rows the server pushed, shown at once. */
    public void setPaymentData(PendingPaymentMessage message) {
        heading.setText(message.getSource().trim());
        Object data = message.getData();
        showRows(data instanceof Vector ? (Vector) data : null);
        setVisible(true);
    }

    private void showRows(Vector data) {
        rows.clear();
        if (data != null) {
            for (Object row : data) {
                rows.addElement(row);
            }
        }
    }
}
