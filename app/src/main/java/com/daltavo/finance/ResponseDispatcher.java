/*
 * Turns each server response into effects on the client: report windows, dialogs, printouts,
 * messages and updates to the ClientDataCache and AppCache2 stores. One ResponseDispatcher is
 * built through getInstance with the AppContext, and handleResponse then receives every response
 * together with its loading dialog and walks one long chain of command tests. Report commands look
 * a window up by its title, create and title it if it is missing, then open it and hand it the
 * response. Cache commands merge, append or replace lists and keyed maps, several of them indexed
 * by both id and code. Outcome messages are picked by numeric response ids and mostly appear only
 * on the client that sent the request. A response with non-empty data that no earlier test matched
 * drops into a nested chain near the end, and a leftover response with empty or null data gets a
 * no-data message.
 */
package com.daltavo.finance;

import com.as.finance.AppContext;
import com.as.finance.CityDialog;
import com.as.finance.JobRequireDialog;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.BarcodeVerifier;
import com.as.client.asui.InvoiceMapper;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.AttributeLoadState;
import com.as.client.asui.common.BalanceSummaryView;
import com.as.client.asui.common.BarcodeImportDialog;
import com.as.client.asui.common.BarcodeSaleDetailDialog;
import com.as.client.asui.common.DashBoardWindowTopComponent;
import com.as.client.asui.common.DateRangeChecker;
import com.as.client.asui.common.GoodsReturnedDialog;
import com.as.client.asui.common.InvoiceConverter;
import com.as.client.asui.common.InvoiceMatchChecker;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.MobileAccessManager;
import com.as.client.asui.common.MrpStickerPrinter;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.PendingStockReceiptDialog;
import com.as.client.asui.common.AsuiDialog;
import com.as.client.asui.common.SaleOrderTopComponent;
import com.as.client.asui.common.SaleReturnTopComponent;
import com.as.client.asui.common.SalesTopComponent;
import com.as.client.asui.common.StickerPrinter;
import com.as.client.asui.common.TransactionExporter;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.commonUI.LedgerDestinationDialog;
import com.as.client.asui.commonUI.LoadingDialog;
import com.as.client.asui.commonUI.OrderTranDetailDialog;
import com.as.common.AppUser;
import com.as.common.InvoiceRecord;
import com.as.common.ItemOpening;
import com.as.common.messages.ItemRate;
import com.as.common.PiTarget;
import com.as.common.PurchaseReturnInvoice;
import com.as.common.SaleDetailLine;
import com.as.common.TaxStatus;
import com.as.common.messages.AddressDetail;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.BarcodePrintResponse;
import com.as.common.messages.DashboardItem;
import com.as.common.messages.FlagRequest;
import com.as.common.messages.ImportSubstitute;
import com.as.common.messages.InvoiceRequest;
import com.as.common.messages.InvoiceSummary;
import com.as.common.messages.ItemAttribute;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.PartyAccount;
import com.as.common.messages.PassbookEntry;
import com.as.common.messages.PeriodicVoucher;
import com.as.common.messages.PersonalDocument;
import com.as.common.messages.PrintData;
import com.as.common.messages.ProductInfo;
import com.as.common.messages.Qualification;
import com.as.common.messages.SaleBill;
import com.as.common.messages.ServerRequest;
import com.as.common.messages.ServiceInvoice;
import com.as.common.messages.SettingMessage;
import com.as.common.messages.StockItem;
import com.as.common.messages.SupportExecutive;
import com.as.common.messages.TaxPolicyLedger;
import com.as.common.messages.TourChartResponse;
import com.as.common.utils.SettingsStore;
import com.as.common.utils.DateUtils;
import com.lanriza.AccountStatementPrinter;
import com.lanriza.StatementPrinter2;
import com.lanriza.FinanceReportPrinter;
import com.lanriza.FinanceReportPrinter2;
import com.lanriza.AddressSlipPrinter;
import com.lanriza.DaySummaryViewer;
import com.lanriza.AccountBalancesReport;
import com.lanriza.ExcludeTaxReport;
import com.lanriza.ExcludeTaxSummary;
import com.lanriza.OrderDetailsPrinter;
import com.lanriza.AckPrinter;
import com.lanriza.BookSummaryPrinter;
import com.lanriza.ReorderReportPrint;
import com.lanriza.AdjustmentStatementPrinter;
import com.lanriza.SpHistoryPrint;
import com.lanriza.VirtualSaleDetailPrint;
import com.as.interfaces.BaseTaxesListener;
import com.as.interfaces.JobWorkerListener;
import com.app.lib.collections.BiKeyMap;
import com.app.lib.utility.ReflectHelper;
import com.as.services.PayCustomerService;
import com.as.services.ReleaseNotesService;

import java.awt.Frame;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Optional;
import java.util.Vector;
import java.util.function.BiConsumer;

import javax.swing.SwingUtilities;

/**
 * Routes server responses to the client UI and caches by command string. Each response goes to the
 * first matching branch only, so a new command must not reuse a string that an earlier branch
 * already matches.
 */
public final class ResponseDispatcher
{

    /**
     * Stays null until the first getInstance call creates the dispatcher. Nothing in this class
     * resets it, so the same object, and the context it was built with, serves every later
     * response.
     */
    private static ResponseDispatcher instance = null;
    /**
     * Overwritten on every handleResponse call, including with null. The GET_ITEMS_OPENINGS branch
     * therefore releases only the dialog that arrived with that same response, and does nothing if
     * that argument was null.
     */
    private LoadingDialog panel = null;
    /**
     * The AppContext the singleton was built with. Branches use it to send follow-up requests,
     * look up ledgers, taxes, products and attribute items, and reach the formatter, company and
     * financial year. It is public, so outside code can replace it.
     */
    public AppContext context = null;

    /**
     * Private, so the only way to get a dispatcher is getInstance. The constructor just stores the
     * parent context and does no other setup.
     */
    private ResponseDispatcher(AppContext parent)
    {
        context = parent;
    }

    /**
     * Only one instance is ever kept. The parent passed on the first call is the one used, and
     * later arguments are ignored. Creation has no locking, so the first call is expected from a
     * single thread.
     */
    public static ResponseDispatcher getInstance(AppContext  parent)
    {
        if (instance == null)
        {
            instance = new ResponseDispatcher(parent);
        }
        return instance;
    }
 
    /**
     * Parent window for most success, error and info dialogs below. It is read from the cache
     * singleton on each call, so dialogs follow whatever frame the cache holds at that moment.
     */
    private Frame getFrame()
    {
        return ClientDataCache.getInstance().getFrame();
    }

    /**
     * Both this helper and the direct ClientDataCache.getInstance() calls in the branches reach
     * the cache through the same static getter, so the two styles are interchangeable.
     */
    private static ClientDataCache getClientManager()
    {
        return ClientDataCache.getInstance();
    }

