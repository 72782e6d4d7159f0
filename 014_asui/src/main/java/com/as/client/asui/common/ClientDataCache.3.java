package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.EmailRegistrationDialog;
import com.as.client.asui.ReconnectionStatusPanel;
import com.as.client.asui.actions.CurrentUsersInfoAction;
import com.as.common.AdjustmentBase;
import com.as.common.BatchBuffer;
import com.as.common.CategoryRecord;
import com.as.common.Currency;
import com.as.common.FinancialYear;
import com.as.common.RateLine;
import com.as.common.RecordEntry;
import com.as.common.ReferenceRecord;
import com.as.common.SeriesRecord;
import com.as.common.messages.Account;
import com.as.common.messages.AuditExemptRequest;
import com.as.common.messages.BillInfo;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyDetails;
import com.as.common.messages.EditableRequest;
import com.as.common.messages.EntriesMessage;
import com.as.common.messages.FlaggedRequest;
import com.as.common.messages.IndexedMessage;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.JobRecord;
import com.as.common.messages.LedgerEntry;
import com.as.common.messages.LinesPayload;
import com.as.common.messages.LocationRecord;
import com.as.common.messages.LoginSettings;
import com.as.common.messages.NewEntryRequest;
import com.as.common.messages.ServerProfile;
import com.as.common.messages.ShortcutRecord;
import com.as.common.messages.TemplateRecord;
import com.as.common.messages.VoucherRequest;
import com.as.common.utils.DateUtils;
import com.as.common.utils.ModuleSettings;
import com.as.conn.Connection;
import com.as.conn.ConnectionListener;
import com.as.conn.ConnectionStatusListener;
import com.as.interfaces.AttributeHandler;
import com.as.lib.collections.DualKeyMap;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import javax.swing.JDialog;
import org.openide.awt.Toolbar;
import org.openide.awt.ToolbarPool;
import org.openide.util.actions.SystemAction;
import org.openide.windows.Mode;
import org.openide.windows.WindowManager;

public class ClientDataCache implements ConnectionListener, ConnectionStatusListener {

    JDialog dialog;
    private String currentText = "";
    private static ClientDataCache instance;
    private Frame frame;
    private Connection connection;
    private BranchInfo session;
    private ValueFormatter valueFormatter;
    private FinancialYear financialYear;
    private ServerProfile serverProfile;
    private CompanyDetails companyDetails;
    private LoginSettings pendingRequest;
    private BatchBuffer batchBuffer = new BatchBuffer();
    private ScheduledExecutorService scheduler;
    private boolean active = true;
    private String mode;
    private boolean connected;
    private boolean dirty = false;
    private Date startDate;
    private Vector pendingItems = new Vector<>();
    private Date earliestYearStart;
    private ArrayList<String> nameList = null;
    private ArrayList<String> codeList = null;
    private ArrayList<String> keyList = null;
    private Hashtable<Long, Account> accountsById = null;
    private Hashtable<String, Account> accountsByCode = null;
    private Hashtable<String, RecordEntry> recordsByName = null;
    private Hashtable<Long, Long> idMap = null;
    private Vector recordList = null;
    private Hashtable<Long, Item> itemsById = null;
    public Hashtable<String, Item> itemsByCode = null;
    private Hashtable<Long, Item> groupItemsById = null;
    private Hashtable<String, Item> groupItemsByCode = null;
    private Hashtable<Long, Currency> currenciesById = null;
    private Hashtable<String, ReferenceRecord> referencesByName = null;
    private Hashtable<String, CategoryRecord> categoriesByName = null;
    public Hashtable<Long, CategoryRecord> categoriesById = null;
    private Hashtable<Long, ItemGroup> groupsById = null;
    private Hashtable<String, ItemGroup> groupsByName = null;
    private Hashtable<String, SeriesRecord> seriesByName = null;
    private Hashtable<String, String> stringProperties = new Hashtable<>();
    private Hashtable<String, TemplateRecord> templatesByName = null;
    private Hashtable<Long, LocationRecord> locationsById = null;
    private Hashtable<String, JobRecord> jobsByName = null;
    private Hashtable<String, ShortcutRecord> shortcutsByName = null;
    private Vector<FinancialYear> financialYears = null;
    private Vector<Account> accountList = null;
    private Vector<ItemGroup> groupList = null;
    private Vector<Item> items = null;
    private Vector<LedgerEntry> ledgerEntries = null;
    private Vector<BillInfo> bills = null;
    private Vector listeners = new Vector<>();
    private Vector bankEntryList = null;
    private Vector entryList = null;
    private Vector<ReferenceRecord> referenceList;
    private Hashtable<Integer, CustomBarcodeTool> windowsById;
    private Hashtable handlerTable;
    private Hashtable callbackTable;
    private Hashtable requestTable;
    private Hashtable currencyTable;
    private Hashtable statusTable;
    private Hashtable viewTable;
    private Hashtable attributes;
    private DualKeyMap<Long, String, IndexedMessage> messageIndex;

