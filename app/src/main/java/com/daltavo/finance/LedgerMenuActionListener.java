/*
 * Routes menu item clicks on the account list to actions on the selected ledger accounts.
 * actionPerformed trims the action command and compares it, ignoring case, against a fixed set of
 * labels. Some labels call a method on the owning AccountListReport, some build a request here and
 * pass it to owner.app.submitRequest, and some hand ledger ids to a shared dialog instance. The
 * selection is read from owner.listPanel's table on every click, and most branches require a
 * selected row and skip or reject flagged ledgers. Four private helpers (strict credit limit,
 * taxable, blocked, strict days) each collect ids and send a MultiFlagRequest in the FIN module
 * whose action depends on their boolean argument.
 */
package com.daltavo.finance;
import com.as.finance.BankDialog;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.LedgerAccount;

import java.awt.event.ActionListener;
import java.util.stream.Collectors;

/**
 * Holds no state of its own beyond the report it serves, so the same listener can be attached to
 * every item of the account list's popup or menu bar.
 */
final class LedgerMenuActionListener implements ActionListener {
    /**
     * Assigned once in the constructor; every branch reads owner.listPanel for the current
     * selection, owner.rows for the row data, and owner.app to submit requests.
     */
    private AccountListReport owner;

    LedgerMenuActionListener(AccountListReport owner) {
        this.owner = owner;
    }