    /**
     * Handles one response, chosen by rl.getCommand(). The loading dialog is remembered so that a
     * later GET_ITEMS_OPENINGS can clear its busy state. Branches near the end call trim() on the
     * command without a null check, so they expect a non-null command.
     */
    public final void handleResponse(AttribRelRequest rl, LoadingDialog ld)
    {
        // Kept in a field rather than a local because the busy flag is cleared at the end of the
        // item-openings merge.
        panel=ld;
        // Shared text for many of the empty-result messages. Several branches use their own
        // wording instead, such as "There is no data to Show" or "Data not found".
        String noData = "There is no data to show.";
        // The result goes only to standard output. No dialog appears and no cache changes,
        // whatever the response id is.
        if (rl.getCommand() !=null && rl.getCommand().equals("ADD_PENDING_TAX_CALENDAR"))
        {
            // Only the client that sent the request reports the outcome. Other clients that
            // receive the same broadcast stay quiet.
            if(rl.isOriginalClient())
            {
                // Response id 1215 is logged as success and 1216 as failure. Any other id is
                // ignored.
                if (rl.getResponse_id() == 1215)
                {
                    System.out.println("PENDING_TAX_CALENDAR = Pending Tax Calendar SUCCESS");
                }
                else if (rl.getResponse_id() == 1216)
                {
                    System.out.println("PENDING_TAX_CALENDAR = Pending Tax Calendar FAILED");
               }   
            }
        }
        else if (rl.getCommand() !=null && rl.getCommand().equals("MODIFY_RETURN_STATUS"))
        {
            // Uses the same two ids as the tax-calendar branch above but reports through dialogs.
            // Success is shown over the cached frame, while the failure dialog gets a null parent.
            if (rl.isOriginalClient()) 
            {
                if (rl.getResponse_id() == 1215) {
                    MessageDialogs.showSuccess(getFrame(), "Modification Successfully!");
                } else if (rl.getResponse_id() == 1216) {
                    MessageDialogs.showError(null, "Modification Failed!");
                }

            }
        }
        else if (rl.getCommand() !=null && rl.getCommand().equals("GET_GSTN_FILE_TRACK"))
        {
            // Most report commands follow this pattern: reuse the report window already registered
            // under the title, or create one and set its type. Keeping the same title string in
            // both places stops a second window from opening for the same report.
            AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Returns Status Report");
            if(component==null)
            {
                component = new AsuiReportPanelTopComponent();
                component.setReportType("Returns Status Report");
                
            }
            // Here the window is opened before it gets the response, so a newly made window
            // appears first and is filled afterwards. The visit report further down uses the
            // reverse order.
            component.open();
            component.setResponse(rl);
            component.requestActive();
            
            // The raw and secondary data are stored before the match check runs, because the check
            // reads them from the data store under these keys.
            ClientDataCache.getInstance().put("GET_GSTN_FILE_TRACK",rl.getData());
            ClientDataCache.getInstance().put("GET_GSTN_FILE_TRACK_SBOOK",rl.getSecondaryData());
            // The checker is called with no arguments, so anything it works on has to be in place
            // before this line. Moving it above the two puts changes what it sees.
            InvoiceMatchChecker.getInstance().check();
        }
        else  if (rl.getCommand() !=null && rl.getCommand().equals("Convert_Excise"))
        {
            // The issue window is switched to its Issue key before it receives the response and
            // before it opens. The Stock_Audit_Convert_Issue branch near the end repeats these
            // calls in the same order.
            ExChallanIssueTopComponent component = ExChallanIssueTopComponent.findInstance();
            component.setKey("Issue");
            component.setBookResponse(rl);
            component.open();
            component.requestActive();
        }
         else  if (rl.getCommand() !=null && (rl.getCommand().equals("GET_ITS_MISMATCH")  || rl.getCommand().equals("GET_ITS_MISMATCH_CONSUMPTION")))
        {
            // An empty or missing result shows a message instead of opening an empty report.
            if(rl.getData()!=null && rl.getData().size()>0)
            {
                // Both mismatch commands pass their results to one window registered as "ITS
                // Mismatch". A consumption result and a plain mismatch result therefore never get
                // separate windows.
                AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("ITS Mismatch");
                if(component==null)
                {
                    component = new AsuiReportPanelTopComponent();
                    component.setReportType("ITS Mismatch");
                }
                component.open();
                component.setResponse(rl);
                component.requestActive();
            }
            else
            {
                MessageDialogs.showError(getFrame(),noData);
            }
        }
        else if (rl.getCommand()!=null && rl.getCommand().equals("APPLY_TO_ALL_BOOKS"))
        {
            // Only response id 788 opens the list. Every other id, including 0 and negatives, is
            // reported as a failure.
            if(rl.getResponse_id() >0 && rl.getResponse_id() ==788)
            {
                AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Cheque Book List");
                if(component==null)
                {
                    component = new AsuiReportPanelTopComponent();
                    component.setReportType("Cheque Book List");
                }
                component.open();
                component.setResponse(rl);
                component.requestActive(); 
            }
            else
            {
                MessageDialogs.showError(getFrame(),"Failed!");
            }
        }           
        
        else if (rl.getCommand() !=null && rl.getCommand().equals("SAAR"))
        {
            // There is no empty-data check here. An empty or null result still opens or activates
            // the allocation report window, and the window receives the response as it is.
            AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Sale Agent Allocation Report");
            if(component==null)
            {
                component = new AsuiReportPanelTopComponent();
                component.setReportType("Sale Agent Allocation Report");
                
            }
            component.open();
            component.setResponse(rl);
            component.requestActive();
        }
        else if (rl.getCommand() !=null && rl.getCommand().equals("DAY_CASH_SUMMARY"))
        {
            // A new viewer is built for each response and given the whole response object. The
            // dispatcher keeps no reference to it afterwards.
            DaySummaryViewer dcs = new DaySummaryViewer();
            dcs.show(rl);
        }
        else if (rl.getCommand() !=null && rl.getCommand().equals("PERSON_HISTORY"))
        {
            // The window title is "Patient History" while the command is PERSON_HISTORY. The title
            // string is what ties repeated responses to the same window, so the two must stay
            // matched.
            AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Patient History");
            if(component==null)
            {
                component = new AsuiReportPanelTopComponent();
                component.setReportType("Patient History");
            }
            component.open();
            component.setResponse(rl);
            component.requestActive();
        }
        else if (rl.getCommand() !=null && rl.getCommand().equals("ADDRESS_DETAILS"))
        {
            // The cast assumes every element is an AddressDetail. A new address is added and an
            // existing one is replaced on its owner.
            for (AddressDetail nn : (Vector<AddressDetail>) rl.getData()) {
                if (nn.getOwnerId() == 80725L) {
                    System.out.println("i here");
                }
                // owner type 24 is a support executive, 22 a ledger
                if (nn.getOwnerType() == 24) {
                    // The owner id is boxed to Long because the executive lookup takes a Long key.
                    // An address whose executive is not loaded is skipped without any message.
                    SupportExecutive CP = AppCache2.getInstance().getSupportExecutive(Long.valueOf(nn.getOwnerId()));
                    if (CP != null) {
                        if (nn.isNew()) {
                            CP.addAddress(nn);
                        } else {
                            CP.updateAddress(nn);
                        }
                        // The executive map is keyed by both id and code, so it is re-put after
                        // the change to keep both keys current.
                        AppCache2.getInstance().getExecutiveMap().update(Long.valueOf(CP.getId()), CP.getCode(), CP);
                    }
                } else if (nn.getOwnerType() == 22) {
                    // Ledger owners are looked up through the context, not AppCache2. Unlike the
                    // executive case, no map is re-put afterwards, so only the ledger object
                    // returned by the context is changed.
                    LedgerAccount led = context.getLedger(nn.getOwnerId());
                    if (led != null) {
                        if (nn.isNew()) {
                            led.addAddress(nn);
                        } else {
                            led.updateAddress(nn);
                        }
                    }
                }
            }
            // Refreshes once after the whole batch rather than after each address.
            ClientDataCache.getInstance().refreshAddresses();
        }
        else if (rl.getCommand() !=null && rl.getCommand().equals("VISIT_REPORT"))
        {
            AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Tour Visit List Report");
            if(component==null)
            {
                component = new AsuiReportPanelTopComponent();
                component.setReportType("Tour Visit List Report");
            }
            // The response is set before opening here, while other reports open first. Both orders
            // are used in this method.
            component.setResponse(rl);
            component.open();
            component.requestActive();
            // setVisible(true) comes after requestActive, as in several later reports. The earlier
            // report branches stop at requestActive.
            component.setVisible(true);
        }
        else if (rl.getCommand() !=null && rl.getCommand().equals("LED_COM_BAL_SMMRY"))
        {
            // getData() is expected to be non-null here. An empty result shows an info message.
            if (!rl.getData().isEmpty()) 
            {
                // The view is built from the whole data vector. show gets rl.getOldName() as its
                // first argument, followed by the fixed labels "Accounts" and "Type" and the flag
                // true.
                BalanceSummaryView ldb = new BalanceSummaryView(rl.getData());
                ldb.show(rl.getOldName(), "Accounts", "Type", true);
            } 
            else 
            {
                MessageDialogs.showInfo(null, "No Data to Process");
            }
        }
        else if (rl.getCommand() !=null && rl.getCommand().equals("MRP_PRINTSTICKER"))
        {
            // A fresh sticker printer is built for each response and given the whole response
            // object. Nothing else is stored.
            MrpStickerPrinter obj = new MrpStickerPrinter();
            obj.print(rl);
        }
        else if(rl.getCommand() !=null && rl.getCommand().equals("PAY_SALARY_NOW"))
        {
            // When no payment window instance is found, the salary details are dropped without any
            // message.
            Fin_PaymentTopComponent component = Fin_PaymentTopComponent.findInstance();
            if(component != null)
            {
                // Opens the payment window only if it is closed, so an open window keeps its state
                // while new details are loaded.
                if(!component.isOpened())
                    component.open();
                // The details are set after the open check and before activation. They reach the
                // window whether it was already open or has just been opened.
                component.setDetailsInfo(rl.getData());
                component.requestActive();
            }
        }
        else if (rl.getCommand() != null && (rl.getCommand().equals("GET_ITEM_RATE_TRACK_PUR") || rl.getCommand().equals("GET_ITEM_RATE_TRACK_SALE") )) {
            // The dialog text is built as an HTML table because the message dialog renders text
            // that starts with "<html>". The header row has one Date column and one Rate column.
            StringBuilder msg = new StringBuilder();
            msg.append("<html>");
            msg.append("<table border=1 > <tr><th>Date</th><th>Rate</th></tr>");
            // The same table is built for sales and purchases. Only the dialog title depends on
            // the command.
            boolean Sale = true;
            if (rl.getCommand().equals("GET_ITEM_RATE_TRACK_SALE")) {
                Sale = true;
            } else {
                Sale = false;
            }
            // size() is called on this vector directly below, so a null data vector throws here
            // instead of showing the no-data text.
            Vector<ItemRate> iRates = rl.getData();
            // Each rate becomes one HTML table row, for example "<tr><td>date</td><td>formatted
            // rate</td></tr>". An empty list shows the no-data text instead of an empty table.
            if (iRates.size() > 0) {
                for (ItemRate irate : iRates) {
                    msg.append("<tr>");
                    msg.append("<td>").append(irate.getDate()).append("</td>");
                    getClientManager();
                    // Each rate goes through the shared amount formatter, so the table shows
                    // amounts in the same format the rest of the client uses.
                    msg.append("<td>").append(ValueFormatter.formatAmount(irate.getRate())).append("</td>");
                    msg.append("</tr>");
                }
                // The closing tags are added only after at least one row. The empty case passes
                // plain noData text, not HTML.
                msg.append("</table></html>");
                // A null parent means the dialog has no owner window, unlike the many branches
                // that pass getFrame().
                MessageDialogs.showMessage(null, msg.toString(), Sale ? "Item Sale Track" : "Item Purchase Track");
            } else {
                MessageDialogs.showMessage(null, noData, Sale ? "Item Sale Track" : "Item Purchase Track");
            }
        } 
        else if(rl.getCommand() !=null && (rl.getCommand().equals("GET_SALE_IRN") ||rl.getCommand().equals("GET_SR_IRN")))
        {
            // A print request only asks the server for the e-invoice bill and stops. The cancel
            // dialog is not touched.
            if(rl.isPrintRequest())
            {
                ServerRequest req = new ServerRequest();
                // The follow-up request carries rl.getText() as its message key and the FIN module
                // name, and it is flagged as a direct print before the context sends it.
                req.setCommand("geteinvbill");
                req.setDirectPrintRequest(true);
                req.setMsg_key(rl.getText());
                req.setModuleName("FIN");
                context.send(req);
                return;
            } 
            // Only the first element is used, and a null first element skips the dialog. An empty
            // data vector makes elementAt(0) throw.
            InvoiceRecord  en= (InvoiceRecord )rl.getData().elementAt(0);
            if(en!=null)
            {
                // The reference text from rl.getText() is stored in the sale invoice's old-name
                // field before the invoice goes to the cancel dialog.
                en.setOldName(rl.getText());
                // The cancel dialog comes from a static getInstance, so every IRN response below
                // configures that same dialog object through its mode and invoice setters.
                EInvoiceCancelDialog cancelEI= EInvoiceCancelDialog.getInstance();
                // The sale-return IRN and the sale IRN share this branch. Only the cancel mode
                // tells them apart.
                if(rl.getCommand().equals("GET_SR_IRN"))
                    cancelEI.setMode("SALE_RET_CANCEL_EINVOICE");
                else 
                    cancelEI.setMode("SALE_CANCEL_EINVOICE");
                // The mode is set before the invoice is handed over, so the dialog already has its
                // cancellation kind when setInvoice runs.
                cancelEI.setInvoice(en);
            }

        }
        else if(rl.getCommand() !=null && rl.getCommand().equals("GET_PR_IRN"))
        {
            if(rl.isPrintRequest())
            {
                ServerRequest req = new ServerRequest();
                req.setCommand("geteinvbill");
                req.setDirectPrintRequest(true);
                req.setMsg_key(rl.getText());
                req.setModuleName("FIN");
                context.send(req);
                return;
            } 
            // As with the sale IRN, only the first element is read. The reference text goes into
            // the invoice's message key.
            PurchaseReturnInvoice  en= (PurchaseReturnInvoice )rl.getData().elementAt(0);
            
            if(en!=null)
            {
                // Unlike the sale IRN, the reference text goes into the invoice's message key, and
                // the mode string is given twice: through setMode and again with the invoice.
                en.setMsg_key(rl.getText());
                EInvoiceCancelDialog cancelEI= EInvoiceCancelDialog.getInstance();
                cancelEI.setMode("PUR_RET_CANCEL_EINV");
                cancelEI.setPurchaseReturnInvoice(en,"PUR_RET_CANCEL_EINV");
            }

        }
        
        else if(rl.getCommand() !=null && rl.getCommand().equals("GET_SERVICE_IRN"))
        {
            if(rl.isPrintRequest())
            {
                ServerRequest req = new ServerRequest();
                req.setCommand("geteinvbill");
                // Unlike the other IRN prints, this one is marked as a duplicate request and sends
                // the command, not the text, as its message key.
                req.setDuplicateRequest(true);
                req.setModuleName("FIN");
                req.setMsg_key(rl.getCommand());
                context.send(req);
                return;
            } 
            // The same first-element rule as the other IRN branches applies. Here the reference
            // text is stored with setUserName on the service invoice.
            ServiceInvoice  en= (ServiceInvoice )rl.getData().elementAt(0);
            if(en!=null)
            {
                en.setUserName(rl.getText());
                EInvoiceCancelDialog cancelEI= EInvoiceCancelDialog.getInstance();
                cancelEI.setMode("SERVICE_CANCEL_EINV");
                cancelEI.setServiceInvoice(en,"SERVICE_CANCEL_EINV");
            }

        }
        
        else if (rl.getCommand() !=null && rl.getCommand().equals("GET_USER_BRANCH"))
        {
            // The whole response object is handed to the cache, not only its data, so the cache
            // picks the fields it needs.
            ClientDataCache.getInstance().setUserBranches(rl);
        }
        else if(rl.getCommand() !=null && rl.getCommand().equals("GET_TCS_SALE_AMOUNT"))
        {
            // Only the requesting client evaluates the TCS threshold. The list is not cached
            // anywhere, so other clients do nothing at all.
            if(rl.isOriginalClient())
            {
            Vector<FlagRequest> list = rl.getData();
            if(list!=null && !list.isEmpty())
            {
                // Takes the entry with code "D". If there is none, an empty FlagRequest is used,
                // so its default amount decides the check.
                FlagRequest req =  list.stream().filter(o->o.getDrCr().equals("D")).findFirst().orElse(new FlagRequest());
                // The notice appears only when the amount is 5000000 or more. For example,
                // 4999999.99 shows nothing.
                if(context.getFormatter().toAmount(req.getAmount()).doubleValue() >=5000000d)
                {
                    // The ledger for rl.getId() is expected to exist, because its name goes into
                    // the message.
                    LedgerAccount accs = context.getLedger(rl.getId());
                    // This notice uses the context's main frame as its parent, not the cached
                    // frame most other branches use. A missing ledger would throw at getName.
                    MessageDialogs.showInfo(context.getMainFrame(), "  Sale Amount Exceed \n TCS Applicable on "+accs.getName());
                }
            
            }
        }
        }
        else if (rl.getCommand() != null && (rl.getCommand().equals("MODIFY_ADJ_RATE") || rl.getCommand().equals("MODIFY_ADJ_REMARKS"))) {
            if (rl.isOriginalClient()) {
                // The message prefix comes from the command. Response id 20 counts as success, and
                // any other id is shown as a failure.
                String value = rl.getCommand().equals("MODIFY_ADJ_REMARKS") ? "Remarks " : "Rate ";
                if (rl.getResponse_id() == 20) {
                    MessageDialogs.showSuccess(this.getFrame(), value + "Update Successfully");
                } else {
                    MessageDialogs.showError(this.getFrame(), value + " Update Failed.");
                }
            }

        }
        else if (rl.getCommand() !=null && rl.getCommand().equals("REORDER_REPORT_PRINT")){
           // The reorder report is started by its constructor alone. No reference is kept and no
           // method is called on it afterwards.
           new ReorderReportPrint(rl.getData());
        }
        else if (rl.getCommand() !=null && rl.getCommand().equals("GET_ALL_PI_TARGET"))
      {
        // Targets are grouped into one Vector per key. A new key gets a fresh list, and an
        // existing key has the target appended.
        Vector<PiTarget> data = rl.getData();
        if (data != null) {
            data.forEach(
                    tar -> {
                        // The map returns a plain object that is cast to Vector. For example,
                        // targets with keys A, B, A leave A mapped to a two-element list and B to
                        // a one-element list. The else path stores the same list reference again
                        // under its key.
                        Vector col = (Vector) ClientDataCache.getInstance().getPiTargets().get(tar.getKey());
                        if (col == null) {
                            col = new Vector<PiTarget>();
                            col.add(tar);
                            ClientDataCache.getInstance().getPiTargets().put(tar.getKey(), col);
                        } else {
                            col.add(tar);
                            ClientDataCache.getInstance().getPiTargets().put(tar.getKey(), col);
                        }

                    }
            );

        }
      } else if (rl.getCommand() !=null && rl.getCommand().equals("ITS_ATTRIBUTE_DETAIL"))
    {
        // Same lookup-or-create pattern as the other reports. ITS_ATTRIBUTE_DETAIL_AUTO below uses
        // a different title, so the two commands get separate windows.
        AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("ITS Wise Attribute Report");
        if(component==null)
        {
            component = new AsuiReportPanelTopComponent();
            component.setReportType("ITS Wise Attribute Report");
        }
        component.open();
        component.setResponse(rl);
        component.requestActive();
    
    } else if (rl.getCommand() !=null && rl.getCommand().equals("MED_REQ_CLINIC"))
    {
        // The title "ReOrder Report" is shared with the REORDER command near the end. Both
        // commands therefore feed the same window, and whichever arrives last is what it was
        // given.
        AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("ReOrder Report");
        if(component==null)
        {
            component = new AsuiReportPanelTopComponent();
            component.setReportType("ReOrder Report");
        }
        component.open();
        component.setResponse(rl);
        component.requestActive();
    }
    else if (rl.getCommand() !=null && rl.getCommand().equals("ITS_ATTRIBUTE_DETAIL_AUTO"))
    {
        AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Attribute Wise Report");
        if(component==null)
        {
            component = new AsuiReportPanelTopComponent();
            component.setReportType("Attribute Wise Report");
        }
        component.open();
        component.setResponse(rl);
        component.requestActive();
    }
     else if (rl.getCommand() !=null && rl.getCommand().equals("SUPPLIER_REPORT"))
    {
            if(rl.isOriginalClient())
            {
                // stream() is called on this vector directly, so a null data vector throws instead
                // of showing any message.
                Vector<ItemAttribute> list = rl.getData();
                StringBuilder sb = new StringBuilder();
                // Only entries with response id 21 are collected, and they are listed as
                // exceptions in the success message. A trailing comma is left after the last name.
                list.stream().filter(l -> {
                        if(l.getResponse_id() ==21) {
                                return true;
                        }
                        return false;
                }).forEachOrdered(l -> { 
                    // The display name comes from the item lookup keyed by the entry's id, item
                    // code and attribute id together. For example, three entries with response ids
                    // 21, 20 and 21 give two names, each followed by a comma.
                    sb.append(ClientDataCache.getInstance().getItemLookup().getItemName(l.getId(),l.getItemCode(),l.getAttributeId())).append(",");
                });
            
             // Any collected name switches the message to the "Except these" form. With no entries
             // matching id 21, the plain success text is shown.
             if(sb.length() >0)
             {
                 MessageDialogs.showSuccess(getFrame(), "Update Successfully \n Except these "+sb.toString()); 
             }
             else
             {
                  MessageDialogs.showSuccess(getFrame(), "Update Successfully");
             }
            }
        
    }
     else if (rl.getCommand() !=null && rl.getCommand().equals("AccountPur_RETURN"))
    {
        // Only the mode is set on the dialog. The response data itself is not passed on here.
        AccountPurReturnDialog aif=AccountPurReturnDialog.getInstance();
        aif.setMode("AccountPur_RETURN");
    }
     else if (rl.getCommand() !=null && rl.getCommand().equals("DAIGNOSE_WITHOUT_APPOINTMENT"))
    {
        // The dialog is configured first and then given the selected items and the owner id taken
        // from rl.getValue(). The GET_UNALLOCATED_INVOICES branch near the end calls configure
        // last instead.
        ActionDialog ad = ActionDialog.getInstance();
        ad.configure("DAIGNOSE_WITHOUT_APPOINTMENT");
        ad.setSelectedItems(rl.getData());
        ad.setOwnerId(rl.getValue());
    }
     
     else if (rl.getCommand() !=null && rl.getCommand().equals("GET_AGENT_SALE_QTY"))
    {
        FinanceReportPrinter asq = new FinanceReportPrinter();
        // Mode 3 prints agent-wise, modes 1 and 2 print item-wise, and every other mode prints a
        // summary.
        if(rl.getMode()==3){
            // The mode is passed on to the printer as well, so modes 1 and 2 still reach
            // printItemWise as different values, and the summary receives whatever mode it was
            // given.
            asq.printAgentWise(rl, rl.getMode());
            }
        else if(rl.getMode()==1|| rl.getMode()==2){
            asq.printItemWise(rl, rl.getMode());
            } else{
            asq.printSummary(rl, rl.getMode());
        }
    }
    else if (rl.getCommand() !=null && rl.getCommand().equals("PRD_DISTRIBUTED_QTY"))
    {
        // A new dialog is built with the context for each response. It is centred on screen using
        // its current size before being made visible.
        DistributedQtyDialog prq = new DistributedQtyDialog(context);
        prq.setResponse(rl);
        prq.setLocation(ClientUtils.centerInScreen(prq.getSize()));
        prq.setVisible(true);
    }
    else if (rl.getCommand() !=null && rl.getCommand().equals("GET_BARCODE_PRINT"))
    {
    Vector<BarcodePrintResponse> data = rl.getData();

    if (data != null) {
        for (int i = 0; i < data.size(); i++) {
            // The cast repeats the vector's declared element type. Each element is put under its
            // id and its barcode together in one call.
            BarcodePrintResponse ir = (BarcodePrintResponse) data.elementAt(i);
            // Barcode prints are stored under both id and barcode. The refresh after the loop runs
            // even when data is null.
            ClientDataCache.getInstance().getBarcodePrints().put(ir.getId(), ir.getBarcode(), ir);
        }
    }
    getClientManager().refreshBarcodePrints();

    }
        else if (rl.getCommand() !=null && (rl.getCommand().equals("GET_STOCK_AUDIT_TRAN") || rl.getCommand().equals("GET_STOCK_AUDIT_TRAN_ITS") || rl.getCommand().equals("GET_STOCK_AUDIT_TRAN_ITEM") ))
        {
            // The three stock-audit commands feed one window titled "Stock Audit Detail Report
            // Class". Whichever arrives last is the response the window was given.
            AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent)getClientManager().getComponent("Stock Audit Detail Report Class");
            if(component==null)
            {
                component = new AsuiReportPanelTopComponent();
                component.setReportType("Stock Audit Detail Report Class");
            }
            // The report is opened only when closed, and the response is always replaced.
            if(!component.isOpened())
            {
                component.open();
            }
            component.setResponse(rl);
            component.requestActive();
            component.setVisible(true);
        }
         else if (rl.getCommand() !=null && rl.getCommand().equals("PER_TOUR_CHART"))
        {
            // The chart dialog singleton is fetched with the context on every response, and only
            // the response is passed in. No open or show call is made here.
            TourChartDialog ptc = TourChartDialog.getInstance(context);
            ptc.setResponse(rl);
        }
        else if (rl.getCommand() !=null && rl.getCommand().equals("CRM_ACCOUNT"))
        {
            // The dialog comes from the context's handler with the argument true, and it receives
            // the response before it is shown.
            CrmAccountDialog acc = this.context.getHandler().getCrmAccountDialog(true);
            acc.setResponse(rl);
            // Shown before it is positioned. Most other dialogs here are positioned first.
            acc.setVisible(true);
            acc.setLocation(ClientUtils.centerInScreen(acc.getSize()));
        }
    else if (rl.getCommand() !=null && rl.getCommand().equals("OPEN_BANK_DETAIL"))
    {
        // A new bank dialog is built per response. The ledger id comes from rl.getId() boxed to
        // Long, and the mode is fixed to the payroll variant.
        BankDetailDialog bd = new BankDetailDialog(context);
        bd.setMode("OPEN_BANK_DETAIL_PAYROLL");
        bd.setLedgerId(Long.valueOf(rl.getId()));
        bd.setData(rl.getData());
        bd.setLocation(ClientUtils.centerInScreen(bd.getSize()));
        bd.setVisible(true);
    } 
    else if (rl.getCommand() !=null && rl.getCommand().equals("CRM_CREATE_CHALLAN"))
    {
        ChallanTopComponent crd = ChallanTopComponent.findInstance();
        // The challan window is opened only if needed, so its current state is kept.
        if(!crd.isOpened())
        {
            crd.open();
        }
        // The query detail is the whole response object. It is set after the open check, so it
        // reaches the window whether or not the window was already open.
        crd.setQueryDetail(rl);
        crd.requestActive();
    }
    else if (rl.getCommand() !=null && rl.getCommand().equals("DIMENSION_GLASS"))
    {
        // Unlike CRM_CREATE_CHALLAN, the challan window is neither opened nor activated here. The
        // data is passed together with the key "BARCODE_LBH".
        ChallanTopComponent crd = ChallanTopComponent.findInstance();
        crd.setDetailsInfo(rl.getData(),"BARCODE_LBH");
    }
    
