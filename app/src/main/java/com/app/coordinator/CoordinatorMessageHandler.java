/*
 * Turns each server reply into something the user sees. handleMessage first refuses anything not
 * addressed to "CORD". It then tests the message's runtime type in a fixed order and, within each
 * type, its action, message key and numeric response id, to choose a message box, a dialog or a
 * report panel. Report panels are found by a report-type name in ClientDataCache and reused if
 * already open, and createReportPanel maps those same names to table models, so a name used in one
 * place must match the other. Outgoing requests, including follow-ups sent while handling replies,
 * all pass through sendMessage, and replies with response id 982 are shown and then passed to
 * forwardMessage.
 */
package com.app.coordinator;

import com.as.client.asui.common.ModuleHandler;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.FeedbackDialog;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.AsuiDialog;
import com.as.client.asui.common.ClientUtils;
import com.as.common.Message;
import com.as.common.UserMessage;
import com.as.common.admin.CompanyDetail;
import com.as.common.admin.CompanyEntry;
import com.as.common.admin.CompanyGroup;
import com.as.common.messages.InvoiceMessage;
import com.as.common.admin.Professional;
import com.as.common.messages.AttachmentInfo;
import com.as.common.messages.CompanyCreateMessage;
import com.as.common.messages.CompanyStatusMessage;
import com.as.common.messages.CoordinatorMessage;
import com.as.common.messages.DemoOrderMessage;
import com.as.common.messages.FeedbackMessage;
import com.as.common.messages.HsnMessage;
import com.as.common.messages.InvalidMobileMessage;
import com.as.common.messages.LogMessage;
import com.as.common.messages.MultiPaymentMessage;
import com.as.common.messages.PaymentCollectMessage;
import com.as.common.messages.PendingPaymentMessage;
import com.as.common.messages.QualificationMessage;
import com.as.common.messages.ReceiptMessage;
import com.as.common.messages.ReleaseNoteMessage;
import com.as.common.messages.ServiceMessage;
import com.as.common.messages.SmsCreditMessage;
import com.as.common.messages.SupportGuysMessage;
import com.as.common.messages.SupportInfoMessage;
import com.as.common.messages.UpdateMessage;
import com.as.common.utils.StringUtils;
import com.as.interfaces.TaxInfoListener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.client.asui.commonUI.AttributeDialog;

import java.awt.Frame;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.openide.windows.TopComponent;

/**
 * Routes every server reply whose module name is "CORD" to the matching dialog, report panel or
 * message box. The class also holds lookup tables of companies, professionals and locations,
 * filled from those replies. Any message from another module is refused with false, so the client
 * can offer it to other handlers.
 */
public final class CoordinatorMessageHandler implements ModuleHandler {

    /**
     * Holds the handler returned by getInstance. createReportPanel passes this same shared object
     * to each report model it builds, through this.getInstance().
     */
    private static CoordinatorMessageHandler instance = null;
    /**
     * Company entries keyed by entry id, filled from AttachmentInfo company batches. A later entry
     * whose id is already present replaces the earlier one. The table stays null until
     * getEntriesById first runs.
     */
    private Hashtable<Long, CompanyEntry> entriesById = null;
    /**
     * The same company entries keyed by name. It has no getter and is created only inside
     * handleMessage, so it stays null until a company batch arrives. When two companies share a
     * name, only the later one is kept here.
     */
    private Hashtable<String, CompanyEntry> entriesByName = null;
    /**
     * Professionals keyed by master id. They are filled by loadProfessionals, and the table is
     * created lazily by getProfessionalsById.
     */
    private Hashtable<Long, Professional> professionalsById = null;
    /**
     * Professionals keyed by name, with a null name stored under the empty string. The table is
     * created inline by loadProfessionals, not through a getter.
     */
    private Hashtable<String, Professional> professionalsByName = null;
    /**
     * Location text per company id, in the form "latitude,longitude". It is written by
     * handleCompanyLocation and read by getLocation.
     */
    private Hashtable<Long, String> locations = null;
    /**
     * Every company entry in the order received, duplicates included, because each batch is
     * appended without checking for entries already present.
     */
    private Vector<CompanyEntry> entries = null;
    /**
     * A single AttributeForm, built on the first call to getAttributeForm. Both attribute reply
     * branches in handleMessage reach its dialog through it.
     */
    private AttributeForm attributeForm = null;

    /**
     * Lazy singleton with no locking. It must be first called on one thread, or two instances can
     * be created.
     */
    public static CoordinatorMessageHandler getInstance() {
        if (instance == null) {
            instance = new CoordinatorMessageHandler();
        }
        return instance;
    }

    /**
     * Created once and reused, so later calls share the same form and its dialog.
     */
    public final AttributeForm getAttributeForm() {
        // The form is built with this handler as its argument. The UPDATE_ATTRI_INFO and
        // ATTRI_INFO branches both call getDialog on this one shared form.
        if (attributeForm == null) {
            attributeForm = new AttributeForm(this);
        }
        return attributeForm;
    }

    /**
     * Stamps "CORD" only when the caller left the module empty. Messages already aimed at another
     * module, such as "FIN" receipts, keep their target.
     */
    public final void sendMessage(Message message) {
        // Only a null module is replaced. An empty string, or any other module name, goes out
        // unchanged.
        if (message.getModuleName() == null) {
            message.setModuleName("CORD");
        }
        // Every request this class sends goes through here. That includes the GET_PENDING_PAYMENT
        // follow-up, the LOG_CLOSE echo and the receipt hand-off to "FIN".
        ClientDataCache.getInstance().submitRequest(message);
    }

    /**
     * Parent frame for the message boxes. Many handlers below call
     * ClientDataCache.getInstance().getFrame() directly instead, which yields the same frame as
     * this method.
     */
    public final Frame getFrame() {
        return ClientDataCache.getInstance().getFrame();
    }

    /**
     * Static accessor to the shared ClientDataCache. handleMessage uses it to find open report
     * panels by name and to reach the feedback manager.
     */
    public static ClientDataCache getMainWindow() {
        return ClientDataCache.getInstance();
    }

    /**
     * Always returns null; this module gives out no lookups by key.
     */
    public final Object lookup(String key, int Type) {
        return null;
    }

    /**
     * Like lookup, it ignores both arguments and returns null, so invokeById below also returns
     * null.
     */
    public final Object lookupById(Long key, int Type) {
        return null;
    }

    @Override
    public final Object invokeByName(String name, int type) {
        // Delegates to lookup, so the result is null whatever name or type is passed.
        return lookup(name, type);
    }

    @Override
    public final Object invokeById(Long id, int type) {
        return lookupById(id, type);
    }

    /** The report model of a coordinator report name (ModuleHandler's name of createReportPanel). */
    @Override
    public final ReportTableModel createReport(String reportName, AsuiReportPanelTopComponent pane) {
        return createReportPanel(reportName, pane);
    }

    /**
     * Returns the component registered under Id in ClientDataCache. Callers treat null as "not
     * open" and then build a new panel.
     */
    public final TopComponent findComponent(String Id) {
        return ClientDataCache.getInstance().getComponent(Id);
    }

