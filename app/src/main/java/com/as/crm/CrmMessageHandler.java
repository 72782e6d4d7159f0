/*
 * Routes CRM responses from the server into client caches, report panels and dialogs, and sends
 * CRM requests tagged with the CRM module name. handleMessage picks a branch first by module name,
 * then by message class, then by request type or message key. It compares each response id with a
 * success code for that operation: 1300, 1302, 1304, 1335, 1337 or 83, depending on the branch.
 * Accounts and contacts are kept on the handler. Users and sale and follow-up cycles are kept in
 * ClientDataCache. FAQ entries are mirrored between the AppCache2 collection and the
 * FAQ_DATA_LOCAL settings store. Loading the module requests the user list, and asking for
 * accounts while the list is empty requests the accounts; each response is handled later by
 * handleMessage.
 */
package com.as.crm;

import com.as.client.asui.common.ModuleHandler;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.actions.FaqPanel;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ServerRequests;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ReportMenuBuilder;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.OpenActionPanelsController;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.commonUI.FeedbackDialog;
import com.as.common.Message;
import com.as.common.messages.CrmAccount;
import com.as.common.messages.CrmAccountInfo;
import com.as.common.messages.CrmEvent;
import com.as.common.messages.CrmUser;
import com.as.common.messages.CrmFeedback;
import com.as.common.messages.ModuleLoadedMessage;
import com.as.common.messages.UpdateRequest;
import com.as.common.messages.crm.CircleMessage;

import java.net.URL;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.swing.WindowConstants;

/**
 * Implements ModuleHandler, so the client can hand it incoming messages and query it by numeric
 * criteria. Its fields belong to one instance, so callers share data only when they all reach it
 * through getInstance.
 */
public final class CrmMessageHandler implements ModuleHandler {

    /**
     * Created by the first getInstance call and never reset afterwards.
     */
    private static CrmMessageHandler instance;
    /**
     * Stays null until getAccountList or an account response sets it. A GET_CRM_ACC or
     * GET_CRM_ACC_CORD response replaces the whole vector with the server's list instead of
     * merging into it.
     */
    private Vector<CrmAccount> accountList = null;
    /**
     * Filled only by CRM_CONTACT_DETAIL responses, keyed by the contact id converted to long. A
     * later contact with the same id replaces the earlier entry.
     */
    private HashMap<Long, com.as.common.admin.ContactDetail> userMap = null;
    /**
     * Built once with a reference back to this handler while the handler itself is being
     * constructed, so each handler has exactly one delegate.
     */
    private final CrmDelegate delegate = new CrmDelegate(this);

    /**
     * The first call creates the handler; every later call returns that same object, so accounts
     * and contacts stored through one caller are seen by all others.
     */
    public static CrmMessageHandler getInstance() {
        if (instance == null) {
            instance = new CrmMessageHandler();
        }
        return instance;
    }

    /**
     * Returns the delegate built at construction; the field is final and never replaced.
     */
    public final CrmDelegate getDelegate() {
        return delegate;
    }

    /**
     * Never returns null. An empty vector is created on first use, and again whenever an account
     * response has set the field to null because its data list was null.
     */
    public final Vector<CrmAccount> getAccountList() {
        if (accountList == null) {
            accountList = new Vector<>();
        }
        return accountList;
    }

    /**
     * Created empty on first use. Only contact detail responses put entries into it.
     */
    public final HashMap<Long, com.as.common.admin.ContactDetail> getUserMap() {
        if (userMap == null) {
            userMap = new HashMap<>();
        }
        return userMap;
    }

    /**
     * Copies only the id, name and code into a new CrmAccount and appends it. There is no
     * duplicate check, so adding the same account id twice gives two entries, and getAccountName
     * then finds the first of them.
     */
    public final void addAccount(CrmAccountInfo accountCompatible) {
        CrmAccount cAccount = new CrmAccount(accountCompatible.getAccountId(), accountCompatible.getAccountName(), accountCompatible.getAccountCode());
        getAccountList().add(cAccount);
    }

    /**
     * Scans the accounts in list order and returns the name of the first one whose id matches. For
     * example, with accounts 3 and 9, asking for 9 returns the second account's name. Asking for 4
     * returns whatever name a default-constructed CrmAccount holds, rather than null.
     */
    public final String getAccountName(long account_id) {
        if (getAccountList() != null) {
            return getAccountList()
                    .stream()
                    .filter(cAcc -> cAcc.getAccountId() == account_id)
                    .findFirst()
                    .orElse(new CrmAccount())
                    .getAccountName();
        }
        return "";
    }

    /**
     * Matches the exact, case-sensitive user name among the cached CRM users. findAny does not
     * promise which user is returned when several share a name. A miss returns a new CrmUser
     * instead of null, so a caller can only tell a miss apart from a hit by that object's fields.
     */
    public static CrmUser findUserByName(String userName) {
        return ClientDataCache.getInstance().getCrmUsers()
                .stream()
                .filter(user -> user.getUserName().equals(userName))
                .findAny()
                .orElse(new CrmUser());
    }    

    /** The names of the CRM users of the session (the collection boys a collection is given to). */
    public final java.util.ArrayList<String> getUserNames() {
        // Builds a new ArrayList on each call, in the order of the cached user list. Names are not
        // deduplicated.
        return ClientDataCache.getInstance().getCrmUsers()
                .stream()
                .map(CrmUser::getUserName)
                .collect(Collectors.toCollection(java.util.ArrayList::new));
    }

    /**
     * Who a service call is shown as resolved by: the CRM user of that id when one is set, else
     * the user name the call carries.
     */
    public static String resolveUserName(long resolvedById, String userName) {
        // An id of zero or below counts as no resolver set. For example, (12, "x") returns the
        // name of cached user 12, or the name held by a new CrmUser if user 12 is not cached,
        // while (0, "x") returns "x" unchanged.
        if (resolvedById > 0) {
            return findUserById(resolvedById).getUserName();
        }
        return userName;
    }

    /**
     * Same lookup as findUserByName, but by numeric user id. A miss again yields a new CrmUser
     * rather than null.
     */
    public static CrmUser findUserById(long iUserId) {
        return ClientDataCache.getInstance().getCrmUsers()
                .stream()
                .filter(user -> user.getUserId() == iUserId)
                .findAny()
                .orElse(new CrmUser());
    }
    
    /**
     * Fills in "CRM" only when no module name is set, so the outgoing message carries the same
     * module name that handleMessage accepts. A module name already set is left unchanged.
     */
    public final void sendMessage(Message msg) {
        if (msg.getModuleName() == null) {
            msg.setModuleName("CRM");
        }
        ClientDataCache.getInstance().submitRequest(msg);
    }

