/*
 * Builds request messages for the server and hands each to ClientDataCache.submitRequest, one
 * method per kind of data. Each method fills a message object such as EntriesMessage or SmsRequest
 * with a request type or key, a module name and any ids, dates or filters. Many methods first
 * check a company setting, user right, access level or feature flag and send nothing when it
 * fails. The class keeps no state beyond its lazily created singleton; every value it reads comes
 * from the ClientDataCache, AppCache2, SettingsStore and FeatureFlags singletons. The instance
 * methods either do their own follow-up work or delegate to a static method. requestItems is the
 * large startup batch: it scans local item and opening snapshots for the highest id already held,
 * submits many module-dependent requests, and ends by loading or reloading the SSL helper.
 */
package com.as.client.asui.common;

import java.io.IOException;
import java.math.BigDecimal;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;

import com.as.common.RateLine;
import com.as.common.branch.BranchConfigRequest;
import com.as.common.messages.AccountQuery;
import com.as.common.messages.AssetQuery;
import com.as.common.messages.ChequeFieldMessage;
import com.as.common.messages.CordRequest;
import com.as.common.messages.DocumentRequest;
import com.as.common.messages.EntriesMessage;
import com.as.common.messages.FeedbackRequest;
import com.as.common.messages.FlagRequest;
import com.as.common.messages.GstTrackRequest;
import com.as.common.messages.HolidayRequest;
import com.as.common.messages.HsnCode;
import com.as.common.messages.Invoice;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.ItemQueryMessage;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ModuleSettingsRequest;
import com.as.common.messages.PartyMaster;
import com.as.common.messages.PassbookMessage;
import com.as.common.messages.SmsRequest;
import com.as.common.messages.StockLevelRequest;
import com.as.common.messages.UploadTokenRequest;
import com.as.common.messages.VoucherResponse;
import com.as.common.messages.payroll.PayrollMessage;
import com.as.common.utils.AccountUtils;
import com.as.common.utils.AppHelper;
import com.as.common.utils.StringUtils;
import com.as.common.utils.SettingsStore;
import com.garvira.conn.ServerTime;

public class ServerRequests {
    /**
     * The single shared instance; it stays null until the first getInstance call.
     */
    private static ServerRequests instance = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ServerRequests getInstance() {
        if (ServerRequests.instance == null) {
            ServerRequests.instance = new ServerRequests();
        }
        return ServerRequests.instance;
    }
    
    /**
     * CRM accounts have arrived (018's handler): the contact details, whose rows show account
     * names, are asked next, as after login.
     */
    public final void onAccountsLoaded() {
        // Sends the request only while feature flag 29 is on; otherwise the arrival of accounts
        // triggers nothing here.
        if (FeatureFlags.isEnabled(29)) {
            sendContactDetailRequest();
        }
    }

    /**
     * Open CRM report windows show their last response again, so account names come from the new
     * account list.
     */
    public final void refreshAccountViews() {
        // Only these six window names are revisited; any other open report keeps the account names
        // it was drawn with.
        for (String name : new String[]{"Service Call Report", "Service Call Record All", "Payment Call Report",
            "Sale Query Report", "Follow Up Query Report", "Contact Detail"}) {
            // The cache can return null or a window of another type for a name, and the instanceof
            // test below skips both.
            org.openide.windows.TopComponent window = ClientDataCache.getInstance().getComponent(name);
            // A window with no response yet is skipped, because it has nothing to draw again; the
            // others get their own response set back, which redraws them with the current
            // accounts.
            if (window instanceof AsuiReportPanelTopComponent && ((AsuiReportPanelTopComponent) window).getResponse() != null) {
                ((AsuiReportPanelTopComponent) window).setResponse(((AsuiReportPanelTopComponent) window).getResponse());
            }
        }
    }

    /**
     * The CRM user list has been asked for (018's handler): the sale and follow-up cycles follow,
     * as after login.
     */
    public final void onUsersRequested() {
        // Two separate messages go out, sale cycle first, each carrying its command and marked as
        // a CRM background task.
        for (String command : new String[]{"GET_SALE_CYCLE", "GET_FOLLOW_UP_CYCLE"}) {
            final EntriesMessage request = new EntriesMessage();
            request.setCommand(command);
            request.setModuleName("CRM");
            request.setBackgroundTask(true);
            ClientDataCache.getInstance().submitRequest(request);
        }
    }

    /**
     * Requests CRM contact details
     */
    public static void sendContactDetailRequest() {
        final EntriesMessage request = new EntriesMessage();
        // The contact query is chosen by request type rather than by setCommand, unlike the cycle
        // requests above.
        request.setRequestType("CRM_CONTACT_DETAIL");
        request.setModuleName("CRM");
        ClientDataCache.getInstance().submitRequest(request);
    }

    /**
     * Update invoice flag
     */
    public static void sendFlaggedRequest(final VoucherResponse myvouResponse) {
        // Nothing is sent unless the company settings name a flag (id above 0) and the voucher has
        // an invoice number. For example, flag id 0, or a voucher still at invoice number 0, is
        // ignored.
        if (ClientDataCache.getInstance().getCompanyInfo().getSettings().getFlagId() > 0L && myvouResponse.getInvoiceNo() > 0L) {
            final FlagRequest flagreq = new FlagRequest();
            // A raw Vector holding just this one invoice number, so the flag is applied to a
            // single reference.
            final Vector refNos = new Vector();
            refNos.add(myvouResponse.getInvoiceNo());
            flagreq.setFlag_id(ClientDataCache.getInstance().getCompanyInfo().getSettings().getFlagId());
            flagreq.setFlagValue(ClientDataCache.getInstance().getCompanyInfo().getSettings().getFlagValue());
            flagreq.setModuleName("FIN");
            flagreq.setDuplicateRequest(true);
            // Voucher types J, P, R and C use category 7 and type S uses 9; for any other type
            // setCategory is never called and the message keeps its default.
            if (StringUtils.equalsAny(myvouResponse.getVoucherType(), new String[]{"J", "P", "R", "C"})) {
                flagreq.setCategory(7);
            }
            else if (StringUtils.equalsAny(myvouResponse.getVoucherType(), new String[]{"S"})) {
                flagreq.setCategory(9);
            }
            flagreq.setRefNos(refNos);
            ClientDataCache.getInstance().submitRequest(flagreq);
        }
    }
    
    public static void deleteMobilePassbook(final long depositNo) {
        // The delete is named in msg_key rather than in a request type, and the deposit number
        // selects the passbook.
        final PassbookMessage delete = new PassbookMessage();
        delete.setDepositNo(depositNo);
        delete.setModuleName("FIN");
        delete.setMsg_key("DELETE_MOBILE_PASSBOOK");
        ClientDataCache.getInstance().submitRequest(delete);
    }
    
    /**
     * Requests machine access
     */
    public static void requestMachineAccess() {
        final SmsRequest req = new SmsRequest();
        req.setRequestKey("GET_MACH_ACCESS");
        ClientDataCache.getInstance().submitRequest(req);
    }
    
    /**
     * Requests all passbooks
     */
    public static void requestAllPassbooks(final boolean mobilePassbook) {
        final EntriesMessage req = new EntriesMessage();
        // The mobilePassbook argument travels in the modify-request field. requestItems passes
        // false.
        req.setModifyRequest(mobilePassbook);
        req.setRequestType("GET_PASSBOOK_ALL");
        ClientDataCache.getInstance().submitRequest(req);
    }
    
    /**
     * Requests mandatory items
     */
    public static void requestMandatoryItems(final long partyID, final String srctype) {
        // The party id travels as refId, together with the caller's source type, under the
        // production module.
        final ItemQueryMessage req = new ItemQueryMessage();
        req.setSourceType(srctype);
        req.setRefId(partyID);
        req.setRequestType("MAND_ITEMS");
        req.setModuleName("PRD");
        ClientDataCache.getInstance().submitRequest(req);
    }
    
