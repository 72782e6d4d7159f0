/*
 * Dialog with two tabs: master settings first, branch settings second. Each tab is a panel that is
 * given this dialog, so it can repack it, and can dispose it when the user confirms closing.
 */
package com.garleRo;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;

public final class BranchConfigDialog extends JDialog {
    private final MasterConfigPanel masterPanel;
    private final ClientDataCache session;

    private BranchConfigPanel branchPanel;
    private JTabbedPane tabbedPane;

    /**
     * The dialog is owned by the session's frame and uses DISPOSE_ON_CLOSE, so closing it releases
     * it rather than just hiding it.
     */
    public BranchConfigDialog(ClientDataCache session) {
        super(session.getFrame());
        this.session = session;

        tabbedPane = new JTabbedPane();

        this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        this.setTitle("User Master Settings");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 397, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(tabbedPane, GroupLayout.PREFERRED_SIZE, 453, GroupLayout.PREFERRED_SIZE)
        );

        // The first pack gives the dialog a size, so centerInScreen has one to work with before
        // the tabs are added.
        this.pack();

        // Each panel repacks this dialog from its own constructor.
        masterPanel = new MasterConfigPanel(this, this.session);

        this.setLocation(ClientUtils.centerInScreen(getSize()));

        tabbedPane.setFont(new java.awt.Font("Lucida Grande", 1, 11));

        // Replaces the title set above, so this is the one shown.
        this.setTitle("Branch Configuration Dialog");

        branchPanel = new BranchConfigPanel(this, this.session);
        
        // Tab order matters: master is index 0 and branch is index 1, as the tooltip and enable
        // calls below assume.
        tabbedPane.add("Master Config", masterPanel);
        tabbedPane.addTab("Branch Config", branchPanel);

        tabbedPane.setToolTipTextAt(0, "This is a Master Configuration Tab");
        tabbedPane.setToolTipTextAt(1, "This is a Branch Configuration Tab");

        tabbedPane.setEnabledAt(0, true);
        tabbedPane.setEnabledAt(1, true);

        this.pack();
    }

    /**
     * Switches Submit back on in both tabs after a save has turned it off.
     */
    public final void setFormEnabled(boolean enabled) {
        masterPanel.setSubmitEnabled(true);
        branchPanel.setSubmitEnabled(true);
    }
}
