package com.as.production;

import com.as.client.asui.common.ClientDataCache;
import com.as.actions.BatchMaterialReportAction;
import com.as.actions.BatchRegisterAction;
import com.as.actions.ConsumableGoods;
import com.as.actions.DailyRegisterAction;
import com.as.actions.EnterCardAction;
import com.as.actions.FinishedStoreReportAction;
import com.as.actions.IssueSlipAction;
import com.as.actions.ItemInProductionAction;
import com.as.actions.JobWagesRegister;
import com.as.actions.LotInformationAction;
import com.as.actions.Prd_DashBoardAction;
import com.as.actions.QualitySlipAction;
import com.as.actions.RawMaterialAction;
import com.as.actions.ReturnSlipAction;
import com.as.actions.UnclearStockAction;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.MainExplorerTopComponent;
import com.as.client.asui.common.DashBoardActions;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.BatchInfo;
import com.as.common.messages.DeliveryModeMessage;
import com.as.common.messages.ItemRecord2;
import com.as.common.messages.OperationRecord;
import com.as.common.messages.ProcessRecord;
import com.as.common.messages.ProductionDataMessage;
import com.as.common.messages.ProductionTreeData;
import com.as.common.messages.WagesMessage;
import com.as.interfaces.ActionRegistry;
import com.as.interfaces.cellRenderer.RenderedCell;
import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.SwingUtilities;

import org.openide.awt.Toolbar;
import org.openide.awt.ToolbarPool;
import org.openide.util.actions.SystemAction;

public final class DataService implements ModuleHandler {

    public String label = "";
    private BigDecimal amount;
    private Vector<ProcessRecord> pendingMessages = null;
    public Hashtable<Long, ProcessRecord> itemsById = new Hashtable<Long, ProcessRecord>();
    public Hashtable<String, ProcessRecord> itemsByName = new Hashtable<String, ProcessRecord>();

    private Hashtable pendingRequests;

    private Hashtable cachedPanelsB;

    private Vector pendingItems;

    private Vector csList;
    private Hashtable<String, ItemRecord2> itemsByCode;
    private Hashtable<Long, ItemRecord2> itemsById3;
    private Vector jobs;
    private Hashtable<String, BatchInfo> departmentsByName;
    public Hashtable<Long, BatchInfo> itemsById2;
    private Vector pendingList;

    public Hashtable<Long, RenderedCell> renderersById;

    private ReportFactory reportFactory;