    /**
     * Requests the diagnosis report of the clinic
     */
    public static void requestDiagnosisReport(final long patientID, final boolean detail, final int period) {
        final EntriesMessage request = new EntriesMessage();
        // The detailed variant needs both a different request type and the detailed flag, so
        // changing one without the other sends a mixed request.
        if (detail) {
            request.setRequestType("DIAGNOSE_REP_WITH_MED_DETAIL");
        }
        else {
            request.setRequestType("DIAGNOSE_REP");
        }
        request.setDetailed(detail);
        request.setOption(false);
        // The period argument is carried in the rows field.
        request.setRows(period);
        request.setModuleName("CLINIC");
        request.setRefId(patientID);
        ClientDataCache.getInstance().submitRequest(request);
    }
    
    /**
     * Get symptoms
     */
    public static void requestDiagnosisSymptoms(final long patientID) {
        final EntriesMessage request = new EntriesMessage();
        request.setRequestType("DIAGNOSE_SYMPTOMS");
        request.setModuleName("CLINIC");
        request.setRefId(patientID);
        ClientDataCache.getInstance().submitRequest(request);
    }
    
    /**
     * Check out room
     */
    public static void sendHotelCheckOut(final long invId, final Date checkOutDate, final boolean sisId, final long personId, final long checkId) {
        final SmsRequest request = new SmsRequest();
        request.setRefId(invId);
        request.setPersonId(personId);
        request.setCheckId(checkId);
        request.setSis_id(TaxCalculator.getInstance().getCurrent().getId());
        // The flag field carries whether the clinic module is enabled for the company.
        request.setFlag(ClientDataCache.getInstance().getCompanyInfo().isClinicEnabled());
        request.setDate(ClientUtils.asSqlDate(checkOutDate));
        request.setSis_id(sisId ? 1L : 0L);
        request.setRequestKey("HOTEL_CHECK_OUT");
        request.setModuleName("HOTEL");
        ClientDataCache.getInstance().submitRequest(request);
    }
    
    /**
     * Get service tickets for CRM
     */
    public static void requestServiceTickets() {
        // When CRM is disabled nothing is sent.
        if (!ClientDataCache.getInstance().isCrmEnabled()) {
            return;
        }
        final EntriesMessage request = new EntriesMessage();
        ClientDataCache.getInstance();
        request.setFromDate(AppHelper.toSqlDate(AppHelper.addToDate(new Date(), 3, "M")));
        ClientDataCache.getInstance();
        request.setToDate(AppHelper.toSqlDate(new Date()));
        // Users holding right 639 get the ALL variant; everyone else gets the plain ticket
        // request.
        if (ClientDataCache.getInstance().hasRight(639)) {
            request.setRequestType("GET_SERVICE_TICKET_ALL");
        }
        else {
            request.setRequestType("GET_SERVICE_TICKET");
        }
        request.setOwnerId(1L);
        request.setModuleName("CRM");
        // msg_key is copied from the request type chosen just above, so this line must stay after
        // the if/else.
        request.setMsg_key(request.getRequestType());
        ClientDataCache.getInstance().submitRequest(request);
    }
    
    /**
     * Request sale queries for CRM
     */
    public static void requestSaleQueries() {
        if (!ClientDataCache.getInstance().isCrmEnabled()) {
            return;
        }
        final EntriesMessage request = new EntriesMessage();
        ClientDataCache.getInstance();
        // The window runs from the cache's working date to today.
        request.setFromDate(AppHelper.toSqlDate(ClientDataCache.getInstance().getDate()));
        ClientDataCache.getInstance();
        request.setToDate(AppHelper.toSqlDate(new Date()));
        // Rights are tried in the order 642, 641, 701, 700, and the first one held picks the
        // query. A user holding none of them leaves setRequestType uncalled, and msg_key then
        // copies that default.
        if (ClientDataCache.getInstance().hasRight(642)) {
            request.setRequestType("GET_SALE_QUERY_ALL");
        }
        else if (ClientDataCache.getInstance().hasRight(641)) {
            request.setRequestType("GET_SALE_QUERY");
        }
        else if (ClientDataCache.getInstance().hasRight(701)) {
            request.setRequestType("GET_FOLLOW_UP_QUERY_ALL");
        }
        else if (ClientDataCache.getInstance().hasRight(700)) {
            request.setRequestType("GET_FOLLOW_UP_QUERY");
        }
        request.setOption(true);
        request.setModuleName("CRM");
        request.setMsg_key(request.getRequestType());
        ClientDataCache.getInstance().submitRequest(request);
    }
    
    /**
     * Requests CRM accounts
     */
    public static void requestCrmAccounts() {
        final EntriesMessage request = new EntriesMessage();
        // A positive cord type selects the cord variant, which sends no account filter.
        if (ClientDataCache.getInstance().getCompanyInfo().getCordType() > 0) {
            request.setRequestType("GET_CRM_ACC_CORD");
        }
        else {
            request.setRequestType("GET_CRM_ACC");
            ClientDataCache.getInstance();
            // The user's account codes arrive as one semicolon-separated string; when it is null
            // the filter sent is the empty string.
            final String accountCodes = ClientDataCache.getInstance().getUser().getAccountCodes();
            String sql = "";
            if (accountCodes != null) {
                final List<String> list = new ArrayList<>();
                // For example, "A1; B2 " splits into "A1" and " B2 ", which are trimmed to A1 and
                // B2, giving "(A1, B2)". Codes are not quoted, and an empty string yields one
                // empty element, so the filter becomes "()".
                final String[] netChemAccountCodes = accountCodes.split(";");
                String[] s;
                for (int length = (s = netChemAccountCodes).length, i = 0; i < length; ++i) {
                    final String accountCode = s[i];
                    list.add(accountCode.trim());
                }
                // "[a, b]" becomes "(a, b)"
                sql = list.toString().replace("[", "(").replace("]", ")");
            }
            request.setFilter(sql);
        }
        request.setModuleName("CRM");
        // Marked as a background task, like the other CRM account list loads.
        request.setBackgroundTask(true);
        ClientDataCache.getInstance().submitRequest(request);
    }
    
    /**
     * Requests all assets as of today
     */
    public static void requestAllAssets() {
        final AssetQuery req = new AssetQuery();
        // The range runs from the start of the current financial year to today.
        req.setFromDate(ClientDataCache.getInstance().getFinancialYear().getStartDate());
        ClientDataCache.getInstance();
        req.setToDate(AppHelper.toSqlDate(new Date()));
        req.setRequestType("ALL_ASSETS");
        ClientDataCache.getInstance().submitRequest(req);
    }
    
    /**
     * Load asset attributes and relations
     */
    public static void requestAssetAttributes() {
        final EntriesMessage request = new EntriesMessage();
        // Attributes and their relations are two separate requests, sent one after the other.
        request.setModuleName("ASTM");
        request.setRequestType("GET_ASST_ATTRIB");
        ClientDataCache.getInstance().submitRequest(request);
        final EntriesMessage request2 = new EntriesMessage();
        request2.setModuleName("ASTM");
        request2.setRequestType("GET_ASST_ATTRIB_REL");
        ClientDataCache.getInstance().submitRequest(request2);
    }
    
    /**
     * Send id as key to request data
     */
    public static void sendKeyedRequest(final long keyrefno, final String myKey) {
        final SmsRequest req = new SmsRequest();
        // A generic keyed fetch: the caller's key picks the query and keyrefno is the record
        // reference it carries.
        req.setKeyRefNo(keyrefno);
        req.setRequestKey(myKey);
        ClientDataCache.getInstance().submitRequest(req);
    }
    