     else if (rl.getCommand() !=null && rl.getCommand().equals("MODIFY_SO_TRAN_DETAIL"))
    {
        // Response ids 919 and 920 give the two messages. Any other id shows nothing.
        if (rl.getResponse_id() == 919) {
            MessageDialogs.showInfo(this.getFrame(), " Updated Sale Order Tran Detail Successfully.");
        } else if (rl.getResponse_id() == 920) {
            MessageDialogs.showInfo(this.getFrame(), " Updation Sale Order Tran Detail Failed.");
        }
        
    }else if (rl.getCommand() !=null && rl.getCommand().equals("GET_ALL_TAX_POLICY"))
    {
        // Mode 1 only loads tax policies into the caches. Any other mode shows the policy report.
        if(rl.getMode()==1)
        {
             // getData() must be non-null for mode 1, because stream() is called on it. Each
             // policy goes into AppCache2 under its id and code and is also registered with the
             // context, so both stores receive every loaded policy.
             Vector<TaxPolicyLedger> policy = rl.getData();
             policy.stream().forEach(pol->{
             AppCache2.getInstance().getTaxPolicies().put(pol.getId(), pol.getCode(), pol);
             this.context.addTaxPolicy(pol);
             });
        }
        else
        {
        AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Discount Policy Report");
        if(component==null)
        {
            component = new AsuiReportPanelTopComponent();
            component.setReportType("Discount Policy Report");
        }
            component.open();
            component.setResponse(rl);
            component.requestActive();
        }
	}
    else if(rl.getCommand()!=null && rl.getCommand().equals("UPDATE_LEDGER_ANNOTATION"))
    {
            // Response id 35 applies the change for every client, and only the originating one
            // gets the message. Response id 42 is a failure and changes nothing.
            if(rl.getResponse_id()==35)
            {
                if(rl.isOriginalClient()){
                MessageDialogs.showSuccess(getFrame(), "Ledger Name Prefix Updation Success");
                }
               // The data is a list of ledger ids. An id with no ledger in the context is skipped
               // without a message.
               Vector<Long> ledgerIds = rl.getData();
               ledgerIds.forEach(id->{
               LedgerAccount led = context.getLedger(id);
               if(led!=null)
               {
                   // The annotation comes from rl.getMode().
                   led.setAnnotation(rl.getMode());
                   // Any older copy with the same id is removed before re-adding, so the ledger
                   // list holds one entry per id. The id and name maps are re-put to match.
                   ClientDataCache.getInstance().getAccountRecords().removeIf(led1->{
                        if(led1.getId()==led.getId())
                        {
                                return true;
                        }
                        return false;
                   });
                   ClientDataCache.getInstance().getAccountRecords().add(led);
                   // The name map gets a put under the ledger's current name only. An entry stored
                   // under any earlier name is left in place.
                   ClientDataCache.getInstance().getLedgerAccountsById().put(led.getId(), led);
               ClientDataCache.getInstance().getLedgerAccountsByName().put(led.getName(), led);
               }
              
               });
                
            }
            else if(rl.getResponse_id()==42)
            {
                 // The failure text is the fixed prefix followed by the server's fail message, or
                 // the prefix alone when that message is null.
                 if(rl.isOriginalClient()){
                String msg = "Ledger Name Prefix Updation Failed \n";
                msg= msg.concat((rl.getFailMessage()!=null?rl.getFailMessage() : ""));
                MessageDialogs.showError(getFrame(), msg);
                 }
            }
    }
   else if(rl.getCommand()!=null && rl.getCommand().equals("MODIFY_ACC_CURRENCY"))
    {
            if(rl.getResponse_id()==35)
            {
                if(rl.isOriginalClient()){
                MessageDialogs.showSuccess(getFrame(), "Ledger Currency Updation Success");
                }
               // Same sync as the annotation update. Here the currency comes from rl.getText().
               Vector<Long> ledgerIds = rl.getData();
               ledgerIds.forEach(id->{
               LedgerAccount led = context.getLedger(id);
               if(led!=null)
               {
                   // The currency string from rl.getText() is applied exactly as received. The
                   // id-based replacement below then works the same way as in the annotation
                   // update.
                   led.setCurrency(rl.getText());
                    ClientDataCache.getInstance().getAccountRecords().removeIf(led1->{
                        if(led1.getId()==led.getId())
                        {
                                return true;
                        }
                        return false;
                   });
                    ClientDataCache.getInstance().getAccountRecords().add(led);
                   ClientDataCache.getInstance().getLedgerAccountsById().put(led.getId(), led);
               ClientDataCache.getInstance().getLedgerAccountsByName().put(led.getName(), led);
               }
              
               });
                
            }
            else if(rl.getResponse_id()==42)
            {
                 if(rl.isOriginalClient()){
                String msg = "Ledger Currency Updation Failed \n";
                msg= msg.concat((rl.getFailMessage()!=null?rl.getFailMessage() : ""));
                MessageDialogs.showError(getFrame(), msg);
                 }
            }
    }
    else if(rl.getCommand()!=null && rl.getCommand().equals("GET_ALL_INTE_POLICY"))
    {
        // Plain report pattern with no empty-data check. The window is looked up by the "Interest
        // Policy Report" title and created on first use.
        AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Interest Policy Report");
        if(component==null)
        {
            component = new AsuiReportPanelTopComponent();
            component.setReportType("Interest Policy Report");
        }
        component.open();
        component.setResponse(rl);
        component.requestActive();
    }
    
