/*
 * Drives one branch form for three request kinds picked by a report-type string: a branch sale
 * report ("BRACH_SALE"), an outstanding receivables report ("RecResBranch") and a branch rename
 * ("rename_branch"). open stores the type and shows, hides and fills widgets for it. submit reads
 * the same field, validates the selections and builds a SaleReportMessage, OutstandingMessage or
 * LedgerAccount. It passes that to the BranchMessageHandler and closes the form. For a rename,
 * setNewName must run before open, which pre-fills the name field, and setSelectedRecords must run
 * before submit, which reads the first record. release clears the static instance so the next
 * getInstance builds a new controller.
 */
package com.garleRo;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AccountListProvider;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.BranchRegistry;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.commonUI.BranchForm;
import com.as.common.branch.BranchDetails;
import com.as.common.Branch;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.OutstandingMessage;
import com.as.common.messages.SaleReportMessage;
import com.as.interfaces.BranchFormListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.JPanel;

public final class BranchSaleController implements BranchFormListener {
    private final BranchMessageHandler app;
    /**
     * Created lazily by getInstance and set back to null by release.
     */
    private static BranchSaleController instance = null;
    private final BranchForm window;
    private final FieldValidator validator = new FieldValidator();
    private final BranchInfo session;
    /**
     * Set by open and branched on by submit, so open must be called before submit.
     */
    private String reportType;
    /**
     * Only element 0 is read, in the rename path of submit, and it must be a LedgerAccount.
     */
    private Vector selectedRecords = new Vector();
    /**
     * Pre-fills the name field when open applies the rename layout; it stays null until setNewName
     * is called.
     */
    private String newName;

    
    /**
     * Builds the controller on the first call, or on the first call after release; construction
     * also fetches the form, centers it and makes it visible.
     */
    public static BranchSaleController getInstance() {
        if (instance == null) {
            instance = new BranchSaleController(BranchMessageHandler.getInstance());
        }
        return instance;
    }

    private BranchSaleController(BranchMessageHandler app) {
        this.app = app;
        session = ClientDataCache.getInstance().getSession();
        window = app.getDialogManager().getBranchFrame(this);
        window.setLocation(ClientUtils.centerInScreen(window.getSize()));
        window.setVisible(true);
    }

    /**
     * Stores the caller's vector itself, so later changes the caller makes to it are seen by
     * submit.
     */
    public final void setSelectedRecords(Vector vector) {
        selectedRecords = vector;
    }

