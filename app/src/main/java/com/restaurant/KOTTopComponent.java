/*
 * Builds the kitchen order token window around one KotView panel, choosing the touch or keyboard
 * panel from the client cache. It forwards events from the restaurant message handler into that
 * view. Opening the window registers its listeners under the key "KOT", and closing removes them
 * and resets the form. findInstance returns the window-system copy when there is one and otherwise
 * the lazily built singleton. After a successful creation message, the window prints according to
 * the stored print option or asks the user, then clears itself, closes and refreshes the main
 * explorer.
 */
package com.restaurant;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ItemCatalog;
import com.as.client.asui.common.MainExplorerTopComponent;
import com.as.client.asui.common.Translator;
import com.as.common.messages.ClientGroupUpdate;
import com.as.common.messages.CommandEvent;
import com.as.common.messages.JobWorkerMessage;
import com.as.common.messages.LedgerUpdate;
import com.as.common.messages.VoucherBook;
import com.as.common.messages.ServiceAllocMessage;
import com.as.common.messages.StockItem;
import com.as.interfaces.ClientDeleteListener;
import com.as.interfaces.ClientGroupListener;
import com.as.interfaces.ItemUpdateListener;
import com.as.interfaces.JobWorkerListener;
import com.as.interfaces.KotEntryListener;
import com.as.interfaces.KotView;
import com.as.restprint.KotPrinter;

import java.awt.BorderLayout;
import java.util.logging.Logger;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window for entering kitchen order tokens.
 */
public final class KOTTopComponent extends TopComponent implements ItemUpdateListener, ClientGroupListener, ClientDeleteListener, KotEntryListener, JobWorkerListener {

    /**
     * Lazily created singleton, only assigned inside the synchronized getDefault.
     */
    private static KOTTopComponent instance;
    /**
     * Fixed at construction, either KotTouchPanel or KOTPanel. Every listener callback below
     * delegates to it.
     */
    private final KotView view;
    private final RestaurantMessageHandler context;

    private KOTTopComponent() {
        setLayout(new BorderLayout());
        // Fetched before the panel is chosen because the touch panel receives it as a constructor
        // argument.
        context = RestaurantMessageHandler.getInstance();

        // touch screen clients get their own panel
        if (ClientDataCache.getInstance().isTouchScreen()) {
            view = new KotTouchPanel(context, this);
        } else {

            view = new KOTPanel(RestaurantMessageHandler.getInstance(), this);
        }

        // The view's panel sits in a scroll pane filling the centre, so large forms can scroll.
        JScrollPane sp = new JScrollPane();
        sp.setViewportView(view.getPanel());

        add(sp, BorderLayout.CENTER);
        // In lab test mode the window gets a fixed title, a header border and a tooltip. Otherwise
        // the title and tooltip use the translated "KOT" label.
        if (context.getMessageBroker().isLabTest()) {
            setName("Lab Test");
            setBorder(RestaurantMessageHandler.createHeaderBorder("Lab Test"));
            setToolTipText("This is a Lab Test");
        } else {
            setName(Translator.getInstance().translate("KOT"));
            setToolTipText("This is a " + Translator.getInstance().translate("KOT"));
        }
    }

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static synchronized KOTTopComponent getDefault() {
        // Both findInstance fallbacks end here, so the first caller pays for building the panel.
        if (instance == null) {
            instance = new KOTTopComponent();
        }
        return instance;
    }

