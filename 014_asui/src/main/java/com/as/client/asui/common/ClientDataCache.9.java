package com.as.client.asui.common;
import com.as.common.AdjustmentItem;
import com.as.common.BatchBuffer;
import com.as.common.Currency;
import com.as.common.ItemStyle;
import com.as.common.SchemeRef;
import com.as.common.TaxRate;
import com.as.common.messages.Account;
import com.as.common.messages.AccountInfo;
import com.as.common.messages.AccountRecord;
import com.as.common.messages.Adjustment;
import com.as.common.messages.Fee;
import com.as.common.messages.Form;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.ItemRate;
import com.as.common.messages.JournalEntry;
import com.as.common.messages.ScheduleRecord;
import com.as.conn.ConnectionListener;
import com.as.conn.ConnectionObserver;
import com.as.interfaces.DiscountListener;
import com.as.interfaces.GradeListener;
import java.awt.Frame;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JDialog;

/**
 * Client-side cache of accounting data, kept in sync by applying server responses as they arrive.
 * The tables and lists start out null and are created on first use.
 */
public class ClientDataCache implements ConnectionListener, ConnectionObserver {

    JDialog dialog;
    private String message = "";
    private Frame frame;
    private String mode;
    private boolean active;
    private Date lastDate;
    private Hashtable<String, SchemeRef> schemeRefsByName = null;
    public Hashtable<String, Item> itemsByName = null;
    public Hashtable<Long, ItemStyle> itemStylesById = null;
    private Hashtable<Long, ItemGroup> accountGroups = null;
    private Hashtable<Long, Adjustment> gradesById = null;
    private Hashtable<String, Adjustment> gradesByName = null;
    private Hashtable<Long, Form> formsById = null;
    private Hashtable<String, AccountRecord> accountRecordsByName = null;
    private Hashtable<Long, ItemRate> ledgerCache = null;
    private Vector<AccountInfo> accountList = null;
    private Vector<Adjustment> assignedGrades = null;
    private Vector<ScheduleRecord> scheduleRecords = null;
    private Vector<TaxRate> accountGrades = null;
    private Vector<Currency> currencies = new Vector<>();
    private Vector<BatchBuffer> batches = null;
    private Vector<AdjustmentItem> listeners = new Vector<>();
    private Vector otherListeners = new Vector<>();
    public Vector items = new Vector<>();
    private Vector dataList = null;
    private Hashtable<Long, JournalEntry> journalEntriesById = null;
    private Hashtable componentTable;
    private Hashtable discountListeners;
    private Hashtable lookupTable;