    private void applyLoginResponse(LinesPayload reply) {
        dirty = true;

        // A session that already holds a positive login id has been set up before, so a repeated
        // login reply is ignored apart from marking the cache dirty.
        if (session != null && session.getLoginId() > 0L) {
            return;
        }
        applySettings(reply.getSettings());

        if (reply.getContexts() != null) {
            Vector contextList = reply.getContexts();
            for (int i = 0; i < contextList.size(); i++) {
                BatchBuffer ctx = (BatchBuffer) contextList.elementAt(i);
                getContextsByName().put(ctx.getName(), ctx);
                getContextsById().put(ctx.getId(), ctx);
                getContextList().add(ctx);
            }
        }

        loadVoucherItems(reply.getItems());

        // earliestYearStart starts at the reply's own year and is lowered below by any earlier
        // year in the financial year list.
        earliestYearStart = reply.getFinancialYear().getStartDate();

        FinancialYear year = reply.getFinancialYear();

        DateUtils.getInstance();
        // The end date is moved to the end of its day so that entries dated on the last day still
        // count as inside the year.
        year.setEndDate(
            ValueFormatter.toSqlDate(
                DateUtils.toEndOfDay(year.getEndDate())));

        earliestYearStart = year.getStartDate();
        financialYear = year;

        // This check runs after financialYear is assigned above, so it sees the year from this
        // reply.
        if (isOutsideFinancialYear()) {
            String message = "You are not working in current financial year. \n";
            message = message.concat(
                year.getFailMessage() != null ? year.getFlagMessage() : "");
            MessageDialogs.showError(frame, message);
        }

        Vector auditList = reply.getFinancialYears();

        if (auditList != null) {
            financialYears = auditList;
            for (int i = 0; i < auditList.size(); i++) {
                FinancialYear audit = (FinancialYear) auditList.elementAt(i);

                // keep the earliest start date of all financial years
                if ((earliestYearStart.compareTo(audit.getStartDate()) == 1)) {
                    earliestYearStart = audit.getStartDate();
                }

                // Only the year whose id matches the pending login request becomes the module's
                // financial year; if none matches, ModuleSettings is left as it was.
                if (audit.getId()
                    == pendingRequest.getFinancialYearId()) {
                    ModuleSettings.setFinancialYear(audit);
                }
            }
        }

        // financialYear is assigned again from the reply, so it always ends up as the reply's
        // year, not the one picked from the list.
        financialYear = reply.getFinancialYear();
        ReconnectionStatusPanel.startTimer(reply.getSettings().getReconnectInterval());

        if (reply.getLbs() != null) {
            sortLbs(reply.getLbs());
        }

        // Each enabled module shows its toolbar and then calls invokeById, so the named toolbar
        // must exist in the pool or findToolbar's result is dereferenced as null.
        if (reply.getSettings().isJewelleryEnabled()) {
            Toolbar window =
                ToolbarPool.getDefault().findToolbar("Jewellery");
            window.setVisible(true);
            invokeById(0L, 69, 5007);
        }

        if (reply.getSettings().isHeadOfficeEnabled()) {
            Toolbar window =
                ToolbarPool.getDefault().findToolbar("HeadOffice");
            window.setVisible(true);
            invokeById(0L, 69, 5015);
        }

        if (reply.getSettings().isJobWorkEnabled()) {
            Toolbar window = ToolbarPool.getDefault().findToolbar("JobWork");
            window.setVisible(true);

            invokeById(0L, 69, 5004);
        }

        if (mode != null && mode.equals("A")
            && reply.getSettings().isRestaurantEnabled()) {
            Toolbar window =
                ToolbarPool.getDefault().findToolbar("Restaurant");
            window.setVisible(true);
            invokeById(0L, 69, 5011);
        }

        if (reply.getSettings().isBankerEnabled()) {
            Toolbar window = ToolbarPool.getDefault().findToolbar("Banker");
            window.setVisible(true);
            invokeById(0L, 69, 5018);
        }

        if (reply.getSettings().isAgencyEnabled()) {
            Toolbar window = ToolbarPool.getDefault().findToolbar("Agency");
            window.setVisible(true);
            invokeById(0L, 69, 5017);
        } else {
            Toolbar window = ToolbarPool.getDefault().findToolbar("Agency");
            window.setVisible(false);
        }

        // mode is dereferenced here without a null check, unlike the restaurant check above.
        if (session.isMultiUser()
            && mode.equals("A")) {

            CurrentUsersInfoAction usersinfoAction =
                SystemAction.get(CurrentUsersInfoAction.class);
            usersinfoAction.setEnabled(true);
        }

        if (reply.getPendingItems() != null) {
            // The pending items are cloned so that later changes to the reply's vector do not
            // reach the cached copy.
            pendingItems = (Vector) reply.getPendingItems().clone();
            ModuleSettings.setPendingItems(pendingItems);
        }

        bankEntryList = reply.getBankEntries();
        bills = reply.getBills();
        referenceList = reply.getReferences();

        // The account maps are created lazily and then appended to, so a second reply adds to the
        // accounts already cached rather than replacing them.
        if (reply.getAccounts() != null) {
            if (accountList == null) {
                accountList = new Vector<>();

            if (accountsById == null) {
                accountsById = new Hashtable<>();
            }

                    if (accountsByCode == null) {
                        accountsByCode = new Hashtable<>();
            }
            }

            for (int i = 0; i < reply.getAccounts().size(); i++) {
                Account account = (Account) reply.getAccounts().elementAt(i);
                accountsById.put(account.getId(), account);
                accountsByCode.put(account.getCode(), account);
                accountList.add(account);
            }
        }

    // Every open window gets the full login reply so it can refresh its own state.
    for (Enumeration e = windowsById.elements(); e.hasMoreElements();) {
            CustomBarcodeTool dialog = (CustomBarcodeTool) e.nextElement();
            if (dialog != null) {
                dialog.handleMessage(reply);
            }
        }

        ServerRequests.getInstance();
        // CRM data is fetched only in modes "A" and "C"; all three requests are sent as background
        // tasks under the CRM module name.
        if (getInstance().mode != null
            && (getInstance().mode.equals("A")
            || getInstance().mode.equals("C"))) {
             ServerRequests.requestCrmAccounts();

            EntriesMessage request = new EntriesMessage();
            // A positive coordinator id selects the coordinator's variant of the user list.
            if (getInstance().session.getCoordinatorId() > 0) {
                request.setCommand("GET_CRM_USERS_CORD");
            } else {
                request.setCommand("GET_CRM_USERS");
            }
            request.setModuleName("CRM");
            request.setBackgroundTask(true);
            getInstance().submitRequest(request);

            request = new EntriesMessage();
            request.setCommand("GET_SALE_CYCLE");
            request.setModuleName("CRM");
            request.setBackgroundTask(true);
            getInstance().submitRequest(request);

            request = new EntriesMessage();
            request.setCommand("GET_FOLLOW_UP_CYCLE");
            request.setModuleName("CRM");
            request.setBackgroundTask(true);
            getInstance().submitRequest(request);

            if (FeatureFlags.isEnabled(29)) {
                ServerRequests.sendContactDetailRequest();
            } 
        }

        if (getInstance().session.isAssetModuleEnabled()) {
            ServerRequests.getInstance();
            ServerRequests.requestAllAssets();
            ServerRequests.getInstance();
            ServerRequests.requestAssetAttributes();
        }

        MainExplorerTopComponent pl = MainExplorerTopComponent.findInstance();
        Mode mode1 =
            WindowManager.getDefault().findMode("explorer");

        if (mode1 != null) {
            mode1.dockInto(pl);
        }

        if (!pl.isOpened()) {
            pl.clientupdateRecieved(reply);
            pl.open();
        }

        pl.requestActive();
        ReconnectionStatusPanel.setFyDate();

        IdleTimer.reset();

        ModuleSettings.setTouchScreen(isTouchScreen());

        // Voucher items are loaded a second time here with the same list, after the window has
        // opened.
        loadVoucherItems(reply.getItems());

         if (reply.getSettings().getEmail() == null) {
            EmailRegistrationDialog email =
                new EmailRegistrationDialog(frame, true);
            email.setResizable(false);
            email.setTitle("Email www.vendor.example");
            email.setVisible(true);
        }
        // The periodic sync runs for every mode except "C": first after 30 seconds, then 900
        // seconds after each run ends.
        if (mode == null || !mode.equals("C")) {
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleWithFixedDelay(new PeriodicSyncTask(this), 30L, 900L, TimeUnit.SECONDS);
        }

    }

