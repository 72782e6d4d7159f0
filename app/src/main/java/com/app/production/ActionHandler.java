package com.app.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The popup menu of JobItemRelationPanel's table (menu id 139): each item's label is its action
 * command, handed to the panel's static handler of that item.
 */
final class ActionHandler implements ActionListener {

    private final JobItemRelationPanel panel;

    ActionHandler(JobItemRelationPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        String command = event.getActionCommand();
        if ("Job Entry".equals(command)) {
            JobItemRelationPanel.showEntryDialog(panel, event);
        } else if ("Modify Job Entry".equals(command)) {
            JobItemRelationPanel.showEntryModifyDialog(panel, event);
        } else if ("Add Item I/O Relation".equals(command)) {
            JobItemRelationPanel.addInputRelation(panel, event);
        } else if ("Expense Allocation".equals(command)) {
            JobItemRelationPanel.showExpenseAllocation(panel, event);
        }
    }
}
