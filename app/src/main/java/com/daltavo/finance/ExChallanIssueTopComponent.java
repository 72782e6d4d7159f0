package com.daltavo.finance;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.BookResponse;
import com.as.common.messages.ChallanResponse;
import com.as.common.messages.DetailRequest;
import com.as.common.messages.ListRequest;
import com.as.common.messages.PurchaseInfoMessage;
import com.as.finance.AppContext;
import com.as.finance.ExChallanIssuePanel;
import java.awt.BorderLayout;
import java.util.Vector;
import javax.swing.JScrollPane;
import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * The stock issue window, in the editor area, with the stock issue form (ExChallanIssuePanel) as
 * content. The finance context, the dispatcher and the reports hand it list replies, the batches of
 * an item, slips to modify and the reply to a saved slip; setKey sets the form's mode. The stock
 * receipt window is the same window in "Receipt" mode (ExChallanReceiptTopComponent).
 */
public class ExChallanIssueTopComponent extends TopComponent {

    private static ExChallanIssueTopComponent instance;

    private static final String PREFERRED_ID = "ExChallanIssueTopComponent";

    final ExChallanIssuePanel view;

    private String key;

    private final String title;

    private DetailRequest lastInvoiceResponse;

    ExChallanIssueTopComponent() {
        this("Issue", "Stock Issue");
    }

    ExChallanIssueTopComponent(String key, String title) {
        this.key = key;
        this.title = title;
        setLayout(new BorderLayout());
        setName(title);
        setToolTipText("This is " + title);
        view = new ExChallanIssuePanel(AppContext.getInstance(), this, key);
        view.setMode(key);
        JScrollPane scroller = new JScrollPane();
        scroller.setViewportView(view);
        add(scroller, BorderLayout.CENTER);
    }

    /** Gets default instance. Do not use directly: use {@link #findInstance}. */
    public static synchronized ExChallanIssueTopComponent getDefault() {
        if (instance == null) {
            instance = new ExChallanIssueTopComponent();
        }
        return instance;
    }

    public static synchronized ExChallanIssueTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if (win == null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "Cannot find Stock Issue component. It will not be located properly in the window system.");
            return getDefault();
        }
        if (win instanceof ExChallanIssueTopComponent) {
            return (ExChallanIssueTopComponent) win;
        }
        ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the '" + PREFERRED_ID + "' ID. That is a potential source of errors and unexpected behavior.");
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return PREFERRED_ID;
    }

    @Override
    public void componentOpened() {
        view.reloadLedgers();
        view.loadRememberRemarks();
        // asked again on opening: the dispatcher's findInstance may have made this window
        // (its first ask answered) while it was closed, when ResponseDispatcher hands ExPrs to none
        ListRequest purposes = new ListRequest();
        purposes.setRequestType("ExPrs");
        AppContext.getInstance().sendRequest(purposes);
    }

    @Override
    public void componentClosed() {
        view.clearForm();
    }

    @Override
    protected void componentActivated() {
        view.focusDate();
    }

    /** The form's mode ("Issue", "Receipt", ...): its title, labels and direction. */
    public void setKey(String key) {
        this.key = key;
        view.setMode(key);
    }

    public String getKey() {
        return key;
    }

    /**
     * A list reply for the form (purpose list "ExPrs", a scanned barcode's stock, converted excise
     * or stock-audit rows): handed to the form as the list request of its command.
     */
    public void setBookResponse(AttribRelRequest response) {
        ListRequest request = new ListRequest();
        request.setRequestType(response.getCommand());
        request.setItems(response.getData());
        view.handleItems(request);
    }

    /** Rows converted by a report (action "Convert_Excise"). */
    public void setBookResponse(BookResponse response) {
        ListRequest request = new ListRequest();
        request.setRequestType(response.getAction());
        request.setItems(response.getData());
        view.handleItems(request);
    }

    /** The recent invoices reply ("ECR_INV") the form asks for. */
    public void setLastInvoiceResponse(DetailRequest response) {
        this.lastInvoiceResponse = response;
    }

    public DetailRequest getLastInvoiceResponse() {
        return lastInvoiceResponse;
    }

    /** The batches of the chosen item (purchase information "ExChallan"). */
    public void setBatchInfo(PurchaseInfoMessage info) {
        view.setRateDetails(info);
    }

    /** The entry was saved or modified: the form is cleared for the next one. */
    public void clear() {
        view.clearForm();
    }

    /** A saved slip opened for modification ("Issue_Modify"). */
    public void setcreateIssueSlip(ChallanResponse response) {
        view.loadChallan(response);
    }

    /**
     * The reply to the slip this client saved: status 168 is success and clears the form; any
     * other status is shown with the server's message.
     */
    public void setCreateIssueSlipResponse(ChallanResponse response) {
        if (response.isOriginalClient()) {
            if (response.getStatusCode() == 168) {
                MessageDialogs.showInfo(this, title + " saved successfully.");
                view.clearForm();
            } else {
                MessageDialogs.showError(this, title + " failed \n error code :" + response.getStatusCode()
                        + (response.getFailMessage() != null ? "\n" + response.getFailMessage() : ""));
            }
        }
    }
}