    /**
     * Returns false for messages of other modules and for classes it does not know. It returns
     * true for each listed class, even when the request type or message key matches none of that
     * class's branches.
     */
    public final boolean handleMessage(Message msgObj) {
        // The module name must equal "CRM" exactly. Anything else is left to other handlers by
        // returning false.
        if (!msgObj.getModuleName().equals("CRM")) {
            return false;
        }
        // CrmEvent responses carry lists, and the request type selects the branch. Every test
        // checks for null first, so a null type passes through all branches and still returns
        // true.
        if (msgObj instanceof CrmEvent) {
            CrmEvent eventObj = (CrmEvent) msgObj;
            if (eventObj.getRequestType() != null
                    && (eventObj.getRequestType().equals("GET_CRM_ACC")
                    || eventObj.getRequestType().equals("GET_CRM_ACC_CORD"))) {
                // The account vector is replaced wholesale. ServerRequests is told that accounts
                // are loaded before views are refreshed, in that order.
                accountList = eventObj.getDataList();
                ServerRequests.getInstance().onAccountsLoaded();
                ServerRequests.getInstance().refreshAccountViews();

            } else if (eventObj.getRequestType() != null
                    && eventObj.getRequestType().equals("GET_SALE_CYCLE")) {
                // Appends to the cached sale cycles without clearing them, so a repeated response
                // adds the same cycles again. The update branches further down replace single
                // cycles by cycle id instead.
                ClientDataCache.getInstance().getSaleCycles().addAll(eventObj.getDataList());
            } else if (eventObj.getRequestType() != null
                    && eventObj.getRequestType().equals("GET_FOLLOW_UP_CYCLE")) {
                // Same append, into the follow-up cycle cache.
                ClientDataCache.getInstance().getFollowUpCycles().addAll(eventObj.getDataList());
            } else if (eventObj.getRequestType() != null
                    && eventObj.getRequestType().equals("FEEDBACK_CRM")) {
                // The response reaches the feedback dialog only when getInstance yields one.
                // Otherwise the response is dropped.
                FeedbackDialog dialog = FeedbackDialog.getInstance(ClientDataCache.getInstance(), true);
                if (dialog != null) {
                    dialog.setResponse(eventObj);
                }

            } else if (eventObj.getRequestType() != null && eventObj.getRequestType().equals("GET_CONTACT_PER_FROM_MOBILE")) {
                // Only the client that sent the check sees the warning.
                if (eventObj.isOriginalClient()) {
                    // chk for same client
                    List<com.as.common.admin.ContactDetail> contacts = eventObj.getDataList();
                    if (contacts != null && !contacts.isEmpty()) {
                        // The names are joined through List.toString, which gives "[A, B]".
                        // Stripping the brackets then leaves "A, B". Any bracket inside a person's
                        // name is removed as well.
                        List<String> userNames = contacts.stream().map(contact -> contact.getPersonName()).collect(Collectors.toList());
                        if (!userNames.isEmpty()) {
                            String names = userNames.toString().replace("[", "").replace("]", "");
                            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
                                    new StringBuilder("Same Mobile No. Submit in these Persons \n").append(names).toString());
                        }
                    }
                }
            } else if (eventObj.getRequestType() != null
                    && (eventObj.getRequestType().equals("GET_CRM_USERS")
                    || eventObj.getRequestType().equals("GET_CRM_USERS_CORD"))) {
                
                // Appends to the cached CRM users. The ModuleLoadedMessage branch below sends the
                // request that produces this response.
                ClientDataCache.getInstance().getCrmUsers().addAll(eventObj.getDataList());
                
            } else if (eventObj.getRequestType() != null
                    && (eventObj.getRequestType().equals("GET_SERVICE_TICKET")
                    || eventObj.getRequestType().equals("GET_LIVE_CALLER_HISTORY"))) {
                if (eventObj.getDataList() != null && !eventObj.getDataList().isEmpty()) {
                    // An open panel is reused when one is registered under this title. Otherwise a
                    // new one is created with the same title as its report type. That title is
                    // kept identical to the matching createReport case label.
                    AsuiReportPanelTopComponent rptUi
                            = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Service Call Report");
                    if (rptUi == null) {
                        rptUi = new AsuiReportPanelTopComponent();
                        rptUi.setReportType("Service Call Report");
                    }
                    // The data is set before open, requestActive and setVisible, so the panel
                    // already holds the new rows when it is shown and focused.
                    rptUi.setResponse(eventObj);
                    rptUi.open();
                    rptUi.requestActive();
                    rptUi.setVisible(true);
                } else {
                    // An empty result shows the notice only when the event carries no message key.
                    // When a key is present, nothing is shown at all.
                    if (eventObj.getMsg_key() == null) {
                        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "No data to show");
                    }
                }
            } else if (eventObj.getRequestType() != null && eventObj.getRequestType().equals("MISSED_CALL")) {
                // Missed-call data updates, or creates, the panel but never opens, focuses or
                // shows it. An empty list is passed on without any notice, and a panel created
                // here stays hidden.
                AsuiReportPanelTopComponent rptUi
                        = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Missed Call Report");
                if (rptUi == null) {
                    rptUi = new AsuiReportPanelTopComponent();
                    rptUi.setReportType("Missed Call Report");
                }
                rptUi.setResponse(eventObj);
            } else if (eventObj.getRequestType() != null && (eventObj.getRequestType().equals("GET_SALE_QUERY_TRACK") || eventObj.getRequestType().equals("GET_SALE_QUERY_TRACK_DATEWISE"))) {
                if (eventObj.getDataList() != null && !eventObj.getDataList().isEmpty()) {
                    AsuiReportPanelTopComponent rptUi
                            = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Sale Query Track Report");
                    if (rptUi == null) {
                        rptUi = new AsuiReportPanelTopComponent();
                        rptUi.setReportType("Sale Query Track Report");
                    }
                    rptUi.setResponse(eventObj);
                    rptUi.open();
                    rptUi.requestActive();
                    rptUi.setVisible(true);
                } else {
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "No data to show");
                }
            } else if (eventObj.getRequestType() != null && (eventObj.getRequestType().equals("GET_FOLLOW_UP_QUERY_TRACK") || eventObj.getRequestType().equals("GET_FOLLOW_UP_QUERY_TRACK_DATEWISE"))) {
                if (eventObj.getDataList() != null && !eventObj.getDataList().isEmpty()) {
                    AsuiReportPanelTopComponent rptUi
                            = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Follow Up Query Track Report");
                    if (rptUi == null) {
                        rptUi = new AsuiReportPanelTopComponent();
                        rptUi.setReportType("Follow Up Query Track Report");
                    }
                    rptUi.setResponse(eventObj);
                    rptUi.open();
                    rptUi.requestActive();
                    rptUi.setVisible(true);
                } else {
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "No data to show");
                }
            } else if (eventObj.getRequestType() != null && eventObj.getRequestType().equals("FEEDBACK_REPORT")) {
                if (eventObj.getDataList() != null && !eventObj.getDataList().isEmpty()) {
                    AsuiReportPanelTopComponent rptUi
                            = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("FeedBack Report");
                    if (rptUi == null) {
                        rptUi = new AsuiReportPanelTopComponent();
                        rptUi.setReportType("FeedBack Report");
                    }
                    rptUi.setResponse(eventObj);
                    rptUi.open();
                    rptUi.requestActive();
                    rptUi.setVisible(true);
                } else {
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "No data to show");
                }

            } else if (eventObj.getRequestType() != null && (eventObj.getRequestType().equals("GET_SALE_QUERY") || eventObj.getRequestType().equals("GET_SALE_QUERY_ALL"))) {
                if (eventObj.getDataList() != null && !eventObj.getDataList().isEmpty()) {
                    AsuiReportPanelTopComponent rptUi
                            = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Sale Query Report");
                    if (rptUi == null) {
                        rptUi = new AsuiReportPanelTopComponent();
                        rptUi.setReportType("Sale Query Report");
                    }

                    rptUi.setResponse(eventObj);
                    rptUi.open();
                    rptUi.requestActive();
                    rptUi.setVisible(true);
                } else {
                    if (eventObj.getMsg_key() == null) {
                        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "No data to show");
                    }
                }
            } else if (eventObj.getRequestType() != null && (eventObj.getRequestType().equals("GET_FOLLOW_UP_QUERY") || eventObj.getRequestType().equals("GET_FOLLOW_UP_QUERY_ALL"))) {
                if (eventObj.getDataList() != null && !eventObj.getDataList().isEmpty()) {
                    AsuiReportPanelTopComponent rptUi
                            = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Follow Up Query Report");
                    if (rptUi == null) {
                        rptUi = new AsuiReportPanelTopComponent();
                        rptUi.setReportType("Follow Up Query Report");
                    }
                    rptUi.setResponse(eventObj);
                    rptUi.open();
                    rptUi.requestActive();
                    rptUi.setVisible(true);
                } else {
                    if (eventObj.getMsg_key() == null) {
                        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "No data to show");
                    }
                }
            } else if (eventObj.getRequestType() != null
                    && (eventObj.getRequestType().equals("GET_SERVICE_TICKET_ALL")
                    || eventObj.getRequestType().equals("GET_SERVICE_TICKET_ALL_COMP"))) {
                if (eventObj.getDataList() != null && !eventObj.getDataList().isEmpty()) {
                    AsuiReportPanelTopComponent rptUi
                            = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Service Call Record All");
                    if (rptUi == null) {
                        rptUi = new AsuiReportPanelTopComponent();
                        rptUi.setReportType("Service Call Record All");
                    }
                    rptUi.setResponse(eventObj);
                    rptUi.open();
                    rptUi.requestActive();
                    rptUi.setVisible(true);
                } else {
                    if (eventObj.getMsg_key() == null) {
                        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "No data to show");
                    }
                }
            } else if (eventObj.getRequestType() != null && eventObj.getRequestType().equals("GET_PAYMENT_TICKET_ALL")) {
                if (eventObj.getDataList() != null && !eventObj.getDataList().isEmpty()) {
                    AsuiReportPanelTopComponent rptUi
                            = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Payment Call Report");
                    if (rptUi == null) {
                        rptUi = new AsuiReportPanelTopComponent();
                        rptUi.setReportType("Payment Call Report");
                    }
                    rptUi.setResponse(eventObj);
                    rptUi.open();
                    rptUi.requestActive();
                    rptUi.setVisible(true);
                } else {
                    if (eventObj.getMsg_key() == null) {
                        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "No data to show");
                    }
                }
            } else if (eventObj.getRequestType() != null && eventObj.getRequestType().equals("GET_SERVICE_TICKET_DETAIL")) {
                if (eventObj.getDataList() != null && !eventObj.getDataList().isEmpty()) {
                    AsuiReportPanelTopComponent rptUi
                            = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Service Call History Report");
                    if (rptUi == null) {
                        rptUi = new AsuiReportPanelTopComponent();
                        rptUi.setReportType("Service Call History Report");
                    }
                    rptUi.setResponse(eventObj);
                    rptUi.open();
                    rptUi.requestActive();
                    rptUi.setVisible(true);
                } else {
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "No data to show");
                }
            } else if (eventObj.getRequestType() != null && eventObj.getRequestType().equals("CRM_CONTACT_DETAIL")) {
                // Contacts go into the user map first. Afterwards only an already registered
                // "Contact Detail" panel is refreshed, so with no such panel the data lands only
                // in the map.
                if (eventObj.getDataList() != null && !eventObj.getDataList().isEmpty()) {
                    eventObj.getDataList().forEach((object) -> {
                        // Each element is cast to ContactDetail, so a list holding another type
                        // would throw ClassCastException here.
                        com.as.common.admin.ContactDetail contact
                                = (com.as.common.admin.ContactDetail) object;
                        HashMap<Long, com.as.common.admin.ContactDetail> contactMap = getUserMap();
                        ClientDataCache.getInstance().getSession();
                        // The key comes from ValueFormatter.toLong on the contact id, so two
                        // contacts whose ids convert to the same long leave only the later one.
                        contactMap.put(ValueFormatter.toLong(contact.getContactId()), contact);
                    });

                    AsuiReportPanelTopComponent rptUi
                            = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Contact Detail");
                    if (rptUi != null) {
                        rptUi.setResponse(eventObj);
                    }
                } else {
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "No data to show");
                }

            } else if (eventObj.getRequestType() != null && eventObj.getRequestType().equals("GET_LIVE_CALLER_HISTORY")) {
                if (eventObj.getDataList() != null && !eventObj.getDataList().isEmpty()) {
                    com.as.client.asui.common.AsuiDialog ui
                            = (com.as.client.asui.common.AsuiDialog) ClientDataCache.getInstance().getDialog("Live Call History");
                    if (ui == null) {
                        ui = new com.as.client.asui.common.AsuiDialog();
                        ui.setDialogType("Live Call History");
                    }
                    ui.setResponse(eventObj);
                    ui.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
                    ui.setLocation(ClientUtils.centerOnScreen(ui.getSize()));
                    ui.setVisible(true);
                } else {
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "No data to show");
                }

            } else if (eventObj.getRequestType() != null && eventObj.getRequestType().equals("GET_SUPPORT_CALL_RECORD")) {
                // Support call records get their own panel, also backed by ServiceCallReportModel.
                // An empty result always shows the notice.
                if (eventObj.getDataList() != null && !eventObj.getDataList().isEmpty()) {
                    AsuiReportPanelTopComponent rptUi
                            = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Support Call Record");
                    if (rptUi == null) {
                        rptUi = new AsuiReportPanelTopComponent();
                        rptUi.setReportType("Support Call Record");
                    }
                    rptUi.setResponse(eventObj);
                    rptUi.open();
                    rptUi.requestActive();
                    rptUi.setVisible(true);
                } else {
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "No data to show");
                }
            } else if (eventObj.getRequestType() != null && eventObj.getRequestType().equals("CRM_FETCH_CALL_REC")) {
                // A null or empty URL shows "No recording available" instead of trying to play
                // anything.
                if (eventObj.getUrl() != null && !eventObj.getUrl().isEmpty()) {
                    try {
                        URL url = new URL(eventObj.getUrl());
                        // The clip is obtained before the stream is opened. try-with-resources
                        // closes the input stream once open has loaded it, while the clip itself
                        // stays open.
                        Clip clip = AudioSystem.getClip();
                        try (AudioInputStream audioStream = AudioSystem.getAudioInputStream(url)) {
                            clip.open(audioStream);
                        }
                        // Playback loops until the clip is closed. showOptions waits here for the
                        // user's answer before the clip is closed.
                        clip.loop(Clip.LOOP_CONTINUOUSLY);
                        String msg = "Click STOP to stop recording";
                        String title = "Media Player";
                        int n = MessageDialogs.showOptions(null, msg, title);
                        // The clip is closed for a result of 0, 1 or -1.
                        if (n == 0 || n == 1 || n == -1) {
                            clip.close();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "No recording available");
                }
            } else if (eventObj.getRequestType() != null && eventObj.getRequestType().equals("HELP_FORM")) {
                // The data list holds FAQ category ids. Each id not yet in the AppCache2
                // collection gets an entry there, and ids already cached are left untouched.
                if (eventObj.getDataList().size() > 0) {
                    Vector<Long> faqList = eventObj.getDataList();
                    com.app.lib.collections.BiKeyMap faqData = AppCache2.getInstance().getCrmCollection();
                    // The FAQ_DATA_LOCAL store holds a vector whose first element is a Hashtable
                    // from category name to FAQ entries. Every FAQ branch in this method reads and
                    // writes that layout.
                    Vector<Hashtable<String, Vector<com.as.common.messages.crm.FaqEntry>>> localFaqList = com.as.common.utils.SettingsStore.getInstance().loadVectorFrom("FAQ_DATA_LOCAL");
                    if (localFaqList != null && localFaqList.size() > 0) {
                        Hashtable<String, Vector<com.as.common.messages.crm.FaqEntry>> faqHashTableList
                                = (Hashtable<String, Vector<com.as.common.messages.crm.FaqEntry>>) com.as.common.utils.SettingsStore.getInstance().loadVectorFrom("FAQ_DATA_LOCAL").get(0);
                        for (Long l : faqList) {
                            // find in local or not
                            if (!faqData.containsId((long) l)) {
                                // The Long id is narrowed to int for the name lookup. -1 maps to
                                // "General".
                                String category = getFaqCategory(l.intValue());
                                // When the stored table has entries under this name, the cache
                                // receives that very stored vector. Otherwise it receives a new
                                // empty one.
                                if (faqHashTableList.containsKey(category)) {
                                    Vector<com.as.common.messages.crm.FaqEntry> faqVectorList = faqHashTableList.get(category);
                                    faqData.put((long) l, category, faqVectorList);
                                } else {
                                    Vector<com.as.common.messages.crm.FaqEntry> faqVectorList = new Vector<>();
                                    // nothing found
                                    faqData.put((long) l, category, faqVectorList);
                                }
                            }
                        }
                    } else {
                        // With no stored data, a fresh table is built that holds an empty vector
                        // for each category name.
                        Hashtable<String, Vector<com.as.common.messages.crm.FaqEntry>> hashTableVector = new Hashtable<>();
                        for (Long l : faqList) {
                            // find in local or not
                            if (!faqData.containsId((long) l)) {
                                String category = getFaqCategory(l.intValue());
                                // Only the first id that yields a given category name is put into
                                // the collection. For example, if ids 4 and 8 both map to the name
                                // "X", only id 4 gets an entry; id 8 is read from the table but
                                // never added.
                                if (!hashTableVector.containsKey(category)) {
                                    Vector<com.as.common.messages.crm.FaqEntry> faqVectorList = new Vector<>();
                                    // nothing found
                                    hashTableVector.put(category, faqVectorList);
                                    faqData.put((long) l, category, faqVectorList);
                                } else {
                                    Vector<com.as.common.messages.crm.FaqEntry> faqVectorList = hashTableVector.get(category);
                                }
                            }

                        }
                        Vector<Hashtable<String, Vector<com.as.common.messages.crm.FaqEntry>>> faqHashTableList = new Vector<>();
                        faqHashTableList.add(hashTableVector);
                        // The new table is saved as a one-element vector, keeping the
                        // first-element layout that the other branches read.
                        com.as.common.utils.SettingsStore.getInstance().saveVectorTo(faqHashTableList, "FAQ_DATA_LOCAL");
                    }
                    // On both paths, the FAQ panel then loads from the local data.
                    FaqPanel.getInstance().loadLocalData();
                }
            } else if (eventObj.getRequestType() != null && eventObj.getRequestType().equals("HELP_FORM_DETAILS")) {
                // The entries belong to the event's category id. Nothing happens unless the
                // collection already holds an entry for that id.
                if (eventObj.getDataList().size() > 0) {
                    Vector<com.as.common.messages.crm.FaqEntry> detailsList = eventObj.getDataList();
                    Vector<Hashtable<String, Vector<com.as.common.messages.crm.FaqEntry>>> faqHashTableList = com.as.common.utils.SettingsStore.getInstance().loadVectorFrom("FAQ_DATA_LOCAL");

                    Hashtable<String, Vector<com.as.common.messages.crm.FaqEntry>> hashtableHelp = null;
                    Vector<com.as.common.messages.crm.FaqEntry> faqVectorList = new Vector<>();
                    // The category name is derived from the event's category id cast to int, just
                    // as in HELP_FORM.
                    String category = getFaqCategory((int) eventObj.getCategoryId());
                    Vector<com.as.common.messages.crm.FaqEntry> localData = AppCache2.getInstance().getCrmCollection().getById(eventObj.getCategoryId());
                    if (localData != null) {
                        // find in local or not
                        if (faqHashTableList != null) {
                            // The stored table is re-read, and its first element is used.
                            hashtableHelp = (Hashtable<String, Vector<com.as.common.messages.crm.FaqEntry>>) com.as.common.utils.SettingsStore.getInstance().loadVectorFrom("FAQ_DATA_LOCAL").get(0);
                            // A modify request starts the category over. It drops the name from
                            // the table, empties localData and puts an empty vector in the cache,
                            // so the category ends up holding only this response's entries.
                            if (eventObj.isModifyRequest()) {
                                hashtableHelp.remove(category);
                                localData.clear();
                                AppCache2.getInstance().getCrmCollection().put(eventObj.getCategoryId(), category, new Vector<>());
                            }
                            // The merge starts from the stored list for this name. Otherwise it
                            // starts from the empty vector created above.
                            if (hashtableHelp.containsKey(category)) {
                                faqVectorList = hashtableHelp.get(category);
                            }
                        }

                        // Each incoming entry either replaces the entry with the same id in place
                        // or is appended. For example, cached ids [1, 2] merged with incoming [2,
                        // 3] give [1, new 2, 3].
                        for (com.as.common.messages.crm.FaqEntry details : detailsList) {
                            boolean flag = false;
                            for (int i = 0; i < localData.size(); i++) {
                                com.as.common.messages.crm.FaqEntry loclaDetails = localData.get(i);
                                if (loclaDetails.getId() == details.getId()) {
                                    localData.set(i, details);
                                    flag = true;

                                    break;
                                }
                            }
                            if (!flag) {
                                localData.add(details);
                            }
                            boolean allreadyFaqExist = false;
                            // The same merge is applied to faqVectorList, which is the list that
                            // gets cached and stored.
                            for (int i = 0; i < faqVectorList.size(); i++) {
                                com.as.common.messages.crm.FaqEntry vectorData = faqVectorList.get(i);
                                if (vectorData.getId() == details.getId()) {
                                    faqVectorList.set(i, details);
                                    allreadyFaqExist = true;
                                    break;
                                }
                            }
                            if (!allreadyFaqExist) {
                                faqVectorList.add(details);
                            }

                        }

                        // The cache entry for the category id becomes faqVectorList, the merged
                        // table list, not localData.
                        AppCache2.getInstance().getCrmCollection().put(eventObj.getCategoryId(), category, faqVectorList);
                        // The merge is written back to the store only when the table was loaded.
                        // With no stored data, it lives only in the cache.
                        if (hashtableHelp != null) {
                            hashtableHelp.put(category, faqVectorList);
                            // The table is wrapped in a one-element vector before saving.
                            com.as.common.utils.SettingsStore.getInstance().saveVectorTo(Stream.of(hashtableHelp).collect(Collectors.toCollection(Vector::new)), "FAQ_DATA_LOCAL");
                        }
                        FaqPanel.getInstance().reload();
                    }

                }
            } else if (eventObj.getRequestType() != null && eventObj.getRequestType().equals("HELP_FORM_DETAILS_MULTI")) {
                // A non-empty response replaces all FAQ data. The store is emptied and the cache
                // is cleared before rebuilding.
                if (eventObj.getDataList().size() > 0) {
                    Vector<com.as.common.messages.crm.FaqEntry> detailsList = eventObj.getDataList();
                    com.as.common.utils.SettingsStore.getInstance().saveVectorTo(new Vector<>(), "FAQ_DATA_LOCAL");
                    AppCache2.getInstance().getCrmCollection().clear();
                    com.app.lib.collections.BiKeyMap faqData = AppCache2.getInstance().getCrmCollection();
                    Hashtable<String, Vector<com.as.common.messages.crm.FaqEntry>> hashTableVector = new Hashtable<>();
                    for (com.as.common.messages.crm.FaqEntry details : detailsList) {
                        // The first entry of each category id builds the list of all entries with
                        // that id, in response order. Later entries of the same id are skipped
                        // because the id is now present. For example, categories [5, 5, 7] give a
                        // two-entry list for 5 and a one-entry list for 7.
                        if (!faqData.containsId(details.getCategoryId())) {
                            String category = getFaqCategory((int) details.getCategoryId());
                            Vector<com.as.common.messages.crm.FaqEntry> multiDetailsList
                                    = detailsList.stream().filter(pre -> pre.getCategoryId() == details.getCategoryId()).collect(Collectors.toCollection(Vector::new));

                            faqData.put(details.getCategoryId(), category, multiDetailsList);
                            // The table is keyed by name. If two category ids share a name, the
                            // later list wins in the table, while the cache keeps both ids.
                            hashTableVector.put(category, multiDetailsList);
                        }

                    }
                    // The rebuilt table is saved as a one-element vector.
                    com.as.common.utils.SettingsStore.getInstance().saveVectorTo(Stream.of(hashTableVector).collect(Collectors.toCollection(Vector::new)), "FAQ_DATA_LOCAL");
                    FaqPanel faqAction = FaqPanel.getInstance();
                    // loadLocalData runs before reload, in that order.
                    faqAction.loadLocalData();
                    faqAction.reload();
                    // Only the client that asked for the update sees the confirmation.
                    if (eventObj.isOriginalClient()) {
                        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "FAQ Updated");
                    }

                } else {
                    // An empty response changes nothing. Only the sender is told that no new FAQ
                    // was found.
                    if (eventObj.isOriginalClient()) {
                        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "No new FAQ found.");
                    }
                }
        } else if (eventObj.getRequestType() != null && eventObj.getRequestType().equals("GET_COLLECTION_ALLOCATION")) {
            if (eventObj.getDataList() != null && !eventObj.getDataList().isEmpty()) {
                AsuiReportPanelTopComponent rptUi
                        = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Collection Allocation Report");
                if (rptUi == null) {
                    rptUi = new AsuiReportPanelTopComponent();
                    rptUi.setReportType("Collection Allocation Report");
                }
                rptUi.setResponse(eventObj);
                rptUi.open();
                rptUi.requestActive();
                rptUi.setVisible(true);
            } else {
                MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "No data to show");
            }
        }
            // Every CrmEvent is reported as handled, even when no branch matched.
            return true;
        } else if (msgObj instanceof com.as.common.messages.crm.ServiceTicket) {
            // Ticket results are keyed by message key, and dialogs appear only on the client that
            // sent the ticket.
            com.as.common.messages.crm.ServiceTicket serviceTicket = (com.as.common.messages.crm.ServiceTicket) msgObj;
            if (serviceTicket.getMsg_key() != null
                    && serviceTicket.getMsg_key().equals("ADD_PAYMENT_TICKET")) {
                if (serviceTicket.isOriginalClient()) {
                    // 1300 means success and 1301 means failure. Any other code shows nothing.
                    if (serviceTicket.getResponse_id() == 1300) {
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Payment Call Entered Successfully");
                    }
                    if (serviceTicket.getResponse_id() == 1301) {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                                ClientUtils.getInstance().joinMessage("Payment Call Added Failed. \n ", serviceTicket.getFailMessage()));
                    }
                }

            } else if (serviceTicket.getMsg_key() != null
                    && serviceTicket.getMsg_key().equals("ADD_SERVICE_TICKET")) {
                if (serviceTicket.isOriginalClient()) {
                    // The entry dialog may be null. On 1300 its submit is re-enabled and it is
                    // closed. On any other code submit is re-enabled but the dialog stays open
                    // with its entries.
                    TicketEntryDialog ticketEntryDialog = TicketEntryDialog.getInstance();
                    if (serviceTicket.getResponse_id() == 1300) {
                        if (ticketEntryDialog != null) {
                            ticketEntryDialog.setSubmitEnabled(true);
                            ticketEntryDialog.dispose();
                        }
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Service Added Successfully");
                    } else {
                        if (ticketEntryDialog != null) {
                            ticketEntryDialog.setSubmitEnabled(true);
                        }
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                                ClientUtils.getInstance().joinMessage("Service Added Failed. \n ", serviceTicket.getFailMessage()));
                    }
                }

            } else if (serviceTicket.getMsg_key() != null
                    && serviceTicket.getMsg_key().equals("UPDATE_SERVICE_PROBLEM")) {
                if (serviceTicket.isOriginalClient()) {
                    // Any code other than 1300 counts as a failure for problem updates.
                    if (serviceTicket.getResponse_id() == 1300) {
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Service Problem Update Successfully");
                    } else {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                                ClientUtils.getInstance().joinMessage("Service Problem Update Failed. \n ", serviceTicket.getFailMessage()));
                    }
                }
            }
            return true;
        } else if (msgObj instanceof ModuleLoadedMessage) {
            // Loading the module requests the CRM user list. A current user with a coordinator id
            // above zero gets the CORD variant. The response is handled by the GET_CRM_USERS
            // branch above.
            CrmEvent eventObj = new CrmEvent();

            if (ClientDataCache.getInstance().getCurrentUser().getCoordinatorId() > 0) {

                eventObj.setRequestType("GET_CRM_USERS_CORD");
            } else {
                eventObj.setRequestType("GET_CRM_USERS");
            }

            eventObj.setModuleName("CRM");
            // Marked as a background task before it is submitted.
            eventObj.setBackgroundTask(true);
            ClientDataCache.getInstance().submitRequest(eventObj);
            // ServerRequests is notified only after the request has been submitted.
            ServerRequests.getInstance().onUsersRequested();
            return true;
        } else if (msgObj instanceof com.as.common.messages.crm.ServiceTicketDetail) {
            // A re-added ticket detail follows the same pattern as ADD_SERVICE_TICKET, with 1300
            // as its success code.
            com.as.common.messages.crm.ServiceTicketDetail serviceTicket = (com.as.common.messages.crm.ServiceTicketDetail) msgObj;
            if (serviceTicket.getMsg_key() != null
                    && serviceTicket.getMsg_key().equals("ADD_SERVICE_TICKET_DETAIL")) {
                if (serviceTicket.isOriginalClient()) {
                    TicketEntryDialog ticketEntryDialog = TicketEntryDialog.getInstance();
                    if (serviceTicket.getResponse_id() == 1300) {
                        if (ticketEntryDialog != null) {
                            ticketEntryDialog.setSubmitEnabled(true);
                            ticketEntryDialog.dispose();
                        }
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Service Re-Added Successfully");
                    } else {
                        if (ticketEntryDialog != null) {
                            ticketEntryDialog.setSubmitEnabled(true);
                        }
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                                ClientUtils.getInstance().joinMessage("Service Re-Added Failed. \n ", serviceTicket.getFailMessage()));
                    }
                }
            }
            return true;
        } else if (msgObj instanceof CircleMessage) {
            // Sale cycle results succeed on 1302 and follow-up cycle results on 1335.
            CircleMessage circleMsg = (CircleMessage) msgObj;
            if (circleMsg.getMsg_key() != null
                    && circleMsg.getMsg_key().equals("ADD_SALE_CYCLE")) {
                if (circleMsg.isOriginalClient()) {
                    SalesCircleDialog ldialog = SalesCircleDialog.getInstance();
                    // On success the dialog is re-enabled, handed the message and cleared, and the
                    // new cycle is then appended to the cache.
                    if (circleMsg.getResponse_id() == 1302) {
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Sale Cycle Added Successfully");
                        if (ldialog != null) {
                            ldialog.setAddEnabled(true);
                            ldialog.handleMessage(circleMsg);
                            ldialog.clearFields();

                        }
                        com.as.client.asui.common.ClientDataCache.getInstance().getSaleCycles().add(circleMsg);
                    } else {
                        if (ldialog != null) {
                            ldialog.setAddEnabled(true);
                        }
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                                ClientUtils.getInstance().joinMessage("Service Re-Added Failed. \n ", circleMsg.getFailMessage()));
                    }
                }
            } else if (circleMsg.getMsg_key() != null
                    && circleMsg.getMsg_key().equals("UPDATE_SALE_CYCLE")) {
                if (circleMsg.isOriginalClient()) {
                    SalesCircleDialog ldialog = SalesCircleDialog.getInstance();
                    if (circleMsg.getResponse_id() == 1302) {
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Sale Cycle Modify Successfully");
                        // Cycles with the same id are removed and the new one is appended, so the
                        // updated cycle moves to the end. For example, [c1, c2, c3] with c2
                        // updated become [c1, c3, new c2].
                        ClientDataCache.getInstance().getSaleCycles().removeIf(cd -> cd.getCycleId() == circleMsg.getCycleId());
                        ClientDataCache.getInstance().getSaleCycles().add(circleMsg);

                        if (ldialog != null) {
                            ldialog.setAddEnabled(true);
                            ldialog.handleMessage(circleMsg);
                            ldialog.clearFields();
                        }
                    } else {
                        if (ldialog != null) {
                            ldialog.setAddEnabled(true);
                        }
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                                ClientUtils.getInstance().joinMessage("Service Re-Added Modify. \n ", circleMsg.getFailMessage()));
                    }
                }
            } else if (circleMsg.getMsg_key() != null
                    && circleMsg.getMsg_key().equals("ADD_FOLLOW_UP_CYCLE")) {
                if (circleMsg.isOriginalClient()) {
                    SalesCircleDialog ldialog = SalesCircleDialog.getInstance();
                    // Follow-up cycles use 1335 as the success code, and on success the cycle goes
                    // into the follow-up cache.
                    if (circleMsg.getResponse_id() == 1335) {
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Follow Up Cycle Added Successfully");
                        if (ldialog != null) {
                            ldialog.setAddEnabled(true);
                            ldialog.handleMessage(circleMsg);
                            ldialog.clearFields();
                        }
                        com.as.client.asui.common.ClientDataCache.getInstance().getFollowUpCycles().add(circleMsg);
                    } else {
                        if (ldialog != null) {
                            ldialog.setAddEnabled(true);
                        }
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                                ClientUtils.getInstance().joinMessage("Follow-up Re-Added Failed. \n ", circleMsg.getFailMessage()));
                    }
                }
            } else if (circleMsg.getMsg_key() != null
                    && circleMsg.getMsg_key().equals("UPDATE_FOLLOW_UP_CYCLE")) {
                if (circleMsg.isOriginalClient()) {
                    SalesCircleDialog ldialog = SalesCircleDialog.getInstance();
                    if (circleMsg.getResponse_id() == 1335) {
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Follow Up Cycle Modify Successfully");
                        // The follow-up cache gets the same remove-then-append replacement by
                        // cycle id.
                        ClientDataCache.getInstance().getFollowUpCycles().removeIf(cd -> cd.getCycleId() == circleMsg.getCycleId());
                        ClientDataCache.getInstance().getFollowUpCycles().add(circleMsg);
                        if (ldialog != null) {
                            ldialog.setAddEnabled(true);
                            ldialog.handleMessage(circleMsg);
                            ldialog.clearFields();

                        }
                    } else {
                        if (ldialog != null) {
                            ldialog.setAddEnabled(true);
                        }
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                                ClientUtils.getInstance().joinMessage("Service Re-Added Modify. \n ", circleMsg.getFailMessage()));
                    }
                }
            }
            return true;
        } else if (msgObj instanceof UpdateRequest) {
            // Bulk cycle submissions are recognised by message key and the other updates by update
            // key. Message keys are tested first, so a request carrying both is handled by its
            // message key.
            UpdateRequest updateRequest = (UpdateRequest) msgObj;
            if (updateRequest.getMsg_key() != null
                    && updateRequest.getMsg_key().equals("UPDATE_SALE_CYCLE_ALL")) {
                if (updateRequest.isOriginalClient()) {
                    SalesCircleDialog ldialog = SalesCircleDialog.getInstance();
                    if (updateRequest.getResponse_id() == 1302) {
                        // Clear followed by addAll replaces the whole sale cycle list with the
                        // submitted cycles.
                        ClientDataCache.getInstance().getSaleCycles().clear();
                        ClientDataCache.getInstance().getSaleCycles().addAll(updateRequest.getCycles());
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Sale Cycle Submited Successfully");
                        if (ldialog != null) {
                            ldialog.setSubmitEnabled(true);
                            ldialog.dispose();

                        }
                    } else {
                        if (ldialog != null) {
                            ldialog.setSubmitEnabled(true);
                        }
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                                ClientUtils.getInstance().joinMessage("Sale Circle Submited Failed. \n ", updateRequest.getFailMessage()));
                    }
                }
            } else if (updateRequest.getMsg_key() != null
                    && updateRequest.getMsg_key().equals("UPDATE_FOLLOW_UP_CYCLE_ALL")) {
                if (updateRequest.isOriginalClient()) {
                    SalesCircleDialog ldialog = SalesCircleDialog.getInstance();
                    if (updateRequest.getResponse_id() == 1335) {
                        // The follow-up cycles are replaced the same way, on code 1335.
                        ClientDataCache.getInstance().getFollowUpCycles().clear();
                        ClientDataCache.getInstance().getFollowUpCycles().addAll(updateRequest.getCycles());
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Follow Up Cycle Submited Successfully");
                        if (ldialog != null) {
                            ldialog.setSubmitEnabled(true);
                            ldialog.dispose();
                        }

                    } else {
                        if (ldialog != null) {
                            ldialog.setSubmitEnabled(true);
                        }
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                                ClientUtils.getInstance().joinMessage("Follow  Circle Submited Failed. \n ", updateRequest.getFailMessage()));
                    }
                }
            } else if (updateRequest.getUpdateKey() != null
                    && (updateRequest.getUpdateKey().equals("ATTACH_USERNAME") || updateRequest.getUpdateKey().equals("ATTACH_MULTI_USER") || updateRequest.getUpdateKey().equals("MODIFY_CALLER_COMMENT"))) {
                // Caller contact updates succeed on 83. These branches have no isOriginalClient
                // check, so every client receiving the message shows the dialog.
                if (updateRequest.getResponse_id() == 83) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),
                            "Caller Contact Updated Successfully");
                } else {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                            "Caller Contact Updation Failed.");
                }
            }else if (updateRequest.getUpdateKey() != null
                    && (updateRequest.getUpdateKey().equals("ADD_CALLER_CONTACT"))) {
                // Adding a caller contact also uses 83 as its success code and shows its dialog on
                // every receiving client.
                if (updateRequest.getResponse_id() == 83) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),
                            "Caller Contact Added Successfully\nCheck Contact Details");
                } else {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                            "Caller Contact Addition Failed.");
                }
            } else if (updateRequest.getUpdateKey() != null && updateRequest.getUpdateKey().equals("ATTACH_FAQ_FORM_NO")) {
                // Attaching a form number uses 1300 as its success code.
                if (updateRequest.getResponse_id() == 1300) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Form No Attached Successfully");
                } else {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Form No Attachment Failed");
                }
            } else if ((updateRequest.getUpdateKey() != null
                    && updateRequest.getUpdateKey().equals("UPDATE_MSG_PERMISSION_SALE_CYCLE")) || (updateRequest.getUpdateKey() != null
                    && updateRequest.getUpdateKey().equals("UPDATE_MSG_PERMISSION_FOLLOW_UP_CYCLE"))) {
                // The success message appears only when the cycle dialog is open to take the
                // update. A failure is always shown to the sender.
                if (updateRequest.isOriginalClient()) {
                    SalesCircleDialog ldialog = SalesCircleDialog.getInstance();
                    if (updateRequest.getResponse_id() == 1302) {

                        if (ldialog != null) {
                            ldialog.handleMessage(updateRequest);
                            MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Notification Updated Successfully");
                        }
                    } else {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                                ClientUtils.getInstance().joinMessage("Notification Updated Failed. \n ", updateRequest.getFailMessage()));
                    }
                }
            }
            return true;
        } else if (msgObj instanceof com.as.common.messages.QueryMessage) {
            // Sale queries succeed on 1304 and follow-up queries on 1337. A null message key shows
            // nothing, but the message is still reported as handled.
            com.as.common.messages.QueryMessage queryMessage = (com.as.common.messages.QueryMessage) msgObj;
            if (queryMessage.getMsg_key() != null) {
                if (queryMessage.getMsg_key().equals("ADD_SALE_QUERY")) {
                    if (queryMessage.isOriginalClient()) {
                        QueryEntryDialog ldialog = QueryEntryDialog.getInstance();
                        if (queryMessage.getResponse_id() == 1304) {
                            MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Sale Query Submited Successfully");
                            if (ldialog != null) {
                                ldialog.setSubmitEnabled(true);
                                ldialog.dispose();

                            }
                        } else {
                            if (ldialog != null) {
                                ldialog.setSubmitEnabled(true);
                            }
                            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                                    ClientUtils.getInstance().joinMessage("Sale Query Submited Failed. \n ", queryMessage.getFailMessage()));
                        }
                    }
                } else if (queryMessage.getMsg_key().equals("UPDATE_SALE_QUERY")) {
                    // An update uses the same dialog handling as an add.
                    if (queryMessage.isOriginalClient()) {
                        QueryEntryDialog ldialog = QueryEntryDialog.getInstance();
                        if (queryMessage.getResponse_id() == 1304) {
                            MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Sale Query Update Successfully");
                            if (ldialog != null) {
                                ldialog.setSubmitEnabled(true);
                                ldialog.dispose();
                            }

                        } else {
                            if (ldialog != null) {
                                ldialog.setSubmitEnabled(true);
                            }
                            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                                    ClientUtils.getInstance().joinMessage("Sale Query Update Failed. \n ", queryMessage.getFailMessage()));
                        }
                    }
                } else if (queryMessage.getMsg_key().equals("UPDATE_QUERY_LOC")) {
                    // Location updates also close the query dialog on 1304.
                    if (queryMessage.isOriginalClient()) {
                        QueryEntryDialog ldialog = QueryEntryDialog.getInstance();
                        if (queryMessage.getResponse_id() == 1304) {
                            MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Location for Sale Query Submited Successfully");
                            if (ldialog != null) {
                                ldialog.setSubmitEnabled(true);
                                ldialog.dispose();
                            }

                        } else {
                            if (ldialog != null) {
                                ldialog.setSubmitEnabled(true);
                            }
                            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                                    ClientUtils.getInstance().joinMessage("\"Location for Sale Query Submited Failed. \n ", queryMessage.getFailMessage()));
                        }
                    }
                } else if (queryMessage.getMsg_key().equals("ADD_FOLLOW_UP_QUERY")) {
                    // Follow-up queries use 1337 as the success code.
                    if (queryMessage.isOriginalClient()) {
                        QueryEntryDialog ldialog = QueryEntryDialog.getInstance();
                        if (queryMessage.getResponse_id() == 1337) {
                            MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Follow Up Query Submited Successfully");
                            if (ldialog != null) {
                                ldialog.setSubmitEnabled(true);
                                ldialog.dispose();
                            }

                        } else {
                            if (ldialog != null) {
                                ldialog.setSubmitEnabled(true);
                            }
                            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                                    ClientUtils.getInstance().joinMessage("Follow Up Query Submited Failed. \n ", queryMessage.getFailMessage()));
                        }
                    }
                }
            }
            return true;
        } else if (msgObj instanceof com.as.common.messages.crm.QueryTrackMessage) {
            // This first test is a separate if, not part of the chain below, so
            // ADD_SALE_QUERY_TRACK is handled here and then also tested against that chain.
            com.as.common.messages.crm.QueryTrackMessage trackMessage = (com.as.common.messages.crm.QueryTrackMessage) msgObj;
            if (trackMessage.getMsg_key() != null
                    && trackMessage.getMsg_key().equals("ADD_SALE_QUERY_TRACK")) {
                if (trackMessage.isOriginalClient()) {
                    AssignWorkDialog ldialog = AssignWorkDialog.getInstance();
                    if (trackMessage.getResponse_id() == 1304) {
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Assigne Sale Query Submited Successfully");
                        if (ldialog != null) {
                            ldialog.setSubmitEnabled(true);
                            ldialog.dispose();
                        }

                        // The assign panel is closed and then opened again, in that order.
                        OpenActionPanelsController.getInstance().closePanel("ASSIGN_QUERY");
                        OpenActionPanelsController.getInstance().openPanel("ASSIGN_QUERY");
                    } else {
                        if (ldialog != null) {
                            ldialog.setSubmitEnabled(true);
                        }

                        MessageDialogs.showError(
                                ClientDataCache.getInstance().getFrame(),
                                ClientUtils.getInstance().joinMessage("Assigne Sale Query Submited Failed. \n ", trackMessage.getFailMessage()));
                    }
                }
            }
            // Follow-up and sale follow-up tracks share the 1337 success code and the panel
            // reopen.
            if (trackMessage.getMsg_key() != null
                    && (trackMessage.getMsg_key().equals("ADD_FOLLOW_UP_QUERY_TRACK")
                    || (trackMessage.getMsg_key().equals("ADD_SALE_FOLLOW_UP_QUERY_TRACK")))) {
                if (trackMessage.isOriginalClient()) {
                    AssignWorkDialog ldialog = AssignWorkDialog.getInstance();
                    if (trackMessage.getResponse_id() == 1337) {
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Assigne Follow Up Query Submited Successfully");
                        if (ldialog != null) {
                            ldialog.setSubmitEnabled(true);
                            ldialog.dispose();
                        }
                        OpenActionPanelsController.getInstance().closePanel("ASSIGN_QUERY");
                        OpenActionPanelsController.getInstance().openPanel("ASSIGN_QUERY");
                       
                    } else {
                        if (ldialog != null) {
                            ldialog.setSubmitEnabled(true);
                        }
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                                ClientUtils.getInstance().joinMessage("Assigne Follow Up Query Submited Failed. \n ", trackMessage.getFailMessage()));
                    }
                }
            } else if (trackMessage.getMsg_key() != null
                    && (trackMessage.getMsg_key().equals("RE_ADD_FOLLOW_UP_QUERY_TRACK"))) {
                // Re-assigning closes the dialog but does not reopen the assign panel.
                if (trackMessage.isOriginalClient()) {
                    AssignWorkDialog ldialog = AssignWorkDialog.getInstance();
                    if (trackMessage.getResponse_id() == 1337) {
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Re-Assigne Follow Up Query Submited Successfully");
                        if (ldialog != null) {
                            ldialog.setSubmitEnabled(true);
                            ldialog.dispose();
                        }
                    } else {
                        if (ldialog != null) {
                            ldialog.setSubmitEnabled(true);
                        }
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                                ClientUtils.getInstance().joinMessage("Re-Assigne Follow Up Query Submited Failed. \n ", trackMessage.getFailMessage()));
                    }
                }

            } else if (trackMessage.getMsg_key() != null
                    && trackMessage.getMsg_key().equals("RE_ADD_SALE_QUERY_TRACK")) {
                // Sale re-assignments use 1304.
                if (trackMessage.isOriginalClient()) {
                    AssignWorkDialog ldialog = AssignWorkDialog.getInstance();
                    if (trackMessage.getResponse_id() == 1304) {
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Re-Assigne Sale Query Submited Successfully");
                        if (ldialog != null) {
                            ldialog.setSubmitEnabled(true);
                            ldialog.dispose();
                        }
                    } else {
                        if (ldialog != null) {
                            ldialog.setSubmitEnabled(true);
                        }
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                                ClientUtils.getInstance().joinMessage("Re-Assigne Sale Query Submited Failed. \n ", trackMessage.getFailMessage()));
                    }
                }

            } else if (trackMessage.getMsg_key() != null
                    && (trackMessage.getMsg_key().equals("ADD_REMARKS_SALES_QUERY_TRACK")
                    || (trackMessage.getMsg_key().equals("ADD_REMARKS_FOLLOW_UP_QUERY_TRACK")))) {
                if (trackMessage.isOriginalClient()) {
                    // 1304 means success and 1305 means failure. Any other code shows nothing.
                    if (trackMessage.getResponse_id() == 1304) {
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Remarks Submited Successfully");
                    } else {
                        if (trackMessage.getResponse_id() == 1305) {
                            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                                    ClientUtils.getInstance().joinMessage("Remarks Submition Failed. \n ", trackMessage.getFailMessage()));
                        }

                    }
                }
            } else if (trackMessage.getMsg_key() != null
                    && (trackMessage.getMsg_key().equals("MODIFY_COLL_TIME")
                    || (trackMessage.getMsg_key().equals("MODIFY_COLL_DATE"))
                    || (trackMessage.getMsg_key().equals("MODIFY_COLL_BOY"))
                    || (trackMessage.getMsg_key().equals("MODIFY_COLL_UTR"))
                    || (trackMessage.getMsg_key().equals("MODIFY_COLL_AMOUNT"))
                    || (trackMessage.getMsg_key().equals("ALLOCATE_COLLECTION")))) {
                // All collection edits and allocation share one pair of messages: 1304 succeeds,
                // 1305 fails and other codes stay silent.
                if (trackMessage.isOriginalClient()) {
                    if (trackMessage.getResponse_id() == 1304) {
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Submited Successfully");
                    } else {
                        if (trackMessage.getResponse_id() == 1305) {
                            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                                    ClientUtils.getInstance().joinMessage("Submition Failed. \n ", trackMessage.getFailMessage()));
                        }

                    }
                }
            }
            return true;
        } else if (msgObj instanceof CrmFeedback) {
            // Feedback results are shown only on the sending client.
            CrmFeedback feedbackMsg = (CrmFeedback) msgObj;
            if (feedbackMsg.getMsg_key() != null
                    && feedbackMsg.getMsg_key().equals("CRM_FEEDBACK")) {
                if (feedbackMsg.isOriginalClient()) {

                    if (feedbackMsg.getResponse_id() == 1300) {
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Feedback Submited Successfully");
                        // On success, the feedback dialog obtained the same way as for
                        // FEEDBACK_CRM responses is disposed.
                        FeedbackDialog dialog = FeedbackDialog.getInstance(ClientDataCache.getInstance(), true);
                        dialog.dispose();

                    } else {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                                ClientUtils.getInstance().joinMessage("Feedback Submited Failed. \n ", feedbackMsg.getFailMessage()));
                    }
                }

            } else if (feedbackMsg.getMsg_key() != null
                    && feedbackMsg.getMsg_key().equals("UPDATE_CRM_FEEDBACK")) {
                if (feedbackMsg.isOriginalClient()) {
                    // The modify flag picks the label. True gives "Image update Successfully" and
                    // false gives "Audio update Successfully".
                    String updatedType = feedbackMsg.isModifyRequest() ? "Image" : "Audio";
                    if (feedbackMsg.getResponse_id() == 1300) {
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), updatedType + " update Successfully");
                    } else {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                                ClientUtils.getInstance().joinMessage(updatedType + " update Failed. \n ", feedbackMsg.getFailMessage()));
                    }

                }
            }
            return true;
        }

        // Any other message class is left to other handlers.
        return false;
    }

    /**
     * Criterion 676 returns the account list once it has entries. While it is empty, accounts are
     * requested and null is returned; the later GET_CRM_ACC response then fills the list.
     */
    @Override
    public final Object invokeByName(String cBktype, int iFilterCrit) {
        switch (iFilterCrit) {
            case 676:
                if (getAccountList().isEmpty()) {
                    ServerRequests.requestCrmAccounts();
                } else {
                    return getAccountList();
                }
        }
        // Other criteria return null, and so does the request path above, by falling through.
        return null;
    }

    /**
     * Criterion 704 returns the account name for the id through getAccountName. Other criteria
     * return null.
     */
    @Override
    public final Object invokeById(Long account_id, int iFilterCrit) {
        switch (iFilterCrit) {
            case 704:
                return getAccountName(account_id);
        }
        return null;
    }

    /**
     * Maps a report type to its table model and sets the component's name and tooltip. An unknown
     * type returns null.
     */
    public final com.as.interfaces.UiFiles.ReportTableModel createReport(String reportType, com.as.client.asui.common.AsuiReportPanelTopComponent bw) {
        // Trimming lets a padded type such as " Sale Query Report " still match its case.
        switch (reportType.trim()) {
            case "Service Call Report":
                bw.getReportComponent().setName("Service Call Report");
                bw.getReportComponent().setToolTipText("This is a Service Call Report");
                // Each model receives the singleton from getInstance, which is this object only
                // when this handler was created through getInstance.
                return new ServiceCallReportModel(this.getInstance(), bw);
            case "Live Call Report":
                bw.getReportComponent().setName("Live Call Report");
                bw.getReportComponent().setToolTipText("This is a Live Call Report");
                return new LiveCallTableModel(this.getInstance(), bw);

            // This case configures bw.getDialog(), setting its name and title, instead of the
            // report component.
            case "Live Call History":
                bw.getDialog().setName("Live Call History");
                bw.getDialog().setTitle("This is a Live Call History");
                return new ServiceHistoryTableModel(this.getInstance(), bw);

            case "Missed Call Report":
                bw.getReportComponent().setName("Missed Call Report");
                bw.getReportComponent().setToolTipText("This is a Missed Call Report");
                return new MissedCallTableModel(this.getInstance(), bw);
            case "Contact Detail":
                bw.getReportComponent().setName("Contact Detail");
                bw.getReportComponent().setToolTipText("This is a Contact Detail");
                return new ContactDetailModel(this.getInstance(), bw);

            case "Service Call History Report":
                bw.getReportComponent().setName("Service Call History Report");
                bw.getReportComponent().setToolTipText("This is a Service Call History Report");
                return new ServiceCallHistoryReport(this.getInstance(), bw);
            // Service, record-all, payment and support call types all share
            // ServiceCallReportModel.
            case "Service Call Record All":
                bw.getReportComponent().setName("Service Call Record All");
                bw.getReportComponent().setToolTipText("This is a Service Call Record All");
                return new ServiceCallReportModel(this.getInstance(), bw);
            case "Payment Call Report":
                bw.getReportComponent().setName("Payment Call Report");
                bw.getReportComponent().setToolTipText("This is a Payment Call Report");
                return new ServiceCallReportModel(this.getInstance(), bw);
            case "Collection Allocation Report":
                bw.getReportComponent().setName("Collection Allocation Report");
                bw.getReportComponent().setToolTipText("This is a Collection Allocation Report");
                return new CollectionAllocationReport(this.getInstance(), bw);
            case "Support Call Record":
                bw.getReportComponent().setName("Support Call Record");
                bw.getReportComponent().setToolTipText("This is a Support Call Record");
                return new ServiceCallReportModel(this.getInstance(), bw);
            case "Sale Query Report":
                bw.getReportComponent().setName("Sale Query Report");
                bw.getReportComponent().setToolTipText("This is a Sale Query Report");
                return new ReportController(this.getInstance(), bw);
            case "Follow Up Query Report":
                bw.getReportComponent().setName("Follow Up Query Report");
                bw.getReportComponent().setToolTipText("This is a Follow Up Query Report");
                return new ReportController(this.getInstance(), bw);
            case "Sale Query Track Report":
                bw.getReportComponent().setName("Sale Query Track Report");
                bw.getReportComponent().setToolTipText("This is a Sale Query Track Report");
                return new QueryTrackModel(this.getInstance(), bw);
            case "Follow Up Query Track Report":
                bw.getReportComponent().setName("Follow Up Query Track Report");
                bw.getReportComponent().setToolTipText("This is a Follow Up Query Track Report");
                return new QueryTrackModel(this.getInstance(), bw);
            case "FeedBack Report":
                bw.getReportComponent().setName("FeedBack Report");
                bw.getReportComponent().setToolTipText("This is a FeedBack Report");
                return new FeedbackReportModel(this.getInstance(), bw);
        }
        return null;
    }

    /**
     * A category id of -1 maps to "General". Every other id takes its name from
     * ReportMenuBuilder.getReportName.
     */
    private static String getFaqCategory(int category_id) {
        if (category_id == -1) {
            return "General";
        } else {
            return ReportMenuBuilder.getReportName(category_id);
        }
    }

}