    // Closes running Acrobat Reader instances and deletes the generated print files.
    public final void cleanupPrintJobs() {

        // Cleanup runs only once the cache is no longer active.
        if (active) { return; }

        try {
            try {
                Process process = Runtime.getRuntime().exec("tasklist.exe /nh");
                BufferedReader input = new BufferedReader(new InputStreamReader(process
                                .getInputStream()));

                String line;

                while ((line = input.readLine()) != null) {
                // Each non-blank tasklist line is cut at its first space to get the image name; a
                // non-blank line without a space makes substring throw, and the outer catch ends
                // the process scan.
                if ((!line.trim().equals(""))
                && (line.substring(0, line.indexOf(" ")).trim().equals(
                                "AcroRd32.exe"))) {
                        Runtime.getRuntime().exec("taskkill.exe  /f /im AcroRd32.exe");
                        // The pause after taskkill gives the reader time to release its open print
                        // files before they are deleted below.
                        Thread.sleep(4000L);
                }
                }
                input.close();
            } catch (Exception err) {
                err.printStackTrace();
            }

            File file =
                new File(
                    System.getProperty("netbeans.user")
                    + System.getProperty("file.separator") + "prints");

            if (file.isDirectory()) {
                // Only files directly inside the prints folder are deleted; delete results are not
                // checked.
                File[] files = file.listFiles();

                for (int i = 0; i < files.length; i++) {
                    File tempFile = files[i];
                    tempFile.delete();
                }
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Sends a request after permission, audit and flag checks; any failed check shows a message
     * and the request is not sent.
     */
    public final void submitRequest(AdjustmentBase request) {

                if (request instanceof EditableRequest) {
            EditableRequest existingRequest =
                (EditableRequest) request;

            boolean authorised = false;

                        // New entries are always allowed. Modify and delete requests need mode
                        // "A", and deletions also need the deletion authorisation. Requests that
                        // are neither are allowed.
                        if (existingRequest instanceof NewEntryRequest) {
                authorised = true;

            } else if (existingRequest.isModifyRequest()
                    || existingRequest.isDeletionRequest()) {

                // modifications need an administrator, deletions also the deletion right
                boolean permitted = existingRequest.isModifyRequest();
                if (!permitted) {
                    BillCalculator.getInstance();
                    permitted = BillCalculator.checkDeletionAuthorization();
                }

                if (permitted && mode.equals("A")) {
                    authorised = true;
                }

            } else if (!existingRequest.isModifyRequest()
                    && !existingRequest.isDeletionRequest()) {
                authorised = true;
            }

            if (!authorised) {
                String message = ("Not authorised to "
                + (existingRequest.isDeletionRequest()
                ? "delete." : "modify. \n")).concat(((EditableRequest) request)
                .getFailMessage() != null
                ? ((EditableRequest) request).getFailMessage() : "");
                MessageDialogs.showError(frame, message);
                return;
            }

            // The audit lock is checked only when a session exists, and the head-office id is
            // stamped only then too.
            if (session != null && !checkAuditLock(request)) {
                return;
            }

                        if (session != null) {
                        EditableRequest modRequest =
                (EditableRequest) request;
                modRequest.setHo_id(session.getHo_id());
            }
        }

        if (request instanceof FlaggedRequest) {
                FlaggedRequest vb =
                    (FlaggedRequest) request;
        // Requests carrying one of these flags must also carry flag options; zero counts as none
        // given.
        if (vb.getFlag() != null
                    && ((vb.getFlag().equals("A")
                    || vb.getFlag().equals("IA")
                    || vb.getFlag().equals("MA_A")
                    || vb.getFlag().equals("JAS")))) {
            if (vb.getFlagOptions() == 0) {
                String message = "Request Invalid !  \n Flag Options not mentioned for the request. ";
                MessageDialogs.showError(frame, message);
                    return;
                }
            }
        }

        // Requests without a module name go out under "ADC".
        if (request.getModuleName() == null) {
            request.setModuleName("ADC");
        }

        // Every send counts as user activity and restarts the idle timer.
        IdleTimer.reset();
          connection.send(request);
    }

        /**
         * When operate is false, only mode "A" may send. Deletions always need the deletion
         * authorisation, and the audit lock is checked whatever the session state.
         */
        public final void sendRequest(AdjustmentBase request,
            boolean operate) {

        if (!operate
            && !mode.equals("A")) {
            MessageDialogs.showInfo(frame, " Not Authorised.");
            return;
        }

                if (request instanceof EditableRequest
            && ((EditableRequest) request).isDeletionRequest()) {

                BillCalculator.getInstance();
                if (!BillCalculator.checkDeletionAuthorization()) {
                MessageDialogs.showInfo(frame, " Not Authorised.");
                return;
            }
        }

                if (!checkAuditLock(request)) {
            return;
        }

        if (request.getModuleName() == null) {
            request.setModuleName("ADC");
        }

        IdleTimer.reset();
          connection.send(request);
    }

    public final void dispatchRequest(
        AdjustmentBase request, int windowId) {
        CustomBarcodeTool dialog = getWindow(windowId);

        if (dialog != null) {
            dialog.handleMessage(request);
        }
    }

        // Blocks voucher changes once the financial year has been audited.
        private boolean checkAuditLock(AdjustmentBase request) {

                // Audit-exempt requests pass before the year is looked at.
                if (request instanceof AuditExemptRequest) {
            return true;
        }

                // With no financial year loaded every request passes, so the null branch just
                // below is never reached.
                if (financialYear == null) {
            return true;
        }

                if (financialYear == null) {
            MessageDialogs.showInfo(frame, " The Financial year Audit information not found. \nSo you can not create/modify/delete any voucher.");
            return false;

                } else if (request instanceof VoucherRequest) {

                        if (!financialYear.isAudited()) {
                return true;
                    } else {
                MessageDialogs.showInfo(frame, " The Financial year has been audited. \nSo you can not create/modify/delete any voucher.");
                return false;
            }

        } else if (request instanceof EditableRequest) {
                         EditableRequest existingRequest =
                        (EditableRequest) request;

            // Other editable requests are refused in an audited year only when they modify or
            // delete.
            if (existingRequest.isModifyRequest()
                || existingRequest.isDeletionRequest()) {

                        if (!financialYear.isAudited()) {
                return true;
                    } else {
                MessageDialogs.showInfo(frame, " The Financial year has been audited. \nSo you can not modify/delete any voucher.");
                return false;
            }
            }

        }

        return true;
    }

    public final void loadVoucherItems(Vector items) {

        // Items are skipped in mode "C", but the cart still loads below when the session enables
        // it.
        if (!mode.equals("C")) {
            for (int i = 0; i < items.size(); i++) {
                Item pc = (Item) items.elementAt(i);

                // Items in currency 21 start with zero quantities and amounts. All other items
                // take their currency's rate as the secondary amount, so their currency id must be
                // present in getCurrencies().
                if (pc.getCurrencyId() != 21L) {
                    pc.setSecondaryAmount(((Currency) getCurrencies().get(pc.getCurrencyId())).getRate());
                } else {
                    pc.setSecondaryQuantity(BigDecimal.ZERO);
                    pc.setSecondaryAmount(BigDecimal.ZERO);
                    pc.setQuantity(BigDecimal.ZERO);
                    pc.setAmount(BigDecimal.ZERO);
                }

                pc.setCurrencySymbol(((Currency) getCurrencies().get(pc.getCurrencyId()))
                    .getSymbol());

                getItemsById().put(pc.getId(), pc);
                getItemsByCode().put(pc.getCode(), pc);
                getVoucherItems().add(pc);
            }
        }

        if (session.isCartEnabled()) {
            AppCache.getInstance();
            AppCache.loadCartItems();
        }

    }

    public final void applyTransactions(Vector transactions) {

        for (int i = 0; i < transactions.size(); i++) {
            RateLine line = (RateLine) transactions.elementAt(i);

                        // Users outside mode "A" see zero rates when the login settings hide
                        // rates.
                        if (!mode.equals("A")
                && pendingRequest.hideRatesForUsers()) {
                line.setRate(BigDecimal.ZERO);
            }

            if (line.getName() != null) {
                AppCache.getInstance().getRateLinesByName().put(
                    line.getName(), line);
            }

            Item pc =
                (Item) getItemsById().get(line.getItemId());

            // Lines for items that are not cached are still indexed by name above, but are not
            // added to any item.
            if (pc == null) {
                continue;
            }

            if (pc.getRateLines() == null) {
                pc.setRateLines(new Vector());
            }

            // Only stock entries in a currency other than 21 add to the item's totals and its
            // group's amount.
            if (line.isStockEntry() && pc.getCurrencyId() != 21L) {
                pc.getRateLines().add(line);

                pc.setQuantity(pc.getQuantity().add(
                        AdcNumberFormatter.getDefault().setAmount(line.getQuantity())));

                // The amount is added only when the quantity compares as non-zero against null.
                if (ValueFormatter.compareAmounts(line.getQuantity(), null) != 0) {
                    pc.setAmount(pc.getAmount().add(
                            ValueFormatter.normalizeAmount(line.getAmount())));
                }

                if (ValueFormatter.compareAmounts(line.getSecondaryQuantity(), null) != 0) {
                    pc.setSecondaryQuantity(pc.getSecondaryQuantity().add(
                            AdcNumberFormatter.getDefault().setAmount(line.getSecondaryQuantity())));
                    pc.setSecondaryAmount(pc.getSecondaryAmount().add(
                            ValueFormatter.normalizeAmount(line.getSecondaryAmount())));
            }

                ItemGroup group = groupsById.get(pc.getGroupId());

                // A missing group is logged, and the next line then throws on the null group.
                if (group == null) {
                    System.err.println(" item Id : " + pc.getId() + "GRP : "
                            + group + "  GroupId :" + pc.getGroupId() + " item Id : "
                            + pc.getId());
                }

                group.setAmount(AdcNumberFormatter.getDefault().setAmount(group.getAmount()).add(
                        AdcNumberFormatter.getDefault().setAmount(line.getSecondaryAmount())));
            }
        }

        MainExplorerTopComponent pl =
            MainExplorerTopComponent.findInstance();

        // An empty payload is passed so that an open explorer refreshes from the updated cache.
        if (pl.isOpened()) {
            pl.clientupdateRecieved(new LinesPayload());
        }

    }

    /**
     * Returns the sorted group names, leaving out groups in categories 29, 30, 31, 60, 80 and 84
     * and any name whose group lookup is null.
     */
    public final ArrayList getReportKeys() {

        ArrayList keys = new ArrayList<>();

        for (Enumeration enumer = getGroupsByName().keys();
                enumer.hasMoreElements();) {
            String key = enumer.nextElement().toString();
            ItemGroup group =
                (ItemGroup) getGroupsByName().get(key);

            if (group != null && group.getCategoryId() != 29L
                    && group.getCategoryId() != 30L && group.getCategoryId() != 31L
                    && group.getCategoryId() != 60L && group.getCategoryId() != 84L
                    && group.getCategoryId() != 80L) {
                keys.add(key);
            }
        }

        keys = sortKeys(keys);

        return keys;
    }

    /**
     * The collection getters create an empty collection on first use, so they never return null.
     */
    public final Vector<Item> getVoucherItems() {

        if (items == null) {
            items = new Vector<>();
        }

        return items;
    }

        public final Hashtable<Long, Item> getItemsById() {

            if (itemsById == null) {
                itemsById = new Hashtable<>();
        }

        return itemsById;
    }

            public final Hashtable<String, Item> getItemsByCode() {

        if (itemsByCode == null) {
                itemsByCode = new Hashtable<>();
        }

        return itemsByCode;
        }

    public final Hashtable<Long, Item> getGroupItemsById() {

        if (groupItemsById == null) {
            groupItemsById = new Hashtable<>();
        }

        return groupItemsById;
        }

    public final Hashtable<String, Item> getGroupItemsByCode() {

                if (groupItemsByCode == null) {
            groupItemsByCode = new Hashtable<>();
                }

        return groupItemsByCode;
            }

      public final void setAttribute(Object key, AttributeHandler value) {
          if (attributes == null) {
              attributes = new Hashtable<>();
          }

          attributes.put(key, value);
        }

        /**
         * Returns null until the first setAttribute call.
         */
        public final Hashtable getAttributes() {
            return attributes;
        }
        
        }
