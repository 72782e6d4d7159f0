/*
 * Hosts the store issue panel in a scroll pane and relays restaurant message handler events to it.
 * The constructor does not build the panel. setKey must run before the window is activated or
 * closed, because componentActivated and componentClosed call methods on the view. Listeners are
 * registered under the key "Store" on open and removed on close, when the form is also cleared.
 * The window is a singleton reached through findInstance under the ID
 * "ExChallanIssueTopComponent". The issue slip response callback reports the server's outcome to
 * the user.
 */
package com.restaurant;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.ErpRequest;
import com.as.common.messages.ServiceMessage;
import com.as.common.messages.CommandEvent;
import com.as.common.messages.IssueSlipResponse;
import com.as.common.messages.JobWorkerMessage;
import com.as.common.messages.StockItem;
import com.as.interfaces.ClientDeleteListener;
import com.as.interfaces.ItemUpdateListener;
import com.as.interfaces.JobWorkerListener;
import com.as.interfaces.StoreIssueListener;

import java.util.logging.Logger;

import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window for issuing stock from the store.
 */
public final class StoreIssueTopComponent extends TopComponent implements ItemUpdateListener, ClientDeleteListener, StoreIssueListener, JobWorkerListener {

    private static StoreIssueTopComponent instance;
    private RestaurantMessageHandler context;
    /**
     * Null until setKey receives "Rest_Issue". Any other key leaves it unchanged.
     */
    private ChallanIssuePanel view;
    private String key;
   private javax.swing.JScrollPane scrollPane;
    private StoreIssueTopComponent() {

      scrollPane = new javax.swing.JScrollPane();

       // GroupLayout makes the scroll pane fill the window in both directions, preferring 400 by
       // 300 and growing without limit.
       javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                );

        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                );

        // Needed by componentOpened for listener registration.
        context = RestaurantMessageHandler.getInstance();
    }

    public static synchronized StoreIssueTopComponent getDefault() {
        if (instance == null) {
            instance = new StoreIssueTopComponent();
        }
        return instance;
    }

    /**
     * Obtain the ExChallanIssueTopComponent instance. Never call {@link #getDefault} directly!
     */
    public static synchronized StoreIssueTopComponent findInstance() {
        // The lookup ID must match preferredID, or every call falls back to getDefault with a
        // logged warning.
        TopComponent win = WindowManager.getDefault().findTopComponent("ExChallanIssueTopComponent");
        if (win == null) {
            Logger.getLogger(StoreIssueTopComponent.class.getName()).warning(
                    "Cannot find " + "ExChallanIssueTopComponent" + " component. It will not be located properly in the window system.");
            return getDefault();
        }
        if (win instanceof StoreIssueTopComponent) {
            return (StoreIssueTopComponent) win;
        }
        Logger.getLogger(StoreIssueTopComponent.class.getName()).warning(
                "There seem to be multiple components with the '" + "ExChallanIssueTopComponent"
                + "' ID. That is a potential source of errors and unexpected behavior.");
        return getDefault();
    }

    public void setKey(String key) {
        this.key = key;
        // Only "Rest_Issue" builds a new ChallanIssuePanel, replacing any earlier one on each
        // call. For other keys the previous view, null on the first call, goes into the scroll
        // pane. A null key throws here.
        if (this.key.equals("Rest_Issue")) {
            this.view = new ChallanIssuePanel(RestaurantMessageHandler.getInstance(), this, key);
            this.setName("Store Issue");
            this.setToolTipText("This is Store Issue");
        }
        scrollPane.setViewportView(view);

    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    @SuppressWarnings({"unchecked", "unchecked"})
    public void componentOpened() {
        // All four registrations share the key "Store", matching the removals in componentClosed.
        context.addJobWorkerListener("Store", (JobWorkerListener) this);
        context.addClientDeleteListener("Store", (ClientDeleteListener) this);
        context.addItemUpdateListener("Store", (ItemUpdateListener) this);
        context.addStoreIssueListener("Store", (StoreIssueListener) this);

    }

    @Override
    public void componentClosed() {
        context.removeJobWorkerListener("Store", (JobWorkerListener) this);
        context.removeClientDeleteListener("Store", (ClientDeleteListener) this);
        context.removeItemUpdateListener("Store", (ItemUpdateListener) this);
        context.removeStoreIssueListener("Store", (StoreIssueListener) this);
        // Clearing on close means a reopened window starts with an empty form.
        view.clearForm();
    }

    @Override
    protected void componentActivated() {
        view.focusDate();
    }

    public Object writeReplace() {
        // Serialization writes a StoreIssueResolver in place of this window.
        return new StoreIssueResolver();
    }

    @Override
    protected String preferredID() {
        return "ExChallanIssueTopComponent";
    }

    @Override
    public void job_worker_created_sucessfully(JobWorkerMessage ev) {
        // A newly created job worker reloads the issued-to list; failures are ignored.
        view.reloadIssuedToList();
    }

    @Override
    public void job_worker_created_failed(JobWorkerMessage ev) {
    }

    @Override
    public void clientdeleteupdatereceived(CommandEvent l) {
        view.handleCommand(l);
    }

    @Override
    public void prd_modify_sucessfully(Boolean flag, String key, long id, String keyId, long productId) {
        // A product modification resets the issued-to selection, while a rename refreshes it. Both
        // failure callbacks do nothing.
        view.resetIssuedTo();
    }

    @Override
    public void prd_modify_failed(Boolean flag, String key, int errCode, long productId) {
    }

    @Override
    public void prd_renamed_sucessfully(Boolean flag, String key, long id, String keyId, long productId) {
        view.refreshIssuedTo();
    }

    @Override
    public void prd_renamed_failed(Boolean flag, String key, int errCode, long productId) {
    }

    @Override
    public void itemUpdateList(StockItem item) {
        // Any stock item update reloads the challans regardless of which item changed.
        view.reloadChallans();
    }

    @Override
    public void setBookResponse(ServiceMessage book) {
        view.setProcesses(book);
    }

    @Override
    public void setBatchInfo(ErpRequest bi) {
        // Batch info received from the handler is handed to the view to send on.
        view.sendMessage(bi);
    }

    @Override
    public void setCreateIssueSlipResponse(IssueSlipResponse response) {
        // Only responses marked for this client with trimmed status "A" are reported. Error code
        // 168 counts as success and clears the form. Any other code shows an error with that code.
        // Responses with other statuses, or not for this client, produce no dialog.
        if (response.isOriginalClient()) {
            if (response.getStatus().trim().equals("A")) {
                if (response.getErrorCode() == 168) {
                    MessageDialogs.showInfo(this, "Issue Slip created sucessfully against Lot number: " + response.getLotNumber());
                    view.clearForm();
                } else {
                    MessageDialogs.showError(this, "Issue Slip failed \n error code :" + response.getErrorCode());
                }
            }
        }
    }
}