    /**
     * Resets the fields and focuses the from-date field, then applies one of three layouts; any
     * other type leaves the reset form with its current layout.
     */
    public final void open(String reportType) {
        this.reportType = reportType;
        window.resetFields();
        window.requestFocus();
        window.getFromDateField().textField.requestFocus();
        // Only this check trims, so " BRACH_SALE " matches here, while "RecResBranch " with a
        // trailing space would match neither later branch.
        if (reportType.trim().equals("BRACH_SALE")) {
            window.getDueDateCheckBox().setVisible(false);
            window.getBasisLabel().setVisible(false);
            window.getNameField().setVisible(false);
            window.getNameLabel().setVisible(false);
            window.getBasisCombo().setVisible(false);
            window.getFromDateField().setEditable(true);
            // The from date defaults to today; the to date is left as resetFields set it.
            window.getFromDateField().setDate(new Date());
            window.getToDateField().setVisible(true);
            window.getToDateLabel().setVisible(true);
            window.setTitle("Branches Sale Report");
            window.getBranchLabel().setText("Branches");
            window.getBranchLabel().setVisible(true);
            window.getAccountLabel().setVisible(false);
            ArrayList list;
            (list = ClientDataCache.getInstance().getBranchNames()).add("All");
            window.getBranchCombo().setItems(list);
            window.getBranchCombo().setVisible(true);
            window.getAccountCombo().setVisible(false);
            window.getBranchCombo().setSelectedText("All");
            // The size is copied from the main panel, then pack resizes the window to its
            // preferred layout.
            window.setSize(window.getMainPanel().getSize());
            window.pack();
        }
        else if (this.reportType != null && this.reportType.equals("RecResBranch")) {
            JPanel panel = window.getMainPanel();
            ClientDataCache.getInstance();
            panel.setBorder(ClientDataCache.createTitledBorder("Outstanding Report"));
            window.setTitle("Outstanding Report");
            window.getBasisCombo().setVisible(true);
            window.getAccountCombo().setVisible(true);
            window.getBranchCombo().setVisible(true);
            window.getAccountLabel().setVisible(true);
            window.getBranchCombo().setItems(ClientDataCache.getInstance().getBranchNames());
            window.getAccountCombo().setItems(AccountListProvider.getInstance().getAccountNames(true));
            LookupField basis = window.getBasisCombo();
            ArrayList list;
            (list = new ArrayList()).add("Recievables");
            basis.setItems(list);
            window.getBranchLabel().setText("Branch");
            window.getAccountLabel().setText("Account");
            window.getBasisLabel().setText("Basis");
            window.getDueDateCheckBox().setText("Show due date wise");
            window.getBasisCombo().setSelectedText("Recievables");
            window.getNameField().setVisible(false);
            window.getNameLabel().setVisible(false);
            // Defaults to "All", which submit sends as account id 0.
            window.getAccountCombo().setSelectedText("All");
            window.setSize(window.getMainPanel().getSize());
            window.pack();
        } else if (this.reportType != null && this.reportType.equals("rename_branch")) {
            JPanel panel = window.getMainPanel();
            ClientDataCache.getInstance();
            panel.setBorder(ClientDataCache.createTitledBorder("Rename Branch "));
            window.setTitle("Rename Branch");
            window.getBranchCombo().setVisible(false);
            window.getNameLabel().setVisible(true);
            window.getBranchLabel().setVisible(false);
            window.getAccountLabel().setVisible(false);
            window.getBasisLabel().setVisible(false);
            window.getFromDateLabel().setVisible(false);
            window.getToDateLabel().setVisible(false);
            window.getDueDateCheckBox().setVisible(false);
            window.getBasisCombo().setVisible(false);
            window.getFromDateField().setVisible(false);
            window.getToDateField().setVisible(false);
            window.getNameField().setVisible(false);
            window.getNameLabel().setVisible(true);
            window.getNameLabel().setText("Rename Branch");
            window.getAccountCombo().setVisible(false);
            window.getNameField().setVisible(true);
            // Shows the value given to setNewName, so that call must come before open.
            window.getNameField().setText(newName);
            window.setSize(window.getMainPanel().getSize());
            window.pack();
        }
    }

     
    @Override
    public final void release() {
        instance = null;
    }

     
    @Override
    public final void clear() {

    }

     
    /**
     * Each path returns early and leaves the form open when a check fails; on success it sends
     * exactly one message and closes the form.
     */
    @Override
    public final void submit() {
        if (reportType.trim().equals("BRACH_SALE")) {
            if (!FieldValidator.validateSelection(window.getBranchCombo(), "Branches")) {
                return;
            }
            Vector vector = new Vector();
            // For "All", every branch name is looked up in the by-name map and names with no entry
            // are skipped, so the id list may be shorter than the name list, or empty.
            if (window.getBranchCombo().getSelectedText().equals("All")) {
                Vector allBranchIds = new Vector();
                ArrayList list;
                (list = ClientDataCache.getInstance().getBranchNames()).forEach(branchName -> {
                    Branch branchInfo;
                    if ((branchInfo = ClientDataCache.getInstance().getBranchesByName().get((String) branchName)) != null) {
                        allBranchIds.add(Long.valueOf(branchInfo.getId()));
                    }
                });
                vector.addAll(allBranchIds);
            } else {
                Branch branchInfo;
                // An unknown name leaves the id vector empty, and the message is still sent.
                if ((branchInfo = ClientDataCache.getInstance().getBranchesByName().get(window.getBranchCombo().getSelectedText())) != null) {
                    vector.add(Long.valueOf(branchInfo.getId()));
                }
            }
            SaleReportMessage message;
            (message = new SaleReportMessage()).setFromDate(window.getFromDateField().getDate());
            message.setToDate(window.getToDateField().getDate());
            message.setBranchIds(vector);
            // Access level "A" sends -1 as the user branch id; any other level sends the current
            // user's own branch id.
            if (ClientDataCache.getInstance().getAccessLevel().trim().equals("A")) {
                message.setUserBranchId(-1);
            } else {
                message.setUserBranchId(ClientDataCache.getInstance().getCurrentUser().getBranchId());
            }
            message.setMsg_key("SD_BRANCH");
            message.setReportType("SD_BRANCH");
            app.sendMessage(message);
            window.closeForm();
            return;
        }
        if (reportType != null) {
            if (reportType.equals("RecResBranch")) {
                // Users whose access level is not "A" must have balance permission, and this is
                // checked before any field is validated.
                if (!ClientDataCache.getInstance().getAccessLevel().equals("A") && !ClientDataCache.getInstance().getCurrentUser().isBalanceAllowed()) {
                    MessageDialogs.showWarning(null, "Account Balances not avaialable for this user.");
                    return;
                }
                if (!FieldValidator.validateSelection(window.getBranchCombo(), "Branch")) {
                    return;
                }
                if (!FieldValidator.validateSelection(window.getAccountCombo(), "Account")) {
                    return;
                }
                if (!FieldValidator.validateSelection(window.getBasisCombo(), "Basis")) {
                    return;
                }
                OutstandingMessage request;
                (request = new OutstandingMessage()).setFromDate(window.getFromDateField().getDate());
                request.setToDate(window.getToDateField().getDate());
                // getBranchIds can return null when the branch, its details or its group ids are
                // missing, and that null is passed on as it is.
                request.setAccountIds(getBranchIds());
                // "All" becomes account id 0; any other text is looked up by exact account name in
                // the ledger-account map.
                if (window.getAccountCombo().getSelectedText().trim().equals("All")) {
                    request.setAccountId(0L);
                } else {
                    String accountName = window.getAccountCombo().getSelectedText();
                    request.setAccountId(ClientDataCache.getInstance().getLedgerAccountsByName().get(accountName).getId());
                }
                // Only "Recievables" sets a report type; any other basis text leaves the report
                // type unset on the request.
                switch (window.getBasisCombo().getSelectedText()) {
                    case "Recievables":
                        request.setReportType("RecResBranch");
                        break;
                }
                request.setDueDateWise(window.getDueDateCheckBox().isSelected());
                request.setModuleName("FIN");
                this.app.sendMessage(request);
                window.closeForm();
                return;
            }
        }
        if (reportType != null && reportType.equals("rename_branch")) {
            if (!validator.validate(window.getNameField(), "name ", "Branch")) {
                return;
            }
            // Starts from cloneObject of the first selected record, then overwrites its branch id,
            // name, command and module before sending.
            LedgerAccount branch = ClientUtils.cloneObject(((LedgerAccount) selectedRecords.
                    elementAt(0)));
            // The branch id comes from the Branch stored under the record's own id in the by-id
            // map, so that id must be a key there.
            branch.setBranchId(ClientDataCache.getInstance().getBranchesById().get(Long.
                    valueOf(branch.getId())).getId());
            branch.setName(window.getNameField().getText());
            branch.setCommand("RENAME_BRANCH");
            branch.setModuleName("BRANCH");
            this.app.sendMessage(branch);
            window.closeForm();
        }
    }


