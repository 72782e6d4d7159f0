package com.as.poolmoney;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.SmsDialog;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ModuleHandler;
import com.as.common.Message;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.PoolMoneyUpdateMessage;
import com.as.common.messages.PoolMoneyMessage;
import com.as.common.messages.MeetingDetailMessage;
import com.as.common.messages.PoolGroup;
import com.as.common.messages.PoolEntry;
import com.as.common.messages.MeetingInfo;
import com.as.interfaces.GroupListListener;
import com.as.interfaces.UiFiles.ReportTableModel;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Central manager for the Pool Money (PMNY) module.
 * <p>
 * Acts as a singleton, implements the {@link ModuleHandler} interface
 * so it can be registered as the module's manager at startup.
 *
 * <h3>Message routing</h3>
 * {@link #handleMessage} is the single entry point for all
 * {@link BaseMessage} objects dispatched to this module.  It checks
 * the concrete message type and, for list responses, the request type
 * using a sequential {@code if / else-if} chain to route each message to
 * the appropriate handler method.
 *
 * <h3>Local cache</h3>
 * The manager maintains in-memory caches of group data:
 * <ul>
 *   <li>{@code groupsByName} — {@code Hashtable<String, PoolGroup>} keyed by group name</li>
 *   <li>{@code groupsById}   — {@code Hashtable<Long, PoolGroup>}   keyed by group id</li>
 *   <li>{@code groupList}    — {@code Vector<PoolGroup>}             flat ordered list</li>
 * </ul>
 */
public final class PoolMoneyManager implements ModuleHandler
{

    /*
     * =========================================================
     * Data members
     * =========================================================
     */
    /**
     * Singleton instance. Initialised lazily in {@link #getInstance()}.
     */
    private static PoolMoneyManager instance;

    /**
     * Holder of the shared report window.
     */
    private final ReportWindowHolder windowHolder;
    /**
     * Raw table of service key to GroupListListener; a second addListener with the same key
     * replaces the earlier listener.
     */
    private Hashtable listeners;
    private Hashtable<Long, PoolGroup> groupsById = null;
    private Hashtable<String, PoolGroup> groupsByName = null;
    private Vector<PoolGroup> groupList = null;

    /*
     * =========================================================
     * Singleton accessor
     * =========================================================
     */
    /**
     * Returns the shared singleton instance of this manager.
     *
     * @return the {@code PoolMoneyManager} instance
     */
    public static PoolMoneyManager getInstance()
    {
        // Unsynchronised lazy creation; two threads arriving together could each build an
        // instance, so first use is expected from one thread.
        if (instance == null)
        {
            instance = new PoolMoneyManager();
        }
        return instance;
    }

    /*
     * =========================================================
     * Constructor
     * =========================================================
     */
    public PoolMoneyManager()
    {
        windowHolder = new ReportWindowHolder(this);
    }

    /*
     * =========================================================
     * Cache lookups
     * =========================================================
     */
    /**
     * Looks up a group record by its numeric id.
     *
     * @param id the group's id
     * @return the {@link GroupRecord} matching {@code id},
     *         or {@code null} if not found
     */
    public final LedgerAccount getGroupById(long id)
    {
        // Reads the client-wide record table, not this manager's own groupsById cache, so the two
        // can disagree.
        return ClientDataCache.getInstance().getLedgerAccountsById().get(id);
    }

    /**
     * Looks up a group record by its name.
     *
     * @param name the group name to search for
     * @return the {@link GroupRecord} matching {@code name},
     *         or {@code null} if not found
     */
    public final LedgerAccount getGroupByName(String name)
    {
        return ClientDataCache.getInstance().getLedgerAccountsByName().get(name);
    }

    /*
     * =========================================================
     * Message dispatcher
     * =========================================================
     */
    /**
     * Central message dispatcher for the PMNY module.
     *
     * <p>
     * Returns {@code true} if the message was recognised and consumed;
     * {@code false} if it should be passed to other handlers.
     *
     * <p>
     * Within the {@code PoolMoneyMessage} (list reply) branch, unrecognised request types
     * are silently ignored and the message still counts as consumed.
     *
     * @param p the incoming message; must not be {@code null}
     * @return {@code true} if this module consumed the message;
     * {@code false} if the message should be routed elsewhere
     */
    @Override
    public final boolean handleMessage(Message p)
    {
        // Gate: reject any message that is not addressed to this module.
        if (!p.getModuleName().equals("PMNY"))
        {
            return false;
        }

        // Every list reply returns true below, even when its request type matches no branch, so
        // it is never passed on.
        if (p instanceof PoolMoneyMessage)
        {
            // ── Branch 1: list response ──────────────────────────────────────
            PoolMoneyMessage response = (PoolMoneyMessage) p;

            if (response.getRequestType() != null && response.getRequestType().equals("GET_GROUPS"))
            {
                // Clear before refilling so groups missing from a fresh GET_GROUPS reply drop out
                // of the list.
                getGroupList().clear();
                getGroupsByName().clear();
                getGroupsById().clear();
                getGroupList().addAll(response.getResultRows());

                int i = 0;
                while (i < getGroupList().size())
                {
                    PoolGroup group = getGroupList().elementAt(i);

                    // The maps are cleared first, so a group absent from the new reply loses
                    // its old name and id entries.
                    getGroupsByName().put(group.getGroupName(), group);
                    getGroupsById().put(group.getGroupId(), group);
                    i++;
                }

                if (response.isShowReport())
                {
                    String tcName = "Pool Group Report";
                    AsuiReportPanelTopComponent g = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(tcName);;

                    if (g == null)
                    {
                        g = new AsuiReportPanelTopComponent();
                        g.setReportType(tcName);
                    }

                    // The report panel is fed a null response here, unlike the other report
                    // branches which pass the response itself.
                    g.setResponse(response); // Setting response uis automatically adding panel
                    if (!g.isOpened())
                    {
                        g.open(); // if we don't open, it creates window while adding panel from vector it open it
                    }

                    g.requestActive();
                    g.setVisible(true);
                }
            }
            else if (response.getRequestType() != null && response.getRequestType().equals("SET_GROUP_MEMBER_LEFT"))
            {
                // 1246 is treated as success and 1247 as failure; any other id is silently
                // ignored.
                if (response.getResponse_id() == 1246)
                {
                    // Only the group detail held in the session store is updated; the cached
                    // groups are left untouched.
                    PoolGroup g = (PoolGroup) ClientDataCache.getInstance().getCached("groupDetail");
                    if (g != null)
                    {
                        g.setMemberData(response.getMemberData());
                    }
                    if (response.isOriginalClient())
                    {
                        MessageDialogs.showInfo(null, "Account Left Success");
                    }
                }
                else if (response.getResponse_id() == 1247)
                {
                    if (response.isOriginalClient())
                    {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Account Left Failed \n" + (response.getFailMessage() != null ? response.getFailMessage() : ""));
                    }
                }
            }
            else if (response.getRequestType() != null && response.getRequestType().equals("MODIFY_ACCOUNT_POOL"))
            {
                if (response.getResponse_id() == 1246)
                {
                    if (response.isOriginalClient())
                    {
                        MessageDialogs.showInfo(null, "Account Update Success");
                    }
                }
                else if (response.getResponse_id() == 1247)
                {
                    if (response.isOriginalClient())
                    {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Account Update Failed \n" + (response.getFailMessage() != null ? response.getFailMessage() : ""));
                    }
                }
            }
            else if (response.getRequestType() != null && response.getRequestType().equals("GET_MEETING_DETAIL"))
            {
                String tcName = "Meeting List";
                AsuiReportPanelTopComponent g = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(tcName);;

                if (g == null)
                {
                    g = new AsuiReportPanelTopComponent();
                    g.setReportType(tcName);
                }

                if (!g.isOpened())
                {
                    g.open(); // if we don't open, it creates window while adding panel from vector it open it
                }

                g.setResponse(response); // Setting response uis automatically adding panel
                g.requestActive();
                g.setVisible(true);
            }
            else if (response.getRequestType() != null && response.getRequestType().equals("SET_UPCOMING_MEETINGS"))
            {
                if (response.isOriginalClient())
                {
                    // Assumes the data list holds at least one element whose first entry is a
                    // PoolEntry; an empty list throws.
                    PoolEntry upcoming = (PoolEntry) response.getResultRows().elementAt(0);
                    handleUpcomingMeetingResponse(upcoming);
                }
            }
            else if (response.getRequestType() != null && response.getRequestType().equals("GET_UPCOMING_MEETINGS"))
            {
                String tcName = "Upcoming Meeting List";
                AsuiReportPanelTopComponent g = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(tcName);;

                if (g == null)
                {
                    g = new AsuiReportPanelTopComponent();
                    g.setReportType(tcName);
                }

                if (!g.isOpened())
                {
                    g.open(); // if we don't open, it creates window while adding panel from vector it open it
                }

                g.setResponse(response); // Setting response uis automatically adding panel
                g.requestActive();
                g.setVisible(true);
            }
            else if (response.getRequestType() != null && response.getRequestType().equals("GET_WINNER_DETAIL"))
            {
                String tcName = "Winner Detail Report";
                AsuiReportPanelTopComponent g = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(tcName);;

                if (g == null)
                {
                    g = new AsuiReportPanelTopComponent();
                    g.setReportType(tcName);
                }

                if (!g.isOpened())
                {
                    g.open(); // if we don't open, it creates window while adding panel from vector it open it
                }

                g.setResponse(response); // Setting response uis automatically adding panel
                g.requestActive();
                g.setVisible(true);
            }
            else if (response.getRequestType() != null && (response.getRequestType().equals("GET_MEETING_MEMBER_DETAIL") || response.getRequestType().equals("GET_MEETING_MEMBER_OUTSTANDING")))
            {
                String tcName = "Meeting Members Detail Report";
                AsuiReportPanelTopComponent g = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(tcName);;

                if (g == null)
                {
                    g = new AsuiReportPanelTopComponent();
                    g.setReportType(tcName);
                }

                if (!g.isOpened())
                {
                    g.open(); // if we don't open, it creates window while adding panel from vector it open it
                }

                g.setResponse(response); // Setting response uis automatically adding panel
                g.requestActive();
                g.setVisible(true);
            }
            return true;
        }
        else if (p instanceof PoolGroup)
        {
            // ── Branch 2: single group response ─────────────────────────────
            handleGroupResponse((PoolGroup) p);
            return true;
        }
        else if (p instanceof PoolEntry)
        {
            // ── Branch 3: upcoming meeting response ─────────────────────────
            PoolEntry response = (PoolEntry) p;
            handleUpcomingMeetingResponse(response);
            return true;
        }
        else if (p instanceof MeetingDetailMessage)
        {
            // ── Branch 4: meeting detail update ──────────────────────────────
            MeetingDetailMessage rp = (MeetingDetailMessage) p;
            // Only detail type "M" is acted on; others, and a null type, are still reported as
            // consumed.
            if (rp.detailType != null)
            {
                if (rp.detailType.equals("M"))
                {
                    PoolMoneyMeetingDetailsDialog pmy = PoolMoneyMeetingDetailsDialog.getInstance();
                    pmy.loadGroupDetails(rp);
                }
            }
            return true;
        }
        else if (p instanceof PoolMoneyUpdateMessage)
        {
            handleGroupStatusResponse((PoolMoneyUpdateMessage) p);
            return true;
        }

        // No handler matched — let other consumers try.
        return false;
    }

    private void handleGroupStatusResponse(PoolMoneyUpdateMessage response)
    {
        if (response.getMsg_key() != null && (response.getMsg_key().equals("BLOCK_GROUP") || response.getMsg_key().equals("UNBLOCK_GROUP")))
        {
            // Response id 11 means success here; any other id, not just a specific failure code,
            // shows the error dialog.
            if (response.getResponse_id() == 11)
            {
                for (int i = 0; i < response.getIds().size(); i++)
                {
                    Long groupId = response.getIds().elementAt(i);
                    PoolGroup group = getGroupsById().get(groupId);

                    if (group != null)
                    {
                        // Blocked becomes true for BLOCK_GROUP and false for UNBLOCK_GROUP.
                        group.setBlocked(response.getMsg_key().equals("BLOCK_GROUP"));
                        getGroupsById().put(group.getGroupId(), group);
                        getGroupsByName().put(group.getGroupName(), group);

                        // The group is moved to the end of the list rather than replaced in place,
                        // so list order changes on each status change.
                        getGroupList().removeIf(sg -> sg.getGroupId() == group.getGroupId());
                        getGroupList().add(group);
                    }
                }
                if (response.isOriginalClient())
                {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Group Status Change successfully.");
                }

            }
            else
            {
                if (response.isOriginalClient())
                {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Group Status Change Failed \n" + (response.getFailMessage() != null ? response.getFailMessage() : ""));
                }
            }
        }
    }

    private void handleUpcomingMeetingResponse(PoolEntry response)
    {
        if (response.getMsg_key() != null)
        {
            if (response.getMsg_key().equals("SET_UPCOMING_MEETINGS"))
            {
                if (response.isOriginalClient())
                {
                    UpcomingMeetingDialog upcomingMeetingDialog = UpcomingMeetingDialog.getInstance(this);

                    if (response.getResponse_id() == 1246)
                    {
                        if (upcomingMeetingDialog != null)
                        {
                            upcomingMeetingDialog.reset();
                            upcomingMeetingDialog.setSubmitEnabled(true);
                            upcomingMeetingDialog.dispose();
                        }
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Upcoming Meeting Added Successfully");

                        // Notify the group's members unless notifications are disabled.
                        if (ClientDataCache.getInstance().getCompanyInfo().isSendSms())
                        {
                            // Assumes the group is cached; a missing id would throw when its
                            // member ids are split below.
                            PoolGroup group = getGroupsById().get(response.getGroupId());

                            // Member ids are stored as one semicolon-separated string, e.g.
                            // "4;9;12" gives three recipients.
                            SmsDialog.getInstance().open(response, group.getMemberIds().split(";"), group.getGroupType(), false);
                        }
                    }
                    else if (response.getResponse_id() == 1247)
                    {
                        String failMessage = "Upcoming Meeting Place  Failed" + (response.getFailMessage() != null ? response.getFailMessage() : "");
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), failMessage);
                        if (upcomingMeetingDialog != null)
                        {
                            upcomingMeetingDialog.setSubmitEnabled(true);
                        }
                    }
                }
            }
        }
    }

    /*
     * =========================================================
     * Single group response handler
     * =========================================================
     */
    /**
     * Processes a single-group response from the server.
     *
     * <p>
     * Switches on {@code response.getMsg_key()}:
     * <ul>
     * <li><strong>CREATE_GROUP</strong> —
     * If {@code response_id == 11}:
     * <ol>
     * <li>Adds the group to both caches and the {@code groupList} vector.</li>
     * <li>Shows a confirmation dialog asking whether to close the group dialog.</li>
     * <li>If the user confirms ({@code n == 0}), disposes the dialog;
     * otherwise clears the dialog so the user can add a new group.</li>
     * <li>Iterates {@code listeners} and notifies every listener.</li>
     * </ol>
     * Otherwise shows an error dialog if {@link PoolGroup#isOriginalClient()}
     * is {@code true}.</li>
     * <li><strong>MODIFY_GROUP</strong> and <strong>DELETE_GROUP</strong> —
     * update the caches and notify the listeners in the same way.</li>
     * </ul>
     *
     * @param response the {@link PoolGroup} received from the server
     */
    private void handleGroupResponse(PoolGroup response)
    {
        PoolGroup group;
        if (response.getMsg_key() != null && response.getMsg_key().equals("CREATE_GROUP"))
        {
            if (response.getResponse_id() == 11)
            {
                // Register the new group in both lookup caches and the ordered list.
                getGroupsById().put(response.getGroupId(), response);
                getGroupsByName().put(response.getGroupName(), response);
                getGroupList().addElement(response);

                if (response.isOriginalClient())
                {
                    // Zero is read as the user's confirm choice, which closes the dialog; any
                    // other answer clears it for another entry.
                    int n = MessageDialogs.showConfirm(ClientDataCache.getInstance().getFrame(), "Group created successfully.\n" + "Do you want to close this Dialog.", "Success");
                    EnterPoolMoneyGroupDialog dialog = EnterPoolMoneyGroupDialog.getInstance();
                    if (n == 0)
                    {
                        dialog.dispose();
                    }
                    else
                    {
                        dialog.clear();
                        dialog.setSubmitEnabled(true);
                    }
                }

                // Notify all registered listeners that the group list has changed.
                Enumeration<GroupListListener> elements = getListeners().elements();
                while (elements.hasMoreElements())
                {
                    GroupListListener t = elements.nextElement();
                    t.groupsChanged();
                }
                return;
            }
            else
            {
                if (response.isOriginalClient())
                {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Group created Failed \n" + (response.getFailMessage() != null ? response.getFailMessage() : ""));
                }
                return;
            }
        }
        else if (response.getMsg_key() != null && response.getMsg_key().equals("MODIFY_GROUP"))
        {
            if (response.getResponse_id() == 11)
            {
                // Replace the cached entries of the modified group.
                getGroupsById().remove(response.getGroupId());
                // The old name is removed, not the new one, so a rename does not leave a stale
                // name key.
                getGroupsByName().remove(response.getOldName());
                Iterator<PoolGroup> iterator = getGroupList().iterator();
                while (iterator.hasNext())
                {
                    group = (PoolGroup) iterator.next();
                    if (group.getGroupId() == response.getGroupId())
                    {
                        iterator.remove();
                        // Stops after the first match, so only one list entry per id is removed.
                        break;
                    }
                }

                getGroupsById().put(response.getGroupId(), response);
                getGroupsByName().put(response.getGroupName(), response);
                getGroupList().addElement(response);

                if (response.isOriginalClient())
                {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Group Modify successfully");
                }

                // Notify all registered listeners that the group list has changed.
                Enumeration<GroupListListener> elements = getListeners().elements();
                while (elements.hasMoreElements())
                {
                    GroupListListener t = elements.nextElement();
                    t.groupsChanged();
                }

                EnterPoolMoneyGroupDialog dialog = EnterPoolMoneyGroupDialog.getInstance();
                dialog.dispose();
            }
            else
            {
                if (response.isOriginalClient())
                {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Group created Failed \n" + (response.getFailMessage() != null ? response.getFailMessage() : ""));
                }
                return;
            }
        }
        else if (response.getMsg_key() != null && response.getMsg_key().equals("DELETE_GROUP"))
        {
            // Delete uses 40 and 41 as its success and failure ids, unlike create and modify which
            // test for 11.
            if (response.getResponse_id() == 40)
            {
                getGroupsById().remove(response.getGroupId());
                getGroupsByName().remove(response.getGroupName());

                Iterator<PoolGroup> iterator = getGroupList().iterator();
                while (iterator.hasNext())
                {
                    group = (PoolGroup) iterator.next();
                    if (response.getGroupId() == group.getGroupId())
                    {
                        iterator.remove();
                        break;
                    }
                }

                if (response.isOriginalClient())
                {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Group Deleted successfully");
                }

                // Notify all registered listeners that the group list has changed.
                Enumeration<GroupListListener> elements = getListeners().elements();
                while (elements.hasMoreElements())
                {
                    GroupListListener t = elements.nextElement();
                    t.groupsChanged();
                }

            }
            else if (response.getResponse_id() == 41)
            {
                if (response.isOriginalClient())
                {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Group Deleted Failed \n" + (response.getFailMessage() != null ? response.getFailMessage() : ""));
                }
            }
        }
    }

    /*
     * =========================================================
     * Factory methods
     * =========================================================
     */
    /**
     * This manager does not create empty objects; it always returns
     * {@code null}.
     *
     * @param msgKey   the requested key (unused)
     * @param moduleId the module identifier (unused)
     * @return always {@code null}
     */
    @Override
    public final Object invokeByName(String msgKey, int moduleId)
    {
        return null;
    }

    /*
     * =========================================================
     * Upcoming meeting dialog opener
     * =========================================================
     */
    /**
     * Returns the upcoming meeting dialog in "OPEN_UPCOMING_MEETING" mode
     * for the action id 634.
     *
     * @param groupId the group id (unused)
     * @param msgKey  the action id
     * @return the dialog, or {@code null} for any other action id
     */
    public final Object invokeById(Long groupId, int msgKey)
    {
        switch (msgKey)
        {
            case 634: // Upcoming meeting
            {
                UpcomingMeetingDialog dialog = UpcomingMeetingDialog.getInstance(this);
                dialog.setMode("OPEN_UPCOMING_MEETING");
                return dialog;
            }
            default:
                // Unsupported id — return null to signal no handler.
                return null;
        }
    }

    public final ReportTableModel createReport(String reportText, AsuiReportPanelTopComponent glMainPane)
    {
        ReportTableModel returnPanel = null;
        // The text is trimmed before matching, so surrounding spaces still select a panel; unknown
        // text returns null.
        switch (reportText.trim())
        {
            case "Pool Group Report": {
                glMainPane.getTabComponent().setName("Pool Group Report");
                glMainPane.getTabComponent().setToolTipText("This is Pool Group Report");
                returnPanel = new PoolGroupReportModel(PoolMoneyManager.getInstance(),glMainPane);
            }
            break;
            case "Meeting List": {
                glMainPane.getTabComponent().setName("Meeting List");
                glMainPane.getTabComponent().setToolTipText("Meeting List");
                returnPanel = new MeetingDetailReportModel(PoolMoneyManager.getInstance(),glMainPane);
            }
            break;
            case "Meeting Members Detail Report": {
                glMainPane.getTabComponent().setName("Meeting Members Detail Report");
                glMainPane.getTabComponent().setToolTipText("this isMeeting Members Detail Report");
                returnPanel = new PoolMeetingMembersDetailReport(PoolMoneyManager.getInstance(),glMainPane);
            }
            break;
            case "Winner Detail Report": {
                glMainPane.getTabComponent().setName("Winner Detail Report");
                glMainPane.getTabComponent().setToolTipText("this is Winner Detail Report");
                returnPanel = new WinnerDetailReport(PoolMoneyManager.getInstance(),glMainPane);
            }
            break;
            case "Upcoming Meeting List": {
                // This key is "Upcoming Meeting List" but the tab is named "Upcoming Meeting
                // Report".
                glMainPane.getTabComponent().setName("Upcoming Meeting Report");
                glMainPane.getTabComponent().setToolTipText("this is Upcoming Meeting Report");
                returnPanel = new UpcomingMeetingReportModel(PoolMoneyManager.getInstance(),glMainPane);
            }
            break;
            default:
                return null;
        }
        return returnPanel;
    }

    public final void sendMessage(Message p)
    {
        // Only fills in the module name when absent, so a caller-set module name is kept.
        if ( p.getModuleName() == null)
        {

            p.setModuleName("PMNY");
        }
        ClientDataCache.getInstance().submitRequest(p);
    }

    public final Vector<PoolGroup> getGroupList()
    {
        if (groupList == null)
        {
            groupList = new Vector<>();
        }
        return groupList;
    }

    /**
     * Returns (and lazily creates) the {@code Hashtable<Long, PoolGroup>} that
     * maps group ids to group data objects.
     */
    public final Hashtable<Long, PoolGroup> getGroupsById()
    {
        if (groupsById == null)
        {
            groupsById = new Hashtable<>();
        }
        return groupsById;
    }

    /**
     * Returns (and lazily creates) the {@code Hashtable<String, PoolGroup>} that
     * maps group names to group data objects.
     */
    public final Hashtable<String, PoolGroup> getGroupsByName()
    {
        if (groupsByName == null)
        {
            groupsByName = new Hashtable<>();
        }
        return groupsByName;
    }

    public final ArrayList getGroupNames(boolean isReport)
    {
        ArrayList<String> names = new ArrayList<>();
        if (isReport)
        {
            names.add("All");
        }
        // Hashtable order is unspecified, so names come back in no fixed order; "All" stays first
        // when added.
        for (Map.Entry<String, PoolGroup> entry : getGroupsByName().entrySet())
        {
            names.add(entry.getKey());
        }
        return names;
    }

    public final Vector getMeetingsFromIds(String strMeetingIds)
    {
        Vector vec = new Vector();
        try
        {
            // A null or empty string yields an empty vector.
            if (strMeetingIds != null && !strMeetingIds.isEmpty())
            {
                for (String strId : strMeetingIds.split(";"))
                {
                    long id = ClientDataCache.getInstance().resolveWorkerId(strId.trim());
                    Object data = ClientDataCache.getInstance().getWorkersById().get(id);
                    if (data != null)
                    {
                        vec.add(data);
                    }

                }
            }
        }
        catch (NumberFormatException numberFormatException)
        {
        }
        return vec;
    }

    public static ArrayList getNamesFrom(Vector meetingList)
    {
        ArrayList<String> names = new ArrayList<>();
        if (meetingList != null)
        {
            for (int idx = 0; idx < meetingList.size(); idx++)
            {
                MeetingInfo meetings = (MeetingInfo) meetingList.elementAt(idx);
                names.add(meetings.getName());
            }
        }
        return names;
    }

    public final ReportWindowHolder getWindowHolder()
    {
        return windowHolder;
    }

    private Hashtable getListeners()
    {
        if (listeners == null)
        {
            listeners = new Hashtable<>();
        }
        return listeners;
    }

    /**
     * The service object is the key, so one listener per service.
     */
    public final void addListener(Object service, GroupListListener listenner)
    {
        getListeners().put(service, listenner);
    }

}
