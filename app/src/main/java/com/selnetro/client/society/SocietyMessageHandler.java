/*
 * Routes server replies for the society module and keeps client-side caches of what they carry.
 * handleMessage picks a branch by the message's runtime type. The SocietyInitResponse bulk-loads
 * the id and name tables and the list vectors for relations, apartment types, charts, items and
 * charges, and later add or delete replies keep those caches current. Results are passed to
 * listener lists held by ClientDataCache, or shown in report windows and dialogs looked up by
 * title. The same singleton also implements several of those listener interfaces, and invokeByName
 * registers it for relations and types, so it shows the result dialogs on the requesting client.
 * The getters read the caches directly; the list vectors stay null until their first entry
 * arrives.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.MainExplorerTopComponent;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ModuleHandler;
import com.as.common.Message;
import com.as.common.BillLine;
import com.as.common.SocietyRecord;
import com.as.common.messages.ChargeItem;
import com.as.common.messages.ApartmentType;
import com.as.common.messages.BillGenerationResponse;
import com.as.common.messages.ChargeType;
import com.as.common.messages.ConsumptionChart;
import com.as.common.messages.ConsumptionChartMessage;
import com.as.common.messages.ItemMessage;
import com.as.common.messages.MeetingRequest;
import com.as.common.messages.MeetingResponse;
import com.as.common.messages.NamedRecord;
import com.as.common.messages.OccupationMessage;
import com.as.common.messages.ParkingMessage;
import com.as.common.messages.RelationMessage;
import com.as.common.messages.ReportResponse;
import com.as.common.messages.BillRequest;
import com.as.common.messages.SocietyEventMessage;
import com.as.common.messages.SocietyInitResponse;
import com.as.common.messages.SocietyUpdateMessage;
import com.as.common.messages.TimerEventMessage;
import com.as.common.messages.VehicleMessage;
import com.as.interfaces.AppartmentListener;
import com.as.interfaces.AppartmentTypeListener;
import com.as.interfaces.ChargeListener;
import com.as.interfaces.ConsumptionChartListener;
import com.as.interfaces.OccupationListener;
import com.as.interfaces.ParkingListener;
import com.as.interfaces.RelationListener;
import com.as.interfaces.SocietyEventListener;
import com.as.interfaces.TimerEventListener;
import com.as.interfaces.VehicleListener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.app.lib.utility.ReflectHelper;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * Implementing ModuleHandler lets the client hand it every incoming message. The listener
 * interfaces let it receive, as one more registered listener, the same callbacks it sends out from
 * its handle methods.
 */