    private void handleDeliveryModeResponse(DeliveryModeMessage dm) {
        // Only responses tagged PRD_DMode are handled, and the dialog appears only on the client
        // that sent the request.
        if ((dm.getActionKey() != null) && (dm.getActionKey().equals("PRD_DMode"))) {
            if (dm.isOriginalClient()) {
                // Response id 20 means success. Any other id is shown as a failure.
                if (dm.getResponse_id() == 20) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Delivery Mode Updated Successfully");
                } else {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Delivery Mode Updation Failed");
                }
            }
        }
    }

    private void handleWorkOrderResponse(WagesMessage messagRecived) {
        if ((messagRecived.getMsg_key() != null) && messagRecived.getMsg_key().equals(("UPDATE_WO_IN_ITEM"))) {
            // For update and add, 447 shows success and 448 shows failure. Any other id shows
            // nothing.
            if (messagRecived.getResponse_id() == 447) {
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Work Order Updated Successfully");
            } else {
                if (messagRecived.getResponse_id() == 448) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Work Order Updation Failed");
                }
            }
        } else if ((messagRecived.getMsg_key() != null) && messagRecived.getMsg_key().equals(("REMOVE_WO_IN_ITEM"))) {
            // Removal uses its own ids: 538 for success and 539 for failure. Other ids are
            // ignored.
            if (messagRecived.getResponse_id() == 538) {
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Work Order Deleted Successfully");
            } else {
                if (messagRecived.getResponse_id() == 539) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Work Order Deletion Failed");
                }
            }

        } else if ((messagRecived.getMsg_key() != null) && messagRecived.getMsg_key().equals(("ADD_WO_IN_ITEM"))) {
            if (messagRecived.getResponse_id() == 447) {
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Work Order Added Successfully");
            } else {
                if (messagRecived.getResponse_id() == 448) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Work Order Added Failed");
                }
            }
        }
    }

    private void registerActions() {
        // Each action is registered with its enabled state taken from the matching permission
        // number of the current user.
        ActionRegistry.register(BatchMaterialReportAction.class, ClientDataCache.getInstance().isAllowed(132), "Production");
        ActionRegistry.register(BatchRegisterAction.class, ClientDataCache.getInstance().isAllowed(150), "Production");
        ActionRegistry.register(DailyRegisterAction.class, ClientDataCache.getInstance().isAllowed(154), "Production");
        ActionRegistry.register(IssueSlipAction.class, ClientDataCache.getInstance().isAllowed(81), "Production");
        ActionRegistry.register(JobWagesRegister.class, ClientDataCache.getInstance().isAllowed(152), "Production");
        ActionRegistry.register(QualitySlipAction.class, ClientDataCache.getInstance().isAllowed(82), "Production");
        ActionRegistry.register(ReturnSlipAction.class, ClientDataCache.getInstance().isAllowed(84), "Production");
        ActionRegistry.register(Prd_DashBoardAction.class, ClientDataCache.getInstance().getPermissions().isDashboardAllowed(), "Production");
        ((FinishedStoreReportAction) SystemAction.get(FinishedStoreReportAction.class)).setEnabled(true);
        ((RawMaterialAction) SystemAction.get(RawMaterialAction.class)).setEnabled(true);
        ActionRegistry.register(ItemInProductionAction.class, ClientDataCache.getInstance().isAllowed(134), "Production");
        ActionRegistry.register(UnclearStockAction.class, ClientDataCache.getInstance().isAllowed(317), "Production");
        ActionRegistry.register(LotInformationAction.class, ClientDataCache.getInstance().isAllowed(145), "Production");
        ActionRegistry.register(EnterCardAction.class, ClientDataCache.getInstance().isAllowed(431), "Production");
        ((ConsumableGoods) SystemAction.get(ConsumableGoods.class)).setEnabled(true);
    }

    private void loadProductionData(ProductionDataMessage msg) {
        Toolbar tb = ToolbarPool.getDefault().findToolbar("Production");
        tb.setVisible(true);

        // production actions are registered only for user types A, M and O
        if ((ClientDataCache.getInstance().getAccessLevel() != null) && ClientDataCache.getInstance().getAccessLevel().equals("A") || (ClientDataCache.getInstance().getAccessLevel() != null) && ClientDataCache.getInstance().getAccessLevel().equals("M") || (ClientDataCache.getInstance().getAccessLevel() != null) && ClientDataCache.getInstance().getAccessLevel().equals("O")) {
            // Client mode 3 skips action registration, while settings and data below are still
            // loaded.
            if (ClientDataCache.getInstance().getClientConfig().getClientMode() != 3) {
                // Registration is posted to the Swing event thread, so it runs after the rest of
                // this method has returned.
                SwingUtilities.invokeLater(() -> {
                 registerActions();
        });
            }
        }
        // Settings are applied only when present, so a message without them keeps the current
        // production settings.
        if (msg.getSettings() != null) {
            ClientDataCache.getInstance().updateProductionSettings(msg.getSettings());
        }
        if (msg.getBatches() != null) {
            for (BatchInfo b : (Vector<BatchInfo>) msg.getBatches()) {
                // The batch collections are created lazily on the first batch. If no batch ever
                // arrives they stay null.
                if (jobs == null) {
                    jobs = new Vector();
                    departmentsByName = new Hashtable<String, BatchInfo>();
                }

                jobs.add(b);
                // itemsById2 is never created in this class. It must already be set before a
                // message with batches arrives, or this put fails on null.
                itemsById2.put(b.getId(), b);
                departmentsByName.put(b.getName(), b);
                // Only batches with a positive sis id are registered with the client context.
                if (b.getSis_id() > 0) {
                    ClientDataCache.getInstance().registerSisBatch(Long.valueOf(b.getId()));
                }

            }
        }

        if (msg.getItems() != null) {
            for (ItemRecord2 item : (Vector<ItemRecord2>) msg.getItems()) {
                if (csList == null) {
                    csList = new Vector();
                    itemsByCode = new Hashtable<String, ItemRecord2>();
                    itemsById3 = new Hashtable<Long, ItemRecord2>();
                }

                csList.add(item);
                itemsById3.put(item.getId(), item);
                // Items are keyed by code and by id. A repeated code or id keeps only the last
                // item in that map, while csList keeps every entry.
                itemsByCode.put(item.getCode(), item);
            }
        }

        if (msg.getProcesses() != null) {
            for (ProcessRecord r : (Vector<ProcessRecord>) msg.getProcesses()) {
                // A later process with the same id or trimmed name replaces the earlier map entry,
                // yet both stay in pendingMessages.
                itemsById.put(r.getId(), r);
                // Process names are trimmed before use as keys, so lookups by name must trim too.
                // A null name would fail here.
                itemsByName.put(r.getName().trim(), r);
                if (pendingMessages == null) {
                    pendingMessages = new Vector<ProcessRecord>();
                }

                pendingMessages.add(r);
            }
        }

        if (msg.getOperations() != null) {
            for (int i = 0; i < msg.getOperations().size(); i++) {
                OperationRecord or = null;
                // Entries can be null here, unlike the typed loops above, so this loop uses an
                // index and a cast and skips nulls.
                or = (OperationRecord) msg.getOperations().elementAt(i);
                if (or == null) {
                    continue;
                }
                // Operations without a name are dropped. Keys are trimmed, so names differing only
                // in surrounding spaces share one list.
                if (or.getName() != null) {
                    // Operations with the same trimmed name are grouped in one list, and insertion
                    // order within it follows the message.
                    if (getListsByName().containsKey(or.getName().trim())) {
                        getListsByName().get(or.getName().trim()).add(or);
                    } else {
                        Vector opsList = new Vector();
                        opsList.add(or);
                        getListsByName().put(or.getName().trim(), opsList);
                    }
                }
            }

        }
        if (msg.getPendingList() != null) {
            if (this.pendingList == null) {
                this.pendingList = new java.util.Vector<>();
            }
            // The incoming list replaces any earlier one, so the vector created just above is
            // discarded whenever this runs.
            this.pendingList = msg.getPendingList();
        }

        MainExplorerTopComponent start = MainExplorerTopComponent.findInstance();

        // The production tree is rebuilt only when the explorer is already open.
        if (start.isOpened()) {
            start.createTreeForProduction(new ProductionTreeData());
        }

        // The dashboard stock value is refreshed after the stock helper reloads, so the value
        // shown is the reloaded one.
        DashBoardActions.refresh();
        StockHelper.reload();
        DashBoardActions.setStockValue(0, StockHelper.getStock(0).toString());

    }

}