    /**
     * Only events from a JMenuItem with a non-null command are handled; a button firing the same
     * command text is ignored. The first label that matches wins, and an unknown label does
     * nothing.
     */
    @Override
    public final void actionPerformed(final java.awt.event.ActionEvent event) {
        // The null check matters because trim() is called on the command in every branch below and
        // would throw on null.
        if (event.getSource() instanceof javax.swing.JMenuItem && event.getActionCommand() != null) {
            // Matching is trim plus equalsIgnoreCase, so " rename account " matches, but the words
            // and spacing inside the label must equal the menu item's text exactly.
            if (event.getActionCommand().trim().equalsIgnoreCase("Rename Account")) {
                owner.renameAccount();
                return;
            }
            if (event.getActionCommand().trim().equalsIgnoreCase("Modify Acceptance")) {
                owner.modifyAcceptance();
                return;
            }
            if (event.getActionCommand().trim().equalsIgnoreCase("Modify Group")) {
                owner.modifyLedgerGroup();
                return;
            }
            if (event.getActionCommand().trim().equalsIgnoreCase("Modify Address")) {
                owner.showAddressDialog();
                return;
            }
            if (event.getActionCommand().trim().equalsIgnoreCase("Modify Agent")) {
                owner.modifyAgent();
                return;
            }
            if (event.getActionCommand().trim().equalsIgnoreCase("Modify Transport")) {
                owner.modifyTransport();
                return;
            }
            if (event.getActionCommand().trim().equalsIgnoreCase("Modify Description")) {
                owner.modifyDescription();
                return;
            }
            if (event.getActionCommand().trim().equalsIgnoreCase("Modify Tax Details")) {
                owner.modifyTaxDetails();
                return;
            }
            if (event.getActionCommand().trim().equalsIgnoreCase("Modify Comments")) {
                owner.modifyComments();
                return;
            }
            if (event.getActionCommand().trim().equalsIgnoreCase("Modify Location")) {
                owner.modifyLocation();
                return;
            }
            if (event.getActionCommand().trim().equalsIgnoreCase("Modify Email Password")) {
                owner.modifyEmailPassword();
                return;
            }
            if (event.getActionCommand().trim().equalsIgnoreCase("Modify Credit Days")) {
                owner.modifyCreditDays();
                return;
            }
            if (event.getActionCommand().trim().equalsIgnoreCase("Modify Credit Limit")) {
                owner.modifyCreditLimit();
                return;
            }
            if (event.getActionCommand().trim().equalsIgnoreCase("Party Item Rate")) {
                owner.partyItemRate();
                return;
            }
            if (event.getActionCommand().trim().equalsIgnoreCase("Specify Grade")) {
                owner.specifyGrade();
                return;
            }
            if (event.getActionCommand().trim().equalsIgnoreCase("Modify Grade")) {
                owner.modifyGrade();
                return;
            }
            // Exact equality keeps this label apart from "Modify Grade" above, even though one
            // contains the other.
            if (event.getActionCommand().trim().equalsIgnoreCase("Modify/Delete Grade")) {
                owner.editGradeAssignment();
                return;
            }
            if (event.getActionCommand().trim().equalsIgnoreCase("Modify Interest Rate")) {
                owner.modifyInterestRate();
                return;
            }
            if (event.getActionCommand().trim().equalsIgnoreCase("Modify Target")) {
                owner.modifyTarget();
                return;
            }
            if (event.getActionCommand().trim().equalsIgnoreCase("Print Address")) {
                owner.printAddress();
                return;
            }
            // "Block" and "Un Block" go to the owner's updateBlocked, while the "True" and "False"
            // labels further down use this class's own setBlocked instead.
            if (event.getActionCommand().trim().equalsIgnoreCase("Block")) {
                owner.updateBlocked(true);
                return;
            }
            if (event.getActionCommand().trim().equalsIgnoreCase("Un Block")) {
                owner.updateBlocked(false);
                return;
            }
            if (event.getActionCommand().trim().equalsIgnoreCase("Consolidate")) {
                owner.updateConsolidated(true);
                return;
            }
            if (event.getActionCommand().trim().equalsIgnoreCase("UnConsolidate")) {
                owner.updateConsolidated(false);
                return;
            }
            if (event.getActionCommand().trim().equalsIgnoreCase("Send SMS")) {
                owner.sendSms();
                return;
            }
            if (event.getActionCommand().trim().equalsIgnoreCase("Account Statement")) {
                owner.openAccountStatement();
                return;
            }
            if (event.getActionCommand().trim().equalsIgnoreCase("Specify Group Discount")) {
                owner.openAccountDiscount();
                return;
            }
            if (event.getActionCommand().trim().equalsIgnoreCase("Print Letter")) {
                owner.printLetter();
                return;
            }
            if (event.getActionCommand().trim().equalsIgnoreCase("Delete")) {
                owner.deleteAccount();
                return;
            }
            if (event.getActionCommand().trim().equalsIgnoreCase("A/c Confirmation")) {
                owner.sendStatementConfirmation();
                return;
            }
            if (event.getActionCommand().trim().equalsIgnoreCase("Mobile Access")) {
                owner.mobileAccess();
                return;
            }
            if (event.getActionCommand().trim().equalsIgnoreCase("Remove Mobile Access")) {
                owner.removeMobileAccess();
                return;
            }
            // This branch reads its selection in a different way from the others: it checks the
            // inner JTable's selected row count, then indexes owner.rows by the selected index.
            // owner.rows must list the rows in table order for this to return the clicked ledger.
            if (event.getActionCommand().trim().equalsIgnoreCase("Make Employee")) {
                // Check if any row is selected first
                if (owner.listPanel.getTable().getTable().getSelectedRowCount() <= 0) {
                    // No row selected, show message to user
                    MessageDialogs.showMessage(this.owner.listPanel, "Please Select the row first");
                    return;
                }

                // Only one ledger is used even when several rows are selected, namely the one at
                // getSelectedIndex().
                com.as.common.messages.LedgerAccount ledger = (com.as.common.messages.LedgerAccount) this.owner.rows.elementAt(this.owner.listPanel.getTable().getSelectedIndex());

                // Check if ledger is not flagged
                if (!owner.isNotFlagged(ledger)) {
                    // Flagged ledgers, as judged by owner.isNotFlagged, stop the action before
                    // anything is stored in the cache.
                    MessageDialogs.showError(this.owner.listPanel, "Cannot  Modify Flagged ledgers");
                    return;
                }

                // Check if parent ID is 0 or less
                if (ledger.getParentId() <= 0) {
                    // Store the ledger ID for personal details
                    ClientDataCache.getInstance().put("ledgerIDForPersonalDet", ledger.getId());

                    // Navigate to the personal details page
                    ClientDataCache.getInstance().navigate(ledger.getParentId(), 380, 5021);
                } else {
                    // Parent ID is greater than 0, show message
                    MessageDialogs.showMessage(this.owner.listPanel, "Personal details already exists.");
                }
            }
            else if (event.getActionCommand().trim().equalsIgnoreCase("Invoicing With Order")) {
                // From this label onward the chain uses else-if, so branches here are reached only
                // when no earlier if returned.
                owner.updateInvoicing(true);
                return;
            }
            else if (event.getActionCommand().trim().equalsIgnoreCase("Invoicing Without Order")) {
                owner.updateInvoicing(false);
                return;
            }
            else if (event.getActionCommand().trim().equalsIgnoreCase("Strict Days")) {
                // setStrictDays rejects the whole batch if any selected ledger is flagged.
                setStrictDays(true);
                return;
            }
            else if (event.getActionCommand().trim().equalsIgnoreCase("Un Strict Days")) {
                setStrictDays(false);
                return;
            }
            else if (event.getActionCommand().trim().equalsIgnoreCase("Capable For Stock Entry")) {
                // Check if any row is selected
                if (this.owner.listPanel.getTable().getSelectedIndex() >= 0) {
                    // Get all selected rows
                    java.util.Vector selectedRows = this.owner.listPanel.getTable().getSelectedRows();
                    // Collects one PartyAccount per selected ledger whose type code matches 11, 70
                    // or 7. Ledgers with any other code are skipped without a message.
                    java.util.Vector items = new java.util.Vector();

                    // Loop through each selected row to validate and create items
                    for (int i = 0; i < selectedRows.size(); i++) {
                        // Get the selected ledger account
                        com.as.common.messages.LedgerAccount ledger = (com.as.common.messages.LedgerAccount) selectedRows.elementAt(i);

                        // Check if ledger type matches any of the required types (11, 70, or 7)
                        if (!com.as.client.asui.common.ValueFormatter.matchesCode(ledger.getTypeCode(), 11L)
                                && !com.as.client.asui.common.ValueFormatter.matchesCode(ledger.getTypeCode(), 70L)
                                && !com.as.client.asui.common.ValueFormatter.matchesCode(ledger.getTypeCode(), 7L)) {
                            // Skip this ledger if type doesn't match requirements
                            continue;
                        }

                        // Create new PartyAccount item
                        com.as.common.messages.PartyAccount partyAccount = new com.as.common.messages.PartyAccount();
                        // Copies the ledger's group id, rate, qty, value, balance and id into the
                        // party record's account, item, tax, rate, quantity and ledger fields.
                        // Parent id -1, type "I" and status 8 are fixed for every record.
                        partyAccount.setAccountId(ledger.getGroupId());
                        partyAccount.setParentId(-1L);
                        partyAccount.setItemId(ledger.getRate());
                        partyAccount.setTaxId(ledger.getQty());
                        partyAccount.setRate(ledger.getValue());
                        partyAccount.setQuantity(ledger.getBalance());
                        partyAccount.setType("I");
                        partyAccount.setStatus(8L);
                        partyAccount.setLedgerId(ledger.getId());

                        items.add(partyAccount);
                    }

                    // Create and submit the request
                    com.as.common.messages.AttribRelRequest request = new com.as.common.messages.AttribRelRequest();
                    // The request is built and submitted even when the type filter kept no
                    // ledgers. For example, two selected ledgers with codes 11 and 5 give one
                    // item.
                    request.setItems(items);
                    request.setAction("CREATE_MULTI_JOB_MAST");
                    this.owner.app.submitRequest(request);

                } else {
                    // Show message when no row is selected
                    com.as.client.asui.common.MessageDialogs.showMessage(
                            com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
                            "Please select a row."
                    );
                }
            }

            else if (event.getActionCommand().trim().equalsIgnoreCase("Attach Reservior")) {
                // Only the first selected row is used, so with several rows selected the rest are
                // ignored.
                if (this.owner.listPanel.getTable().getSelectedIndex() < 0) {
                    com.as.client.asui.common.MessageDialogs.showMessage(
                            com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
                            "Please select a row."
                    );
                    return;
                }

                // Get the selected ledger account
                com.as.common.messages.LedgerAccount ledger =
                        (com.as.common.messages.LedgerAccount) this.owner.listPanel.getTable()
                                .getSelectedRows().elementAt(0);

                // Check if ledger is flagged
                if (!owner.isNotFlagged(ledger)) {
                    MessageDialogs.showError(this.owner.listPanel, "Cannot  Modify Flagged ledgers");
                    return;
                }

                // Create and populate the attribute relation request
                com.as.common.messages.AttribRelRequest request = new com.as.common.messages.AttribRelRequest();


                // The server receives the ledger id as parent id and the ledger's remarks as the
                // reference, under the HEADOFFICE module.
                request.setParentId(ledger.getId());
                request.setReference(ledger.getRemarks());
                request.setAction("ATTACH_DEALER_RESERVIOR");
                request.setModuleName("HEADOFFICE");

                // Submit the request
                this.owner.app.submitRequest(request);
            }
            else if (event.getActionCommand().trim().equalsIgnoreCase("True")) {
                // "True" and "False" block and unblock through setBlocked, the same path whatever
                // the menu item is meant to show.
                setBlocked(true);
                return;
            }
            else if (event.getActionCommand().trim().equalsIgnoreCase("False")) {

                setBlocked(false);
                return;
            }
            else if (event.getActionCommand().trim().equalsIgnoreCase("Make Taxable")) {
                setTaxable(true);
                return;
            }
            else if (event.getActionCommand().trim().equalsIgnoreCase("Make Non Taxable")) {
                setTaxable(false);
                return;
            }
            else if (event.getActionCommand().trim().equalsIgnoreCase("Modify Material Limit")) {
                // No selection check is made here. With nothing selected the stream below yields
                // no ids, and the "Not Flagged entries allowed only." message is shown.
                java.util.Vector items = this.owner.listPanel.getTable().getSelectedRows();
                // Keeps only ledgers whose flag_id is exactly 0 and maps them to their ids. For
                // example, three selected rows with flag ids 0, 4 and 0 give a vector of two ids.
                java.util.Vector ids  = new java.util.Vector((java.util.List) items.stream().filter(p->
                        {
                            @SuppressWarnings("unchecked")
                            Object ledger = p;
                            if(((LedgerAccount)ledger).getFlag_id() ==0)
                            {
                                return true;
                            }
                            return false;
                        }
                ).map(x -> {
                    @SuppressWarnings("unchecked")
                    Object ledger =x;
                    return ((LedgerAccount)ledger).getId();
                }).collect(Collectors.toList()));
                // The dialog opens only when at least one unflagged ledger was selected. Otherwise
                // one message covers both the empty and the all-flagged case.
                if(ids.size() != 0) {
                    // A shared instance is configured for the material limit action before the ids
                    // are handed over.
                    CreditDialogPresenter handler = CreditDialogPresenter.getInstance();
                    handler.configure("MODIFY_MATERIAL_LIMIT");
                    handler.setSelection(ids);
                }else
                {
                    com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Not Flagged entries allowed only.");
                }
            }
            else if (event.getActionCommand().trim().equalsIgnoreCase("Modify P Marka")) {
                if (this.owner.listPanel.getTable().getSelectedIndex() < 0) {
                    com.as.client.asui.common.MessageDialogs.showMessage(
                            com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
                            "Please select a row."
                    );
                    return;
                }

                // Get the selected ledger account
                com.as.common.messages.LedgerAccount ledger =
                        (com.as.common.messages.LedgerAccount) this.owner.listPanel.getTable()
                                .getSelectedRows().elementAt(0);

                // Check if ledger is flagged
                if (!owner.isNotFlagged(ledger)) {
                    MessageDialogs.showError(this.owner.listPanel, "Cannot  Modify Flagged ledgers");
                    return;
                }

                // Validate ledger is not null
                if (ledger != null) {
                    // The flag check above has already dereferenced ledger, so this null test only
                    // guards the dialog setup.
                    ModificationDialog dialog =
                            ModificationDialog.getInstance();

                    dialog.configure("MODIFY_P_MARKA");

                    // Create vector and add ledger
                    java.util.Vector items = new java.util.Vector();
                    // This branch hands the LedgerAccount object itself to the dialog, whereas the
                    // city, prefix, currency and depreciation branches hand over only ids.
                    items.add(ledger);
                    dialog.setSelectedItems(items);
                }
            }
            else if (event.getActionCommand().trim().equalsIgnoreCase("Modify City")) {
                if (this.owner.listPanel.getTable().getSelectedIndex() < 0) {
                    com.as.client.asui.common.MessageDialogs.showMessage(
                            com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
                            "Please select a row."
                    );
                    return;
                }

                // Get all selected rows
                java.util.Vector items = this.owner.listPanel.getTable().getSelectedRows();

                // Filter unflagged ledgers and extract their IDs
                java.util.Vector ids = new java.util.Vector((java.util.List) items.stream()
                        .filter(ledger ->
                                ((com.as.common.messages.LedgerAccount)ledger).getFlag_id() == 0
                        )
                        .map(ledger ->
                                ((com.as.common.messages.LedgerAccount)ledger).getId()
                        )
                        .collect(java.util.stream.Collectors.toList()));

                // Check if we have any valid entries
                if (ids.size() != 0) {
                    // Same filter as material limit: only flag_id 0 rows reach the dialog, and
                    // flagged rows in a mixed selection are dropped silently.
                    ModificationDialog dialog =
                            ModificationDialog.getInstance();

                    // The same ModificationDialog instance also serves the P Marka and
                    // depreciation actions; the configure string selects which one.
                    dialog.configure("MODIFY_MULTI_CITY");
                    dialog.setSelectedItems(ids);
                } else {
                    com.as.client.asui.common.MessageDialogs.showMessage(
                            com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
                            "Not Flagged entries allowed only."
                    );
                }
            }
            else if (event.getActionCommand().trim().equalsIgnoreCase("Modify Name Prefix")) {
                if (this.owner.listPanel.getTable().getSelectedIndex() < 0) {
                    com.as.client.asui.common.MessageDialogs.showMessage(
                            com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
                            "Please select a row."
                    );
                    return;
                }

                // Get all selected rows
                java.util.Vector items = this.owner.listPanel.getTable().getSelectedRows();

                // Filter unflagged ledgers and extract their IDs
                java.util.Vector ids = new java.util.Vector((java.util.List) items.stream()
                        .filter(ledger ->
                                ((com.as.common.messages.LedgerAccount)ledger).getFlag_id() == 0
                        )
                        .map(ledger ->
                                ((com.as.common.messages.LedgerAccount)ledger).getId()
                        )
                        .collect(java.util.stream.Collectors.toList()));

                // Check if we have any valid entries
                if (ids.size() != 0) {
                    // ActionDialog serves both the prefix and the currency actions, told apart by
                    // the configure string.
                    ActionDialog dialog =
                            ActionDialog.getInstance();

                    dialog.configure("MODIFY_PREFIX");
                    dialog.setSelectedItems(ids);
                } else {
                    com.as.client.asui.common.MessageDialogs.showMessage(
                            com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
                            "Not Flagged entries allowed only."
                    );
                }
            }
            else if (event.getActionCommand().trim().equalsIgnoreCase("Service Call")) {
                // Check if any row is selected
                if (this.owner.listPanel.getTable().getSelectedIndex() >= 0) {
                    // Get the selected ledger account
                    com.as.common.messages.LedgerAccount ledger =
                            (com.as.common.messages.LedgerAccount) this.owner.listPanel.getTable()
                                    .getSelectedRows().elementAt(0);

                    // Create and populate the attribute relation request
                    com.as.common.messages.AttribRelRequest request = new com.as.common.messages.AttribRelRequest();

                    // The ticket query uses a parent id of -1 and today's date, formatted by
                    // ValueFormatter.
                    request.setOwnerId(ledger.getId());
                    request.setParentId(-1L);
                    // The ledger's code is sent as the type code. Only the first selected ledger
                    // is queried, under the CRM module.
                    request.setTypeCode(ledger.getCode());
                    request.setDate(com.as.client.asui.common.ValueFormatter.formatDate(new java.util.Date()));
                    request.setAction("GET_SERVICE_TICKET_ALL");
                    request.setModuleName("CRM");

                    // Submit the request
                    this.owner.app.submitRequest(request);

                } else {
                    // Show message when no row is selected
                    com.as.client.asui.common.MessageDialogs.showMessage(
                            com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
                            "Please select a row."
                    );
                }
            }
            else if (event.getActionCommand().trim().equalsIgnoreCase("Strict Credit Limit")) {
                // The strict credit limit helper submits nothing and shows no message when every
                // selected ledger is flagged.
                setStrictCreditLimit(true);
                return;
            }
            else if (event.getActionCommand().trim().equalsIgnoreCase("Un Strict Credit Limit")) {
                setStrictCreditLimit(false);
                return;
            }
            else if (event.getActionCommand().trim().equalsIgnoreCase("Modify Bank Detail")) {
                // The bank dialog is fetched only after a row is known to be selected, but before
                // the flag check, so a flagged ledger leaves it fetched and hidden.
                if (this.owner.listPanel.getTable().getSelectedIndex() < 0) {
                    com.as.client.asui.common.MessageDialogs.showMessage(
                            com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
                            "Please select a row."
                    );
                    return;
                }

                // Create bank dialog
                BankDialog bankDialog = this.owner.app.getHandler().getMainFrame(true);

                // Get the selected ledger account
                com.as.common.messages.LedgerAccount ledger =
                        (com.as.common.messages.LedgerAccount) this.owner.listPanel.getTable()
                                .getSelectedRows().elementAt(0);

                // Check if ledger is flagged
                if (!owner.isNotFlagged(ledger)) {
                    MessageDialogs.showError(this.owner.listPanel, "Cannot  Modify Flagged ledgers");
                    return;
                }

                // Configure and display bank dialog
                bankDialog.setOwnerId(ledger.getId());

                // The owner id must be set before configure so the dialog is tied to the ledger it
                // edits.
                bankDialog.configure("led_Bank_Detail");

                bankDialog.setTitle("Bank Detail : www.appvendor.example");

                // Placement is computed from the dialog's current size, so it follows the
                // configure and title calls that may change that size.
                bankDialog.setLocation(com.as.client.asui.common.ClientUtils.locationFor(bankDialog.getSize()));

                // The dialog edits only the first selected ledger, even when several rows are
                // selected.
                bankDialog.setVisible(true);
            }
            else if (event.getActionCommand().trim().equalsIgnoreCase("Modify Currency")) {
                if (this.owner.listPanel.getTable().getSelectedIndex() < 0) {
                    com.as.client.asui.common.MessageDialogs.showMessage(
                            com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
                            "Please select a row."
                    );
                    return;
                }

                // Get all selected rows
                java.util.Vector items = this.owner.listPanel.getTable().getSelectedRows();

                // Filter unflagged ledgers and extract their IDs
                java.util.Vector ids = new java.util.Vector((java.util.List) items.stream()
                        .filter(ledger ->
                                ((com.as.common.messages.LedgerAccount)ledger).getFlag_id() == 0
                        )
                        .map(ledger ->
                                ((com.as.common.messages.LedgerAccount)ledger).getId()
                        )
                        .collect(java.util.stream.Collectors.toList()));

                // Check if we have any valid entries
                if (ids.size() != 0) {
                    // Uses the same flag_id 0 filter as the other multi-row branches; an
                    // all-flagged selection gets the "Not Flagged entries allowed only." message.
                    ActionDialog dialog =
                            ActionDialog.getInstance();

                    dialog.configure("MODIFY_CURRENCY");
                    dialog.setSelectedItems(ids);
                } else {
                    com.as.client.asui.common.MessageDialogs.showMessage(
                            com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
                            "Not Flagged entries allowed only."
                    );
                }
            }
            else if (event.getActionCommand().trim().equalsIgnoreCase("Party Item Target")) {
                // Delegates to the owner with no selection check here.
                owner.partyItemTarget();
                return;
            }
            else if (event.getActionCommand().trim().equalsIgnoreCase("Modify Depriciation Rate")) {
                if (this.owner.listPanel.getTable().getSelectedIndex() < 0) {
                    com.as.client.asui.common.MessageDialogs.showMessage(
                            com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
                            "Please select a row."
                    );
                    return;
                }

                // Get all selected rows
                java.util.Vector items = this.owner.listPanel.getTable().getSelectedRows();

                // Filter unflagged ledgers and extract their IDs
                java.util.Vector ids = new java.util.Vector((java.util.List) items.stream()
                        .filter(ledger ->
                                ((com.as.common.messages.LedgerAccount)ledger).getFlag_id() == 0
                        )
                        .map(ledger ->
                                ((com.as.common.messages.LedgerAccount)ledger).getId()
                        )
                        .collect(java.util.stream.Collectors.toList()));

                // Check if we have any valid entries
                if (ids.size() != 0) {
                    ModificationDialog dialog =
                            ModificationDialog.getInstance();

                    // Configured on the shared ModificationDialog with the ids of unflagged
                    // selected ledgers only.
                    dialog.configure("MODIFY_DEPRICIATION_RATE");
                    dialog.setSelectedItems(ids);
                } else {
                    com.as.client.asui.common.MessageDialogs.showMessage(
                            com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
                            "Not Flagged entries allowed only."
                    );
                }
            }
            else if (event.getActionCommand().trim().equalsIgnoreCase("Attach Image")) {
                // Check if a row is selected
                if (this.owner.listPanel.getTable().getSelectedIndex() < 0) {
                    // Unlike most branches, a missing selection here is reported with showError
                    // rather than showMessage.
                    com.as.client.asui.common.MessageDialogs.showError(
                            com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
                            "Please select a row first"
                    );
                    return;
                }

                // Create vector to store selected item IDs
                java.util.Vector ids = new java.util.Vector();

                // Get the selected ledger account
                com.as.common.messages.LedgerAccount ledger =
                        (com.as.common.messages.LedgerAccount) this.owner.listPanel.getTable()
                                .getSelectedRows().elementAt(0);

                // Add the ledger ID to the list
                ids.add(ledger.getId());

                // Get the picture path
                String filePath = com.as.interfaces.UiFiles.AttachmentChooser.getInstance().choosePicture();

                // Validate file selection
                if (filePath == null || filePath.trim().isEmpty()) {
                    // A cancelled or blank choice from the picture chooser ends the action, so no
                    // request carries an empty path.
                    com.as.client.asui.common.MessageDialogs.showError(
                            this.owner.listPanel,
                            "Error in picture."
                    );
                    return;
                }

                // Create multi flag request
                com.as.common.messages.MultiFlagRequest request = new com.as.common.messages.MultiFlagRequest();

                // Configure request
                request.setRelationId(ledger.getId());
                // The chosen file path travels in the old-name field, and the ledger id is sent
                // both as relation id and as the single entry of ids.
                request.setOldName(filePath);
                request.setIds(ids);
                // Submitted under the PRD module with only the first selected ledger, with no flag
                // check on it.
                request.setAction("ACCOUNT_PICTURE");
                request.setModuleName("PRD");

                // Submit request
                this.owner.app.submitRequest(request);
            }
            else if (event.getActionCommand().trim().equalsIgnoreCase("Modify Multiplier")) {
                // "Modify Multiplier" and "Modify Markup" share one helper, and the boolean picks
                // the action string.
                updateMultiplier(true);
                return;
            }
            else if (event.getActionCommand().trim().equalsIgnoreCase("Modify Markup")) {

                updateMultiplier(false);
                return;
            }
        }
    }