    /**
     * Applies one server response to the local caches and then tells registered listeners.
     * Response id 724 means success, and each branch below handles one request type and returns.
     * Any other id goes to the failure handling at the end of the method. Success messages are
     * shown only when this client sent the request, while every client still updates its cache.
     */
    public final void handleResponse(Adjustment response) {

        // success response
        if (response.getResponse_id() == 724) {

            // Only this first comparison checks for null and trims the request type. Every later
            // branch calls equals on getRequestType() directly, so a success response with a null
            // request type that is not handled here will throw.
            if ((response.getRequestType() != null)
                    && (response.getRequestType().trim()
                            .equals("AcntItmGrpTax"))) {
                if (response.isDeletionRequest()) {

                    if (response.isOriginalClient()) {
                        MessageBox.showSuccess(frame, "Deletion successfull.");
                    }

                    // For a deletion, the entries hold the Long ids to drop from the line item
                    // index. For an assignment, the entries hold whole Fee objects instead.
                    for (int i = 0; i < response.getEntries().size(); i++) {
                        Long id = (Long) response.getEntries().elementAt(i);
                        getLineItemIndex().remove(id);
                    }

                    // The report panel is refreshed only if it is currently open. getComponent
                    // returns null when it is not, and then the refresh is skipped.
                    AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) getComponent("Account Item Group Taxes Report");
                    if (component != null) {
                        component.setResponse(response);
                    }

                    return;
                } else {

                    if (response.isOriginalClient()) {
                        MessageBox.showSuccess(frame, "Taxes assigned successfully.");
                    }

                    for (int i = 0; i < response.getEntries().size(); i++) {
                        indexLineItem((Fee) response.getEntries().elementAt(i));
                    }

                    return;
                }


            } else if (response.getRequestType().equals("ADD_COMMISSION_RATE")) {
                for (int i = 0; i < response.getDetails().size(); i++) {
                    Adjustment entry = (Adjustment) response.getDetails().elementAt(i);
                    
                    AppSession.getInstance().getAdList().add(entry);
                    
                }


                if (response.isOriginalClient()) {
                    MessageBox.showSuccess(frame, "Commission Rate added Successfully");
                }

                return;


            } else if (response.getRequestType().equals("DELETE_COMMISSION_RATE")) {

                // Only the first entry with a matching record id is removed. Any duplicates stay
                // in the list.
                Iterator iterator = AppSession.getInstance().getAdList().iterator();

                while (iterator.hasNext()) {
                    Adjustment entry = (Adjustment) iterator.next();
                    if (response.getRecordId() == entry.getRecordId()) {
                        iterator.remove();
                        break;
                    }
                }



                if (response.isOriginalClient()) {
                    MessageBox.showError(frame, "Commission Rate Deleted Successfully");
                }

                return;
            } else if (response.getRequestType().equals("UPDATE_COMMISSION_RATE")) {

                // An update is applied as remove plus append, so the updated rate moves to the end
                // of the list. The response object itself is stored as the new entry.
                Iterator iterator = AppSession.getInstance().getAdList().iterator();

                while (iterator.hasNext()) {
                    Adjustment entry = (Adjustment) iterator.next();
                    if (response.getRecordId() == entry.getRecordId()) {
                        iterator.remove();
                        break;
                    }
                }

                AppSession.getInstance().getAdList().add(response);



                if (response.isOriginalClient()) {
                    MessageBox.showError(frame, "Commission Rate Updated Successfully");
                }

                return;

            }


            // "Grade_Item" counts as an account grade assignment only when it is not a deletion.
            // The deletion case is handled by the "Specify Item Grade" branch further down.
            if ((response.getRequestType().equals("Specify Account Grade"))
                    || (response.getRequestType().equals("Grade_Item") && !(response.isDeletionRequest()))) {

                if (response.isOriginalClient()) {
                    MessageBox.showSuccess(frame, "Grade assigned to Account(s) successfully!");
                }

                if (response.getRequestType().equals("Grade_Item")) {
                    Iterator iterator = response.getDetails().iterator();
                    while (iterator.hasNext()) {
                        ((Vector) getAccountItemGroups()).add(iterator.next());
                    }
                } else {
                    // for every section id, we need to add one record for each group in response
                    for (int i = 0; i < response.getEntries().size(); i++) {
                        for (int j = 0; j < response.getDetails().size(); j++) {
                            Adjustment entry = (Adjustment) response.getDetails().elementAt(j);
                            Adjustment record = new Adjustment();
                            record.setGroupId((Long) entry.getGroupId());
                            record.setGradeId(entry.getGradeId());
                            record.setAccountId((Long) response.getEntries().elementAt(i));
                            getItemGroupList().add(record);
                        }
                    }

                }


                Enumeration enum1 = getGradeListeners().elements();
                while (enum1.hasMoreElements()) {
                    GradeListener listener = (GradeListener) enum1.nextElement();
                    listener.gradesChanged();
                }

                return;

            } else if ((response.getRequestType().equals("Modify Account Grade"))) {

                if ((response.isDeletionRequest()) || (response.isModifyRequest())) {
                    if (response.isOriginalClient()) {
                        if (response.isDeletionRequest()) {
                            MessageBox.showSuccess(frame, "Assigned Grade deleted successfully!");
                        } else {
                            MessageBox.showSuccess(frame, "Grade contents modified successfully!");
                        }
                    }
                }


                // This throws if the account id is not in the sections table, because
                // ledgerAccount is dereferenced inside the loop.
                Account ledgerAccount = (Account) getSectionsById().get(response.getAccountId());

                // we need to remove the entry for this account from the list of group assignments
                for (int i = 0; i < getItemGroupList().size(); i++) {

                    Adjustment entry = (Adjustment) getItemGroupList().elementAt(i);

                    if ((ledgerAccount.getId() == entry.getAccountId()) && (response.getGroupId() == entry.getGroupId()) && (response.getGradeId() == entry.getGradeId())) {
                        // we found it, we remove it
                        assignedGrades.removeElementAt(i);

                        // if this is just a modification, add a new entry
                        if (response.isModifyRequest()) {
                            // On a modification, the replacement is appended at the end and not
                            // put back at the same position.
                            Adjustment record = new Adjustment();
                            record.setAccountId(response.getAccountId());
                            record.setGroupId((Long) response.getGroupId());
                            record.setGradeId(response.getGradeId());
                            assignedGrades.add(record);
                        }

                    }
                }

                Enumeration enum1 = getGradeListeners().elements();
                while (enum1.hasMoreElements()) {
                    GradeListener listener = (GradeListener) enum1.nextElement();
                    listener.gradesChanged();
                }

                return;

            }

            if ((response.getRequestType().equals("Specify Item Grade"))
                    || (response.getRequestType().equals("Grade_Item") && (response.isDeletionRequest()))) {

                // if this was a modification or deletion, then match and remove the original group
                // for deletion there could be multiple children

                if ((response.isDeletionRequest()) || (response.isModifyRequest())) {
                    if (response.isOriginalClient()) {
                        if (response.isDeletionRequest()) {
                            MessageBox.showSuccess(frame, "Assigned Grade deleted successfully!");
                        } else {
                            MessageBox.showSuccess(frame, "Grade contents modified successfully!");
                        }
                    }

                    // Here i is the group id and key is the grade id, and both are used for
                    // matching in the else branch.
                    long i = response.getGroupId();
                    long key = response.getGradeId();

                    // When a deletion lists child item ids, removal is by record id. Otherwise the
                    // entry is matched on the group and grade pair.
                    if (response.isDeletionRequest() && (response.getEntries().size() > 0)) {

                        // deletion by the listed child item ids
                        for (int j = 0; j < response.getEntries().size(); j++) {
                            long itemId = (Long) response.getEntries().elementAt(j);
                            // The size is read again on every pass, so removing inside the loop
                            // does not run past the end. However, the element that shifts into
                            // slot k is not checked.
                            for (int k = 0; k < getAccountItemGroups().size(); k++) {
                                if (itemId == ((Adjustment) (getAccountItemGroups().elementAt(k))).getRecordId()) {
                                    getAccountItemGroups().remove(k);
                                }
                            }
                        }

                    } else {

                        for (int j = 0; j < getAccountItemGroups().size(); j++) {

                            Adjustment entry = (Adjustment) getAccountItemGroups().elementAt(j);

                            // The same shift applies here. If the response is added back on a
                            // modification, the loop may reach and match it again later, because
                            // the size is re-read.
                            if ((i == entry.getGroupId()) && (key == entry.getGradeId())) {
                                // we found it, we remove it
                                getAccountItemGroups().remove(j);
                                // if this is just a modification, add a new entry
                                if (response.isModifyRequest()) {
                                    getAccountItemGroups().add(response);
                                }
                            }
                        }

                    }

                    Enumeration enum1 = getGradeListeners().elements();
                    while (enum1.hasMoreElements()) {
                        GradeListener listener = (GradeListener) enum1.nextElement();
                        listener.gradesChanged();
                    }

                    return;

                } else {

                    if (response.isOriginalClient()) {
                        MessageBox.showSuccess(frame, "Grade assigned to Item(s) successfully!");
                    }

                    // for every item id, we need to add one record for each grade in response
                    for (int i = 0; i < response.getEntries().size(); i++) {
                        for (int j = 0; j < response.getDetails().size(); j++) {
                            Adjustment entry = (Adjustment) response.getDetails().elementAt(j);
                            Adjustment record = new Adjustment();
                            record.setGradeId(entry.getGradeId());
                            record.setGroupId((Long) response.getEntries().elementAt(i));
                            record.setRate(entry.getRate());
                            record.setValidTill(entry.getValidTill());
                            record.setLimit(entry.getLimit());
                            record.setAccountId(entry.getAccountId());
                            record.setLevel(entry.getLevel());
                            getAccountItemGroups().add(record);
                        }
                    }


                    Enumeration enum1 = getGradeListeners().elements();
                    while (enum1.hasMoreElements()) {
                        GradeListener listener = (GradeListener) enum1.nextElement();
                        listener.gradesChanged();
                    }

                    return;

                }


            } else if (response.getRequestType().equals("AccountDisc")) {

                if (response.isModifyRequest()) {

                    if (response.isOriginalClient()) {
                        MessageBox.showSuccess(frame, "Discount modified successfully!");
                    }

                    // Discounts are kept in lists keyed by the parent group id. A missing or empty
                    // list means there is nothing to modify.
                    Vector v = (Vector) getItemGroupsByParent().get(response.getGroupId());

                    if ((v != null) && (v.size() > 0)) {

                        for (int i = 0; i < v.size(); i++) {

                            Adjustment entry = (Adjustment) v.elementAt(i);
                            // Every entry with the matching grade id is updated, not only the
                            // first one.
                            if (response.getGradeId() == entry.getGradeId()) {
                                entry.setValidTill(response.getValidTill());
                                entry.setLimit(response.getLimit());
                            }

                        }

                    }

                    Enumeration enum1 = getDiscountListeners().elements();
                    while (enum1.hasMoreElements()) {
                        DiscountListener listener = (DiscountListener) enum1.nextElement();
                        listener.discountsChanged();
                    }
                    return;

                } else if (response.isDeletionRequest()) {

                    if (response.isOriginalClient()) {
                        MessageBox.showSuccess(frame, "Discount deleted successfully!");
                    }

                    // look up this discount and remove it
                    Vector v = (Vector) getItemGroupsByParent().get(response.getGroupId());

                    if ((v != null) && (v.size() > 0)) {

                        // Only the first entry with the matching grade is removed, and the break
                        // stops iteration right after the removal.
                        for (int i = 0; i < v.size(); i++) {

                            Adjustment entry = (Adjustment) v.elementAt(i);
                            if (response.getGradeId() == entry.getGradeId()) {
                                v.removeElementAt(i);

                                break;
                            }

                        }

                    }

                    Enumeration enum1 = getDiscountListeners().elements();
                    while (enum1.hasMoreElements()) {
                        DiscountListener listener = (DiscountListener) enum1.nextElement();
                        listener.discountsChanged();
                    }
                    return;

                } else {

                    if (response.isOriginalClient()) {
                        MessageBox.showSuccess(frame, "Discount entered successfully!");
                    }

                    for (int i = 0; i < response.getEntries().size(); i++) {
                        Long id = (Long) response.getEntries().elementAt(i);
                        Adjustment entry = new Adjustment();
                        entry.setGradeId(response.getGradeId());
                        entry.setGroupId(id);
                        entry.setValidTill(response.getValidTill());
                        entry.setLimit(response.getLimit());
                        entry.setRate(response.getExtraRate());
                        // This call has no effect on the result, and nonNull is reached statically
                        // on the next line.
                        AppSession.getInstance();
                        // A list is created when the id has none yet. It is put back into the
                        // table so that a newly created list gets stored.
                        Vector v = AppSession.nonNull((Vector) getItemGroupsByParent().get(id));
                        v.add(entry);
                        getItemGroupsByParent().put(id, v);

                    }

                    Enumeration enum1 = getDiscountListeners().elements();
                    while (enum1.hasMoreElements()) {
                        DiscountListener listener = (DiscountListener) enum1.nextElement();
                        listener.discountsChanged();
                    }
                    return;

                }

            } else if ((response.getRequestType().equals("AcntItmGrpTax_Tax1")) || (response.getRequestType().equals("AcntItmGrpTax_Tax2"))) {

                if (response.isOriginalClient()) {
                    MessageBox.showSuccess(frame, "Tax updated successfully.");
                }

                // values() is read again on every pass and indexed by position. This assumes the
                // returned collection supports elementAt, and that the index is not changed while
                // the loop runs.
                for (int i = 0; i < getLineItemIndex().size(); i++) {
                    Fee fee = (Fee) getLineItemIndex().values().elementAt(i);
                    if (!response.getEntries().contains(fee.getId())) {
                        continue;
                    }

                    // An account id of -1 tells the code to also apply the grade id. For any id,
                    // the account id is stored as the tax1 or tax2 id.
                    if (response.getAccountId() == -1) {
                        fee.setGradeId(response.getGradeId());
                    }

                    // set the tax
                    if (response.getRequestType().equals("AcntItmGrpTax_Tax1")) {
                        fee.setTax1Id(response.getAccountId());
                    } else if (response.getRequestType().equals("AcntItmGrpTax_Tax2")) {
                        fee.setTax2Id(response.getAccountId());
                    }

                }
                return;

            } else if (response.getRequestType().equals("AcntItmGrpTax_Comment")) {


                if (response.isOriginalClient()) {
                    MessageBox.showSuccess(frame, "Comment updated successfully.");
                }

                // The entries are the ids of the line items to update. Line items not listed are
                // left unchanged.
                getLineItemIndex().values().stream()
                        .forEach((group) -> {
                            if (response.getEntries().contains(group.getId())) {
                                group.setComment(response.getComment());
                            }

                        });

                return;

            } 
            else if (response.getRequestType().equals("MODIFY_ROUND_OFF")) {


                if (response.isOriginalClient()) {
                    MessageBox.showSuccess(frame, "Round Off updated successfully.");
                }

                getLineItemIndex().values().stream()
                        .forEach((group) -> {
                            if (response.getEntries().contains(group.getId())) {
                                group.setRows(response.getRows());
                            }

                        });

                return;

            } 
            else if (response.getRequestType().equals("MODIFY_BRANCH")) {


                if (response.isOriginalClient()) {
                    MessageBox.showSuccess(frame, "Branch updated successfully.");
                }

                getLineItemIndex().values().stream()
                        .forEach((group) -> {
                            if (response.getEntries().contains(group.getId())) {
                                // The branch id comes from the record id field of the response.
                                group.setBranchId(response.getRecordId());
                            }

                        });

                return;

            } 
            
            
            
            
            else if (response.getRequestType().equals("AcntItmGrpTax_Amt")) {

                if (response.isOriginalClient()) {
                    MessageBox.showSuccess(frame, "Tax updated successfully.");
                }

                for (int i = 0; i < getLineItemIndex().size(); i++) {
                    Fee fee = (Fee) getLineItemIndex().values().elementAt(i);
                    if (!response.getEntries().contains(fee.getId())) {
                        continue;
                    }

                    fee.setRate(response.getRate());
                    fee.setValidTill(response.getValidTill());
                    fee.setExtraRate(response.getExtraRate());


                }
                return;

            } else if (response.getRequestType().equals("AcntItmGrpTax_ToDate")) {

                if (response.isOriginalClient()) {
                    MessageBox.showSuccess(frame, "Information updated successfully.");
                }

                for (int i = 0; i < getLineItemIndex().size(); i++) {
                    Fee fee = (Fee) getLineItemIndex().values().elementAt(i);
                    if (!response.getEntries().contains(fee.getId())) {
                        continue;
                    }

                    // The new valid-till date comes from getFy_from_date().
                    fee.setValidTill(response.getFy_from_date());


                }
                return;

            } 
            else if (response.getRequestType().equals("AccountDisc_ToDate")) {

                if (response.isOriginalClient()) {
                    MessageBox.showSuccess(frame, "Information updated successfully.");
                }

                // For each listed record id, only the first matching discount is updated. Ids with
                // no match are skipped.
                Iterator iterator = response.getEntries().iterator();
                while (iterator.hasNext()) {
                    long l = (Long)iterator.next();
                    Adjustment entry = null;
                    Iterator discounts = getDiscountList().iterator();
                    while (discounts.hasNext()) {
                        Adjustment candidate = (Adjustment) discounts.next();
                        if (candidate.getRecordId() == l) {
                            entry = candidate;
                            break;
                        }
                    }
                    
                    if (entry != null) {
                            entry.setValidTill(response.getFy_from_date());
                        }
                }

                return;

            } else if (response.getRequestType().equals("AcntItmGrpTax_Multiple")) {

                if (response.isOriginalClient()) {
                    MessageBox.showSuccess(frame, "Taxes assigned successfully.");
                }

                // Both the details and the entries hold Fee objects here, and all of them are
                // indexed.
                for (int i = 0; i < response.getDetails().size(); i++) {
                    indexLineItem((Fee) response.getDetails().elementAt(i));
                }

                for (int i = 0; i < response.getEntries().size(); i++) {
                    indexLineItem((Fee) response.getEntries().elementAt(i));
                }


                return;

            }
            // else it is a grade, add it
            if (getGradesById() == null) {

                gradesById
                        = new Hashtable<>();

            }
            if (getGradesByName() == null) {
                gradesByName
                        = new Hashtable<>();
            }

            // add it
            getGradesById().put(response.getGradeId(), response);
            // A later grade with the same name replaces the earlier entry in the by-name map,
            // while the by-id entry for the earlier grade stays.
            getGradesByName().put(response.getName(), response);

            if (response.isOriginalClient()) {
                MessageBox.showSuccess(frame, "Grade created successfully!");
            }

            Enumeration enum1 = getGradeListeners().elements();
            while (enum1.hasMoreElements()) {
                GradeListener listener = (GradeListener) enum1.nextElement();
                listener.gradesChanged();
            }

            return;

        }
        // failure response


