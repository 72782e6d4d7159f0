/*
 * Shows a register of production batches in a table and turns the user's table, popup menu and
 * button actions into request messages for the production module. Callers store the report
 * parameters through setDateRange, applyReportParams, setRequestType and the two flag setters,
 * then pass rows to setBatches. setBatches fills worker names and serials, filters the rows into
 * displayRows and hands that list to the DataTablePanel. The table then calls back into
 * getColumnNames, getValueAt and tableMouseClickedAction, which read the same shared lists. Menu
 * and button handlers read the selected rows, build ActionMessage, CostSheetMessage,
 * JobCardMessage2 or PrintRequest objects and send them through the shared DataService.
 * removeBatch and updateBatchWorker change the stored rows in place.
 */
package com.app.production;

import com.as.production.*;
import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.ButtonBinder;
import com.as.client.asui.common.DateFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MenuRegistry;
import com.as.client.asui.common.ReportWindow;
import com.as.client.asui.common.SmsTextBuilder;
import com.as.common.BatchItem;
import com.as.common.MaterialItem;
import com.as.common.messages.ActionMessage;
import com.as.common.messages.BatchMessage;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.IssueSlipInfo;
import com.as.common.messages.JobCardMessage2;
import com.as.common.messages.LotMessage;
import com.as.common.messages.OrderSlipMessage;
import com.as.common.messages.PrintRequest;
import com.as.common.messages.SlipItemsMessage;
import com.as.common.messages.WorkerChangeResponse;
import com.as.interfaces.TableActions;
import com.as.interfaces.UiFiles.LotTableListener;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.landetec.DeliveryChallanReport;
import com.landetec.SlipPrinter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.LayoutStyle;

import org.openide.windows.TopComponent;

/**
 * The constructor registers this panel as its own DataTablePanel's table listener. The column,
 * value, total and click methods below therefore serve that one table.
 */
public final class BatchRegisterPanel extends JPanel implements LotTableListener, TableActions {