    /**
     * Resends the offline sales to the server.
     */
    public static void resendOfflineSales() {
        // Every stored offline invoice is resent in vector order and relabelled Sale_Offline
        // before it is submitted; the stored list itself is left as it is.
        final Vector sales = SettingsStore.getInstance().getOfflineSales();
        // An empty list sends nothing.
        if (sales.size() > 0) {
            for (int count = 0; count < sales.size(); ++count) {
                final Invoice invoice = (Invoice) sales.elementAt(count);
                invoice.setMsg_key("Sale_Offline");
                ClientDataCache.getInstance().submitRequest(invoice);
            }
        }
    }
    
    /**
     * Requests the tour chart.
     */
    public static void requestTourChart() {
        final EntriesMessage request = new EntriesMessage();
        request.setRequestType("GET_TOUR_CHART");
        request.setModuleName("FIN");
        ClientDataCache.getInstance().submitRequest(request);
    }
    
    /**
     * Sends a new ledger for the group when none exists yet.
     */
    public static void addGroupIfMissing(final String supGroup, final String curGroup, final String address, final long unit, final boolean isDecimal) {
        // Acts only when no ledger with the supply-group name exists yet; if one is found, nothing
        // is sent and no message is shown.
        if (ClientDataCache.getInstance().findLedger(supGroup) == null) {
            final LedgerAccount myParty = new LedgerAccount();
            myParty.setName(supGroup);
            myParty.setUnit(unit);
            // The decimal flag is stored as "Y" for true and as an empty string for false.
            myParty.setDecimal(isDecimal ? "Y" : "");
            // The new ledger copies group id, type, nature and category from the item group named
            // curGroup, so that group must already be in the cache.
            final ItemGroup group = ClientDataCache.getInstance().findGroup(curGroup);
            if (group != null) {
                myParty.setGroupId(group.getId());
                // The supply group is worked out by AccountUtils from the group id over the
                // cache's ledgers keyed by id.
                myParty.setSupplyGroup(AccountUtils.findSupplyGroup(group.getId(), ClientDataCache.getInstance().getLedgerAccountsById()));
                myParty.setGroupType(group.getType());
                myParty.setNature(group.getNature());
                myParty.setCategory(group.getCategory());
                myParty.setAddress(address);
                ClientDataCache.getInstance().submitRequest(myParty);
            }
            else {
                // Without the group no ledger is sent. The error text is the group name plus a
                // fixed suffix; for example, curGroup "Stock" shows "Stock Group not available. ".
                MessageDialogs.showError(null, String.valueOf(curGroup) + " Group not available. ");
                return;
            }
        }
    }
    
    /**
     * Requests the order execution settings
     */
    public static void requestOrderExecutions() {
        final ModuleSettingsRequest req = new ModuleSettingsRequest();
        req.setRequestKey("OrderExecutions");
        req.setModuleName("FIN");
        ClientDataCache.getInstance().submitRequest(req);
    }
    
    public static void requestItemSchema() {
        // Only companies with a positive head office id ask for the schema; the rest return at
        // once.
        if (ClientDataCache.getInstance().getCompanyInfo().getHo_id() <= 0L) {
            return;
        }
        final EntriesMessage request = new EntriesMessage();
        request.setRequestType("GET_ITEM_SCHEMA");
        request.setModuleName("HEADOFFICE");
        ClientDataCache.getInstance().submitRequest(request);
    }
    
    public final void requestHeadOfficeKey(final boolean receipt, final String msgKey) {
        LedgerAccount headOffice = null;
        // Takes the first account record whose linked head office id equals the company's ho_id;
        // later matches are ignored.
        for (final Object entry : ClientDataCache.getInstance().getAccountRecords()) {
            final LedgerAccount ledger = (LedgerAccount) entry;
            if (ledger.getLinkedHoId() == ClientDataCache.getInstance().getCompanyInfo().getHo_id()) {
                headOffice = ledger;
                break;
            }
        }
        // The key Pending_Invoice_Ho is always sent. Any other key, including null, needs both a
        // positive ho_id and a matching ledger. For example, ho_id 0 with "Pending_Invoice"
        // returns here, while "Pending_Invoice_Ho" still goes out with ho_id 0.
        if ((msgKey == null || !msgKey.equals("Pending_Invoice_Ho")) && (ClientDataCache.getInstance().getCompanyInfo().getHo_id() <= 0L || headOffice == null)) {
            return;
        }
        final SmsRequest req = new SmsRequest();
        req.setRequestKey(msgKey);
        req.setModifyRequest(false);
        req.setModuleName("HEADOFFICE");
        req.setHo_id(ClientDataCache.getInstance().getCompanyInfo().getHo_id());
        // The ledger id is set only when a ledger was found, which in the Pending_Invoice_Ho case
        // may not be so.
        if (headOffice != null) {
            req.setLedgerId(headOffice.getId());
        }
        ClientDataCache.getInstance().submitRequest(req);
    }
    
    public static void requestDocsReminder() {
        // Only DMS-enabled companies ask for document reminders.
        if (!ClientDataCache.getInstance().getCompanyInfo().isDmsEnabled()) {
            return;
        }
        final DocumentRequest req = new DocumentRequest();
        req.setRequestType("DOCS_REMINDER");
        req.setModuleName("DMS");
        ClientDataCache.getInstance().submitRequest(req);
    }
    
    public static void requestAlternateUnitDetails() {
        // Only companies with alternate units enabled ask for the unit details.
        if (!ClientDataCache.getInstance().getCompanyInfo().isAlternateUnitEnabled()) {
            return;
        }
        final SmsRequest req = new SmsRequest();
        req.setRequestKey("ITEM_ALTERNATE_UNIT_DETAILS");
        req.setModuleName("FIN");
        ClientDataCache.getInstance().submitRequest(req);
    }
    
    public static void requestRelationInfo() {
        // The payroll setting gates this request even though it goes to the SERVICE module.
        if (!ClientDataCache.getInstance().getCompanyInfo().isPayrollEnabled()) {
            return;
        }
        final SmsRequest req = new SmsRequest();
        req.setRequestKey("RELATION_INFO");
        req.setModuleName("SERVICE");
        ClientDataCache.getInstance().submitRequest(req);
    }
    
    public static void sendViewTrack(final String strnFileNo) {
        final GstTrackRequest track = new GstTrackRequest();
        // The company's own GSTIN is paired with the caller's file number under the viewAndTrack
        // action.
        track.setGstin(ClientDataCache.getInstance().getCompanyInfo().getGstRegistration().getGstin());
        track.setFileNo(strnFileNo);
        track.setAction("viewAndTrack");
        ClientDataCache.getInstance().submitRequest(track);
    }
    
    /**
     * This method will send server request for upcoming expiry documents
     *
     */
    public static void requestUpcomingExpiryDocs() {
        // The payroll setting gates this request, although it is sent under the FIN module with
        // today's date.
        if (!ClientDataCache.getInstance().getCompanyInfo().isPayrollEnabled()) {
            return;
        }
        final SmsRequest request = new SmsRequest();
        request.setRequestKey("UPCOMING_EXPIRY_DOCS");
        ClientDataCache.getInstance();
        request.setDate(AppHelper.toSqlDate(new Date()));
        request.setModuleName("FIN");
        ClientDataCache.getInstance().submitRequest(request);
    }
    
    /**
     * Requests the REST controller.
     */
    public static void requestRestController() {
        final SmsRequest request = new SmsRequest();
        request.setModuleName("REST");
        request.setRequestKey("REST_CONTROLLER");
        ClientDataCache.getInstance().submitRequest(request);
    }
    
