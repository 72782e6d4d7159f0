package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.ReconnectionStatusPanel;
import com.as.client.asui.actions.ChangePasswordAction;
import com.as.client.asui.actions.CreateCompanyModification;
import com.as.client.asui.actions.LoginAction;
import com.as.client.asui.actions.MasterSettingAction;
import com.as.common.AdjustmentBase;
import com.as.common.BatchBuffer;
import com.as.common.CommonRecord;
import com.as.common.ItemGroupRef;
import com.as.common.ItemStyle;
import com.as.common.messages.AccountEntry;
import com.as.common.messages.AccountRecord;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.ChargeResponse;
import com.as.common.messages.ClientStatusMessage;
import com.as.common.messages.ClientUpdateMessage;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.ForceLoginRequest;
import com.as.common.messages.Form;
import com.as.common.messages.Grade;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.LinesPayload;
import com.as.common.messages.LoginResponse;
import com.as.common.messages.PendingRequest;
import com.as.common.messages.PulseMessage;
import com.as.common.messages.QuoteInformationMessage;
import com.as.common.messages.ServerResponse;
import com.as.common.messages.ServiceRequest;
import com.as.common.messages.ServiceResponse;
import com.as.common.messages.SessionMessage;
import com.as.common.messages.TransactionRecord;
import com.as.common.utils.ModuleSettings;
import com.as.conn.Connection;
import com.as.conn.ConnectionListener;
import com.as.conn.ConnectionListener2;
import com.as.conn.handlers.ConnectionAutoRetryHandler;
import java.awt.Component;
import java.awt.Frame;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.ScheduledExecutorService;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.openide.LifecycleManager;
import org.openide.util.actions.SystemAction;

/**
 * Client-side controller that holds the session state and cached lookup data
 * and dispatches messages received from the server to their handlers.
 */
public class ClientDataCache implements ConnectionListener, ConnectionListener2 {

    private static ClientDataCache instance;
    private String message = "";
    long lastSessionId;
    private byte[] keyBytes = null;

    private Frame frame;

    private WindowRegistry dialogFactory;

    private Connection connection;


    private BranchInfo session;

    private ValueFormatter amountFormatter;

    private CommonRecord commonRecord;

    private CompanyInfo companyInfo;

    private PendingRequest pendingRequest;

    private BatchBuffer batchBuffer = new BatchBuffer();

    private ScheduledExecutorService scheduler;

    private int retryCount = 0;

    private String mode;

    private boolean ready;

    private boolean dirty = false;

    private Date startDate;

    private Vector pendingItems = new Vector();

    private Date dateB;
    private ArrayList<String> cachedNames = null;
    private ArrayList<String> cachedGroupNames = null;
    private ArrayList<String> cachedOtherNames = null;

    private ArrayList<String> branchNames = null;

    private Hashtable<Long, AccountEntry> entriesById = null;

    private Hashtable<String, AccountEntry> entriesByCode = null;

    private Hashtable<String, ItemGroupRef> groupRefsByName = null;

    private Hashtable<Long, Item> itemsById = null;

    public Hashtable<String, Item> itemsByName = null;

    public Hashtable<Long, ItemStyle> itemStylesById = null;

    private Hashtable<Long, ItemGroup> accountGroups = null;

    private Hashtable<String, ItemGroup> itemGroupsByName = null;

    private Hashtable<String, Grade> balancesByCode = null;

     private Hashtable<Long, Form> formsById = null;

    private Hashtable<String, AccountRecord> accountRecordsByName = null;

    private Vector<BatchBuffer> batches = null;

    private Vector listeners2 = new Vector();

    public Vector items2 = new Vector();

    /**
     * Message handlers indexed by their handler number.
     */
    private Hashtable<Integer, CustomBarcodeTool> toolsById;

    private Hashtable miscCache;

    private Hashtable secondaryListeners;
    private Hashtable otherListeners;
    private Hashtable extraCache;

    private Vector handlers = null;

    public final void configure(BranchInfo info) {
        session = info;
        // Machine access is requested from the server whenever the branch reports none, null or
        // empty.
        if (session.getMachineAccess() == null || session.getMachineAccess().isEmpty()) {
                    ServerRequests.getInstance().requestMachineAccess();
        }
        ModuleSettings.setBranchCode(info.getBranchCode());
        ModuleSettings.setBranchInfo(info);
        // The decimal places of the branch become the global number format, so amounts formatted
        // before configure runs use whatever setting the formatter had before.
        AdcNumberFormatter.setNoOfDecPlaces(info.getDecimalPlaces()); 
    } //<--- End of configure() method