    /**
     * Obtain the KOTTopComponent instance. Never call {@link #getDefault} directly!
     */
    public static synchronized KOTTopComponent findInstance() {
        // Looks the window up by the same ID preferredID returns. If it is missing, or of another
        // type, a warning is logged and getDefault supplies the instance, so the result is never
        // null.
        TopComponent win = WindowManager.getDefault().findTopComponent("KOTTopComponent");
        if (win == null) {
            Logger.getLogger(KOTTopComponent.class.getName()).warning(
                    "Cannot find " + "KOTTopComponent" + " component. It will not be located properly in the window system.");
            return getDefault();
        }
        if (win instanceof KOTTopComponent) {
            return (KOTTopComponent) win;
        }
        Logger.getLogger(KOTTopComponent.class.getName()).warning(
                "There seem to be multiple components with the '" + "KOTTopComponent"
                + "' ID. That is a potential source of errors and unexpected behavior.");
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        // PERSISTENCE_NEVER keeps the window out of saved window-system state, so it is not
        // restored at startup.
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    @SuppressWarnings({"unchecked", "unchecked"})
    public void componentOpened() {
        // All six registrations use the key "KOT", matching the removals in componentClosed.
        context.addJobWorkerListener("KOT", (JobWorkerListener) this);

        context.getClientManager().addKotEntryListener("KOT", (KotEntryListener) this);
        context.getClientManager().addClientGroupListener("KOT", (ClientGroupListener) this);
        context.getClientManager().addFormListener("KOT", this);

        context.addClientDeleteListener("KOT", (ClientDeleteListener) this);
        context.addItemUpdateListener("KOT", (ItemUpdateListener) this);
    }

    @Override
    public void componentClosed() {
        // Mirrors componentOpened. The client manager removals take only the key, while the
        // handler removals also pass this.
        context.removeJobWorkerListener("KOT", (JobWorkerListener) this);
        context.getClientManager().removeKotEntryListener("KOT");

        context.getClientManager().removeClientGroupListener("KOT");
        context.getClientManager().removeFormListener("KOT");

        context.removeClientDeleteListener("KOT", (ClientDeleteListener) this);
        context.removeItemUpdateListener("KOT", (ItemUpdateListener) this);
        // Resetting on close means a reopened window starts with an empty form.
        view.resetForm();
    }

    public void clear() {
        view.resetForm();
    }

    @Override
    protected void componentActivated() {
        // Each activation moves focus to the date field.
        view.focusDate();
    }

    @Override
    public Object writeReplace() {
        // Serialization writes a SingletonResolver in place of this window.
        return new SingletonResolver();
    }

    @Override
    protected String preferredID() {
        return "KOTTopComponent";
    }

    @Override
    public void setDataList() {
        view.refreshSources();
    }

    @Override
    public void job_worker_created_sucessfully(JobWorkerMessage ev) {
        // A new steward-type job worker refreshes the steward list; a failed creation is ignored.
        view.refreshStewards();
    }

    @Override
    public void job_worker_created_failed(JobWorkerMessage ev) {
    }

    @Override
    public void updateLedgerList(LedgerUpdate l) {
        view.updateLedgerList(l);
    }

    @Override
    public void clientgroupupdatereceived(ClientGroupUpdate grpupdateEvent) {
        view.refreshFilterList();
    }

    @Override
    public void clientgrouprenamereceived(CommandEvent grpRenamedEvent) {
        view.resetFilterList();
    }

    @Override
    public void itemUpdateList(StockItem item) {
        view.onStockItemChanged(item);
    }

    @Override
    public void setCombData(long partyGrpID) {
        // A table change hands the party group id to the view.
        view.onTableChanged(partyGrpID);
    }

    @Override
    public void setButton() {
        view.enableSubmit();
    }

    @Override
    public void setSaleDetailsForItemId(long departmentId, long itemId, long uniqueID) {
        // Adds one order line from the department, item and unique ids.
        view.addLine(departmentId, itemId, uniqueID);
    }

    @Override
    public void clearData() {
        // The same reset-then-enable sequence that ends handleCreationSucessMessage.
        clear();
        setButton();
    }

    @Override
    public void clientdeleteupdatereceived(CommandEvent l) {
        view.onCommandEvent(l);
    }

    @Override
    public void handleCreationSucessMessage(ServiceAllocMessage message) {
        // Walks the whole message list and keeps the last entry of type "E". Its print option
        // picks the branch below.
        VoucherBook prtMsg = null;
        if ((context.getMessageList() != null && context.getMessageList().size() > 0)) {
            for (int i = 0; i < context.getMessageList().size(); i++) {
                VoucherBook prtmsg = context.getMessageList().elementAt(i);
                if (prtmsg.getType().equals("E")) {
                    prtMsg = prtmsg;
                }
            }
        }
        // If no print message of type "E" exists, prtMsg is null and the user is asked.
        if (prtMsg != null && prtMsg.getPrintOption() == 3) {
            // Print option 3 defers printing to a PrintTask queued on the event thread.
            SwingUtilities.invokeLater(new PrintTask(this, message));
        } else if (prtMsg != null && prtMsg.getPrintOption() == 2) {
            // Print option 2 opens a preview, and a failure is shown to the user in an error
            // dialog.
            try {
                KotPrinter tp = new KotPrinter(message);
                tp.setPreview(true);
                tp.print();
            } catch (Exception ex) {
                MessageDialogs.showError(this.getParent(), Translator.getInstance().translate("KOT") + " could not be printed: " + ex.getMessage());
            }
        } else {
            // Print options other than 2 and 3 also reach this prompt.
            int result = MessageDialogs.showConfirm(this.getParent(), Translator.getInstance().translate("KOT") + " Entered! Do you want to quick print this Form ", "cancel");

            // A result of 0 prints directly and 1 previews; any other result skips printing.
            if (result == 0) {
                try {
                    KotPrinter tp = new KotPrinter(message);
                    tp.print();
                } catch (Exception ex) {
                    // A quick-print failure is written only to the error stream, while the preview
                    // path below shows a dialog.
                    ex.printStackTrace();
                }
            } else if (result == 1) {
                try {
                    KotPrinter tp = new KotPrinter(message);
                    tp.setPreview(true);
                    tp.print();
                } catch (Exception ex) {
                    MessageDialogs.showError(this.getParent(), Translator.getInstance().translate("KOT") + " could not be printed: " + ex.getMessage());
                }
            }

        }

        // Runs after every branch. It resets the form, re-enables submit and closes the window,
        // which runs componentClosed and so unregisters the listeners. It then sends the main
        // explorer a null client update.
        clear();
        setButton();
        close();
        MainExplorerTopComponent.findInstance();
        MainExplorerTopComponent.findInstance().clientupdateRecieved(null);
    }

    @Override
    public void getBarCodeAction(String itemCode) {
        // A null or empty code is ignored, and an unknown bar code adds nothing. A found item's id
        // goes in as the first argument, with 0 for the other two ids.
        if (itemCode != null && !itemCode.isEmpty()) {
            StockItem sItem = ItemCatalog.getInstance().findByBarCode(itemCode);
            if (sItem != null) {
                setSaleDetailsForItemId(sItem.getId(), 0, 0);
            }
        }
    }
}