    private static void requestHsnCodes() {
        // Reads the locally saved HSN code list and finds its latest effective date, which is sent
        // as refId. With no saved list the refId is 0.
        final Vector hsnCodes = SettingsStore.getInstance().loadVectorFrom("HsnCodes");
        long maxDate = 0L;
        if (hsnCodes != null) {
            for (int i = 0; i < hsnCodes.size(); ++i) {
                final HsnCode hsn = (HsnCode) hsnCodes.elementAt(i);
                final long effDate = hsn.getEffectiveDate();
                // A running value of 0 counts as unset, so the next date always replaces it. For
                // example, dates 100, 300, 200 give 100, then 300, and 200 is skipped, leaving
                // 300.
                if (maxDate == 0L) {
                    maxDate = effDate;
                }
                else {
                    if (maxDate >= effDate) {
                        continue;
                    }
                    maxDate = effDate;
                }
            }
        }
        final EntriesMessage req = new EntriesMessage();
        req.setRequestType("GET_HSN_CODES");
        req.setRefId(maxDate);
        // The company's tax zone is carried in the owner id field.
        req.setOwnerId(ClientDataCache.getInstance().getCompanyInfo().getTaxZone());
        req.setModuleName("FIN");
        req.setBackgroundTask(true);
        ClientDataCache.getInstance().submitRequest(req);
    }
    
    private static void requestItemOpenings() {
        final long comId = ClientDataCache.getInstance().getCompanyInfo().getComId();
        final long finId = ClientDataCache.getInstance().getFinancialYear().getId();
        // Saved openings for this company and financial year are put in the cache under
        // LocalItmOpening before they are scanned.
        final Vector openings = SettingsStore.getInstance().loadItoVector(comId, finId);
        long maxIdReq = 0L;
        if (openings != null && openings.size() > 0) {
            ClientDataCache.getInstance().put("LocalItmOpening", openings);
            for (int i = 0; i < openings.size(); ++i) {
                final RateLine ratLine = (RateLine) openings.elementAt(i);
                final long idUsed = ratLine.getIdUsed();
                // The same running maximum as requestHsnCodes, with 0 as unset. The highest idUsed
                // becomes refId, and it is 0 when nothing is saved.
                if (maxIdReq == 0L) {
                    maxIdReq = idUsed;
                }
                else {
                    if (maxIdReq >= idUsed) {
                        continue;
                    }
                    maxIdReq = idUsed;
                }
            }
        }
        final EntriesMessage req = new EntriesMessage();
        req.setRequestType("GET_ITEMS_OPENINGS");
        req.setRefId(maxIdReq);
        req.setModuleName("FIN");
        ClientDataCache.getInstance().submitRequest(req);
    }
    
