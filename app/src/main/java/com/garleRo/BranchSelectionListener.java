/*
 * Handles a branch selection in BranchConfigPanel. It reloads the panel's choice lists, then fills
 * the ledger-group and item-group fields with names decoded from the branch's cached BranchConfig.
 * The ids are read as semicolon-separated text, the form saveBranchConfig writes, and each id is
 * mapped back to a name through getGroupsById.
 */
package com.garleRo;

import java.awt.event.ActionListener;

import com.as.client.asui.common.BranchRegistry;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.branch.BranchConfig;
import com.as.common.Branch;
import com.as.common.messages.ItemGroup;
import com.as.interfaces.UiFiles.AutoCompleteField;

final class BranchSelectionListener implements ActionListener {
    private BranchConfigPanel owner;

    BranchSelectionListener(BranchConfigPanel panelRef) {
        owner = panelRef; 
    }

    @Override
    public final void actionPerformed(java.awt.event.ActionEvent e) {
        // Reloading first resets the choice lists and separators, before the fields' text is
        // replaced.
        owner.populateFields();
        // If the name matches no branch, a message is shown and neither field changes.
        Branch branchSelected = owner.session.getBranchesByName().get(owner.branchField.getSelectedValue());

        if (branchSelected != null) {
            // The config comes from the BranchRegistry cache, keyed by branch id, not from a
            // request to the server.
            BranchConfig ttConfig = (BranchConfig) BranchRegistry.getInstance().getConfigs().get(branchSelected.getId());
            
            // If the branch has no cached config, both the ledger and the item-group fields
            // are cleared.
            if (ttConfig == null) {
                owner.ledgerGroupsField.setText("");
                owner.itemGroupsField.setText("");
                ((AutoCompleteField) owner.ledgerGroupsField).setSeparator(";");
                ((AutoCompleteField) owner.ledgerGroupsField).setListTitle("Ledger Groups");
                return;
            }
            
            BranchConfig ttConfigNew = ttConfig;
            StringBuilder namesFound = new StringBuilder();
            
            // Example: "12; 7;" splits into "12" and " 7", and split drops the trailing empty
            // part. With 12=Cash and 7=Bank, the field becomes "Cash;Bank;".
            if (ttConfigNew.getLedgerGroupIds() != null) {
                for (String groupId : ttConfigNew.getLedgerGroupIds().split(";")) {
                    if (groupId != null) {
                        if (groupId.contains(",")) {
                        }
                    }
                    // Each id must parse as a long and exist in getGroupsById. An empty, non-numeric
                    // or unknown id is skipped.
                    ItemGroup grp = null;
                    try {
                        grp = owner.session.getGroupsById().get(Long.valueOf(groupId.trim()));
                    } catch (NumberFormatException ex) {
                        // not a numeric id; skipped below
                    }
                    // An id with no matching group, or a group whose name is null, adds nothing.
                    String grpName = grp == null ? null : grp.getName();
                    if (grpName != null) {
                        namesFound.append(grpName).append(";");
                    }
                }
                
            }
                
                // This also runs when the ledger ids are null; the field is then set empty,
                // because namesFound is still empty.
                owner.ledgerGroupsField.setText(namesFound.toString());
                
                // Item groups are refilled whenever item ids are present, whether or not
                // ledger ids are present.
                owner.itemGroupsField.setText("");
                if (ttConfigNew.getItemGroupIds() != null) {
                    // Clears the ledger names, so only item names are written to the item field.
                    namesFound.setLength(0);
                    for (String groupId : ttConfigNew.getItemGroupIds().split(";")) {
                        if (groupId != null) {
                            if (groupId.contains(",")) {
                            }
                        }
                        ItemGroup grp = null;
                        try {
                            grp = owner.session.getGroupsById().get(Long.valueOf(groupId.trim()));
                        } catch (NumberFormatException ex) {
                            // not a numeric id; skipped below
                        }
                        String grpName = grp == null ? null : grp.getName();
                        if (grpName != null) {
                            namesFound.append(grpName).append(";");
                        }
                    }
                    owner.itemGroupsField.setText(namesFound.toString());
                }
        } else {
            // Shown when the selected text matches no branch name.
            MessageDialogs.showMessage(owner,"Please select Branch First");
        }
    }

}