        if (response.isOriginalClient()) {
            // 725 marks a rejected request and 721 marks a duplicate. Any other id is shown
            // together with its code.
            if (response.getResponse_id() == 725) {

                if (response.getRequestType().equals("AcntItmGrpTax")) {

                    if (response.isDeletionRequest()) {
                        MessageBox.showFailure(frame, "Deletion Failed");
                    } else {
                        MessageBox.showFailure(frame, "Tax Assignment Failed");

                    }
                    return;
                } else if (response.getRequestType().equals("DELETE_COMMISSION_RATE")) {

                    String text = "Commission Rate Deletion Failed \n";
                    text += (response.getFailMessage() != null ? response.getFailMessage() : "");
                    MessageBox.showError(frame, text);
                    return;

                } else if (response.getRequestType().equals("ADD_COMMISSION_RATE")) {

                    String text = "Commission Rate Addition Failed \n";
                    text += (response.getFailMessage() != null ? response.getFailMessage() : "");
                    MessageBox.showError(frame, text);
                    return;

                } else if (response.getRequestType().equals("AcntItmGrpTax_Comment")) {

                    String text = "Comment Update Failed \n";
                    text += (response.getFailMessage() != null ? response.getFailMessage() : "");
                    MessageBox.showError(frame, text);
                    return;

                }


                if ((response.getRequestType() != null) && (response.getRequestType().equals("AccountDisc"))) {
                    // The entries are assumed to hold account ids, and at least one is expected.
                    // If the account is not found, this throws.
                    MessageBox.showInfo(frame, " Group Discount already added for " + ((Account) getSectionsById().get(response.getEntries().elementAt(0))).getName());

                    return;

                }

                // This has no return, so the generic message on the following line is shown as
                // well.
                if ((response.getRequestType().equals("Specify Grade"))) {
                    MessageBox.showFailure(frame, "Grade assignment failed");
                }


                // Here the first entry is assumed to be a Fee. The account name is added only when
                // its account is in the table.
                MessageBox.showInfo(frame, " Group Discount already added \n" + (getSectionsById().get(((Fee) response.getEntries().elementAt(0)).getAccountId()) == null ? "" : ("for " + ((Account) getSectionsById().get(((Fee) response.getEntries().elementAt(0)).getAccountId())).getName())));
            } else if (response.getResponse_id() == 721) {
                MessageBox.showFailure(frame, "Duplicate entry failed");
            } else {
                String s = "Error Code:" + response.getResponse_id() + "\n";
                s += (response.getFailMessage() != null ? response.getFailMessage() : "");
                MessageBox.showError(frame, s);
            }
        }


        // On any failure, every client refreshes its discount listeners and sends updateFailed to
        // its grade listeners, even when this client did not send the request.
        Enumeration enum2 = getDiscountListeners().elements();
        while (enum2.hasMoreElements()) {
            DiscountListener listener = (DiscountListener) enum2.nextElement();
            listener.discountsChanged();
        }

        Enumeration enum1 = getGradeListeners().elements();
        while (enum1.hasMoreElements()) {
            GradeListener listener = (GradeListener) enum1.nextElement();
            listener.updateFailed();
        }
    }


    /**
     * Creates the list on first call, so this never returns null.
     */
    public final Vector<AccountInfo> getAccountList() {

        if (accountList == null) {
            accountList = new Vector<>();
        }
        return accountList;
    }
}