    public final void requestItems() {
        final long comId = ClientDataCache.getInstance().getCompanyInfo().getComId();
        final long finId = ClientDataCache.getInstance().getFinancialYear().getId();
        // Reads the local item snapshot for this company and financial year, stores it in the
        // cache as LocalItems and scans it for the highest idUsed. That value becomes the refId of
        // GET_ITEMS and is 0 when there is no snapshot.
        final Vector items = SettingsStore.getInstance().loadItdVector(comId, finId);
        long maxIdReq = 0L;
        if (items != null && items.size() > 0) {
            ClientDataCache.getInstance().put("LocalItems", items);
            for (int i = 0; i < items.size(); ++i) {
                final Item item = (Item) items.elementAt(i);
                final long idUsed = item.getIdUsed();
                // The same running maximum as the openings scan; for example, ids 5, 9, 7 leave 9.
                if (maxIdReq == 0L) {
                    maxIdReq = idUsed;
                }
                else {
                    if (maxIdReq >= idUsed) {
                        continue;
                    }
                    maxIdReq = idUsed;
                }
            }
        }
        final EntriesMessage req = new EntriesMessage();
        req.setRequestType("GET_ITEMS");
        req.setRefId(maxIdReq);
        req.setModuleName("FIN");
        ClientDataCache.getInstance().submitRequest(req);
        // Business type 6 also asks for the purchase expiry query from the working date to today,
        // with account id 0, refs -1 and ids 0.
        if (ClientDataCache.getInstance().getCompanyInfo().getSettings().getBusinessType() == 6) {
            final Date fromDate = ClientDataCache.getInstance().getDate();
            final Date toDate = new Date();
            final AccountQuery req2 = new AccountQuery();
            req2.setAccountId(0L);
            req2.setFromRef(-1L);
            req2.setToRef(-1L);
            req2.setFromId(0L);
            req2.setToId(0L);
            ClientDataCache.getInstance();
            req2.setFromDate(AppHelper.toSqlDate(fromDate));
            ClientDataCache.getInstance();
            req2.setToDate(AppHelper.toSqlDate(toDate));
            req2.setRefId(0L);
            req2.setRequestType("AccountPur_EXPIRY");
            req2.setDetailed(false);
            ClientDataCache.getInstance().submitRequest(req2);
        }
        // Openings are requested right after items and read the same company and financial year.
        requestItemOpenings();
        // Head offices, and companies linked to one, ask for Alternate_Parts; all others ask for
        // Alternate_Parts_Only. Both go under HEADOFFICE with refId 239.
        if (ClientDataCache.getInstance().getCompanyInfo().isHeadOffice() || ClientDataCache.getInstance().getCompanyInfo().getHo_id() > 0L) {
            final SmsRequest req3 = new SmsRequest();
            req3.setRequestKey("Alternate_Parts");
            req3.setModuleName("HEADOFFICE");
            req3.setRefId(239L);
            ClientDataCache.getInstance().submitRequest(req3);
        }
        else {
            final SmsRequest req3 = new SmsRequest();
            req3.setRequestKey("Alternate_Parts_Only");
            req3.setModuleName("HEADOFFICE");
            req3.setRefId(239L);
            ClientDataCache.getInstance().submitRequest(req3);
        }
        final ModuleSettingsRequest req4 = new ModuleSettingsRequest();
        req4.setRequestKey("ExchangeRates");
        req4.setModuleName("FIN");
        ClientDataCache.getInstance().submitRequest(req4);
        final AppCache2 cache = AppCache2.getInstance();
        // Personal document info is asked for only when AppCache2's Iw collection already holds
        // entries, so the outcome depends on what was loaded before this call.
        if (cache.getIwCollection().getEntries().size() > 0) {
            final EntriesMessage foreignReq = new EntriesMessage();
            foreignReq.setRequestType("GET_PERSONAL_DOC_INFO");
            foreignReq.setModuleName("FIN");
            foreignReq.setBackgroundTask(true);
            ClientDataCache.getInstance().submitRequest(foreignReq);
        }
        // Asks for the ordinary passbook list, passing false as the mobile argument.
        requestAllPassbooks(false);
        // Cord users in a cord-enabled client also get pending complaints (complaint id -1) and
        // the pending billing invoices.
        if (ClientUtils.isCordModuleEnabled() && ClientDataCache.getInstance().getUser().isCordUser()) {
            final CordRequest myreq = new CordRequest();
            myreq.setComplaintId(-1L);
            myreq.setRequestKey("GET_PENDING_COMP");
            myreq.setModuleName("CORD");
            ClientDataCache.getInstance().submitRequest(myreq);
            final CordRequest myreq2 = new CordRequest();
            myreq2.setRequestKey("BILLING_PENDING_INVOICES");
            myreq2.setModuleName("CORD");
            ClientDataCache.getInstance().submitRequest(myreq2);
        }
        final String accLevel = ClientDataCache.getInstance().getAccessLevel();
        accLevel.equals("A");
        requestTourChart();
        // The tax calendar needs both a positive cord type and access level A.
        if (ClientDataCache.getInstance().getCompanyInfo().getCordType() > 0 && ClientDataCache.getInstance().getAccessLevel().equals("A")) {
            final EntriesMessage taxCalReq = new EntriesMessage();
            taxCalReq.setRequestType("PENDING_TAX_CALENDAR");
            taxCalReq.setModuleName("CORD");
            ClientDataCache.getInstance().submitRequest(taxCalReq);
        }
        // From here a run of unconditional requests follows. Most are marked as background tasks,
        // and the two last-service-invoice requests carry no module name.
        final ChequeFieldMessage authReq = new ChequeFieldMessage();
        authReq.setRequestKey("GET_POSTMAN_AUTH");
        authReq.setModuleName("FIN");
        authReq.setBackgroundTask(true);
        ClientDataCache.getInstance().submitRequest(authReq);
        final EntriesMessage invReq = new EntriesMessage();
        invReq.setRequestType("GET_SALE_INVOICES");
        invReq.setModuleName("FIN");
        invReq.setBackgroundTask(true);
        ClientDataCache.getInstance().submitRequest(invReq);
        final EntriesMessage barReq = new EntriesMessage();
        barReq.setRequestType("GET_BARCODE_PRINT");
        barReq.setModuleName("FIN");
        barReq.setBackgroundTask(true);
        ClientDataCache.getInstance().submitRequest(barReq);
        final EntriesMessage purReq = new EntriesMessage();
        purReq.setRequestType("GET_PUR_INVOICES");
        purReq.setModuleName("FIN");
        purReq.setBackgroundTask(true);
        ClientDataCache.getInstance().submitRequest(purReq);
        final EntriesMessage lastPurSer = new EntriesMessage();
        lastPurSer.setRequestType("LAST_SERVICE_INVOICE_PUR");
        ClientDataCache.getInstance().submitRequest(lastPurSer);
        final EntriesMessage lastSaleSer = new EntriesMessage();
        lastSaleSer.setRequestType("LAST_SERVICE_INVOICE_SALE");
        ClientDataCache.getInstance().submitRequest(lastSaleSer);
        final EntriesMessage addReq = new EntriesMessage();
        addReq.setRequestType("Address_Print_Details");
        addReq.setModuleName("FIN");
        addReq.setBackgroundTask(true);
        ClientDataCache.getInstance().submitRequest(addReq);
        final EntriesMessage dashReq = new EntriesMessage();
        dashReq.setRequestType("GET_DASHBOARD");
        dashReq.setModuleName("FIN");
        ClientDataCache.getInstance().submitRequest(dashReq);
        // The IP dashboard request applies its own gate, production enabled plus right 134, inside
        // requestIpDashboardFiltered.
        requestIpDashboardFiltered();
        // Payroll companies get six payroll requests: MC dashboard, loan types, all holidays,
        // training, awards and time deductions.
        if (ClientDataCache.getInstance().getCompanyInfo().isPayrollEnabled()) {
            final PayrollMessage mcReq = new PayrollMessage();
            mcReq.setMsg_key("MC_DASHBOARD");
            mcReq.setModuleName("PAYROLL");
            ClientDataCache.getInstance().submitRequest(mcReq);
            final EntriesMessage loanReq = new EntriesMessage();
            loanReq.setRequestType("GET_LOAN_TYPE");
            loanReq.setModuleName("PAYROLL");
            ClientDataCache.getInstance().submitRequest(loanReq);
            final HolidayRequest holidayReq = new HolidayRequest();
            holidayReq.setModuleName("PAYROLL");
            holidayReq.setRequestKey("HOLIDAYS");
            holidayReq.setAll(true);
            ClientDataCache.getInstance().submitRequest(holidayReq);
            final EntriesMessage trainingReq = new EntriesMessage();
            trainingReq.setRequestType("GET_TRAINING_INFO");
            trainingReq.setModuleName("PAYROLL");
            ClientDataCache.getInstance().submitRequest(trainingReq);
            final EntriesMessage awardReq = new EntriesMessage();
            awardReq.setRequestType("GET_AWARD_DETAILS");
            awardReq.setModuleName("PAYROLL");
            ClientDataCache.getInstance().submitRequest(awardReq);
            final EntriesMessage adReq = new EntriesMessage();
            adReq.setRequestType("GET_TIME_DEDUCTION");
            adReq.setModuleName("PAYROLL");
            ClientDataCache.getInstance().submitRequest(adReq);
        }
        // The upload token is requested through msg_key as a background task, with no module name.
        final UploadTokenRequest uploadToken = new UploadTokenRequest();
        uploadToken.setMsg_key("GET_UPLOAD_TOKEN");
        uploadToken.setBackgroundTask(true);
        ClientDataCache.getInstance().submitRequest(uploadToken);
        final EntriesMessage qualReq = new EntriesMessage();
        qualReq.setRequestType("QUALIFICATION_DETAIL");
        qualReq.setModuleName("FIN");
        qualReq.setBackgroundTask(true);
        ClientDataCache.getInstance().submitRequest(qualReq);
        final EntriesMessage rateRelReq = new EntriesMessage();
        rateRelReq.setRequestType("GET_RATE_RELATION");
        rateRelReq.setModuleName("FIN");
        rateRelReq.setBackgroundTask(true);
        ClientDataCache.getInstance().submitRequest(rateRelReq);
        final EntriesMessage printReq = new EntriesMessage();
        printReq.setRequestType("PRINTER_CONF");
        printReq.setModuleName("FIN");
        printReq.setBackgroundTask(true);
        ClientDataCache.getInstance().submitRequest(printReq);
        final EntriesMessage hsnTax = new EntriesMessage();
        hsnTax.setRequestType("GET_HSN_TAX_REL");
        hsnTax.setModuleName("FIN");
        hsnTax.setBackgroundTask(true);
        ClientDataCache.getInstance().submitRequest(hsnTax);
        // The feedback check goes to the CORD module on every run, whether or not cord is enabled.
        final FeedbackRequest feedbackRequest = new FeedbackRequest();
        feedbackRequest.setMsg_key("CHECK_FEEDBACK");
        feedbackRequest.setModuleName("CORD");
        ClientDataCache.getInstance().submitRequest(feedbackRequest);
        // Barcode settings are asked for only when the cache reports barcodes enabled.
        if (ClientDataCache.getInstance().isBarcodeEnabled()) {
            final EntriesMessage rateRelReq2 = new EntriesMessage();
            rateRelReq2.setRequestType("BARCODE_SET");
            rateRelReq2.setModuleName("FIN");
            rateRelReq2.setBackgroundTask(true);
            ClientDataCache.getInstance().submitRequest(rateRelReq2);
        }
        if (ClientDataCache.getInstance().getCompanyInfo().isWarehouseEnabled()) {
            final StockLevelRequest stockReq = new StockLevelRequest();
            stockReq.setRequestType("WH_STOCK_LEVEL");
            stockReq.setModuleName("WH");
            ClientDataCache.getInstance().submitRequest(stockReq);
        }
        // Companies linked to a head office ask for its reasons, passing the ho_id as refId.
        if (ClientDataCache.getInstance().getCompanyInfo().getHo_id() > 0L) {
            final EntriesMessage hoReq = new EntriesMessage();
            hoReq.setRequestType("GET_HO_REASONS");
            hoReq.setRefId(ClientDataCache.getInstance().getCompanyInfo().getHo_id());
            hoReq.setModuleName("FIN");
            ClientDataCache.getInstance().submitRequest(hoReq);
        }
        // Invoice mode 14 also asks for the offline invoice number.
        if (ClientDataCache.getInstance().getCompanyInfo().getSettings().getInvoiceMode() == 14) {
            final SmsRequest req5 = new SmsRequest();
            req5.setRequestKey("Offline_InvoiceNo");
            req5.setModuleName("FIN");
            ClientDataCache.getInstance().submitRequest(req5);
        }
        if (ClientDataCache.getInstance().getCompanyInfo().isJewelleryEnabled()) {
            final EntriesMessage req6 = new EntriesMessage();
            req6.setRequestType("GET_WHOLESALE_SLIPNO");
            req6.setModuleName("JEWEL");
            ClientDataCache.getInstance().submitRequest(req6);
        }
        if (ClientDataCache.getInstance().getCompanyInfo().isPmnyEnabled()) {
            final EntriesMessage req6 = new EntriesMessage();
            req6.setRequestType("GET_GROUPS");
            req6.setModuleName("PMNY");
            ClientDataCache.getInstance().submitRequest(req6);
        }
        // Access level A or a supervisor user gets the invalid mobile list.
        if (ClientDataCache.getInstance().getAccessLevel().equals("A") || ClientDataCache.getInstance().getUser().isSupervisor()) {
            final EntriesMessage req6 = new EntriesMessage();
            req6.setRequestType("GET_INVALID_MOBILE");
            req6.setModuleName("FIN");
            ClientDataCache.getInstance().submitRequest(req6);
        }
        if (ClientDataCache.getInstance().getCompanyInfo().isGstnTrackEnabled()) {
            // The GSTIN is turned into text and trimmed, and a blank result sends no file-track
            // request even when tracking is enabled.
            final String strnFileNo = StringUtils.toText(ClientDataCache.getInstance().getCompanyInfo().getGstRegistration().getGstin());
            if (!strnFileNo.trim().isEmpty()) {
                final EntriesMessage req6 = new EntriesMessage();
                req6.setRequestType("GET_GSTN_FILE_TRACK");
                req6.setModuleName("FIN");
                ClientDataCache.getInstance().submitRequest(req6);
            }
        }
        // Branch companies send three requests: the master config, the branch config, and the
        // user's branch keyed by user id.
        if (ClientDataCache.getInstance().getCompanyInfo().isBranchEnabled()) {
            final BranchConfigRequest masterRequest = new BranchConfigRequest();
            masterRequest.setMsg_key("GET_BRANCH_MASTER_CONFIG");
            masterRequest.setModuleName("BRANCH");
            ClientDataCache.getInstance().submitRequest(masterRequest);
            final EntriesMessage branchConfigRequest = new EntriesMessage();
            branchConfigRequest.setRequestType("GET_BRANCH_CONFIG");
            branchConfigRequest.setModuleName("BRANCH");
            ClientDataCache.getInstance().submitRequest(branchConfigRequest);
            final EntriesMessage userBranchReq = new EntriesMessage();
            userBranchReq.setRequestType("GET_USER_BRANCH");
            userBranchReq.setRefId(ClientDataCache.getInstance().getUser().getUserId());
            userBranchReq.setModuleName("FIN");
            ClientDataCache.getInstance().submitRequest(userBranchReq);
        }
        final EntriesMessage reques = new EntriesMessage();
        reques.setRequestType("GET_MRP_TAX_REL");
        reques.setModuleName("FIN");
        reques.setBackgroundTask(true);
        ClientDataCache.getInstance().submitRequest(reques);
        // HSN codes are requested after the MRP tax relation; requestHsnCodes reads its own local
        // snapshot for the refId.
        requestHsnCodes();
        final ChequeFieldMessage gstReq = new ChequeFieldMessage();
        gstReq.setRequestKey("GET_GST_CONFIG");
        gstReq.setBackgroundTask(true);
        ClientDataCache.getInstance().submitRequest(gstReq);
        // Feature flag 16 adds the e-way config and the GET_EWAY_LEFT request.
        if (FeatureFlags.isEnabled(16)) {
            final ChequeFieldMessage ewayReq = new ChequeFieldMessage(); 
			ewayReq.setRequestKey("GET_EWAY_CONFIG");
            ewayReq.setBackgroundTask(true);
            ClientDataCache.getInstance().submitRequest(ewayReq);
            final SmsRequest remReq = new SmsRequest();
            remReq.setRequestKey("GET_EWAY_LEFT");
            remReq.setModuleName("FIN");
            remReq.setBackgroundTask(true);
            ClientDataCache.getInstance().submitRequest(remReq);
        }
        if (FeatureFlags.isEnabled(27)) {
            final SmsRequest leftReq = new SmsRequest();
            leftReq.setRequestKey("GET_EINVOICE_LEFT");
            leftReq.setModuleName("FIN");
            leftReq.setBackgroundTask(true);
            ClientDataCache.getInstance().submitRequest(leftReq);
        }
        if (FeatureFlags.isEnabled(29)) {
            final ChequeFieldMessage callerReq = new ChequeFieldMessage();
            callerReq.setRequestKey("GET_CALLER_CONFIG");
            callerReq.setModuleName("FIN");
            callerReq.setBackgroundTask(true);
            ClientDataCache.getInstance().submitRequest(callerReq);
        }
        // Access levels A, M and O get the periodic voucher details; other levels skip them.
        if (StringUtils.equalsAny(ClientDataCache.getInstance().getAccessLevel(), new String[]{"A", "M", "O"})) {
            final EntriesMessage perVouReq = new EntriesMessage();
            perVouReq.setRequestType("GET_PERIODIC_VOU_DETAILS");
            perVouReq.setModuleName("FIN");
            ClientDataCache.getInstance().submitRequest(perVouReq);
        }
        final EntriesMessage chequeBookReq = new EntriesMessage();
        chequeBookReq.setModuleName("FIN");
        chequeBookReq.setBackgroundTask(true);
        chequeBookReq.setRequestType("GET_CHEQUE_BOOK_ALL");
        ClientDataCache.getInstance().submitRequest(chequeBookReq);
        final EntriesMessage rcReq = new EntriesMessage();
        rcReq.setModuleName("FIN");
        rcReq.setBackgroundTask(true);
        rcReq.setRequestType("GET_RETURN_CAUSE");
        ClientDataCache.getInstance().submitRequest(rcReq);
        final EntriesMessage tpReq = new EntriesMessage();
        tpReq.setModuleName("FIN");
        // The tax policy list is sent with mode 1 as a background task.
        tpReq.setMode(1);
        tpReq.setBackgroundTask(true);
        tpReq.setRequestType("GET_ALL_TAX_POLICY");
        ClientDataCache.getInstance().submitRequest(tpReq);
        // Clinic companies get six requests: suppliers, IPD data, clinic settings (option true),
        // symptoms, lab tests and widal tests.
        if (ClientDataCache.getInstance().getCompanyInfo().isClinicEnabled()) {
            final EntriesMessage suppReq = new EntriesMessage();
            suppReq.setRequestType("GET_SUPPLIER");
            suppReq.setModuleName("CLINIC");
            ClientDataCache.getInstance().submitRequest(suppReq);
            final EntriesMessage ipdReq = new EntriesMessage();
            ipdReq.setRequestType("GET_IPD_DATA");
            ipdReq.setModuleName("CLINIC");
            ClientDataCache.getInstance().submitRequest(ipdReq);
            final EntriesMessage aclReq = new EntriesMessage();
            aclReq.setRequestType("GET_CLINIC_SETTINGS");
            aclReq.setModuleName("CLINIC");
            aclReq.setOption(true);
            ClientDataCache.getInstance().submitRequest(aclReq);
            final EntriesMessage symptomReq = new EntriesMessage();
            symptomReq.setRequestType("GET_SYMPTOMS_LIST");
            symptomReq.setModuleName("CLINIC");
            ClientDataCache.getInstance().submitRequest(symptomReq);
            final EntriesMessage testReq = new EntriesMessage();
            testReq.setRequestType("GET_ALL_LAB_TEST");
            testReq.setModuleName("CLINIC");
            ClientDataCache.getInstance().submitRequest(testReq);
            final EntriesMessage widalReq = new EntriesMessage();
            widalReq.setRequestType("GET_ALL_WIDAL_TEST");
            widalReq.setModuleName("CLINIC");
            ClientDataCache.getInstance().submitRequest(widalReq);
        }
        // All three conditions must hold: right 614, a positive pending-sale day count, and the
        // PendingSaleStartup setting. The day count and the financial year range go into the
        // request.
        if (ClientDataCache.getInstance().hasRight(614) && FeatureFlags.getPendingSaleDays() > 0 && SettingsStore.getInstance().isEnabled("PendingSaleStartup")) {
            final EntriesMessage aspReq = new EntriesMessage();
            aspReq.setFromDate(ClientDataCache.getInstance().getFinancialYear().getStartDate());
            aspReq.setToDate(ClientDataCache.getInstance().getFinancialYear().getEndDate());
            aspReq.setRequestType("GET_BUDDY_SALES");
            aspReq.setDays(FeatureFlags.getPendingSaleDays());
            aspReq.setModuleName("FIN");
            ClientDataCache.getInstance().submitRequest(aspReq);
        }
        // Pending stock receipts apply their own right and day-count gate.
        requestPendingStockReceipts();
        // Feature flag 22 adds the CART payment gateway and the item set rates.
        if (FeatureFlags.isEnabled(22)) {
            final EntriesMessage payReq = new EntriesMessage();
            payReq.setRequestType("GET_PAYMENT_GATEWAY");
            payReq.setModuleName("CART");
            ClientDataCache.getInstance().submitRequest(payReq);
            final EntriesMessage ispReq = new EntriesMessage();
            ispReq.setModuleName("CART");
            ispReq.setRequestType("GET_ITEM_SET_RATE");
            ClientDataCache.getInstance().submitRequest(ispReq);
        }
        final EntriesMessage rpttarReq = new EntriesMessage();
        rpttarReq.setModuleName("FIN");
        rpttarReq.setRequestType("GET_ALL_PI_TARGET");
        rpttarReq.setBackgroundTask(true);
        ClientDataCache.getInstance().submitRequest(rpttarReq);
        final EntriesMessage descReq = new EntriesMessage();
        // Release notes are asked from the server's date rather than the local clock.
        descReq.setFromDate(AppHelper.toSqlDate(ServerTime.getInstance().getServerDate()));
        final String max = SettingsStore.getInstance().getStringSetting("Save_max_Notification");
        // refId comes from the saved Save_max_Notification setting: null or empty sends 0, and
        // "42" sends 42. Non-numeric text makes Long.parseLong throw NumberFormatException, which
        // stops the rest of this method.
        if (max != null && !max.isEmpty()) {
            descReq.setRefId(Long.parseLong(max));
        }
        else {
            descReq.setRefId(0L);
        }
        descReq.setRequestType("GET_RELEASE_NOTES");
        descReq.setModuleName("FIN");
        ClientDataCache.getInstance().submitRequest(descReq);
        if (ClientDataCache.getInstance().getCompanyInfo().isInsEnabled()) {
            final EntriesMessage rptprwin = new EntriesMessage();
            rptprwin.setRequestType("GET_ALL_WINGS");
            rptprwin.setMsg_key("GET_ALL_WINGS");
            rptprwin.setModuleName("INS");
            ClientDataCache.getInstance().submitRequest(rptprwin);
        }
        if (FeatureFlags.isItemAttributesEnabled()) {
            final EntriesMessage itemRpt = new EntriesMessage();
            itemRpt.setModuleName("FIN");
            itemRpt.setRequestType("GET_ITEM_ATTRIB");
            ClientDataCache.getInstance().submitRequest(itemRpt);
            final EntriesMessage itemRpt2 = new EntriesMessage();
            itemRpt2.setModuleName("FIN");
            itemRpt2.setRequestType("GET_ITEM_ATTRIB_REL");
            ClientDataCache.getInstance().submitRequest(itemRpt2);
        }
        // Hotel companies get the occupancy key plus the check list and room details.
        if (ClientDataCache.getInstance().getCompanyInfo().isHotelEnabled()) {
            final SmsRequest req7 = new SmsRequest();
            req7.setModuleName("HOTEL");
            req7.setRequestKey("OCCUPANCY");
            req7.setMsg_key("OCCUPANCY");
            ClientDataCache.getInstance().submitRequest(req7);
            final EntriesMessage reqMsg = new EntriesMessage();
            reqMsg.setModuleName("HOTEL");
            reqMsg.setRequestType("GET_HOTEL_CHECK_LIST");
            ClientDataCache.getInstance().submitRequest(reqMsg);
            final EntriesMessage reqRoom = new EntriesMessage();
            reqRoom.setModuleName("HOTEL");
            reqRoom.setRequestType("GET_ROOM_DETAILS");
            ClientDataCache.getInstance().submitRequest(reqRoom);
        }
        final EntriesMessage rpt = new EntriesMessage();
        rpt.setRequestType("GET_VOU_PRINT_CONFIG");
        rpt.setModuleName("FIN");
        rpt.setBackgroundTask(true);
        ClientDataCache.getInstance().submitRequest(rpt);
        final EntriesMessage rptprowin = new EntriesMessage();
        rptprowin.setRequestType("GET_COMMISSION_RATE");
        rptprowin.setModuleName("FIN");
        rptprowin.setBackgroundTask(true);
        ClientDataCache.getInstance().submitRequest(rptprowin);
        final EntriesMessage addRequest = new EntriesMessage();
        addRequest.setRequestType("ADDRESS_DETAILS");
        addRequest.setModuleName("FIN");
        ClientDataCache.getInstance().submitRequest(addRequest);
        final EntriesMessage rptimp = new EntriesMessage();
        rptimp.setRequestType("HELP_FORM");
        rptimp.setModuleName("CRM");
        ClientDataCache.getInstance().submitRequest(rptimp);
        final EntriesMessage rptimpr = new EntriesMessage();
        // The TPT rate list covers the whole financial year and carries no module name.
        rptimpr.setRequestType("TPT_RATE_ALL");
        rptimpr.setFromDate(AppHelper.toSqlDate(ClientDataCache.getInstance().getFinancialYear().getStartDate()));
        rptimpr.setToDate(AppHelper.toSqlDate(ClientDataCache.getInstance().getFinancialYear().getEndDate()));
        rptimpr.setBackgroundTask(true);
        ClientDataCache.getInstance().submitRequest(rptimpr);
        // The SSL helper is loaded for a fixed host when it reports itself not loaded, and
        // reloaded otherwise. It is closed in the finally block on every path. Any exception is
        // only printed, so the requests already submitted are unaffected.
        final SslHelper ssl = SslHelper.getInstance();
        try {
            if (!ssl.isLoaded()) {
                ssl.load("bugzilla.vendor.example");
            }
            else {
                ssl.reload();
            }
        }
        
        catch (final Exception e) {
            System.out.println(" Load SSL Error" + e.getMessage());
        }
        
        finally {
            ssl.close();
        }
        
    }
    