public final class SocietyMessageHandler implements ModuleHandler, ChargeListener, ConsumptionChartListener,
        OccupationListener, RelationListener, AppartmentListener, AppartmentTypeListener {
    /**
     * Assigned only in getInstance and never cleared, so every cache below lives as long as the
     * class stays loaded.
     */
    private static SocietyMessageHandler instance;
    /**
     * Static and created lazily by getHelper with this handler passed in; dialogs for relations,
     * apartment types and the master entry come from it.
     */
    private static WindowRegistry helper;
    /**
     * Public tables keyed by id and by trimmed name. They are filled by the init response and by
     * reply 477, and emptied of an entry by reply 479.
     */
    public Hashtable<Long, RelationMessage> relationsById = new Hashtable<>();
    public Hashtable<String, RelationMessage> relationsByName = new Hashtable<>();
    /**
     * Stays null until the first relation arrives. A relation is appended without a duplicate
     * check, while the two tables just overwrite the key, so the list can hold more entries than
     * the tables.
     */
    private Vector<RelationMessage> relations = null;
    /**
     * Filled from the init response and reply 469. Reply 471 removes a type by id from all three
     * structures.
     */
    private Hashtable<Long, ApartmentType> appartmentTypesById = new Hashtable<>();
    public Hashtable<String, ApartmentType> appartmentTypesByName = new Hashtable<>();
    private Vector<ApartmentType> appartmentTypes = null;
    /**
     * Charts loaded by the init response are keyed by their raw name, and charts created later
     * (reply 518) by their trimmed name.
     */
    private Hashtable<Long, ConsumptionChartMessage> chartsById = new Hashtable<>();
    private Hashtable<String, ConsumptionChartMessage> chartsByName = new Hashtable<>();
    private Vector<ConsumptionChartMessage> charts = null;
    /**
     * Only the init response fills the item caches; no other branch of handleMessage adds or
     * removes items.
     */
    private Hashtable<Long, ItemMessage> itemsById = new Hashtable<>();
    private Hashtable<String, ItemMessage> itemsByName = new Hashtable<>();
    private Vector<ItemMessage> items = null;
    /**
     * Filled from the init response and reply 526. A DEL_CHARGES reply with code 528 removes by
     * id, and block or unblock replies change the old-name field of matching entries in place.
     */
    private Hashtable<Long, ChargeType> chargesById = new Hashtable<>();
    private Hashtable<String, ChargeType> chargesByName = new Hashtable<>();
    private Vector<ChargeType> charges = null;
    /**
     * Only setReportData and getReportData touch this; nothing in handleMessage writes it.
     */
    private Vector reportData;
    /**
     * Replaced wholesale by each VEHICLE_PARKING report through setEntries, and may be null before
     * the first one.
     */
    private Vector<ParkingMessage> entries;
    /**
     * The raw data vector of the last VEHICLE report, kept without a copy or a type check.
     */
    private Vector<VehicleMessage> vehicles;
    /**
     * Both tables start null and are created on first use by their getters. Code here reaches them
     * only through those getters, so the null start is never seen inside this class.
     */
    private Hashtable<Long, ParkingMessage> entriesById;
    private Hashtable<String, ParkingMessage> entriesByName;

    /**
     * The private constructor makes getInstance the only way to get the handler, so all callers
     * share one set of caches.
     */
    private SocietyMessageHandler() {
    }

    /**
     * Lazy singleton without locking. It is intended for use from a single thread, such as the UI
     * thread.
     */
    public static SocietyMessageHandler getInstance() {
        if (instance == null) {
            instance = new SocietyMessageHandler();
        }

        return instance;
    }

    /**
     * Returns true when this handler consumed the message and false when another handler should
     * get it. Branches are tried in order and the first match wins, so a type that matched two
     * checks would only reach the earlier one. The VisitorMessage test runs before the module
     * check, which is why a message tagged "HOTEL" can be handled here at all.
     */
    public final boolean handleMessage(Message message) {
        // the answer to Personal Information's save (PersonnelInfoForm.save: VisitorMessage HOTEL), which
        // no other handler takes
        if (message instanceof com.as.common.messages.VisitorMessage && "HOTEL".equals(message.getModuleName())) {
            return handleVisitor((com.as.common.messages.VisitorMessage) message);
        }
        // Only messages tagged with module "SOC" belong to this controller. Returning false lets
        // another controller take the message. A null module name throws here.
        if (!message.getModuleName().equals("SOC")) {
            return false;
        } else if ((Object) message instanceof SocietyInitResponse) {
            // Every section of the init response is optional and is appended to whatever is cached
            // already. A second init response therefore overwrites the table keys but adds a
            // second copy of each entry to the vectors.
            SocietyInitResponse response = (SocietyInitResponse) (Object) message;
            if (response.getRelationInfo() != null) {
                for (int i = 0; i < response.getRelationInfo().size(); ++i) {
                    // Each element is cast directly, so an element of another type throws
                    // ClassCastException. Any relations put in the tables before that point stay
                    // cached.
                    RelationMessage relation = (RelationMessage) response.getRelationInfo().elementAt(i);
                    this.relationsById.put(relation.getId(), relation);
                    // Names are trimmed before they are used as keys, so name lookups must use
                    // trimmed names.
                    this.relationsByName.put(relation.getName().trim(), relation);
                    if (this.relations == null) {
                        this.relations = new Vector<>();
                    }

                    this.relations.add(relation);
                }
            }

            if (response.getSocietyInfo() != null) {
                // The society details are not kept in this class; they go to ClientDataCache,
                // where other code reads them.
                ClientDataCache.getInstance().setSocietyInfo(response.getSocietyInfo());
            }

            // One index variable serves each of the later loops, and each loop resets it to zero.
            int i;
            if (response.getAppartmentTypeInfo() != null) {
                for (i = 0; i < response.getAppartmentTypeInfo().size(); ++i) {
                    ApartmentType appartmentType = (ApartmentType) response.getAppartmentTypeInfo().elementAt(i);
                    this.appartmentTypesById.put(appartmentType.getId(), appartmentType);
                    this.appartmentTypesByName.put(appartmentType.getName().trim(), appartmentType);
                    if (this.appartmentTypes == null) {
                        this.appartmentTypes = new Vector<>();
                    }

                    this.appartmentTypes.add(appartmentType);
                }
            } else if (response.getAppartmentTypeInfo() == null) {
                // Only the apartment-type section logs a missing list; the other sections are
                // skipped silently when null.
                System.err.println("Null ==response.getAppartmentTypeInfo()");
            }

            if (response.getChartInfo() != null) {
                for (i = 0; i < response.getChartInfo().size(); ++i) {
                    // The chart is stored with its id as sent; a later chart with the same id
                    // replaces the table entry but is added to the list again.
                    ConsumptionChartMessage chart = (ConsumptionChartMessage) response.getChartInfo().elementAt(i);
                    this.chartsById.put(chart.getId(), chart);
                    // Chart and item names are stored as sent, without trimming, unlike relations,
                    // types and charges.
                    this.chartsByName.put(chart.getName(), chart);
                    if (this.charts == null) {
                        this.charts = new Vector<>();
                    }

                    this.charts.add(chart);
                }
            }

            if (response.getItemInfo() != null) {
                for (i = 0; i < response.getItemInfo().size(); ++i) {
                    // The same id and raw-name keying as the charts. getItemByName must be passed
                    // the name exactly as the server sent it, spaces included.
                    ItemMessage item = (ItemMessage) response.getItemInfo().elementAt(i);
                    this.itemsById.put(item.getId(), item);
                    this.itemsByName.put(item.getName(), item);
                    if (this.items == null) {
                        this.items = new Vector<>();
                    }

                    this.items.add(item);
                }
            }

            if (response.getChargeInfo() != null) {
                for (i = 0; i < response.getChargeInfo().size(); ++i) {
                    ChargeType charge = (ChargeType) response.getChargeInfo().elementAt(i);
                    this.chargesById.put(charge.getId(), charge);
                    // Charge names are trimmed here and in reply 526, so getChargeByName always
                    // expects a trimmed name.
                    this.chargesByName.put(charge.getName().trim(), charge);
                    if (this.charges == null) {
                        this.charges = new Vector<>();
                    }

                    this.charges.add(charge);
                }
            }

            // The init response counts as handled even when every section was null.
            return true;
        } else if (message instanceof ChargeItem) {
            // ChargeItem replies carry an action code rather than a response id; handleAppartment
            // switches on that code.
            this.handleAppartment((ChargeItem) message);
            return true;
        } else if ((Object) message instanceof TimerEventMessage) {
            // Timer messages are passed on only for event code 11; every other code is dropped but
            // still counts as handled.
            this.handleTimerEvent((TimerEventMessage) (Object) message);
            return true;
        } else if (message instanceof OccupationMessage) {
            // Occupation messages are not cached here. Whether they count as handled is up to the
            // session flag.
            return ClientDataCache.getInstance().getSession().isOccupationHandled();
        } else if (message instanceof RelationMessage) {
            // The relation caches are updated inside handleRelation before listeners run, so a
            // listener that reads getRelations sees the change.
            this.handleRelation((RelationMessage) message);
            return true;
        } else if (message instanceof ApartmentType) {
            this.handleAppartmentType((ApartmentType) message);
            return true;
        } else if (message instanceof ParkingMessage) {
            // Parking replies update the parking tables only on code 485; see handleParking.
            this.handleParking((ParkingMessage) message);
            return true;
        } else if (message instanceof SocietyEventMessage) {
            this.handleSocietyEvent((SocietyEventMessage) message);
            return true;
        } else if (message instanceof ReportResponse) {
            // Each report type goes to its own window or cache. The PARKING, VEHICLE and two bill
            // cases share one pattern: find the window by its title in ClientDataCache, or make
            // one and give it that title as its report type.
            ReportResponse report = (ReportResponse) message;
            String title;
            AsuiReportPanelTopComponent component;
            ConsumptionChartWindow chartDialog;
            // The report type is trimmed before matching. Unknown types are ignored but still
            // count as handled.
            switch (report.getReportType().trim()) {
                case "PARKING":
                    // This title is the lookup key here and also the string createReport switches
                    // on, which picks ParkingTableModel for it.
                    title = "Parking List Report";
                    // The report window is reused by title when one exists; otherwise a new one is
                    // made with the same title, so later lookups find it.
                    component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(title);
                    if (component == null) {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType("Parking List Report");
                    }

                    // The window is opened, filled, activated and shown in this order even when it
                    // is already showing, so a second report replaces the first in the same
                    // window.
                    component.open();
                    component.setResponse(report);
                    component.requestActive();
                    component.setVisible(true);
                    break;
                case "VEHICLE":
                    // The data vector is kept unchecked as the vehicle list, so getVehicles
                    // returns whatever element types the server sent.
                    Vector vector = report.getData();
                    // The report data is also kept as the vehicle list returned by getVehicles.
                    this.vehicles = vector;
                    title = "Vehicle List Report";
                    component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(title);
                    if (component == null) {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType("Vehicle List Report");
                    }

                    component.open();
                    component.setResponse(report);
                    component.requestActive();
                    component.setVisible(true);
                    break;
                case "VEHICLE_PARKING":
                    // VEHICLE_PARKING opens no window; the rows only refresh the parking list and
                    // tables through setEntries.
                    this.setEntries(report.getData());
                    break;
                case "CCHART":
                    // The chart window is a singleton. Data for it is dropped when the window is
                    // not open, and the report is cast to ConsumptionChart, which throws when it
                    // is another type.
                    chartDialog = ConsumptionChartWindow.getInstance();
                    if (chartDialog.isOpened()) {
                        chartDialog.handleMessage((ConsumptionChart) report);
                    }
                    break;
                case "GENERATED_BILL_MASTER":
                    // A null data vector throws here. An empty one shows the fail text, if any,
                    // instead of opening the report.
                    if (((Vector) report.getData()).size() <= 0) {
                        String message1 = "There is no data to show  \n";
                        message1 = message1.concat(report.getFailMessage() != null ? report.getFailMessage() : "");
                        MessageDialogs.showErrorMessage(ClientDataCache.getInstance().getFrame(), message1);
                    } else {
                        // This title makes createReport build a BillReportTableModel, and the
                        // BillLine branch below refreshes the same window when a due date changes.
                        title = "Generated Bill Report";
                        component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(title);
                        if (component == null) {
                            component = new AsuiReportPanelTopComponent();
                            component.setReportType("Generated Bill Report");
                        }

                        component.open();
                        component.setResponse(report);
                        component.requestActive();
                        component.setVisible(true);
                    }
                    break;
                // The same empty-data check as GENERATED_BILL_MASTER, but the data goes to the
                // "Appartment Bill Report" window, which createReport backs with
                // ApartmentBillTableModel.
                case "GENERATED_BILL":
                    if (((Vector) report.getData()).size() <= 0) {
                        String message1 = "There is no data to show  \n";
                        message1 = message1.concat(report.getFailMessage() != null ? report.getFailMessage() : "");
                        MessageDialogs.showErrorMessage(ClientDataCache.getInstance().getFrame(), message1);
                    } else {
                        title = "Appartment Bill Report";
                        component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(title);
                        if (component == null) {
                            component = new AsuiReportPanelTopComponent();
                            component.setReportType("Appartment Bill Report");
                        }

                        component.open();
                        component.setResponse(report);
                        component.requestActive();
                        component.setVisible(true);
                    }
                    break;
                case "CHARTDETAIL":
                    // CHARTDETAIL uses handleResponse where CCHART uses handleMessage on the same
                    // window, again only when it is open.
                    chartDialog = ConsumptionChartWindow.getInstance();
                    if (chartDialog.isOpened()) {
                        chartDialog.handleResponse((ConsumptionChart) report);
                    }
                    break;
                default:
                    break;
            }

            return true;
        } else if (message instanceof VehicleMessage) {
            this.handleVehicle((VehicleMessage) message);
            return true;
        } else if (message instanceof ConsumptionChartMessage) {
            this.handleChart((ConsumptionChartMessage) message);
            return true;
        } else if (message instanceof ChargeType) {
            this.handleCharge((ChargeType) message);
            return true;
        } else if (message instanceof BillRequest) {
            // A null request type throws at trim. Types other than "SED" and "SCCI" do nothing but
            // still return true.
            BillRequest detailMessage = (BillRequest) message;
            if (detailMessage.getRequestType().trim().equals("SED")) {
                GenerateBillWindow dialog = GenerateBillWindow.getInstance();
                dialog.handleMessage(detailMessage);
                dialog.open();
                dialog.requestActive();
            } else if (detailMessage.getRequestType().trim().equals("SCCI")) {
                // The panel is given the request as its model, then the bills are built from it,
                // and only then the visible rows; building rows first would work from bills that
                // do not exist yet.
                GeneratedBillsWindow dialog = GeneratedBillsWindow.getInstance();
                dialog.panel.setBillModel(detailMessage);
                dialog.panel.buildBills();
                dialog.panel.buildVisibleRows();
                dialog.open();
                dialog.requestActive();
            }

            return true;
        } else if ((Object) message instanceof BillGenerationResponse) {
            BillGenerationResponse response = (BillGenerationResponse) (Object) message;
            // Only replies with request type "SBGR" are acted on. Code 555 shows success and
            // clears and closes an open dialog. Code 556 shows failure and leaves the dialog open.
            // Any other code is shown twice when the dialog is open: once on the main frame and
            // once on the dialog.
            if (response.getRequestType() != null && response.getRequestType().trim().equals("SBGR")) {
                // The window singleton is fetched even when it is closed, because the later
                // isOpened check needs it.
                GeneratedBillsWindow dialog = GeneratedBillsWindow.getInstance();
                switch (response.getResponse_id()) {
                    case 555:
                        MessageDialogs.showInfoMessage(ClientDataCache.getInstance().getFrame(), "Bill Generated Successfull");
                        break;
                    case 556:
                        MessageDialogs.showWarningMessage(ClientDataCache.getInstance().getFrame(), "Bill Generation Failed");
                        break;
                    default:
                        MessageDialogs.showWarningMessage(ClientDataCache.getInstance().getFrame(), "Error Code :" + response.getResponse_id());
                }

                if (dialog.isOpened()) {
                    if (response.getResponse_id() == 555) {
                        // The panel is cleared before the window is closed, so the closed window
                        // holds no model from the finished run.
                        dialog.panel.clear();
                        dialog.close();
                    } else if (response.getResponse_id() != 556) {
                        MessageDialogs.showWarningMessage(dialog, "Error Code :" + response.getResponse_id());
                    }
                }
            }

            return true;
        } else if (message instanceof SocietyUpdateMessage) {
            this.handleUpdate((SocietyUpdateMessage) message);
            return true;
        } else if (message instanceof BillLine) {
            // The variable name aside, this is a BillLine reply whose response id decides the
            // branch.
            BillLine dueDate = (BillLine) message;
            String title;
            AsuiReportPanelTopComponent component;
            // 786 refreshes an open Generated Bill Report on every client, while the success
            // message goes only to the client that sent the request. 787 shows the fail text, or a
            // default when it is empty.
            switch (dueDate.getResponse_id()) {
                case 786:
                    if (dueDate.isOriginalClient()) {
                        MessageDialogs.showInfoMessage(ClientDataCache.getInstance().getFrame(), "Due Date Modified successfully");
                    }

                    title = "Generated Bill Report";
                    component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(title);
                    if (component != null && component.isOpened()) {
                        // An open report window gets the BillLine itself as its new response. A
                        // closed or missing window is not opened for it.
                        component.setResponse(dueDate);
                    }
                    break;
                case 787:
                    if (dueDate.isOriginalClient()) {
                        // Unlike the other dialogs, this error dialog is given no parent frame.
                        MessageDialogs.showErrorMessage(null, dueDate.getFailMessage() != null && !dueDate.getFailMessage().isEmpty() ? dueDate.getFailMessage() : "Due Date Modified failed");
                    }
                    break;
                default:
                    break;
            }

            return true;
        } else if (message instanceof MeetingResponse) {
            MeetingResponse meetingResponse = (MeetingResponse) message;
            // Upcoming meetings received here are forwarded to the PMNY module as a new request,
            // and only by the client that sent the original request.
            if (meetingResponse.getMsg_key() != null && meetingResponse.getMsg_key().equals("SET_UPCOMING_MEETINGS")) {
                if (meetingResponse.isOriginalClient()) {
                    // The new request carries the original response as its only data element,
                    // under the same key but with module "PMNY", and is sent back through
                    // ClientDataCache.
                    MeetingRequest meetingRequest = new MeetingRequest();
                    meetingRequest.setRequestKey("SET_UPCOMING_MEETINGS");
                    Vector vector = new Vector<>();
                    vector.add(meetingResponse);
                    meetingRequest.setData(vector);
                    meetingRequest.setModuleName("PMNY");
                    ClientDataCache.getInstance().sendRequest(meetingRequest);
                }
            } else if (meetingResponse.getMsg_key() != null && meetingResponse.getMsg_key().equals("UPDATE_PRESENT_MEMBER") && meetingResponse.isOriginalClient()) {
                // 1246 means success. Any other code shows the joined fail text, which still uses
                // the info dialog.
                if (meetingResponse.getResponse_id() == 1246) {
                    MessageDialogs.showInfoMessage(null, "Attendance Enter successfully");
                } else {
                    Frame frame = ClientDataCache.getInstance().getFrame();
                    ClientUtils.getInstance();
                    MessageDialogs.showInfoMessage(frame, ClientUtils.joinMessage("Attendance Enter Failed \n", meetingResponse.getFailMessage()));
                }
            }

            return true;
        } else if (message instanceof MeetingRequest) {
            // Only the key GET_UPCOMING_MEETINGS opens the list; a request with any other key or a
            // null key is still reported as handled.
            MeetingRequest meetingList = (MeetingRequest) message;
            if (meetingList.getRequestKey() != null && meetingList.getRequestKey().equals("GET_UPCOMING_MEETINGS")) {
                String title = "Upcoming Meeting List Soc";
                // The title "Upcoming Meeting List Soc" is also the case in createReport that
                // builds a MeetingReportModel.
                AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(title);
                if (component == null) {
                    component = new AsuiReportPanelTopComponent();
                    component.setReportType("Upcoming Meeting List Soc");
                }

                // Open only when closed. Unlike the report cases above, the component is not
                // reopened when it is already showing.
                if (!component.isOpened()) {
                    component.open();
                }

                component.setResponse(meetingList);
                component.requestActive();
                component.setVisible(true);
            }

            return true;
        } else {
            // A "SOC" message of any type not listed above is left for other handlers.
            return false;
        }
    }

    /**
     * Listeners hear about accept (508) or reject (507) only on the client that sent the request.
     * Other codes are dropped.
     */
    private void handleSocietyEvent(SocietyEventMessage societyEvent) {
        if (societyEvent.isOriginalClient()) {
            Enumeration enumeration;
            SocietyEventListener listener;
            if (societyEvent.getResponse_id() == 508) {
                // The listener list comes from ClientDataCache each time, so listeners added
                // through addSocietyEvent registration elsewhere are seen on the next event.
                enumeration = ClientDataCache.getInstance().getSocietyEventListeners().elements();

                while (enumeration.hasMoreElements()) {
                    listener = (SocietyEventListener) enumeration.nextElement();
                    listener.onEventAccepted(societyEvent);
                }
            } else if (societyEvent.getResponse_id() == 507) {
                enumeration = ClientDataCache.getInstance().getSocietyEventListeners().elements();

                while (enumeration.hasMoreElements()) {
                    listener = (SocietyEventListener) enumeration.nextElement();
                    listener.onEventRejected(societyEvent);
                }
            }
        }

    }

    /**
     * The factory is static and created on first use. Like getInstance, this is not synchronized,
     * so it must be called from one thread.
     */
    public final WindowRegistry getHelper() {
        if (helper == null) {
            // The registry is handed this handler when it is built; with the static field, every
            // later call returns that same registry.
            helper = new WindowRegistry(this);
            return helper;
        } else {
            return helper;
        }
    }

    /**
     * Each add method only stores the listener in ClientDataCache under the given source key; the
     * handle methods below walk those stored lists when a reply arrives.
     */
    public final void addOccupationListener(Object src, OccupationListener listener) {
        ClientDataCache.getInstance().addOccupationListener(src, listener);
    }

    public final void addVehicleListener(Object src, VehicleListener listener) {
        ClientDataCache.getInstance().addVehicleListener(src, listener);
    }

    public final void addParkingListener(Object src, ParkingListener listener) {
        ClientDataCache.getInstance().addParkingListener(src, listener);
    }

    public final void addAppartmentListener(Object src, AppartmentListener listener) {
        ClientDataCache.getInstance().addAppartmentListener(src, listener);
    }

    public final void addRelationListener(Object src, RelationListener listener) {
        ClientDataCache.getInstance().addRelationListener(src, listener);
    }

    public final void addPersonalDetailListener(Object src, com.as.interfaces.PersonalDetailListener listener) {
        ClientDataCache.getInstance().addPersonalDetailListener(src, listener);
    }

    /**
     * The last three register under a String source, while the earlier ones take any Object as the
     * source.
     */
    public final void addAppartmentTypeListener(String src, AppartmentTypeListener listener) {
        ClientDataCache.getInstance().addAppartmentTypeListener(src, listener);
    }

    public final void addConsumptionChartListener(String src, ConsumptionChartListener listener) {
        ClientDataCache.getInstance().addConsumptionChartListener(src, listener);
    }

    public final void addChargeListener(String src, ChargeListener listener) {
        ClientDataCache.getInstance().addChargeListener(src, listener);
    }

    /**
     * Id lookups use the boxed long key. An unknown id returns null because Hashtable.get returns
     * null for missing keys.
     */
    public final ApartmentType getAppartmentType(long id) {
        return this.appartmentTypesById.get(id);
    }

    /**
     * Type names are stored trimmed, so a caller passing " A1 " gets null where "A1" finds the
     * type.
     */
    public final ApartmentType getAppartmentTypeByName(String name) {
        return this.appartmentTypesByName.get(name);
    }

    /**
     * Whether a chart is found by a padded name depends on its source: init-loaded charts keep the
     * server's spacing, created charts are trimmed.
     */
    public final ConsumptionChartMessage getChartByName(String name) {
        return this.chartsByName.get(name);
    }

    public final ConsumptionChartMessage getChart(long id) {
        return this.chartsById.get(id);
    }

    /**
     * The live cached vector is returned, not a copy, and it is null until a chart has arrived.
     */
    public final Vector getCharts() {
        return this.charts;
    }

    /**
     * Items are keyed by the name as sent, so the caller must match the server's spacing exactly.
     */
    public final ItemMessage getItemByName(String name) {
        return this.itemsByName.get(name);
    }

    public final ItemMessage getItem(long id) {
        return this.itemsById.get(id);
    }

    public final Vector getItems() {
        return this.items;
    }

    /**
     * Charge names are stored trimmed in both places that add them.
     */
    public final ChargeType getChargeByName(String name) {
        return this.chargesByName.get(name);
    }

    public final ChargeType getCharge(long id) {
        return this.chargesById.get(id);
    }

    /**
     * Returns the same live vector as getCharges and the code-51 case of invokeById.
     */
    public final Vector<ChargeType> getChargeTypes() {
        return this.charges;
    }

    /**
     * The server's action code selects the case and the status string decides whether anything
     * happens. Only action 7 with status "T" stores the apartment in ClientDataCache.
     */
    private void handleAppartment(ChargeItem bill) {
        Enumeration enumeration;
        AppartmentListener listener;
        // Action 7 means entered and 8 means entry failed. Listeners run only when the status is
        // "T". A null status throws.
        switch (bill.getActionCode()) {
            case 7:
                // The status is compared without trimming here, while getPendingBills trims it, so
                // " T" passes there but not here.
                if (bill.getStatus().equals("T")) {
                    ClientDataCache.getInstance().putAppartment(bill);
                    enumeration = ClientDataCache.getInstance().getAppartmentListeners().elements();

                    while (enumeration.hasMoreElements()) {
                        listener = (AppartmentListener) enumeration.nextElement();
                        // Listeners run after putAppartment, so a listener that reads the
                        // apartment cache already sees the new entry.
                        listener.appartmentEntered(bill);
                    }
                }
                break;
            case 8:
                if (bill.getStatus().equals("T")) {
                    enumeration = ClientDataCache.getInstance().getAppartmentListeners().elements();

                    while (enumeration.hasMoreElements()) {
                        listener = (AppartmentListener) enumeration.nextElement();
                        listener.appartmentEntryFailed(bill);
                    }
                }
                break;
            case 13:
                if (bill.getStatus().equals("T")) {
                    enumeration = ClientDataCache.getInstance().getAppartmentListeners().elements();

                    // listeners are only walked through, none is notified
                    while (enumeration.hasMoreElements()) {
                        enumeration.nextElement();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Codes 477 and 479 change the relation caches before telling listeners; 478, 480 and 499 only
     * tell listeners, and any other code is ignored silently.
     */
    private void handleRelation(RelationMessage relation) {
        Enumeration enumeration;
        RelationListener listener;

        switch (relation.getResponse_id()) {
            case 477:
                this.relationsById.put(relation.getId(), relation);
                // The name key is trimmed here, matching the init response, so relationsByName
                // lookups need trimmed names.
                this.relationsByName.put(relation.getName().trim(), relation);
                if (this.relations == null) {
                    this.relations = new Vector<>();
                }

                // A relation entered twice with the same id appears twice in the list; the id loop
                // under code 479 removes both copies.
                this.relations.add(relation);
                enumeration = ClientDataCache.getInstance().getRelationListeners().elements();

                while (enumeration.hasMoreElements()) {
                    listener = (RelationListener) enumeration.nextElement();
                    listener.relationEntered(relation);
                }
                break;
            case 478:
                enumeration = ClientDataCache.getInstance().getRelationListeners().elements();

                while (enumeration.hasMoreElements()) {
                    listener = (RelationListener) enumeration.nextElement();
                    listener.relationEntryFailed(relation);
                }
                break;
            case 479:
                // The tables are cleared by the deleted relation's id and by its trimmed name as
                // carried in this message.
                this.relationsById.remove(relation.getId());
                this.relationsByName.remove(relation.getName().trim());
                if (this.relations == null) {
                    this.relations = new Vector<>();
                }

                // Removing by index while moving backward, so every relation with the id goes.
                // The null check above makes a delete that arrives before any relation is cached a
                // no-op.
                for (int i = this.relations.size() - 1; i >= 0; --i) {
                    RelationMessage rn = this.relations.elementAt(i);
                    if (rn.getId() == relation.getId()) {
                        this.relations.removeElementAt(i);
                    }
                }

                enumeration = ClientDataCache.getInstance().getRelationListeners().elements();

                while (enumeration.hasMoreElements()) {
                    listener = (RelationListener) enumeration.nextElement();
                    listener.relationDeleted(relation);
                }
                break;
            case 480:
                enumeration = ClientDataCache.getInstance().getRelationListeners().elements();

                while (enumeration.hasMoreElements()) {
                    listener = (RelationListener) enumeration.nextElement();
                    listener.relationDeletionFailed(relation);
                }
                break;
            case 499:
                enumeration = ClientDataCache.getInstance().getRelationListeners().elements();

                while (enumeration.hasMoreElements()) {
                    listener = (RelationListener) enumeration.nextElement();
                    listener.relationNameExists(relation);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Each response code either updates the caches and notifies listeners, shows a dialog, or
     * both. Unlike relations, an unlisted code here shows an error dialog instead of being
     * ignored.
     */
    private void handleAppartmentType(ApartmentType appartmentType) {
        Enumeration enumeration;
        String message;
        String title;
        int result;
        switch (appartmentType.getResponse_id()) {
            case 469:
                // The entry is cached and listeners are told whatever the dialog returns. When it
                // returns 1 or 2 the dialog fields are also cleared.
                result = MessageDialogs.showConfirmDialog(ClientDataCache.getInstance().getFrame(), "Appartment Type Entered Successfully.\nDo you want to continue?", "Confirmation");
                this.appartmentTypesById.put(appartmentType.getId(), appartmentType);
                this.appartmentTypesByName.put(appartmentType.getName().trim(), appartmentType);
                if (this.appartmentTypes == null) {
                    this.appartmentTypes = new Vector<>();
                }

                this.appartmentTypes.add(appartmentType);
                enumeration = ClientDataCache.getInstance().getAppartmentTypeListeners().elements();

                while (enumeration.hasMoreElements()) {
                    AppartmentTypeListener listener = (AppartmentTypeListener) enumeration.nextElement();
                    listener.appartmentTypeEntered(appartmentType);
                }
                if (result == 1 || result == 2) {
                    // The dialog from the registry is cleared for the next entry only after the
                    // caches and listeners are updated.
                    ApartmentMasterDialog dialog = this.getHelper().getApartmentMasterDialog(true);
                    dialog.resetForm();
                }
                break;
            case 470:
                enumeration = ClientDataCache.getInstance().getAppartmentTypeListeners().elements();

                while (enumeration.hasMoreElements()) {
                    AppartmentTypeListener listener = (AppartmentTypeListener) enumeration.nextElement();
                    listener.appartmentTypeEntryFailed(appartmentType);
                }
                break;
            case 471:
                // The name table is pruned by id, not by name, so the entry goes even when its key
                // differs from the name in this reply.
                this.appartmentTypesById.remove(appartmentType.getId());
                this.appartmentTypesByName.values().removeIf(t -> t.getId() == appartmentType.getId());
                if (this.appartmentTypes != null) {
                    this.appartmentTypes.removeIf(t -> t.getId() == appartmentType.getId());
                }
                // The caches are updated on every client, but only the requesting client sees the
                // dialog and notifies listeners, and then returns.
                if (appartmentType.isOriginalClient()) {
                    MessageDialogs.showInfoMessage(ClientDataCache.getInstance().getFrame(), "Appartment type deleted successfully");
                    enumeration = ClientDataCache.getInstance().getAppartmentTypeListeners().elements();

                    while (enumeration.hasMoreElements()) {
                        AppartmentTypeListener listener = (AppartmentTypeListener) enumeration.nextElement();
                        listener.appartmentTypeDeleted(appartmentType);
                    }
                    return;
                }
                break;
            case 472:
                if (appartmentType.isOriginalClient()) {
                    message = "appartment type deletion failed  \n";
                    // Trace: a null fail text gives "appartment type deletion failed  \n"; a text
                    // "in use" is appended after the newline.
                    message = message.concat(appartmentType.getFailMessage() != null ? appartmentType.getFailMessage() : "");
                    MessageDialogs.showErrorMessage(ClientDataCache.getInstance().getFrame(), message);
                    return;
                }
                break;
            case 499:
                // The name-exists case notifies listeners on every client;
                // appartmentTypeNameExists itself then checks for the requesting client before
                // showing anything.
                enumeration = ClientDataCache.getInstance().getAppartmentTypeListeners().elements();

                while (enumeration.hasMoreElements()) {
                    AppartmentTypeListener listener = (AppartmentTypeListener) enumeration.nextElement();
                    listener.appartmentTypeNameExists(appartmentType);
                }
                break;
            case 932:
                // Changes (932) and failed changes (933) notify listeners only on the requesting
                // client; other clients leave the switch without any action.
                if (appartmentType.isOriginalClient()) {
                    enumeration = ClientDataCache.getInstance().getAppartmentTypeListeners().elements();

                    while (enumeration.hasMoreElements()) {
                        AppartmentTypeListener listener = (AppartmentTypeListener) enumeration.nextElement();
                        listener.appartmentTypeChanged(appartmentType);
                    }
                    break;
                }
                break;
            case 933:
                if (appartmentType.isOriginalClient()) {
                    enumeration = ClientDataCache.getInstance().getAppartmentTypeListeners().elements();

                    while (enumeration.hasMoreElements()) {
                        AppartmentTypeListener listener = (AppartmentTypeListener) enumeration.nextElement();
                        listener.appartmentTypeChangeFailed(appartmentType);
                    }
                    break;
                }
                break;
            default:
                // Any code not listed ends up here.
                title = "Error Code\n";
                // Trace: code 600 with fail text "bad" builds "Error Code\n600\nbad"; with no fail
                // text the message ends after the code's newline.
                title = title + appartmentType.getResponse_id() + "\n";
                message = title.concat(appartmentType.getFailMessage() != null ? appartmentType.getFailMessage() : "");
                MessageDialogs.showErrorMessage(ClientDataCache.getInstance().getFrame(), message);
        }
    }

    /**
     * 485 caches the entry by name and id and notifies listeners. Deletions (487) notify listeners
     * but leave the caches untouched.
     */
    private void handleParking(ParkingMessage entry) {
        Enumeration enumeration;
        String message;
        switch (entry.getResponse_id()) {
            case 485:
                // Parking names are not trimmed, unlike relation and type names, and the two
                // tables may point to the same entry under different keys.
                this.getEntriesByName().put(entry.getName(), entry);
                this.getEntriesById().put(entry.getId(), entry);
                enumeration = ClientDataCache.getInstance().getParkingListeners().elements();

                while (enumeration.hasMoreElements()) {
                    ParkingListener listener = (ParkingListener) enumeration.nextElement();
                    listener.onParkingAdded(entry);
                }
                break;
            case 486:
                enumeration = ClientDataCache.getInstance().getParkingListeners().elements();

                while (enumeration.hasMoreElements()) {
                    ParkingListener listener = (ParkingListener) enumeration.nextElement();
                    listener.onParkingAddFailed(entry);
                }
                break;
            case 487:
                enumeration = ClientDataCache.getInstance().getParkingListeners().elements();

                while (enumeration.hasMoreElements()) {
                    ParkingListener listener = (ParkingListener) enumeration.nextElement();
                    listener.onParkingDeleted(entry);
                }
                break;
            case 488:
                enumeration = ClientDataCache.getInstance().getParkingListeners().elements();

                // listeners are only walked through, none is notified
                while (enumeration.hasMoreElements()) {
                    enumeration.nextElement();
                }
                break;
            case 499:
                enumeration = ClientDataCache.getInstance().getParkingListeners().elements();

                while (enumeration.hasMoreElements()) {
                    ParkingListener listener = (ParkingListener) enumeration.nextElement();
                    listener.onParkingAllotedToOther(entry);
                }
                break;
            default:
                message = "Error Code\n";
                // Trace: code 490 with a null fail text shows "Error Code\n490\n".
                message = message + entry.getResponse_id() + "\n";
                message = message.concat(entry.getFailMessage() != null ? entry.getFailMessage() : "");
                MessageDialogs.showErrorMessage(ClientDataCache.getInstance().getFrame(), message);
        }

    }

    /**
     * Returns the trimmed names in list order. The result is empty when no types have been cached.
     */
    public final ArrayList getAppartmentTypeNames() {
        // A new list is built on each call, so changes to it do not touch the cached types.
        ArrayList list = new ArrayList<>();
        if (this.appartmentTypes != null) {
            Vector appartmentTypes = this.appartmentTypes;

            for (int i = 0; appartmentTypes.size() > i; ++i) {
                list.add(((ApartmentType) appartmentTypes.elementAt(i)).getName().trim());
            }
        }

        return list;
    }

    /**
     * Returns the live relation vector, or null before any relation has been received.
     */
    public final Vector getRelations() {
        return this.relations;
    }

    /**
     * The live type vector, null until the init response or a 469 reply has added a type.
     */
    public final Vector getAppartmentTypes() {
        return this.appartmentTypes;
    }

    public final Vector<ChargeType> getCharges() {
        return this.charges;
    }

    /**
     * Vehicle replies only notify listeners; nothing here caches vehicles, whose list comes only
     * from VEHICLE reports.
     */
    private void handleVehicle(VehicleMessage workEvent) {
        Enumeration enumeration;
        String message;
        switch (workEvent.getResponse_id()) {
            case 481:
                enumeration = ClientDataCache.getInstance().getVehicleListeners().elements();

                while (enumeration.hasMoreElements()) {
                    VehicleListener listener = (VehicleListener) enumeration.nextElement();
                    listener.vehicleEntered(workEvent);
                }
                break;
            case 482:
                enumeration = ClientDataCache.getInstance().getVehicleListeners().elements();

                while (enumeration.hasMoreElements()) {
                    VehicleListener listener = (VehicleListener) enumeration.nextElement();
                    listener.vehicleEntryFailed(workEvent);
                }
                break;
            case 483:
                enumeration = ClientDataCache.getInstance().getVehicleListeners().elements();

                while (enumeration.hasMoreElements()) {
                    VehicleListener listener = (VehicleListener) enumeration.nextElement();
                    listener.vehicleDeleted(workEvent);
                }
                break;
            case 484:
                // The deletion-failed and name-exists cases iterate the vehicle listener list.
                enumeration = ClientDataCache.getInstance().getVehicleListeners().elements();

                while (enumeration.hasMoreElements()) {
                    VehicleListener listener = (VehicleListener) enumeration.nextElement();
                    // Unlike the other vehicle callbacks, the deletion-failed one receives no
                    // message argument.
                    listener.vehicleDeletionFailed();
                }
                break;
            case 499:
                enumeration = ClientDataCache.getInstance().getVehicleListeners().elements();

                while (enumeration.hasMoreElements()) {
                    VehicleListener listener = (VehicleListener) enumeration.nextElement();
                    listener.vehicleNameExists(workEvent);
                }
                break;
            default:
                message = "Error Code\n";
                // Trace: code 490 with fail text "x" gives "Error Code\n490\nx".
                message = message + workEvent.getResponse_id() + "\n";
                message = message.concat(workEvent.getFailMessage() != null ? workEvent.getFailMessage() : "");
                MessageDialogs.showErrorMessage(ClientDataCache.getInstance().getFrame(), message);
        }

    }

    private void handleTimerEvent(TimerEventMessage timerEvent) {
        Enumeration enumeration;
        TimerEventListener listener;
        // The event code, not a response id, selects the case; only 11 reaches the listeners.
        switch (timerEvent.getEventCode()) {
            case 11:
                enumeration = ClientDataCache.getInstance().getTimerEventListeners().elements();

                while (enumeration.hasMoreElements()) {
                    listener = (TimerEventListener) enumeration.nextElement();
                    listener.onTimerEvent();
                }
                break;
            default:
                break;
        }

    }

    public final void occupationEntered(OccupationMessage occupation) {
        // Shown only on the requesting client, outside batch mode, and only for code 473.
        if (occupation.isOriginalClient() && !ClientDataCache.getInstance().getSession().isBatchMode() && occupation.getResponse_id() == 473) {
            // The main explorer is told about the new occupation before the success dialog opens.
            MainExplorerTopComponent.getDefault().OccupationCreatedSucess(occupation);
            MessageDialogs.showInfoMessage(ClientDataCache.getInstance().getFrame(), "Occupation entered successfull");
        }

    }

    /**
     * Like the other callbacks below, this checks both the requesting client and the matching
     * code, so a call with any other code shows nothing.
     */
    public final void occupationEntryFailed(OccupationMessage occupation) {
        if (occupation.isOriginalClient() && occupation.getResponse_id() == 474) {
            MessageDialogs.showWarningMessage(ClientDataCache.getInstance().getFrame(), "Occupation entered failed");
        }

    }

    @Override
    public final void appartmentEntered(ChargeItem bill) {
        // The action code is checked again here even though handleAppartment only calls this for
        // action 7.
        if (bill.isOriginalClient() && bill.getActionCode() == 7) {
            MessageDialogs.showInfoMessage(ClientDataCache.getInstance().getFrame(), "Appartment entered success");
        }

    }

    @Override
    public final void appartmentEntryFailed(ChargeItem bill) {
        if (bill.isOriginalClient() && bill.getActionCode() == 8) {
            MessageDialogs.showWarningMessage(ClientDataCache.getInstance().getFrame(), "appartment entered failed");
        }

    }

    @Override
    public final void appartmentTypeEntered(ApartmentType appartmentType) {
        if (appartmentType.isOriginalClient()) {
            appartmentType.getResponse_id();
        }

    }

    @Override
    public final void appartmentTypeEntryFailed(ApartmentType appartmentType) {
        // Shows the warning only for code 470 on the requesting client.
        if (appartmentType.isOriginalClient() && appartmentType.getResponse_id() == 470) {
            MessageDialogs.showWarningMessage(ClientDataCache.getInstance().getFrame(), "Appartment type entered failed");
        }

    }

    @Override
    public final void appartmentTypeNameExists(ApartmentType appartmentType) {
        if (appartmentType.isOriginalClient() && appartmentType.getResponse_id() == 499) {
            String message = "Name already exist \n";
            // Trace: fail text "Tower A" gives "Name already exist \nTower A"; a null fail text
            // leaves only the first line.
            message = message.concat(appartmentType.getFailMessage() != null ? appartmentType.getFailMessage() : "");
            MessageDialogs.showErrorMessage(ClientDataCache.getInstance().getFrame(), message);
        }

    }

    @Override
    public final void appartmentTypeDeleted(ApartmentType appartmentType) {
    }

    @Override
    public final void relationEntered(RelationMessage relation) {
        // Each relation callback pairs one code with one dialog: 477 entered, 478 failed, 499 name
        // exists, 479 deleted, 480 deletion failed.
        if (relation.isOriginalClient() && relation.getResponse_id() == 477) {
            MessageDialogs.showInfoMessage(ClientDataCache.getInstance().getFrame(), "Relation entred successfull");
        }

    }

    @Override
    public final void relationEntryFailed(RelationMessage relation) {
        if (relation.isOriginalClient() && relation.getResponse_id() == 478) {
            MessageDialogs.showWarningMessage(ClientDataCache.getInstance().getFrame(), "Relation entered failed");
        }

    }

    @Override
    public final void relationNameExists(RelationMessage relation) {
        if (relation.isOriginalClient() && relation.getResponse_id() == 499) {
            MessageDialogs.showWarningMessage(ClientDataCache.getInstance().getFrame(), "Name already exist");
        }

    }

    @Override
    public final void relationDeleted(RelationMessage relation) {
        if (relation.isOriginalClient() && relation.getResponse_id() == 479) {
            MessageDialogs.showInfoMessage(ClientDataCache.getInstance().getFrame(), "Realtion deleted successfull");
        }

    }

    @Override
    public final void relationDeletionFailed(RelationMessage relation) {
        if (relation.isOriginalClient() && relation.getResponse_id() == 480) {
            MessageDialogs.showWarningMessage(ClientDataCache.getInstance().getFrame(), "Relation deleted failed");
        }

    }

    private void handleChart(ConsumptionChartMessage chart) {
        Enumeration enumeration;
        ConsumptionChartListener listener;
        String message;
        // 518 caches the new chart under its trimmed name. 520 does not remove a deleted chart
        // from the caches.
        if (chart.getResponse_id() == 518) {
            this.chartsById.put(chart.getId(), chart);
            // Created charts are keyed by the trimmed name, so they are found by getChartByName
            // only with a trimmed name.
            this.chartsByName.put(chart.getName().trim(), chart);
            if (this.charts == null) {
                this.charts = new Vector<>();
            }

            this.charts.add(chart);
            enumeration = ClientDataCache.getInstance().getConsumptionChartListeners().elements();

            while (enumeration.hasMoreElements()) {
                listener = (ConsumptionChartListener) enumeration.nextElement();
                listener.chartCreated(chart);
            }
        } else if (chart.getResponse_id() == 519) {
            enumeration = ClientDataCache.getInstance().getConsumptionChartListeners().elements();

            while (enumeration.hasMoreElements()) {
                listener = (ConsumptionChartListener) enumeration.nextElement();
                listener.chartCreationFailed(chart);
            }
        } else if (chart.getResponse_id() == 520) {
            enumeration = ClientDataCache.getInstance().getConsumptionChartListeners().elements();

            while (enumeration.hasMoreElements()) {
                listener = (ConsumptionChartListener) enumeration.nextElement();
                listener.chartDeleted(chart);
            }
        } else if (chart.getResponse_id() == 521) {
            enumeration = ClientDataCache.getInstance().getConsumptionChartListeners().elements();

            while (enumeration.hasMoreElements()) {
                listener = (ConsumptionChartListener) enumeration.nextElement();
                listener.chartDeletionFailed(chart);
            }
        } else if (chart.getResponse_id() == 499) {
            enumeration = ClientDataCache.getInstance().getConsumptionChartListeners().elements();

            while (enumeration.hasMoreElements()) {
                listener = (ConsumptionChartListener) enumeration.nextElement();
                listener.chartNameExists(chart);
            }
        } else {
            message = "Error Code\n";
            // This error text puts a space before the final newline, unlike the apartment-type,
            // parking and vehicle texts.
            message = message + chart.getResponse_id() + " \n";
            message = message.concat(chart.getFailMessage() != null ? chart.getFailMessage() : "");
            MessageDialogs.showErrorMessage(ClientDataCache.getInstance().getFrame(), message);
        }

    }

    private void handleCharge(ChargeType charge) {
        Enumeration enumeration;
        ChargeListener listener;
        String message;
        // Only 526 adds to the caches. Any code other than 499, 526 and 527 is shown as an error.
        switch (charge.getResponse_id()) {
            case 499:
                enumeration = ClientDataCache.getInstance().getChargeListeners().elements();

                while (enumeration.hasMoreElements()) {
                    listener = (ChargeListener) enumeration.nextElement();
                    listener.chargeNameExists(charge);
                }
                break;
            case 526:
                this.chargesById.put(charge.getId(), charge);
                // The name key is trimmed and the vector gets the charge appended even when the id
                // is already cached.
                this.chargesByName.put(charge.getName().trim(), charge);
                if (this.charges == null) {
                    this.charges = new Vector<>();
                }

                this.charges.add(charge);
                enumeration = ClientDataCache.getInstance().getChargeListeners().elements();

                while (enumeration.hasMoreElements()) {
                    listener = (ChargeListener) enumeration.nextElement();
                    listener.chargeEntered(charge);
                }
                break;
            case 527:
                enumeration = ClientDataCache.getInstance().getChargeListeners().elements();

                while (enumeration.hasMoreElements()) {
                    listener = (ChargeListener) enumeration.nextElement();
                    listener.chargeEntryFailed(charge);
                }
                break;
            default:
                message = "Error Code\n";
                message = message + charge.getResponse_id() + " \n";
                // Trace: code 530 with fail text "dup" gives "Error Code\n530 \ndup".
                message = message.concat(charge.getFailMessage() != null ? charge.getFailMessage() : "");
                MessageDialogs.showErrorMessage(ClientDataCache.getInstance().getFrame(), message);
        }

    }

    @Override
    public final void chartCreated(ConsumptionChartMessage chart) {
        // Each chart callback shows its dialog only for its own code on the requesting client.
        if (chart.isOriginalClient() && chart.getResponse_id() == 518) {
            MessageDialogs.showInfoMessage(ClientDataCache.getInstance().getFrame(), "Consumtion chart created sucessfully");
        }

    }

    @Override
    public final void chartCreationFailed(ConsumptionChartMessage chart) {
        if (chart.isOriginalClient() && chart.getResponse_id() == 519) {
            MessageDialogs.showWarningMessage(ClientDataCache.getInstance().getFrame(), "Consumtion chart creation failed");
        }

    }

    @Override
    public final void chartNameExists(ConsumptionChartMessage chart) {
        if (chart.isOriginalClient() && chart.getResponse_id() == 499) {
            MessageDialogs.showWarningMessage(ClientDataCache.getInstance().getFrame(), "Chart name already exist");
        }

    }

    @Override
    public final void chartDeleted(ConsumptionChartMessage chart) {
        if (chart.isOriginalClient() && chart.getResponse_id() == 520) {
            MessageDialogs.showInfoMessage(ClientDataCache.getInstance().getFrame(), "Consumtion chart deleted sucessfully");
        }

    }

    @Override
    public final void chartDeletionFailed(ConsumptionChartMessage chart) {
        if (chart.isOriginalClient() && chart.getResponse_id() == 521) {
            MessageDialogs.showWarningMessage(ClientDataCache.getInstance().getFrame(), "Consumtion chart deletion failed");
        }

    }

    @Override
    public final void chargeEntered(ChargeType charge) {
        // The charge callbacks follow the same rule: 526 entered, 527 failed, 499 name exists.
        if (charge.isOriginalClient() && charge.getResponse_id() == 526) {
            MessageDialogs.showInfoMessage(ClientDataCache.getInstance().getFrame(), "Charges entered Sucessfully");
        }

    }

    @Override
    public final void chargeEntryFailed(ChargeType charge) {
        if (charge.isOriginalClient() && charge.getResponse_id() == 527) {
            MessageDialogs.showWarningMessage(ClientDataCache.getInstance().getFrame(), "Charges entered failed");
        }

    }

    @Override
    public final void chargeNameExists(ChargeType charge) {
        if (charge.isOriginalClient() && charge.getResponse_id() == 499) {
            MessageDialogs.showWarningMessage(ClientDataCache.getInstance().getFrame(), "Name already exist");
        }

    }

    /**
     * Stores the vector as given, so later changes made by the caller show through getReportData.
     */
    public final void setReportData(Vector reportData) {
        this.reportData = reportData;
    }

    public final Vector getReportData() {
        return this.reportData;
    }

    public final Vector getPendingBills() {
        Vector vector = new Vector<>();

        // Pending bills are cached appartments with status "T" that are not blocked. The cached
        // list is read again on every pass.
        for (int i = 0; ClientDataCache.getInstance().getAppartments().size() > i; ++i) {
            ChargeItem bill = ClientDataCache.getInstance().getAppartments().elementAt(i);
            // The status is trimmed before the test, so " T " counts while "F" or a blocked
            // apartment is left out. A null status throws.
            if (bill.getStatus().trim().equals("T") && !bill.isBlocked()) {
                vector.add(bill);
            }
        }

        return vector;
    }

    public final Object invokeByName(String actionName, int typeCode) {
        WindowRegistry helper;
        RelationMasterDialog relationDialog;
        ApartmentMasterDialog typeDialog;
        ConsumptionChartMasterDialog entryDialog;
        GroupMasterDialog tower;
        Object object = null;
        // Type codes select dialogs: 34 relations, 35 appartment types, 37 master entry. 36 only
        // configures the tower view. This method always returns null.
        switch (typeCode) {
            case 34:
                // The relation dialog comes from the shared registry, and this handler registers
                // itself before the dialog is shown, so the first reply already reaches
                // relationEntered and the other relation callbacks.
                helper = this.getHelper();
                relationDialog = helper.getRelationMasterDialog(true);
                // Registers this handler as a relation listener under a fixed source key, so its
                // relation callbacks show the result dialogs.
                this.addRelationListener("Soc_Controller", this);
                relationDialog.setLocation(ClientUtils.centerLocation(relationDialog.getSize()));
                relationDialog.setVisible(true);
                break;
            case 35:
                helper = this.getHelper();
                typeDialog = helper.getApartmentMasterDialog(true);
                // The same "Soc_Controller" key is used for types, so this handler's type
                // callbacks show the entry dialogs.
                this.addAppartmentTypeListener("Soc_Controller", this);
                typeDialog.setLocation(ClientUtils.centerLocation(typeDialog.getSize()));
                typeDialog.setTitle("Appartment Type : www.vendor-site.example");
                typeDialog.setVisible(true);
                break;
            case 36:
                // Only the tower dialog's mode is set here; it is not positioned or made visible
                // by this case.
                tower = GroupMasterDialog.getInstance();
                tower.setMode("Tower_Group");
                break;
            case 37:
                helper = this.getHelper();
                // The master entry dialog is centred and shown like the others, but no listener is
                // registered for it.
                entryDialog = helper.getGuildPanel(true);
                entryDialog.setLocation(ClientUtils.centerLocation(entryDialog.getSize()));
                entryDialog.setVisible(true);
                break;
            default:
                break;
        }

        return object;
    }

    /**
     * The code argument is not used. The lists may be null until the first data arrives.
     */
    public final Object invokeById(Long code, int typeCode) {
        Object object = null;
        switch (typeCode) {
            // Code 36 here returns the type list, while in invokeByName the same code configures
            // the tower dialog. Codes other than 36, 50 and 51 return null.
            case 36:
                object = this.appartmentTypes;
                break;
            case 50:
                object = this.relations;
                break;
            case 51:
                object = this.charges;
        }

        return object;
    }

    /**
     * Builds the table model for a report window from its title. Each case names the panel, sets
     * its tooltip, and passes the singleton and the view to the model, so every model reads the
     * same caches.
     */
    public final ReportTableModel createReport(String titleName, AsuiReportPanelTopComponent view) {
        // The title is trimmed before matching. Unknown titles return null, and the view is left
        // unchanged.
        switch (titleName.trim()) {
            case "Appartment List Report":
                view.getReportPanel().setName("Appartment List Report");
                view.getReportPanel().setToolTipText("This is Appartment List Report.");
                // These titles match the report types given to new windows in handleMessage; a
                // window made with a title not listed here gets a null model.
                return new MemberListReport(getInstance(), view);
            case "Appartment Bill Report":
                view.getReportPanel().setName("Appartment Bill Report");
                view.getReportPanel().setToolTipText("This is for Appartmentwise Bill Generated Report.");
                return new ApartmentBillTableModel(getInstance(), view);
            case "Appartment Type List":
                view.getReportPanel().setName("Appartment Type List ");
                view.getReportPanel().setToolTipText("This is Appartment Type List.");
                return new ApartmentTypeReport(getInstance(), view);
            case "Charges Master":
                view.getReportPanel().setName("Charges Master");
                view.getReportPanel().setToolTipText("This is for Charges Master.");
                return new ChargeTableModel(getInstance(), view);
            case "Enter Attendance Report":
                view.getReportPanel().setName("Enter Attendance Report");
                view.getReportPanel().setToolTipText("This is Enter Attendance Report");
                return new AttendanceTableModel(getInstance(), view);
            case "Generated Bill Report":
                view.getReportPanel().setName("Generated Bill Report");
                view.getReportPanel().setToolTipText("This is for Generated Bill Report.");
                return new BillReportTableModel(getInstance(), view);
            case "Parking List Report":
                view.getReportPanel().setName("Parking List Report");
                view.getReportPanel().setToolTipText("This is Parking List Report.");
                return new ParkingTableModel(getInstance(), view);
            case "Personal Information Report":
                view.getReportPanel().setName("Personal Information Report");
                view.getReportPanel().setToolTipText("This is Personal Information Report.");
                return new PersonalInfoTableModel(getInstance(), view);
            case "Towers List Report":
                view.getReportPanel().setName("Towers List Report");
                view.getReportPanel().setToolTipText("This is Towers List Report.");
                return new TowerListModel(getInstance(), view);
            case "Upcoming Meeting List Soc":
                // The panel name omits the "Soc" suffix used in the report title.
                view.getReportPanel().setName("Upcoming Meeting List");
                view.getReportPanel().setToolTipText("This is Upcoming Meeting List");
                return new MeetingReportModel(getInstance(), view);
            case "Vehicle List Report":
                view.getReportPanel().setName("Vehicle List Report");
                view.getReportPanel().setToolTipText("This is Vehicle List Report.");
                return new VehicleListModel(getInstance(), view);
            default:
                return null;
        }
    }

    public final SocietyRecord getSocietyRecord(long id) {
        // Society records live in ClientDataCache, not in this class; an unknown id gives null.
        return ClientDataCache.getInstance().getSocietyRecords().get(id);
    }

    public final NamedRecord getNamedRecordByName(String name) {
        // The name is used as the key as given, with no trimming.
        return ClientDataCache.getInstance().getNamedRecordsByName().get(name);
    }

    public final NamedRecord getNamedRecord(long id) {
        return ClientDataCache.getInstance().getNamedRecordsById().get(id);
    }

    /** The tower (account group) of that name, or null. */
    public final com.as.common.messages.AccountGroup getGroupByName(String name) {
        // Scans every account group and returns the first one whose name equals the argument
        // exactly, case included. Groups with null names are skipped, and a null argument matches
        // none.
        for (Object o : ClientDataCache.getInstance().getAccountGroups()) {
            com.as.common.messages.AccountGroup group = (com.as.common.messages.AccountGroup) o;
            if (group.getName() != null && group.getName().equals(name)) {
                return group;
            }
        }
        return null;
    }

    /** The mobile number(s) of the apartment with that id; empty when it has none. */
    public final Vector getMobileNumbers(long apartmentId) {
        // At most one number is returned: the apartment's mobile number, trimmed. The vector is
        // empty for an unknown id or a blank or null number.
        Vector numbers = new Vector();
        ChargeItem apartment = getBillById(apartmentId);
        if (apartment != null && apartment.getMobileNo() != null && !apartment.getMobileNo().trim().isEmpty()) {
            numbers.add(apartment.getMobileNo().trim());
        }
        return numbers;
    }

    /**
     * Sends the apartment one SMS listing its bill lines (bill no., period and amount due) to
     * its mobile number(s); nothing is sent when it has none.
     */
    public final void sendBillSms(long apartmentId, Vector lines) {
        Vector numbers = getMobileNumbers(apartmentId);
        // Nothing is sent when there is no number or no bill line, so the server never gets an
        // empty text.
        if (numbers.isEmpty() || lines == null || lines.isEmpty()) {
            return;
        }
        ChargeItem apartment = getBillById(apartmentId);
        StringBuilder text = new StringBuilder("Dear Member");
        if (apartment != null && apartment.getName() != null) {
            text.append(" (").append(apartment.getName()).append(")");
        }
        text.append(", your bill:");
        // Trace: apartment "A1" and one line with bill no. "B7", period "P1" and amount due 1200
        // give "Dear Member (A1), your bill:\nB7 P1 Rs. 1200". With a null amount due the plain
        // amount is used.
        for (Object o : lines) {
            // Each element is cast to BillLine, so a list holding any other type throws before
            // anything is sent.
            BillLine line = (BillLine) o;
            text.append("\n").append(line.getBillNo() == null ? "" : line.getBillNo());
            if (line.getPeriod() != null) {
                text.append(" ").append(line.getPeriod());
            }
            text.append(" Rs. ").append(line.getAmountDue() != null ? line.getAmountDue() : line.getAmount());
        }
        // The apartment id goes with the text so ClientDataCache can tie the message to that
        // apartment.
        ClientDataCache.getInstance().sendSms(text.toString(), numbers, apartmentId);
    }

    public final ChargeItem getBillByName(String name) {
        // Apartments are keyed as stored in ClientDataCache; the name is passed through untrimmed.
        return ClientDataCache.getInstance().getAppartmentsByName().get(name);
    }

    public final ChargeItem getBillById(long id) {
        return ClientDataCache.getInstance().getAppartmentsById().get(id);
    }

    public static Border createTitledBorder(String name) {
        // Style 0 and bold 1 are the javax.swing constants for default border justification and
        // position, and Font.BOLD.
        return BorderFactory.createTitledBorder(null, name, 0, 0, new Font("Tahoma", 1, 14), new Color(0, 0, 102));
    }

    public final Vector<ParkingMessage> getEntries() {
        // The live list from the last VEHICLE_PARKING report, or null before one arrives.
        return this.entries;
    }

    /**
     * Caches the parking rows from a VEHICLE_PARKING report. Rows are added to the id and name
     * tables but never removed, so entries from earlier reports stay findable after the vector is
     * replaced. A null or empty vector only replaces the list.
     */
    private void setEntries(Vector<ParkingMessage> entries) {
        this.entries = entries;
        if (this.entries != null && !entries.isEmpty()) {
            for (int i = 0; i < entries.size(); ++i) {
                ParkingMessage entry = entries.elementAt(i);
                // A later row with the same id or name replaces the earlier one in its table.
                this.getEntriesById().put(entry.getId(), entry);
                this.getEntriesByName().put(entry.getName(), entry);
            }
        }

    }

    public final Vector<VehicleMessage> getVehicles() {
        // May be null until the first VEHICLE report, and holds the report's rows as sent.
        return this.vehicles;
    }

    /**
     * The table is created on first access, so callers never get null.
     */
    public final Hashtable<Long, ParkingMessage> getEntriesById() {
        // Created on first access and then reused, so parking entries added through 485 replies
        // and reports share one table.
        if (this.entriesById == null) {
            this.entriesById = new Hashtable<>();
        }

        return this.entriesById;
    }

    public final Hashtable<String, ParkingMessage> getEntriesByName() {
        if (this.entriesByName == null) {
            this.entriesByName = new Hashtable<>();
        }

        return this.entriesByName;
    }

    /**
     * A person saved (563) or modified (772) in Personal Information: kept in the visitor store by id and
     * UID (Edit Details opens it by UID, PersonnelInfoForm:137) and in the society list the Personal Information list
     * shows (PersonalInfoTableModel.reloadRows), in place of the one of its id; the form registered as "Personal"
     * (PersonnelInfoForm.show) is told by the code (its visitorCreated / Modified Successfully / Failed).
     */
    private boolean handleVisitor(com.as.common.messages.VisitorMessage visitor) {
        // Only the success codes 563 and 772 touch the stores. Any PersonalInfo row with the same
        // id is removed and the visitor is appended, so an edited person moves to the end of the
        // society list.
        if (visitor.getResponse_id() == 563 || visitor.getResponse_id() == 772) {
            com.as.client.asui.common.AppCache2.getInstance().getVisitorStore().put(visitor.getId(), visitor.getUid(), visitor);
            getSocietyList().removeIf(row -> row instanceof com.as.common.messages.PersonalInfo
                    && ((com.as.common.messages.PersonalInfo) row).getId() == visitor.getId());
            getSocietyList().add(visitor);
        }
        // The form is found under the key "Personal". When nothing is registered there, or it is
        // not a PersonnelInfoForm, no callback runs, but the message still counts as handled.
        Object form = ClientDataCache.getInstance().getListenerMap().get("Personal");
        if (form instanceof PersonnelInfoForm) {
            // Each code maps to one form callback: 563 created, 772 modified, 562 creation failed,
            // 771 modification failed; any other code reaches none of them.
            if (visitor.getResponse_id() == 563) {
                ((PersonnelInfoForm) form).visitorCreatedSuccessfully(visitor);
            } else if (visitor.getResponse_id() == 772) {
                ((PersonnelInfoForm) form).visitorModifiedSuccessfully(visitor);
            } else if (visitor.getResponse_id() == 562) {
                ((PersonnelInfoForm) form).visitorCreatedFailed(visitor);
            } else if (visitor.getResponse_id() == 771) {
                ((PersonnelInfoForm) form).visitorModifiedFailed(visitor);
            }
        }
        return true;
    }

    public static Vector getSocietyList() {
        // The live vector from ClientDataCache, so removals and additions made here show in every
        // reader of the society list.
        return ClientDataCache.getInstance().getSocieties();
    }

    @Override
    public final void appartmentTypeChanged(ApartmentType appartmentType) {
        appartmentType.isOriginalClient();
    }

    @Override
    public final void appartmentTypeChangeFailed(ApartmentType appartmentType) {
        appartmentType.isOriginalClient();
    }

    /**
     * The request type decides the branch, and only the requesting client acts on any of them. A
     * null type, or a type not listed, does nothing.
     */
    private void handleUpdate(SocietyUpdateMessage chargeUpdate) {
        if (chargeUpdate.getRequestType() != null && chargeUpdate.getRequestType().equals("DEL_CHARGES")) {
            // Only the requesting client handles the DEL_CHARGES reply. Code 528 removes the
            // charge from the list and tables; code 529 reports the fail text.
            if (chargeUpdate.isOriginalClient()) {
                if (chargeUpdate.getResponse_id() == 528) {
                    MessageDialogs.showInfoMessage(ClientDataCache.getInstance().getFrame(), "Charges Deleted Successfully.");

                    // Removing by index while moving backward, so every charge with the id goes.
                    this.chargesById.remove(chargeUpdate.getRecordId());
                    // The name table is pruned by id, so the charge goes whatever name key it was
                    // stored under.
                    this.chargesByName.values().removeIf(c -> c.getId() == chargeUpdate.getRecordId());
                    if (this.charges != null) {
                        for (int i = this.charges.size() - 1; i >= 0; --i) {
                            ChargeType charge = this.charges.elementAt(i);
                            if (charge.getId() == chargeUpdate.getRecordId()) {
                                this.charges.removeElementAt(i);
                            }
                        }
                    }

                    return;
                }

                if (chargeUpdate.getResponse_id() == 529) {
                    // Failure uses the info dialog with the fail text on a new line, or nothing
                    // after the newline when the text is null.
                    MessageDialogs.showInfoMessage(ClientDataCache.getInstance().getFrame(), "Charges Deletion Failed.\n" + (chargeUpdate.getFailMessage() != null ? chargeUpdate.getFailMessage() : ""));
                    return;
                }
            }
        } else if (chargeUpdate.getRequestType() != null
                && (chargeUpdate.getRequestType().equals("BLOCK_CHARGE_MASTER") || chargeUpdate.getRequestType().equals("UNBLOCK_CHARGE_MASTER"))) {
            if (chargeUpdate.isOriginalClient()) {
                if (chargeUpdate.getResponse_id() == 526) {
                    MessageDialogs.showInfoMessage(ClientDataCache.getInstance().getFrame(), "Status Change Successfully.");
                    // the block state of each affected charge is kept in its old name field
                    ReflectHelper.filterInstances(chargeUpdate.getData(), Long.class).forEach((chargeId) -> {
                        // Only Long values in the data and ChargeType values in the cache take
                        // part, so each id is compared against every cached charge. Matching
                        // charges are changed in place and stay in the tables.
                        ReflectHelper.filterInstances(this.charges, ChargeType.class).forEach((charge2) -> {
                            if (chargeId.longValue() == charge2.getId()) {
                                if (chargeUpdate.getRequestType().equals("BLOCK_CHARGE_MASTER")) {
                                    charge2.setOldName("B");
                                } else {
                                    charge2.setOldName("A");
                                }
                            }

                        });
                    });
                    return;
                }

                // Any code other than 526 counts as failure for block and unblock requests.
                MessageDialogs.showInfoMessage(ClientDataCache.getInstance().getFrame(), "Status Change Failed.\n" + (chargeUpdate.getFailMessage() != null ? chargeUpdate.getFailMessage() : ""));
                return;
            }
        } else if (chargeUpdate.getRequestType() != null && chargeUpdate.getRequestType().equals("UPDATE_APPART")) {
            // The data vector is read without a null check, so a null vector throws on the
            // requesting client.
            Vector vector = chargeUpdate.getData();
            if (chargeUpdate.isOriginalClient()) {
                StringBuilder sb = new StringBuilder();

                for (int i = 0; i < vector.size(); ++i) {
                    ChargeItem bill = (ChargeItem) vector.elementAt(i);
                    // Code 35 replaces a cached apartment only when one with the same id was
                    // removed; an apartment not yet cached is not added.
                    if (bill.getResponse_id() == 35) {
                        // replace the cached appartment with the updated one
                        if (ClientDataCache.getInstance().getAppartmentCache().removeIf((cached) -> {
                            return cached.getId() == bill.getId() ? true : false;
                        })) {
                            ClientDataCache.getInstance().getAppartmentCache().add(bill);
                        }
                    } else if (bill.getResponse_id() == 42) {
                        // Appartments that came back with code 42 are collected as "name, " pairs
                        // and listed after "Except" in the summary. For example, A1 and B2 give
                        // "Except A1, B2, ".
                        sb.append(bill.getName()).append(", ");
                    }
                }

                // The summary is shown even when nothing was replaced. Trace: codes 42 for A1 and
                // B2 give "Appartment Update Successfully Except A1, B2, ".
                MessageDialogs.showInfoMessage(null, "Appartment Update Successfully " + (sb.length() > 0 ? "Except " + sb.toString() : ""));
            }
        }
    }
}