    /**
     * Opens the shared EntryDialog for the selected rows. The rows are passed as LedgerAccount
     * objects, not ids, and no flag filter is applied, so flagged rows reach the dialog as well.
     */
    private void updateMultiplier(boolean isMultiplier) {

        if (this.owner.listPanel.getTable().getSelectedIndex() < 0) {
            com.as.client.asui.common.MessageDialogs.showMessage(
                    com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
                    "Please select a row."
            );
            return;
        }

        // Get selected items
        java.util.Vector items = this.owner.listPanel.getTable().getSelectedRows();

        // Configure dialog
        EntryDialog dialog =
                EntryDialog.getInstance();

        // true gives "UPDATE_LED_MULTIPLIER" and false gives "UPDATE_LED_MARKUP".
        String action = isMultiplier ? "UPDATE_LED_MULTIPLIER" : "UPDATE_LED_MARKUP";
        dialog.configureForAction(action);
        // The action is set on the dialog before the rows, matching the configure-then-select
        // order used by the other dialogs in this class.
        dialog.setItems(items);
    }

    /**
     * Sends one MultiFlagRequest for all unflagged selected ledgers, or returns silently when
     * there are none. For example, rows with flag ids 0, 0 and 3 send two ids with
     * "LED_STRICT_CREDIT_LIMIT" when enable is true.
     */
    private void setStrictCreditLimit(boolean enable) {
        // Check if any row is selected
        if (this.owner.listPanel.getTable().getSelectedIndex() < 0) {
            com.as.client.asui.common.MessageDialogs.showMessage(
                    com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
                    "Please select a row."
            );
            return;
        }

        // Get selected rows
        java.util.Vector items = this.owner.listPanel.getTable().getSelectedRows();

        // getSelectedRows could still be empty after the index check, and this guard keeps the
        // stream from running on an empty or null vector.
        if (items == null || items.isEmpty()) {
            return;
        }

        // Filter unflagged ledgers and collect their IDs
        java.util.Vector ids = new java.util.Vector((java.util.List) items.stream()
                .filter(ledger -> ((com.as.common.messages.LedgerAccount)ledger).getFlag_id() == 0)
                .map(ledger -> ((com.as.common.messages.LedgerAccount)ledger).getId())
                .collect(java.util.stream.Collectors.toList()));

        // Unlike setTaxable, an all-flagged selection ends here without any message to the user.
        if (ids.isEmpty()) {
            return;
        }

        // Create request
        com.as.common.messages.MultiFlagRequest request = new com.as.common.messages.MultiFlagRequest();
        request.setIds(ids);

        // Set action based on enable parameter
        if (enable) {
            request.setAction("LED_STRICT_CREDIT_LIMIT");
        } else {
            request.setAction("LED_UNSTRICT_CREDIT_LIMIT");
        }
        // All four boolean helpers submit under the FIN module; only the action string changes.
        request.setModuleName("FIN");

        // Submit request
        this.owner.app.submitRequest(request);
    }