    public static void requestPendingInvoiceDashboard() {
        final EntriesMessage req = new EntriesMessage();
        // The owner id is set only for users with a positive ref id; the range is always the whole
        // financial year.
        if (ClientDataCache.getInstance().getUser().getUserRefId() > 0L) {
            req.setOwnerId(ClientDataCache.getInstance().getUser().getUserRefId());
        }
        req.setFromDate(ClientDataCache.getInstance().getFinancialYear().getStartDate());
        req.setToDate(ClientDataCache.getInstance().getFinancialYear().getEndDate());
        req.setModuleName("FIN");
        req.setRequestType("PENDING_INVOICE_DASHBOARD");
        req.setBackgroundTask(true);
        ClientDataCache.getInstance().submitRequest(req);
    }
    
    public static void requestUserSummary() {
        final EntriesMessage rptRequest = new EntriesMessage();
        rptRequest.setRequestType("GET_USER_SUMMARY");
        rptRequest.setModuleName("CRM");
        rptRequest.setBackgroundTask(true);
        ClientDataCache.getInstance().submitRequest(rptRequest);
    }
    
    /**
     * Passes the same fixed host used by requestItems to SslHelper.trustHost; its checked I/O, key
     * store and certificate exceptions reach the caller.
     */
    public static void trustBugzillaHost() throws IOException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException,
            CertificateException {
        final SslHelper ssl = SslHelper.getInstance();
        ssl.trustHost("bugzilla.vendor.example");
    }
    
