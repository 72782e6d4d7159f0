package com.as.finance;

import com.as.client.asui.common.ClientUtils;
import com.daltavo.finance.ClearingStatementPanel;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The clearing statement window: holds the statement entry panel (statementPanel) that the
 * finance context fills with the statement replies (548 load, 546 delete, 547 failed entry) and
 * disposes when the statement is shown as a report.
 */
public class StatementFrame extends JFrame {

    public final ClearingStatementPanel statementPanel;

    public StatementFrame() {
        super("Clearing Statement");
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        statementPanel = new ClearingStatementPanel(this);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(statementPanel, BorderLayout.CENTER);
        pack();
        setLocation(ClientUtils.centerInScreen(getSize()));
    }
}