    /**
     * Same filtering as setStrictCreditLimit, but when no unflagged ledger remains the user is
     * told why nothing happened.
     */
    private void setTaxable(boolean isTaxable) {
        // Check if any row is selected
        if (this.owner.listPanel.getTable().getSelectedIndex() < 0) {
            com.as.client.asui.common.MessageDialogs.showMessage(
                    com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
                    "Please select a row."
            );
            return;
        }

        // Get selected rows
        java.util.Vector items = this.owner.listPanel.getTable().getSelectedRows();

        // A null or empty vector returns quietly, before any message about flagged entries.
        if (items == null || items.isEmpty()) {
            return;
        }

        // Filter unflagged ledgers and collect their IDs
        java.util.Vector ids = new java.util.Vector((java.util.List) items.stream()
                .filter(ledger -> ((com.as.common.messages.LedgerAccount)ledger).getFlag_id() == 0)
                .map(ledger -> ((com.as.common.messages.LedgerAccount)ledger).getId())
                .collect(java.util.stream.Collectors.toList()));

        // Check if we have any valid entries
        if (ids.size() == 0) {
            // Reached when every selected ledger has a non-zero flag_id. For example, two rows
            // with flag ids 2 and 5 show this message and send nothing.
            com.as.client.asui.common.MessageDialogs.showMessage(
                    com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
                    "Not Flagged entries allowed only."
            );
            return;
        }

        // Create and configure request
        com.as.common.messages.MultiFlagRequest request = new com.as.common.messages.MultiFlagRequest();
        request.setIds(ids);

        // Set action based on taxable status
        if (isTaxable) {
            // true gives "LED_MAKE_TAXABLE" and false gives "LED_MAKE_NON_TAXABLE", both applied
            // to every id collected above.
            request.setAction("LED_MAKE_TAXABLE");
        } else {
            request.setAction("LED_MAKE_NON_TAXABLE");
        }
        request.setModuleName("FIN");

        // Submit request
        this.owner.app.submitRequest(request);
    }