    /**
     * Get data in the IP dashboard
     */
    public static void requestIpDashboardFiltered() {
        // Needs production enabled and right 134; otherwise nothing is sent.
        if (!ClientDataCache.getInstance().getCompanyInfo().isProductionEnabled() || !ClientDataCache.getInstance().hasRight(134)) {
            return;
        }
        // A fixed query from ClientUtils.addPeriod(now, -6, "M") up to today. It covers all items,
        // stores and groups, refs -1, the In Production & Store report (mode 2), status All and
        // subject IP_DASHBOARD.
        sendReportRequest(ClientUtils.asSqlDate(ClientUtils.addPeriod(new Date(), -6, "M")), ClientUtils.asSqlDate(new Date()), "All", "All", -1L, -1L, false,
                "In Production & Store", "All", "IP_DASHBOARD", false, "All");
    }
    
    /**
     * Turns the report form's choices into one PRD EntriesMessage whose request type is the
     * caller's subject: an item or group filter, a store filter, a mode and a status code.
     */
    public static void sendReportRequest(final Date fromDate, final Date toDate, final String itemCode, final String cosStore, final long refFrom, final long refTo, final boolean btmlevel, final String report, final String stoStatus, final String subject, final boolean sequential, final String groupName) {
        final ClientDataCache cache = ClientDataCache.getInstance();
        final EntriesMessage request = new EntriesMessage();
        request.setFromDate(ClientUtils.asSqlDate(fromDate));
        request.setToDate(ClientUtils.asSqlDate(toDate));
        // A named group other than All takes priority: the filter becomes the item ids of
        // AppCache2's branch entries for that group, joined by joinList. An unknown group, or one
        // with no entries, leaves the filter unset, and the item code is not read.
        if (groupName != null && !groupName.trim().equals("All")) {
            final ItemGroup group = (ItemGroup)cache.getGroupsByName().get(groupName);
            if (group != null) {
                final List branches = AppCache2.getInstance().getBranchBvs(group.getId()).stream().map(item -> item.getItemId()).collect(Collectors.toList());
                if (branches.size() > 0) {
                    AppCache2.getInstance();
                    request.setFilter(AppCache2.joinList(branches));
                }
            }
        }
        else if (!itemCode.trim().equals("All")) {
            if (cache.getCompanyInfo().getSettings().getIndustryType() == 7) {
                final Vector repairItems = BillCalculator.getInstance().getRelatedItemIds(((Item)cache.getItemsByCode().get(itemCode.trim())).getItemId());
                if (repairItems.size() > 0) {
                    AppCache2.getInstance();
                    request.setFilter(AppCache2.joinList((List)repairItems));
                }
            }
            else {
                // Otherwise the filter is the single item id as text; for example, id 1042 gives
                // "1042".
                request.setFilter(new StringBuilder().append(((Item)cache.getItemsByCode().get(itemCode.trim())).getItemId()).toString());
            }
        }
        else {
            // When both group and item are All, the filter is explicitly null.
            request.setFilter((String) null);
        }
        // The store name is turned into BillCalculator's store id string.
        request.setStoreFilter(BillCalculator.getInstance().getStoreIdString(cosStore));
        request.setRefFrom(refFrom);
        request.setRefTo(refTo);
        // btmlevel is carried in the option field and sequential in the detailed field.
        request.setOption(btmlevel);
        request.setDetailed(sequential);
        DropdownOptions.getInstance();
        int type;
        // The report label maps to a mode: In Production gives 0, In Store 1, In Production &
        // Store 2, and any other label 0. A null label throws NullPointerException, as a switch on
        // a String does.
        switch (report) {
            case "In Production": {
                type = 0;
                break;
            }
            case "In Store": {
                type = 1;
                break;
            }
            case "In Production & Store": {
                type = 2;
                break;
            }
            default: {
                type = 0;
                break;
            }
        }
        request.setMode(type);
        request.setModuleName("PRD");
        request.setRequestType(subject);
        // The amount is the company cost factor times its rate factor; for example, 2 and 50 give
        // 100.
        request.setAmount(BigDecimal.valueOf(cache.getCompanyInfo().getCostFactor() * cache.getCompanyInfo().getRateFactor()));
        AppCache2.getInstance();
        String value;
        // The status label maps to the code sent in oldName: All stays All, Delayed becomes D,
        // Time left becomes TL, and anything else All. A null label throws as above.
        switch (stoStatus) {
            case "All": {
                value = "All";
                break;
            }
            case "Delayed": {
                value = "D";
                break;
            }
            case "Time left": {
                value = "TL";
                break;
            }
            default: {
                value = "All";
                break;
            }
        }
        request.setOldName(value);
        cache.submitRequest(request);
    }
    
