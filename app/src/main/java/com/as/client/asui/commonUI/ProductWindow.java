/*
 * Builds a dialog on the cached main frame with a lookup row, code and remarks text fields, a
 * detail label panel and a DataTablePanel. Each of these is exposed through a getter, so the
 * handler fills and reads them. Submit calls handler.submit and leaves the window open. Cancel
 * calls onCancel and then disposes. Every dispose, including the title-bar close, then calls
 * onClose once through the window listener.
 */
package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.LookupField;
import com.as.interfaces.ProductHandler;

/**
 * An entry window over a table (010 BranchDialog: the head office branches and a new branch's
 * company and code): a company choice, code and remarks fields, a detail panel and the table.
 * Submit calls the handler's submit, Cancel its onCancel, closing its onClose.
 */
public final class ProductWindow extends JDialog {

    private final ProductHandler handler;
    private final JPanel borderPanel = new JPanel(new BorderLayout());
    private final JLabel nameLabel = new JLabel("Name"), codeLabel = new JLabel("Code"),
            remarksLabel = new JLabel("Remarks"), detailLabel = new JLabel();
    private final LookupField branchSelector = new LookupField();
    private final JTextField codeField = new JTextField(15), remarksField = new JTextField(15);
    private final JPanel detailPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private final DataTablePanel tableHost = new DataTablePanel();
    private final JButton submitButton = new JButton("Submit"), cancelButton = new JButton("Cancel");

    public ProductWindow(ProductHandler handler) {
        super(ClientDataCache.getInstance().getFrame());
        this.handler = handler;
        // This is a two-column grid with 5-pixel gaps whose cells pair up in the order they are
        // added, a label and then its control.
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(nameLabel);
        // Because the grid pairs cells in add order, the lookup selector sits on the row whose
        // caption is nameLabel.
        fields.add(branchSelector);
        fields.add(codeLabel);
        fields.add(codeField);
        fields.add(remarksLabel);
        fields.add(remarksField);
        // detailLabel starts with no text, so the detail row shows nothing until someone sets the
        // label's text.
        detailPanel.add(detailLabel);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(cancelButton);
        JPanel top = new JPanel(new BorderLayout());
        top.add(fields, BorderLayout.CENTER);
        // The fields and detail row go north at their preferred height, and the table takes the
        // center, so the table gets any extra space when the window grows.
        top.add(detailPanel, BorderLayout.SOUTH);
        borderPanel.add(top, BorderLayout.NORTH);
        borderPanel.add(tableHost, BorderLayout.CENTER);
        borderPanel.add(buttons, BorderLayout.SOUTH);
        setContentPane(borderPanel);
        // DISPOSE_ON_CLOSE routes the title-bar close through dispose, so windowClosed reaches
        // handler.onClose for that path too.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        submitButton.addActionListener(e -> this.handler.submit());
        cancelButton.addActionListener(e -> {
            // onCancel runs while the window and its fields are still live; the dispose that
            // follows fires windowClosed, so a cancel yields onCancel and then onClose.
            this.handler.onCancel();
            dispose();
        });
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                ProductWindow.this.handler.onClose();
            }
        });
        // The size is fixed from the preferred sizes at construction; rows or table content added
        // later need another pack to resize the window.
        pack();
    }

    public JPanel getBorderPanel() { return borderPanel; }
    public JLabel getNameLabel() { return nameLabel; }
    public JLabel getCodeLabel() { return codeLabel; }
    public JLabel getRemarksLabel() { return remarksLabel; }
    public JLabel getDetailLabel() { return detailLabel; }
    public LookupField getBranchSelector() { return branchSelector; }
    public JTextField getCodeField() { return codeField; }
    public JTextField getRemarksField() { return remarksField; }
    public JPanel getDetailPanel() { return detailPanel; }
    public DataTablePanel getTableHost() { return tableHost; }
}