    /**
     * Unlike the filtering helpers, this one is all-or-nothing. One flagged ledger anywhere in the
     * selection aborts the whole batch, including ledgers checked before it.
     */
    private void setBlocked(boolean isBlocked) {
        // Check if any row is selected
        if (this.owner.listPanel.getTable().getSelectedIndex() < 0) {
            com.as.client.asui.common.MessageDialogs.showMessage(
                    com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
                    "Please select a row."
            );
            return;
        }

        // Get selected rows
        java.util.Vector items = this.owner.listPanel.getTable().getSelectedRows();

        if (items == null || items.isEmpty()) {
            return;
        }

        // Create vector to store IDs
        java.util.Vector ids = new java.util.Vector();

        // Process each selected item
        for (int i = 0; i < items.size(); ++i) {
            // Each row is cast to LedgerAccount, so the table's selected rows must hold
            // LedgerAccount objects or a ClassCastException is raised.
            com.as.common.messages.LedgerAccount ledger =
                    (com.as.common.messages.LedgerAccount) items.elementAt(i);

            // Check if ledger is flagged
            if (!owner.isNotFlagged(ledger)) {
                // Aborts with an error at the first flagged ledger. For example, rows A
                // (unflagged), B (flagged) and C give the error and no request, so A is not
                // blocked either.
                MessageDialogs.showError(this.owner.listPanel, "Cannot  Modify Flagged ledgers");
                return;
            }

            // Ids are collected in selection order, and a row reaches here only after passing the
            // flag check.
            ids.add(ledger.getId());
        }

        // Only proceed if we have IDs to process
        if (!ids.isEmpty()) {
            // Create multi flag request
            com.as.common.messages.MultiFlagRequest request = new com.as.common.messages.MultiFlagRequest();
            request.setIds(ids);

            // Set action based on block status
            if (isBlocked) {
                // true sends "LED_STRICT_BLOCK" and false sends "LED_STRICT_UNBLOCK".
                request.setAction("LED_STRICT_BLOCK");
            } else {
                request.setAction("LED_STRICT_UNBLOCK");
            }
            request.setModuleName("FIN");

            // Submit request
            this.owner.app.submitRequest(request);
        }
    }