    public final byte[] getKeyBytes() {
        return keyBytes;
    }

    public final byte[] setKeyBytes(byte[] keyBytes) {
        this.keyBytes = keyBytes;
        return keyBytes;
    }

    public final String getHostAddress() {
        // Only URLs starting with "http" go through formatUrl; anything else, including null, is
        // returned unchanged. companyInfo must be set before this is called.
        if (companyInfo.getUrl() != null && companyInfo.getUrl().startsWith("http")) {
            return ModuleSettings.formatUrl(companyInfo.getUrl(), false);
        } else {
            return companyInfo.getUrl();
        }
    }

    public final String getWebsite() {
        // A null website is shown as "N.A."; a non-http value is returned as is.
        if (session.getWebsite() == null) {
            return "N.A.";
        } else if (!session.getWebsite().startsWith("http")) {
            return session.getWebsite();
        } else {
            return ModuleSettings.formatWebsite(session.getWebsite());
        }
    }
    public final BranchInfo getCompanyInfo(){
        return session;

    }

    public final BatchBuffer getCurrentUser2() {
        return batchBuffer;
    }

    public final String getAddressText() {
        String str = "";
        // The address is built only when company detail 32 is set to be printed; otherwise the
        // result is empty.
        if (DocumentPrintHelper.isCompDetailPrinted(Integer.valueOf(32))) {
            // Country id 13 uses the shorter layout, with no pin code and no PAN line.
            if (session.getCountryId() == 13) {
                str += (session.getAddress() != null) ? session.getAddress() : "";
                str += "\n";

                str += (session.getCity() != null) ? (" " + session.getCity()) : "";
                str += (session.getState() != null) ? (" , " + session.getState()) : "";
                str += "\n";

                str += (session.getCountry() != null) ? (" " + session.getCountry().toUpperCase())
                        : "";

            } else {

                str += (session.getAddress() != null) ? session.getAddress() : "";
                str += "\n";
                str += (session.getCity() != null) ? (" " + session.getCity()) : "";
                str += (session.getPinCode() != null) ? (" - " + session.getPinCode()) : "";
                str += (session.getState() != null) ? (" , " + session.getState()) : "";
                str += (session.getCountry() != null) ? (" , " + session.getCountry().toUpperCase())
                        : "";

                // The PAN line needs tax details to be non-null on the session and detail 34 to be
                // printed as well.
                str += (session.getTaxDetails().getPanNumber() != null && DocumentPrintHelper.isCompDetailPrinted(Integer.valueOf(34))) ? ("\n Pan No: " + session.getTaxDetails().getPanNumber())
                        : "";
            }

            // Trimming removes the leading space and newline left when address parts are missing.
            return str.trim();

        } else {
            return "";
        }

    }

    public final String getCompanyName() {
        return session.getName().trim();
    }

    JDialog dialog;