    /**
     * Returns true for any "CORD" message of a known type, even when no branch inside matches. It
     * returns false only for other modules or unknown types. getModuleName() must not be null
     * here, though sendMessage fills it in for outgoing messages.
     */
    public final boolean handleMessage(Message message) {
        // The check is exact and case-sensitive, so "cord" is refused too. After it, the
        // instanceof tests below run in order and the first matching type wins. A class that
        // extends two of the listed types is therefore handled only by the earlier branch.
        if (!message.getModuleName().equals("CORD")) {
            return false;
        }

        // Loads the company and professional batches into the local tables. Repeated batches
        // replace entries with the same key in the tables, but each one is added again to the
        // entries vector.
        if (message instanceof AttachmentInfo) {
            AttachmentInfo msg = (AttachmentInfo) message;
            // A null company vector skips the whole loop. Professionals below are still loaded,
            // because the checks are independent of each other.
            if (msg.getCompanies() != null) {
                Vector dt = msg.getCompanies();
                for (int i = 0; i < dt.size(); i++) {
                    // Each element is cast to CompanyEntry. An element of another type throws
                    // ClassCastException and leaves the batch half loaded, since the earlier
                    // entries are already stored.
                    CompanyEntry eobj = (CompanyEntry) dt.elementAt(i);
                    // Keyed by getId(); getEntriesById creates the table on first use. Receiving
                    // the same batch again replaces values under equal keys instead of adding
                    // rows.
                    getEntriesById().put(eobj.getId(), eobj);
                    // Created here and not through a getter, unlike the id table. This is the only
                    // place the by-name table is filled.
                    if (entriesByName == null) {
                        entriesByName = new Hashtable();
                    }
                    entriesByName.put(eobj.getName(), eobj);
                    // Appended after both tables are updated, so the vector keeps arrival order.
                    // An entry that repeats an id is kept twice here, while the tables hold it
                    // once.
                    getEntries().add(eobj);
                }
            }

            if (msg.getExtraData() != null) {
                msg.getExtraData();
            }

            if (msg.getOtherData() != null) {
                msg.getOtherData();
            }
            // loadProfessionals also appends each professional to the shared list in
            // ClientDataCache, so a repeated batch grows that list too.
            if (msg.getProfessionals() != null) {
                loadProfessionals(msg.getProfessionals());

            }
            // An AttachmentInfo counts as handled even when every part of it is null and nothing
            // was stored.
            return true;
        } else if (message instanceof CoordinatorMessage) {
            // Branches below are tried in order, and the first match wins. Some actions are
            // compared with equals and others with equalsIgnoreCase, so "allocate_group" reaches
            // its branch while "update_attri_info" matches nothing. A null action skips every
            // action test and can match only the id checks for 982, 1127 and 1128.
            CoordinatorMessage msg = (CoordinatorMessage) message;
            if (msg.getAction() != null && msg.getAction().equals("UPDATE_ATTRI_INFO")) {
                // There is no isOriginalClient check in this branch, so every client that gets the
                // reply shows the box.
                MessageDialogs.showSuccess(getFrame(), "Company Attribute Entered Successfully");
                AttributeDialog attributeDialog;
                // getDialog(false) seems to return only an existing dialog, so the saved flag is
                // set only when one is open.
                if ((attributeDialog = getAttributeForm().getDialog(false)) != null) {
                    attributeDialog.setSaved(true);
                }
            } else if (msg.getAction() != null && msg.getAction().equals("DELETE_ATTRI_INFO")) {
                // Same as the update reply, except that no dialog state is touched.
                MessageDialogs.showSuccess(getFrame(), "Company Attribute Deleted Successfully");
            } else if (msg.getAction() != null && msg.getAction().equals("GET_PENDING_PAYMENT")) {
                // Reads what an earlier GROUP_INFO_PAY reply stored under this key. If nothing was
                // stored, or the vector is empty, the reply is dropped without any message.
                Vector pending = ClientDataCache.getInstance().get("PENDING_PAYMENT");
                if (pending != null && !pending.isEmpty()) {
                    PendingPaymentDialog pendingDialog;
                    (pendingDialog = PendingPaymentDialog.getInstance()).setPendingData((CompanyDetail) pending.elementAt(0), msg.getData());
                    // prepareDialog runs before the size is read, so the centre point is computed
                    // from the size the dialog has after preparation.
                    ClientUtils.prepareDialog(pendingDialog);
                    pendingDialog.setLocation(ClientUtils.centerLocation(pendingDialog.getSize()));
                    // Made visible only after its data and location are both set.
                    pendingDialog.setVisible(true);
                }
            } else if (msg.getResponse_id() == 982) {
                MessageDialogs.showMessage(getFrame(), "Enter Valid Token Id.");
                // forwardMessage passes the reply to ClientDataCache.handleInvalidAccess once the
                // box call has returned.
                forwardMessage(msg);
            } else if (msg.getAction() != null && msg.getAction().equalsIgnoreCase("ALLOCATE_GROUP")) {
                // Matched ignoring case, unlike the attribute actions above. There is no
                // original-client check, so every client shows it.
                MessageDialogs.showSuccess(getFrame(), "Allocate group entered successfully.");
            } else if (msg.getAction() != null && msg.getAction().equalsIgnoreCase("DELETE_COMPANY")) {
                // Id 50 means success. The fail text, if any, is appended in both cases, and both
                // go through showSuccess.
                MessageDialogs.showSuccess(getFrame(), "Company deletion "
                        + (msg.getResponse_id() == 50 ? "successfully." : "failed.")
                        + (msg.getFailMessage() == null ? "" : msg.getFailMessage()));
            } else if (msg.getAction() != null && msg.getAction().equalsIgnoreCase("ATTRI_INFO")) {
                AttributeDialog attributeDialog;
                (attributeDialog = getAttributeForm().getDialog(true)).setResponse(msg);
                attributeDialog.setVisible(true);
            } else if (msg.getAction() != null && msg.getAction().equals("CLEAR_SMS_BAL")) {
                // Only ids 1204 and 1205 show anything. Any other reply to this action is silent.
                if (msg.getResponse_id() == 1204) {
                    MessageDialogs.showSuccess(getFrame(), "Clear SMS Balance Successfully ");
                } else if (msg.getResponse_id() == 1205) {
                    MessageDialogs.showError(getFrame(), "Clear SMS Balance Failed");
                }
            } else if (msg.getAction() != null && msg.getAction().equalsIgnoreCase("PAID_USER")) {
                // The duplicate-request flag is used here to choose between the taxable and
                // non-taxable wording.
                if (msg.isDuplicateRequest()) {
                    MessageDialogs.showSuccess(getFrame(), "Make taxable entered successfully.");
                } else {
                    MessageDialogs.showSuccess(getFrame(), "Make non-taxable entered successfully.");
                }
            } else if (msg.getAction() != null && msg.getAction().equalsIgnoreCase("GROUP_INFO_PAY")) {
                // Stores the group data under "PENDING_PAYMENT" before asking for pending
                // payments. The "GET_PENDING_PAYMENT" reply reads element 0 of that entry, so this
                // order must be kept.
                ClientDataCache.getInstance().put("PENDING_PAYMENT", msg.getData());
                // The follow-up request carries only the group id, the action and the module name.
                // The module is copied from this reply, which is "CORD" because handleMessage has
                // already checked it.
                CoordinatorMessage tf = new CoordinatorMessage();
                tf.setGroupId(msg.getGroupId());
                tf.setAction("GET_PENDING_PAYMENT");
                tf.setModuleName(msg.getModuleName());
                // The module is already set, so sendMessage leaves it as it is.
                sendMessage(tf);
            } else if (msg.getAction() != null && msg.getAction().equalsIgnoreCase("GetPaymentDetail")) {
                AsuiReportPanelTopComponent component;
                // Reuses an open "Invoice Payment Detail" panel if one exists, and opens a new one
                // only when none is found. Unlike the report branches below, it opens even with
                // empty data.
                if ((component = (AsuiReportPanelTopComponent) getMainWindow().getComponent("Invoice Payment Detail")) == null) {
                    component = new AsuiReportPanelTopComponent();
                    // setReportType is called only on a new panel. A reused panel keeps the report
                    // type it already has.
                    component.setReportType("Invoice Payment Detail");
                }
                // The data goes in before open, so the panel has its rows when it first shows.
                // requestActive and setVisible then bring it to the front.
                component.setResponse(msg);
                component.open();
                component.requestActive();
                component.setVisible(true);
            } else if (msg.getAction() != null && (msg.getAction().equalsIgnoreCase("GROUP_INFO") || msg.getAction().equalsIgnoreCase("GET_PENDING_COMP"))) {
                // Both actions share one panel. An empty or missing data vector shows "nothing to
                // show" plus any fail text, and no panel opens.
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    AsuiReportPanelTopComponent component;
                    // "Company Information Report" is also the key that createReportPanel maps to
                    // CompanyCoordinator. The lookup name, the report type and the table model all
                    // depend on this one string.
                    if ((component = (AsuiReportPanelTopComponent) getMainWindow().getComponent("Company Information Report")) == null) {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType("Company Information Report");
                    }
                    component.setResponse(msg);
                    component.open();
                    component.requestActive();
                    component.setVisible(true);
                } else {
                    // Example: with fail text "no rows", the box reads "There is nothing to show.
                    // ", then a line break, then "no rows". With no fail text, only the first line
                    // shows.
                    String msgStr = "There is nothing to show. \n";
                    msgStr += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                    MessageDialogs.showError(getFrame(), msgStr);
                }
            } else if (msg.getAction() != null && msg.getAction().equalsIgnoreCase("PROFESSIONALS_INFO")) {
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    AsuiReportPanelTopComponent component;
                    // This report type maps to ProfessionalsReport in createReportPanel.
                    if ((component = (AsuiReportPanelTopComponent) getMainWindow().getComponent("Professionals Information Report")) == null) {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType("Professionals Information Report");
                    }
                    component.setResponse(msg);
                    component.open();
                    component.requestActive();
                    component.setVisible(true);
                } else {
                    String msgStr = "There is nothing to show. \n";
                    msgStr += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                    MessageDialogs.showError(getFrame(), msgStr);
                }
            } else if (msg.getAction() != null && msg.getAction().equalsIgnoreCase("PROV_INV_INFO")) {
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    AsuiReportPanelTopComponent component;
                    // PROV_INV_INFO shows in the panel named "Enter Payment Report", which
                    // createReportPanel maps to EnterPaymentReport.
                    if ((component = (AsuiReportPanelTopComponent) getMainWindow().getComponent("Enter Payment Report")) == null) {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType("Enter Payment Report");
                    }
                    component.setResponse(msg);
                    component.open();
                    component.requestActive();
                    component.setVisible(true);
                } else {
                    String msgStr = "There is nothing to show. \n";
                    msgStr += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                    MessageDialogs.showError(getFrame(), msgStr);
                }
            } else if (msg.getAction() != null && msg.getAction().equalsIgnoreCase("System_Messages")) {
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    AsuiReportPanelTopComponent component;
                    // createReportPanel maps this name to SystemMessagesReport. The action itself
                    // is matched ignoring case.
                    if ((component = (AsuiReportPanelTopComponent) getMainWindow().getComponent("System Messages Report")) == null) {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType("System Messages Report");
                    }
                    component.setResponse(msg);
                    component.open();
                    component.requestActive();
                    component.setVisible(true);
                } else {
                    String msgStr = "There is nothing to show. \n";
                    msgStr += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                    MessageDialogs.showError(getFrame(), msgStr);
                }
            } else if (msg.getAction() != null && msg.getAction().equalsIgnoreCase("CLOSE_DB_CONNECTIONS")) {
                // When fail text is present, it is appended straight after "Query Closed
                // Successfully" with no space or line break. The whole text goes through
                // showMessage either way.
                String msgStr = "Query Closed Successfully";
                msgStr += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                MessageDialogs.showMessage(getFrame(), msgStr);
            } else if (msg.getAction() != null && msg.getAction().equalsIgnoreCase("OPEN_DB_CONNECTIONS")) {
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    AsuiReportPanelTopComponent component;
                    // The lookup key is "Open DB Connection", while createReportPanel names the
                    // panel itself "Open DB Connection Report".
                    if ((component = (AsuiReportPanelTopComponent) getMainWindow().getComponent("Open DB Connection")) == null) {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType("Open DB Connection");
                    }
                    component.setResponse(msg);
                    component.open();
                    component.requestActive();
                    component.setVisible(true);
                } else {
                    String msgStr = "There is nothing to show. \n";
                    msgStr += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                    MessageDialogs.showError(getFrame(), msgStr);
                }
            } else if (msg.getAction() != null && msg.getAction().equalsIgnoreCase("LOGGED_IN_USERS")) {
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    AsuiReportPanelTopComponent component;
                    // The key "Logged in users" maps to LoggedInUsersReport.
                    if ((component = (AsuiReportPanelTopComponent) getMainWindow().getComponent("Logged in users")) == null) {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType("Logged in users");
                    }
                    component.setResponse(msg);
                    component.open();
                    component.requestActive();
                    component.setVisible(true);
                } else {
                    String msgStr = "There is nothing to show. \n";
                    msgStr += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                    MessageDialogs.showError(getFrame(), msgStr);
                }
            } else if (msg.getAction() != null && msg.getAction().equalsIgnoreCase("USER_INFO")) {
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    AsuiReportPanelTopComponent component;
                    // The key "User Info" maps to UserInfoReport, and the panel's own name becomes
                    // "User Info Report".
                    if ((component = (AsuiReportPanelTopComponent) getMainWindow().getComponent("User Info")) == null) {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType("User Info");
                    }
                    component.setResponse(msg);
                    component.open();
                    component.requestActive();
                    component.setVisible(true);
                } else {
                    String msgStr = "There is nothing to show. \n";
                    msgStr += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                    MessageDialogs.showError(getFrame(), msgStr);
                }
            } else if (msg.getAction() != null && msg.getAction().equalsIgnoreCase("SMS_BAL_REPORT")) {
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    AsuiReportPanelTopComponent component;
                    // Maps to SmsBalanceReport in createReportPanel.
                    if ((component = (AsuiReportPanelTopComponent) getMainWindow().getComponent("SMS Balance Report")) == null) {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType("SMS Balance Report");
                    }
                    component.setResponse(msg);
                    component.open();
                    component.requestActive();
                    component.setVisible(true);
                } else {
                    String msgStr = "There is nothing to show. \n";
                    msgStr += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                    MessageDialogs.showError(getFrame(), msgStr);
                }
            } else if (msg.getAction() != null && msg.getAction().equalsIgnoreCase("EWAY_BAL_REPORT")) {
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    AsuiReportPanelTopComponent component;
                    // Maps to EwayBalanceReport in createReportPanel.
                    if ((component = (AsuiReportPanelTopComponent) getMainWindow().getComponent("EWAY Balance Report")) == null) {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType("EWAY Balance Report");
                    }
                    component.setResponse(msg);
                    component.open();
                    component.requestActive();
                    component.setVisible(true);
                } else {
                    String msgStr = "There is nothing to show. \n";
                    msgStr += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                    MessageDialogs.showError(getFrame(), msgStr);
                }
            } else if (msg.getAction() != null && msg.getAction().equalsIgnoreCase("FY_INFO")) {
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    AsuiReportPanelTopComponent component;
                    // Maps to FinancialYearsReport in createReportPanel.
                    if ((component = (AsuiReportPanelTopComponent) getMainWindow().getComponent("Financial Years Report")) == null) {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType("Financial Years Report");
                    }
                    component.setResponse(msg);
                    component.open();
                    component.requestActive();
                    component.setVisible(true);
                } else {
                    String msgStr = "There is nothing to show. \n";
                    msgStr += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                    MessageDialogs.showError(getFrame(), msgStr);
                }
            } else if (msg.getAction() != null && msg.getAction().equalsIgnoreCase("COMPANY_GROUPS")) {

                // COMPANY_GROUPS fills "Company Groups Report", which maps to CompanyGroupsReport.
                // An empty reply shows the nothing-to-show box instead.
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    AsuiReportPanelTopComponent component;
                    if ((component = (AsuiReportPanelTopComponent) getMainWindow().getComponent("Company Groups Report")) == null) {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType("Company Groups Report");
                    }
                    component.setResponse(msg);
                    component.open();
                    component.requestActive();
                    component.setVisible(true);
                } else {
                    String msgStr = "There is nothing to show. \n";
                    msgStr += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                    MessageDialogs.showError(getFrame(), msgStr);
                }
            } else if (msg.getAction() != null && msg.getAction().equalsIgnoreCase("SYSTEM_INFO")) {
                // Only the first data element is used, and it must be a Hashtable. Empty data
                // shows nothing at all.
                if (msg.getData() != null && msg.getData().size() > 0) {
                    // A new SystemInfoDialog, given this handler, is built for every reply, so
                    // repeated replies open separate dialog windows.
                    SystemInfoDialog sysDialog = new SystemInfoDialog(this);
                    // Element 0 is cast to Hashtable. Any other type throws ClassCastException
                    // before the dialog is shown.
                    sysDialog.setSystemInfo((Hashtable) msg.getData().elementAt(0));
                    sysDialog.setVisible(true);
                }
            } else if (msg.getAction() != null && (msg.getAction().equalsIgnoreCase("PENDING_INVOICES") || msg.getAction().equalsIgnoreCase("BILLING_PENDING_INVOICES"))) {
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    AsuiReportPanelTopComponent component;
                    // Both pending-invoice actions fill the one "Pending Report" panel, which maps
                    // to PendingReport.
                    if ((component = (AsuiReportPanelTopComponent) getMainWindow().getComponent("Pending Report")) == null) {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType("Pending Report");
                    }
                    component.setResponse(msg);
                    component.open();
                    component.requestActive();
                    component.setVisible(true);
                } else {
                    String msgStr = "There is nothing to show. \n";
                    msgStr += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                    MessageDialogs.showError(getFrame(), msgStr);
                }
            } else if (msg.getAction() != null && msg.getAction().equalsIgnoreCase("INVOICE_PAYMENTS")) {
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    AsuiReportPanelTopComponent component;
                    // Maps to InvoicePaymentsReport in createReportPanel.
                    if ((component = (AsuiReportPanelTopComponent) getMainWindow().getComponent("Invoice Payments")) == null) {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType("Invoice Payments");
                    }
                    component.setResponse(msg);
                    component.open();
                    component.requestActive();
                    component.setVisible(true);
                } else {
                    String msgStr = "There is nothing to show. \n";
                    msgStr += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                    MessageDialogs.showError(getFrame(), msgStr);
                }
            } else if (msg.getAction() != null && msg.getAction().equals("EMAIL_INFO")) {

                // Opens even with empty data, unlike most report branches. This one also looks up
                // through findComponent, the same lookup as getMainWindow().
                AsuiReportPanelTopComponent component;
                if ((component = (AsuiReportPanelTopComponent) findComponent("Emails Report")) == null) {
                    component = new AsuiReportPanelTopComponent();
                    // EMAIL_INFO is compared with equals, so only that exact case matches. The key
                    // maps to EmailsReport in createReportPanel.
                    component.setReportType("Emails Report");
                }
                component.setResponse(msg);
                component.open();
                component.requestActive();
                component.setVisible(true);

            } else if (msg.getAction() != null && msg.getAction().equals("MOBILE_INFO")) {

                AsuiReportPanelTopComponent component;
                // MOBILE_INFO also matches only in that exact case. Like EMAIL_INFO it opens even
                // with empty data, and it maps to MobilesReport.
                if ((component = (AsuiReportPanelTopComponent) findComponent("Mobiles Report")) == null) {
                    component = new AsuiReportPanelTopComponent();
                    component.setReportType("Mobiles Report");
                }
                component.setResponse(msg);
                component.open();
                component.requestActive();
                component.setVisible(true);
            } else if (msg.getAction() != null && (msg.getAction().equalsIgnoreCase("SOA_OPTION_TRUE") || msg.getAction().equalsIgnoreCase("SOA_OPTION_FALSE"))) {
                // 1090 is the only success id for both SOA actions. Any other id shows the failure
                // box, with the fail text on a second line.
                if (msg.getResponse_id() == 1090) {
                    MessageDialogs.showSuccess(getFrame(), "SOA Option updated Success.");
                } else {
                    String errString = "SOA Option Update failed \n";
                    errString += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                    MessageDialogs.showError(getFrame(), errString);
                }
            } else if (msg.getAction() != null && (msg.getAction().equalsIgnoreCase("SELFI_SYNC_TRUE") || msg.getAction().equalsIgnoreCase("SELFI_SYNC_FALSE"))) {
                // Same pattern as the SOA option, with 1140 as the success id.
                if (msg.getResponse_id() == 1140) {
                    MessageDialogs.showSuccess(getFrame(), "Selfi Sync updated Success.");
                } else {
                    String errString = "Selfi Sync Update failed \n";
                    errString += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                    MessageDialogs.showError(getFrame(), errString);
                }
            } else if (msg.getResponse_id() == 1127) {
                // Sale panel replies are matched by id alone. That holds for any action not caught
                // above, since this check runs after them.
                MessageDialogs.showSuccess(getFrame(), "Sale Panel Changed SuccessFully");
            } else if (msg.getResponse_id() == 1128) {
                // Like 1127, chosen by id alone, for any action that no earlier branch caught.
                MessageDialogs.showSuccess(getFrame(), "Sale Panel Changed Failed");
            } else if (msg.getAction() != null && (msg.getAction().equals("DELETE_FY_ENTRY") || msg.getAction().equals("DELETE_FY_ENTRY_WITH_DATA"))) {
                // Ids other than 431 and 432 show nothing for these two actions.
                if (msg.getResponse_id() == 431) {
                    MessageDialogs.showSuccess(getFrame(), "Financial Year Deleted SuccessFully");
                } else if (msg.getResponse_id() == 432) {
                    String errString = "Financial Year Deletion Failed";
                    // Example: fail text "in use" gives "Financial Year Deletion Failedin use",
                    // since no separator is added.
                    errString += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                    // The deletion failure text is shown with showSuccess.
                    MessageDialogs.showSuccess(getFrame(), errString);
                }
            } else if (msg.getAction() != null && msg.getAction().equals("UPDATE_USER_NAME")) {
                // 9 is success and 14 means the name is taken. Any other id is a failure. Only the
                // client that sent the request sees a message.
                switch (msg.getResponse_id()) {
                    // Switched on the int response id. Every outcome is shown only on the client
                    // that sent the request.
                    case 9:
                        if (msg.isOriginalClient()) {
                            MessageDialogs.showSuccess(getFrame(), "Login Name Modified Successfully");
                        }
                        break;
                    case 14:
                        if (msg.isOriginalClient()) {
                            MessageDialogs.showMessage(getFrame(), "Login Name Already Exist");
                        }
                        break;
                    default:
                        String errString = "Login Name Modification Failed \n";
                        // With no fail text, a single space is appended, giving "Login Name
                        // Modification Failed \n ".
                        errString += msg.getFailMessage() != null ? msg.getFailMessage() : " ";
                        if (msg.isOriginalClient()) {
                            MessageDialogs.showError(getFrame(), errString);
                        }
                        break;
                }
            }
            // Reached after any CoordinatorMessage branch, or when none matched, so every
            // CoordinatorMessage counts as handled.
            return true;
        } else if (message instanceof SmsCreditMessage) {
            // Only the response id matters for this type; no action or key is read.
            SmsCreditMessage msg = (SmsCreditMessage) message;
            // Ids not listed are taken without any message.
            switch (msg.getResponse_id()) {
                // The pairs 379/380, 557/558 and 1119/1120 show the same two texts, so the box
                // alone does not tell which request it answers.
                case 379:
                    MessageDialogs.showSuccess(getFrame(), "Sucess....");

                    break;
                case 380:
                    MessageDialogs.showAlert(getFrame(), "Failed....");
                    break;
                case 557:
                    MessageDialogs.showSuccess(getFrame(), "Sucess....");
                    break;
                case 558:
                    MessageDialogs.showAlert(getFrame(), "Failed....");
                    break;
                case 783:
                    MessageDialogs.showMessage(getFrame()," SMS server temporarily out of service. ");

                    break;

                case 784:
                     MessageDialogs.showSuccess(getFrame()," Message Delivered. ");
                    break;

                case 982:
                    // Here 982 is shown with showAlert, whereas the CoordinatorMessage branch uses
                    // showMessage. Both then forward the reply.
                    MessageDialogs.showAlert(getFrame(), "Enter Valid Token Id.");
                    forwardMessage(msg);
                    break;
                case 1119:
                    MessageDialogs.showSuccess(getFrame(), "Sucess....");
                    break;
                case 1120:
                    MessageDialogs.showAlert(getFrame(), "Failed....");
                    break;
            }
            // Every SmsCreditMessage is taken as handled, including ids that have no case above.
            return true;

        } else if (message instanceof ServiceMessage) {
            ServiceMessage msg = (ServiceMessage) message;
            // Every ServiceMessage goes to handleCreditResponse, which decides by response id
            // first and then by action.
            handleCreditResponse(msg);
            return true;
        } else if (message instanceof UpdateMessage) {
            UpdateMessage msg = (UpdateMessage) message;
            // Tested before any action, so a 982 reply is forwarded whatever its action.
            if (msg.getResponse_id() == 982) {
                MessageDialogs.showAlert(getFrame(), "Enter Valid Token Id.");
                forwardMessage(msg);
            } else if (msg.getAction() != null && (msg.getAction().equals("UPDATE_CON_NUMBER") || msg.getAction().equals("UPDATE_CON_PERSON") || msg.getAction().equals("ATTACH_USER_CALLER_CONTACT"))) {
                if (msg.isOriginalClient()) {
                    if (msg.getResponse_id() == 83) {
                        MessageDialogs.showSuccess(getFrame(), "Information Updated Successfully.");
                    } else if (msg.getResponse_id() == 84) {
                        String errMsg = "Information Updation Failed";
                        // The fail text replaces "Information Updation Failed" instead of being
                        // appended to it.
                        MessageDialogs.showError(getFrame(), msg.getFailMessage() != null ? msg.getFailMessage() : errMsg);
                    }
                }
            } else if (msg.getAction() != null && (msg.getAction().equals("FROM_FY_UPDATE"))) {
                if (msg.isOriginalClient()) {
                    // 716 and 717 are the pair for both financial-period date actions here, and
                    // for Split below.
                    if (msg.getResponse_id() == 716) {
                        MessageDialogs.showSuccess(getFrame(), "Financial Period From Date \n Enter Successfully.");
                    } else if (msg.getResponse_id() == 717) {
                        // With no fail text, an empty error box is shown.
                        String errMsg = "";
                        MessageDialogs.showError(getFrame(), msg.getFailMessage() != null ? msg.getFailMessage() : errMsg);
                    }
                }
            } else if (msg.getAction() != null && (msg.getAction().equals("DELETE_TAX_CALENDAR"))) {

                if (msg.isOriginalClient()) {
                    // 81 and 82 match the pair used by the tax-calendar add and modify replies in
                    // handleCompanyLocation.
                    if (msg.getResponse_id() == 81) {
                        MessageDialogs.showSuccess(getFrame(), "Deleted Successfully.");

                    } else if (msg.getResponse_id() == 82) {
                        String errMsg = "Deletion Failed. " + StringUtils.toText(msg.getFailMessage());
                        MessageDialogs.showError(getFrame(), errMsg);
                    }
                }

            } else {
                // Actions from here on come after "DELETE_TAX_CALENDAR". Those that do not return
                // also reach the shared 83/84 check below.
                if (msg.getAction() != null && (msg.getAction().equals("REJECT_OTHER_INTE"))) {

                    // Any id other than 319 counts as a failure. The shared 83/84 check below
                    // still runs afterwards.
                    if (msg.isOriginalClient()) {
                        if (msg.getResponse_id() == 319) {
                            MessageDialogs.showSuccess(getFrame(), "Reject  Successfully.");

                        } else {
                            String errMsg = "Reject  Failed. " + (msg.getFailMessage() != null ? msg.getFailMessage() : "");

                            MessageDialogs.showError(getFrame(), errMsg);
                        }
                    }
                } else if (msg.getAction() != null && (msg.getAction().equals("MONTHLY_CREDIT"))) {

                    if (msg.isOriginalClient()) {
                        // No response id is checked, so every MONTHLY_CREDIT reply on the sending
                        // client is taken as a success.
                        MessageDialogs.showSuccess(getFrame(), "Invoice No Updated Succesfully.");
                        // "CORD_RECEIPT" holds a receipt saved before the invoice update was sent.
                        // Its first element is changed to module "FIN" and sent on once the server
                        // has accepted the update. An empty vector or an element that is not a
                        // receipt throws, and that exception is caught and ignored.
                        Vector data = ClientDataCache.getInstance().get("CORD_RECEIPT");
                        try {
                            // null means no receipt was stored and nothing is sent, but the
                            // removal below still runs.
                            if (data != null) {
                                ReceiptMessage receiptData;
                                (receiptData = (ReceiptMessage) data.elementAt(0)).setModuleName("FIN");
                                // The receipt is printed to standard output before it is sent.
                                System.out.println(receiptData);
                                sendMessage(receiptData);
                            }
                        } catch (Exception e) {
                            // unusable receipt data is ignored
                        }
                        // The stored receipt is removed even when it could not be sent. So a later
                        // reply never sends the same receipt twice.
                        ClientDataCache.getInstance().remove("CORD_RECEIPT");
                    }
                    // Returns here so the generic 83/84 message below is never shown for this
                    // action.
                    return true;
                } else if (msg.getAction() != null && (msg.getAction().equals("MONTHLY_CREDIT_IMPORT"))) {
                    // Ids other than 636 and 635 do not return, so they fall through to the shared
                    // 83/84 check.
                    if (msg.getResponse_id() == 636) {
                        if (msg.isOriginalClient()) {
                            MessageDialogs.showSuccess(getFrame(), "Monthly Credits Imported Successfully");
                        }
                        return true;
                    } else if (msg.getResponse_id() == 635) {
                        if (msg.isOriginalClient()) {
                            String errMsg = "Monthly Credits Import Failed";
                            MessageDialogs.showError(getFrame(), errMsg += (msg.getFailMessage() != null ? msg.getFailMessage() : ""));
                        }
                        return true;
                    }
                } else if (msg.getAction() != null && (msg.getAction().equals("DELETE_GST_CONFIG"))) {
                    // Ids other than 1221 and 1220 fall through the same way as the import above.
                    // This branch uses showAlert for failure.
                    if (msg.getResponse_id() == 1221) {
                        if (msg.isOriginalClient()) {
                            MessageDialogs.showSuccess(getFrame(), "GST Configurations Removed Successfully");
                        }
                        return true;
                    } else if (msg.getResponse_id() == 1220) {
                        if (msg.isOriginalClient()) {
                            String errMsg = "GST Configuration Removed Failed";
                            MessageDialogs.showAlert(getFrame(), errMsg += (msg.getFailMessage() != null ? msg.getFailMessage() : ""));
                        }
                        return true;
                    }
                } else if (msg.getAction() != null && (msg.getAction().equals("FEEDBACK_UPDATE"))) {
                    // A reply for another client, or one with an id other than 797 or 798, falls
                    // through to the shared check.
                    if (msg.isOriginalClient()) {
                        if (msg.getResponse_id() == 797) {
                            MessageDialogs.showSuccess(getFrame(), "Feedback Period Update Successfully.");
                            return true;
                        } else if (msg.getResponse_id() == 798) {
                            String errMsg = "Feedback Period Update Failed";
                            MessageDialogs.showError(getFrame(), errMsg += (msg.getFailMessage() != null ? msg.getFailMessage() : ""));
                            return true;
                        }

                    }
                } else if (msg.getAction() != null && (msg.getAction().equals("FEEDBACK_UNBLOCK"))) {
                    // Uses the same 797/798 pair as FEEDBACK_UPDATE, with different wording.
                    if (msg.isOriginalClient()) {
                        if (msg.getResponse_id() == 797) {
                            MessageDialogs.showSuccess(getFrame(), "Feedback Un Block Successfully.");
                            return true;
                        } else if (msg.getResponse_id() == 798) {
                            String errMsg = "Feedback Un Block Failed";
                            MessageDialogs.showError(getFrame(), errMsg += (msg.getFailMessage() != null ? msg.getFailMessage() : ""));
                            return true;
                        }

                    }
                } else if (msg.getAction() != null && (msg.getAction().equals("IMPORT_HSN"))) {
                    // There is no isOriginalClient check, so every client that gets an HSN import
                    // reply shows the box.
                    if (msg.getResponse_id() == 1208) {
                        MessageDialogs.showSuccess(getFrame(), "HSN Code Imported Successfully");
                        return true;
                    } else if (msg.getResponse_id() == 1209) {
                        MessageDialogs.showError(getFrame(), "HSN Code Import Failed");
                        return true;
                    }
                } else if (msg.getAction() != null && (msg.getAction().equals("UPDATE_COMP_TAG"))) {
                    if (msg.isOriginalClient()) {
                        if (msg.getResponse_id() == 83) {
                            MessageDialogs.showSuccess(getFrame(), "Tag Updated Successfully.");
                            return true;
                        } else if (msg.getResponse_id() == 84) {
                            String errMsg = "Tag Updation Failed";
                            MessageDialogs.showError(getFrame(), errMsg += (msg.getFailMessage() != null ? msg.getFailMessage() : ""));
                            return true;
                        }
                    }
                } else if (msg.getAction() != null && (msg.getAction().equals("UPDATE_PAYMENT_VERIFY_DATE"))) {
                    // Every id other than 306 is shown as a failure. The branch does not return,
                    // so an 83 or 84 reply also reaches the shared box below, on every client.
                    if (msg.isOriginalClient()) {
                        if (msg.getResponse_id() == 306) {
                            MessageDialogs.showSuccess(getFrame(), "Date Enter Successfully.");
                        } else {
                            MessageDialogs.showError(getFrame(), "Date Enter Failed");
                        }
                    }
                } else if (msg.getAction() != null && (msg.getAction().equals("TO_FY_UPDATE"))) {
                    if (msg.isOriginalClient()) {
                        if (msg.getResponse_id() == 716) {
                            MessageDialogs.showSuccess(getFrame(), "Financial Period To Date \n Enter Successfully.");
                            return true;
                        } else if (msg.getResponse_id() == 717) {
                            String errMsg = "";
                            MessageDialogs.showError(getFrame(), errMsg += (msg.getFailMessage() != null ? msg.getFailMessage() : ""));
                            return true;
                        }
                    }
                    // Returns for every response id, so this action never reaches the shared 83/84
                    // message.
                    return true;
                } else if (msg.getAction() != null && (msg.getAction().equals("Split"))) {
                    // Compared with equals, so only "Split" in this exact case matches. Like
                    // TO_FY_UPDATE, it returns for every id.
                    if (msg.isOriginalClient()) {
                        if (msg.getResponse_id() == 716) {
                            MessageDialogs.showSuccess(getFrame(), "Financial Period Splitted Successfully.");
                            return true;
                        } else if (msg.getResponse_id() == 717) {
                            String errMsg = "";
                            MessageDialogs.showError(getFrame(), errMsg += (msg.getFailMessage() != null ? msg.getFailMessage() : ""));
                            return true;
                        }
                    }
                    return true;
                } else if (msg.getAction() != null && (msg.getAction().equals("MODIFY_MODULE_SETTING"))) {
                    // Both conditions repeat the original-client test. Ids other than 992 and 993
                    // show nothing here.
                    if (msg.isOriginalClient() && msg.getResponse_id() == 992) {
                        MessageDialogs.showSuccess(getFrame(), " Module has enterd Successfully.");
                    } else if (msg.isOriginalClient() && msg.getResponse_id() == 993) {
                        MessageDialogs.showError(getFrame(), " Module entry has failed." + (msg.getFailMessage() != null ? msg.getFailMessage() : ""));
                    }
                } else if (msg.getAction() != null && msg.getAction().equals("INACTIVE_FY")) {
                    // INACTIVE_FY and ACTIVE_FY use the same 431/432 pair and the same texts, so
                    // the box does not say which way the year changed.
                    if (msg.getResponse_id() == 431) {
                        MessageDialogs.showSuccess(getFrame(), "Financial Year Updated Successfully");
                    } else if (msg.getResponse_id() == 432) {
                        String errString = "Financial Year Updation Failed \n";
                        errString += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                        MessageDialogs.showError(getFrame(), errString);
                    }
                } else if (msg.getAction() != null && msg.getAction().equals("ACTIVE_FY")) {
                    if (msg.getResponse_id() == 431) {
                        MessageDialogs.showSuccess(getFrame(), "Financial Year Updated Successfully");
                    } else if (msg.getResponse_id() == 432) {
                        String errString = "Financial Year Updation Failed \n";
                        errString += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                        MessageDialogs.showError(getFrame(), errString);
                    }
                } else if (msg.getAction() != null && msg.getAction().equals("DELETE_INVALID_MOBILE")) {
                    // Same 1199/1198 ids as UPDATE_INVALID_MOBILE in handleInvalidMobile. Other
                    // ids fall through to the shared check.
                    if (msg.getResponse_id() == 1199) {
                        if (msg.isOriginalClient()) {
                            MessageDialogs.showSuccess(getFrame(), "Mobile No. Deleted Successfully");
                        }
                        return true;
                    } else if (msg.getResponse_id() == 1198) {
                        if (msg.isOriginalClient()) {
                            String errMsg = "Mobile No. Deletion Failed";
                            if (msg.getFailMessage() != null) {
                                errMsg += msg.getFailMessage();
                            }
                            MessageDialogs.showError(getFrame(), errMsg);
                        }
                        return true;
                    }
                } else if (msg.getAction() != null && msg.getAction().equals("UPDATE_PAY_PERIOD")) {
                    // UPDATE_PAY_PERIOD and UPDATE_PAY_PERIOD_COMP share 1234/1235 and differ only
                    // in their wording.
                    if (msg.getResponse_id() == 1234) {
                        if (msg.isOriginalClient()) {
                            MessageDialogs.showSuccess(getFrame(), "Period Change Success");
                        }
                        return true;
                    } else if (msg.getResponse_id() == 1235) {
                        if (msg.isOriginalClient()) {
                            MessageDialogs.showAlert(getFrame(), "Period Change Failed.");
                        }
                        return true;
                    }
                } else if (msg.getAction() != null && msg.getAction().equals("UPDATE_PAY_PERIOD_COMP")) {
                    if (msg.getResponse_id() == 1234) {
                        if (msg.isOriginalClient()) {
                            MessageDialogs.showSuccess(getFrame(), "Comp Period Change Success");
                        }
                        return true;
                    } else if (msg.getResponse_id() == 1235) {
                        if (msg.isOriginalClient()) {
                            MessageDialogs.showAlert(getFrame(), "Comp Period Change Failed.");
                        }
                        return true;
                    }
                } else if (msg.getAction() != null && msg.getAction().equals("UPDATE_REPLY")) {
                    // 1170 is also the success id for ADD_FEEDBACK below.
                    if (msg.getResponse_id() == 1170) {
                        if (msg.isOriginalClient()) {
                            MessageDialogs.showSuccess(getFrame(), "Reply Submitted Successfully");
                        }
                        return true;
                    } else if (msg.getResponse_id() == 1171) {
                        if (msg.isOriginalClient()) {
                            String errMsg = "Reply Submission Failed";
                            // Assignment binds looser than ?:, so the whole conditional is
                            // appended. With fail text "busy", the alert reads "Reply Submission
                            // Failedbusy".
                            MessageDialogs.showAlert(getFrame(), errMsg += msg.getFailMessage() != null ? msg.getFailMessage() : "");
                        }
                        return true;
                    }
                } else if (msg.getAction() != null && msg.getAction().equals("UPDATE_COMP_PACKAGE")) {
                    if (msg.isOriginalClient()) {
                        if (msg.getResponse_id() == 83) {
                            MessageDialogs.showSuccess(getFrame(), "Package Updated Successfully.");
                            return true;
                        } else if (msg.getResponse_id() == 84) {
                            String errMsg = "Package Updation Failed";
                            MessageDialogs.showError(getFrame(), errMsg += (msg.getFailMessage() != null ? msg.getFailMessage() : ""));
                            return true;
                        }
                    }
                } else if (msg.getMsg_key() != null && msg.getMsg_key().equals("ADD_FEEDBACK")) {
                    if (msg.getResponse_id() == 1170) {
                        MessageDialogs.showSuccess(getFrame(), "Feedback Submitted Successfully");

                        FeedbackDialog feedbackPanel;
                        // getDialog(false, false) seems to return only an open feedback dialog.
                        // Buttons are enabled again before it is cleared and closed.
                        if ((feedbackPanel = getMainWindow().getFeedbackManager().getDialog(false, false)) != null) {
                            feedbackPanel.setButtonsEnabled(true);
                            feedbackPanel.clearFields();
                            feedbackPanel.dispose();
                        }

                    } else {
                        String errMsg = "Feedback Submission Failed";
                        // Every id other than 1170 is a failure. The buttons are enabled again,
                        // but the dialog is not disposed, so the user can try again.
                        MessageDialogs.showError(getFrame(), errMsg += msg.getFailMessage() != null ? msg.getFailMessage() : "");

                        FeedbackDialog feedbackPanel;
                        if ((feedbackPanel = getMainWindow().getFeedbackManager().getDialog(false, false)) != null) {
                            feedbackPanel.setButtonsEnabled(true);
                        }
                    }
                }
                // This runs after every action branch in this else block that did not return
                // early. It matches only response ids 83 and 84. Actions that reply with 83/84
                // (such as "UPDATE_COMP_TAG" and "UPDATE_COMP_PACKAGE" when they are not the
                // original client) can reach it. The failure text goes through showSuccess, not
                // showError.
                if (msg.getResponse_id() == 83) {
                    // On 83, the generic success text shows even when a branch above has already
                    // shown its own box for the same reply.
                    MessageDialogs.showSuccess(getFrame(), "Updation Successful");
                } else if (msg.getResponse_id() == 84) {
                    String errMsg = "";
                    errMsg += msg.getFailMessage() == null ? "" : msg.getFailMessage();
                    MessageDialogs.showSuccess(getFrame(), "Updation Failed \n" + errMsg);
                }
            }

            // Every UpdateMessage path that did not return earlier ends here as handled.
            return true;

        } else if (message instanceof InvoiceMessage) {
            InvoiceMessage msg = (InvoiceMessage) message;
            // Keys are compared with equals, so case must match. ADD_INV_RECEIPT, ADD_INV_DISC and
            // ADD_INV_OTHERS share 636 for success and 635 for failure.
            if (msg.getMsg_key() != null && msg.getMsg_key().equals("ADD_INV_RECEIPT")) {
                if (msg.getResponse_id() == 636) {
                    EnterPaymentDialog paymentDialog;
                    (paymentDialog = EnterPaymentDialog.getInstance()).reset();
                    paymentDialog.dispose();
                    if (msg.isOriginalClient()) {
                        MessageDialogs.showSuccess(getFrame(), "Enter Payment Success");
                    }
                    return true;
                } else if (msg.getResponse_id() == 635) {
                    if (msg.isOriginalClient()) {
                        MessageDialogs.showAlert(getFrame(), "Enter Payment Failed");
                    }
                    return true;
                }
            } else if (msg.getMsg_key() != null && msg.getMsg_key().equals("ADD_INV_DISC")) {
                if (msg.getResponse_id() == 636) {
                    if (msg.isOriginalClient()) {
                        MessageDialogs.showSuccess(getFrame(), "Enter Discount Success");
                    }
                    return true;
                } else if (msg.getResponse_id() == 635) {
                    if (msg.isOriginalClient()) {
                        String errMsg = "Enter Discount Failed ";
                        // With fail text "x", the alert reads "Enter Discount Failed x", because
                        // the base text ends with a space.
                        MessageDialogs.showAlert(getFrame(), errMsg += msg.getFailMessage() != null ? msg.getFailMessage() : "");
                    }
                    return true;
                }
            } else if (msg.getMsg_key() != null && msg.getMsg_key().equals("ADD_INV_OTHERS")) {
                if (msg.getResponse_id() == 636) {
                    if (msg.isOriginalClient()) {
                        MessageDialogs.showSuccess(getFrame(), "Enter Others Success");
                    }
                    return true;
                } else if (msg.getResponse_id() == 635) {
                    if (msg.isOriginalClient()) {
                        String errMsg = "Enter Others Failed ";
                        MessageDialogs.showAlert(getFrame(), errMsg += msg.getFailMessage() != null ? msg.getFailMessage() : "");
                    }
                    return true;
                }
            }
            // This check sits after the ADD_INV_* branches. Those return only on 636/635, so a 982
            // reply to them still falls through to here.
            if (msg.getResponse_id() == 982) {
                MessageDialogs.showAlert(getFrame(), "Enter Valid Token Id.");
                forwardMessage(msg);
                return true;
            } else if (msg.getMsg_key() != null && msg.getMsg_key().equals("UPDATE_INV_AMT")) {
                // Returns for every id. Ids other than 636 and 635 show nothing.
                if (msg.getResponse_id() == 636) {
                    if (msg.isOriginalClient()) {
                        MessageDialogs.showSuccess(getFrame(), "Payment Enter Success");
                    }

                } else if (msg.getResponse_id() == 635) {
                    // The text is built on every client, but shown only on the client that sent
                    // the request.
                    String errMsg = "Payment Entered Failed";
                    errMsg += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                    if (msg.isOriginalClient()) {
                        MessageDialogs.showError(getFrame(), errMsg);
                    }
                }
                return true;
            } else {

                if (msg.isOriginalClient()) {
                    MessageDialogs.showSuccess(getFrame(), "Invoice No Updated Succesfully.");
                    // Every InvoiceMessage that matches none of the keys above lands here. That
                    // includes ADD_INV_* replies whose response id is neither 636 nor 635. Each
                    // one is treated as a successful invoice-number update, and the stored receipt
                    // is sent on.
                    Vector data = ClientDataCache.getInstance().get("CORD_RECEIPT");
                    try {
                        if (data != null) {
                            ReceiptMessage receiptData;
                            (receiptData = (ReceiptMessage) data.elementAt(0)).setModuleName("FIN");
                            System.out.println(receiptData);
                            sendMessage(receiptData);
                        }
                    } catch (Exception e) {
                        // unusable receipt data is ignored
                    }
                    // The removal sits inside the original-client check, so a client that did not
                    // send the request keeps any receipt it has stored.
                    ClientDataCache.getInstance().remove("CORD_RECEIPT");
                }
                return true;

            }

        } else if (message instanceof CompanyGroup) {
            CompanyGroup msg = (CompanyGroup) message;
            // Keys are compared with equals. On 11 or 12, the original client gets a box and
            // returns. Any other client returns at the check below with nothing shown.
            if (msg.getMsg_key() != null && msg.getMsg_key().equals("MODIFY_GROUP")) {
                if (msg.getResponse_id() == 11) {
                    if (msg.isOriginalClient()) {
                        MessageDialogs.showSuccess(getFrame(), "Group Name Updated Successfully");
                        return true;
                    }
                } else if (msg.getResponse_id() == 12 && msg.isOriginalClient()) {
                    MessageDialogs.showSuccess(getFrame(), "Group Name Update Failed");
                    return true;
                }
                // So a rename reply reaches the switch only on the sending client, and only with
                // an id other than 11 or 12. For example, 721 there shows the already-exists box.
                if (!msg.isOriginalClient()) {
                    return true;
                }
            }
            // After a "MODIFY_GROUP" reply that did not return, this switch still runs. A rename
            // reply reaches it only on the client that sent the rename.
            switch (msg.getResponse_id()) {
                // The switch has no isOriginalClient check, so every client that gets a creation
                // reply sees the box. Ids not listed stay silent.
                case 12:
                    String errKeySuc = "Company Group Creation Failed.\n";
                    errKeySuc += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                    MessageDialogs.showError(getFrame(), errKeySuc);
                    break;
                case 721:
                    String errKey2 = " Company Group Already Exist.\n";
                    errKey2 += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                    MessageDialogs.showError(getFrame(), errKey2);
                    break;
                case 11:
                    // Example: group "North", parent 5 and new id 42 give "Company Group : North",
                    // then "With Parent CId: 5", "New Group Id: 42" and "Created Successfully.".
                    // Each of the later lines starts with a space. A null name prints as "null".
                    MessageDialogs.showSuccess(getFrame(), "Company Group : "
                            + msg.getGroupName() + " \n"
                            + " With Parent CId: "
                            + msg.getParentId() + " \n"
                            + " New Group Id: "
                            + msg.getGroupId() + " \n"
                            + " Created Successfully.");
                    break;
            }
            return true;
        } else if (message instanceof FeedbackMessage) {
            FeedbackMessage msg = (FeedbackMessage) message;
            // This check is not chained to the ones below, so a "CHECK_FEEDBACK_DASH" key also
            // goes through the checks that follow (and matches none).
            if (msg.getMsg_key() != null && msg.getMsg_key().equals("CHECK_FEEDBACK_DASH")) {
                if (msg.getFeedbacks() != null && msg.getFeedbacks().size() > 0) {
                    FeedbackDialog feedbackPanel;
                    (feedbackPanel = getMainWindow().getFeedbackManager().getDialog(true, true)).setFeedbackData(msg);
                } else {
                    // A dashboard check with no feedback is reported as an authentication failure,
                    // with no parent frame.
                    MessageDialogs.showError(null, "User not Authentic ");
                }
            }
            if (msg.getMsg_key() != null && msg.getMsg_key().equals("CHECK_FEEDBACK")) {

                // Unlike the dashboard check, an empty or null feedback list here shows nothing at
                // all.
                if (msg.getFeedbacks() != null && msg.getFeedbacks().size() > 0) {
                    FeedbackDialog feedbackPanel;
                    (feedbackPanel = getMainWindow().getFeedbackManager().getDialog(true, false)).setFeedbackData(msg);
                }
            } else if (msg.getMsg_key() != null && msg.getMsg_key().equals("ADD_FEEDBACK")) {
                // Same 1170 success id as the UpdateMessage ADD_FEEDBACK branch. Here, though, the
                // failure box never includes fail text, and there is no original-client check.
                if (msg.getResponse_id() == 1170) {
                    MessageDialogs.showSuccess(getFrame(), "Feed back Submitted Successfully");

                    FeedbackDialog feedbackPanel;
                    if ((feedbackPanel = getMainWindow().getFeedbackManager().getDialog(false, false)) != null) {
                        feedbackPanel.setButtonsEnabled(true);
                        feedbackPanel.clearFields();
                        feedbackPanel.dispose();
                    }
                } else {
                    MessageDialogs.showError(getFrame(), "Feed back Submition Failed");

                    FeedbackDialog feedbackPanel;
                    if ((feedbackPanel = getMainWindow().getFeedbackManager().getDialog(false, false)) != null) {
                        feedbackPanel.setButtonsEnabled(true);
                    }
                }
            }
            return true;
        } else if (message instanceof QualificationMessage) {
            // Qualification replies update the shared qualification list and, for adds, the tax
            // listeners.
            handleQualification((QualificationMessage) message);
            return true;
        } else if (message instanceof PendingPaymentMessage) {
            PendingPaymentMessage msg;
            // Only PendingPaymentMessage data with type id 330 and source "CORD_R" (after trim) is
            // shown. Any other data is taken as handled and ignored. getSource() must not be null,
            // or trim() throws.
            if ((msg = (PendingPaymentMessage) message).getData() != null && msg.getTypeId() == 330L && msg.getSource().trim() != null && msg.getSource().trim().equals("CORD_R")) {
                PendingPaymentDialog pendingDialog;
                (pendingDialog = PendingPaymentDialog.getInstance()).setPaymentData(msg);
            }
            return true;
        } else if (message instanceof HsnMessage) {
            HsnMessage msg = (HsnMessage) message;
            // Chosen by id alone with no original-client check, so every client shows these boxes.
            // Ids other than 1208, 1209 and 1210 stay silent.
            switch (msg.getResponse_id()) {
                case 1208:
                    MessageDialogs.showSuccess(getFrame(), "HSN Code Submitted Successfully");
                    HsnDialog hsnDialog;
                    // The HSN dialog is fetched with this handler, and its fields are cleared only
                    // after a successful submission.
                    if ((hsnDialog = HsnDialog.getInstance(this)) != null) {
                        hsnDialog.clearFields();
                    }
                    break;
                case 1209:
                    MessageDialogs.showError(getFrame(), "HSN Code Submission Failed");
                    break;
                case 1210:
                    MessageDialogs.showSuccess(getFrame(), "HSN Code Duplicated");
                    break;

            }
            return true;
        } else if (message instanceof InvalidMobileMessage) {
            // Each remaining type goes to one private handler and counts as handled whatever that
            // handler does.
            handleInvalidMobile((InvalidMobileMessage) message);
            return true;
        } else if (message instanceof ReleaseNoteMessage) {
            handleReleaseNotes((ReleaseNoteMessage) message);
            return true;
        } else if (message instanceof Professional) {
            handleProfessionalUpdate((Professional) message);
            return true;

        } else if (message instanceof DemoOrderMessage) {
            handleDemoOrder((DemoOrderMessage) message);
            return true;
        } else if (message instanceof CompanyCreateMessage) {
            handleCompanyCreate((CompanyCreateMessage) message);
            return true;
        } else if (message instanceof LogMessage) {
            handleLogListen((LogMessage) message);
            return true;
        } else if (message instanceof MultiPaymentMessage) {
            handleMultiPaymentUpdate((MultiPaymentMessage) message);
            return true;
        } else if (message instanceof PaymentCollectMessage) {
            handlePaymentInterview((PaymentCollectMessage) message);
            return true;
        } else if (message instanceof CompanyStatusMessage) {
            handleCompanyStatus((CompanyStatusMessage) message);
            return true;
        } else if (message instanceof CompanyDetail) {
            handleCompanyLocation((CompanyDetail) message);
            return true;
        } else if (message instanceof UserMessage) {
            handleUserAddResponse((UserMessage) message);
            return true;
        } else if (message instanceof SupportInfoMessage) {
            handleSupportInfo((SupportInfoMessage) message);
            return true;
        } else if (message instanceof SupportGuysMessage) {
            handleSupportGuysResponse((SupportGuysMessage) message);
            return true;
        }

        // Reached only by a "CORD" message whose type matches none of the tests above, so the
        // caller can offer it elsewhere.
        return false;
    }

    private void handleSupportGuysResponse(SupportGuysMessage msg) {
        // Keys are checked for null and then compared with equals. Any other key, or a reply meant
        // for another client, does nothing.
        if (msg.getMsg_key() != null && (msg.getMsg_key().equals("MODIFY_SUPPORT_GUYS") || msg.getMsg_key().equals("ADD_SUPPORT_GUYS"))) {

            if (msg.isOriginalClient()) {
                // The padding spaces give "Support Guys  Add  Successfully" with double spaces.
                String key = (msg.getMsg_key().equals("ADD_SUPPORT_GUYS")) ? " Add " : " Modify ";
                // The dialog reference is fetched before the id is checked, and the dialog is
                // closed only on success, id 1314.
                SupportGuysDialog supportDialog = SupportGuysDialog.getInstance();
                if (msg.getResponse_id() == 1314) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Support Guys " + key + " Successfully");
                    if (supportDialog != null) {
                        supportDialog.dispose();
                    }
                } else {
                    // Failure is shown through showSuccess.
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Support Guys " + key + " Failed.");
                }
            }
        }
    }

    private void handleSupportInfo(SupportInfoMessage msg) {

        // getType() must not be null. Only "CORD_Support_Info" is handled, and only for the client
        // that sent the request.
        if (msg.getType().equals("CORD_Support_Info")) {

            if (msg.isOriginalClient()) {
                // Unlike most report branches, an empty reply here shows no nothing-to-show box;
                // it is dropped silently.
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    AsuiReportPanelTopComponent component;
                    // "Support Guys Report" maps to SupportGuysReport in createReportPanel.
                    if ((component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Support Guys Report")) == null) {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType("Support Guys Report");
                    }
                    component.setResponse(msg);
                    component.open();
                    component.requestActive();
                    component.setVisible(true);

                }
            }
        }

    }

    private void handleUserAddResponse(UserMessage msg) {
        // 982 is tested before the key, so a rejected add of any kind is forwarded without the
        // user-type text.
        if (msg.getResponse_id() == 982) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Enter Valid Token Id.");
            forwardMessage(msg);
        } else if (msg.getMsg_key() != null && (msg.getMsg_key().trim().equals("ADD_USER") || msg.getMsg_key().trim().equals("ADD_CRM") || msg.getMsg_key().trim().equals("ADD_SALESMAN"))) {
            String msgStr = "";
            if (msg.isOriginalClient()) {
                // The switch uses the raw key, but the check above trims it. A key with spaces
                // passes the check and leaves msgStr empty.
                switch (msg.getMsg_key()) {
                    case "ADD_USER":
                        msgStr = "Application User";
                        break;
                    case "ADD_CRM":
                        msgStr = "CRM User";
                        break;
                    case "ADD_SALESMAN":
                        msgStr = "Sale Man User";
                        break;
                }
                // 1306 is the only success id. Any other id, such as 0, is shown as a failure,
                // with the fail text on a new line.
                if (msg.getResponse_id() == 1306) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), msgStr + " Added Successfully.");
                } else {
                    // Example: an ADD_CRM failure with fail text "limit" reads "CRM User Added
                    // Failed.", then a new line, a space and "limit".
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msgStr + " Added Failed.\n " + (msg.getFailMessage() != null ? msg.getFailMessage() : ""));
                }
            }

        }
    }

    private void handleCompanyLocation(CompanyDetail msg) {
        // Keys are trimmed. This method has no 982 check, so a 982 reply is not forwarded from
        // here. For a location change it shows the failure box; for the tax keys it shows nothing.
        if (msg.getMsg_key() != null && msg.getMsg_key().trim().equals("MODIFY_COMP_LOCATION")) {
            if (msg.isOriginalClient()) {
                // 5 is the only success id for a location change. Every other id shows the failure
                // box.
                if (msg.getResponse_id() == 5) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Company Location Change Successfully.");
                    // Stored as "latitude,longitude" under the company id. An entry is written
                    // only after a successful change by this client.
                    getLocations().put(msg.getCompanyId(), msg.getLatitude() + "," + msg.getLongitude());
                } else {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Company Location Change Failed.\n " + (msg.getFailMessage() != null ? msg.getFailMessage() : ""));
                }
            }
        } else if (msg.getMsg_key() != null && msg.getMsg_key().trim().equals("ADD_TAX_CALENDAR")) {
            if (msg.isOriginalClient()) {
                // The 81/82 pair is the same one used by DELETE_TAX_CALENDAR in the UpdateMessage
                // branch.
                if (msg.getResponse_id() == 81) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Tax added Successfully.");
                } else if (msg.getResponse_id() == 82) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Tax addition Failed.\n " + StringUtils.toText(msg.getFailMessage()));
                }
            }
        } else if (msg.getMsg_key() != null && msg.getMsg_key().trim().equals("MODIFY_TAX_CALENDAR")) {
            if (msg.isOriginalClient()) {
                if (msg.getResponse_id() == 81) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Modification Successfully.");
                } else if (msg.getResponse_id() == 82) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Modification Failed.\n " + StringUtils.toText(msg.getFailMessage()));
                }
            }
        }
    }

    private void handleCompanyStatus(CompanyStatusMessage msg) {
        // Keys are trimmed before each comparison in this method.
        if (msg.getMsg_key() != null && msg.getMsg_key().trim().equals("UPDATE_STUDENT_STATUS")) {
            if (msg.isOriginalClient()) {
                if (msg.getResponse_id() == 5) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Status Change Successfully.");
                } else {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Status Change Failed.\n " + (msg.getFailMessage() != null ? msg.getFailMessage() : ""));
                }
            }
            // Returns early, so a student status reply is never checked for 982. The CRM and
            // salesman replies below fall through to that check.
            return;
        } else if (msg.getMsg_key() != null && msg.getMsg_key().trim().equals("ADD_CRM")) {
            if (msg.isOriginalClient()) {
                // As with the other keys here, 5 is the only success id.
                if (msg.getResponse_id() == 5) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "CRM User Set Successfully.");
                } else {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "CRM User Set Failed. \n " + (msg.getFailMessage() != null ? msg.getFailMessage() : ""));
                }
            }
        } else if (msg.getMsg_key() != null && msg.getMsg_key().trim().equals("ADD_SALESMAN")) {
            if (msg.isOriginalClient()) {
                if (msg.getResponse_id() == 5) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Sales Man Set Successfully.");
                } else {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Sales Man Set Failed.\n " + (msg.getFailMessage() != null ? msg.getFailMessage() : ""));
                }
            }
        }
        // Runs after the CRM and salesman branches. Example: an ADD_CRM reply with 982 on the
        // sending client first shows "CRM User Set Failed." (982 is not 5), then the token alert,
        // then the forward.
        if (msg.getResponse_id() == 982) {
            MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), "Enter Valid Token Id.");
            forwardMessage(msg);
        } else if (msg.getMsg_key() != null && msg.getMsg_key().trim().equals("RESTORE_BREAKIN")) {
            // 1176 is also COMP_ACTIVE's success id below. Ids other than 1176 and 1177 show
            // nothing for a restore.
            if (msg.getResponse_id() == 1176) {
                if (msg.isOriginalClient()) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Company Restore Successfully.");
                }
            } else if (msg.getResponse_id() == 1177) {
                if (msg.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Company Restore Failed.");
                }
            }
        } else if (msg.getMsg_key() != null && msg.getMsg_key().trim().equals("COMP_ACTIVE")) {
            if (msg.isOriginalClient()) {
                if (msg.getResponse_id() == 1176) {
                    // isActive() picks the wording. Any id other than 1176 is a failure.
                    String rStr = (msg.isActive() == true) ? "Company Active Successfully." : "Company In-Active Successfully.";
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), rStr);
                } else {
                    String rStr = (msg.isActive() == true) ? "Company Active Failed." : "Company In-Active Failed.";
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), rStr);
                }
            }
        } else if (msg.getMsg_key() != null && msg.getMsg_key().trim().equals("SET_DEACTIVATE_YEAR")) {
            if (msg.isOriginalClient()) {
                // 431 is the only success id here, the same id the financial-year branches
                // elsewhere treat as success.
                if (msg.getResponse_id() == 431) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Year information updated successfully.");
                } else {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Year information updation failed.");
                }
            }
        }
    }

    private void handlePaymentInterview(PaymentCollectMessage msg) {
        // 1290 and 1291 are the success and failure pair for payment collection and for both
        // interview keys. Other ids show nothing.
        if (msg.getMsg_key() != null && msg.getMsg_key().trim().equals("SET_PAYMENT_COLLECT")) {
            if (msg.getResponse_id() == 1290) {
                if (msg.isOriginalClient()) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Payment Collect Successfully.");
                }
            } else if (msg.getResponse_id() == 1291) {
                if (msg.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Payment Collect Failed.");
                }
            }
        } else if (msg.getMsg_key() != null && (msg.getMsg_key().trim().equals("SET_INTERVIEW") || msg.getMsg_key().trim().equals("UPDATE_INTERVIEW"))) {
            // Fetched for every reply with an interview key, before the id and client checks run.
            InterviewDialog interviewDialog = InterviewDialog.getInstance(this);
            if (msg.getResponse_id() == 1290) {
                if (msg.isOriginalClient()) {
                    String str = "";
                    // The key is trimmed again to choose between the "added" and "Update" wording.
                    if (msg.getMsg_key().trim().equals("SET_INTERVIEW")) {
                        str += "Interview added Successfully.";
                    } else {
                        str += "Interview Update Successfully.";
                    }
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), str);

                    if (interviewDialog != null) {
                        // On success, the dialog is re-enabled, cleared and closed.
                        interviewDialog.setButtonsEnabled(true);
                        interviewDialog.clearFields();
                        interviewDialog.dispose();
                    }
                }
            } else if (msg.getResponse_id() == 1291) {
                if (msg.isOriginalClient()) {
                    String str = "";
                    if (msg.getMsg_key().trim().equals("SET_INTERVIEW")) {
                        str += "Interview added Failed.";
                    } else {
                        str += "Interview Update Failed.";
                    }
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), str);
                    if (interviewDialog != null) {
                        // On failure, the buttons are set disabled rather than enabled, and the
                        // dialog is left open.
                        interviewDialog.setButtonsEnabled(false);
                    }
                }
            }
        }
    }

    private void handleMultiPaymentUpdate(MultiPaymentMessage msg) {
        // 982 is tested before the key, so a rejected update of any kind is forwarded.
        if (msg.getResponse_id() == 982) {
            MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), "Enter Valid Token Id.");
            forwardMessage(msg);
        } else if (msg.getMsg_key() != null && msg.getMsg_key().trim().equals("MULTI_PAYMENT_UPDATE")) {
            // 22 is the only success id. Any other id shows the failure box on the sending client.
            if (msg.getResponse_id() == 22) {
                if (msg.isOriginalClient()) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Invoice No. Updated Successfully.");
                    // Same receipt hand-off as the invoice branch. Here the key is also set to
                    // "CORD_RECEIPT", and the stored entry is removed once it is sent.
                    Vector data = ClientDataCache.getInstance().get("CORD_RECEIPT");
                    try {
                        if (data != null) {
                            ReceiptMessage receiptData;
                            (receiptData = (ReceiptMessage) data.elementAt(0)).setModuleName("FIN");
                            // Besides the module "FIN", the key is replaced with "CORD_RECEIPT"
                            // before sending.
                            receiptData.setMsg_key("CORD_RECEIPT");
                            sendMessage(receiptData);
                            // The removal comes after sendMessage, so the entry is removed only
                            // when the send call itself returned.
                            ClientDataCache.getInstance().remove("CORD_RECEIPT");
                        }
                    } catch (Exception e) {
                        // On failure the method returns without any message. The stored receipt is
                        // left in the shared store.
                        return;
                    }
                }
            } else if (msg.isOriginalClient()) {
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Invoice No. Updated Failed.");
            }
        }

    }

    private void handleLogListen(LogMessage msg) {
        if (msg.getMsg_key() != null) {
            // The key is trimmed, and keys other than the three cases are ignored.
            switch (msg.getMsg_key().trim()) {
                // 982 forwards the message. Any other id opens the log panel only if it is not
                // already open.
                case "LOG_INIT":
                    if (msg.getResponse_id() == 982) {
                        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Enter Valid Token Id.");
                        forwardMessage(msg);
                    } else {
                        CompanyLogInfoTopComponent component;
                        // The panel gets its info only when it is first opened. A second
                        // "LOG_INIT" while it is already open changes nothing on screen.
                        if (!(component = CompanyLogInfoTopComponent.getDefault()).isOpened()) {
                            component.open();
                            component.requestActive();
                            // setInfo comes after open and requestActive, so the panel is already
                            // showing when its info arrives.
                            component.setInfo(msg.getInfo());
                        }
                    }
                    break;
                case "LOG_LISTEN":
                    CompanyLogInfoTopComponent component;
                    // A LOG_LISTEN message is pushed into the panel only while the panel is open.
                    if ((component = CompanyLogInfoTopComponent.getDefault()).isOpened()) {
                        component.setResponse(msg);
                    } else {
                        // The log panel is closed, so no one is looking at the stream. The same
                        // message is sent back with key "LOG_CLOSE" so the server stops pushing
                        // lines. If this were dropped, updates would keep arriving with nowhere to
                        // show them.
                        msg.setMsg_key("LOG_CLOSE");
                        sendMessage(msg);
                    }
                    break;
                case "SESSION_DETAIL":
                    // Empty or missing info shows nothing.
                    if (msg.getInfo() != null && !msg.getInfo().isEmpty()) {
                        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), msg.getInfo());
                    }
                    break;
            }
        }
    }

    private void handleReleaseNotes(ReleaseNoteMessage msg) {
        if (msg.getMsg_key() != null) {
            // Keys are trimmed, and this method makes no 982 check.
            if (msg.getMsg_key().trim().equals("ADD_RELEASE_NOTES")) {
                if (msg.getResponse_id() == 1257) {
                    if (msg.isOriginalClient()) {
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Release Note Added Successfully");
                    }
                } else if (msg.getResponse_id() == 1258) {
                    if (msg.isOriginalClient()) {
                        // The fixed text and the fail text are both handed to joinMessage, which
                        // builds the alert text.
                        MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), ClientUtils.getInstance().joinMessage("Release Note Addition Failed \n", msg.getFailMessage()));
                    }
                }
            } else if (msg.getMsg_key().trim().equals("ADD_SYSTEM_MSG")) {
                // 1263 and 1264 are the pair for popup messages, separate from the release-note
                // pair 1257/1258.
                if (msg.getResponse_id() == 1263) {
                    if (msg.isOriginalClient()) {
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Popup Message Added Successfully");
                    }
                } else if (msg.getResponse_id() == 1264) {
                    if (msg.isOriginalClient()) {
                        MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), ClientUtils.getInstance().joinMessage("Popup Message Addition Failed \n", msg.getFailMessage()));
                    }
                }
            }
        }
    }

    private void handleQualification(QualificationMessage msg) {
        // Left unassigned here. Each path that reaches the final showError sets it first, as the
        // compiler's definite-assignment rule requires.
        String errString;
        if (msg.getMsg_key() != null && msg.getMsg_key().equals("ADD_QUALIFICATION")) {
            // 1178 is success and 1179 is failure, for both add and update. Any other id returns
            // with nothing shown.
            if (msg.getResponse_id() == 1178) {
                // The new qualification is added to the shared list before tax listeners are told.
                // That way each listener's setTaxesInfo sees the new entry. Both steps run even
                // when this client did not send the request.
                ClientDataCache.getInstance().getQualifications().add(msg.getId(), msg.getName(), msg);
                if (msg.isOriginalClient()) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Qualification Added Successfully");
                }
                // Every registered TaxInfoListener is refreshed, but only for adds. The update
                // branch below leaves the listeners as they are.
                for (Enumeration e = ClientDataCache.getInstance().getTaxInfoListeners().elements(); e.hasMoreElements();) {
                    TaxInfoListener calculator;
                    (calculator = (TaxInfoListener) e.nextElement()).setTaxesInfo();
                }

                return;
            } else if (msg.getResponse_id() == 1179) {
                errString = "Qualification Addition Failed ";
                // The fail text is appended after "Qualification Addition Failed ", whose trailing
                // space separates the two.
                errString += msg.getFailMessage() != null ? msg.getFailMessage() : "";
            } else {
                return;
            }
        } else if ((msg.getMsg_key() != null) && (msg.getMsg_key().equals("UPDATE_QUALIFICATION"))) {
            if (msg.getResponse_id() == 1178) {
                // The update is stored on every client. Unlike an add, it does not refresh the tax
                // listeners.
                ClientDataCache.getInstance().getQualifications().update(msg.getId(), msg.getName(), msg);
                if (msg.isOriginalClient()) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Qualification Updated Successfully");
                }
                return;
            } else if (msg.getResponse_id() == 1179) {
                // For updates, the fail text replaces the default wording instead of being
                // appended to it.
                errString = msg.getFailMessage() != null ? msg.getFailMessage() : "Qualification Updation Failed";
            } else {
                return;
            }
        } else {
            return;
        }
        // Reached only by the two 1179 failure branches. Every other path returns first, so
        // errString is always set here.
        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errString);
    }

    /**
     * Builds the panel for a report type name, trimmed first. Most names set the panel's name and
     * tooltip. Dialog types ("Log Property", "Job Requirement Dialog") set the title and prepare
     * the dialog instead. An unknown name returns null.
     */
    public final ReportTableModel createReportPanel(String ReportName, AsuiReportPanelTopComponent panel) {
        // The name is trimmed before matching, so " Pending Report " selects the "Pending Report"
        // case. A null name throws NullPointerException at trim.
        switch (ReportName.trim()) {
            case "Company Information Report":
                panel.getPanel().setName("Company Information Report");
                panel.getPanel().setToolTipText("This is a Company Information Report");
                // getInstance() is static, so this passes the shared singleton, not the receiver.
                // The two are the same object whenever the handler was obtained through
                // getInstance.
                return new CompanyCoordinator(this.getInstance(), panel);
            case "Professionals Information Report":
                panel.getPanel().setName("Professionals Information Report");
                panel.getPanel().setToolTipText("This is a Professionals Information Report");
                return new ProfessionalsReport(this.getInstance(), panel);
            case "Commission Master Report":
                panel.getPanel().setName("Commission Master Report");
                panel.getPanel().setToolTipText("This is a Commission Master Report");
                return new CommissionMasterReport(this.getInstance(), panel);
            case "Logged in users":
                // The panel name adds " Report" to the report type, so it differs from the key.
                panel.getPanel().setName("Logged in users Report");
                panel.getPanel().setToolTipText("This is a Logged in users Report");
                return new LoggedInUsersReport(this.getInstance(), panel);
            case "Open DB Connection":
                panel.getPanel().setName("Open DB Connection Report");
                panel.getPanel().setToolTipText("This is a Open DB Connection");
                return new OpenDbConnectionReport(this.getInstance(), panel);
            case "User Info":
                panel.getPanel().setName("User Info Report");
                panel.getPanel().setToolTipText("User Info Report");
                return new UserInfoReport(this.getInstance(), panel);
            case "SMS Balance Report":
                panel.getPanel().setName("SMS Balance Report");
                panel.getPanel().setToolTipText("SMS Balance Report");
                return new SmsBalanceReport(this.getInstance(), panel);
            case "Financial Years Report":
                panel.getPanel().setName("Financial Years Report");
                panel.getPanel().setToolTipText("This is Financial Years Report");
                return new FinancialYearsReport(this.getInstance(), panel);
            case "System Messages Report":
                panel.getPanel().setName("System Messages Report");
                panel.getPanel().setToolTipText("This is System Messages Report");
                return new SystemMessagesReport(this.getInstance(), panel);
            case "Enter Payment Report":
                panel.getPanel().setName("Enter Payment Report");
                panel.getPanel().setToolTipText("This is Enter Payment Report");
                return new EnterPaymentReport(this.getInstance(), panel);
            case "Company Groups Report":
                panel.getPanel().setName("Company Groups Report");
                panel.getPanel().setToolTipText("This is Company Groups Report");
                return new CompanyGroupsReport(this.getInstance(), panel);
            case "Pending Report":
                panel.getPanel().setName("Pending Report");
                panel.getPanel().setToolTipText("Pending Report");
                return new PendingReport(this.getInstance(), panel);
            case "Invoice Payments":
                panel.getPanel().setName("Invoice Payments");
                panel.getPanel().setToolTipText("Invoice Payments");
                return new InvoicePaymentsReport(this.getInstance(), panel);
            case "Feedback Report":
                panel.getPanel().setName("Feedback Report");
                panel.getPanel().setToolTipText("This is Feedback Report");
                return new FeedbackReport(this.getInstance(), panel);
            case "Qualification Report":
                panel.getPanel().setName("Qualification Report");
                panel.getPanel().setToolTipText("This is Qualification Report");
                return new QualificationReport(this.getInstance(), panel);
            case "Tax Calendar Report":
                panel.getPanel().setName("Tax Calendar Report");
                panel.getPanel().setToolTipText("This is Tax Calendar Report");
                return new TaxCalendarReport(this.getInstance(), panel);
            case "Invalid Mobile Numbers":
                panel.getPanel().setName("Invalid Mobile Numbers");
                panel.getPanel().setToolTipText("This is Invalid Mobile Numbers");
                return new InvalidMobileReport(this.getInstance(), panel);
            case "HSN Rate Relation":
                panel.getPanel().setName("HSN Rate Relation");
                panel.getPanel().setToolTipText("This is HSN Rate Relation");
                return new HsnRateReport(this.getInstance(), panel);
            case "Emails Report":
                panel.getPanel().setName("Emails Report");
                panel.getPanel().setToolTipText("This is Emails Report");
                return new EmailsReport(this.getInstance(), panel);
            case "Mobiles Report":
                panel.getPanel().setName("Mobiles Report");
                panel.getPanel().setToolTipText("This is Mobiles Report");
                return new MobilesReport(this.getInstance(), panel);
            case "Gst Configurations":
                panel.getPanel().setName("Gst Configurations");
                panel.getPanel().setToolTipText("This is Gst Configuration Report");
                // "Gst Configurations" is also the lookup key used by the GET_GST_CONFIG_DETAILS
                // branch, so this model backs that panel.
                return new GstConfigReport(this.getInstance(), panel);
            case "Call Services Configurations":
                panel.getPanel().setName("Call Services Configurations");
                panel.getPanel().setToolTipText("This is Call Services Configuration Report");
                return new CallServicesReport(this.getInstance(), panel);
            case "Register Mobile App":
                panel.getPanel().setName("Register Mobile App");
                panel.getPanel().setToolTipText("This is Register Mobile App Report");
                return new RegisterMobileAppReport(this.getInstance(), panel);
            case "Invoice Payment Detail":
                panel.getPanel().setName("Invoice Payment Detail");
                panel.getPanel().setToolTipText("This is Invoice Payment Detail Report");
                // Backs the GetPaymentDetail branch, which opens this panel even with empty data.
                return new InvoicePaymentDetailReport(this.getInstance(), panel);
            case "EWAY Balance Report":
                panel.getPanel().setName("EWAY Balance Report");
                panel.getPanel().setToolTipText("This is EWAY Balance Report Report");
                return new EwayBalanceReport(this.getInstance(), panel);
            case "Demo Company Report":
                panel.getPanel().setName("Demo Company Report");
                panel.getPanel().setToolTipText("This is Demo Company Report");
                return new DemoCompanyReport(this.getInstance(), panel);
            case "Company Collection Report":
                panel.getPanel().setName("Company Collection Report");
                panel.getPanel().setToolTipText("This is Company Collection Report");
                return new CompanyCollectionReport(this.getInstance(), panel);
            case "Break In Report":
                panel.getPanel().setName("Company Break In Report");
                panel.getPanel().setToolTipText("This is Company Break In Report");
                // The report key is "Break In Report", as used by GET_BREAKIN, but the panel name
                // set here is "Company Break In Report".
                return new BreakInReport(this.getInstance(), panel);
            case "Log Property":
                // Dialog entries set a title on panel.getDialog() and run prepareDialog on it,
                // instead of naming a panel. GET_LOG_PROP opens an AsuiDialog of this type.
                panel.getDialog().setTitle("Log Property Dialog : www.appvendor.example");
                ClientUtils.prepareDialog(panel.getDialog());
                return new LogPropertyDialog(this.getInstance(), panel);
            case "GST Verify Report":
                panel.getPanel().setName("GST Verify Report");
                panel.getPanel().setToolTipText("This is GST Verify Report");
                return new GstVerifyReport(this.getInstance(), panel);
            case "Training Report":
                panel.getPanel().setName("Training Report");
                panel.getPanel().setToolTipText("This is Training Report");
                return new TrainingReport(this.getInstance(), panel);
            case "Interview Report":
                panel.getPanel().setName("Interview Report");
                panel.getPanel().setToolTipText("This is Vendor Interview Report");
                return new InterviewReport(this.getInstance(), panel);
            case "Job Requirement Report":
                panel.getPanel().setName("Job Requirement Report");
                panel.getPanel().setToolTipText("This is Job Requirement Report");
                return new JobRequirementReport(this.getInstance(), panel);
            case "Job Requirement Dialog":
                panel.getDialog().setTitle("Job Requirement Dialog : www.appvendor.example");
                ClientUtils.prepareDialog(panel.getDialog());
                // The same report class serves both the panel and dialog forms.
                return new JobRequirementReport(this.getInstance(), panel);

            case "Other Integration Report":
                panel.getPanel().setName("Other Integration Report");
                panel.getPanel().setToolTipText("This is Other Integration Report");
                return new OtherIntegrationReport(this.getInstance(), panel);

            case "Support Guys Report":
                panel.getPanel().setName("Support Guys Report");
                panel.getPanel().setToolTipText("This is Support Guys Report");
                return new SupportGuysReport(this.getInstance(), panel);

            case "Caller Contact Report":
                panel.getPanel().setName("Caller Contact Report");
                panel.getPanel().setToolTipText("This is Caller Contact Report");
                return new CallerContactReport(this.getInstance(), panel);

        }
        // Reached for any name not listed above; the caller then gets null as the model.
        return null;
    }

    /**
     * Created on first use, so callers never get null.
     */
    public final Vector<CompanyEntry> getEntries() {
        if (entries == null) {
            entries = new Vector();
        }
        return entries;
    }

    /**
     * Fills both lookup tables and the shared professionals list from one batch. A null name is
     * stored under "", so later unnamed entries replace earlier ones in the by-name table. Entries
     * with the same master id also replace each other. The shared list, though, gets every entry
     * added, duplicates included.
     */
    private void loadProfessionals(Vector dt) {
        // Each element is cast to Professional. The only caller here checks the vector for null
        // before calling.
        for (int i = 0; i < dt.size(); i++) {
            Professional prof = (Professional) dt.elementAt(i);
            // Keyed by getMasterId, whereas rename and delete in handleProfessionalUpdate match
            // entries in the shared list by getId.
            getProfessionalsById().put(prof.getMasterId(), prof);
            if (professionalsByName == null) {
                professionalsByName = new Hashtable();
            }
            professionalsByName.put(prof.getName() == null ? "" : prof.getName(), prof);
            // The shared list is not checked for an existing entry, so a repeated batch adds the
            // same professionals again.
            ClientDataCache.getInstance().getProfessionals().add(prof);
        }
    }

    /**
     * Created on first use, so callers never get null.
     */
    public final Hashtable<Long, CompanyEntry> getEntriesById() {
        if (entriesById == null) {
            entriesById = new Hashtable();
        }
        return entriesById;
    }

    /**
     * Created on first use, so callers never get null.
     */
    public final Hashtable<Long, Professional> getProfessionalsById() {
        if (professionalsById == null) {
            professionalsById = new Hashtable();
        }
        return professionalsById;
    }

    private void handleCreditResponse(ServiceMessage msg) {
        // 982 is checked first, then the credit ids, then the actions. So a reply holding a credit
        // id never reaches its action branch.
        if (msg.getResponse_id() == 982) {
            MessageDialogs.showMessage(getFrame(), "Enter Valid Token Id.");
            forwardMessage(msg);
        } else if (msg.getResponse_id() == 636) {
            // The credit ids come in pairs: 636/635 monthly subscription, 634/633 provisional
            // payment, 638/637 SMS credit, 1254/1253 Eway, 1326/1325 EInvoice and 1344/1345
            // mobile. The success ids use showSuccess and the failure ids use showAlert.
            MessageDialogs.showSuccess(getFrame(), "Monthly Subscription Entered Successfully.");
        } else if (msg.getResponse_id() == 635) {
            MessageDialogs.showAlert(getFrame(), "Monthly Subscription Entered  Failed.");
        } else if (msg.getResponse_id() == 634) {
            MessageDialogs.showSuccess(getFrame(), "Provisional Payment Entered Successfully.");
        } else if (msg.getResponse_id() == 633) {
            MessageDialogs.showAlert(getFrame(), "Provisional Payment Entered Failed.");
        } else if (msg.getResponse_id() == 637) {
            MessageDialogs.showAlert(getFrame(), "SMS Credit Entered Failed.");
        } else if (msg.getResponse_id() == 638) {
            MessageDialogs.showSuccess(getFrame(), "SMS Credit Entered Successfully.");
        } else if (msg.getResponse_id() == 1253) {
            MessageDialogs.showAlert(getFrame(), "Eway Credit Entered Failed.");
        } else if (msg.getResponse_id() == 1254) {
            // Example: track id 77 gives "Eway Credit Entered Successfully. (Track Id:  77 )",
            // with two spaces after the colon.
            MessageDialogs.showSuccess(getFrame(), "Eway Credit Entered Successfully. (Track Id:  " + msg.getTrackId() + " )");
        } else if (msg.getResponse_id() == 1325) {
            MessageDialogs.showAlert(getFrame(), "EInvoice Credit Entered Failed.");
        } else if (msg.getResponse_id() == 1326) {
            MessageDialogs.showSuccess(getFrame(), "EInvoice Credit Entered Successfully. (Track Id:  " + msg.getTrackId() + " )");
        } else if (msg.getResponse_id() == 1345) {
            MessageDialogs.showAlert(getFrame(), "Mobile Credit Entered Failed.");
        } else if (msg.getResponse_id() == 1344) {
            MessageDialogs.showSuccess(getFrame(), "Mobile Credit Entered Successfully. (Track Id:  " + msg.getTrackId() + " )");
        } else if ((msg.getAction() != null) && (msg.getAction().equalsIgnoreCase("MODIFY_PERIOD"))) {
            // MODIFY_PERIOD, MODIFY_DISCOUNT, MODIFY_PROF_ID and UPDATE_LOG_PROP show their
            // success box for any id that is not 982 or one of the credit ids above. None of them
            // has a failure text.
            MessageDialogs.showSuccess(getFrame(), "Period has updated successfully.");
        } else if (msg.getAction() != null && msg.getAction().equals("GET_UNALLOCATED_INVOICES_EWAY")) {
            // Both unallocated-invoice branches give the controller its data, record id and entity
            // id before setupDialog, then set the display value. They return early, though nothing
            // follows in this method.
            ConfigDialogController controller;
            (controller = ConfigDialogController.getInstance()).setDataItems(msg.getData());
            // The track id is reused as the controller's record id.
            controller.setRecordId(msg.getTrackId());
            controller.setEntityId(msg.getEntityId());

            controller.setupDialog("EWAY_CREDIT_ORDER");
            controller.setDisplayValue(msg.getOldName());
            return;
        } else if (msg.getAction() != null && msg.getAction().equals("GET_UNALLOCATED_INVOICES_EINVOICE")) {
            ConfigDialogController controller;
            (controller = ConfigDialogController.getInstance()).setDataItems(msg.getData());
            controller.setRecordId(msg.getTrackId());
            controller.setEntityId(msg.getEntityId());
            // Differs from the EWAY branch only in the key passed to setupDialog.
            controller.setupDialog("EINVOICE_CREDIT_ORDER");
            controller.setDisplayValue(msg.getOldName());
            return;
        } else if ((msg.getAction() != null) && (msg.getAction().equalsIgnoreCase("MODIFY_DISCOUNT"))) {
            MessageDialogs.showSuccess(getFrame(), "Discount has updated successfully.");
        } else if ((msg.getAction() != null) && (msg.getAction().equalsIgnoreCase("MODIFY_PROF_ID"))) {
            MessageDialogs.showSuccess(getFrame(), "Professional has updated successfully.");
        } else if ((msg.getAction() != null) && (msg.getAction().equalsIgnoreCase("UPDATE_LOG_PROP"))) {
            MessageDialogs.showSuccess(getFrame(), "Update Log Property successfully.");
        } else if ((msg.getAction() != null) && (msg.getAction().equalsIgnoreCase("GET_ALL_COMPANY")) && (msg.getMsg_key() != null) && (msg.getMsg_key().equalsIgnoreCase("FOR_COLLECTION"))) {
            ConfigDialogController controller;
            (controller = ConfigDialogController.getInstance()).setDataItems(msg.getData());
            // FOR_COLLECTION and FOR_COMPANY_COLLECTION lead to the same "COMP_COLLECTION" setup.
            controller.setupDialog("COMP_COLLECTION");
        } else if ((msg.getAction() != null) && (msg.getAction().equalsIgnoreCase("GET_ALL_COMPANY")) && (msg.getMsg_key() != null) && (msg.getMsg_key().equalsIgnoreCase("FOR_COMPANY_COLLECTION"))) {
            ConfigDialogController controller;
            (controller = ConfigDialogController.getInstance()).setDataItems(msg.getData());
            controller.setupDialog("COMP_COLLECTION");
        } else if ((msg.getAction() != null) && (msg.getAction().equalsIgnoreCase("GET_ALL_COMPANY")) && (msg.getMsg_key() != null) && (msg.getMsg_key().equalsIgnoreCase("GET_ALL_COMPANY_CRM"))) {
            // Renames the message to module "CRM" and sends it back through handleMessage. The
            // first check there then fails, so this handler returns false and does nothing more.
            // Any handling for "CRM" has to come from whoever calls handleMessage next; this call
            // alone does not reach another module.
            msg.setModuleName("CRM");
            handleMessage(msg);
        } else if ((msg.getAction() != null) && (msg.getAction().equalsIgnoreCase("GET_ALL_COMPANY"))) {
            // Reached for GET_ALL_COMPANY with any other key, including null. That key is passed
            // to setCompanies along with the data.
            InterviewDialog interviewDialog;
            (interviewDialog = InterviewDialog.getInstance(this)).setCompanies(msg.getData(), msg.getMsg_key());
        } else if ((msg.getAction() != null) && (msg.getAction().equalsIgnoreCase("GET_JOB_REQUIRE_ALL"))) {
            if (msg.getData() != null && !msg.getData().isEmpty()) {
                AsuiReportPanelTopComponent component;
                // Maps to JobRequirementReport, the same model used by the "Job Requirement
                // Dialog" entry.
                if ((component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Job Requirement Report")) == null) {
                    component = new AsuiReportPanelTopComponent();
                    component.setReportType("Job Requirement Report");
                }
                component.setResponse(msg);
                component.open();
                component.requestActive();
                component.setVisible(true);

            } else {
                String msgStr = "There is nothing to show. \n";
                msgStr += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msgStr);
            }
        } else if ((msg.getAction() != null) && (msg.getAction().equalsIgnoreCase("CALLER_CONTACT"))) {
            if (msg.getData() != null && !msg.getData().isEmpty()) {
                AsuiReportPanelTopComponent component;
                // Maps to CallerContactReport in createReportPanel.
                if ((component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Caller Contact Report")) == null) {
                    component = new AsuiReportPanelTopComponent();
                    component.setReportType("Caller Contact Report");
                }
                component.setResponse(msg);
                component.open();
                component.requestActive();
                component.setVisible(true);

            } else {
                String msgStr = "There is nothing to show. \n";
                msgStr += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msgStr);
            }
        } else if ((msg.getAction() != null) && (msg.getAction().equalsIgnoreCase("GET_OTHER_INTE"))) {
            if (msg.getData() != null && !msg.getData().isEmpty()) {
                AsuiReportPanelTopComponent component;
                // Maps to OtherIntegrationReport in createReportPanel.
                if ((component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Other Integration Report")) == null) {
                    component = new AsuiReportPanelTopComponent();
                    component.setReportType("Other Integration Report");
                }
                component.setResponse(msg);
                component.open();
                component.requestActive();
                component.setVisible(true);

            } else {
                String msgStr = "There is nothing to show. \n";
                msgStr += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msgStr);
            }
        } else if ((msg.getAction() != null) && (msg.getAction().equalsIgnoreCase("GET_JOB_REQUIRE"))) {
            if (msg.getData() != null && !msg.getData().isEmpty()) {
                AsuiDialog dialog;
                // Dialog reports are looked up with findDialog, not as top components. The
                // location is set after the dialog is shown.
                if ((dialog = (AsuiDialog) ClientDataCache.getInstance().getDialog("Job Requirement Dialog")) == null) {
                    dialog = new AsuiDialog();
                    dialog.setDialogType("Job Requirement Dialog");
                }
                dialog.setResponse(msg);
                // The dialog is shown before it is centred, so its size is read after it becomes
                // visible.
                dialog.setVisible(true);
                dialog.setLocation(ClientUtils.centerLocation(dialog.getSize()));

            } else {
                String msgStr = "There is nothing to show. \n";
                msgStr += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msgStr);
            }
        } else if ((msg.getAction() != null) && (msg.getAction().equalsIgnoreCase("GET_FEEDBACK"))) {
            if (msg.getData() != null && !msg.getData().isEmpty()) {
                AsuiReportPanelTopComponent component;
                // Maps to FeedbackReport in createReportPanel.
                if ((component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Feedback Report")) == null) {
                    component = new AsuiReportPanelTopComponent();
                    component.setReportType("Feedback Report");
                }
                component.setResponse(msg);
                component.open();
                component.requestActive();
                component.setVisible(true);

            } else {
                String msgStr = "There is nothing to show. \n";
                msgStr += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msgStr);
            }
        } else if ((msg.getAction() != null) && (msg.getAction().equalsIgnoreCase("GET_INTERVIEWS"))) {
            if (msg.getData() != null && !msg.getData().isEmpty()) {
                AsuiReportPanelTopComponent component;
                // Maps to InterviewReport in createReportPanel.
                if ((component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Interview Report")) == null) {
                    component = new AsuiReportPanelTopComponent();
                    component.setReportType("Interview Report");
                }
                component.setResponse(msg);
                component.open();
                component.requestActive();
                component.setVisible(true);

            } else {
                String msgStr = "There is nothing to show. \n";
                msgStr += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msgStr);
            }
        } else if ((msg.getAction() != null) && (msg.getAction().equalsIgnoreCase("GET_GSTN_SEARCH"))) {
            if (msg.getData() != null && !msg.getData().isEmpty()) {
                AsuiReportPanelTopComponent component;
                // Maps to GstVerifyReport in createReportPanel.
                if ((component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("GST Verify Report")) == null) {
                    component = new AsuiReportPanelTopComponent();
                    component.setReportType("GST Verify Report");
                }
                component.setResponse(msg);
                component.open();
                component.requestActive();
                component.setVisible(true);

            } else {
                String msgStr = "There is nothing to show. \n";
                msgStr += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msgStr);
            }
        } else if ((msg.getAction() != null) && (msg.getAction().equalsIgnoreCase("GET_STUDENT_REG"))) {
            if (msg.getData() != null && !msg.getData().isEmpty()) {
                AsuiReportPanelTopComponent component;
                // GET_STUDENT_REG fills "Training Report", which maps to TrainingReport.
                if ((component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Training Report")) == null) {
                    component = new AsuiReportPanelTopComponent();
                    component.setReportType("Training Report");
                }
                component.setResponse(msg);
                component.open();
                component.requestActive();
                component.setVisible(true);

            } else {
                String msgStr = "There is nothing to show. \n";
                msgStr += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msgStr);
            }
        } else if ((msg.getAction() != null) && (msg.getAction().equalsIgnoreCase("MULTI_GSTN_SEARCH"))) {
            // 1252 is the only success id for both GSTN actions. Every other id is a failure,
            // shown on the sending client only.
            if (msg.getResponse_id() == 1252) {
                if (msg.isOriginalClient()) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Success");
                }
            } else {
                if (msg.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "failed.");
                }
            }
        } else if ((msg.getAction() != null) && (msg.getAction().equalsIgnoreCase("MULTI_GSTN_REMOVE"))) {
            if (msg.getResponse_id() == 1252) {
                if (msg.isOriginalClient()) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "GST Remove Successfully");
                }
            } else {
                if (msg.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "GST Remove failed.");
                }
            }
        } else if (msg.getAction() != null && (msg.getAction().equalsIgnoreCase("GET_PAY_COLLECT"))) {
            // Opens even with empty data and shows no nothing-to-show box, like the call-services
            // and tax-calendar panels.
            AsuiReportPanelTopComponent component;
            if ((component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Company Collection Report")) == null) {
                component = new AsuiReportPanelTopComponent();
                component.setReportType("Company Collection Report");
            }
            component.setResponse(msg);
            component.open();
            component.requestActive();
            component.setVisible(true);

        } else if ((msg.getAction() != null) && (msg.getAction().equals("GET_LOG_PROP"))) {
            AsuiDialog dialog;
            // GET_LOG_PROP is compared with equals. Its dialog type "Log Property" is the matching
            // dialog entry in createReportPanel.
            if ((dialog = (AsuiDialog) ClientDataCache.getInstance().getDialog("Log Property")) == null) {
                dialog = new AsuiDialog();
                dialog.setDialogType("Log Property");
            }
            dialog.setResponse(msg);
            dialog.setVisible(true);
            dialog.setLocation(ClientUtils.centerLocation(dialog.getSize()));

        } else if ((msg.getAction() != null) && (msg.getAction().equalsIgnoreCase("GET_INVALID_MOB"))) {
            if (msg.getData() != null && !msg.getData().isEmpty()) {
                AsuiReportPanelTopComponent component;
                // Maps to InvalidMobileReport in createReportPanel.
                if ((component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Invalid Mobile Numbers")) == null) {
                    component = new AsuiReportPanelTopComponent();
                    component.setReportType("Invalid Mobile Numbers");
                }
                component.setResponse(msg);
                component.open();
                component.requestActive();
                component.setVisible(true);

            } else {
                String msgStr = "There is nothing to show. \n";
                msgStr += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msgStr);
            }
        } else if ((msg.getAction() != null) && (msg.getAction().equalsIgnoreCase("GET_BREAKIN"))) {
            if (msg.getData() != null && !msg.getData().isEmpty()) {
                AsuiReportPanelTopComponent component;
                if ((component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Break In Report")) == null) {
                    component = new AsuiReportPanelTopComponent();
                    component.setReportType("Break In Report");
                }
                component.setResponse(msg);
                component.open();
                component.requestActive();
                component.setVisible(true);

            } else {
                String msgStr = "There is nothing to show. \n";
                msgStr += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msgStr);
            }
        } else if ((msg.getAction() != null) && (msg.getAction().equalsIgnoreCase("GET_GST_CONFIG_DETAILS"))) {

            if (msg.getData() != null && !msg.getData().isEmpty()) {
                AsuiReportPanelTopComponent component;
                // This lookup key is shared with createReportPanel's "Gst Configurations" entry,
                // which maps to GstConfigReport.
                if ((component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Gst Configurations")) == null) {
                    component = new AsuiReportPanelTopComponent();
                    component.setReportType("Gst Configurations");
                }
                component.setResponse(msg);
                component.open();
                component.requestActive();
                component.setVisible(true);

            } else {
                String msgStr = "There is nothing to show. \n";
                msgStr += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msgStr);
            }
        } else if ((msg.getAction() != null) && (msg.getAction().equalsIgnoreCase("GET_CALL_SERVICES_CONFIG_DETAILS"))) {
            AsuiReportPanelTopComponent component;
            // Opens even when the data is empty or null.
            if ((component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Call Services Configurations")) == null) {
                component = new AsuiReportPanelTopComponent();
                component.setReportType("Call Services Configurations");
            }
            component.setResponse(msg);
            component.open();
            component.requestActive();
            component.setVisible(true);
        } else if ((msg.getAction() != null) && (msg.getAction().equalsIgnoreCase("GET_APP_REG_NO") || msg.getAction().equalsIgnoreCase("GET_APP_REG_NO_DETAIL"))) {

            if (msg.getData() != null && !msg.getData().isEmpty()) {
                AsuiReportPanelTopComponent component;
                // A new panel is always made here, with no reuse, so each reply opens another
                // "Register Mobile App" panel.
                component = new AsuiReportPanelTopComponent();
                component.setReportType("Register Mobile App");
                component.setResponse(msg);
                component.open();
                component.requestActive();
                component.setVisible(true);

            } else {
                String msgStr = "There is nothing to show. \n";
                msgStr += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msgStr);
            }
        } else if (msg.getAction() != null && msg.getAction().equals("RELOAD_PROPERTIES")) {
            // Unlike the other replies, success here is id 1. Any other id shows the failure box,
            // on every client.
            if (msg.getResponse_id() == 1) {
                MessageDialogs.showSuccess(getFrame(), "Server Properties Reloaded Successfully");
            } else {
                MessageDialogs.showError(getFrame(), "Server Properties Reloading Failed");
            }
        } else if ((msg.getAction() != null) && (msg.getAction().equalsIgnoreCase("GET_DEMO_COMPANY_REP"))) {

            if (msg.getData() != null && !msg.getData().isEmpty()) {
                AsuiReportPanelTopComponent component;
                // Maps to DemoCompanyReport in createReportPanel.
                if ((component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Demo Company Report")) == null) {
                    component = new AsuiReportPanelTopComponent();
                    component.setReportType("Demo Company Report");
                }
                component.setResponse(msg);
                component.open();
                component.requestActive();
                component.setVisible(true);

            } else {
                String msgStr = "There is nothing to show. \n";
                msgStr += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msgStr);
            }
        } else if ((msg.getAction() != null) && (msg.getAction().equals("GET_UNREG_USER"))) {

            // Empty data shows nothing; the dialog is set up only when data exists.
            if (msg.getData() != null && msg.getData().size() > 0) {
                UnregisteredUsersDialog unregisteredDialog;
                (unregisteredDialog = UnregisteredUsersDialog.getInstance()).setDataItems(msg.getData());
                unregisteredDialog.setupDialog("UNREG_USER");

            }
        } else if ((msg.getAction() != null) && (msg.getAction().equals("DELETE_DEMO_COMP"))) {
            if (msg.getData() != null && msg.getData().size() > 0) {
                StringBuilder builder = new StringBuilder();
                // Each entry must be a DemoOrderMessage. Orders with response id 409 are listed as
                // not deleted. Order number and date are joined with no separator between entries.
                for (int i = 0; i < msg.getData().size(); i++) {
                    DemoOrderMessage order;
                    // Each entry is cast to DemoOrderMessage. An entry of another type throws
                    // ClassCastException, and no box is shown.
                    if ((order = ((DemoOrderMessage) msg.getData().elementAt(i))).getResponse_id() == 409) {
                        builder.append("Order No:").append(order.getOrderNo());
                        builder.append("Date ").append(order.getOrderDate());
                    }
                }
                // Example: two 409 orders, numbers 5 and 6 with dates D1 and D2, add "Except
                // following : Order No:5Date D1Order No:6Date D2" to the box. With no 409 orders,
                // only the first line shows.
                if (msg.isOriginalClient()) {
                    // The parent is null, so the box is not tied to the main frame.
                    MessageDialogs.showSuccess(null, "Demo Order Delete Successfully \n" + (builder.length() > 0 ? "Except following : " + builder.toString() : ""));
                }
            }

        } else if ((msg.getAction() != null) && (msg.getAction().equals("Modify_User_Roll"))) {
            if (msg.isOriginalClient()) {
                // 699 is failure and 698 is success. Other ids show nothing.
                if (msg.getResponse_id() == 699) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "User Type Modify Failed.");
                } else if (msg.getResponse_id() == 698) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "User Type Modify Success.");
                }
            }
        } else if ((msg.getAction() != null) && (msg.getAction().equals("SOA_STATUS"))) {
            // Shown on every client, with no parent frame, followed by whatever getSoaStatus
            // returns.
            MessageDialogs.showMessage(null, "SOA Status: " + msg.getSoaStatus());
        } else if ((msg.getAction() != null) && (msg.getAction().equals("GET_TAX_CALENDAR"))) {
            AsuiReportPanelTopComponent component;
            // Opens even with empty data; the key maps to TaxCalendarReport.
            if ((component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Tax Calendar Report")) == null) {
                component = new AsuiReportPanelTopComponent();
                component.setReportType("Tax Calendar Report");
            }
            component.setResponse(msg);
            component.open();
            component.requestActive();
            component.setVisible(true);

        } else if ((msg.getAction() != null) && (msg.getAction().equals("PENDING_TAX_CALENDAR"))) {
            if (msg.getData() != null && !msg.getData().isEmpty()) {
                PendingTaxCalendarReport taxDialog;
                (taxDialog = PendingTaxCalendarReport.getInstance()).setPendingEntries(msg.getData());
                taxDialog.openReport("PENDING_TAX_CALENDAR");
                taxDialog.getWindow().setVisible(true);
            }
        }
    }

    /**
     * Every branch that gets response id 982 ends here after showing its own message. So the
     * rejected request and its reply are handled in one place, the client manager, and not by each
     * branch.
     */
    private void forwardMessage(Message msg) {
        ClientDataCache.getInstance().handleInvalidAccess(msg);
    }

    private void handleCompanyCreate(CompanyCreateMessage msg) {
        // 982 comes first, so a rejected creation is forwarded and never reaches the id switch.
        if (msg.getResponse_id() == 982) {
            MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), "Enter Valid Token Id.");
            forwardMessage(msg);
        } else if (msg.getMsg_key() != null && msg.getMsg_key().equals("CREATE_COMP")) {
            // 3 means created and 4 means it already exists. Any other id is a failure.
            switch (msg.getResponse_id()) {
                case 3:
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Company Created Success");
                    break;
                case 4:
                    MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), "Company Already Exist");
                    break;
                default:
                    MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), "Company creation Failed");
                    break;
            }

        }
    }

    private void handleInvalidMobile(InvalidMobileMessage msg) {
        // Keys are compared with equals. 1199 and 1198 are the same pair as DELETE_INVALID_MOBILE
        // in the UpdateMessage branch.
        if (msg.getMsg_key() != null && msg.getMsg_key().equals("UPDATE_INVALID_MOBILE")) {
            if (msg.getResponse_id() == 1199) {
                if (msg.isOriginalClient()) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Mobile No. Updated Successfully");
                }
            } else if (msg.getResponse_id() == 1198) {
                if (msg.isOriginalClient()) {
                    String errMsg = "Mobile No. Updation failed";
                    if (msg.getFailMessage() != null) {
                        // Appended with no separator, so fail text "dup" gives "Mobile No.
                        // Updation faileddup".
                        errMsg += msg.getFailMessage();
                    }
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errMsg);
                }
            }
        } else if (msg.getMsg_key() != null && msg.getMsg_key().equals("UPDATE_MOBILE_LOG")) {
            // No isOriginalClient check here, so every client that gets this reply sees the
            // message.
            if (msg.getResponse_id() == 927) {
                MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Updation Success");
            } else if (msg.getResponse_id() == 928) {
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Updation Failed");
            }
        }
    }

    private void handleProfessionalUpdate(Professional msg) {
        if (msg.getMsg_key() != null && msg.getMsg_key().equals("UPDATE_PROF_NAME")) {
            // 263 is the only success id. Any other id is shown as a failure on the sending
            // client.
            if (msg.getResponse_id() == 263) {
                if (msg.isOriginalClient()) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Rename Success");
                }

                // Drops the first professional with the same id, then adds the message itself. The
                // shared list then holds the renamed copy in place of the old one. The == is a
                // plain value check only if getId() returns a primitive.
                Iterator<Professional> itr;
                for (itr = ClientDataCache.getInstance().getProfessionals().iterator(); itr.hasNext();) {
                    Professional prof;
                    if (msg.getId() == (prof = itr.next()).getId()) {
                        itr.remove();
                        break;
                    }
                }

                // The add runs on every client, not only the sender, so each client's list gets
                // the renamed entry. When no match was found above, the list simply gains this
                // entry.
                ClientDataCache.getInstance().getProfessionals().add(msg);
            } else {
                if (msg.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Rename Failed");
                }
            }
        } else if (msg.getMsg_key() != null && msg.getMsg_key().equals("DELETE_PROF")) {
            // 39 is the only success id. The list is updated on every client, but the box shows
            // only on the sender.
            if (msg.getResponse_id() == 39) {
                Iterator<Professional> itr;
                // Removes only the first professional with a matching id. Any later duplicates
                // stay in the list.
                for (itr = ClientDataCache.getInstance().getProfessionals().iterator(); itr.hasNext();) {
                    Professional prof;
                    if (msg.getId() == (prof = itr.next()).getId()) {
                        itr.remove();
                        break;
                    }
                }
                if (msg.isOriginalClient()) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Delete Success");
                }
            } else {
                if (msg.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Delete Failed");
                }
            }
        }
    }

    /**
     * On success the dialog is cleared, re-enabled and closed. On failure only the buttons are
     * enabled again, so the user can retry.
     */
    private void handleDemoOrder(DemoOrderMessage msg) {
        if (msg.getMsg_key() != null && msg.getMsg_key().equals("CREATE_COMP_ORDER")) {
            // 319 is the only success id; every other id is a failure.
            switch (msg.getResponse_id()) {
                case 319:
                    if (msg.isOriginalClient()) {
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Demo Order Enter Success");
                        DemoOrderDialog demoDialog;
                        // The dialog is fetched with this handler and checked for null before it
                        // is used.
                        if ((demoDialog = DemoOrderDialog.getInstance(this)) != null) {
                            demoDialog.clearFields();
                            demoDialog.setButtonsEnabled(true);
                            demoDialog.dispose();
                        }
                    }
                    break;
                default:
                    if (msg.isOriginalClient()) {
                        DemoOrderDialog demoDialog;
                        if ((demoDialog = DemoOrderDialog.getInstance(this)) != null) {
                            demoDialog.setButtonsEnabled(true);
                        }
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Demo Order Enter Failed \n " + (msg.getFailMessage() != null ? msg.getFailMessage() : ""));
                    }
                    break;
            }

        }
    }

    /**
     * Created on first use, so callers never get null.
     */
    public final Hashtable<Long, String> getLocations() {
        if (locations == null) {
            locations = new Hashtable();
        }
        return locations;
    }

    /**
     * Returns "" when no location is known for the id, never null.
     */
    public final String getLocation(long id) {
        // getLocations() creates the table if it is missing, so the direct field read on the next
        // line cannot be null.
        if (getLocations().get(id) != null) {
            // The long id is boxed to Long for the lookup, matching the table's key type. Example:
            // after a successful change for company 7 with latitude 12.5 and longitude 77.1,
            // getLocation(7) returns "12.5,77.1".
            return locations.get(id);
        }
        return "";
    }
}