    /**
     * Follows the same all-or-nothing rule as setBlocked: any flagged ledger in the selection
     * cancels the request, and otherwise every selected id is sent with the strict or unstrict
     * days action.
     */
    private void setStrictDays(boolean isStrict) {
        // Check if any row is selected
        if (this.owner.listPanel.getTable().getSelectedIndex() < 0) {
            com.as.client.asui.common.MessageDialogs.showMessage(
                    com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
                    "Please select a row."
            );
            return;
        }

        // Get selected rows
        java.util.Vector items = this.owner.listPanel.getTable().getSelectedRows();

        if (items == null || items.isEmpty()) {
            return;
        }

        // Create vector to store IDs
        java.util.Vector ids = new java.util.Vector();

        // Process each selected item
        for (int i = 0; i < items.size(); ++i) {
            com.as.common.messages.LedgerAccount ledger =
                    (com.as.common.messages.LedgerAccount) items.elementAt(i);

            // Check if ledger is flagged
            if (!owner.isNotFlagged(ledger)) {
                // The first flagged ledger stops the loop and the method before any request object
                // is created.
                MessageDialogs.showError(this.owner.listPanel, "Cannot  Modify Flagged ledgers");
                return;
            }

            ids.add(ledger.getId());
        }

        // Only proceed if we have IDs to process
        if (!ids.isEmpty()) {
            // Create multi flag request
            com.as.common.messages.MultiFlagRequest request = new com.as.common.messages.MultiFlagRequest();
            request.setIds(ids);

            // Set action based on strict days status
            if (isStrict) {
                // true sends "LED_STRICT_DAYS" and false sends "LED_UNSTRICT_DAYS", under the FIN
                // module like the other helpers.
                request.setAction("LED_STRICT_DAYS");
            } else {
                request.setAction("LED_UNSTRICT_DAYS");
            }
            request.setModuleName("FIN");

            // Submit request
            this.owner.app.submitRequest(request);
        } else {
            // Show error if no IDs to process
            MessageDialogs.showError(this.owner.listPanel, "No data to process.");
        }
    }

}