    /**
     * The top-level dispatch routine to handle messages received from the
     * server.
     *
     * @param m Generic message transferred to correct handler object
     */
    public final void dispatchMessage(AdjustmentBase m) {

        // Server requests and pulse messages reaching the client are dropped before any other
        // check, so they never hit the ClientUpdate ordering guard or the handler loop.
        if (m instanceof ServiceRequest) {
            return;
        }
        if (m instanceof PulseMessage) {
            return;
        }

        // Only the session id is kept; later ForceLoginRequests copy lastSessionId, so a force
        // login sent before any SessionMessage carries 0.
        if (m instanceof SessionMessage) {
            SessionMessage x = (SessionMessage) m;
            lastSessionId = x.getSessionId();
            return;
        }
        
        

        if (m instanceof LoginResponse) {
            LoginResponse e = (LoginResponse) m;
            
            ((LoginAction) SystemAction.get(LoginAction.class)).setEnabled(true);
            // The status code from the server selects the login outcome; any code not listed falls
            // to default, which shows the server text and reopens the login window.
            switch (e.getStatusCode()) {
                case 19:
                    Vector<BatchBuffer> transactions = e.getActiveUsers();
                    String users2 = "Some user is already working.\n - ";
                    boolean serverUserAvailable = false;
                    String admin2 = "";
                    // Collects the names of active users whose login id matches the one being
                    // used, comma separated, and notes whether any active user has type "A".
                    for (int i = 0; i < transactions.size(); i++) {
                        BatchBuffer tr = transactions.get(i);
                        if (ValueFormatter.textEqualsIgnoreCase(tr.getLoginId(), e.getLoginId())) {
                            if (admin2.length() > 1) {
                                admin2 += ",";
                            }
                            admin2 += tr.getUserName();
                        }
                        if (tr.getUserType() != null && tr.getUserType().trim().equals("A")) {
                            serverUserAvailable = true;
                        }

                    }

                    users2 += admin2;
                    users2 += "\n If you continue then the session of " + admin2 + " will be terminated.\n Do you wish to continue ?";

                    long users = MessageDialogs.confirmWithStyle((Component) this.frame, users2,
                            "Confirm Dialog");
                        // 0 is the "continue" answer of the confirm dialog; any other answer
                        // leaves the login pending with nothing sent.
                        if (users == 0) {
                        // When both this user and an active user are type "A", the force login
                        // also needs the super user password and is sent only if that dialog
                        // returns 1.
                        if (e.getUserType().trim().equals("A") && serverUserAvailable) {
                            SuperUserConfirmationDialog sud = new SuperUserConfirmationDialog(this.frame, true);
                            sud.setVisible(true);
                            if (sud.getResult() == 1) {
                                ForceLoginRequest h = new ForceLoginRequest();
                                h.setLoginId(this.batchBuffer.getLoginId());
                                h.setPassword(this.batchBuffer.getPassword());
                                h.setMessage(e.getMessage());
                                h.setSessionId(this.lastSessionId);
                                h.setSuperUserPassword(sud.getPassword());
                                h.setForceLogin(true);
                                submitRequest((AdjustmentBase) h);
                            }

                        } else {
                            ForceLoginRequest h = new ForceLoginRequest();
                            h.setLoginId(this.batchBuffer.getLoginId());
                            h.setPassword(this.batchBuffer.getPassword());
                            h.setSessionId(this.lastSessionId);
                            h.setMessage(e.getMessage());
                            h.setForceLogin(true);
                            submitRequest((AdjustmentBase) h);
                        }
                    }

                    break;

                case 130:
                    MessageDialogs.showFailure(this.frame, e.getMessage());
                    LoginWindow l2 = this.dialogFactory.getLoginWindow(true);
                    l2.setTitle("Login : Ledgerly.example");
                    l2.setVisible(true);
                    l2.requestFocus();
                    break;

                // Successful login. The user profile, privilege flag and connection credentials
                // are set before the company check, so they stay set even when the company id is 0
                // and the method returns early.
                case 978:
                    
                    this.mode = e.getUserType();
                    // setUserInfo and setUserType are each called twice, so the user name and user
                    // role from the profile overwrite the id and type set just before.
                    this.batchBuffer.setUserInfo(e.getUserProfile().getUserId());
                    this.batchBuffer.setUserType(e.getUserType());
                    this.batchBuffer.setUserInfo(e.getUserProfile().getUserName());
                    this.batchBuffer.setUserType(e.getUserProfile().getUserRole());
                    this.batchBuffer.setBranchId(e.getUserProfile().getBranchId());
                    this.batchBuffer.setRights(e.getUserProfile().getRights());
                    if (e.getUserType().trim().equals("A")) //Super User
                    {
                        
                        ModuleSettings.setPrivileged(true);
                        // The warning appears only while message is empty.
                        if (this.message.isEmpty()) {
                            MessageDialogs.showWarning(this.frame, " Your Security of Data is at risk.....\n Please Apply Token Id to your login credentials. \n \n YOUR SECURITY IS OUR TOP PRIORITY \n Thanks Team Ledgerly. ");
                        }
                    } else if (e.getUserType() != null && e.getUserProfile() != null && e.getUserProfile().getPendingRequest() != null) {
                        
                        ModuleSettings.setPrivileged(e.getUserProfile().getPendingRequest().isPrivileged());
                    }
                    this.pendingRequest = e.getUserProfile().getPendingRequest();
                    ModuleSettings.setUserProfile(e.getUserProfile());

                    ModuleSettings.setUserType(this.mode);

                    // When the server sends a time, the profile login date is used as the start
                    // date; otherwise the local clock is used.
                    if (e.getServerTime() != null) {
                        this.startDate = e.getUserProfile().getLoginDate();
                    } else {
                        this.startDate = new Date();
                    }
                    this.connection.setLoginId(this.batchBuffer.getLoginId());
                    this.connection.setPassword(this.batchBuffer.getPassword());
                    this.connection.setSessionKey(e.getSessionKey());
                    this.connection.setLoggedIn(true);
                    ((LoginAction) SystemAction.get(LoginAction.class)).setEnabled(false);
                    ((CreateCompanyModification) SystemAction.get(CreateCompanyModification.class)).setEnabled(true);
                    if (e.getCompanyId() == 0) {
                        MessageDialogs.showSuccess(this.frame, "Error in Company Information..... \n Please Relogin");
                        return;
                    }
                    ((ChangePasswordAction) SystemAction.get(ChangePasswordAction.class)).setEnabled(true);
                    ((MasterSettingAction) SystemAction.get(MasterSettingAction.class)).setEnabled(true);
                    ((CreateCompanyModification) SystemAction.get(CreateCompanyModification.class)).setEnabled(false);
                    String workStartTime = e.getStartHour() + "." + e.getStartMinute();
                    String workEndTime = e.getEndHour() + "." + e.getEndMinute();
                    // Work-hour alarms apply only to users other than "A" whose hours are not the
                    // full day 0.0 to 23.59. Minutes are joined without padding, so 9:05 becomes
                    // "9.5".
                    if (!this.mode.trim().equals("A")) {
                        if (!workStartTime.trim().equals("0.0") || !workEndTime.trim().equals("23.59")) {
                            // The warning alarm fires 5 minutes before the end; with 12 minutes
                            // remaining it is set at 7. It is skipped when 5 or fewer minutes
                            // remain, but the end alarm is always created.
                            long lftime = e.getRemainingMinutes() - 5;
                            WorkTimeAlarm warning;
                            if (lftime > 0) {
                                warning = new WorkTimeAlarm(lftime, "You have five minute left for Working");
                            }
                            long lf = e.getRemainingMinutes();
                            WorkTimeAlarm alarm = new WorkTimeAlarm(lf);
                        }
                    }
                    // A positive connection count means this login is a reconnect, so the initial
                    // data request is not sent again.
                    if (this.session != null && this.session.getConnectionCount() > 0) {
                        MessageDialogs.showSuccess(this.frame, "Reconnected.....");
                        return;
                    } else {
                        ServiceRequest btrequest2 = new ServiceRequest();
                        // Mode "C" asks for request type 2007; every other mode asks for 2005.
                        if (this.mode != null && this.mode.equals("C")) {
                            btrequest2.setRequestType(2007);
                        } else {
                            btrequest2.setRequestType(2005);
                        }
                        submitRequest((AdjustmentBase) btrequest2);
                    }
                      
                    break;

                // Another session exists for this user; the force login is sent only on answer 0
                // and without a session id.
                case 980:
                    long brProperty = MessageDialogs.confirmWithStyle((Component) this.frame, "You already have a session running on some other computer.\nDo you want to terminate that session?",
                            "Login:");
                    if (brProperty == 0) {
                        ForceLoginRequest h = new ForceLoginRequest();
                        h.setLoginId(this.batchBuffer.getLoginId());
                        h.setPassword(this.batchBuffer.getPassword());
                        h.setForceLogin(true);
                        submitRequest((AdjustmentBase) h);
                    }
                    break;
                case 981:
                    MessageDialogs.showFailure(this.frame, "Login denied from unauthorised location.");
                    
                    LoginWindow l = this.dialogFactory.getLoginWindow(true);
                    l.setTitle("Login : Ledgerly.example");
                    l.setVisible(true);
                    l.requestFocus();
                    break;
                    
                case 982:
                    MessageDialogs.showFailure(this.frame, "The token entered is not valid. Please try again");
                    LoginWindow o = this.dialogFactory.getLoginWindow(true);
                    o.setTitle("Login : Ledgerly.example");
                    o.setVisible(true);
                    o.requestFocus();
                    break;
                case 983:
                    MessageDialogs.showFailure(this.frame, "No registered device found for this user.\nPlease contact our customer support for more information.");
                    LoginWindow r = this.dialogFactory.getLoginWindow(true);
                    r.setTitle("Login : Ledgerly.example");
                    r.setVisible(true);
                    r.requestFocus();
                    break;
                // An unregistered device ends the application instead of returning to the login
                // window.
                case 984:
                    MessageDialogs.showFailure(this.frame, "This computer is not a registered device.\nPlease contact our customer support for more information.");
                    exitApplication();
                    break;
                default:
                    MessageDialogs.showInfo(this.frame, e.getMessage());
                    LoginWindow t = this.dialogFactory.getLoginWindow(true);
                    t.setTitle("Login : Ledgerly.example");
                    t.setVisible(true);
                    t.requestFocus();
                    break;
            }
              return;
        }
        if (m instanceof LinesPayload) {           
            applyLoginResponse((LinesPayload) m);
            return;
        }
        // Until dirty is set, any message other than a ClientUpdateMessage or ClientStatusMessage
        // that BillCalculator flags is shown as an error and dropped. LoginResponse and
        // LinesPayload return above this check, so the login flow is never blocked by it.
        if (!dirty  && !(m instanceof ClientUpdateMessage) && !(m instanceof ClientStatusMessage)) {
            if (BillCalculator.getInstance().isNotResetOtp(m)) {

                MessageDialogs.showError(this.frame, "Got Response Before ClientUpdate.....\n" + m.toString());
                return;
            }
        }
       
        if (m instanceof ServerResponse) {            
            handleServerResponse((ServerResponse) m);
            return;
        }                
        if (m instanceof QuoteInformationMessage) {
            // Quote information is routed straight to the tool registered under 5016 and bypasses
            // the loop below; this requires that entry to exist in toolsById.
            toolsById.get(5016).handleMessage(m);
            return;
        }

        // A message with no module name cannot be routed further and is rejected with an error.
        if (m.getModuleName() == null) {
            MessageDialogs.showError(frame, "Module Name null \n" + m.toString());
            return;
        }

        // Every SERVICE-module message returns here whether or not its service name is recognised,
        // so it never reaches the generic tools.
        if (m.getModuleName() != null && m.getModuleName().equals("SERVICE")) {
            if (m instanceof ChargeResponse)
            {
                handleServerResponse((ChargeResponse) m);
            } else if (m instanceof ServiceResponse) {
                ServiceResponse response = (ServiceResponse) m;
                if (response.getServiceName() != null) {
                   if (response.getServiceName().equalsIgnoreCase("RELATION_INFO")) {
                        Vector<TransactionRecord> liResponse = response.getData();
                        if (liResponse != null && !liResponse.isEmpty()) {
                            this.addTransactions(liResponse);
                        }
                    }
                    else if (response.getServiceName().equalsIgnoreCase("GET_EWAY_LEFT")) {
                        
                         // The row count of the response is stored in retryCount as it stands.
                         this.retryCount = response.getRows();
                         
                    }
                }
            }
            return;
        }
        if (BillCalculator.getInstance().isNotResetOtp(m)) {
            
            PendingResponseTracker.clear();
        }
        boolean handled = false;
        // Every registered tool is offered the message, even after one has accepted it. A second
        // acceptance raises a "Duplicate Handling" error but does not stop the loop, and null
        // entries are skipped.
        for (Enumeration e = toolsById.elements(); e.hasMoreElements();) {
            CustomBarcodeTool handler = (CustomBarcodeTool) e.nextElement();
            if (handler == null) {
                continue;
            }
            boolean h = handler.handleMessage(m);
            if (h) {
                if (handled) {
                    // Duplicate handling
                    MessageDialogs.showError(frame, "Duplicate Handling \n" + m.toString());
                }
                handled = h;
            }
        }
        // A message no tool accepted is shown as an error; nothing else is done with it.
        if (!handled) {
            MessageDialogs.showError(frame, "Message not Handled \n" + m.toString());
            return;
        }

    }
    /**
     * Does nothing unless a reconnection dialog is showing; otherwise it reports the connection
     * established and releases the dialog so a later show creates a new one.
     */
    public final void hideConnectionPanel() {
        if (dialog != null) {
            ReconnectionStatusPanel.connectionEstablished();
            dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            dialog.dispose();
            dialog = null;
        }
    }