    public static void createBranchCompany() {
        // Only branch-enabled companies create the party.
        if (!ClientDataCache.getInstance().getCompanyInfo().isBranchEnabled()) {
            return;
        }
        // Looks up a party named Branch Company through invokeByName with 44 and 5003. Only when
        // nothing comes back is a new party master of that name submitted under WH.
        final PartyMaster branchCompany = (PartyMaster) ClientDataCache.getInstance().invokeByName("Branch Company", 44, 5003);
        if (branchCompany == null) {
            final PartyMaster mymaster = new PartyMaster();
            mymaster.setName("Branch Company");
            mymaster.setModuleName("WH");
            ClientDataCache.getInstance().submitRequest(mymaster);
        }
    }
    
    public static void requestPdcOutstanding(final Vector accountIds) {
        final EntriesMessage messages = new EntriesMessage();
        messages.setRequestType("PDC_OUTSTAND");
        // The caller's account ids go as they are in the ids field; no module name is set.
        messages.setIds(accountIds);
        ClientDataCache.getInstance().submitRequest(messages);
    }
    
    public static void requestPendingStockReceipts() {
        // Needs right 698 and a positive pending-receipt day count; the day count and the
        // financial year range go into the request.
        if (ClientDataCache.getInstance().hasRight(698) && FeatureFlags.getPendingReceiptDays() > 0) {
            final EntriesMessage commission = new EntriesMessage();
            commission.setFromDate(ClientDataCache.getInstance().getFinancialYear().getStartDate());
            commission.setToDate(ClientDataCache.getInstance().getFinancialYear().getEndDate());
            commission.setRequestType("GET_PENDING_STOCK_RECEIPTS");
            commission.setDays(FeatureFlags.getPendingReceiptDays());
            commission.setModuleName("FIN");
            ClientDataCache.getInstance().submitRequest(commission);
        }
    }
    // The background loads the finance context starts after the master data (reply 621); BackgroundLoader is this class under that name.
    /** = requestPendingInvoiceDashboard (pending invoices of a head office or a linked branch). */
    public final void loadPending() {
        requestPendingInvoiceDashboard();
    }

    /** = requestHeadOfficeKey (the head office's pending entries under the key, e.g. "Pending_Invoice"). */
    public final void load(final boolean receipt, final String msgKey) {
        // The receipt argument is passed through to requestHeadOfficeKey unchanged.
        requestHeadOfficeKey(receipt, msgKey);
    }

    /** = requestOrderExecutions (order-enabled companies). */
    public final void loadOrders() {
        requestOrderExecutions();
    }

    /** = requestPendingStockReceipts (reminder-enabled companies). */
    public final void loadStock() {
        requestPendingStockReceipts();
    }

    /** = requestDocsReminder (reminder-enabled companies). */
    public final void loadReminders() {
        requestDocsReminder();
    }

    /** = requestIpDashboardFiltered (005 production dashboard's refresh). */
    public final void requestProductionDashboard() {
        requestIpDashboardFiltered();
    }

    /**
     * = requestItems: the background batch of requests sent once the finance client update (the
     * login data) is in (FinanceMessageHandler2: BackgroundTasks.getInstance().start()).
     */
    public final void start() {
        // Each call submits the whole batch again, so calling start twice sends every request
        // twice.
        requestItems();
    }
}