    /**
     * Holds the TopComponent passed to the constructor, cast to the register's own type. It is the
     * parent of some message dialogs, and closeForm closes it.
     */
    private BatchRegisterTopComponent topComponent = null;
    /**
     * Sends every request the panel builds and looks up names for worker, machine, process,
     * department and job ids. Several menu actions overwrite its public label with "lot [ batch ]"
     * before sending.
     */
    DataService dispatcher = null;
    /**
     * The department, report id, date range, label and request type are kept so that refreshTable
     * can send the same report request again.
     */
    private long departmentId;
    private long reportId;
    /**
     * Set only when applyReportParams gets a non-zero department. For department 0 it keeps
     * whatever value it had before.
     */
    private String departmentName = null;
    private String reportTitle;
    private String requestType;
    private Date toDate;
    private Date fromDate;
    /**
     * Holds the full list last passed to setBatches, as that Vector object itself. Because the
     * list is kept, the zero-balance filter can be applied again without a new request, and
     * removeBatch removes entries from it directly.
     */
    Vector batches = null;
    /**
     * Holds the filtered rows that getValueAt reads. setBatches replaces it with a new Vector on
     * each call, and the same object becomes the table's row list.
     */
    private Vector displayRows = null;
    /**
     * Counts the non-null batches during the last setBatches pass, and it is the source of each
     * batch's serial number.
     */
    private long rowCounter;
    /**
     * Comes from ClientDataCache in the constructor. It formats dates, item names and batch
     * descriptions, checks whether a date is editable, and finds a worker's mobile number.
     */
    private final ValueFormatter valueFormatter;
    /**
     * Kept so that tableMouseClickedAction can enable or disable these popup entries for the
     * clicked row.
     */
    private JMenuItem materialInfoItem;
    private JMenuItem clearBatchItem;
    private JMenuItem changeWorkerItem;
    private JMenuItem disallowBatchItem;
    private JMenuItem deleteBatchItem;
    /**
     * Sent with the request in refreshTable. The on-screen zero-balance filter comes from
     * selectZeroCheckBox, not from this flag.
     */
    private boolean zeroBalanceOnly;
    private boolean duplicateRequest;
    private String batchLabel = null;
    private JButton cancelButton;
    private JButton clearBatchesButton;
    private JButton printButton;
    /**
     * setBatches reads this box's state on every rebuild, so ticking it only changes which stored
     * rows are shown.
     */
    private JCheckBox selectZeroCheckBox;
    private JPanel registerPanel;
    /**
     * Has package visibility. The menu handler, the buttons and the static handlers at the end all
     * reach the table through this field.
     */
    DataTablePanel batchTablePanel;
    /**
     * Popup menu handler. It dispatches on the menu item's text, compared without case, so each
     * string here must match the text that MenuRegistry gives the item.
     */
    private final ActionListener menuActionListener = event -> {
        // Events whose source is not a JMenuItem fall through without any effect.
        if (event.getSource() instanceof JMenuItem) {
            JMenuItem source;
            if ((source = (JMenuItem) event.getSource()).getText().equalsIgnoreCase("Clear Batch")) {
                BatchRegisterPanel panel = this;
                // The table must have at least one row. An empty or null row list gets the "Please
                // Select a Row First" message at the end of this branch.
                if (batchTablePanel.getRows() != null && panel.batchTablePanel.getRows().size() > 0) {
                    // Selecting more than one row is refused here before any message is built.
                    if (panel.batchTablePanel.getTable().getSelectedRowCount() > 1) {
                        MessageDialogs.showMessage(panel.topComponent, "This facility  is only for one row");
                        return;
                    }
                    if (panel.batchTablePanel.getTable().getSelectedRowCount() == 1) {
                        ActionMessage message = new ActionMessage();
                        // Reads the row at getSelectedRow from the table's row list. The balance
                        // test and the command choice below both use this row.
                        BatchItem batch;
                        int choice;
                        // The warning dialog is shown only when the balance is above zero and a
                        // worker is assigned. For example, balance 5 with worker 12 asks first,
                        // while balance 0 or worker 0 clears straight away. The batch is cleared
                        // whenever the answer is anything other than 1.
                        if (ValueFormatter.compare((batch = (BatchItem) panel.batchTablePanel.getRows().elementAt(panel.batchTablePanel.getSelectedRow())).getBalance(), BigDecimal.ZERO) != 1 || batch.getWorkerId() == 0L || (choice = MessageDialogs.showConfirm((Component) panel.getParent(), (Object) new StringBuilder("Attention !").append(batch.getBalance()).append(" Units \n remaining in this batch, will be disallowed to Worker").toString(), "Warning")) != 1) {
                            // A batch held by a worker is sent as "BCI" with its assignment id. A
                            // batch in store (worker 0) goes to "BCF" below, without an assignment
                            // id.
                            if (batch.getWorkerId() != 0L) {
                                message.setStoreBatch(false);
                                message.setBatchRef(batch.getBatchRef());
                                message.setBatchId(batch.getId());
                                DataService dispatcher2 = panel.dispatcher;
                                // The dispatcher label is set to "lot [ batch ]" before each send.
                                dispatcher2.label = (batch.getLotNo() + " [ " + batch.getBatchNo() + " ]");
                                message.setAssignmentId(batch.getAssignmentId());
                                message.setCommand("BCI");
                                message.setModuleName("PRD");
                                // Returns straight after sending, so the store-batch path below
                                // runs only for a batch with worker 0.
                                panel.dispatcher.sendMessage(message);
                                return;
                            }
                            // A store batch is sent as "BCF" with its id and reference but without
                            // an assignment id.
                            message.setStoreBatch(true);
                            message.setBatchId(batch.getId());
                            message.setBatchRef(batch.getBatchRef());
                            DataService dispatcher2 = panel.dispatcher;
                            dispatcher2.label = (batch.getLotNo() + " [ " + batch.getBatchNo() + " ]");
                            message.setCommand("BCF");
                            message.setModuleName("PRD");
                            panel.dispatcher.sendMessage(message);
                        }
                    } else if (panel.batchTablePanel.getTable().isRowSelected(panel.batchTablePanel.getSelectedRow())) {
                        ActionMessage message = new ActionMessage();
                        // Becomes 1 when at least one selected row has a positive balance and a
                        // worker. That decides whether the confirmation dialog is shown.
                        int found = 0;
                        String warning = "Attention !";
                        // Builds one child "BCF" message for each selected row. Each row with a
                        // positive balance and an assigned worker adds its units to the warning
                        // text and marks that a confirmation is needed.
                        for (int index = 0; panel.batchTablePanel.getRows().size() > index; ++index) {
                            if (panel.batchTablePanel.getTable().isRowSelected(index)) {
                                BatchItem batch;
                                if (ValueFormatter.compare((batch = (BatchItem) panel.batchTablePanel.getRows().elementAt(index)).getBalance(), BigDecimal.ZERO) == 1 && batch.getWorkerId() != 0L) {
                                    // For example, two selected rows with balances 5 and 3 and
                                    // assigned workers give "Attention ! \n5 Units \n3 Units" as
                                    // the dialog text.
                                    warning = warning + " \n" + batch.getBalance() + " Units";
                                    found = 1;
                                }
                                ActionMessage childMessage = new ActionMessage();
                                if (batch.getWorkerId() == 0L) {
                                    childMessage.setStoreBatch(true);
                                    childMessage.setBatchId(batch.getId());
                                    childMessage.setBatchRef(batch.getBatchRef());
                                    DataService dispatcher2 = panel.dispatcher;
                                    // The dispatcher label is overwritten for each selected row,
                                    // so the last selected row's label is the one in place when
                                    // the "BCFM" parent is sent.
                                    dispatcher2.label = (batch.getLotNo() + " [ " + batch.getBatchNo() + " ]");
                                    childMessage.setCommand("BCF");
                                    childMessage.setModuleName("PRD");
                                    // The children Vector is created when the first child is
                                    // added, and both branches share the same null check.
                                    if (message.getChildren() == null) {
                                        message.setChildren(new Vector<ActionMessage>());
                                    }
                                    message.getChildren().add((Object) childMessage);
                                    continue;
                                }
                                // Rows that have a worker differ from store rows only by
                                // storeBatch false and the assignment id; both are sent as "BCF"
                                // children.
                                childMessage.setStoreBatch(false);
                                childMessage.setBatchRef(batch.getBatchRef());
                                childMessage.setBatchId(batch.getId());
                                DataService dispatcher2 = panel.dispatcher;
                                dispatcher2.label = (batch.getLotNo() + " [ " + batch.getBatchNo() + " ]");
                                childMessage.setAssignmentId(batch.getAssignmentId());
                                childMessage.setCommand("BCF");
                                childMessage.setModuleName("PRD");
                                if (message.getChildren() == null) {
                                    message.setChildren(new Vector<ActionMessage>());
                                }
                                message.getChildren().add((Object) childMessage);
                            }
                        }
                        int choice;
                        // Sends a single "BCFM" parent that carries all the children. When no row
                        // needed a warning, no dialog is shown. If the loop added nothing, the
                        // children stay null.
                        if (found == 0 || (choice = MessageDialogs.showConfirm((Component) panel.getParent(), (Object) (warning + "\n remaining in the batches, will be disallowed to Worker"), "Warning")) != 1) {
                            // The parent carries only module and command, and the batch data
                            // travels in its children.
                            message.setModuleName("PRD");
                            message.setCommand("BCFM");
                            panel.dispatcher.sendMessage(message);
                            return;
                        }
                    }
                } else {
                    MessageDialogs.showMessage(panel.getParent(), "Please Select a Row First");
                }
                return;
            }
            // Supply Information reads the row from displayRows, while most other actions read it
            // through the table's getRows.
            if (source.getText().equalsIgnoreCase("Supply Information")) {
                BatchRegisterPanel panel = this;
                if (batchTablePanel.getSelectedRow() < 0) {
                    MessageDialogs.showMessage(panel.getParent(), "Please Select a Row First");
                    return;
                }
                BatchItem batch;
                // Indexes displayRows rather than the table's rows. setBatches hands displayRows
                // to the table, so both share the same indexes.
                if ((batch = (BatchItem) panel.displayRows.elementAt(panel.batchTablePanel.getSelectedRow())).getStatus() != null) {
                    ActionMessage message;
                    (message = new ActionMessage()).setBatchId(batch.getId());
                    message.setCommand("SI");
                    message.setModuleName("PRD");
                    DataService dispatcher2 = panel.dispatcher;
                    dispatcher2.label = (batch.getLotNo() + " [ " + batch.getBatchNo() + " ]");
                    panel.dispatcher.sendMessage(message);
                    return;
                }
                MessageDialogs.showMessage(panel, "Batch transaction not found");
                return;
            } else if (source.getText().equalsIgnoreCase("Material Information")) {
                BatchRegisterPanel panel = this;
                if (batchTablePanel.getSelectedRow() < 0) {
                    MessageDialogs.showMessage(panel.getParent(), "Please Select a Row First");
                    return;
                }
                BatchItem batch;
                if ((batch = (BatchItem) panel.batchTablePanel.getRows().get(panel.batchTablePanel.getSelectedRow())).getSlipType() != null) {
                    ActionMessage message;
                    (message = new ActionMessage()).setBatchId(batch.getId());
                    message.setSlipType(batch.getSlipType());
                    message.setCommand("MI");
                    message.setModuleName("PRD");
                    DataService dispatcher2 = panel.dispatcher;
                    dispatcher2.label = (batch.getLotNo() + " [ " + batch.getBatchNo() + " ]");
                    panel.dispatcher.sendMessage(message);
                    return;
                }
                MessageDialogs.showMessage(panel, "Batch transaction not found");
                return;
            } else if (source.getText().equalsIgnoreCase("Change Worker")) {
                BatchRegisterPanel panel = this;
                if (batchTablePanel.getSelectedRow() < 0) {
                    MessageDialogs.showMessage(panel.getParent(), "Please Select a Row First");
                    return;
                }
                BatchItem batch;
                // setBatches names worker-less batches "Store", so this test is how store batches
                // are kept out of a worker change.
                if (!(batch = (BatchItem) panel.batchTablePanel.getRows().elementAt(panel.batchTablePanel.getSelectedRow())).getWorkerName().equals("Store")) {
                    WorkerSelector selector1;
                    WorkerSelector selector2;
                    BatchItem batch2;
                    (selector2 = selector1 = WorkerSelector.getInstance()).batch = (batch2 = batch);
                    selector2.showDialog("BMW");
                    return;
                }
                MessageDialogs.showMessage(panel.getParent(), "You Cannot Modify the Store");
                return;
            } else if (source.getText().equalsIgnoreCase("Delete Batch")) {
                BatchRegisterPanel panel = this;
                if (batchTablePanel.getSelectedRow() >= 0) {
                    int choice;
                    // The batch is deleted only on answer 0. A batch whose date isEditableDate
                    // rejects is left alone without any message.
                    if ((choice = MessageDialogs.showConfirm((Component) panel, (Object) "Do you want to delete this batch", "Information")) != 0) {
                        return;
                    }
                    BatchItem batch = (BatchItem) panel.batchTablePanel.getRows().elementAt(panel.batchTablePanel.getSelectedRow());
                    if (panel.valueFormatter.isEditableDate(batch.getDate())) {
                        BatchMessage deleteMessage;
                        (deleteMessage = new BatchMessage()).setBatchId(batch.getId());
                        deleteMessage.setModuleName("PRD");
                        deleteMessage.setCommand("Request");
                        panel.dispatcher.sendMessage(deleteMessage);
                        return;
                    }
                    return;
                }
                MessageDialogs.showMessage(panel.getParent(), "Please Select a Row First");
                return;
            } else if (source.getText().equalsIgnoreCase("Disallow Batch")) {
                BatchRegisterPanel panel = this;
                // Only the first selected item is used, even when several rows are selected.
                if (batchTablePanel.getSelectedRow() >= 0) {
                    BatchItem batch;
                    // When the batch has in items, a detail window is shown, and the window
                    // registered under "DBW" is reused if one exists. Otherwise a disallow-detail
                    // request is sent that carries a clone of the row, not the row object itself.
                    if ((batch = (BatchItem) panel.batchTablePanel.getSelectedItems().elementAt(0)).getInItems() != null && !batch.getInItems().isEmpty()) {
                        if (batch.getInItems() != null && !batch.getInItems().isEmpty()) {
                            // The shared ClientDataCache keeps report windows by key, so a detail
                            // window opened earlier is reused rather than a second one created.
                            ClientDataCache cValue = ClientDataCache.getInstance();
                            ReportWindow reportWindow;
                            if ((reportWindow = (ReportWindow) (Object) cValue.findWindow("DBW")) == null) {
                                (reportWindow = new ReportWindow()).setWindowKey("DBW");
                            }
                            reportWindow.setBatch(batch);
                            reportWindow.setTitle("Disallow Detail: www.vendor.example");
                            // adjustSize must run before the location is worked out, because
                            // centerLocation is computed from the window's size after resizing.
                            DateFormatter.adjustSize(reportWindow);
                            reportWindow.setLocation(DateFormatter.centerLocation(reportWindow.getSize()));
                            reportWindow.setVisible(true);
                        }
                        return;
                    }
                    BatchItem batchCopy = (BatchItem) batch.clone();
                    Vector vector = new Vector<BatchItem>();
                    CostSheetMessage costSheet = new CostSheetMessage();
                    vector.add(batchCopy);
                    // This request is sent with no module name, unlike the "PRD" commands above,
                    // and its item list is a one-element Vector.
                    costSheet.setCommand("BR_DETAIL_DISALLOW");
                    costSheet.setItems(vector);
                    panel.dispatcher.sendMessage(costSheet);
                    return;
                }
                MessageDialogs.showMessage(panel.getParent(), "Please Select a Row First");
                return;
            } else {
                if (source.getText().equalsIgnoreCase("Change Notes")) {
                    this.changeNotes();
                    return;
                }
                if (source.getText().equalsIgnoreCase("Issue")) {
                    this.issueBatch();
                    return;
                }
                // Shift, Return and Transfer differ only in which slip component receives the row.
                if (source.getText().equalsIgnoreCase("Shift")) {
                    BatchRegisterPanel panel = this;
                    if (batchTablePanel.getSelectedRow() >= 0) {
                        BatchItem batch;
                        // Shift, Return and Transfer act only when the pending quantity compares
                        // equal to null under ValueFormatter.compare and a worker is assigned.
                        // In every other case nothing happens and no message is shown.
                        if (ValueFormatter.compare((batch = (BatchItem) panel.batchTablePanel.getRows().elementAt(panel.batchTablePanel.getSelectedRow())).getPendingQty(), null) == 0 && batch.getWorkerId() > 0L) {
                            ShiftSlipTopComponent component1;
                            // The component is opened only if it is not already open, then brought
                            // to the front. The row is passed in afterwards, so the slip is filled
                            // in the visible window.
                            if (!(component1 = ShiftSlipTopComponent.findInstance()).isOpened()) {
                                component1.open();
                            }
                            component1.requestActive();
                            component1.setSlipFromBatchRegister(batch);
                            return;
                        }
                        return;
                    }
                    MessageDialogs.showMessage(panel.getParent(), "Please Select a Row First");
                    return;
                } else if (source.getText().equalsIgnoreCase("Return")) {
                    BatchRegisterPanel panel = this;
                    if (batchTablePanel.getSelectedRow() >= 0) {
                        BatchItem batch;
                        if (ValueFormatter.compare((batch = (BatchItem) panel.batchTablePanel.getRows().elementAt(panel.batchTablePanel.getSelectedRow())).getPendingQty(), null) == 0 && batch.getWorkerId() > 0L) {
                            // This follows the same open, activate and fill order as Shift, but
                            // uses the return slip component.
                            ReturnSlipTopComponent component1;
                            if (!(component1 = ReturnSlipTopComponent.findInstance()).isOpened()) {
                                component1.open();
                            }
                            component1.requestActive();
                            component1.setSlipFromBatchRegister(batch);
                            return;
                        }
                        return;
                    }
                    MessageDialogs.showMessage(panel.getParent(), "Please Select a Row First");
                    return;
                } else if (source.getText().equalsIgnoreCase("Transfer")) {
                    BatchRegisterPanel panel = this;
                    if (batchTablePanel.getSelectedRow() >= 0) {
                        BatchItem batch;
                        if (ValueFormatter.compare((batch = (BatchItem) panel.batchTablePanel.getRows().elementAt(panel.batchTablePanel.getSelectedRow())).getPendingQty(), null) == 0 && batch.getWorkerId() > 0L) {
                            // This follows the same flow as Shift, but uses the transfer slip
                            // component.
                            TransferSlipTopComponent component1;
                            if (!(component1 = TransferSlipTopComponent.findInstance()).isOpened()) {
                                component1.open();
                            }
                            component1.requestActive();
                            component1.setSlipFromBatchRegister(batch);
                            return;
                        }
                        return;
                    }
                    MessageDialogs.showMessage(panel.getParent(), "Please Select a Row First");
                    return;
                } else if (source.getText().equalsIgnoreCase("Print Job Card")) {
                    BatchRegisterPanel panel = this;
                    if (batchTablePanel.getSelectedRow() >= 0) {
                        // Job card actions use the first selected item, even when several rows are
                        // selected.
                        BatchItem batch = (BatchItem) panel.batchTablePanel.getSelectedItems().elementAt(0);
                        JobCardMessage2 jobCard;
                        (jobCard = new JobCardMessage2()).setBatchRef(batch.getBatchRef());
                        jobCard.setBatchNo(batch.getBatchNo());
                        jobCard.setArtNo(batch.getArtNo());
                        jobCard.setItemCode(batch.getItemCode());
                        jobCard.setCommand("LJC");
                        panel.dispatcher.sendMessage(jobCard);
                        return;
                    }
                    // With no selection, the warning is shown over the application frame from
                    // ClientDataCache rather than over this panel.
                    ClientDataCache cValue = ClientDataCache.getInstance();
                    MessageDialogs.showWarning(cValue.getFrame(), "Please select a row first");
                    return;
                } else if (source.getText().equalsIgnoreCase("Job Card Detail(Done)")) {
                    BatchRegisterPanel panel = this;
                    if (batchTablePanel.getSelectedRow() >= 0) {
                        BatchItem batch = (BatchItem) panel.batchTablePanel.getSelectedItems().elementAt(0);
                        JobCardMessage2 jobCard;
                        (jobCard = new JobCardMessage2()).setBatchRef(batch.getBatchRef());
                        // Unlike showJobCardDetail, this "LJC_DETAIL" request sets the background
                        // task flag and always sends duplicate as false.
                        jobCard.setDuplicateRequest(false);
                        jobCard.setBackgroundTask(true);
                        jobCard.setCommand("LJC_DETAIL");
                        panel.dispatcher.sendMessage(jobCard);
                        return;
                    }
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
                    return;
                } else {
                    if (source.getText().equalsIgnoreCase("Track Report")) {
                        this.showJobCardDetail(true);
                        return;
                    }
                    // Track Report and Print both call showJobCardDetail. Only the duplicate flag
                    // differs: true for Track Report and false for Print.
                    if (source.getText().equalsIgnoreCase("Print")) {
                        this.showJobCardDetail(false);
                        return;
                    }
                    if (source.getText().equalsIgnoreCase("Send SMS")) {
                        this.sendSms();
                        return;
                    }
                    if (source.getText().equalsIgnoreCase("Print Slip")) {
                        this.printSlips();
                        return;
                    }
                    if (source.getText().equalsIgnoreCase("Print Barcode")) {
                        BatchRegisterPanel panel = this;
                        // Print Barcode only shows a message that points the user to another
                        // report; nothing is sent.
                        MessageDialogs.showMessage(this.topComponent, "Try from Batch Material Report.");
                        return;
                    }
                    if (source.getText().equalsIgnoreCase("Output(JobRate)")) {
                        int count = 0;
                        BatchRegisterPanel panel = this;
                        if (batchTablePanel.getSelectedRow() >= 0) {
                            BatchItem batch = (BatchItem) panel.batchTablePanel.getSelectedItems().elementAt(0);
                            JobCardMessage2 jobCard;
                            (jobCard = new JobCardMessage2()).setBatchRef(batch.getBatchRef());
                            jobCard.setDuplicateRequest(false);
                            jobCard.setCommand("LJC_JOBRATE_DETAIL");
                            panel.dispatcher.sendMessage(jobCard);
                            return;
                        }
                        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
                        return;
                    } else {
                        if (source.getText().equalsIgnoreCase("Modify Challan No")) {
                            BatchRegisterPanel panel = this;
                            // Assumes at least one row is selected: elementAt(0) throws on an
                            // empty selection.
                            Vector vector = batchTablePanel.getSelectedItems();
                            ChallanDialog challanDialog;
                            (challanDialog = ChallanDialog.getInstance()).setDetailId(((BatchItem) vector.elementAt(0)).getDetailId());
                            challanDialog.showDialog("MChallan");
                            return;
                        }
                        if (source.getText().equalsIgnoreCase("Modify Delivery Mode")) {
                            BatchRegisterPanel panel = this;
                            Vector vector = batchTablePanel.getSelectedItems();
                            // The delivery mode dialog is a shared instance, so its id list is
                            // replaced each time this action runs.
                            DeliveryModeDialog deliveryDialog = DeliveryModeDialog.getInstance();
                            // Collects the detail id of every selected row. It is passed to the
                            // dialog before showDialog is called.
                            deliveryDialog.setDetailIds(new Vector((Collection) vector.stream().map(item -> ((BatchItem) item).getDetailId()).collect(Collectors.toList())));
                            deliveryDialog.showDialog("DMode");
                            return;
                        }
                        if (source.getText().equalsIgnoreCase("Print Delivery Challan")) {
                            BatchRegisterPanel panel = this;
                            Vector vector = batchTablePanel.getSelectedItems();
                            DeliveryChallanReport challanPrinter;
                            (challanPrinter = new DeliveryChallanReport()).print(vector);
                            return;
                        }
                        if (source.getText().equalsIgnoreCase("Change Gross Wt.")) {
                            this.changeGrossWeight();
                            return;
                        }
                        if (source.getText().equalsIgnoreCase("Print Batch")) {
                            // Print Batch reads the row from displayRows at the table's selected
                            // index, like Supply Information.
                            BatchRegisterPanel panel = this;
                            try {
                                BatchItem batch;
                                // A row with no date is not printed. Any exception is printed and
                                // then swallowed.
                                if ((batch = (BatchItem) panel.displayRows.elementAt(panel.batchTablePanel.getSelectedRow())).getDate() != null) {
                                    PrintRequest printRequest;
                                    (printRequest = new PrintRequest()).setReference(batch.getBatchRef());
                                    printRequest.setStatus(batch.getStatus());
                                    printRequest.setModuleName("PRD");
                                    printRequest.setCommand("BATCH");
                                    printRequest.setPrintRequest(true);
                                    panel.dispatcher.sendMessage(printRequest);
                                    return;
                                }
                                return;
                            } catch (Exception e) {
                                Exception e2 = e;
                                e.printStackTrace();
                                return;
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Builds the Swing components and lays them out, then fills the popup menu and sets its items'
     * visibility. It finishes by registering itself as the table's listener.
     */
    public BatchRegisterPanel(DataService dispatcher, TopComponent component) {
        this.dispatcher = dispatcher;
        this.topComponent = (BatchRegisterTopComponent) component;
        // Takes the shared ValueFormatter from the client cache rather than creating one, so it is
        // final for the panel's lifetime.
        this.valueFormatter = ClientDataCache.getInstance().getMenuState();
        BatchRegisterPanel panel = this;
        this.registerPanel = new JPanel();
        panel.cancelButton = new JButton();
        panel.printButton = new JButton();
        panel.clearBatchesButton = new JButton();
        panel.selectZeroCheckBox = new JCheckBox();
        panel.batchTablePanel = new DataTablePanel();
        // Sets the focus order: the panel passes focus to registerPanel, and the print button
        // passes it to cancel.
        panel.setNextFocusableComponent(panel.registerPanel);
        // The border title set here is replaced by applyReportParams once report parameters
        // arrive.
        panel.registerPanel.setBorder(BorderFactory.createTitledBorder(null, "Batch Register", 0, 0, new Font("Tahoma", 1, 14), new Color(0, 0, 153)));
        panel.cancelButton.setText("Cancel");
        // Each button and the check box gets its own listener object, which is built with this
        // panel.
        panel.cancelButton.addActionListener(new CancelButtonListener(panel));
        panel.printButton.setText("Print");
        panel.printButton.setNextFocusableComponent(panel.cancelButton);
        panel.printButton.addActionListener(new PrintButtonListener(panel));
        panel.clearBatchesButton.setText("Clear  Batches");
        panel.clearBatchesButton.addActionListener(new ClearBatchesButtonListener(panel));
        panel.selectZeroCheckBox.setText("Select All Zero balance Batches");
        panel.selectZeroCheckBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        panel.selectZeroCheckBox.setMargin(new Insets(0, 0, 0, 0));
        panel.selectZeroCheckBox.addActionListener(new ZeroBalanceCheckBoxListener(panel));
        GroupLayout layout;
        GroupLayout registerPanelLayout = layout = new GroupLayout(panel.registerPanel);
        panel.registerPanel.setLayout(layout);
        // Horizontal layout puts a row of Clear Batches, the check box, a stretchable gap, Print
        // and Cancel above the table. The table fills the width, with preferred width 610. -1 and
        // -2 are GroupLayout.DEFAULT_SIZE and PREFERRED_SIZE, and 32767 is Short.MAX_VALUE, which
        // lets a part grow without limit.
        registerPanelLayout.setHorizontalGroup(registerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, registerPanelLayout.createSequentialGroup().addContainerGap().addComponent(panel.clearBatchesButton, -2, 114, -2).addGap(41, 41, 41).addComponent(panel.selectZeroCheckBox).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 130, 32767).addComponent(panel.printButton).addGap(18, 18, 18).addComponent(panel.cancelButton).addGap(20, 20, 20)).addGroup(registerPanelLayout.createSequentialGroup().addComponent(panel.batchTablePanel, -1, 610, 32767).addContainerGap()));
        // Vertically the table stretches, with preferred height 178, and the four controls share
        // one baseline row under it.
        registerPanelLayout.setVerticalGroup(registerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, registerPanelLayout.createSequentialGroup().addComponent(panel.batchTablePanel, -1, 178, 32767).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(registerPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(panel.clearBatchesButton).addComponent(panel.selectZeroCheckBox).addComponent(panel.cancelButton).addComponent(panel.printButton)).addContainerGap()));
        GroupLayout layout2;
        GroupLayout layout3 = layout2 = new GroupLayout(panel);
        panel.setLayout(layout2);
        // The outer layout lets registerPanel fill this panel on both axes, with container gaps
        // around it.
        layout3.setHorizontalGroup(layout3.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout3.createSequentialGroup().addContainerGap().addComponent(panel.registerPanel, -1, -1, 32767).addContainerGap()));
        layout3.setVerticalGroup(layout3.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout3.createSequentialGroup().addContainerGap().addComponent(panel.registerPanel, -1, -1, 32767).addContainerGap()));
        // The menu item lookups may return null when MenuRegistry has no such item. Every later
        // use of these fields checks for null first.
        MenuRegistry.getInstance().addMenuItems(150, batchTablePanel.getPopupMenu(), menuActionListener);
        this.materialInfoItem = (JMenuItem) MenuRegistry.getInstance().getMenuItem("Material Information", batchTablePanel.getPopupMenu());
        this.clearBatchItem = (JMenuItem) MenuRegistry.getInstance().getMenuItem("Clear Batch", batchTablePanel.getPopupMenu());
        this.changeWorkerItem = (JMenuItem) MenuRegistry.getInstance().getMenuItem("Change Worker", batchTablePanel.getPopupMenu());
        this.disallowBatchItem = (JMenuItem) MenuRegistry.getInstance().getMenuItem("Disallow Batch", batchTablePanel.getPopupMenu());
        this.deleteBatchItem = (JMenuItem) MenuRegistry.getInstance().getMenuItem("Delete Batch", batchTablePanel.getPopupMenu());
        MenuRegistry.getInstance().getMenuItem("Print Slip", batchTablePanel.getPopupMenu());
        if (this.deleteBatchItem != null) {
            // User type "A" always sees Delete Batch. Other users see it only when their rights
            // allow deletion.
            if (!ClientDataCache.getInstance().getAccessLevel().trim().equals("A")) {
                if (!ClientDataCache.getInstance().getUserRights().canDelete()) {
                    this.deleteBatchItem.setVisible(false);
                } else {
                    this.deleteBatchItem.setVisible(true);
                }
            } else {
                this.deleteBatchItem.setVisible(true);
            }
        }
        // The box starts cleared, so the first setBatches call shows every non-null row.
        this.selectZeroCheckBox.setSelected(false);
        // Clear Batches is only usable when the Clear Batch menu item exists.
        this.clearBatchesButton.setEnabled(this.clearBatchItem != null);
        if (this.clearBatchItem != null) {
            this.clearBatchesButton.setToolTipText("Press for multiple Zero balance batch clearing.");
        }
        batchTablePanel.setTableListener(this);
        new ButtonBinder(this, cancelButton, printButton);
        // Hidden after ButtonBinder is attached, so the binding stays in place while the button is
        // not shown.
        printButton.setVisible(false);
    }

    /**
     * Removes only the first batch with a matching id. The display is rebuilt in every case, so
     * the zero-balance filter is applied again.
     */
    public final void removeBatch(long batchId) {
        if (this.batches != null) {
            for (int i = 0; i < this.batches.size(); ++i) {
                BatchItem batch;
                if ((batch = (BatchItem) this.batches.elementAt(i)).getId() == batchId) {
                    this.batches.removeElementAt(i);
                    break;
                }
            }
        }
        // Also runs when batches is null. setBatches then leaves displayRows empty and does not
        // give the table new rows.
        this.setBatches(this.batches);
    }

    /**
     * The listener is removed from the table before the top component is closed, so the closed
     * panel gets no more table callbacks. Any answer other than 0 leaves the form open.
     */
    final void closeForm() {
        int choice;
        if ((choice = MessageDialogs.showConfirm((Component) this.getParent(), (Object) "Do you want to close this form", "Cancel")) == 0) {
            batchTablePanel.removeTableListener(this);
            this.topComponent.close();
        }
    }

    public final void onCancelAction(ActionEvent event) {
        closeForm();
    }

    /**
     * Totals are shown only for S. No (0), Balance (7) and Gross Wt. (14).
     */
    public final boolean showTotalForColumn(int column) {
        if (column != 0 && column != 7 && column != 14) {
            return false;
        }
        return true;
    }

    /**
     * There are 22 names. Indexes 0 to 20 match the cases in getValueAt and the entries of
     * getcolumnClass.
     */
    public final String[] getColumnNames() {
        String[] names;
        return names = new String[]{"S. No", "Date", "Lot [Batch]", "Lot Name", "Worker Name", "Machine Name", "Art No.", "Balance", "Notes", "Process", "Department", "Job", "Days", "Challan No.", "Gross Wt.", "Despatch Mode", "Gr No", "Way Form", "No of Cases", "Gr Date", "Packs", "All"};
    }

    /**
     * No cell can be edited, which is why setValueAt does nothing.
     */
    public final boolean isCellEditable(int row, int column) {
        return false;
    }

    /**
     * 21 of the 22 names are shown, so "All" at index 21 is never displayed. getcolumnClass has
     * exactly 21 entries to match.
     */
    public final int getVisibleColumnCount() {
        return 21;
    }

    /**
     * Column 0 reports SerialNumberCellRenderer.class as its class, and Days reports the primitive
     * long type. Gr Date is String because getValueAt returns it already formatted.
     */
    public final Class getcolumnClass(int column) {
        Class[] classes;
        return (Class) (classes = new Class[]{SerialNumberCellRenderer.class, java.sql.Date.class, String.class, String.class, String.class, String.class, String.class, BigDecimal.class, String.class, String.class, String.class, String.class, Long.TYPE, String.class, BigDecimal.class, String.class, String.class, String.class, String.class, String.class, Integer.class})[column];
    }

    /**
     * Reads from displayRows, the filtered list, so row indexes are the table's indexes, not
     * positions in batches.
     */
    public final Object getValueAt(int row, int column) {
        // Out-of-range rows return "" rather than throwing.
        if (row >= 0 && row < this.displayRows.size()) {
            BatchItem batch = (BatchItem) this.displayRows.elementAt(row);
            switch (column) {
                case 0: {
                    // The serial number comes from the 1-based display row, not from BatchItem's
                    // serial, so it stays consecutive when the list is filtered.
                    return row + 1;
                }
                case 1: {
                    return batch.getDate();
                }
                case 2: {
                    // Lot and batch numbers are combined into one text by
                    // ValueFormatter.formatLotBatch.
                    return ValueFormatter.formatLotBatch(batch.getLotNo(), batch.getBatchNo());
                }
                case 3: {
                    if (batch.getLotName() == null) {
                        return "";
                    }
                    return batch.getLotName();
                }
                case 4: {
                    return batch.getWorkerName();
                }
                case 5: {
                    if (batch.getMachineId() > 0L) {
                        // Machine, process, department and job names are looked up through the
                        // dispatcher only when the id is positive. An id of 0 gives "".
                        return this.dispatcher.getUpdateById(batch.getMachineId()).getName();
                    }
                    return "";
                }
                case 6: {
                    if (batch.getArtNo() != null) {
                        return batch.getArtNo().trim();
                    }
                    return "";
                }
                case 7: {
                    // A null balance is shown as zero. This matches how the zero-balance filter
                    // treats null in setBatches.
                    return ValueFormatter.orZero(batch.getBalance());
                }
                case 8: {
                    return batch.getNotes();
                }
                case 9: {
                    if (batch.getProcessId() > 0L) {
                        // The process name uses getMessageById, while the machine uses
                        // getUpdateById. Each id kind has its own lookup.
                        return this.dispatcher.getMessageById(batch.getProcessId()).getName();
                    }
                    return "";
                }
                case 10: {
                    // Status "A", a null worker or the store batch all show "Store". Otherwise the
                    // department is found through the worker looked up by name.
                    if (!batch.getStatus().equals("A") && batch.getWorkerName() != null && !batch.getWorkerName().equals("Store")) {
                        // Two lookups are needed: the worker is found by name to get its
                        // department id, and that id is then looked up for the department name.
                        return this.dispatcher.getBtById2(this.dispatcher.getMessageByName(batch.getWorkerName()).getDepartmentId()).getName();
                    }
                    return "Store";
                }
                case 11: {
                    if (batch.getJobId() > 0L) {
                        // The job id is boxed to Long for findDepartmentById.
                        return this.dispatcher.findDepartmentById(Long.valueOf(batch.getJobId())).getName();
                    }
                    return "";
                }
                case 12: {
                    // Age in days, from the batch date to now.
                    return ValueFormatter.daysBetween(batch.getDate(), new java.util.Date());
                }
                case 13: {
                    return batch.getChallanNo();
                }
                case 14: {
                    BigDecimal decimal = batch.getGrossWeight();
                    // Gross weight is formatted through the default AdcNumberFormatter rather than
                    // shown as the raw BigDecimal.
                    return AdcNumberFormatter.getDefault().setAmount(decimal);
                }
                case 15: {
                    return batch.getDespatchMode();
                }
                case 16: {
                    return batch.getGrNo();
                }
                case 17: {
                    return batch.getWayForm();
                }
                case 18: {
                    return batch.getNoOfCases();
                }
                case 19: {
                    // Gr Date is returned as formatted text, while column 1's date goes to the
                    // DateCellRenderer unchanged.
                    return this.valueFormatter.formatDate(batch.getGrDate());
                }
                case 20: {
                    return batch.getPacks();
                }
            }
            // Column 21, "All", and any index above 20 fall through to "".
            return "";
        }
        return "";
    }

    @Override
    public final void tableMouseClickedAction(MouseEvent event) {
        MouseEvent event2 = event;
        BatchRegisterPanel panel = this;
        // Clear Batches is enabled again on every click, whatever the selection.
        clearBatchesButton.setEnabled(panel.clearBatchItem != null);
        // A left double-click puts an HTML table of the batch's in and out items into the table
        // tooltip. A single left-click below removes it.
        if (event2.getClickCount() == 2 && event2.getButton() == 1) {

            String s;
            Vector<MaterialItem> vector;
            Vector<MaterialItem> vector2;
            // Reads the row through the table's getRows at the selected index. This list and
            // displayRows are the same object after setBatches.
            BatchItem batch = (BatchItem) panel.batchTablePanel.getRows().elementAt(panel.batchTablePanel.getSelectedRow());
            JTable table = panel.batchTablePanel.getTable();
            BatchItem batch2 = batch;
            BatchRegisterPanel panel2 = panel;
            BatchItem batch3 = batch2;
            if (batch2 != null) {
                // The HTML has one outer row with two cells: in items on the left and out items on
                // the right, each as a nested table.
                String s1 = "<html> <table><tr><th><b>In Item <b></th> <th><b>Out Item</b></th></tr><tr><td><table> ";
                if (batch3.getInItems() != null && batch3.getInItems().size() > 0) {
                    vector = (Vector) batch3.getInItems();
                    for (MaterialItem material : vector) {
                        // A null remark is shown as "N.A.".
                        s1 = s1 + "<tr><td>" + (panel2.valueFormatter.formatItemName(material.getItemId(), material.getShadeId(), material.getSizeId()) + "&nbsp;<b>Qty.</b>&nbsp;" + material.getQuantity() + "&nbsp;<b>Bal.</b>&nbsp;" + material.getBalance() + "&nbsp;<b>Remarks:</b>&nbsp;" + (material.getRemarks() == null ? " N.A." : material.getRemarks())).trim() + "</td> </tr>";
                    }
                    s1 = s1 + "</table></td>";
                } else {
                    s1 = s1 + "<tr><td> No In Item specified</td></tr></table></td>";
                }
                s1 = s1 + "<td><table>";
                if (batch3.getOutItems() != null && batch3.getOutItems().size() > 0) {
                    vector2 = (Vector) batch3.getOutItems();
                    for (MaterialItem material : vector2) {
                        // Out item lines show quantity and remarks but no balance.
                        s1 = s1 + "<tr><td>" + (panel2.valueFormatter.formatItemName(material.getItemId(), material.getShadeId(), material.getSizeId()) + "&nbsp;<b> Qty-</b>&nbsp; " + material.getQuantity() + "&nbsp;<b>Remarks:</b>&nbsp; " + (material.getRemarks() == null ? "N.A." : material.getRemarks())).trim() + "</td> </tr>";
                    }
                    s1 = s1 + "</table></td>";
                } else {
                    s1 = s1 + "<tr><td> No Out Item specified</td></tr></table></td>";
                }
                s1 = s1 + "</tr></table></html>";
                s = s1;
            } else {
                s = "";
            }
            // The tooltip is set on the whole table, not on one cell, so it shows wherever the
            // pointer rests on the table until a single left-click clears it.
            table.setToolTipText(s);
        }
        if (event2.getClickCount() == 1 && event2.getButton() == 1) {
            panel.batchTablePanel.getTable().setToolTipText(null);
        }
        // A right-click sets up the popup items for the selected row. Clear Batch is always
        // enabled. Change Worker is enabled only when the batch has no out items and has a worker.
        if (event2.getClickCount() == 1 && event2.getButton() == 3) {
            // A right-click with no row selected leaves every popup item as it was.
            if (panel.batchTablePanel.getSelectedRow() < 0) {
                return;
            }
            BatchItem batch;
            // Both branches enable Clear Batch and the Clear Batches button. Only the second one
            // also enables Material Information, so the first branch leaves that item as it was.
            if (((batch = (BatchItem) panel.batchTablePanel.getRows().elementAt(panel.batchTablePanel.getSelectedRow())).getOutItems() == null || batch.getOutItems().isEmpty()) && batch.getWorkerId() != 0L) {
                if (panel.clearBatchItem != null) {
                    panel.clearBatchItem.setEnabled(true);
                    panel.clearBatchesButton.setEnabled(true);
                }
                if (panel.changeWorkerItem != null) {
                    panel.changeWorkerItem.setEnabled(true);
                }
            } else {
                if (panel.clearBatchItem != null) {
                    panel.clearBatchItem.setEnabled(true);
                    panel.clearBatchesButton.setEnabled(true);
                }
                if (panel.changeWorkerItem != null) {
                    panel.changeWorkerItem.setEnabled(false);
                }
                if (panel.materialInfoItem != null) {
                    panel.materialInfoItem.setEnabled(true);
                }
            }
            if (panel.disallowBatchItem != null) {
                // Disallow Batch is enabled only for a batch with a slip and a balance above zero
                // under ValueFormatter.compare.
                if (batch.getSlipId() > 0L && ValueFormatter.compare(batch.getBalance(), null) > 0) {
                    panel.disallowBatchItem.setEnabled(true);
                } else {
                    panel.disallowBatchItem.setEnabled(false);
                }
            }
            batch.getId();
        }
    }

    @Override
    public final void setTableAttributes() {
        // Column 1 gets a DateCellRenderer, matching its java.sql.Date class in getcolumnClass,
        // and column 0 gets 45 for both width values.
        batchTablePanel.setColumnRenderer(1, new DateCellRenderer());
        batchTablePanel.setColumnWidth(0, 45, 45);
    }

    @Override
    public final void refreshTable() {
        // "BRP" requests are never re-sent on refresh. Any other type sends its stored parameters
        // again, and when no type has been set nothing is sent.
        if (this.requestType != null) {
            if (!this.requestType.equals("BRP")) {
                CostSheetMessage costSheet;
                (costSheet = new CostSheetMessage()).setZeroBalanceOnly(this.zeroBalanceOnly);
                costSheet.setFromDate(this.fromDate);
                costSheet.setToDate(this.toDate);
                costSheet.setBatchLabel(this.batchLabel);
                costSheet.setReportId(this.reportId);
                costSheet.setDepartmentId(this.departmentId);
                costSheet.setDuplicate(this.duplicateRequest);
                // The stored request type is used directly as the command of the repeated request.
                costSheet.setCommand(this.requestType);
                costSheet.setModuleName("PRD");
                this.dispatcher.sendMessage(costSheet);
            }
        }
    }

    @Override
    public final String getReportTitle() {
        return this.reportTitle;
    }

    @Override
    public final void handleAction(ActionEvent event) {
    }

    /**
     * Only stores the dates. They are later read for the title in applyReportParams and sent again
     * by refreshTable.
     */
    public final void setDateRange(Date from, Date to) {
        this.toDate = to;
        this.fromDate = from;
    }

    /**
     * Rebuilds the display list every time, and on each call overwrites the worker name (when it
     * resolves) and serial of every non-null batch. With the zero-balance box ticked, only batches whose balance (null
     * counts as 0) equals zero are shown. The serial still counts every non-null batch: with
     * balances 3, 0, 2 the single row shown has serial 2.
     */
    public final void setBatches(Vector batches) {
        this.batches = batches;
        // A new Vector is built on each call, so the table never keeps a list from an earlier
        // filter.
        this.displayRows = new Vector<BatchItem>();
        if (this.batches != null) {
            try {
                // The counter is reset for each rebuild, so serials start at 1 on every call.
                this.rowCounter = 0L;
                for (BatchItem batch : (Vector<BatchItem>) this.batches) {
                    BatchItem batch2;
                    if ((batch2 = batch) == null) {
                        continue;
                    }
                    ++this.rowCounter;
                    // Looks up the worker's order slip only for a positive id. If the lookup
                    // returns null, the row keeps the worker name it already had.
                    OrderSlipMessage worker = batch2.getWorkerId() > 0L ? this.dispatcher.getMessageById2(batch2.getWorkerId()) : null;
                    // For example, worker 0 becomes "Store", worker 12 with a found slip takes
                    // that slip's name, and worker 12 with no slip keeps its old name.
                    batch2.setWorkerName(batch2.getWorkerId() > 0L ? (worker != null ? worker.getName() : batch2.getWorkerName()) : "Store");
                    batch2.setSerialNo(this.rowCounter);
                    if (this.selectZeroCheckBox.isSelected()) {
                        BigDecimal decimal;
                        // Compared with compareTo, so 0.00 counts as zero.
                        if ((decimal = ValueFormatter.orZero(batch2.getBalance())).compareTo(BigDecimal.ZERO) != 0) {
                            continue;
                        }
                        this.displayRows.add(batch2);
                        continue;
                    }
                    this.displayRows.add(batch2);
                }
                // Rows reach the table only after the loop finishes. An exception during the loop
                // is printed, and the table keeps its previous rows.
                batchTablePanel.setRows(this.displayRows);
            } catch (Exception e) {
                Exception e2 = e;
                e.printStackTrace();
            }
        }
    }

    public final void applyReportParams(CostSheetMessage costSheet) {
        this.departmentId = costSheet.getDepartmentId();
        this.reportId = costSheet.getReportId();
        this.batchLabel = costSheet.getBatchLabel();
        // Department 0 means all departments. The title uses the date range, so setDateRange must
        // be called before this method.
        if (this.departmentId == 0L) {
            this.reportTitle = new StringBuilder("Batchwise Lot details of All Departments from : ").append(this.valueFormatter.formatDate(this.fromDate)).append(" to ").append(this.valueFormatter.formatDate(this.toDate)).toString();
            // The border title from the constructor is replaced by a titled border built by
            // DataService from the report title.
            this.registerPanel.setBorder(DataService.titledBorder(this.reportTitle));
            return;
        }
        // The department name uses the same getBtById2 lookup that column 10 of getValueAt uses.
        this.departmentName = dispatcher.getBtById2(this.departmentId).getName();
        this.reportTitle = new StringBuilder("Batchwise Lot details of ").append(this.departmentName).append(" Department from : ").append(this.valueFormatter.formatDate(this.fromDate)).append(" to ").append(this.valueFormatter.formatDate(this.toDate)).toString();
        this.registerPanel.setBorder(DataService.titledBorder(this.reportTitle));
    }

    public final void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    private void issueBatch() {
        if (batchTablePanel.getSelectedRow() < 0) {
            MessageDialogs.showMessage(this.getParent(), "Please Select a Row First");
            return;
        }
        BatchItem batch;
        // Issue needs a row whose pending quantity compares equal to null and which has a worker.
        // Users other than type "A" also need permission key 82.
        if ((batch = (BatchItem) batchTablePanel.getRows().elementAt(batchTablePanel.getSelectedRow())) != null && ValueFormatter.compare(batch.getPendingQty(), null) == 0 && batch.getWorkerId() > 0L) {
            // This access level check compares without trimming, while the constructor trims
            // before comparing.
            if (!ClientDataCache.getInstance().getAccessLevel().equals("A")) {
                if (!ClientDataCache.getInstance().getPermissions().containsKey(82)) {
                    MessageDialogs.showMessage(this.topComponent, "Please Contact Your Adminstrator");
                    return;
                }
            }
            // Slip type "Q" sends a quality slip request. The gross weight goes in the flag
            // message as text, "0" when it is null.
            if (batch.getSlipType().equals("Q")) {
                SlipItemsMessage slipItems;
                (slipItems = new SlipItemsMessage()).setBatchId(new StringBuilder().append(batch.getId()).toString().trim());
                slipItems.setCommand("QualitySlipD");
                slipItems.setSlipId(batch.getSlipId());
                slipItems.setLotNo(batch.getLotNo());
                slipItems.setBatchNo(batch.getBatchNo());
                slipItems.setLotName(batch.getLotName());
                slipItems.setArtNo(batch.getArtNo());
                slipItems.setNotes(batch.getNotes());
                slipItems.setQuantity(batch.getQuantity());
                slipItems.setFlagMessage(ValueFormatter.orZero(batch.getGrossWeight()).toString());
                slipItems.setModuleName("PRD");
                this.dispatcher.sendMessage(slipItems);
                return;
            }
            // A slip type other than "Q" or "J" makes Issue do nothing, and no message is shown.
            if (batch.getSlipType().equals("J")) {
                // Slip type "J" opens the issue slip only for the first in item whose balance
                // compares as 1 (above zero). When no in item qualifies, nothing happens. When
                // there are no in items, a detail request is sent carrying a clone of the row.
                if (batch.getInItems() != null && !batch.getInItems().isEmpty()) {
                    for (int i = 0; i < batch.getInItems().size(); ++i) {
                        MaterialItem material;
                        // In items whose balance does not compare as 1 are skipped, so one with
                        // balance 0 or null lets the loop move to the next item.
                        if (ValueFormatter.compare((material = (MaterialItem) batch.getInItems().elementAt(i)).getBalance(), null) != 1) {
                            continue;
                        }
                        if (batch.getSlipType().equals("J")) {
                            IssueSlipTopComponent component;
                            // Opens the issue slip component if needed and activates it, then
                            // fills it from the batch row.
                            if (!(component = IssueSlipTopComponent.findInstance()).isOpened()) {
                                component.open();
                            }
                            component.requestActive();
                            component.setIssueSlipFromBatchRegister(batch);
                            return;
                        }
                        if (batch.getSlipType().equals("Q")) {
                            SlipItemsMessage slipItems;
                            (slipItems = new SlipItemsMessage()).setBatchId(new StringBuilder().append(batch.getId()).toString().trim());
                            slipItems.setCommand("QualitySlipD");
                            slipItems.setSlipId(batch.getSlipId());
                            slipItems.setLotNo(batch.getLotNo());
                            slipItems.setBatchNo(batch.getBatchNo());
                            slipItems.setLotName(batch.getLotName());
                            slipItems.setArtNo(batch.getArtNo());
                            slipItems.setNotes(batch.getNotes());
                            slipItems.setQuantity(batch.getQuantity());
                            slipItems.setModuleName("PRD");
                            this.dispatcher.sendMessage(slipItems);
                            return;
                        }
                        return;
                    }
                } else {
                    BatchItem batchCopy = (BatchItem) batch.clone();
                    Vector vector = new Vector<BatchItem>();
                    CostSheetMessage costSheet = new CostSheetMessage();
                    vector.add(batchCopy);
                    // This request uses the same one-element-clone pattern as Disallow Batch, but
                    // with command "BR_DETAIL".
                    costSheet.setCommand("BR_DETAIL");
                    costSheet.setItems(vector);
                    this.dispatcher.sendMessage(costSheet);
                    return;
                }
            }
        }
    }

    /**
     * Groups the selected rows by worker id, so one text is built per worker. A worker with no
     * order slip, no text or no mobile number is skipped.
     */
    private void sendSms() {
        Vector vector = batchTablePanel.getSelectedItems();
        Hashtable hashtable = new Hashtable();
        for (int i = 0; i < vector.size(); ++i) {
            BatchItem batch = (BatchItem) vector.elementAt(i);
            Vector group;
            // Rows are grouped under the boxed worker id. For example, selected rows for workers
            // 5, 5 and 9 give two groups and at most two texts. Store rows, with worker 0, form a
            // group too.
            if ((group = (Vector) hashtable.get(batch.getWorkerId())) == null) {
                group = new Vector();
            }
            group.add(batch);
            hashtable.put(batch.getWorkerId(), group);
        }
        // Hashtable iteration order is not defined, so texts are not sent in the order the rows
        // were selected.
        for (Map.Entry entry : (Set<Map.Entry>) hashtable.entrySet()) {
            Map.Entry entry2;
            Long key = (Long) (entry2 = (Map.Entry) entry).getKey();
            Vector value = (Vector) entry2.getValue();
            OrderSlipMessage orderSlip;
            if ((orderSlip = this.dispatcher.getMessageById2(key)) == null) {
                continue;
            }
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < value.size(); ++i) {
                BatchItem batch = (BatchItem) value.elementAt(i);
                // Each batch in the group adds one line built by SmsTextBuilder from the worker
                // name, the batch description, the balance and the formatted date.
                buffer.append(SmsTextBuilder.getInstance().formatLine(orderSlip.getName(), this.valueFormatter.formatBatchDescription(batch.getLotName(), batch.getLotNo(), batch.getBatchNo(), batch.getArtNo()), batch.getBalance(), this.valueFormatter.formatDate(batch.getDate())));
            }
            String s;
            if (buffer.length() <= 0 || (s = this.valueFormatter.getMobileNumber(orderSlip)) == null || s.isEmpty()) {
                continue;
            }
            Vector vector2;
            (vector2 = new Vector<String>()).add(s);
            // Each text goes to one mobile number, along with the order slip id.
            ClientDataCache.getInstance().sendSms(buffer.toString(), vector2, orderSlip.getId());
        }
    }

    /**
     * Adds one print request per selected row. A row without a date adds an empty request. The
     * slip format is taken from the last selected row's status; format 153 selects the
     * consolidated command. With an empty selection the batch stays null, the exception is
     * swallowed and nothing is sent.
     */
    private void printSlips() {
        try {
            Vector vector = batchTablePanel.getSelectedItems();
            Vector printRequests = new Vector();
            BatchItem batch = null;
            for (int i = 0; i < vector.size(); ++i) {
                batch = (BatchItem) vector.elementAt(i);
                PrintRequest printRequest = new PrintRequest();
                if (batch.getDate() != null) {
                    // Slip printing uses the detail id as the reference, while Print Batch uses
                    // the batch reference.
                    printRequest.setReference(batch.getDetailId());
                    printRequest.setStatus(batch.getStatus());
                }
                printRequests.add(printRequest);
            }
            SlipPrinter slipPrinter;
            // batch is the last row of the loop here, so the slip format for the whole print job
            // depends on that row's status.
            IssueSlipInfo slipInfo = (slipPrinter = new SlipPrinter()).getSlipInfo(batch.getStatus());
            LotMessage lotMessage;
            (lotMessage = new LotMessage()).setItems((Vector<PrintRequest>) printRequests);
            lotMessage.setModuleName("PRD");
            lotMessage.setPrintRequest(true);
            if (slipInfo != null && slipInfo.getSlipFormat() == 153) {
                lotMessage.setCommand("MULTI_ISSUE_SLIP_CONS");
            } else {
                lotMessage.setCommand("MULTI_ISSUE_SLIP");
            }
            this.dispatcher.sendMessage(lotMessage);
        } catch (Exception e) {
        }
    }

    /**
     * Updates only the first row with the matching batch id, in place. The table is not refreshed
     * here.
     */
    public final void updateBatchWorker(WorkerChangeResponse response) {
        if (batchTablePanel.getRows() != null && batchTablePanel.getRows().size() > 0) {
            for (int i = 0; batchTablePanel.getRows().size() > i; ++i) {
                BatchItem batch;
                if ((batch = (BatchItem) batchTablePanel.getRows().elementAt(i)).getId() == response.getBatchId()) {
                    batch.setWorkerId(response.getWorkerId());
                    // The new name comes from the worker's order slip looked up by the new worker
                    // id.
                    batch.setWorkerName(this.dispatcher.getMessageById2(response.getWorkerId()).getName());
                    return;
                }
            }
        }
    }

    @Override
    public final void setValueAt(Object value, int row, int column) {
    }

    @Override
    public final String getParentName() {
        // Returns the runtime class name, which serves as this panel's parent name.
        return this.getClass().getName();
    }

    @Override
    public final void getAddBtnAction() {
    }


    /**
     * The dialog starts with the notes of the first selected row and applies to the detail ids of
     * all selected rows. With an empty selection it gets no ids and "" as remarks.
     */
    private void changeNotes() {
        Vector vector = batchTablePanel.getSelectedItems();
        BatchItem batch = null;
        ChallanDialog remarksDialog = ChallanDialog.getInstance();
        Vector ids = new Vector();
        String remarks = "";
        if (vector != null && !vector.isEmpty()) {
            for (int i = 0; i < vector.size(); ++i) {
                batch = (BatchItem) vector.elementAt(i);
                if (i == 0) {
                    remarks = batch.getNotes();
                }
                ids.add(batch.getDetailId());
            }
        }
        remarksDialog.setDetailIds(ids);
        remarksDialog.setRemarks(remarks);
        // This uses the same ChallanDialog instance as Modify Challan No, but opens it in
        // "MRemarks" mode with the collected ids and the first row's notes.
        remarksDialog.showDialog("MRemarks");
    }

    /**
     * Sends "LJC_DETAIL" for the first selected row. The flag is true for Track Report and false
     * for Print.
     */
    private void showJobCardDetail(boolean duplicate) {
        if (batchTablePanel.getSelectedRow() < 0) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
            return;
        }
        // Only the first selected item is sent, even when several rows are selected.
        BatchItem batch = (BatchItem) batchTablePanel.getSelectedItems().elementAt(0);
        JobCardMessage2 jobCard;
        (jobCard = new JobCardMessage2()).setBatchRef(batch.getBatchRef());
        jobCard.setDuplicateRequest(duplicate);
        jobCard.setCommand("LJC_DETAIL");
        this.dispatcher.sendMessage(jobCard);
    }