    else if(rl.getCommand() !=null && rl.getCommand().equals("GET_PUR_ITEM_ATTRIB_DETAIL"))
    {

        AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Item Attribute Detail Report");
        if(component==null)
        {
            component = new AsuiReportPanelTopComponent();
            component.setReportType("Item Attribute Detail Report");
        }
        component.open();
        component.setResponse(rl);
        component.requestActive();
    }
   else  if(rl.getCommand() !=null && rl.getCommand().equals("GET_BAS_REPORT"))
    {

        AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Bas Report");
        if(component==null)
        {
            component = new AsuiReportPanelTopComponent();
            component.setReportType("Bas Report");
        }
        component.open();
        component.setResponse(rl);
        component.requestActive();
    }
    else  if(rl.getCommand() !=null && rl.getCommand().equals("GET_PERIODIC_ENTRY"))
    {

        AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Periodical Entry Details Report");
        if(component==null)
        {
            component = new AsuiReportPanelTopComponent();
            component.setReportType("Periodical Entry Details Report");
        }
        component.open();
        component.setResponse(rl);
        component.requestActive();
    }
    else if(rl.getCommand() !=null && rl.getCommand().equals("GET_ORDER_QTY_BY_ITEM"))
    {
        // When no sale order window instance exists, the quantities are dropped without any
        // message.
        SaleOrderTopComponent component = SaleOrderTopComponent.findInstance();
        if(component != null)
        {
            component.setCQtyITSWise(rl);
        }
    } 
    else if(rl.getCommand() !=null && rl.getCommand().equals("GET_PERSONAL_DOC_INFO"))
    {
        if (rl.getData() != null) {
            AppCache2.getInstance().setPersonalDocs(rl.getData());
            // The full document list is stored first. Each document is then also attached to its
            // executive, if that executive is loaded.
            ReflectHelper.filterInstances(rl.getData(), PersonalDocument.class).forEach(doc -> {
                SupportExecutive ca = AppCache2.getInstance().getSupportExecutive(Long.valueOf(doc.getOwnerId()));
                if (ca != null) {
                    // An executive without a list gets a new one, and setDocuments stores it back.
                    Vector<PersonalDocument> coll = Optional.ofNullable(ca.getDocuments()).orElse(new Vector<PersonalDocument>());
                    {
                        coll.add(doc);
                    }
                    ca.setDocuments(coll);
                }
            });
        }
    }
    else if(rl.getCommand() !=null && rl.getCommand().equals("GET_CHEQUE_BOOK_ALL"))
    {
        // These are appended, not replaced, so receiving the response twice leaves duplicates.
        AppCache2.getInstance().getChequeBooks().addAll(rl.getData());
    }
    else if (rl.getCommand() !=null && rl.getCommand().equals("GET_CHQ_DISHON")) {
        // Null and empty data are both treated as no data before any window is looked up, so an
        // empty result never creates the dishonour report window.
        if (rl.getData() == null || rl.getData().isEmpty()) {
            MessageDialogs.showError(null, noData);
        } else {
            AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Dishonour Cheque Report");
            if (component == null) {
                component = new AsuiReportPanelTopComponent();
                component.setReportType("Dishonour Cheque Report");
            }
            component.setResponse(rl);
            component.open();
            component.requestActive();
        }
    }
   else if (rl.getCommand() !=null && rl.getCommand().equals("GET_PASSBOOK_ALL")){
      // beyond the mobile access limit, access is revoked for the ledgers past the limit
      if(rl.getData().size()> AppCache2.getInstance().getSettings().getMobileAccessLimit()){
         // Collects the ledgers that count against the limit. Only these are sorted and trimmed,
         // and entries without mobile access or without a loaded ledger are left out of both the
         // list and the cache.
         ArrayList<LedgerAccount> led=new ArrayList<LedgerAccount>();
         // Only entries with mobile access and a known ledger are counted and cached.
         for(PassbookEntry pass:(Vector<PassbookEntry>) rl.getData()){
            if(pass.isMobileAccess()){
                LedgerAccount ledger = ClientDataCache.getInstance().getLedgerAccountsById().get(pass.getLedgerId());
                if(ledger!=null){
                   led.add(ledger);
                   AppCache2.getInstance().getPassbookEntries().add(pass); 
                }  
             }
            }
         // Sorting by sort name decides which ledgers keep access. The ones that come first in
         // that order stay within the limit.
         Collections.sort(led,(o1,o2)->{return o1.getSortName().compareTo(o2.getSortName()) ;});
         // For example, with a limit of 5 and 8 sorted ledgers, indexes 5 to 7 are revoked, so 5
         // keep access. A limit of 0 revokes every ledger.
         for(int i= AppCache2.getInstance().getSettings().getMobileAccessLimit(); i<led.size();i++){
             MobileAccessManager.getInstance().revokeAccess(led.get(i).getId());
         }
      }else{
          // At or under the limit, the whole list replaces the stored passbooks. The over-limit
          // path above only appends the entries that have access and a known ledger.
          AppCache2.getInstance().setPassbooks(rl.getData());
      }  
      // The report opens only for a modify request. Plain loads just update the caches.
      if(rl.isModifyRequest()){
          // This report receives the response whichever of the two cache paths above ran.
          AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Mobile Access Report");
          if(component==null)
          {
              component = new AsuiReportPanelTopComponent();
              component.setReportType("Mobile Access Report");
          }
          component.setResponse(rl);
          component.open();
          component.requestActive();
      } 
     
      
    }
    else if(rl.getCommand() !=null && rl.getCommand().equals("GET_CHQ_BOOK_DETAIL"))
    {
        AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Cheque Book Detail Report");
        if(component==null)
        {
            component = new AsuiReportPanelTopComponent();
            component.setReportType("Cheque Book Detail Report");
        }
        component.setResponse(rl);
        component.open();
        component.requestActive();
    }
    else if(rl.getCommand() !=null && rl.getCommand().equals("GET_RETURN_CAUSE"))
    {
        // The causes are appended to the existing list, so a second response adds the same causes
        // again.
        AppCache2.getInstance().getReturnCauses().addAll(rl.getData());
    }
    else if(rl.getCommand() !=null && rl.getCommand().equals("GET_OPR_INFO"))
    {
        AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) getClientManager().getComponent("Operator Info Report");
        if(component==null)
        {
            component = new AsuiReportPanelTopComponent();
            component.setReportType("Operator Info Report");
        }
        component.setResponse(rl);
        component.open();
        component.requestActive();
        component.setVisible(true);

    }
    
    else if(rl.getCommand() !=null && rl.getCommand().equals("GET_PERIODIC_VOU"))
    {   
        // Only the requester sees either the audit window or the no-data error. Other clients
        // ignore the response completely.
        if(rl.isOriginalClient()){
            if(rl.getData() != null && rl.getData().size()>0){
                AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) getClientManager().getComponent("Periodical Voucher Audit");
                if(component==null)
                {
                    component = new AsuiReportPanelTopComponent();
                    component.setReportType("Periodical Voucher Audit");
                }
                component.setResponse(rl);
                component.open();
                component.requestActive();
                component.setVisible(true);
            }else{
               MessageDialogs.showError(null, noData); 
            }
        }
    }
    else if (rl.getCommand()!=null && rl.getCommand().equals("PENDING_SALE_IMPORT"))
    {
        // The dialog is fetched with a null argument. The barcode-detail branch further down
        // fetches the same dialog the same way.
        BarcodeImportDialog hci= BarcodeImportDialog.getInstance(null);
        // The command and key are rewritten before the handoff, so the import dialog treats this
        // as a sale barcode-detail response.
        rl.setCommand("GET_SALE_DETAIL_FOR_BARCODE");
        // The command and key are changed on rl itself, so any other code holding this response
        // afterwards also sees GET_SALE_DETAIL_FOR_BARCODE with key SALE.
        rl.setMsg_key("SALE");
        hci.setResponse(rl);
    }
    else if (rl.getCommand() !=null && rl.getCommand().equals("GET_EXCLUDE_TAX"))
    {
        // Print mode 1 prints the detailed exclude-tax report and mode 2 the summary. Any other
        // mode prints nothing.
        if (getClientManager().getCompanyInfo().getTaxPrintMode() == 1)
        {
            ExcludeTaxReport abs= new ExcludeTaxReport();
            abs.setResponse(rl, true); 
            // The detailed report prints with a zero amount, the configured default number of
            // copies and a final argument of 0. The response is set before printing, with the flag
            // true.
            BigDecimal zero = BigDecimal.ZERO;
            abs.print(zero, getClientManager().getPrintConfig().getDefaultCopies(), 0);
        }
        else if (getClientManager().getCompanyInfo().getTaxPrintMode() == 2)
        {
            // The summary receives the zero amount and 0 in its constructor rather than at print
            // time. print() is then called with no arguments.
            ExcludeTaxSummary rbs= new ExcludeTaxSummary(BigDecimal.ZERO,0);
            rbs.setResponse(rl, true); 
            rbs.print();
        }
    }
    else if(rl.getCommand()!=null && rl.getCommand().equals("GET_CITY_RECEIPT"))
    {
      // A new printer object is made for each response and shows the city-wise report straight
      // from the response.
      FinanceReportPrinter2 cityp = new FinanceReportPrinter2();
         cityp.showCityWiseReport(rl);
    }
    else if(rl.getCommand()!=null && rl.getCommand().equals("GET_ADJ_DISE"))
    {
        // Null or empty data leads to an info message here, not the error dialog that several
        // other branches use.
        if(rl.getData() != null && !rl.getData().isEmpty())
        {
        AsuiReportPanelTopComponent rp = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent("Adjustment Discrepancy Report");
        if(rp == null)
        {
            rp = new AsuiReportPanelTopComponent();
            rp.setReportType("Adjustment Discrepancy Report");
        }
                rp.setResponse(rl);
                rp.open();
                rp.requestActive();
                rp.setVisible(true);
        }else
            MessageDialogs.showInfo(getFrame(), noData);
    }
    
    else if (rl.getCommand() != null && rl.getCommand().trim().equals("WAGES_SOA_ALL")) {
       // The command is trimmed before comparison, so surrounding spaces still match. The whole
       // response goes to the wages-lot print.
       AccountStatementPrinter sda = new AccountStatementPrinter();
       sda.printWagesLot(rl);
    }
    else if(rl.getCommand()!=null && rl.getCommand().equals("SP_H_DETAIL"))
    {
       // The response is copied into a PrintData with the same data and command. The print object
       // receives it together with true in its constructor, and nothing else is called on it.
       PrintData td = new PrintData();
       td.setData(rl.getData());
       td.setCommand(rl.getCommand());
       SpHistoryPrint p=new SpHistoryPrint(td,true);
    }
    else if (rl.getCommand() != null && rl.getCommand().equals("ITEM_DETAIL_ADJUSTMENT")) {
       // The message key picks the print layout. Keys not listed fall through to the generic
       // adjustment print.
       if(rl.getMsg_key()!=null && (rl.getMsg_key().equals("pur_Adj_Print_Agency") || rl.getMsg_key().equals("ITEMWISE_STAT_AGENCY") || rl.getMsg_key().equals("sale_Adj_Print_Agency"))){
              StatementPrinter2 sdp= new StatementPrinter2();
              sdp.print(rl);
       }else if(rl.getMsg_key()!=null && rl.getMsg_key().equals("SBD_ADJUSTMENT")
               ){
            AsuiReportPanelTopComponent rp = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent("Sale Detail Adjustment Report");
               if(rp == null)
               {
                   rp = new AsuiReportPanelTopComponent();
                   rp.setReportType("Sale Detail Adjustment Report");
               }
                       rp.setResponse(rl);
                       rp.open();
                       rp.requestActive();
                       rp.setVisible(true);
       
       } else if(rl.getMsg_key()!=null && rl.getMsg_key().equals("sale_Adj_Print_LBOOK")){
         // Only the ledger-book key uses printLedgerBook. The long list of keys just below goes to
         // the general print method of the same printer class.
         AdjustmentStatementPrinter objgb= new AdjustmentStatementPrinter();
            objgb.printLedgerBook(rl);
       }
       else if(rl.getMsg_key()!=null && (rl.getMsg_key().equals("sale_Adj_Print") || rl.getMsg_key().equals("sale_WithOutAdj_Print")|| rl.getMsg_key().equals("sale_Adj_PrintWithComBal") || rl.getMsg_key().equals("Sale_Adjustment_Print_Without_Summary") ||rl.getMsg_key().equals("Trader_Item_Wise") || rl.getMsg_key().equals("Trader_Print_ITEM_WISE")
               ||rl.getMsg_key().equals("sale_WithOutAdj_WITH_DISC_Print") ||rl.getMsg_key().equals("sale_Adj_Taxes_H") || rl.getMsg_key().equals("sale_Adj_Taxes_H_QTY") || rl.getMsg_key().equals("sale_Adj_Print_GR") || rl.getMsg_key().equals("sale_Adj_Nett_Print_GR") || rl.getMsg_key().equals("sale_Adj_Taxes_Vertical") || rl.getMsg_key().equals("sale_Adj_Taxes_H_CommBal_Summary")||rl.getMsg_key().equals("sale_Adj_Taxes_H_CommBal_Payable_Summary")||rl.getMsg_key().equals("INVOICE_STMT_NET_BAL"))){
            // Each listed key goes to the same print method, which is given the whole response
            // including its message key.
            AdjustmentStatementPrinter objgb= new AdjustmentStatementPrinter();
            objgb.print(rl);
       }else{
            // This fallback also catches a null message key, because every test above checks for
            // null before comparing.
            AccountStatementPrinter sda = new AccountStatementPrinter();
              sda.printAdjustments(rl);
       }
        
    }
     else if (rl.getCommand() !=null && rl.getCommand().equals("CREATE_REVERSE_CHARGE_SALE"))
    {
        // The single sale bill is converted into a one-element list, because the dialog takes a
        // list of entries.
        Vector innVcs = new Vector<>();
        // Only the first sale bill is converted. An empty data vector makes elementAt(0) throw
        // before the dialog is fetched.
        innVcs.add(InvoiceConverter.toEntry((SaleBill)rl.getData().elementAt(0)));
        GstReverseChargeDialog oj = GstReverseChargeDialog.getInstance(this.context);
        oj.setLocation(ClientUtils.centerInScreen(oj.getSize()));
        // The ledger is selected from the same first sale bill, read a second time, before the
        // converted entries are set on the dialog.
        oj.selectLedgerById(((SaleBill)rl.getData().elementAt(0)).getLedgerId());
        oj.setEntries(innVcs);
    }
    else if(rl.getCommand() !=null && rl.getCommand().equals("CREATE_REV_CHAR_SERVICE_INVOICE"))
    {
        // Unlike the reverse-charge sale, the whole data vector is passed as entries, and the
        // first record's ledger id goes to setVoucherId. The item selector is shown first.
        GstReverseChargeDialog objinn = GstReverseChargeDialog.getInstance(this.context);
        objinn.showItemSelector();
        objinn.setLocation(ClientUtils.centerInScreen(objinn.getSize()));
        objinn.setVoucherId(((InvoiceRecord)rl.getData().elementAt(0)).getLedgerId());
        objinn.setEntries(rl.getData());
    }
    
    else  if(rl.getCommand() !=null && rl.getCommand().equals("TDS_Voucher_D_AND_G"))
    {
        // Data, the ledger name taken from rl.getOldName(), the option and the mode are set in
        // that order. The mode is the command string itself.
        TdsVoucherDialog tds = TdsVoucherDialog.getInstance();
        tds.setData(rl.getData());
        tds.setLedgerName(rl.getOldName());
        tds.setOption(rl.getOption());
        tds.setMode(rl.getCommand());
    }
    else if(rl.getCommand() !=null && rl.getCommand().equals("GET_LED_LIMIT"))
    {
        // Nothing happens when the sales window is closed. The credit-days check runs only against
        // an open window.
        SalesTopComponent oj = SalesTopComponent.findInstance();
        if(oj.isOpened())
        {
             oj.ledgerCreaditDaysCheck(rl);
        }
    }
    else if(rl.getCommand() !=null && rl.getCommand().equals("GET_VOU_PRINT_CONFIG"))
    {
        // The voucher print configuration replaces whatever the cache held, using the data as
        // received, with no empty check.
        ClientDataCache.getInstance().setVoucherPrintConfig(rl.getData());
    }
    else if (rl.getCommand() !=null && rl.getCommand().equals("OP_BAL_DETAIL"))
    {
        // Printed with the same adjustments routine that the ITEM_DETAIL_ADJUSTMENT fallback uses.
        AccountStatementPrinter sda = new AccountStatementPrinter();
        sda.printAdjustments(rl);
    }
    else if(rl.getCommand() !=null && rl.getCommand().equals("GET_CONTRIBUTION_REP"))
    {
            // This report is never looked up by title. Each response creates and opens a new
            // window instead of reusing one.
            AsuiReportPanelTopComponent  component = new AsuiReportPanelTopComponent();
            component.setReportType("Contribution Report");
            component.open();
            component.setResponse(rl);
            component.requestActive();
            component.setVisible(true);
    }
    else if(rl.getCommand() !=null && rl.getCommand().equals("GET_RELEASE_NOTES"))
    {
        if (rl.getData() != null && !rl.getData().isEmpty()) {
            // Null or empty notes show nothing. Otherwise the notes service singleton shows the
            // data.
            ReleaseNotesService obj = ReleaseNotesService.getInstance();
            obj.show(rl.getData());
        }
    }
    
    else if(rl.getCommand() !=null && rl.getCommand().equals("CREATE_CITY_ON_MASTER"))
    {
        // The city name from rl.getText() is filled in before the dialog opens on its City_Master
        // mode.
        CityDialog cty =CityDialog.getInstance();
        cty.setCityName(rl.getText());
        cty.open("City_Master");
    }
    
    else if(rl.getCommand() !=null && rl.getCommand().equals("CO_BUG_REPORT"))
    {
        // The bug-key check runs, with true passed to its constructor, before the report window is
        // looked up, filled and shown.
        BugKeyChecker bkc=new BugKeyChecker(true);
        bkc.check();
        AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) getClientManager().getComponent("Bugs Report");
        if(component==null)
        {
            component = new AsuiReportPanelTopComponent();
            component.setReportType("Bugs Report");
        }
        component.setResponse(rl);
        component.open();
        component.requestActive();
        component.setVisible(true);
    }
    
    
    else if(rl.getCommand() !=null && rl.getCommand().equals("GET_OPENING_STOCK_ADJ_REP"))
    {
            AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Opening Stock Adjustment Report");
            if(component==null)
            {
                component = new AsuiReportPanelTopComponent();
                component.setReportType("Opening Stock Adjustment Report");
            }
            component.open();
            component.setResponse(rl);
            component.requestActive();
            component.setVisible(true);
    }
    else if(rl.getCommand() !=null && rl.getCommand().equals("SET_PAYMENT_PLANNING"))
    {
        PaymentPlanningDialog window = PaymentPlanningDialog.getInstance(context);
        // Response id 1280 marks the window saved, refreshes it and closes it. Id 1281 marks it
        // saved but leaves it open.
        if(rl.getResponse_id()==1280)
        {
            if (rl.isOriginalClient()) {
                if (rl.isModifyRequest()) {
                    MessageDialogs.showSuccess(this.getFrame(), "Payment Planning Modify Successfully");
                } else {
                    MessageDialogs.showSuccess(this.getFrame(), "Payment Planning Successfully");
                }
            }
            // The planning window may be null. In that case only the message is shown and nothing
            // is refreshed or closed.
            if(window != null)
            {
                window.setSaved(true);
                window.refresh();
                // dispose comes last, so setSaved and refresh act on a window that is still open.
                window.dispose();
            }
        }
        else if (rl.getResponse_id() == 1281) {
            if(window != null)
            {
                window.setSaved(true);
            }
            if (rl.isOriginalClient()) {
                if (rl.isModifyRequest()) {
                    // A failed modify is shown with the success dialog. Only the failed add uses
                    // the error dialog.
                    MessageDialogs.showSuccess(this.getFrame(), "Payment Planning Modify failed");
                } else {
                    MessageDialogs.showError(this.getFrame(), "Payment Planning failed");
                }
            }

        }
    }
    else if(rl.getCommand() !=null && rl.getCommand().equals("GET_PAYMENT_PLANNING"))
    {
            AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Payment Planning Report");
            if(component==null)
            {
                component = new AsuiReportPanelTopComponent();
                component.setReportType("Payment Planning Report");
            }
            component.open();
            component.setResponse(rl);
            component.requestActive();
            component.setVisible(true);
    }
    
     else if(rl.getCommand() !=null && rl.getCommand().equals("REPORT_BUG"))
    {
       // The bug report, e-way bill and purchase order form branches only show their dialogs. None
       // of them reads the response data.
       BugReportDialog iv = BugReportDialog.getInstance(context);
       iv.setVisible(true);
    }
    else if(rl.getCommand() !=null && rl.getCommand().equals("EWAY_BILL_INTEGRATION"))
    {
      EwayBillDialog eway= EwayBillDialog.getInstance(context);
      eway.setVisible(true);
    }
    
     else  if(rl.getCommand() !=null && rl.getCommand().equals("PURCHASE_ORDER_FORM"))
    {
        PurchaseOrderFormDialog ms = PurchaseOrderFormDialog.getInstance(context);
        ms.setVisible(true);
    }
    
     else  if(rl.getCommand() !=null && (rl.getCommand().equals("BLOCK_TAX_DETAIL") ||rl.getCommand().equals("UNBLOCK_TAX_DETAIL")))
    {
        // The context's tax list is read once here, and the loop below updates its TaxStatus
        // objects in place.
        Vector<TaxStatus> record = context.getTaxes();
        if (rl.getResponse_id()== 703)
            {
                if (rl.isOriginalClient()) {
                    MessageDialogs.showSuccess(this.getFrame(), "Tax Updated Successfully");
                }
                // Each data element is a Long tax id. Every matching TaxStatus is blocked for
                // BLOCK_TAX_DETAIL and unblocked for UNBLOCK_TAX_DETAIL.
                for(int i=0;i<rl.getData().size();i++)
                {
                   // Each element is cast to Long, so a non-Long element throws
                   // ClassCastException. For example, data [5] with BLOCK_TAX_DETAIL blocks every
                   // cached tax whose id is 5.
                   long taxId=((Long)rl.getData().elementAt(i)).longValue();
                   for(int j=0;j<record.size();j++)
                   {
                      TaxStatus ts = record.elementAt(j);
                      if(taxId == ts.getTaxId())
                      {
                          ts.setBlocked(rl.getCommand().equals("BLOCK_TAX_DETAIL"))   ;
                      }
                   }
                }
            }
            else if (rl.getResponse_id()== 704) 
            {
                if (rl.isOriginalClient()) {
                    // The warning joins a fixed text with the server's fail message through
                    // ClientUtils, and it is shown only to the requesting client.
                    MessageDialogs.showWarning(this.getFrame(), ClientUtils.getInstance().joinMessage("Tax Status updation Failed \n", rl.getFailMessage()));
                }
                
            }
    }
    else  if(rl.getCommand() !=null && rl.getCommand().equals("TPT_RATE_ALL"))
    {
        // Transport rates are replaced with the data as received, with no empty check.
        AppCache2.getInstance().setTransportRates(rl.getData());
    }
    else if (rl.getCommand() !=null && rl.getCommand().equals("GET_TOUR_CHART"))
    {
       
            if (rl.getData() != null) 
            {

                // The tour chart map is rebuilt from scratch and replaced in one step. Entries are
                // keyed by both id and code.
                BiKeyMap ht= new BiKeyMap();
                for (Object oj2 : rl.getData())
                {
                    TourChartResponse tcr =(TourChartResponse) oj2;
                    // Every element is cast to TourChartResponse and put under its id and code.
                    // Later entries with the same key are put again into the new map.
                    ht.put(tcr.getId(), tcr.getCode(), tcr);
                }
                ClientDataCache.getInstance().setTourCharts(ht);
            }
            
    }
    else if(rl.getCommand().trim().equals("PENDING_INVOICE_DASHBOARD")){
        // The dashboard window is only updated with the invoice data here. It is not opened, so an
        // unopened window just holds the data.
        if(rl.getData()!=null&& rl.getData().size()>0)
        {
            DashBoardWindowTopComponent  response = DashBoardWindowTopComponent.findInstance();
            response.setInvoicesData(rl);
        }
    }
   else if(rl.getCommand().trim().equals("GET_USER_SUMMARY"))
    {
        // Deferred to the Swing event thread.
        SwingUtilities.invokeLater(() -> {
        DashBoardWindowTopComponent  response = DashBoardWindowTopComponent.findInstance();
            response.setCrmUsersData(rl);
        });
    }
    else if (rl.getCommand() !=null && rl.getCommand().equals("GET_TRANSPORT_GR"))
    {
        
            AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Gr Report");
            if(component==null)
            {
                component = new AsuiReportPanelTopComponent();
                component.setReportType("Gr Report");
            }
            component.open();
            component.setResponse(rl);
            component.requestActive();
            component.setVisible(true);        
        
        
    }
    else if (rl.getCommand() !=null && rl.getCommand().equals("GET_FOREIGN_CURR_TB"))
    {
        // An empty or null result does nothing at all, with no message, unlike most other report
        // branches.
        if(rl.getData() != null && !rl.getData().isEmpty())
        {
            
        AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Foreign Currency Trial");

        if(component==null)
        {
            component = new AsuiReportPanelTopComponent();
            component.setReportType("Foreign Currency Trial");
        }
        component.setResponse(rl);
        component.open();
        component.requestActive();
        component.setVisible(true); 
        }
       
    }
    
    else if (rl.getCommand() != null && rl.getCommand().equals("OPEN_CREATE_ACCOUNT_DIALOG")) 
    {
       // The response content is ignored. Only the fixed dialog name is passed to the context.
       this.context.openDialog("Ho_Groups");
    }
    else if(rl.getCommand()!=null && (rl.getCommand().equals("GET_ITEM_ATTRIB_REL")|| rl.getCommand().equals("GET_ASST_ATTRIB_REL")))
    {
        // An empty result leaves the previously stored relations in place.
        if(rl.getData().size()>0){
        // The full list is stored first, and then each relation is also indexed by id and by
        // group. Group lists are fetched and appended to, so a repeated load adds the same
        // relations again. For example, relations with group ids 4, 4 and 0 give group 4 two
        // entries and group 0 one, and the group-0 relation is also put in the item index.
        AppCache2.getInstance().setAttributeRelations(rl.getData());
        for(int i=0;i<rl.getData().size();i++)
        {
            ItemAttribute ta=(ItemAttribute)rl.getData().elementAt(i);
          AppCache2.getInstance().putAttributeRelation(Long.valueOf(ta.getId()), ta);
            Vector<ItemAttribute> iitms = (Vector) AppCache2.getInstance().getRelationsByGroup().get(ta.getGroupId());
            if(iitms==null)
            {
                iitms = new Vector<ItemAttribute>();
            }
            iitms.add(ta);
            AppCache2.getInstance().getRelationsByGroup().put(ta.getGroupId(), iitms);
            // Relations with group id 0 are also indexed by item. Grouped relations are reached
            // through their group only.
            if(ta.getGroupId()==0)
            {
                iitms = (Vector) AppCache2.getInstance().getRelationsByItem().get(ta.getItemId());
                if(iitms == null)
                {
                    iitms = new Vector<ItemAttribute>();
                }
                iitms.add(ta);
                AppCache2.getInstance().getRelationsByItem().put(ta.getItemId(), iitms);

            }
        }
        }
    }
    else if(rl.getCommand()!=null && rl.getCommand().equals("OPEN_RECEIPT_ENTRIES"))
    {
        // The receipt data goes in with rl.getId() and rl.getExtra() as extra arguments. The
        // window is opened first only if it is closed.
        Fin_ReceiptTopComponent top = Fin_ReceiptTopComponent.findInstance();
        if(!top.isOpened()){
            top.open();
        }
            top.setReceiptData(rl.getData(),rl.getId(),rl.getExtra());
            top.requestActive();
    }
    else if(rl.getCommand()!=null && rl.getCommand().equals("GET_COMMISSION_RATE"))
    {
        // An empty result keeps the previous commission rates. getData() must not be null here.
        if(rl.getData().size()>0)
        {
            AppCache2.getInstance().setCommissionRates(rl.getData());
        }
    }
    else if (rl.getCommand() != null && rl.getCommand().equals("GET_ACCOUNT_TRANSACTION_SUM")) {
        // getData() must not be null. An empty result shows an info message in this branch's own
        // wording.
        if(rl.getData().size()>0)
        {
        AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Account Transaction Summary");

        if(component==null)
        {
            component = new AsuiReportPanelTopComponent();
            component.setReportType("Account Transaction Summary");
        }
        component.setResponse(rl);
        component.open();
        component.requestActive();
        component.setVisible(true);
        }
        else{
            MessageDialogs.showInfo(getFrame(), "There is no data to Show");
        }
    }
    else if (rl.getCommand() != null && rl.getCommand().equals("EWAY_LOG")) {
        // Same pattern as the transaction summary, with the e-way bill log title.
        if(rl.getData().size()>0)
        {
        AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("EWAY Bill Log Report");

        if(component==null)
        {
            component = new AsuiReportPanelTopComponent();
            component.setReportType("EWAY Bill Log Report");
        }
        component.setResponse(rl);
        component.open();
        component.requestActive();
        component.setVisible(true);
        }
        else{
            MessageDialogs.showInfo(getFrame(), "There is no data to Show");
        }
    }
    else  if(rl.getCommand() !=null && rl.getCommand().equals("GET_FOREIGN_CUR"))
    {
        
            // Each currency is stored in the id map and added to the currency map under its
            // attribute id.
            if(rl.getData() != null && rl.getData().size() >0)
            {
                Vector<ItemAttribute> cur = rl.getData();
                for(ItemAttribute oj:cur)
                {
                    AppCache2.getInstance().getForeignCurrencies().put(oj.getId(),oj);
                    AppCache2.getInstance().getCurrencyMap().add(oj.getAttributeId(),oj);
                }
            
            }
    }
    else if(rl.getCommand() !=null && rl.getCommand().equals("TPT_RATE"))
    {
            // requestActive runs before setResponse here, the reverse of most report branches, and
            // the window is also made visible at the end.
            AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) getClientManager().getComponent("Transport Rate Report");
            if(component==null)
            {
                component = new AsuiReportPanelTopComponent();
                component.setReportType("Transport Rate Report");
            }
            component.open();
            component.requestActive();
            component.setResponse(rl);
            component.setVisible(true);
    }
    else if(rl.getCommand()!=null && (rl.getCommand().equals("ADD_ITEM_ATTRIB_REL")|| rl.getCommand().equals("ADD_ASST_ATTRIB_REL") ))
    {
        // getData() must not be null, because size() is called on it directly.
        if(rl.getData().size()>0){
            // Set to 1 once any relation is added, and used below to choose between the success
            // and failure messages.
            int i=0;
            StringBuilder sb = new StringBuilder();
            for(int ii=0;ii<rl.getData().size();ii++)
            {
                ItemAttribute ta=(ItemAttribute)rl.getData().elementAt(ii);
                // Response id 1255 is an accepted relation and is indexed like the full load
                // above. Id 1256 is a rejection that gets added to the failure text.
                if(ta.getResponse_id() ==1255){
                    AppCache2.getInstance().getAttributeRelations().add(ta);    
                    AppCache2.getInstance().putAttributeRelation(Long.valueOf(ta.getId()), ta);
                    Vector<ItemAttribute> iitms = (Vector) AppCache2.getInstance().getRelationsByGroup().get(ta.getGroupId());
                    if(iitms==null)
                    {
                        iitms = new Vector<ItemAttribute>();
                    }
                    iitms.add(ta);
                    AppCache2.getInstance().getRelationsByGroup().put(ta.getGroupId(), iitms);
                    if(ta.getGroupId()==0)
                    {
                        iitms = (Vector) AppCache2.getInstance().getRelationsByItem().get(ta.getItemId());
                        if(iitms == null)
                        {
                            iitms = new Vector<ItemAttribute>();
                        }
                        iitms.add(ta);
                        AppCache2.getInstance().getRelationsByItem().put(ta.getItemId(), iitms);

                    }
                    i=1;
                }
                else if(ta.getResponse_id() ==1256){
               // Group id 0 leaves the group name blank. The attribute is expected to be loaded,
               // because its code is read without a null check.
               sb.append((ta.getGroupId()>0?context.getAttributeItem(ta.getGroupId()).getName():"")).append(" (").append(((FlagRequest)AppCache2.getInstance().getAttributesById().get(ta.getAttributeId())).getCode()).append(") ").append(ta.getFailMessage());
                 sb.append("\n");
                }
            }
        // The success message needs at least one accepted relation and must be the requesting
        // client. Rejected rows still build their text even on other clients, but only the
        // requester sees it.
        if(i!=0 && rl.isOriginalClient())
        {
            // A message key of "SILENT" suppresses both messages.
            if(rl.getMsg_key()==null || !rl.getMsg_key().equals("SILENT")){
            // The prefix "Item " or "Asset " is inserted at position 0. For example,
            // ADD_ASST_ATTRIB_REL gives "Asset Attribute Relation added successfully".
            BiConsumer<StringBuilder,String> cons =(b,s)->{b.insert(0,s); };
                StringBuilder msg = new StringBuilder("Attribute Relation added successfully");
                cons.accept(msg,(rl.getCommand().equals("ADD_ASST_ATTRIB_REL")?"Asset " :"Item "));
                MessageDialogs.showSuccess(getFrame(), msg.toString());
                // Rejected rows in the same batch are still reported below.
            }
        }
        if(sb.length()>0 && rl.isOriginalClient())
        {
            if(rl.getMsg_key()==null || !rl.getMsg_key().equals("SILENT")){
                BiConsumer<StringBuilder,String> cons =(b,s)->{b.insert(0,s); };
                StringBuilder msg = new StringBuilder("Attribute Relation addition failed \n ");
                cons.accept(msg,(rl.getCommand().equals("ADD_ASST_ATTRIB_REL")?"Asset " :"Item "));
                MessageDialogs.showError(this.getFrame(), msg.toString()+sb.toString());
            }
        }
    }
     }
     else if(rl.getCommand()!=null && (rl.getCommand().equals("GET_ITEM_ATTRIB")|| rl.getCommand().equals("GET_ASST_ATTRIB")))
    {
        // An empty result keeps the stored attributes. Each attribute is indexed both by id and by
        // its code.
        if(rl.getData().size()>0){
        AppCache2.getInstance().setAttributes(rl.getData());
        for(int i=0;i<rl.getData().size();i++)
        {
            // Elements are cast to FlagRequest, the same type the relation-failure text reads back
            // from the id map.
            FlagRequest ta=(FlagRequest)rl.getData().elementAt(i);
          AppCache2.getInstance().putAttribute(Long.valueOf(ta.getId()), ta);
          AppCache2.getInstance().putAttributeByName(ta.getCode(),ta );
        }
        }
        // Marked as loaded even when the result is empty, so waiting code is not blocked forever.
        AttributeLoadState.setLoaded(true);
    }
    
    else if(rl.getCommand() !=null && rl.getCommand().equals("GET_PERIODIC_VOU_DETAILS")){
        Vector<PeriodicVoucher> vol = new Vector<PeriodicVoucher> ();
        // The full voucher list is stored before filtering, so the cache holds every voucher even
        // when none is due.
        AppCache2.getInstance().setPeriodicVouchers(rl.getData());
        for(int i=0;i<rl.getData().size();i++)
        {
                PeriodicVoucher iv = (PeriodicVoucher)rl.getData().elementAt(i);
                DateRangeChecker.getInstance();
                 // Only vouchers whose from–to range passes the date-range check are considered.
                 if(DateRangeChecker.isInRange(iv.getFromDate(), iv.getToDate())){
                  // The entry date is expected to be non-null, because compareTo is called on it
                  // below.
                  Date vlsd= iv.getEntryDate();
                  context.getFormatter();
                  // Today's date is formatted and parsed back to drop the time of day, so a
                  // voucher entered today compares equal to it.
                  Date dat = ValueFormatter.toSqlDate(context.getFormatter().toDate(context.getFormatter().formatDate(new java.util.Date())));
                   // vouchers already entered for today are skipped
                   if(vlsd.compareTo(dat) != 0){
                         vol.add(iv);
                   }
                 }
        }
        // The periodic-entry panel opens only if at least one voucher is due.
        if(vol.size() > 0){
            // A new request object wraps only the vouchers that are due, so the dialog never
            // receives the filtered-out ones.
            AttribRelRequest ww=new  AttribRelRequest();
            ww.setData(vol);
            AsuiDialog  response = (AsuiDialog) ClientDataCache.getInstance().getDialog("Periodical Entry");
            if(response == null)
            {
                response = new AsuiDialog();
                response.setDialogType("Periodical Entry");
            }
            response.setResponse(ww);
            response.setVisible(true);
            response.setLocation(ClientUtils.centerInScreen(response.getSize()) );
        }
       
        
    }
    else if(rl.getCommand() !=null && rl.getCommand().equals("GET_SALE_DETAIL_FOR_BARCODE") && rl.getMsg_key()!=null && ((rl.getMsg_key().equals("PUR") || rl.getMsg_key().equals("SALE")))){
         // This branch is tested before the plain GET_SALE_DETAIL_FOR_BARCODE branch below. If the
         // order were swapped, PUR and SALE keys would reach the sale detail dialog instead of the
         // import dialog.
         if(rl.getData().size()>0){
         BarcodeImportDialog hci= BarcodeImportDialog.getInstance(null);
         hci.setResponse(rl);
        }else{
             MessageDialogs.showError(getFrame(),"There is no Data to Show. \n Input not Match");
        }
    }
     else if(rl.getCommand() !=null && rl.getCommand().equals("GET_SALE_DETAIL_FOR_BARCODE")){
         // Any other message key, including null, ends up here and goes to the sale detail dialog.
         if(rl.getData().size()>0){
         BarcodeSaleDetailDialog hci= BarcodeSaleDetailDialog.getInstance(null);
         hci.setResponse(rl);
        }else{
            MessageDialogs.showError(getFrame(),"There is no Data to Show. \n Input not Match");
        }
    }
     else if(rl.getCommand() !=null && rl.getCommand().equals("B_Virtual_SD"))
    {
        VirtualSaleDetailPrint sdp= new VirtualSaleDetailPrint();
        sdp.print(rl);
    }
     else  if(rl.getCommand() !=null && rl.getCommand().equals("JOB_REQIREMENT"))
    {
        // The dialog is opened with the context only. The response is not read.
        JobRequireDialog.open(context);
    }
     else  if(rl.getCommand() !=null && rl.getCommand().equals("GET_PENDING_OTHER_INTE"))
    {
        // The pending and integration responses share one service. Each sets the mode to its own
        // command before passing its data.
        PayCustomerService pcs = PayCustomerService.getInstance();
        pcs.setMode(rl.getCommand());
        pcs.setPending(rl.getData());
    }
    else  if(rl.getCommand() !=null && rl.getCommand().equals("OTHER_INTEGRATION"))
    {
        PayCustomerService pcs = PayCustomerService.getInstance();
        pcs.setMode(rl.getCommand());
        pcs.setIntegrations(rl.getData());
    }
     else if(rl.getCommand() !=null && rl.getCommand().equals("GET_BUDDY_SALES")){
         if(rl.getData().size()>0){
         // An empty result shows nothing, and the return below still runs.
         AsuiDialog response = (AsuiDialog) ClientDataCache.getInstance().getDialog("Buddy Ids Report");
         if(response == null){
                response = new AsuiDialog();
                response.setDialogType("Buddy Ids Report");
         }
         response.setResponse(rl);
         response.setLocation(ClientUtils.centerInScreen(response.getSize()) );
         response.setVisible(true);
         }
         // The remaining branches return at once, so nothing after the if-chain runs for these
         // commands.
         return;
     }else if(rl.getCommand() !=null && rl.getCommand().equals("GET_PENDING_STOCK_RECEIPTS")){
           if(rl.getData().size()>0){
         AsuiDialog response = (AsuiDialog) ClientDataCache.getInstance().getDialog("Buddy Stock Transfer Report");
         if(response == null){
                response = new AsuiDialog();
                response.setDialogType("Buddy Stock Transfer Report");
         }
         response.setResponse(rl);
         response.setLocation(ClientUtils.centerInScreen(response.getSize()) );
         response.setVisible(true);
         }
         return;    
     
     } else if(rl.getCommand() !=null && rl.getCommand().equals("GET_PENDING_STOCK_RECEIPTS_DETAIL")){
        // A new dialog object is made for each response and given the response.
        PendingStockReceiptDialog pur= new PendingStockReceiptDialog();
        pur.setResponse(rl);
        return;     
     }
    else if(rl.getCommand().trim().equals("GET_SALE_ADJUSTMENT"))
    {
        // The window title is "AgentCommission" while the command is GET_SALE_ADJUSTMENT. The
        // title is what ties repeated responses to one window.
        AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) getClientManager().getComponent("AgentCommission");
        if(component==null)
        {
            component = new AsuiReportPanelTopComponent();
            component.setReportType("AgentCommission");
        }
        component.open();
        component.setResponse(rl);
        component.requestActive();
    }
    else if(rl.getCommand().trim().equals("GET_HO_REASONS"))
    {
        if(rl.getData() != null && rl.getData().size() >0)
        {
            // The reasons are appended, so repeated responses add the same reasons again.
            ClientDataCache.getInstance().getHoReasons().addAll(rl.getData());
        }
    }
    else if((rl.getCommand()!=null && rl.getCommand().equals("CONTACT_DETAIL_PRINT")) || rl.getCommand().equals("GSTIN_DETAIL_PRINT"))
    {
        // Contact and GSTIN prints both go to the same slip printer, which receives the whole
        // response.
        AddressSlipPrinter cdp =new AddressSlipPrinter();
        cdp.print(rl);
    }
     else if(rl.getCommand().trim().equals("GET_MRP_TAX_REL"))
    {
      AppCache2.getInstance().setMrpTaxRelations(rl.getData());
    }
     else if(rl.getCommand().trim().equals("GET_REVERSE_TAX_REP") || rl.getCommand().trim().equals("GET_GST_ADVANCE_REP") )
    {
       // Reverse-charge and advance reports share the "GST Reverse Charges" window, so the later
       // response is the one the window was given.
       AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("GST Reverse Charges");
            if(component==null)
            {
                component = new AsuiReportPanelTopComponent();
                component.setReportType("GST Reverse Charges");
            }
            component.open();
            component.setResponse(rl);
            component.requestActive();
    }
     else if(rl.getCommand().trim().equals("GET_STOCK_AUDIT_DETAIL"))
    {
        AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Stock Audit Report");
            if(component==null)
            {
                component = new AsuiReportPanelTopComponent();
                component.setReportType("Stock Audit Report");
            }
            component.open();
            component.setResponse(rl);
            component.requestActive();
    }
    else if(rl.getCommand()!=null && rl.getCommand().equals("BARCODE_ON_SALE_DETAIL"))
    {
        if(rl.getData()==null ||rl.getData().isEmpty())
        {
            MessageDialogs.showError(getFrame(), "Data not found");
            return ;
        }
        // Collects the serial numbers that go into the confirmation text below.
        ArrayList<String> err = new ArrayList<String>();
        Vector<SaleDetailLine> details = rl.getData();
        for(int i=0;i<rl.getData().size();i++)
        {
            SaleDetailLine iv = (SaleDetailLine)details.elementAt(i);
           // Lists the serial numbers of product lines with item id above 1 and type P, J or D
           // whose product barcode mode is neither 2 nor 3. The product is expected to be in the
           // product map.
           if( iv.getItemId() >1 && iv.getType()!=null&&  (iv.getType().equals("P") || iv.getType().equals("J")||iv.getType().equals("D"))&&(((ProductInfo) context.getProductMap().get(Long.valueOf(iv.getItemId()))).getBarcodeMode()!=2 && ((ProductInfo)  context.getProductMap().get(Long.valueOf(iv.getItemId()))).getBarcodeMode()!=3))
                err.add(iv.getSerialNo()+"");
        }
        if(err.size()>0)
        {
            // The list prints in its default bracketed form. For example, serial numbers 3 and 7
            // appear as [3, 7] inside the message.
            int op = MessageDialogs.confirm(getFrame(), "Barcode Not generated for these entries \n "+err+"\n Do you want to proceeed ?","Cancel");
            // A result of 1 from the confirm dialog stops before the barcode form opens.
            if(op ==1)
                return;
            
        }
        MasterFormController mst =MasterFormController.getInstance();
        // Several rows open the multiple-barcode form and one row opens the single form.
        if(details.size()>1)
        {
            mst.open("Generate_Multiple_Barcode");

        }else
        {
            mst.open("Generate Barcode");
        }
        // The rows are handed over after the form is opened, whichever of the two forms was
        // chosen.
        mst.setSelectedRows(details);
    }
    else if(rl.getCommand()!=null && rl.getCommand().equals("BANKER_PAYMENT"))
    {
               // Same open-if-closed rule as the other payment branches. Here the whole response
               // goes to setResponse.
               Fin_PaymentTopComponent component= Fin_PaymentTopComponent.findInstance();
               if(!component.isOpened())
                component.open();
               component.setResponse(rl);
               component.requestActive();
    }
    else if(rl.getCommand()!=null && rl.getCommand().equals("BANKER_RECEIPT"))
    {
        Fin_ReceiptTopComponent component= Fin_ReceiptTopComponent.findInstance();
        if(!component.isOpened())
            component.open();
        component.setResponse(rl);
        component.requestActive();
    }
    else if(rl.getCommand()!=null && (rl.getCommand().trim().equals("GET_HSN_CODES") ||rl.getCommand().trim().equals("GET_RE_HSN_CODES"))) {
        if (rl.getData().size() > 0) {
            // The codes are set first and then saved from the cache's getter, so what is written
            // is what AppCache2 holds after the set.
            AppCache2.getInstance().setHsnCodes(rl.getData());
            // The HSN codes are also written to the local cache under "HsnCodes".
            SettingsStore.getInstance().saveVectorTo(AppCache2.getInstance().getHsnCodes(), "HsnCodes");
            // Only the re-fetch command opens the report. GET_HSN_CODES just updates both caches.
            if (rl.getCommand().trim().equals("GET_RE_HSN_CODES")) {
                AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("HSN Code Report");
                if (component == null) {
                    component = new AsuiReportPanelTopComponent();
                    component.setReportType("HSN Code Report");

                }
                component.open();
                component.requestActive();
                component.setResponse(rl);
                component.setVisible(true);

            }
        }
    }

     else if(rl.getCommand()!=null && rl.getCommand().trim().equals("GET_ITEMS"))
    {
        // The year and company ids are read before the merge and used later as the key for the
        // saved vector.
        long yid = context.getFinancialYear().getId();
        long comId= context.getCompany().getComId();
        // Merges the received items into the locally cached ones, matched by id. A cached copy is
        // always dropped. A received item with status D or U is also dropped from the response, so
        // it is not re-added. Everything left in the response is appended.
        Vector<StockItem> stTmpRecord = ClientUtils.cloneVector(ClientDataCache.getInstance().load("LocalItems"));
            // merge the received items into the locally cached ones; deleted or updated items are not kept from the response
            if(rl.getData().size() >0 && stTmpRecord!=null && stTmpRecord.size() >0)
            {
                Comparator<StockItem> comp=(StockItem o1, StockItem o2) -> Long.compare(o1.getId(), o2.getId());
                // Sorted by id because the binary search below needs sorted input. Removing
                // entries keeps the list sorted.
                Collections.sort(stTmpRecord, comp);
                // An explicit iterator is used so that entries can be removed from the response
                // while it is being walked.
                for(Iterator<StockItem> stk= rl.getData().iterator();stk.hasNext();)
                {
                   StockItem stItm = stk.next();
                   // For example, with cached ids [3,1,7] sorted to [1,3,7] and a response of 1
                   // (status U) and 5 (new), id 1 leaves both lists and 5 is not found. The saved
                   // result is [3,7,5].
                   int index=Arrays.binarySearch(stTmpRecord.toArray(new StockItem[0]), stItm, comp);
                   // A negative index means no cached item has that id, so nothing is removed from
                   // the cached list.
                   if(index>=0)
                    {
                        // The array is rebuilt from the list on every search, so the found index
                        // always matches the current list even after earlier removals.
                        stTmpRecord.remove(index);
                    }
                   // The status is expected to be non-null on every received item.
                   if(stItm.getStatus().equals("D")||stItm.getStatus().equals("U"))
                    {
                        stk.remove();
                    }
                }
             }
             // No cache yet means the response alone becomes the item list.
             if(stTmpRecord==null)
             {
                     stTmpRecord = new Vector<StockItem>();
             } 

             // Whatever remains in the response is appended after the kept cached items, so new
             // and changed items end up at the end of the list.
             stTmpRecord.addAll(rl.getData());
             // The merged list is saved for the current year and company before the in-memory
             // items are replaced.
             SettingsStore.getInstance().saveItdVector(stTmpRecord,yid,comId);
             getClientManager().setItems(stTmpRecord);
             ClientDataCache.getInstance().save("LocalItems");
             ClientDataCache.getInstance().refreshItems();
    }
    
    else if (rl.getCommand() != null &&  rl.getCommand().trim().equals("GET_ITEMS_OPENINGS") ) 
    {
            long yid = context.getFinancialYear().getId();
            long comId= context.getCompany().getComId();
            Vector<ItemOpening> stTmpRecord = ClientUtils.cloneVector(ClientDataCache.getInstance().load("LocalItmOpening"));
            if(rl.getData().size() >0 && stTmpRecord!=null && stTmpRecord.size() >0)
            {
                // Same merge as the items, but matched by item id instead of record id.
                Comparator<ItemOpening> comp=(o1, o2) -> Long.compare(o1.getItemId(), o2.getItemId());
                Collections.sort(stTmpRecord, comp);
                for(Iterator<ItemOpening> stk= rl.getData().iterator();stk.hasNext();)
                {
                   ItemOpening stItm = stk.next();
                   // For example, cached openings for items [2,9] and a response for item 9 with
                   // status D drop item 9 from both lists, leaving [2].
                   int index=Arrays.binarySearch(stTmpRecord.toArray(new ItemOpening[0]), stItm, comp);
                   if(index>=0)
                    {
                        stTmpRecord.remove(index);
                    }
                   if(stItm.getStatus().equals("D")||stItm.getStatus().equals("U"))
                    {
                        stk.remove();
                    }
                }
               
           }
           if(stTmpRecord==null)
            {
                    stTmpRecord = new Vector<ItemOpening>();
            }    

            stTmpRecord.addAll(rl.getData());
            // Saved through the opening-specific store method, keyed by year and company as for
            // items.
            SettingsStore.getInstance().saveItoVector(stTmpRecord,yid,comId);
            getClientManager().setItemOpenings(stTmpRecord);
            ClientDataCache.getInstance().save("LocalItmOpening");
            // The loading dialog kept at the top of the method is released here, once the openings
            // are stored.
            if(panel!=null)
                panel.setBusy(false);

            // Opening stock is reloaded only when a financial year is set.
            if(context.getFinancialYear() != null)
            {
                getClientManager().loadOpeningStock(context.getFinancialYear().getId());  
            }
    }
    
    else if (rl.getCommand() != null && rl.getCommand().trim().equals("CREATE_MULTI_JOB_MAST"))
    {
            // The collection-worker cache is reset before any worker list is touched.
            getClientManager().resetCache("CollectionWorker");
            // All four job-worker collections are created together, so they always exist as a set.
            if(getClientManager().getJobWorkers() == null)
            {
                getClientManager().setJobWorkers(new Vector<PartyAccount>());
                getClientManager().setJobWorkersById(new Hashtable<Long, PartyAccount>());
                getClientManager().setJobWorkersByCode(new Hashtable<String, PartyAccount>());
                getClientManager().setJobWorkersByLedger(new Hashtable<Long, PartyAccount>());
            }
           // Collects the failure text from rejected rows, one line each.
           StringBuilder Sb =new StringBuilder();
           for(int i=0;i<rl.getData().size();i++)
           {
                   LedgerAccount acc;
                   PartyAccount AccCre = (PartyAccount) rl.getData().elementAt(i);
                   // Response id 158 is a created worker. The linked ledger is expected to be
                   // loaded, because setJobWorkerId is called on it without a check.
                   if(AccCre.getResponse_id() ==158)
                   {
                        getClientManager().getJobWorkers().addElement(AccCre);
                        getClientManager().getJobWorkersById().put(AccCre.getId(), AccCre);  
                        // The code key is trimmed, so codes that differ only by surrounding spaces
                        // share one entry.
                        getClientManager().getJobWorkersByCode().put(AccCre.getCode().trim(), AccCre);
                        getClientManager().getJobWorkersByLedger().put(AccCre.getLedgerId(), AccCre);
                        acc = getClientManager().getLedgerAccountsById().get(AccCre.getLedgerId());
                        acc.setJobWorkerId(AccCre.getId());   
                        // Both ledger maps are re-put with the updated ledger after its job worker
                        // id is set.
                        getClientManager().getLedgerAccountsById().put(acc.getId(), acc);
                        getClientManager().getLedgerAccountsByName().put(acc.getName(), acc);
				
                        // The old copy of the ledger is removed before the updated one is added,
                        // so the list keeps one entry per ledger.
                        Iterator <LedgerAccount> ldVtor= getClientManager().getLedgerList().iterator();
                        while(ldVtor.hasNext())
                        {
                                           LedgerAccount account = ldVtor.next();
                                           if(account.getId()== AccCre.getLedgerId())
                                           {
                                                              ldVtor.remove();
                                                              break;
                                           }
                        }
                        getClientManager().getLedgerList().add(acc);
                    }
                    else
                    {
                        // Failures only add text to the "except" part of the message.
                        Sb.append((AccCre.getFailMessage()!=null?AccCre.getFailMessage():""));
                        Sb.append("\n");
                    }
             }
             if(rl.isOriginalClient()){
             // For example, two failures with messages A and B append "Except Following Ledger's"
             // followed by A and B on separate lines.
             MessageDialogs.showSuccess(null, "Ledger's Worker Created Successfully \n"+(Sb.length()>0?"Except Following Ledger's"+Sb.toString():""));
             }
             // Listeners are told with an empty PartyAccount, once per batch, whether or not any
             // worker was created.
             Enumeration <JobWorkerListener> empl=getClientManager().getJobWorkerListeners().elements();
                        while(empl.hasMoreElements())
                        {
                            JobWorkerListener em=(JobWorkerListener)empl.nextElement();
                            em.job_worker_created_sucessfully(new PartyAccount());
                        }
    
    }
     else if(rl.getCommand()!=null && rl.getCommand().trim().equals("GET_HSN_TAX_REL"))
    { 
      // The HSN tax relations go to the invoice match checker, not to a cache.
      InvoiceMatchChecker.getInstance().setHsnTaxRelations(rl.getData());
    } 
    else if(rl.getCommand()!=null && rl.getCommand().trim().equals("BARCODE_SET"))
    { 
      getClientManager().setBarcodeSettings(rl.getData());
    } 
     else if(rl.getCommand()!=null && rl.getCommand().trim().equals("EXPORT_SALE"))
    { 
     // The sale exporter is built with the client context, while the purchase exporter below is
     // built with the cache.
     TransactionExporter exp= new TransactionExporter(AppContext.getClientContext());
     exp.setCommand(rl.getCommand());
     exp.setResponse(rl);
     exp.exportSales();
    } 
     else if(rl.getCommand()!=null && rl.getCommand().trim().equals("GET_INVALID_MOBILE"))
    { 
     // Invalid mobiles are cached before the entry dialog is set to that mode and displayed.
     AppCache2.getInstance().setInvalidMobiles(rl.getData());
     EntryDialog fd=EntryDialog.getInstance();
     fd.setMode("GET_INVALID_MOBILE");
     fd.display();
    } 
     
    else if(rl.getCommand()!=null && rl.getCommand().trim().equals("EXPORT_PUR"))
    { 
     TransactionExporter exp= new TransactionExporter(getClientManager());
     exp.setCommand(rl.getCommand());
     exp.setResponse(rl);
     exp.exportPurchases();
    } 
     else if(rl.getCommand()!=null && rl.getCommand().trim().equals("GET_IMPORT_SUBS"))
    { 
     // Each element is cast to ImportSubstitute before it is added.
     rl.getData().forEach(sub->
     {
      ClientDataCache.getInstance().addImportSubstitute((ImportSubstitute) sub);
     });
    } 
     else if(rl.getCommand()!=null && rl.getCommand().trim().equals("GET_IMPORT_SUBS_REP"))
    { 
     rl.getData().forEach(sub->
     {
      ClientDataCache.getInstance().addImportSubstitute((ImportSubstitute) sub);
     });
     // This report branch never calls setResponse. The window only gets its title and is opened.
     AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Import Substitute");
     if(component==null)
     {
         component = new AsuiReportPanelTopComponent();
         component.setReportType("Import Substitute");
     }
     component.open();
     component.requestActive();
     component.setVisible(true);
    }
    else if(rl.getCommand() !=null && rl.getCommand().equals("PAYBILL_INV_SALE"))
    {
        // Null data counts as a processing error, while an empty list still opens the report.
        if(rl.isOriginalClient()){
            if (rl.getData() != null) {
                AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Pay Bill Wise Report");
                if (component == null) {
                    component = new AsuiReportPanelTopComponent();
                    component.setReportType("Pay Bill Wise Report");
                }
                component.open();
                component.setResponse(rl);
                component.requestActive();
                component.setVisible(true);
            } else {
                String msg = "Error in Data Processing. \n";
                msg = msg.concat((rl.getFailMessage() != null ? rl.getFailMessage() : ""));
                MessageDialogs.showError(getFrame(), msg);
            }

        }
        
    }
    else if (rl.getCommand() !=null && rl.getCommand().equals("Address_Print_Details"))
    {
        // Each print setting is stored by id and by key and also appended to the list, so a
        // repeated response appends it to the list again.
        for(int i=0;i<rl.getData().size();i++)
        {
                SettingMessage ansPanel = (SettingMessage)rl.getData().get(i);
                getClientManager().getAddressPrintById().put(ansPanel.getId(),ansPanel);
                getClientManager().getAddressPrintByKey().put(ansPanel.getKey(),ansPanel);
                getClientManager().getAddressPrintList().add(ansPanel);
        }
    }
    else if(rl.getCommand() !=null && rl.getCommand().equals("PRINTER_CONF"))
    {
        if (rl.getData() != null) {
            // The printer configuration is handed to DateUtils, and only when the data is not
            // null.
            DateUtils.setPrinterConfig(rl.getData());
        }

    }
    else if(rl.getCommand() !=null && rl.getCommand().equals("GET_SALE_INVOICES"))
    {
        // Each invoice summary is keyed by its invoice number. The purchase branch below does the
        // same with a separate map.
        if(rl.getData()!=null)
        {
            for(int i=0;i<rl.getData().size();i++)
            {
               InvoiceSummary sle=(InvoiceSummary)rl.getData().elementAt(i);
                getClientManager().getSaleInvoices().put(sle.getInvoiceNo(),sle);
            }
        }
    }
     else if(rl.getCommand() !=null && rl.getCommand().equals("GET_PUR_INVOICES"))
    {
        if(rl.getData()!=null)
        {
            for(int i=0;i<rl.getData().size();i++)
            {
               InvoiceSummary sle=(InvoiceSummary)rl.getData().elementAt(i);
                getClientManager().getPurchaseInvoices().put(sle.getInvoiceNo(),sle);
            }
        }
    }
     else if(rl.getCommand() !=null && rl.getCommand().equals("GET_SR_INVOICES"))
    {
        // Stored under the company code, so a new result replaces the previous one.
        getClientManager().getSaleReturnInvoices().put(getClientManager().getCompanyInfo().getCompanyCode(), rl.getResult());
    }
    else if(rl.getCommand() !=null && rl.getCommand().equals("GET_DASHBOARD"))
    {
        // Dashboard items are keyed by their key. The two counters are then set from rl.getId()
        // and rl.getValue(), each with 0 as its second argument.
        for(int i=0;i<rl.getData().size();i++)
        {
            DashboardItem sle=(DashboardItem)rl.getData().get(i);
            getClientManager().getDashboardItems().put(sle.getKey(), sle);
        }
        ClientUtils.getInstance().setPrimaryCount(rl.getId(), 0);
        ClientUtils.getInstance().setSecondaryCount(rl.getValue(), 0);
            if(context.getUsers()!=null && !context.getUsers().isEmpty()) 
            {
                // Only the first user in the context's list decides whether the dashboard opens.
                AppUser app = (AppUser) context.getUsers().elementAt(0);
                // The dashboard opens only when the module is enabled and the first user's type is
                // not 3.
                if(SettingsStore.getInstance().isDashBoardVisible("DashBoard") && (app.getUserType()!=3))
                {
                        DashBoardWindowTopComponent response = DashBoardWindowTopComponent.findInstance();
                        response.open();
                        response.setVisible(true);
                        response.check(true);
                        response.requestActive();
                }
            }
    }
    else if(rl.getCommand() !=null && rl.getCommand().equals("QUALIFICATION_DETAIL"))
    {
        // Only Qualification elements are taken, and each is stored under its id and code.
        ReflectHelper.filterInstances(rl.getData(), Qualification.class).forEach(jo->{
         AppCache2.getInstance().getQualifications().put(Long.valueOf(jo.getId()), jo.getCode(), jo);
        });
    }
    else if(rl.getCommand() !=null && rl.getCommand().equals("ADMIN_INFO"))
    {
        // The handler receives its mode, the response and a display call, in that order.
        AdminInfoHandler adh = AdminInfoHandler.getInstance();
        adh.setMode(rl.getCommand());
        adh.setResponse(rl);
        adh.display(true);
    }
     else if(rl.getCommand() !=null && rl.getCommand().equals("PART_IMPORT")){
         
         // Import dialogs are looked up by title like reports, and a missing one is created. Each
         // is shown before it is centred.
         AsuiDialog response = (AsuiDialog) ClientDataCache.getInstance().getDialog("Part Import");
         if(response == null){
                response = new AsuiDialog();
                response.setDialogType("Part Import");
         }
         response.setResponse(rl);
         response.setVisible(true);
         response.setLocation(ClientUtils.centerInScreen(response.getSize()) );
         
     }else if(rl.getCommand() !=null && rl.getCommand().equals("LEDGER_IMPORT")){
         
         AsuiDialog response = (AsuiDialog) ClientDataCache.getInstance().getDialog("Ledger Import");
         if(response == null){
                response = new AsuiDialog();
                response.setDialogType("Ledger Import");
         }
         response.setResponse(rl);
         response.setVisible(true);
         response.setLocation(ClientUtils.centerInScreen(response.getSize()) );
         
     }
    else if(rl.getCommand() !=null && rl.getCommand().equals("PRINT_STICKER"))
    {
        // Mode 327 prints stickers and mode 328 warns that no purchase was found. Both act only on
        // the originating client.
        if(rl.getMode()==327){
          if(rl.isOriginalClient()){ 
            StickerPrinter objstk=new StickerPrinter();
            objstk.print(rl.getData(),rl.getOption());
          }
        }else if(rl.getMode()==328){
         if(rl.isOriginalClient()){   
         MessageDialogs.showWarning(getFrame(), "Purchase Information Not found.");
         }
        }
    }
    else if(rl.getCommand() !=null && rl.getCommand().equals("Led_Contact_Info"))
    {
        // The ledger for rl.getId() is expected to be loaded.
        LedgerAccount acc = this.context.getLedger(rl.getId());
        acc.setContacts(rl.getData());
        // The contacts are set on the ledger object first, and only then is the ledger passed to
        // the context's update.
        context.updateLedger(acc);

    }
    else if(rl.getCommand() !=null && rl.getCommand().equals("GET_SO_TRAN_DETAIL"))
    {
        // The dialog is shown before its response is set, so it appears before its data arrives.
        OrderTranDetailDialog soTranDetail = getClientManager().getDialogs().getOrderTranDetailDialog(true);
        soTranDetail.setLocation(ClientUtils.centerInScreen(soTranDetail.getSize()));
        soTranDetail.setTitle("Order Tran Detail Dialog : www.vendor.example");
        soTranDetail.setVisible(true);
        soTranDetail.setResponse(rl);
    }
    else if(rl.getCommand() !=null && rl.getCommand().equals("SHOW_SO_TRAN_DETAIL"))
    {
         AsuiDialog  response = (AsuiDialog) ClientDataCache.getInstance().getDialog("Show Tran Details");
            if(response == null)
            {
                response = new AsuiDialog();
                response.setDialogType("Show Tran Details");
            }
            response.setResponse(rl);
            response.setVisible(true);
            response.setLocation(ClientUtils.centerInScreen(response.getSize()) );
    }
    else if(rl.getCommand() !=null && rl.getCommand().equals("SHOW_SO_MULTIPLE_TRAN_DETAIL"))
    {
       // The printer takes the response in its constructor and then prints the order details.
       OrderDetailsPrinter ho= new OrderDetailsPrinter(rl);
       ho.printOrderDetails();
    }
    else if(rl.getCommand() !=null && rl.getCommand().trim().equals("GADA"))
    {
        // GADA has its own component that follows the open-if-closed rule.
        GadaReportComponent gadaReport = GadaReportComponent.findInstance();
        if (!gadaReport.isOpened()) 
        {
            gadaReport.open();
        }
        gadaReport.setResponse(rl);
        gadaReport.requestActive();
    }
    else if(rl.getCommand() !=null && rl.getCommand().trim().equals("ProcessPayment"))
    {
        // ProcessPayment fills the payment window's table through setTableInfo, not setResponse.
        Fin_PaymentTopComponent component= Fin_PaymentTopComponent.findInstance();
        if(!component.isOpened())
            component.open();
        component.setTableInfo(rl);
        component.requestActive();
    }
    else if (rl.getCommand() !=null && rl.getCommand().equals("OFFLINE_WORKING_DETAIL"))
    {
        if (rl.getData() != null) {
            AppCache2.getInstance().setOfflineWorkingDetails(rl.getData());
        }
    }
    else if (rl.getCommand() !=null && rl.getCommand().trim().equals("AAS_SELFI"))
    {
        // An empty result shows an error with the server's fail message appended. A null fail
        // message adds nothing.
        if(rl.getData()!=null&& !rl.getData().isEmpty())
        {
            AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) getClientManager().getComponent("Group Summary Report");
            if(component==null)
            {
                component = new AsuiReportPanelTopComponent();
                component.setReportType("Group Summary Report");
            }
            component.setResponse(rl);
            component.open();
            component.requestActive();
            component.setVisible(true);
        }else
        {
             String msg = "There is no data to Show. \n";
             msg = msg.concat(rl.getFailMessage()!=null?rl.getFailMessage():"");
             MessageDialogs.showError(getFrame(), msg);
        }
    }
    else if (rl.getCommand() !=null && rl.getCommand().trim().equals("GAB_SELFI"))
    {
        if(rl.getData()!=null&& !rl.getData().isEmpty())
        {
        AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) getClientManager().getComponent("Group Balance Report");

        if(component==null)
        {
            component = new AsuiReportPanelTopComponent();
            component.setReportType("Group Balance Report");
        }
        component.setResponse(rl);
        component.open();
        component.requestActive();
        component.setVisible(true);
        }
        else
        {
             String msg = noData+" \n";
             msg = msg.concat(rl.getFailMessage()!=null?rl.getFailMessage():"");
             MessageDialogs.showError(getFrame(), msg);
        }
    }
    else if(rl.getCommand() !=null && rl.getCommand().equals("GET_RATE_RELATION"))
    {
        AppCache2.getInstance().setRateRelations(rl.getData());
     } 
    
    
     // the remaining responses carry report data and need a non-empty result
     else if(rl.getData()!=null &&!rl.getData().isEmpty() && !"ORD_ACK_S".equals(rl.getCommand())){ 
        // Inside this block every command has non-empty data. A command that no test in the inner
        // chain matches does nothing at all.
        if(rl.getCommand()!=null && rl.getCommand().trim().equals("SO_Detail")){
        AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) getClientManager().getComponent("Sale Order Report");
        if(component==null)
        {
            component = new AsuiReportPanelTopComponent();
            component.setReportType("Sale Order Report");
        }
        component.setResponse(rl);
        component.open();
        component.requestActive();
        component.setVisible(true);
        }
        else if(rl.getCommand()!=null && rl.getCommand().trim().equals("Target_Report")){
        AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) getClientManager().getComponent("Target_Report");
        if(component==null)
        {
            component = new AsuiReportPanelTopComponent();
            component.setReportType("Target_Report");
        }
        component.setResponse(rl);
        component.open();
        component.requestActive();
        component.setVisible(true);
        }
        else if(rl.getCommand() !=null && rl.getCommand().trim().equals("PO_Detail"))
             {
                    AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) getClientManager().getComponent("Purchase Order Report");
                    if(component==null)
                    {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType("Purchase Order Report");
                    }
                    component.setResponse(rl);
                    component.open();
                    component.requestActive();
                    component.setVisible(true);
              }
         else if(rl.getCommand() !=null && rl.getCommand().equals("Pur_Sale_Execution")){
                    AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) getClientManager().getComponent("Execution Report");
                    if(component==null)
                    {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType("Execution Report");
                    }
                    component.setResponse(rl);
                    component.open();
                    component.requestActive();
                    component.setVisible(true);
                 }     
         else if(rl.getCommand() !=null && rl.getCommand().equals("Order_Rel")){
                    AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) getClientManager().getComponent("Order Relation Report");
                    if(component==null)
                    {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType("Order Relation Report");
                    }
                    component.setResponse(rl);
                    component.open();
                    component.requestActive();
                    component.setVisible(true);
                 }
        else if(rl.getCommand() !=null && rl.getCommand().equals("Lost_Sales")){
                    AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) getClientManager().getComponent("Clear Order Report");
                    if(component==null)
                    {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType("Clear Order Report");
                    }
                    component.setResponse(rl);
                    component.open();
                    component.requestActive();
                    component.setVisible(true);
                  }
       else  if(rl.getCommand() !=null && rl.getCommand().equals("Lost_Pur")){
                    AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) getClientManager().getComponent("Lost Purchase Report");
                    if(component==null)
                    {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType("Lost Purchase Report");
                    }
                    component.setResponse(rl);
                    component.open();
                    component.requestActive();
                    component.setVisible(true);
                 }
            else if(rl.getCommand() !=null && rl.getCommand().equals("Convert_Invoice"))
                 {
                     // The response is copied into an InvoiceRequest with its message key, data,
                     // result and command. The ledger id comes from rl.getId().
                     InvoiceRequest inst =new InvoiceRequest();
                     inst.setMsg_key(rl.getMsg_key());
                     inst.setData(rl.getData());
                     inst.setLedgerId(rl.getId());
                     inst.setInvoiceData(rl.getResult());
                     inst.setCommand(rl.getCommand());
                     SalesTopComponent top = SalesTopComponent.findInstance();
                     if(!top.isOpened()){
                        top.open();
                     }
                         top.setAvblOrdersDetails(inst);
                         top.requestActive();
                 }
                 else if(rl.getCommand() !=null && (rl.getCommand().equals("POAck") || rl.getCommand().equals("SOAck")|| rl.getCommand().equals("DisOAck")))
                 {
                     // Both acknowledgement groups print the same way, with a fixed title and
                     // rl.getFlag() passed through.
                     AckPrinter ack=new AckPrinter(rl);
                     ack.print(rl.getData(),"Order Acknowledgement",rl.getFlag());
                 }
                 else if(rl.getCommand() !=null && (rl.getCommand().equals("POAck_Pick") || rl.getCommand().equals("SOAck_Pick") ))
                 {
                     AckPrinter ack=new AckPrinter(rl);
                     ack.print(rl.getData(),"Order Acknowledgement",rl.getFlag());
                 }
                
                 else if(rl.getCommand() !=null && rl.getCommand().equals("Led_Dest")){
                    if(rl.getData()!=null&& !rl.getData().isEmpty())
                    {
                     // Null entries are dropped, so a list containing only nulls shows no dialog.
                     Vector<String> drLedger = new Vector<String>();
                     for(int i=0 ; i<rl.getData().size();i++)
                     {
                        String stk = (String)rl.getData().elementAt(i);
                        if(stk!=null)
                            drLedger.add(stk);
                     }
                     if(!drLedger.isEmpty())
                     {

                         LedgerDestinationDialog disp = getClientManager().getDialogs().getLedgerDestinationDialog(false, null);
                         disp.setDestinations(drLedger);
                         disp.setLocation(ClientUtils.centerInScreen(disp.getSize()));
                         disp.setVisible(true);
                     }
                    }
                 }
                 else if(rl.getCommand() !=null && rl.getCommand().equals("FMSA")){
                     if(rl.getData()!=null&& !rl.getData().isEmpty())
                 {
                     AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) getClientManager().getComponent("FMS Analysis Report");
                    if(component==null)
                    {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType("FMS Analysis Report");
                    }
                    component.setResponse(rl);
                    component.open();
                    component.requestActive();
                    component.setVisible(true);
                 }else
                 {
                    MessageDialogs.showInfo(getFrame(), noData);
                 }
                 }
                 else if(rl.getCommand() !=null && rl.getCommand().equals("ABCA")){
                     if(rl.getData()!=null&& !rl.getData().isEmpty())
                 {
                     AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) getClientManager().getComponent("ABC Analysis Report");
                    if(component==null)
                    {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType("ABC Analysis Report");
                    }
                    component.setResponse(rl);
                    component.open();
                    component.requestActive();
                    component.setVisible(true);
                 }else
                 {
                    MessageDialogs.showInfo(getFrame(), noData);
                 }
                 }else if(rl.getCommand() !=null && rl.getCommand().equals("FLOW_ANALYSIS_CONS")){
                     if(rl.getData()!=null&& !rl.getData().isEmpty())
                 {
                     AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) getClientManager().getComponent("Consolidate Flow Analysis");
                    if(component==null)
                    {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType("Consolidate Flow Analysis");
                    }
                    component.setResponse(rl);
                    component.open();
                    component.requestActive();
                    component.setVisible(true);
                 }else
                 {
                    MessageDialogs.showInfo(getFrame(), noData);
                 }
                 }
                    else if(rl.getCommand() !=null && rl.getCommand().trim().equals("OQR")){
                    AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) getClientManager().getComponent("Over Quoted Report");
                    if(component==null)
                    {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType("Over Quoted Report");
                    }
                    component.setResponse(rl);
                    component.open();
                    component.requestActive();
                    component.setVisible(true);
                  }
                 
                 
                  else if(rl.getCommand() !=null && rl.getCommand().trim().equals("PO_GIT")){
                     AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) getClientManager().getComponent("Goods in Transit Report");
                    if(component==null)
                    {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType("Goods in Transit Report");
                    }
                    component.setResponse(rl);
                    component.open();
                    component.requestActive();
                    component.setVisible(true);
                }else if(rl.getCommand() !=null && rl.getCommand().trim().equals("ExPrs")){
                     // Only windows that are already open are updated. Neither window is opened
                     // here.
                     ExChallanIssueTopComponent spd = ExChallanIssueTopComponent.findInstance();
                     if(spd.isOpened()){
                     spd.setBookResponse(rl);
                     }
                     // the stock receipt window is the same form and asks the same list
                     ExChallanReceiptTopComponent rcp = ExChallanReceiptTopComponent.findInstance();
                     if(rcp.isOpened()){
                     rcp.setBookResponse(rl);
                     }
                }
                else if(rl.getCommand() !=null && (rl.getCommand().trim().equals("SO") || rl.getCommand().trim().equals("PO") || rl.getCommand().trim().equals("PO_DEL") || rl.getCommand().trim().equals("VOR_SO") || rl.getCommand().trim().equals("VOR_PO"))){
                    // This check, like the similar ones below, repeats the outer non-empty
                    // condition.
                    if(rl.getData().isEmpty()){
                         MessageDialogs.showInfo(getFrame(), noData);
                         return;
                    }
                    // PO and PO_DEL share the purchase order window. SO shares "Sale Order Report"
                    // with SO_Detail and ORD_ACK_S.
                    if(rl.getCommand().trim().equals("PO") || rl.getCommand().trim().equals("PO_DEL")){
                    AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) getClientManager().getComponent("Purchase Order Report");
                    if(component==null)
                    {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType("Purchase Order Report");
                    }
                    component.setResponse(rl);
                    component.open();
                    component.requestActive();
                    component.setVisible(true);
                    }
                    
                    else if(rl.getCommand().trim().equals("SO")){
                    AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) getClientManager().getComponent("Sale Order Report");
                    if(component==null)
                    {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType("Sale Order Report");
                    }
                    component.open();
                    component.setResponse(rl);
                    component.requestActive();
                    component.setVisible(true);
                    }
                    else if(rl.getCommand().trim().equals("VOR_SO")){
                    AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) getClientManager().getComponent("VOR Sale Order Report");
                    if(component==null)
                    {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType("VOR Sale Order Report");
                    }
                    component.open();
                    component.setResponse(rl);
                    component.requestActive();
                    component.setVisible(true);
                    }
                    else if(rl.getCommand().trim().equals("VOR_PO")){
                    AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) getClientManager().getComponent("VOR Order Report");
                    if(component==null)
                    {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType("VOR Order Report");
                    }
                    component.open();
                    component.setResponse(rl);
                    component.requestActive();
                    component.setVisible(true);
                    
                 } 
                }else if(rl.getCommand() !=null && rl.getCommand().trim().equals("WP"))
            {
                if(!rl.getData().isEmpty())
                {
                    AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Work Production");
                    if(component==null)
                    {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType("Work Production");
                    }
                    component.open();
                    component.setResponse(rl);
                    component.requestActive();
                    component.setVisible(true);
                }
                else
                {
                    MessageDialogs.showInfo(getFrame(), noData);
                    return;
                }
                
            }else if(rl.getCommand() !=null && rl.getCommand().trim().equals("IT"))
            {
                if(rl.getData().isEmpty())
                {
                     MessageDialogs.showInfo(getFrame(), noData);
                     return;
                }
            }
                      
    
            else if(rl.getCommand() !=null && rl.getCommand().trim().equals("IP"))
            {
                if(!rl.getData().isEmpty())
                {
                    // The IP report is built later on the Swing event thread.
                    SwingUtilities.invokeLater(new  IpReportTask(this,rl));
                }
                else
                {
                    MessageDialogs.showInfo(getFrame(), noData);
                    return;
                }
                    
            }
            else if(rl.getCommand() !=null && (rl.getCommand().trim().equals("RecResDiscBal") || rl.getCommand().trim().equals("PayResDiscBal")))
            {
                  if(!(rl.getData() !=null && rl.getData().size()>0))
                  {
                      MessageDialogs.showInfo(getFrame(), noData);
                       return;
                  }
             // Print errors are shown to the user instead of escaping the dispatcher.
             try
             {
                  // The constructor takes the whole response, and any exception from it or from
                  // print is caught below.
                  AccountBalancesReport pmbs= new AccountBalancesReport(rl);
                 pmbs.print();
             }catch(Exception e)
             {
                 e.printStackTrace();
                 MessageDialogs.showError(getFrame(),e.getMessage());
             }
           }
          else if(rl.getCommand() !=null && (rl.getCommand().trim().equals("RecResD") || rl.getCommand().trim().equals("PayResD")|| rl.getCommand().trim().equals("drOutstanding")))
           {
                    if(!rl.getData().isEmpty())
                    {
                            // The printer's constructor receives the data and rl.getText().
                            // Nothing else is called on it.
                            new BookSummaryPrinter(rl.getData(),rl.getText());
                    }
                    else
                    {
                        MessageDialogs.showInfo(getFrame(), noData);
                        return;
                    }
                }
               
                else if(rl.getCommand() !=null && rl.getCommand().equals("BARCODE"))
                {
                    // Return barcodes go to the sale-return window and all others to the sales
                    // window.
                    if(rl.isReturn())
                    {
                        SaleReturnTopComponent  srTc = SaleReturnTopComponent.findInstance();
                        srTc.setDataBarcode(rl);
                    }
                    else
                    {
                        SalesTopComponent salTop = SalesTopComponent.findInstance();
                        salTop.setBarcodeData(rl);
                    }
                }
                else if(rl.getCommand() !=null && rl.getCommand().equals("GET_PUR_ON_REMARKS"))
                {
                   
                        SalesTopComponent salTop = SalesTopComponent.findInstance();
                        salTop.setSaleUiMobBarcodeData(rl);
                    
                }
                else if(rl.getCommand() !=null && rl.getCommand().equals("VERIFY_BARCODE"))
                {
                    // The verifier is fetched with false. When that returns null, the response is
                    // dropped without a message.
                    BarcodeVerifier bl=AppContext.getClientContext().getDialogs().getBarcodeVerifier(false);
                    if(bl!=null)
                    {
                        bl.verify(rl);
                    }
                }
                else if(rl.getCommand() !=null && rl.getCommand().equals("BARCODE_SO"))
                {
                    SaleOrderTopComponent soTC = SaleOrderTopComponent.findInstance();
                    soTC.setBarcodeData(rl);
                }
                else if(rl.getCommand() !=null && rl.getCommand().equals("BARCODE_SR"))
                {
                    SaleReturnTopComponent  srTc = SaleReturnTopComponent.findInstance();
                    srTc.setBarcodeData(rl);
                }
                else if(rl.getCommand() !=null && rl.getCommand().equals("BARCODE_GR"))
                {
                    // Exactly one barcode fills the goods-returned dialog owned by the sales
                    // window. Any other count opens a new dialog for several barcodes.
                    if(rl.getData() !=null && rl.getData().size()==1)
                    {
                        GoodsReturnedDialog goodReceive=SalesTopComponent.findInstance().GoodsReturnedDialogfindInstance();
                        goodReceive.setBarcodeData(rl);
                    }
                    else
                    {
                        GoodsReturnedDialog goodReceive= new GoodsReturnedDialog(ClientDataCache.getInstance());
                        goodReceive.setMultipleBarcodeData(rl);
                    }
                    
                }
                 else if(rl.getCommand() !=null && rl.getCommand().trim().equals("BARCODE_EX_ISSUE"))
                {
                    ExChallanIssueTopComponent spd = ExChallanIssueTopComponent.findInstance();
                     spd.setBookResponse(rl);
                }
                else if(rl.getCommand() !=null && rl.getCommand().equals("REORDER"))
                {
                     // This shares the "ReOrder Report" window with MED_REQ_CLINIC above.
                     AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("ReOrder Report");
                    if(component==null)
                    {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType("ReOrder Report");
                    }
                    component.open();
                    component.setResponse(rl);
                    component.requestActive();
                    
                }
                else if(rl.getCommand() !=null && rl.getCommand().equals("SO_Detail_Lots"))
                {
                       
                        // This report is expected to exist already, because the component is used
                        // without a null check.
                        AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Sale Order Report");
                        component.setResponse(rl);
                        component.requestActive();
                }
                else if(rl.getCommand() !=null && (rl.getCommand().equals("SOM") ||rl.getCommand().equals("POM")))
                {
                    // SOM and POM share one "Order Report" window.
                    AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Order Report");
                    if(component==null)
                    {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType("Order Report");
                    }
                    component.open();
                    component.setResponse(rl);
                    component.requestActive();
                }
                else if(rl.getCommand() !=null && rl.getCommand().equals("ADD_ITEM_COST"))
                {
                    if(rl.isOriginalClient()){ 
                      // Ids 941 and 942 pair with adding a cost, and 943 and 944 with modifying
                      // one. Any other id shows nothing.
                      if (rl.getResponse_id()==941)
                        {
                           MessageDialogs.showInfo(getFrame(), "Item cost added sucessfully.");
                        }
                        else if(rl.getResponse_id()==942)
                        {
                            MessageDialogs.showInfo(getFrame(), "Item cost addition failed.");
                        }
                    }
                }
                else if(rl.getCommand() !=null && rl.getCommand().equals("MODIFY_ITEM_COST"))
                {
                    if(rl.isOriginalClient()){ 
                      if (rl.getResponse_id()==943)
                        {
                           MessageDialogs.showInfo(getFrame(), "Item cost updated sucessfully.");
                        }
                        else if(rl.getResponse_id()==944)
                        {
                            MessageDialogs.showInfo(getFrame(), "Item cost update failed.");
                        }
                    }
                }
                else if(rl.getCommand() !=null && rl.getCommand().equals("GET_SALE_ADJ"))
                {
                     // The response is set on the adjustment dialog before its key.
                     SaleAdjustmentDialog obj=SaleAdjustmentDialog.getInstance();
                     obj.setResponse(rl);
                     obj.setKey("MOD_SALE_ADJ");
                }
                else if(rl.getCommand() !=null && rl.getCommand().equals("UPDATE_TAX_SHOW_IN"))
                {
                    if(rl.isOriginalClient()){
                        if (rl.getResponse_id()==1215)
                        {
                            String proMsg="Tax Update sucessfully.";
                            for(int i=0;i<context.getTaxes().size();i++)
                             {
                                 TaxStatus tsReponse = (TaxStatus )context.getTaxes().elementAt(i);
                                 // Each data element is a tax id held as text. Matching taxes get
                                 // rl.getValue() narrowed to int as their show-in value.
                                 for(int j=0;j<rl.getData().size();j++)
                                 {
                                     Object s = rl.getData().elementAt(j);
                                     if(tsReponse.getTaxId()==Long.parseLong(s.toString()))
                                     {
                                         // Long.parseLong throws for text that is not a number.
                                         // For example, data ["12"] and rl.getValue() 3 set
                                         // show-in 3 on every tax whose id is 12.
                                         tsReponse.setShowIn((int)rl.getValue());
                                     }
                                 } 
                             }
                            MessageDialogs.showInfo(getFrame(), proMsg);
                             // Taxes listeners are notified only on success.
                             Enumeration <BaseTaxesListener> empl=AppContext.getClientContext().getTaxesListeners().elements();
                             while(empl.hasMoreElements())
                             {
                                     BaseTaxesListener em=(BaseTaxesListener)empl.nextElement();
                                     em.setTaxesInfo();  
                             }
                        }
                        else if(rl.getResponse_id()==1216)
                        {
                            MessageDialogs.showInfo(getFrame(), "Tax Update failed.");
                        }
                    }
                }
                else if (rl.getCommand() !=null && rl.getCommand().equals("Stock_Audit_Convert_Issue"))
                {
                      ExChallanIssueTopComponent component = ExChallanIssueTopComponent.findInstance();
                      component.setKey("Issue");
                      component.setBookResponse(rl);
                      component.open();
                      component.requestActive();
                }
                else if (rl.getCommand() !=null && rl.getCommand().equals("GET_UNALLOCATED_INVOICES"))
                {
                      // Each invoice record is mapped to an entry before the dialog receives the
                      // list.
                      ArrayList arrInvoice = new ArrayList<>();
                      Vector<InvoiceRecord > usalInv = rl.getData();
                      for(int i=0;i<rl.getData().size();i++)
                      {
                          InvoiceRecord  vs =(InvoiceRecord)usalInv.get(i);
                          arrInvoice.add(InvoiceMapper.toEntry(vs));
                      }
                      ActionDialog salinvDialog = ActionDialog.getInstance();
                      salinvDialog.setInvoiceList(arrInvoice);
                      salinvDialog.setOwnerId(rl.getValue());
                      // configure is called last here, after the invoice list and owner id are in
                      // place.
                      salinvDialog.configure("GET_UNALLOCATED_INVOICES");
                }
                else if (rl.getCommand() !=null && rl.getCommand().equals("Stock_Audit_Convert_Receipt"))
                {
                    ExChallanReceiptTopComponent component = ExChallanReceiptTopComponent.findInstance();
                    component.setKey("Receipt");
                    // Both paths set the book response, and they differ only in the open call.
                    if(component.isOpened())
                    {
                        component.setBookResponse(rl);
                    }
                    else
                    {
                        component.open();
                        component.setBookResponse(rl);
                    }
                    component.requestActive();
                }
              }
               else if(rl.getCommand() !=null && rl.getCommand().equals("ORD_ACK_S")){ 
                   // Reached for ORD_ACK_S whatever its data, including null or empty, because the
                   // block above excludes this command.
                   AsuiReportPanelTopComponent  component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Sale Order Report");
                   if(component==null)
                   {
                       component = new AsuiReportPanelTopComponent();
                       component.setReportType("Sale Order Report");
                   }
                   component.open();
                   component.setResponse(rl);
                   component.requestActive();
               }
               else if(rl.getCommand() !=null && rl.getCommand().equals("GET_SALE_ADJ"))
                {
                     // Reached when a GET_SALE_ADJ response has null or empty data. A non-empty
                     // one is handled the same way inside the block above.
                     SaleAdjustmentDialog obj=SaleAdjustmentDialog.getInstance();
                     obj.setResponse(rl);
                     obj.setKey("MOD_SALE_ADJ");
            
                }
           else {
                // Any other command with null or empty data ends here with the no-data message.
                MessageDialogs.showInfo(getFrame(), noData);
                
            }
    }
     
}