    public final void showConnectionPanel() {
        // Only one reconnection dialog exists at a time; the user cannot close it, only the
        // connection code can.
        if (dialog == null) {
            dialog = ConnectionDialogs.createReconnectionDialog("Ledgerly.example");

            dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            SwingUtilities.invokeLater(new 
            Runnable() {
                public void run() {
                }
            }
            );
        }
    }

    private static Properties loadProperties(File f) {
        Properties p = new Properties();
        try {
            // A missing file gives an empty Properties; on an I/O error the values loaded so far
            // are returned.
            if (f.exists()) {
                InputStream in = new FileInputStream(f);
                p.load(in);
                in.close();
            }
        } catch (IOException ie) {
            System.out.println("I/O Exception.");
            ie.printStackTrace();
        }
        return p;
    }

    /**
     * Lazy singleton with no locking, so this relies on being called from one thread.
     */
    public static ClientDataCache getInstance() {
        if (instance == null) {
            ConnectionAutoRetryHandler.log("Client Controller created");
            instance = new ClientDataCache();
        }
        return instance;

    }
    
     public final void exitApplication()
    {
        // Print jobs are cleaned up and the connection is closed and shut down before module
        // settings, and the platform exit comes last.
        cleanupPrintJobs();
        connection.disconnect();
        connection.shutdown();
        ModuleSettings.shutdown();
        LifecycleManager.getDefault().exit();
    }
}