    /**
     * Only affects the request that refreshTable sends. Rows already loaded are not filtered by
     * this flag.
     */
    public final void setZeroBalanceOnly(boolean zeroBalanceOnly) {
        this.zeroBalanceOnly = zeroBalanceOnly;
    }

    /**
     * Stored for the duplicate flag of the request that refreshTable sends.
     */
    public final void setDuplicate(boolean duplicate) {
        this.duplicateRequest = duplicate;
    }

    /**
     * Builds two Vectors in selection order, so index i of the ids matches index i of the rows
     * given to the dialog. With an empty selection the dialog still opens, with empty lists.
     */
    private void changeGrossWeight() {
        Vector vector = batchTablePanel.getSelectedItems();
        ChangeRemarksDialog changeDialog = ChangeRemarksDialog.getInstance();
        Vector ids = new Vector();
        Vector batchList = new Vector();
        for (int i = 0; i < vector.size(); ++i) {
            BatchItem batch = (BatchItem) vector.elementAt(i);
            ids.add(batch.getDetailId());
            batchList.add(batch);
        }
        changeDialog.setDetailIds(ids);
        changeDialog.setBatches(batchList);
        changeDialog.showDialog("changeGrossWt");
    }

    // Invoked by the cancel button listener.
    static void cancelButtonActionPerformed(BatchRegisterPanel panel, ActionEvent event) {
        // Closing still needs the confirmation inside closeForm.
        panel.closeForm();
    }