    // Collects the ids of all accounts in the account groups configured for the selected branch.
    private Vector getBranchIds() {
        // Stays null, not empty, when the branch name, its details or its group-id string is
        // missing.
        Vector vector = null;
        Branch branchInfo;
        BranchDetails branchDetails;
        if ((branchInfo = ClientDataCache.getInstance().getBranchesByName().get(window.getBranchCombo().getSelectedText())) != null) {
            if ((branchDetails = (BranchDetails) BranchRegistry.
                    getInstance().getBranchDetails().get(branchInfo.
                            getId())) != null) {
                if (branchDetails.getAccountGroupIds() != null) {
                    vector = new Vector();
                    // Group ids are kept as one ";"-separated string. For "3; 7" the pieces are
                    // trimmed to 3 and 7, and each group's account ids are appended in that order,
                    // with duplicates kept. A trailing ";" is dropped by split, but an empty
                    // piece, as in "3;;7", makes Long.valueOf throw NumberFormatException.
                    String[] strArr = branchDetails.getAccountGroupIds().
                            split(";");
                    int length = strArr.length;
                    for (int id = 0; id < length; ++id) {
                        String str = strArr[id];
                        vector.addAll((Collection)
                                ClientDataCache.getInstance().getGroupAccounts(Long
                                        .valueOf(str.trim()).
                                        longValue())
                                .stream()
                                .map(account -> ((LedgerAccount) account).getId())
                                .collect(Collectors
                                        .toCollection(Vector::
                                                new)));
                    }
                }
            }
        }
        return vector;
    }

    @Override
    public final void show() {
    }

    @Override
    public final void hide() {
    }

    public final void setNewName(String name) {
        newName = name;
    }

}