    // Invoked by the clear batches button listener; only zero balance batches are sent for clearing.
    static void clearBatchesButtonActionPerformed(BatchRegisterPanel panel, ActionEvent event) {
        // Rows with a slip and a non-zero balance are left out. If any were found, the user is
        // asked whether to reselect, and the remaining rows are sent only when the answer is not
        // 0. Request code 454 is set on the parent.
        Vector vector = panel.batchTablePanel.getSelectedItems();
        Vector clearMessages = new Vector();
        int found = 0;
        if (vector.size() > 0) {
            ActionMessage message;
            (message = new ActionMessage()).setRequestCode(454);
            for (int i = 0; i < vector.size(); ++i) {
                BatchItem batch;
                // The balance is compared as a double after null becomes zero. For example, slip 7
                // with balance 2 is skipped and sets found, while slip 0 with balance 2 and slip 7
                // with balance 0 are both cleared.
                if ((batch = (BatchItem) vector.elementAt(i)).getSlipId() != 0L && ValueFormatter.orZero(batch.getBalance()).doubleValue() != 0.0) {
                    found = 1;
                } else {
                    ActionMessage childMessage = new ActionMessage();
                    // Unlike the Clear Batch menu path, these children do not set the dispatcher
                    // label.
                    if (batch.getWorkerId() == 0L) {
                        childMessage.setStoreBatch(true);
                        childMessage.setBatchId(batch.getId());
                        childMessage.setBatchRef(batch.getBatchRef());
                        childMessage.setCommand("BCF");
                        childMessage.setModuleName("PRD");
                    } else {
                        childMessage.setStoreBatch(false);
                        childMessage.setBatchRef(batch.getBatchRef());
                        childMessage.setBatchId(batch.getId());
                        childMessage.setAssignmentId(batch.getAssignmentId());
                        childMessage.setCommand("BCF");
                        childMessage.setModuleName("PRD");
                    }
                    clearMessages.add(childMessage);
                }
            }
            int choice;
            if (found == 0 || (choice = MessageDialogs.showConfirm((Component) panel.getParent(), (Object) "Non-Zero Batches will not be cleared.\nDo you want to reselect?", "Cancel")) != 0) {
                // The parent is sent even when every row was skipped, in which case its children
                // list is empty.
                message.setChildren(clearMessages);
                message.setModuleName("PRD");
                panel.dispatcher.sendMessage(message);
                return;
            }
        } else {
            MessageDialogs.showMessage(panel.getParent(), "Please Select a Row First");
        }
    }

    // Invoked by the zero balance check box listener.
    static void zeroBalanceCheckBoxActionPerformed(BatchRegisterPanel panel, ActionEvent event) {
        // Rebuilds the rows so that the new check box state takes effect, without asking the
        // server again.
        panel.setBatches(panel.batches);
    }

}
