/*
 * Builds a Swing form that records material issued from the Store or from a production department
 * against a lot, process, job, worker and machine, and then sends the slip to the server. The user
 * works down the form: department, process type and lot, process, job, worker or machine, item,
 * type, style and batch. Most choices clear the fields below them and may send a request through
 * service. Replies come back through interface methods such as setLots, setBatches and
 * checkStockLimit, which refill the combos. Added rows collect in issuedItems, which tblItems
 * reads through the ReportTableModel methods, and the static handlers at the end work directly on
 * the panel's package-private fields.
 */
package com.app.production;

import com.as.production.*;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.BarcodeParser;
import com.as.client.asui.common.ComboValidator;
import com.as.production.CompositionDialog;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.DateFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ImageButton;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.Translator;
import com.as.client.asui.common.ListModelFactory;
import com.as.client.asui.common.LocalDataStore;
import com.as.client.asui.common.LocationFormatter;
import com.as.client.asui.common.FocusOrderPolicy;
import com.as.client.asui.common.ProductionUtils;
import com.as.client.asui.common.QuantitySplitDialog;
import com.as.common.messages.RateInfo;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.StockItemConverter;
import com.as.common.Message;
import com.as.common.BatchRecord;
import com.as.common.DepartmentRecord;
import com.as.common.LotRecord;
import com.as.common.OptionalQuantity;
import com.as.common.ProcessJob;
import com.as.common.ProductionSpec;
import com.as.common.PurchaseItem;
import com.as.common.ScannedItem;
import com.as.common.SlipEntry;
import com.as.common.SpecComponent;
import com.as.common.messages.StockItem;
import com.as.common.StyleRecord;
import com.as.common.ItemCategory;
import com.as.common.UnitRecord;
import com.as.common.messages.AlertMessage;
import com.as.common.messages.BatchInfo;
import com.as.common.messages.ConfirmMessage;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.JobCardMessage2;
import com.as.common.messages.ListMessage;
import com.as.common.messages.LotInfoMessage;
import com.as.common.messages.OrderSlipMessage;
import com.as.common.messages.ProcessRecord;
import com.as.common.messages.Shelf;
import com.as.common.messages.StockCheckMessage;
import com.as.common.messages.WorkerProfile;
import com.as.common.utils.BarcodeInfo;
import com.as.common.utils.StringUtils;
import com.as.interfaces.ComboModel;
import com.as.interfaces.ProductionMessageListener;
import com.as.interfaces.UiFiles.ImageChooser;
import com.as.interfaces.UiFiles.AutoCompleteField;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.landetec.SlipPrinter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;

import org.openide.util.Exceptions;

/**
 * Issue-slip entry panel. departmentId 0 means the Store, -1 means no department chosen yet, and a
 * positive value is a production department. Most handlers branch on these three states.
 */
public final class IssueSlipPanel extends JPanel implements ReportTableModel, ProductionMessageListener, IssueSlipForm {
    /**
     * Source of every lookup by id or name, and the channel for requests. Requests go out through
     * dispatchMessage and nothing is read back from that call. The form is refilled later by its
     * interface methods instead.
     */
    final DataService service;
    /**
     * Owner of most error dialogs raised by the handlers. Less urgent notices are shown against
     * the panel itself.
     */
    IssueSlipTopComponent topComponent = null;
    /**
     * Starts at -1, and clearForm sets it back to -1. setDepartment, departmentActionPerformed and
     * loadSlipEntry set a real value. Many checks test for a value above 0 or equal to 0, so the
     * -1 state passes neither test.
     */
    long departmentId = -1L;
    /**
     * LotRecord list from the last setLots call. Handlers fetch a lot with
     * elementAt(cmbLotNo.getSelectedIndex()), so this list and the lot combo's items must stay in
     * the same order. resetLotFields and loadSlipEntry set it to null.
     */
    Vector lots;
    /**
     * StockItem rows of the slip being built. After each change tblItems is handed this vector
     * through setRows, and issueActionPerformed sends it as the slip's items.
     */
    Vector issuedItems;
    /**
     * The lot fields hold the lot picked from cmbLotNo or loaded by loadSlipEntry. A lotId of 0
     * means no lot, and Issue refuses a department slip in that state. If loadLotDetails fails,
     * its catch sets lotId and lotNo back to 0.
     */
    long lotId = 0L;
    long lotNo = 0L;
    long lotReferenceId = 0L;
    /**
     * The job the lot currently stands at, which is not the job chosen in cmbJob. It is sent as
     * the previous job id and feeds loadJobRate and the stock checks. resetLotFields sets it to 0.
     */
    long jobId = 0L;
    /**
     * Reference of the lot's previous job. A job-linked process in a department needs it to
     * request its allowed jobs. A New Store slip sends null in its place.
     */
    String jobReference = null;
    /**
     * Old name from a loaded slip entry. issueActionPerformed sends it as the image path while
     * cmbDepartment is disabled, and resetLotFields sets it to null.
     */
    String oldName = null;
    /**
     * Source worker and machine for the slip. They come from the lot, from the last listed
     * department batch or from the selected department batch. Both are copied onto each new row
     * and each toStockItem result, and workerId is also sent as the slip's source worker.
     */
    long workerId;
    long machineId;
    /**
     * The lot the current lot came from. Only Store slips whose process type is not Initial
     * Process send it.
     */
    long sourceLotId;
    /**
     * The batch the quantity is drawn from. It holds a Store batch number parsed as int,
     * openingBatchId for the opening stock, or a department batch parsed as a decimal and turned
     * into a long. A value of 0 means no batch is chosen.
     */
    long batchNo;
    /**
     * Id of the adjust entry picked in cmbAdjust. addItem copies it onto a department row only
     * while cmbAdjust shows text. resetQuantityFields and every batch change set it to 0.
     */
    long adjustEntryId;
    /**
     * Level of the lot's job. It chooses the job level for buildJobList through getLevelForField
     * and scales pay quantities through adjustedAmount. It is also part of the job rate lookup.
     */
    long jobLevel = 0L;
    /**
     * Batch id and balance of the Store opening stock, delivered by setOpeningStock.
     * requestStoreBatches zeroes both before asking for new batches, so the previous item's
     * opening stock is not kept while the reply is pending.
     */
    long openingBatchId = 0L;
    /**
     * BatchRecord list from setBatches. For the Store, the combo holds one extra label before
     * these records and one after them, so records are found by label through getSelectedBatch,
     * not by index. Auto Adjust lowers their balances in place.
     */
    Vector batches;
    /**
     * Adjust entries behind cmbAdjust. After setAdjustEntries, only the entries with a positive
     * quantity remain, in combo order.
     */
    Vector adjustEntries;
    /**
     * Quantity splits waiting for the next Add. Only element 0 is read, as a string of parts
     * separated by ';'. addItem sets this field to null afterward, so each further split needs a
     * new setPendingCodes call.
     */
    private Vector pendingCodes = new Vector<>();
    /**
     * Parsing and rounding helper taken from the client cache. Quantities are rounded per item, so
     * the same number can show different decimals for different items.
     */
    ValueFormatter formatter;
    private final ComboValidator validator;
    /**
     * Kind of the chosen job. It is "" when there is none, "J" or "Q" after jobActionPerformed, or
     * the lot's job kind after loadLotDetails. The Store worker and machine handlers list items
     * only for "J", and Issue refuses an empty kind for a job with an id above 0.
     */
    String jobKind = "";
    /**
     * Label of the batch or adjust entry behind the quantity. addItem stores it on each row as
     * adjust text. Batch changes, adjust changes and clearForm reset it.
     */
    String selectedBatchText = null;
    BigDecimal openingStockQty;
    /**
     * Running quantity, per batch number, of the optional material counted against this slip.
     * setOptionalData adds to it, while revertOptionalData and row deletes subtract from it, and
     * quantity edits move it by the difference. checkStockLimit hands the map to the stock dialog.
     * clearForm and choosing a department other than the Store empty it.
     */
    Hashtable<Long, BigDecimal> optionalQuantities = new Hashtable<>();
    /**
     * Job ids the server allows for a job-linked process, taken from the JobsForProcess reply.
     * loadLotDetails and loadSlipEntry set it back to null before each new lookup.
     */
    Vector<Long> allowedJobIds = null;
    /**
     * Issued-material reply for the chosen worker. The material limit check in
     * issueActionPerformed runs only while this is set. Choosing a worker sets it to null until
     * showMaterialLimit stores the new reply.
     */
    OrderSlipMessage workerMaterial = null;
    /**
     * Image chosen with btnImage. resetImageButton sets it to "". It is sent only while
     * cmbDepartment is enabled.
     */
    String imagePath;
    LookupField cmbBatchNo;
    LookupField cmbDepartment;
    LookupField cmbProcessType;
    LookupField cmbIssuedItem;
    LookupField cmbStyle;
    LookupField cmbType;
    LookupField cmbJob;
    LookupField cmbJobWorker;
    LookupField cmbLotNo;
    LookupField cmbMachine;
    LookupField cmbProcess;
    private JButton btnCancel;
    JButton btnComposition;
    private JButton btnDelete;
    JButton btnAdd;
    JButton btnIssue;
    ImageButton btnImage;
    LookupField cmbAdjust;
    JLabel lblUnits;
    private JLabel lblPayForQty;
    private JLabel lblType;
    private JLabel lblStyle;
    private JLabel lblIssuedQty;
    private JLabel lblRemarks;
    private JLabel lblProcesses;
    private JLabel lblAdjustFrom;
    private JLabel lblRate;
    private JLabel lblNote;
    private JLabel lblDate;
    private JLabel lblIssuingFrom;
    private JLabel lblInitialProcess;
    private JLabel lblPer;
    private JLabel lblRateUnits;
    private JLabel lblArtNo;
    private JLabel lblTotalQty;
    private JLabel lblBarcode;
    private JLabel lblChallanNo;
    private JLabel lblGrossWeight;
    private JLabel lblPerUnit;
    private JLabel lblLotNo;
    private JLabel lblPercent;
    private JLabel lblJobWorker;
    private JLabel lblJobName;
    private JLabel lblMachine;
    private JLabel lblLotName;
    private JLabel lblBatchNo;
    private JLabel lblName;
    private JPanel pnlIssueSlip;
    private JPanel pnlFields;
    private JPanel pnlPrintRate;
    private JSeparator sepItems;
    private JSeparator sepJobs;
    DataTablePanel tblItems;
    JTextField txtArtNo;
    JTextField txtBarcode;
    JTextField txtChallanNo;
    DateField dateField;
    JTextField txtGrossWeight;
    JTextField txtIssuedQty;
    JTextField txtJobRate;
    JTextField txtLotName;
    JTextField txtNote;
    JTextField txtPayForQty;
    JTextField txtPrintRatePerUnit;
    JTextField txtPrintRatePercent;
    JTextField txtRateQty;
    JTextField txtRemarks;
    JTextField txtTotalQty;
    /**
     * OptionalQuantity list from the last setOptionalData call. addItem attaches it to the new
     * row. issueActionPerformed stores it under "optional_data", or an empty vector when it is
     * null.
     */
    Vector optionalData;
    /**
     * Set to true once the current quantity passed the stock check or needs none. addItem copies
     * it onto the row, and it decides whether a rejected rate reverts the optional data.
     */
    boolean stockConfirmed;

    public IssueSlipPanel(DataService service, IssueSlipTopComponent topComponent) {
        this.service = service;
        this.topComponent = topComponent;
        // The formatter comes from the same cache call that updateTotalQty uses, so rows and the
        // total follow one rounding source.
        formatter = ClientDataCache.getInstance().getMenuState();
        validator = new ComboValidator();
        pnlIssueSlip = new JPanel();
        pnlFields = new JPanel();
        lblName = new JLabel();
        lblType = new JLabel();
        lblStyle = new JLabel();
        lblBatchNo = new JLabel();
        lblIssuedQty = new JLabel();
        txtIssuedQty = new JTextField();
        lblUnits = new JLabel();
        lblPayForQty = new JLabel();
        txtPayForQty = new JTextField();
        btnAdd = new JButton();
        btnDelete = new JButton();
        lblAdjustFrom = new JLabel();
        txtRemarks = new AutoCompleteField(ClientDataCache.getInstance().getRemarkSuggestions());
        lblRemarks = new JLabel();
        lblRate = new JLabel();
        txtJobRate = new JTextField();
        lblPer = new JLabel();
        txtRateQty = new JTextField();
        lblRateUnits = new JLabel();
        tblItems = new DataTablePanel();
        cmbIssuedItem = new LookupField();
        cmbBatchNo = new LookupField();
        cmbAdjust = new LookupField();
        cmbStyle = new LookupField();
        cmbType = new LookupField();
        lblBarcode = new JLabel();
        txtBarcode = new JTextField();
        lblLotName = new JLabel();
        txtLotName = new JTextField();
        cmbProcess = new LookupField();
        cmbJobWorker = new LookupField();
        cmbMachine = new LookupField();
        cmbJob = new LookupField();
        cmbLotNo = new LookupField();
        lblMachine = new JLabel();
        lblJobName = new JLabel();
        lblJobWorker = new JLabel();
        lblLotNo = new JLabel();
        lblInitialProcess = new JLabel();
        lblProcesses = new JLabel();
        txtNote = new AutoCompleteField(ClientDataCache.getInstance().getRemarkSuggestions());
        lblNote = new JLabel();
        txtTotalQty = new JTextField();
        lblTotalQty = new JLabel();
        btnIssue = new JButton();
        btnCancel = new JButton();
        sepItems = new JSeparator();
        btnComposition = new JButton();
        sepJobs = new JSeparator();
        cmbDepartment = new LookupField();
        lblIssuingFrom = new JLabel();
        txtArtNo = new JTextField();
        lblArtNo = new JLabel();
        dateField = new DateField();
        lblDate = new JLabel();
        cmbProcessType = new LookupField();
        lblChallanNo = new JLabel();
        txtChallanNo = new JTextField();
        lblGrossWeight = new JLabel();
        txtGrossWeight = new JTextField();
        pnlPrintRate = new JPanel();
        txtPrintRatePercent = new JTextField();
        lblPercent = new JLabel();
        lblPerUnit = new JLabel();
        txtPrintRatePerUnit = new JTextField();
        btnImage = new ImageButton();
        // The panel and both inner panels are focus cycle roots that provide their own traversal
        // policy, so Tab stays inside the form. setupFocusPolicy installs the order used in
        // pnlFields.
        setFocusCycleRoot(true);
        setFocusTraversalPolicyProvider(true);
        // Placeholder title. setDepartment replaces the border with one naming the chosen
        // department.
        pnlIssueSlip.setBorder(BorderFactory.createTitledBorder(null, "Issue Slip from < Department>", 0, 0,
                new Font("Tahoma", 1, 14), new Color(0, 0, 153)));
        pnlIssueSlip.setFocusCycleRoot(true);
        pnlIssueSlip.setFocusTraversalPolicyProvider(true);
        pnlFields.setFocusCycleRoot(true);
        pnlFields.setFocusTraversalPolicyProvider(true);
        lblName.setDisplayedMnemonic('N');
        lblName.setLabelFor(cmbIssuedItem);
        lblName.setText("Name");
        lblName.setMaximumSize(new Dimension(47, 14));
        lblName.setMinimumSize(new Dimension(47, 14));
        lblType.setDisplayedMnemonic('E');
        lblType.setLabelFor(cmbType);
        lblType.setText("Type");
        lblType.setMaximumSize(new Dimension(47, 14));
        lblType.setMinimumSize(new Dimension(47, 14));
        lblType.setPreferredSize(new Dimension(27, 14));
        lblStyle.setDisplayedMnemonic('S');
        lblStyle.setLabelFor(cmbStyle);
        lblStyle.setText("Style");
        lblBatchNo.setDisplayedMnemonic('B');
        lblBatchNo.setLabelFor(cmbBatchNo);
        lblBatchNo.setText("Batch No.");
        lblBatchNo.setPreferredSize(new Dimension(27, 14));
        lblIssuedQty.setDisplayedMnemonic('Y');
        lblIssuedQty.setLabelFor(txtIssuedQty);
        lblIssuedQty.setText("Issued Qty");
        txtIssuedQty.addFocusListener(new IssuedQtyFocusListener(this));
        txtIssuedQty.addKeyListener(new IssuedQtyKeyListener(this));
        lblUnits.setText("Units");
        lblPayForQty.setDisplayedMnemonic('Q');
        lblPayForQty.setLabelFor(txtPayForQty);
        lblPayForQty.setText("Pay for Qty");
        lblPayForQty.setMaximumSize(new Dimension(47, 14));
        lblPayForQty.setMinimumSize(new Dimension(47, 14));
        lblPayForQty.setPreferredSize(new Dimension(27, 14));
        txtPayForQty.addFocusListener(new PayForQtyFocusListener(this));
        btnAdd.setMnemonic('A');
        btnAdd.setText("Add");
        btnAdd.addActionListener(new AddItemActionListener(this));
        btnDelete.setMnemonic('D');
        btnDelete.setText("Delete");
        btnDelete.addActionListener(new DeleteItemActionListener(this));
        lblAdjustFrom.setText("Adjust from");
        txtRemarks.addActionListener(new RemarksActionListener(this));
        lblRemarks.setDisplayedMnemonic('R');
        lblRemarks.setLabelFor(txtRemarks);
        lblRemarks.setText("Remarks");
        lblRate.setText("@ Rate");
        txtJobRate.addFocusListener(new JobRateFocusListener(this));
        lblPer.setText("per");
        txtRateQty.addFocusListener(new RateQtyFocusListener(this));
        lblRateUnits.setText("units");
        cmbIssuedItem.addActionListener(new IssuedItemActionListener(this));
        cmbBatchNo.addActionListener(new BatchNoActionListener(this));
        cmbAdjust.addActionListener(new AdjustActionListener(this));
        cmbStyle.addActionListener(new StyleActionListener(this));
        cmbType.addActionListener(new TypeActionListener(this));
        lblBarcode.setText("Barcode");
        txtBarcode.addActionListener(new BarcodeActionListener(this));
        lblLotName.setDisplayedMnemonic('O');
        lblLotName.setLabelFor(txtLotName);
        lblLotName.setText("Lot Name");
        txtLotName.addFocusListener(new LotNameFocusListener(this));
        cmbProcess.setFocusCycleRoot(true);
        cmbProcess.setOpaque(true);
        cmbProcess.addActionListener(new ProcessActionListener(this));
        cmbJobWorker.addActionListener(new JobWorkerActionListener(this));
        cmbMachine.addActionListener(new MachineActionListener(this));
        cmbJob.addActionListener(new JobActionListener(this));
        cmbLotNo.addActionListener(new LotNoActionListener(this));
        lblMachine.setDisplayedMnemonic('M');
        lblMachine.setLabelFor(cmbMachine);
        lblMachine.setText("Machine");
        lblJobName.setDisplayedMnemonic('J');
        lblJobName.setLabelFor(cmbJob);
        lblJobName.setText("Job Name");
        lblJobWorker.setDisplayedMnemonic('W');
        lblJobWorker.setLabelFor(cmbJobWorker);
        lblJobWorker.setText("Job Worker");
        lblLotNo.setDisplayedMnemonic('L');
        lblLotNo.setLabelFor(cmbLotNo);
        lblLotNo.setText("Lot No.");
        lblInitialProcess.setText("Intial Process");
        lblProcesses.setDisplayedMnemonic('P');
        lblProcesses.setLabelFor(cmbProcess);
        lblProcesses.setText("Processes");
        txtNote.addFocusListener(new NoteFocusListener(this));
        lblNote.setDisplayedMnemonic('R');
        lblNote.setLabelFor(txtRemarks);
        lblNote.setText("Note");
        // Total quantity is display-only. updateTotalQty writes it after every row change.
        txtTotalQty.setEnabled(false);
        lblTotalQty.setText("Total Qty");
        btnIssue.setMnemonic('I');
        btnIssue.setText("Issue");
        // These explicit next-focus links send focus from Issue to Cancel and from Cancel back to
        // the process combo. The department combo also leads to the process combo.
        btnIssue.setNextFocusableComponent(btnCancel);
        btnIssue.addActionListener(new IssueActionListener(this));
        btnCancel.setMnemonic('C');
        btnCancel.setText("Cancel");
        btnCancel.setNextFocusableComponent(cmbProcess);
        btnCancel.addActionListener(new CancelActionListener(this));
        btnComposition.setMnemonic('A');
        btnComposition.setText("Comp.");
        btnComposition.addActionListener(new CompositionActionListener(this));
        cmbDepartment.setNextFocusableComponent(cmbProcess);
        cmbDepartment.addActionListener(new DepartmentActionListener(this));
        lblIssuingFrom.setText("Issuing From");
        txtArtNo.addFocusListener(new ArtNoFocusListener(this));
        txtArtNo.addActionListener(new ArtNoActionListener(this));
        lblArtNo.setDisplayedMnemonic('N');
        lblArtNo.setLabelFor(txtArtNo);
        lblArtNo.setText("Art No");
        lblDate.setText("Date");
        cmbProcessType.setFocusCycleRoot(true);
        cmbProcessType.setOpaque(true);
        cmbProcessType.addActionListener(new ProcessTypeActionListener(this));
        lblChallanNo.setDisplayedMnemonic('N');
        lblChallanNo.setLabelFor(txtArtNo);
        lblChallanNo.setText("Challan No.");
        lblGrossWeight.setText("Gross Wt.");
        pnlPrintRate.setBackground(new Color(255, 204, 153));
        pnlPrintRate.setBorder(BorderFactory.createTitledBorder("Print Rate (+)"));
        // The print rate box is an empty coloured panel holding only a fixed-width gap. The
        // percent and per-unit fields are laid out beside it in pnlFields, not inside it.
        GroupLayout printRateLayout = new GroupLayout(pnlPrintRate);
        pnlPrintRate.setLayout(printRateLayout);
        printRateLayout.setHorizontalGroup(printRateLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 81, 32767));
        printRateLayout.setVerticalGroup(printRateLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 0, 32767));
        // Alignment 11 is SwingConstants.TRAILING, so the values line up on the right. Both print
        // rate fields start at 0.00, which applyPrintRate treats as no addition.
        txtPrintRatePercent.setHorizontalAlignment(11);
        txtPrintRatePercent.setText("0.00");
        txtPrintRatePercent.addFocusListener(new PrintRatePercentFocusListener(this));
        txtPrintRatePercent.addKeyListener(new PrintRatePercentKeyListener(this));
        lblPercent.setFont(new Font("Tahoma", 1, 13));
        lblPercent.setHorizontalAlignment(4);
        lblPercent.setText("%");
        lblPerUnit.setFont(new Font("Tahoma", 1, 13));
        lblPerUnit.setHorizontalAlignment(4);
        lblPerUnit.setText("P/Unit");
        txtPrintRatePerUnit.setHorizontalAlignment(11);
        txtPrintRatePerUnit.setText("0.00");
        txtPrintRatePerUnit.addFocusListener(new PrintRatePerUnitFocusListener(this));
        txtPrintRatePerUnit.addActionListener(new PrintRatePerUnitActionListener(this));
        txtPrintRatePerUnit.addKeyListener(new PrintRatePerUnitKeyListener(this));
        btnImage.addActionListener(new ImageButtonActionListener(this));
        // Generated GroupLayout for the fields panel. In each size triple, -1 is
        // GroupLayout.DEFAULT_SIZE, -2 is PREFERRED_SIZE and 32767 is Short.MAX_VALUE. A component
        // whose maximum is 32767 stretches with the panel, and one with -2 on both sides keeps its
        // preferred width.
        GroupLayout fieldsLayout = new GroupLayout(pnlFields);
        pnlFields.setLayout(fieldsLayout);
        fieldsLayout.setHorizontalGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(fieldsLayout.createSequentialGroup().addContainerGap()
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(fieldsLayout.createSequentialGroup()
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(lblType, -2, 57, -2)
                .addComponent(lblName, GroupLayout.Alignment.TRAILING, -2, 57, -2)
                .addComponent(lblBatchNo, GroupLayout.Alignment.TRAILING, -2, 57, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(fieldsLayout.createSequentialGroup().addComponent(cmbIssuedItem, -2, 184, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(btnComposition, -2, 77, -2))
                .addComponent(cmbType, -2, 184, -2).addComponent(cmbBatchNo, -2, 184, -2)).addContainerGap(-1, 32767))
                .addGroup(fieldsLayout.createSequentialGroup()
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(fieldsLayout.createSequentialGroup().addComponent(lblPayForQty, -2, 71, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(txtPayForQty))
                .addGroup(fieldsLayout.createSequentialGroup().addComponent(lblIssuedQty)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(txtIssuedQty, -2, 182, -2)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(fieldsLayout.createSequentialGroup().addComponent(lblRate).addGap(7, 7, 7)
                .addComponent(txtJobRate, -2, 74, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                .addComponent(lblPer).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(txtRateQty, -2, 84, -2).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(lblRateUnits).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btnAdd, -2, 67, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnDelete).addGap(0, 0, 32767))
                .addGroup(fieldsLayout.createSequentialGroup().addComponent(lblUnits)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(lblRemarks)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(txtRemarks, -2, 328, -2)
                .addGap(0, 0, 32767))))))
                .addGroup(fieldsLayout.createSequentialGroup()
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(sepJobs, GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.LEADING,
                fieldsLayout.createSequentialGroup().addContainerGap()
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(lblJobName, -2, 57, -2)
                .addComponent(lblProcesses)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(cmbJob, -1, 184, 32767).addComponent(cmbProcess, -1, -1, 32767))
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(fieldsLayout.createSequentialGroup().addGap(116, 116, 116).addComponent(lblJobWorker))
                .addGroup(GroupLayout.Alignment.TRAILING,
                fieldsLayout.createSequentialGroup().addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lblMachine, -2, 47, -2))).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(cmbMachine, -2, 214, -2)
                .addComponent(cmbJobWorker, -2, 214, -2))))
                .addGroup(fieldsLayout.createSequentialGroup()
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(lblInitialProcess)
                .addComponent(lblIssuingFrom)).addGroup(fieldsLayout.createSequentialGroup().addContainerGap().addComponent(lblDate)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(dateField, -2, -1, -2)
                .addComponent(cmbDepartment, -2, 228, -2)
                .addGroup(fieldsLayout.createSequentialGroup().addComponent(cmbProcessType, -2, -1, -2).addGap(6, 6, 6)
                .addComponent(lblLotName).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(txtLotName, -2, 102, -2)))
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addGroup(fieldsLayout.createSequentialGroup().addGap(18, 18, 18).addComponent(lblChallanNo).addGap(18, 18, 18)
                .addComponent(txtChallanNo, -2, 196, -2).addGap(19, 19, 19))
                .addGroup(fieldsLayout.createSequentialGroup().addGap(5, 5, 5).addComponent(btnImage, -2, 31, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(lblLotNo)
                .addComponent(lblArtNo)).addGap(18, 18, 18)
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(cmbLotNo, -2, 215, -2)
                .addComponent(txtArtNo, -2, 196, -2)))))
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(sepItems)
                .addGroup(GroupLayout.Alignment.TRAILING,
                fieldsLayout.createSequentialGroup().addComponent(lblNote)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(txtNote, -2, 173, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 18, 32767).addComponent(lblGrossWeight)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(txtGrossWeight, -2, 102, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblTotalQty)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(txtTotalQty, -2, 93, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(btnIssue)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(btnCancel))
                .addComponent(tblItems, -1, -1, 32767)
                .addGroup(fieldsLayout.createSequentialGroup().addGap(373, 373, 373)
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(lblBarcode)
                .addComponent(lblAdjustFrom).addComponent(lblStyle)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(cmbStyle, -1, 216, 32767).addComponent(cmbAdjust, GroupLayout.Alignment.LEADING, -1, -1, 32767)
                .addComponent(txtBarcode, GroupLayout.Alignment.LEADING, -2, 198, -2))))
                .addGroup(fieldsLayout.createSequentialGroup().addContainerGap().addComponent(pnlPrintRate, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(lblPercent, -2, 28, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(txtPrintRatePercent, -2, 60, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(lblPerUnit, -2, 41, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(txtPrintRatePerUnit, -2, 60, -2)))
                .addGap(0, 8, 32767)));
        // The vertical group stacks the rows from top to bottom. The order is: date and challan,
        // department and art number, process type and lot, the jobs separator, the process and job
        // rows, the items separator, the item rows, the quantity and rate rows, print rate, the
        // table, and the note and totals row. Only tblItems has a maximum of 32767, so any extra
        // height goes to the table.
        fieldsLayout.setVerticalGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(fieldsLayout.createSequentialGroup()
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(fieldsLayout.createSequentialGroup().addContainerGap().addComponent(lblDate))
                .addGroup(fieldsLayout.createSequentialGroup().addGap(6, 6, 6).addComponent(dateField, -2, -1, -2))
                .addGroup(GroupLayout.Alignment.TRAILING,
                fieldsLayout.createSequentialGroup().addContainerGap()
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(lblChallanNo)
                .addComponent(txtChallanNo, -2, -1, -2)))).addGap(12, 12, 12)
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(lblIssuingFrom)
                .addComponent(cmbDepartment, -2, -1, -2).addComponent(lblArtNo).addComponent(txtArtNo, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(lblInitialProcess)
                .addComponent(lblLotName).addComponent(txtLotName, -2, -1, -2).addComponent(lblLotNo)
                .addComponent(cmbLotNo, -2, -1, -2).addComponent(cmbProcessType, -2, -1, -2).addComponent(btnImage, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(sepJobs, -2, 10, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(lblProcesses)
                .addComponent(cmbProcess, -2, -1, -2)).addComponent(lblJobWorker).addComponent(cmbJobWorker, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(lblJobName)
                .addComponent(cmbJob, -2, -1, -2).addComponent(lblMachine).addComponent(cmbMachine, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(sepItems, -2, 10, -2)
                .addGap(9, 9, 9)
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(txtBarcode, -2, -1, -2)
                .addComponent(lblBarcode).addComponent(cmbIssuedItem, -2, -1, -2).addComponent(lblName, -2, -1, -2)
                .addComponent(btnComposition)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(cmbStyle, -2, -1, -2)
                .addComponent(lblStyle).addComponent(cmbType, -2, -1, -2).addComponent(lblType, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(cmbAdjust, -2, -1, -2)
                .addComponent(lblAdjustFrom).addComponent(cmbBatchNo, -2, -1, -2).addComponent(lblBatchNo, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(lblIssuedQty)
                .addComponent(txtIssuedQty, -2, -1, -2).addComponent(lblUnits).addComponent(txtRemarks, -2, -1, -2)
                .addComponent(lblRemarks)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(lblPayForQty, -2, -1, -2)
                .addGroup(GroupLayout.Alignment.TRAILING,
                fieldsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(txtPayForQty, -2, -1, -2)
                .addComponent(lblRate).addComponent(txtJobRate, -2, -1, -2).addComponent(lblPer)
                .addComponent(txtRateQty, -2, -1, -2).addComponent(lblRateUnits).addComponent(btnAdd).addComponent(btnDelete)))
                .addGap(9, 9, 9)
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lblPercent)
                .addComponent(txtPrintRatePercent, -2, -1, -2).addComponent(lblPerUnit).addComponent(txtPrintRatePerUnit, -2, -1, -2))
                .addComponent(pnlPrintRate, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tblItems, -1, 129, 32767).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(txtNote, -2, -1, -2)
                .addComponent(lblNote).addComponent(lblTotalQty, -2, 18, -2).addComponent(txtTotalQty, -2, -1, -2)
                .addComponent(btnCancel).addComponent(btnIssue))
                .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(lblGrossWeight)
                .addComponent(txtGrossWeight, -2, -1, -2))).addContainerGap()));
        // The panel holds pnlIssueSlip, which holds pnlFields. The outer layouts let both grow
        // vertically but keep their preferred width.
        GroupLayout issueSlipLayout = new GroupLayout(pnlIssueSlip);
        pnlIssueSlip.setLayout(issueSlipLayout);
        issueSlipLayout.setHorizontalGroup(issueSlipLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(issueSlipLayout.createSequentialGroup().addComponent(pnlFields, -2, -1, -2).addContainerGap()));
        issueSlipLayout.setVerticalGroup(issueSlipLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(issueSlipLayout.createSequentialGroup().addComponent(pnlFields, -1, -1, 32767).addGap(0, 0, 0)));
        GroupLayout panelLayout = new GroupLayout(this);
        setLayout(panelLayout);
        panelLayout.setHorizontalGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(pnlIssueSlip, -2, -1, -2));
        panelLayout.setVerticalGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(pnlIssueSlip, -1, -1, 32767));
        // The type and style labels are overwritten with translated text after the generated setup
        // has written the English text.
        lblType.setText(Translator.label("Type"));
        lblStyle.setText(Translator.label("Style"));
        // issuedItems must exist before setRows below runs, and before clearForm or any handler
        // calls clear on it.
        issuedItems = new Vector<>();
        cmbType.loadModel(ListModelFactory.getInstance().createTypeModel());
        cmbStyle.loadModel(ListModelFactory.getInstance().createStyleModel());
        // Both combos start at General. styleActionPerformed rejects a specific style while the
        // type is still General.
        cmbType.selectItem("General");
        cmbStyle.selectItem("General");
        cmbDepartment.setItems(ProductionUtils.getInstance().getDepartmentNames(false, true));
        if (departmentId > 0L) {
            cmbDepartment.selectItem(service.getDepartmentRecord(departmentId).getName());
        }
        // The default rate is zero per one unit.
        txtJobRate.setText("0.00");
        txtRateQty.setText("1.000");
        // The panel is its own table data source, so getColumnNames, getValueAt, setValueAt and
        // isCellEditable below decide what the table shows and accepts.
        tblItems.setDataSource(this);
        tblItems.setRows(issuedItems);
        // The Ctrl shortcuts work while the panel's window has focus.
        KeyStroke issueKey = KeyStroke.getKeyStroke(83, 2);
        btnIssue.registerKeyboardAction(new IssueShortcutAction(this), issueKey, 2);
        KeyStroke cancelKey = KeyStroke.getKeyStroke(87, 2);
        btnCancel.registerKeyboardAction(new CancelShortcutAction(this), cancelKey, 2);
        KeyStroke deleteKey = KeyStroke.getKeyStroke(89, 2);
        btnDelete.registerKeyboardAction(new DeleteShortcutAction(this), deleteKey, 2);
        KeyStroke addKey = KeyStroke.getKeyStroke(112, 2);
        btnAdd.registerKeyboardAction(new AddShortcutAction(this), addKey, 2);
        KeyStroke remarksKey = KeyStroke.getKeyStroke(82, 2);
        txtRemarks.registerKeyboardAction(new RemarksShortcutAction(this), remarksKey, 2);
        // The focus order is built here once. setDepartment and focusDate build it again.
        setupFocusPolicy();
        // The handlers match these process type labels by their exact text, so they must stay as
        // written. The combo stays locked until the Store is chosen.
        ArrayList list = new ArrayList<>();
        list.add("Initial Process");
        list.add("Non Initial Process");
        list.add("New");
        cmbProcessType.setItems(list);
        cmbProcessType.setSelectable(false);
        // Only role "A" may change the slip date.
        if (ClientDataCache.getInstance().getUserRole().trim().equals("A")) {
            dateField.setDateEditable(true);
        }
        // Setting each combo's preferred size to its current value fixes that size, so item lists
        // of a different length later do not resize the layout.
        cmbAdjust.setPreferredSize(cmbAdjust.getPreferredSize());
        cmbBatchNo.setPreferredSize(cmbBatchNo.getPreferredSize());
        cmbDepartment.setPreferredSize(cmbDepartment.getPreferredSize());
        cmbIssuedItem.setPreferredSize(cmbIssuedItem.getPreferredSize());
        cmbStyle.setPreferredSize(cmbStyle.getPreferredSize());
        cmbType.setPreferredSize(cmbType.getPreferredSize());
        cmbJob.setPreferredSize(cmbJob.getPreferredSize());
        cmbJobWorker.setPreferredSize(cmbJobWorker.getPreferredSize());
        cmbLotNo.setPreferredSize(cmbLotNo.getPreferredSize());
        cmbMachine.setPreferredSize(cmbMachine.getPreferredSize());
        cmbProcess.setPreferredSize(cmbProcess.getPreferredSize());
        // The image button starts hidden. Only the Store and Initial Process handlers show it.
        resetImageButton(false);
        dateField.requestFocus();
        updateRateEditable();
        // Barcode entry stays off until updateBarcodeState finds the Store selected.
        txtBarcode.setEnabled(false);
    }

    /**
     * Compares the process type text, so a blank or unknown text is treated like Non Initial
     * Process.
     */
    private boolean isInitialOrNew() {
        return StringUtils.equalsAny(cmbProcessType.getText(), new String[]{"Initial Process", "New"});
    }

    /**
     * Fills the lot, job and process fields from the LotRecord at the lot combo's selected index.
     * Departments and the Initial Process or New types take the first path. A Store lot of any
     * other type takes the second path, which also limits the job list to the lot's own job,
     * restores the source worker and machine, and loads the item list. Both paths clear the job
     * fields first.
     */
    final void loadLotDetails() {
        allowedJobIds = null;
        // Store issues and initial or new process types take this path. Other department lots take
        // the second path, which also restores the worker, machine and item lists.
        if (departmentId != 0L || isInitialOrNew()) {
            try {
                jobKind = "";
                // Clearing the job fields also empties the item list, the batches and the rows
                // through clearItems, so rows from a previous lot never remain.
                resetJobFields();
                cmbProcess.setText("");
                if (lots != null) {
                    // The selected index must point into lots. setLots builds the combo in the
                    // same order.
                    LotRecord lot = (LotRecord) lots.elementAt(cmbLotNo.getSelectedIndex());
                    lotId = lot.getLotId();
                    ProcessRecord process = service.getMessageById(lot.getProcessId());
                    cmbProcess.setText(process.getName());
                    lotNo = lot.getLotNo();
                    sourceLotId = lot.getSourceLotId();
                    lotReferenceId = lot.getReferenceId();
                    // A null lot name or art number shows as empty. A lot that already has an art
                    // number locks the field, so the slip keeps that number.
                    txtLotName.setText(lot.getLotName() == null ? "" : lot.getLotName().trim());
                    txtArtNo.setText(lot.getArtNo() == null ? "" : lot.getArtNo().trim());
                    if (txtArtNo.getText().trim().length() > 0) {
                        txtArtNo.setEnabled(false);
                    }
                    jobId = lot.getJobId();
                    jobReference = lot.getJobReference();
                    jobLevel = lot.getJobLevel();
                    // A job-linked process with a previous job reference asks the server for its
                    // allowed jobs. The job list is filled later in handleConfirmMessage.
                    if (process.isJobLinked() && departmentId > 0L && jobReference != null && !jobReference.isEmpty()) {
                        loadJobsForProcess();
                        return;
                    }
                    // Other lots get their job list at once. It holds the jobs at the level that
                    // getLevelForField returns for the process and the lot's job level.
                    cmbJob.setModel(buildJobList(getProcessId(), service.getLevelForField(getProcessId(), jobLevel), allowedJobIds));
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
                lotId = 0L;
                lotNo = 0L;
                cmbLotNo.selectItem("");
                return;
            }
        }
        try {
            jobKind = "";
            resetJobFields();
            if (lots != null) {
                LotRecord lot = (LotRecord) lots.elementAt(cmbLotNo.getSelectedIndex());
                lotId = lot.getLotId();
                lotNo = lot.getLotNo();
                lotReferenceId = lot.getReferenceId();
                sourceLotId = lot.getSourceLotId();
                txtLotName.setText(lot.getLotName() == null ? "" : lot.getLotName().trim());
                txtArtNo.setText(lot.getArtNo() == null ? "" : lot.getArtNo().trim());
                if (txtArtNo.getText().trim().length() > 0) {
                    txtArtNo.setEnabled(false);
                }
                // The lot's job id is looked up as a BatchInfo. Its id becomes jobId, and its kind
                // becomes jobKind once the item list is loaded.
                BatchInfo job = service.getDepartmentById(lot.getJobId());
                jobId = job.getId();
                jobReference = lot.getJobReference();
                jobLevel = lot.getJobLevel();
                workerId = lot.getWorkerId();
                machineId = lot.getMachineId();
                cmbProcess.setText(service.getMessageById(lot.getProcessId()).getName());
                // The job combo offers only the lot's own job at its level.
                cmbJob.setModel(ListModelFactory.getInstance().createJobModel(lotStockLines(lot)));
                // The worker list holds only the lot's worker, and the machine is shown by name,
                // so the issue continues on the same worker and machine.
                if (workerId > 0L) {
                    Vector workers = new Vector<>();
                    workers.add(service.getMessageById2(workerId));
                    cmbJobWorker.loadModel(ListModelFactory.getInstance().createWorkerModel(workers, false));
                }
                if (machineId > 0L) {
                    cmbMachine.setText(service.getUpdateById(machineId).getName());
                }
                // For "New", every job of the lot's process is offered up to and including the
                // first job of kind "M", in place of the lot's own job only.
                if (cmbProcessType.getText().equals("New")) {
                    cmbJob.setModel(ListModelFactory.getInstance().createJobModel(stockLinesForProcess(lot.getProcessId())));
                    cmbJobWorker.setModel(ListModelFactory.getInstance().createWorkerModel(service.linesOf(jobId), false));
                    cmbJobWorker.requestFocus();
                }
                // When the job has no items for the process, fetchItemList shows a notice and the
                // list stays empty.
                cmbIssuedItem.setModel(ListModelFactory.getInstance().createItemModel(fetchItemList(Long.valueOf(job.getId()), true), false));
                jobKind = job.getJobKind();
                // Quantities are reset after the item list changes. The barcode state is then set
                // from the current department text.
                resetQuantityFields();
                updateBarcodeState();
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
            lotId = 0L;
            lotNo = 0L;
            cmbLotNo.selectItem("");
            return;
        }
    }

    /**
     * Returns the job row chosen in cmbJob, or null when the combo text is empty. Several callers
     * treat null as job id 0.
     */
    final LotRecord getSelectedJob() {
        if (cmbJob.getText().isEmpty()) {
            return null;
        }
        return (LotRecord) cmbJob.getSelectedObject();
    }

    /**
     * Fills cmbJob for the current process. A job-linked process with a job reference needs the
     * server's allowed ids. In that case the combo stays empty and a JobsForProcess request is
     * sent, and handleConfirmMessage fills the combo from the reply. Any other process gets its
     * job list at once, with no id list.
     */
    private void loadJobsForProcess() {
        cmbJob.setModel((ComboModel) null);
        ProcessRecord process;
        if ((process = service.getMessageByCode(cmbProcess.getText())) != null && jobReference != null
                && !jobReference.isEmpty() && process.isJobLinked()) {
            ConfirmMessage request = new ConfirmMessage();
            request.setReference(jobReference);
            request.setKey("JobsForProcess");
            request.setModuleName("PRD");
            service.dispatchMessage(request);
            return;
        }
        cmbJob.setModel(buildJobList(getProcessId(), service.getLevelForField(getProcessId(), jobLevel), null));
    }

    /**
     * Builds a new FocusOrderPolicy from a map of fixed names to components and installs it on
     * pnlFields. Each LookupField is entered through its editor, so focus lands in its text part.
     */
    private void setupFocusPolicy() {
        Hashtable components = new Hashtable<>();
        components.put("txtDate", dateField);
        components.put("CombDepartment", cmbDepartment.editor);
        components.put("txtArtNo", txtArtNo);
        components.put("txtLotName", txtLotName);
        components.put("CombLotNo", cmbLotNo.editor);
        components.put("CombProcess", cmbProcess.editor);
        components.put("CombJob", cmbJob.editor);
        components.put("CombJobWorker", cmbJobWorker.editor);
        components.put("CombMachine", cmbMachine.editor);
        components.put("CombIssuedItem", cmbIssuedItem.editor);
        components.put("txtBarcode", txtBarcode);
        components.put("CombIssuedType", cmbType.editor);
        components.put("CombIssuedStyle", cmbStyle.editor);
        components.put("CombBatchNo", cmbBatchNo.editor);
        components.put("combAdjust", cmbAdjust.editor);
        components.put("txtIssuedQty", txtIssuedQty);
        components.put("txtRemarks", txtRemarks);
        components.put("txtPayForQty", txtPayForQty);
        components.put("txtJobRate", txtJobRate);
        components.put("txtRateQty", txtRateQty);
        components.put("btnIItemsAdd", btnAdd);
        components.put("btnIDelete", btnDelete);
        components.put("txtNote", txtNote);
        components.put("txtTotalQty", txtTotalQty);
        components.put("btnIssue", btnIssue);
        components.put("btnCancel", btnCancel);
        FocusOrderPolicy policy = new FocusOrderPolicy(components);
        policy.init();
        pnlFields.setFocusTraversalPolicy(policy);
    }

    /**
     * Tests the department combo's text rather than departmentId, so it follows the combo as soon
     * as the combo changes.
     */
    final void updateBarcodeState() {
        // Barcodes are accepted only when issuing from the Store.
        if (cmbDepartment.getText().equals("Store")) {
            txtBarcode.setEnabled(true);
            return;
        }
        txtBarcode.setEnabled(false);
    }

    /**
     * Only the JobsForProcess reply is used. It stores the allowed ids and rebuilds the job list
     * for the current process and level. Other keys are ignored.
     */
    private void handleConfirmMessage(ConfirmMessage message) {
        if (message.getKey().trim().equals("JobsForProcess")) {
            allowedJobIds = message.getIds();
            cmbJob.setModel(buildJobList(getProcessId(), service.getLevelForField(getProcessId(), jobLevel), allowedJobIds));
        }
    }

    /**
     * Returns true when an entry in the item combo's current list has a trimmed name equal to the
     * given item's name. It returns false when there is no list or no match. Scanned or purchased
     * items are therefore accepted only when the current job lists them.
     */
    private boolean isItemPermitted(ItemRecord item) {
        boolean permitted = false;
        if (cmbIssuedItem.getComboModel().getItems(false) != null) {
            for (int i = 0; i < cmbIssuedItem.getComboModel().getItems(false).size(); i++) {
                ItemRecord listed;
                if ((listed = (ItemRecord) cmbIssuedItem.getComboModel().getItems(false).elementAt(i)) != null
                        && listed.getName().trim().equals(item.getName())) {
                    return true;
                }
            }
            return permitted;
        }
        return permitted;
    }

    /**
     * Converts a scanned row and stamps it with the current source worker, source machine and
     * stock confirmation flag, as addItem does for typed rows.
     */
    private StockItem toStockItem(ScannedItem scanned) {
        StockItem stockItem = StockItemConverter.fromScannedItem(scanned);
        stockItem.setWorkerId(workerId);
        stockItem.setMachineId(machineId);
        stockItem.setStockConfirmed(stockConfirmed);
        return stockItem;
    }

    /**
     * Receives server messages. CostSheetMessages are routed by key: PRD_BARCODE adds one scanned
     * item, PURCHASE_ITEM_SLIP adds purchase items and PRD_COMPOSITION adds composition items. Any
     * other key changes nothing. A ConfirmMessage goes to handleConfirmMessage, and other message
     * types are ignored. Each branch that adds rows then refreshes the table and the total.
     */
    @Override
    public final void handleMessage(Message baseMessage) {
        if (baseMessage instanceof CostSheetMessage) {
            CostSheetMessage message = (CostSheetMessage) baseMessage;
            if (message != null && message.getKey().trim().equals("PRD_BARCODE")) {
                if (message.getItems() != null && !message.getItems().isEmpty()) {
                    if (issuedItems == null) {
                        issuedItems = new Vector<>();
                    }
                    // Barcode and composition items may only be issued from the Store.
                    if (departmentId != 0L) {
                        MessageDialogs.showError(this, " Item not permitted from department other than Store. ");
                        return;
                    }
                    // Only the first scanned item in the message is used.
                    StockItem stockItem = toStockItem((ScannedItem) message.getItems().elementAt(0));
                    if (!isItemPermitted(service.getItemById(stockItem.getItemId()))) {
                        MessageDialogs.showError(this, service.getItemById(stockItem.getItemId()).getName() + " - Item not permitted for this Job");
                        return;
                    }
                    issuedItems.add(stockItem);
                    tblItems.setRows(issuedItems);
                    updateTotalQty();
                    return;
                }
            } else if (message != null && message.getKey() != null && message.getKey().trim().equals("PURCHASE_ITEM_SLIP")) {
                if (message.getItems() != null && !message.getItems().isEmpty()) {
                    if (issuedItems == null) {
                        issuedItems = new Vector<>();
                    }
                    // A purchase slip forces the form to the Store. setDepartment clears the whole
                    // form first.
                    if (departmentId > 0L) {
                        setDepartment(0L);
                    }
                    // With no department chosen (-1) the form is not switched to the Store, so
                    // rows are added only if the department combo already reads Store.
                    for (PurchaseItem purchaseItem : (Vector<PurchaseItem>) message.getItems()) {
                        // A process is needed for the item check. When none is chosen, the process
                        // named by the message's flag id is selected and the job fields are reset.
                        if (getProcessId() == 0L) {
                            ProcessRecord process;
                            if ((process = service.getMessageById(message.getFlag_id())) == null) {
                                MessageDialogs.showError(this, "Error in defining Process.");
                                return;
                            }
                            cmbProcess.selectItem(process.getName());
                            resetJobFields();
                        }
                        if (!isItemPermitted(service.getItemById(purchaseItem.getItemId()))) {
                            MessageDialogs.showError(this,
                                    service.getItemById(purchaseItem.getItemId()).getName() + " - Item not permitted for this Job");
                            return;
                        }
                        StockItem stockItem = StockItemConverter.fromPurchaseItem(purchaseItem);
                        Vector workOrders;
                        // A pending work order in the local store, if there is one, links each
                        // item to its first entry and copies the purchase art number into the
                        // form.
                        if ((workOrders = LocalDataStore.getInstance().get("workorderrefresh")) != null
                                && workOrders.size() > 0) {
                            stockItem.setWorkOrderId(((SlipEntry) workOrders.elementAt(0)).getEntryId());
                            txtArtNo.setText(purchaseItem.getArtNo());
                        }
                        // Purchase items are added only when the Store is selected. In any other
                        // case they are dropped silently.
                        if (cmbDepartment.getText().equals("Store")) {
                            // Store rows take the purchase rate. The print rate is that rate
                            // raised by the print rate fields, or replaced by the price at the
                            // purchase date; see applyPrintRate.
                            BigDecimal rate = purchaseItem.getRate();
                            stockItem.setRate(AdcNumberFormatter.getDefault().setAmount(rate));
                            BigDecimal stockRate = stockItem.getRate();
                            stockItem.setPrintRate(applyPrintRate(stockRate, ProductionUtils.getInstance().getPriceForPurchaseDate(
                                    purchaseItem.getItemId(), purchaseItem.getTypeId(), purchaseItem.getStyleId(), true)));
                            issuedItems.add(stockItem);
                        }
                    }
                    tblItems.setRows(issuedItems);
                    updateTotalQty();
                    return;
                }
            } else if (message != null && message.getKey() != null && message.getKey().trim().equals("PRD_COMPOSITION")) {
                if (message.getItems() != null && !message.getItems().isEmpty()) {
                    if (issuedItems == null) {
                        issuedItems = new Vector<>();
                    }
                    if (departmentId != 0L) {
                        MessageDialogs.showError(this, " Item not permitted from department other than Store. ");
                        return;
                    }
                    for (int i = 0; i < message.getItems().size(); i++) {
                        // Every composition item goes through the same conversion and permission
                        // check as a scanned one.
                        StockItem stockItem = toStockItem((ScannedItem) message.getItems().elementAt(i));
                        if (!isItemPermitted(service.getItemById(stockItem.getItemId()))) {
                            MessageDialogs.showError(this,
                                    service.getItemById(stockItem.getItemId()).getName() + " - Item not permitted for this Job");
                            return;
                        }
                        issuedItems.add(stockItem);
                    }
                    tblItems.setRows(issuedItems);
                    updateTotalQty();
                    return;
                }
            } else if (message != null && message.getKey() != null) {
                message.getKey().trim().equals("WORKORDER_ISSUE");
            }
            return;
        }
        if (baseMessage instanceof ConfirmMessage) {
            handleConfirmMessage((ConfirmMessage) baseMessage);
        }
    }

    /**
     * Returns the form to the no-department state. Lot ids go to 0 and departmentId to -1, lists
     * are cleared through resetLotFields and its chain, defaults are restored, rows are emptied,
     * Issue is enabled again and barcode entry is turned off. The department names are reloaded
     * from ProductionUtils.
     */
    @Override
    public final void clearForm() {
        lotId = 0L;
        if (optionalQuantities != null) {
            optionalQuantities.clear();
        }
        lotNo = 0L;
        departmentId = -1L;
        cmbDepartment.setItems(ProductionUtils.getInstance().getDepartmentNames(false, true));
        resetLotFields();
        lblUnits.setText("Units");
        cmbType.selectItem("General");
        cmbStyle.selectItem("General");
        txtIssuedQty.setText("0.00");
        txtPayForQty.setText("0.00");
        txtJobRate.setText("0.00");
        txtRateQty.setText("1.00");
        btnAdd.setText("Add");
        txtRemarks.setText("");
        txtNote.setText("");
        txtChallanNo.setText("");
        txtGrossWeight.setText("");
        setIssueEnabled(true);
        jobKind = "";
        updateRateEditable();
        selectedBatchText = null;
        cmbAdjust.clearSelection();
        issuedItems.clear();
        tblItems.setRows(issuedItems);
        txtTotalQty.setText("0.000");
        txtBarcode.setEnabled(false);
    }

    /**
     * Refreshes each combo in turn. An exception stops the sequence, so the combos after the
     * failing one are not refreshed either.
     */
    @Override
    public final void resetCombos() {
        try {
            cmbBatchNo.refresh();
            cmbIssuedItem.refresh();
            cmbType.refresh();
            cmbStyle.refresh();
            cmbJob.refresh();
            cmbJobWorker.refresh();
            cmbMachine.refresh();
            cmbProcess.refresh();
            cmbLotNo.refresh();
            cmbAdjust.refresh();
            cmbDepartment.refresh();
            return;
        } catch (Exception e) {
            // a combo that cannot be refreshed keeps its current items
            return;
        }
    }

    /**
     * Shows or hides the image button and always clears any chosen image, so the next slip starts
     * with no image path.
     */
    private void resetImageButton(boolean visible) {
        if (visible) {
            btnImage.setVisible(true);
        } else {
            btnImage.setVisible(false);
        }
        btnImage.setImageSelected(false);
        btnImage.setToolTipText("Set Image");
        imagePath = "";
    }

    /**
     * Runs on the rows just before they are attached to the slip and changes them in place. Each
     * row whose rounded rate quantity is zero gets 1, so a job rate of 25 per 0 units is sent as
     * 25 per 1 unit.
     */
    private void fixZeroQuantities(List<StockItem> items) {
        for (StockItem item : items) {
            BigDecimal rateQty = item.getRateQty();
            // A zero rate quantity becomes 1 before sending, so a rate per zero units never
            // reaches the server.
            if (AdcNumberFormatter.getDefault().setAmount(rateQty).doubleValue() == 0.0) {
                item.setRateQty(BigDecimal.ONE);
            }
            if (item.getOptionalData() != null) {
                for (int i = 0; i < item.getOptionalData().size(); i++) {
                    item.getOptionalData().elementAt(i);
                }
            }
        }
    }

    /**
     * Looks up the job rate under the configured rate type, for the current process, previous job,
     * item, type, style, worker, level and art number. It writes the rate and its rate quantity
     * into the fields, then reapplies the user's edit rights. The item, type, style, batch and
     * adjust handlers call it after each change, so any of them overwrites a manually typed rate.
     */
    final void loadJobRate() {
        ItemRecord item = service.getItemByName(cmbIssuedItem.getText());
        RateInfo rateInfo = StockHelper.getInstance().findJobRate(ClientDataCache.getInstance().getClientConfig().getRateType(),
                getProcessId(), jobId, item.getId(), service.getTypeIdByName(cmbType.getText()),
                service.getStyleIdByName(cmbStyle.getText()), workerId, jobLevel, txtArtNo.getText().trim());
        BigDecimal rate = rateInfo.getRate();
        txtJobRate.setText(AdcNumberFormatter.getDefault().setAmount(rate).toString());
        txtRateQty.setText(formatter.roundQuantity(item.getId(), rateInfo.getRateQty()).toString());
        updateRateEditable();
    }

    /**
     * Enables the rate fields for role A and for users with rate rights. This only sets enabled.
     * resetQuantityFields separately makes the job rate editable only for departments, so both
     * must allow it before a rate can be typed.
     */
    private void updateRateEditable() {
        // Role "A" or users allowed to edit rates may change the rate fields.
        if (!ClientDataCache.getInstance().getUserRole().equals("A")) {
            if (!ClientDataCache.getInstance().getCurrentUser().canEditRates()) {
                txtRateQty.setEnabled(false);
                txtJobRate.setEnabled(false);
                return;
            }
        }
        txtRateQty.setEnabled(true);
        txtJobRate.setEnabled(true);
    }

    /**
     * Reply setter for the adjust entries of the current department item. It may auto-fill the
     * issue and pay quantities, then lists the entries with a positive quantity in cmbAdjust. A
     * null list empties the combo and turns the quantity text black again. Any exception is
     * printed.
     */
    @Override
    public final void setAdjustEntries(Vector adjustEntries) {
        this.adjustEntries = adjustEntries;
        try {
            if (this.adjustEntries != null) {
                if (ClientDataCache.getInstance().getClientConfig().isAdjustQtyAutoFill()) {
                    // The auto-fill runs on the list as received, before the filter below, and
                    // marks the filled quantity blue.
                    txtIssuedQty.setText(computeLotQty(adjustEntries).toString());
                    txtIssuedQty.setForeground(Color.BLUE);
                    txtPayForQty.setText(StockHelper.getInstance().adjustedAmount(getProcessId(), jobLevel,
                            ValueFormatter.parseDecimal(txtIssuedQty.getText())).toString());
                }
                Vector entries = this.adjustEntries;
                ArrayList list = new ArrayList<>();
                if (entries != null) {
                    Vector positiveEntries = new Vector<>();
                    for (SlipEntry entry : (Vector<SlipEntry>) entries) {
                        // Only entries with a positive quantity are listed. adjustEntries is then
                        // replaced by the filtered list, so combo indexes match elementAt in
                        // adjustActionPerformed.
                        if (entry.getQuantity().compareTo(BigDecimal.ZERO) == 1) {
                            // The label is the remarks, the item name and the quantity, trimmed.
                            // With no remarks, an item shown as Yarn and 5 units, it reads "Yarn
                            // Qty 5".
                            list.add(((entry.getRemarks() == null ? "" : entry.getRemarks().trim()) + " "
                                    + formatter.itemName(entry.getItemId(), entry.getTypeId(), entry.getStyleId())
                                    + " Qty " + entry.getQuantity()).trim());
                            positiveEntries.add(entry);
                        }
                    }
                    this.adjustEntries = positiveEntries;
                }
                cmbAdjust.setItems(list);
                return;
            }
            cmbAdjust.setItems(new ArrayList());
            txtIssuedQty.setForeground(Color.BLACK);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    // Derives the issue quantity from the adjust entries using the best matching production spec.
    private BigDecimal computeLotQty(Vector entries) {
        // The spec search runs only for departments. For the Store every spec stays null, so the
        // result is zero rounded to 3 places.
        BigDecimal quantity = BigDecimal.ZERO;
        ProductionSpec itemSpec = null;
        ProductionSpec typeSpec = null;
        ProductionSpec styleSpec = null;
        if (departmentId > 0L) {
            BatchInfo job = service.getDepartmentById(jobId);
            ItemRecord item = service.getItemByName(cmbIssuedItem.getText());
            // Within each tier a later matching spec overwrites an earlier one, so the last match
            // in the job's list wins.
            if (job.getSpecs() != null && job.getSpecs().size() > 0) {
                for (int i = 0; i < job.getSpecs().size(); i++) {
                    ProductionSpec spec;
                    if ((spec = (ProductionSpec) job.getSpecs().elementAt(i)).getStyleId() == service.getStyleIdByName(cmbStyle.getText())
                            && spec.getTypeId() == service.getTypeIdByName(cmbType.getText()) && spec.getItemId() == item.getId()) {
                        styleSpec = spec;
                    } else if (spec.getTypeId() == service.getTypeIdByName(cmbType.getText()) && spec.getItemId() == item.getId()) {
                        typeSpec = spec;
                    } else if (spec.getItemId() == item.getId()) {
                        itemSpec = spec;
                    }
                }
            }
        }
        // The most specific spec is preferred: item+type+style, then item+type, then item only. If
        // none matches, spec is null and the loop below fails into the catch, leaving zero.
        ProductionSpec spec = styleSpec != null ? styleSpec : typeSpec != null ? typeSpec : itemSpec;
        Hashtable totals = new Hashtable<>();
        int requiredSeen = 0;
        for (SlipEntry entry : (Vector<SlipEntry>) entries) {
            // Entries are summed per item id, so several adjust entries of one item count
            // together.
            totals.put(entry.getItemId(),
                    ValueFormatter.nullToZero((BigDecimal) totals.get(Long.valueOf(entry.getItemId()))).add(entry.getQuantity()));
        }
        // A null or zero ratio makes divide throw, and the catch ends the loop with the quantity
        // reached so far. A missing spec ends it at once with zero.
        try {
            // Example with two required components. A has ratio 2 with 10 available, which gives 5
            // and sets the quantity. B has ratio 1 with 3 available, which gives 3; that is
            // smaller, so the result is 3. A component with no adjust entries is skipped, but it
            // still counts as a required component seen.
            for (SpecComponent component : (Vector<SpecComponent>) spec.getComponents()) {
                if (totals.get(component.getItemId()) != null) {
                    // The available total divided by the component ratio gives the units this
                    // component can make, to 6 decimals. Example: 12 units available at ratio 3
                    // gives 4.
                    BigDecimal possible = ((BigDecimal) totals.get(component.getItemId()))
                            .divide(ValueFormatter.nullToZero(component.getRatio()), 6, RoundingMode.HALF_UP);
                    // The first matching component always sets the quantity. After a required
                    // component has been seen, a required component replaces it only with a
                    // smaller possible quantity, or when the quantity is still zero. So the
                    // scarcest required material limits the result.
                    if (requiredSeen == 0 || !component.isOptional() && (ValueFormatter.compare(quantity, possible) == 1
                            || quantity.compareTo(BigDecimal.ZERO) == 0 || requiredSeen == 0 && !component.isOptional())) {
                        quantity = possible;
                    }
                }
                if (!component.isOptional()) {
                    requiredSeen = 1;
                }
            }
        } catch (Exception e) {
            Exceptions.printStackTrace(e);
        }
        // The result is rounded to the spec item's precision, or to 3 places when no spec matched.
        if (spec != null) {
            return formatter.roundQuantity(spec.getItemId(), quantity);
        }
        return formatter.roundTo(3, quantity);
    }

    /**
     * Asks StockHelper for the item names of a job under the current process. An empty answer
     * shows a notice and returns a new empty list.
     */
    private ArrayList fetchItemList(Long id, boolean unused) {
        ArrayList list;
        // An empty item list shows a notice and returns an empty list.
        if ((list = StockHelper.getInstance().getItemNames(id.longValue(), getProcessId(), true)).size() > 0) {
            return list;
        }
        MessageDialogs.showInfo(this, "No data to show");
        return new ArrayList<>();
    }

    /**
     * Asks the server for the lots of the given department under the key LotsForStore. The request
     * is flagged as initial for Initial Process or New, and as a duplicate request when asked;
     * processTypeActionPerformed asks for that with New.
     */
    private void requestLots(long department, boolean duplicate) {
        ConfirmMessage request = new ConfirmMessage();
        request.setDepartmentId(department);
        request.setInitialProcess(isInitialOrNew());
        request.setDuplicateRequest(duplicate);
        request.setKey("LotsForStore");
        request.setModuleName("PRD");
        service.dispatchMessage(request);
    }

    /**
     * Asks the server for department batches under the key BatchNosForDep, using the current
     * previous job, department, lot and job kind. The worker, machine and job handlers send it
     * after their lists change.
     */
    final void requestDepartmentBatches() {
        AlertMessage request = new AlertMessage();
        request.setJobId(jobId);
        request.setDepartmentId(departmentId);
        request.setLotId(lotId);
        request.setJobKind(jobKind);
        request.setKey("BatchNosForDep");
        request.setModuleName("PRD");
        service.dispatchMessage(request);
    }

    /**
     * Clears and locks the batch combo, drops the current batches and opening stock, then asks for
     * the Store batches of the item, type and style shown. An unknown item name sends nothing and
     * leaves the combo locked. addItem unlocks it again for Store slips.
     */
    final void requestStoreBatches() {
        cmbBatchNo.selectItem("");
        cmbBatchNo.setSelectable(false);
        batches = new Vector<>();
        openingBatchId = 0L;
        openingStockQty = BigDecimal.ZERO;
        ItemRecord item;
        if ((item = service.getItemByName(cmbIssuedItem.getText())) != null) {
            AlertMessage request = new AlertMessage();
            request.setItemId(item.getId());
            request.setJobKind(jobKind);
            request.setKey("BatchNosForStore");
            request.setTypeId(service.getTypeIdByName(cmbType.getText()));
            request.setStyleId(service.getStyleIdByName(cmbStyle.getText()));
            request.setModuleName("PRD");
            service.dispatchMessage(request);
        }
    }

    /**
     * First step of a reset chain. resetLotFields clears the lot state, resetJobFields clears the
     * job, worker and machine lists, clearItems clears the items, batches and rows, and
     * resetQuantityFields resets the quantity and rate fields. Each step calls the next one, so
     * calling any step also clears everything below it.
     */
    final void resetLotFields() {
        cmbLotNo.setItems((ArrayList) null);
        // The process type can be chosen only when issuing from the Store.
        cmbProcessType.setSelectable(cmbDepartment.getText().trim().equals("Store"));
        txtLotName.setText("");
        txtArtNo.setText("");
        lotId = 0L;
        lots = null;
        lotNo = 0L;
        lotReferenceId = 0L;
        jobId = 0L;
        sourceLotId = 0L;
        jobReference = null;
        oldName = null;
        batchNo = 0L;
        cmbProcess.setItems((ArrayList) null);
        resetJobFields();
    }

    final void resetJobFields() {
        cmbJob.setItems((ArrayList) null);
        cmbJobWorker.setModel((ComboModel) null);
        cmbMachine.setItems((ArrayList) null);
        clearItems();
    }

    @Override
    public final void clearItems() {
        cmbIssuedItem.setItems((ArrayList) null);
        cmbBatchNo.setItems((ArrayList) null);
        batchNo = 0L;
        if (issuedItems != null) {
            issuedItems.clear();
        }
        resetQuantityFields();
    }

    /**
     * Also ends a pending Modify, by setting the button back to Add and re-enabling the table.
     */
    final void resetQuantityFields() {
        cmbAdjust.setItems((ArrayList) null);
        adjustEntryId = 0L;
        txtIssuedQty.setText("0.000");
        txtPayForQty.setText("0.000");
        txtJobRate.setText("0.00");
        txtRateQty.setText("1.000");
        // The job rate can be edited only for departments.
        if (departmentId > 0L) {
            txtJobRate.setEditable(true);
        } else {
            txtJobRate.setEditable(false);
        }
        btnAdd.setText("Add");
        tblItems.setEnabled(true);
    }

    /**
     * Column 2 is Qty and column 3 is Pay For. Only these two columns get totals.
     */
    public final boolean showTotalForColumn(int column) {
        if (column != 2 && column != 3) {
            return false;
        }
        return true;
    }

    /**
     * Names in column order. getValueAt fills only the first ten columns and returns an empty
     * string for the later ones. getVisibleColumnCount shows eight or ten of them.
     */
    public final String[] getColumnNames() {
        return new String[]{"S.No.", "Item", "Qty", "Pay For", "Adjust From", "Remarks", "Id", "Shelf", "Rate",
                "P Rate", "Item_id", "agPurID", "agPurtype", "agbatchNo", "Batch", "frWorkerId", "frMachineId",
                "Ag_batch", "style"};
    }

    /**
     * Reads as (Store and the Qty column) or the Remarks column: Store rows can have their
     * quantity edited, and every row its remarks.
     */
    public final boolean isCellEditable(int row, int column) {
        // Quantity is editable only for Store rows. Remarks are always editable.
        if (departmentId == 0L && column == 2 || column == 5) {
            return true;
        }
        return false;
    }

    public final int getVisibleColumnCount() {
        if (cmbDepartment.getText().trim().equals("Store")) {
            // The Store shows two more columns, rate and purchase rate.
            return 10;
        }
        return 8;
    }

    /**
     * The array has 16 entries while getColumnNames lists 19 names, so columns 16 to 18 are out of
     * its range.
     */
    public final Class getcolumnClass(int column) {
        Class[] classes = new Class[]{Integer.class, String.class, BigDecimal.class, BigDecimal.class, String.class,
                String.class, Long.class, Integer.class, BigDecimal.class, BigDecimal.class, String.class,
                Integer.class, Integer.class, Long.class, String.class, Long.class};
        return classes[column];
    }

    /**
     * Column 0 shows the row number counted from 1. The shelf column shows the shelf name from the
     * cache when the row has a shelf id above 0, and Store otherwise. Rows outside issuedItems and
     * unknown columns give an empty string.
     */
    public final Object getValueAt(int row, int column) {
        if (row >= 0 && row < issuedItems.size()) {
            StockItem item = (StockItem) issuedItems.elementAt(row);
            switch (column) {
                case 0:
                    return row + 1;
                case 1:
                    return formatter.itemName(item.getItemId(), item.getTypeId(), item.getStyleId());
                case 2:
                    return item.getQuantity();
                case 3:
                    return item.getPayQuantity();
                case 4:
                    return item.getAdjustFrom();
                case 5:
                    return item.getRemarks();
                case 6:
                    return item.getEntryId();
                case 7:
                    if (item.getShelfId() > 0L) {
                        return ClientDataCache.getInstance().getShelves().get(item.getShelfId()).getName();
                    }
                    return "Store";
                case 8:
                    return item.getRate();
                case 9:
                    return item.getPurchaseRate();
                default:
                    return "";
            }
        }
        return "";
    }

    public final void tableMouseClickedAction(MouseEvent event) {}

    /**
     * Sets column 0 with 40 for both size arguments.
     */
    public final void setTableAttributes() {
        tblItems.setColumnWidth(0, 40, 40);
    }

    public final void refreshTable() {}

    public final String getReportTitle() {
        return "";
    }

    /**
     * Table edit callback. For column 2 it rounds the new quantity to the item's precision, keeps
     * the batch total in step and updates the total field. For column 5 it replaces the remarks.
     * Any exception is printed.
     */
    public final void setValueAt(Object value, int row, int column) {
        try {
            StockItem item = (StockItem) this.issuedItems.elementAt(row);
            if (column == 2) {
                // The old row quantity is subtracted from the batch's running total before the new
                // value is added. This keeps optionalQuantities equal to the sum of rows per
                // batch. Example: total 8 with a row of 3 edited to 5 gives 8 - 3 + 5 = 10.
                optionalQuantities.put(item.getBatchNo(),
                        ValueFormatter.nullToZero(optionalQuantities.get(Long.valueOf(item.getBatchNo())))
                        .subtract(ValueFormatter.nullToZero(item.getQuantity())));
                item.setQuantity(formatter.roundQuantity(item.getItemId(), (BigDecimal) value));
                optionalQuantities.put(item.getBatchNo(),
                        ValueFormatter.nullToZero(optionalQuantities.get(Long.valueOf(item.getBatchNo())))
                        .add(ValueFormatter.parseDecimal(value.toString())));
                updateTotalQty();
                return;
            }
            if (column == 5) {
                System.out.println("");
                item.setRemarks(value.toString());
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    public final String getParentName() {
        return "com.as.production.IssueSlip_panel";
    }

    @Override
    public final long getDepartmentId() {
        return departmentId;
    }

    /**
     * Resolves the process combo text to its id on every call. An empty text gives 0, which Issue
     * treats as no process.
     */
    @Override
    public final long getProcessId() {
        if (!cmbProcess.getText().isEmpty()) {
            return service.getMessageByCode(cmbProcess.getText()).getId();
        }
        return 0L;
    }

    /**
     * Switches the form to the given department. It clears the form, stores the id, selects the
     * department by name and retitles the border. When the service has no record for the id, the
     * form is labelled as the Store. The focus order is rebuilt afterward.
     */
    @Override
    public final void setDepartment(long departmentId) {
        // clearForm resets departmentId to -1, so the new id must be set after it.
        clearForm();
        this.departmentId = departmentId;
        try {
            DepartmentRecord department;
            if ((department = service.getDepartmentRecord(this.departmentId)) != null) {
                cmbDepartment.selectItem(department.getName());
                pnlIssueSlip.setBorder(BorderFactory.createTitledBorder(null,
                        new StringBuilder("Issue Slip From ").append(department.getName()).append(" Department").toString(), 0, 0,
                        new Font("Tahoma", 1, 14)));
            } else {
                cmbDepartment.selectItem("Store");
                pnlIssueSlip.setBorder(BorderFactory.createTitledBorder(null, "Issue Slip From Store", 0, 0,
                        new Font("Tahoma", 1, 14)));
            }
            setupFocusPolicy();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    @Override
    public final void setIssueEnabled(boolean enabled) {
        btnIssue.setEnabled(enabled);
    }

    /**
     * Reply setter for the lot list. Each lot gets a label: for a department it is the lot number,
     * the job code in brackets, the lot name and the note; for the Store it is ProductionUtils'
     * lot label with the note. Null lot names are set to "" on the records themselves. Any failure
     * is printed and falls through to clearing the combo.
     */
    @Override
    public final void setLots(Vector lots) {
        this.lots = lots;
        // Lot lists are shown only for the Store or initial and new types. Otherwise the combo is
        // emptied.
        if (this.lots != null && (isInitialOrNew() || departmentId == 0L)) {
            try {
                ArrayList list = new ArrayList<>();
                if (lots != null) {
                    for (int i = 0; i < lots.size(); i++) {
                        LotRecord lot;
                        if ((lot = (LotRecord) lots.elementAt(i)) != null) {
                            lot.setLotName(lot.getLotName() == null ? "" : lot.getLotName());
                            if (departmentId > 0L) {
                                BatchInfo job = service.lookupDepartmentById(lot.getJobId());
                                // Example: lot 12, job code CUT, lot name Blue and no note give
                                // "12[CUT]Blue". loadSlipEntry builds the same text without the
                                // note.
                                list.add((lot.getLotNo() + "[" + (job != null ? job.getCode() : " ") + "]" + lot.getLotName()
                                        + (lot.getNote() == null ? "" : new StringBuilder("  ").append(lot.getNote()).toString()))
                                        .trim());
                            } else {
                                StringBuilder builder = new StringBuilder();
                                list.add(builder.append(ProductionUtils.getInstance().getLotLabel(lot))
                                        .append((lot.getNote() == null ? ""
                                        : new StringBuilder("  ").append(lot.getNote()).toString()).trim()).toString());
                            }
                        }
                    }
                }
                cmbLotNo.setItems(list);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cmbLotNo.setItems((ArrayList) null);
    }

    /**
     * Reply setter for the batches. Each record gets a describeBatch label. For the Store the
     * labels are wrapped by the opening stock and Auto Adjust entries, so combo index i holds
     * record i-1. A null list leaves the combo empty.
     */
    @Override
    public final void setBatches(Vector batches) {
        this.batches = batches;
        ArrayList list = new ArrayList<>();
        if (batches != null) {
            for (BatchRecord batch : (Vector<BatchRecord>) batches) {
                list.add(describeBatch(batch));
                // For departments the worker and machine come from the last batch in the list.
                if (departmentId > 0L) {
                    workerId = batch.getWorkerId();
                    machineId = batch.getMachineId();
                }
            }
            // The Store list starts with "Opening Stock" and ends with "Auto Adjust". Handlers
            // match these prefixes, so the labels must stay.
            if (departmentId == 0L) {
                StringBuilder builder = new StringBuilder("Opening Stock ");
                // The opening stock label uses the balance from setOpeningStock, rounded for the
                // chosen item; 12 units read "Opening Stock 12" at the item's decimals.
                list.add(0, builder.append(formatter.roundForItem(cmbIssuedItem.getText(), openingStockQty).toString()).toString());
                list.add("Auto Adjust");
            }
        }
        cmbBatchNo.setItems(list);
    }

    /**
     * Builds a batch label. For the Store it joins the remarks, " (reference) Qty: " when a
     * reference exists, the balance rounded for the current item, " - worker" when the batch has a
     * worker, and " [batch]", then adds the location in braces. For a department it joins the
     * batch name, the worker name, " [ machine ]" and " [batch]" where present. Example for the
     * Store: remarks R, reference P1, balance 5, no worker and batch 7 give "R (P1) Qty: 5
     * [7]{...}".
     */
    private String describeBatch(BatchRecord batch) {
        if (departmentId == 0L) {
            batch.getRate().toString();
            StringBuilder builder = new StringBuilder();
            StringBuilder text = new StringBuilder().append(batch.getRemarks() == null ? "" : batch.getRemarks())
                    .append(batch.getReference() == null ? "" : new StringBuilder(" (").append(batch.getReference()).append(") Qty: ").toString())
                    .append(formatter.roundForItem(cmbIssuedItem.getText(), batch.getBalance()));
            String worker;
            if (batch.getWorkerId() > 0L) {
                worker = new StringBuilder(" - ").append(((WorkerProfile) ClientDataCache.getInstance().getWorkerProfiles()
                        .get(Long.valueOf(batch.getWorkerId()))).getName()).toString();
            } else {
                worker = "";
            }
            StringBuilder result = builder.append(text.append(worker).append(" [").append(batch.getBatchNo()).append("]")
                    .toString().trim()).append("{");
            return result.append(LocationFormatter.getInstance().formatLocation(batch.getLocationId(), "Store")).append("}").toString();
        }
        OrderSlipMessage worker = service.getMessageById2(batch.getWorkerId());
        return batch.getName() + (worker != null ? new StringBuilder(" ").append(worker.getName()).toString() : "")
                + (batch.getMachineId() > 0L ? new StringBuilder(" [ ").append(service.getUpdateById(batch.getMachineId()).getName()).append(" ]").toString() : "")
                + (batch.getBatchNo() != null ? new StringBuilder(" [").append(batch.getBatchNo()).append("]").toString() : "");
    }

    /**
     * Finds the record whose rebuilt label equals the combo text. It returns null when there are
     * no batches, the text is empty or nothing matches. Store labels round the balance using the
     * current item's name, so a match holds only while that item is still selected.
     */
    final BatchRecord getSelectedBatch() {
        String text = cmbBatchNo.getText();
        if (this.batches != null && text != null && !text.isEmpty()) {
            for (BatchRecord batch : (Vector<BatchRecord>) this.batches) {
                // The batch is found by rebuilding its display text and comparing it, so
                // describeBatch must stay deterministic.
                if (describeBatch(batch).equals(text)) {
                    return batch;
                }
            }
        }
        return null;
    }

    /**
     * Returns true when the process lists the job at the same level, and false for an unknown
     * process.
     */
    private boolean isJobInProcess(long processId, long jobId, long level) {
        ProcessRecord process;
        if ((process = service.getMessageById(processId)) != null) {
            for (ProcessJob job : (Vector<ProcessJob>) (Vector) process.getJobs()) {
                if (job.getJobId() == jobId && job.getLevel() == level) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Job rows of the lot's process that match the lot's job id and level. The result is empty
     * when the lot is null or no job matches, which leaves the job combo empty.
     */
    private Vector lotStockLines(LotRecord lot) {
        Vector rows = new Vector<>();
        if (lot != null) {
            ProcessRecord process = service.getMessageById(lot.getProcessId());
            for (ProcessJob job : (Vector<ProcessJob>) (Vector) process.getJobs()) {
                if (job.getJobId() == lot.getJobId() && job.getLevel() == lot.getJobLevel()) {
                    rows.add(StockHelper.getInstance().createRow(job, process.getName()));
                }
            }
        }
        return rows;
    }

    /**
     * Job rows of a process in their own order. An id of 0 or less, or an unknown process, gives
     * no rows. Example: jobs of kinds J, M and J give the first two rows.
     */
    private Vector stockLinesForProcess(long processId) {
        Vector rows = new Vector<>();
        ProcessRecord process;
        if (processId > 0L && (process = service.getMessageById(processId)) != null) {
            for (int i = 0; i < process.getJobs().size(); i++) {
                ProcessJob job = (ProcessJob) process.getJobs().elementAt(i);
                rows.add(StockHelper.getInstance().createRow(job, process.getName()));
                // The list stops after the first job of kind "M", which is itself included.
                if (job.getKind().trim().equals("M")) {
                    return rows;
                }
            }
        }
        return rows;
    }

    /**
     * Job list for a process at a level, passing the allowed ids through to StockHelper.
     */
    private static ComboModel buildJobList(long processId, int level, Vector<Long> jobIds) {
        return ListModelFactory.getInstance().createJobModel(StockHelper.getInstance().getJobRows(processId, level, jobIds));
    }

    /**
     * Loads the initial processes of the configured type, but only for a Store slip with Initial
     * Process chosen.
     */
    @Override
    public final void loadInitialProcesses() {
        if (cmbProcessType.getText().equals("Initial Process") && departmentId == 0L) {
            cmbProcess.setItems(service.getProcessNames(ClientDataCache.getInstance().getClientConfig().getInitialProcessType()));
        }
    }

    @Override
    public final void setStockConfirmed(boolean stockConfirmed) {
        this.stockConfirmed = stockConfirmed;
    }

    /**
     * Example: batch 7 stands at 2, and an optional quantity of 3 for batch 7 raises it to 5. Null
     * quantities count as zero.
     */
    @Override
    public final void setOptionalData(Vector optionalData) {
        this.optionalData = optionalData;
        // The quantities are added to the per-batch totals, and revertOptionalData removes them
        // again.
        for (OptionalQuantity optional : (Vector<OptionalQuantity>) optionalData) {
            optionalQuantities.put(optional.getBatchNo(),
                    ValueFormatter.nullToZero(optionalQuantities.get(Long.valueOf(optional.getBatchNo())))
                    .add(ValueFormatter.nullToZero(optional.getQuantity())));
        }
    }

    /**
     * Takes back, per batch, what setOptionalData added.
     */
    private void revertOptionalData(Vector optionalData) {
        for (OptionalQuantity optional : (Vector<OptionalQuantity>) optionalData) {
            optionalQuantities.put(optional.getBatchNo(),
                    ValueFormatter.nullToZero(optionalQuantities.get(Long.valueOf(optional.getBatchNo())))
                    .subtract(ValueFormatter.nullToZero(optional.getQuantity())));
        }
        // After a revert the data is dropped, so it cannot be undone twice.
        this.optionalData = null;
    }

    /**
     * Loads a saved slip entry into the form. The department comes from the entry's worker, the
     * lot text is rebuilt in the department lot format, and the lot and job fields are copied. The
     * job list comes from the server for departments, and from the lot or the process for the
     * Store. The process and lot combos are then locked.
     */
    @Override
    public final void loadSlipEntry(SlipEntry entry) {
        jobKind = "";
        allowedJobIds = null;
        oldName = entry.getOldName();
        // The department is taken from the worker of the entry.
        departmentId = service.getMessageById2(entry.getWorkerId()).getDepartmentId();
        cmbDepartment.setText(service.getDepartmentRecord(departmentId).getName());
        cmbDepartment.setSelectable(false);
        entry.setLotName(entry.getLotName() == null ? "" : entry.getLotName());
        // This is the same label format setLots uses for department lots, without the note.
        cmbLotNo.setText((entry.getLotNo() + "[" + service.lookupDepartmentById(entry.getJobId()).getCode() + "]" + entry.getLotName()).trim());
        lotId = entry.getLotId();
        lotNo = entry.getLotNo();
        txtLotName.setText(entry.getLotName() == null ? "" : entry.getLotName().trim());
        txtArtNo.setText(entry.getArtNo() == null ? "" : entry.getArtNo().trim());
        jobReference = entry.getJobReference();
        jobLevel = entry.getJobLevel();
        jobId = entry.getJobId();
        // resetJobFields clears only the combos and the item fields, so the ids set just above
        // survive.
        resetJobFields();
        txtNote.setText(entry.getRemarks() == null ? "" : entry.getRemarks());
        cmbProcess.setText(service.getMessageById(entry.getProcessId()).getName());
        if (departmentId > 0L) {
            loadJobsForProcess();
            cmbProcessType.selectItem("Initial Process");
            cmbProcessType.setSelectable(false);
        } else {
            ComboModel jobs;
            if (!cmbProcessType.getText().equals("Initial Process")) {
                // A Store entry whose process type is not Initial Process needs the loaded lots.
                // Without them it shows a notice and returns before the process and lot combos are
                // locked.
                if (lots == null || lots.size() <= 0) {
                    MessageDialogs.showInfo(this, "No lot to issue material.");
                    return;
                }
                LotRecord lot = (LotRecord) lots.elementAt(cmbLotNo.getSelectedIndex());
                jobs = ListModelFactory.getInstance().createJobModel(lotStockLines(lot));
                if (lot.getWorkerId() > 0L) {
                    cmbJobWorker.setText(service.getMessageById2(lot.getWorkerId()).getName());
                }
                if (lot.getMachineId() > 0L) {
                    cmbMachine.setText(service.getUpdateById(lot.getMachineId()).getName());
                }
            } else {
                jobs = ListModelFactory.getInstance().createJobModel(stockLinesForProcess(entry.getProcessId()));
            }
            cmbJob.setModel(jobs);
        }
        // Lots are dropped here. Handlers that index lots afterward, such as
        // processActionPerformed for a Store lot, then report that there is no lot.
        lots = null;
        if (departmentId > 0L) {
            txtArtNo.setEnabled(false);
            txtLotName.setEnabled(false);
        } else {
            txtArtNo.setEnabled(true);
            txtLotName.setEnabled(true);
        }
        // A loaded entry keeps its process and lot fixed.
        cmbProcess.setSelectable(false);
        cmbLotNo.setSelectable(false);
    }

    @Override
    public final void refreshDepartments() {
        cmbDepartment.setItems(ProductionUtils.getInstance().getDepartmentNames(false, true));
    }

    @Override
    public final JPanel getPanel() {
        return this;
    }

    /**
     * The opening balance and batch id are used by the Opening Stock label in setBatches and by
     * addItem.
     */
    @Override
    public final void setOpeningStock(BigDecimal openingStockQty, long openingBatchId) {
        this.openingStockQty = openingStockQty;
        this.openingBatchId = openingBatchId;
    }

    @Override
    public final void handleQueryEvent(LotInfoMessage message) {}

    @Override
    public final void handleQueryReply(LotInfoMessage message) {}

    /**
     * Hands the slip message to SlipPrinter for printing.
     */
    @Override
    public final void printIssueSlip(ListMessage slip) {
        SlipPrinter printer = new SlipPrinter();
        printer.print(slip);
    }

    /**
     * Reply to a stock check. If the reply holds rows, the stock dialog opens, is given
     * optionalQuantities and the reply, and is centred on the screen.
     */
    @Override
    public final void checkStockLimit(StockCheckMessage message) {
        if (message.getRows() != null && message.getRows().size() > 0) {
            StockAdjustmentDialog dialog = new StockAdjustmentDialog(this, service);
            dialog.setOptionalQuantities(optionalQuantities);
            dialog.setStockCheck(message);
            dialog.setLocation(DateFormatter.centerOnScreen(dialog.getSize()));
            dialog.setVisible(true);
            return;
        }
        // With no rows over the limit, the stock counts as confirmed and the item is added
        // directly. Otherwise the dialog handles the excess first.
        stockConfirmed = true;
        addItem();
    }

    /**
     * Builds a StockItem from the fields and adds it, or updates the selected row in Modify mode.
     * Store rows draw from a Store batch, the opening stock or Auto Adjust. Department rows draw
     * from the department batch and the adjust entry. Afterward it refreshes the total, locks or
     * unlocks the batch combo and moves focus for the next entry.
     */
    @Override
    public final void addItem() {
        // An opening-stock batch with zero balance cannot be issued.
        if (cmbBatchNo.getText().trim().startsWith("Opening Stock")) {
            BigDecimal zero = new BigDecimal("0");
            if (openingStockQty.compareTo(zero) == 0) {
                MessageDialogs.showError(topComponent, "Balance quantity is zero\n Entry cannot be added");
                return;
            }
        }
        // The entered rate is checked against the lot's previous job. When it is rejected, focus
        // returns to the rate with its text selected and nothing is added.
        if (this.jobId > 0L) {
            if (!StockHelper.getInstance().checkJobRate(this.jobId, formatter.parseAmount(txtJobRate.getText()),
                    ValueFormatter.parseDecimal(txtRateQty.getText().trim()), false)) {
                // A rejected rate undoes the optional quantities added when stock was confirmed,
                // so the batch totals do not count an item that was never added.
                if (stockConfirmed && optionalData != null) {
                    revertOptionalData(optionalData);
                }
                txtJobRate.requestFocus();
                txtJobRate.selectAll();
                return;
            }
        }
        ItemRecord item = service.getItemByName(cmbIssuedItem.getText());
        StockItem stockItem;
        if (btnAdd.getText().trim().equals("Add")) {
            stockItem = new StockItem();
        } else {
            // In Modify mode the selected table row is updated in place and no new row is
            // appended.
            stockItem = (StockItem) issuedItems.elementAt(tblItems.getSelectedRow());
        }
        stockItem.setItemName(item.getName());
        // Every row counts 1, has entry type O, and carries the current source worker and machine.
        stockItem.setCount(1L);
        stockItem.setRemarks(txtRemarks.getText().trim());
        stockItem.setJobRate(formatter.parseAmount(txtJobRate.getText()));
        stockItem.setRateQty(ValueFormatter.parseDecimal(txtRateQty.getText().trim()));
        stockItem.setEntryType("O");
        stockItem.setWorkerId(workerId);
        stockItem.setMachineId(machineId);
        // The quantity is parsed from the issued field with the item's precision.
        stockItem.setQuantity(formatter.parseQuantity(cmbIssuedItem.getText(), txtIssuedQty.getText().trim()));
        // The adjusted pay quantity is taken from the field when it has text.
        if (txtPayForQty.getText().trim().length() != 0) {
            stockItem.setPayQuantity(formatter.roundForItem(cmbIssuedItem.getText(), StockHelper.getInstance().adjustedAmount(
                    getProcessId(), jobLevel, ValueFormatter.parseDecimal(txtPayForQty.getText().trim()))));
        } else if (departmentId != 0L) {
            stockItem.setPayQuantity(formatter.roundForItem(cmbIssuedItem.getText(), StockHelper.getInstance().adjustedAmount(
                    getProcessId(), jobLevel, ValueFormatter.parseDecimal(txtPayForQty.getText().trim()))));
        } else {
            stockItem.setPayQuantity((BigDecimal) null);
        }
        // Type and style ids are resolved from the combo names.
        stockItem.setTypeId(service.getTypeIdByName(cmbType.getText()));
        stockItem.setStyleId(service.getStyleIdByName(cmbStyle.getText()));
        stockItem.setItemId(item.getId());
        if (departmentId != 0L) {
            stockItem.setBatchNo(batchNo);
        }
        // The batch or adjust label and the optional data travel with the row, so
        // deleteActionPerformed can later take the optional quantities back out.
        stockItem.setAdjustText(selectedBatchText);
        stockItem.setOptionalData(optionalData);
        stockItem.setStockConfirmed(stockConfirmed);
        // A real Store batch gives the row its batch type, its batch number as an int, its
        // location and its rate. The print rate comes from applyPrintRate with the price at the
        // purchase date.
        if (departmentId == 0L) {
            BatchRecord batch;
            if ((batch = getSelectedBatch()) != null) {
                if (!cmbBatchNo.getText().trim().startsWith("Opening Stock") && !cmbBatchNo.getText().trim().startsWith("Auto Adjust")) {
                    stockItem.setBatchType(batch.getBatchType());
                    stockItem.setStockBatchNo(Integer.parseInt(batch.getBatchNo()));
                    stockItem.setLocationId(batch.getLocationId());
                    BigDecimal rate = batch.getRate();
                    stockItem.setRate(AdcNumberFormatter.getDefault().setAmount(rate));
                    BigDecimal stockRate = stockItem.getRate();
                    stockItem.setPrintRate(applyPrintRate(stockRate, ProductionUtils.getInstance().getPriceForPurchaseDate(
                            stockItem.getItemId(), stockItem.getTypeId(), stockItem.getStyleId(), true)));
                } else if (cmbBatchNo.getText().trim().startsWith("Opening Stock")) {
                    stockItem.setBatchType("O");
                    stockItem.setStockBatchNo(openingBatchId);
                }
            }
        } else {
            // Department rows carry the adjust entry only while cmbAdjust shows text, and always
            // carry the chosen department batch.
            if (!cmbAdjust.getText().trim().equals("")) {
                stockItem.setAdjustEntryId(adjustEntryId);
            }
            stockItem.setBatchNo(batchNo);
        }
        if (btnAdd.getText().trim().equals("Add")) {
            // Auto Adjust splits one entered quantity into several rows. The opening stock is
            // drawn first, then each batch with a positive balance in list order. The loop stops
            // once nothing remains. Example: 10 entered, opening 4, batches of 3 and 5 give rows
            // of 4, 3 and 3, and the second batch keeps a balance of 2.
            if (cmbBatchNo.getText().trim().startsWith("Auto Adjust")) {
                // spread the quantity over the opening stock first, then over the batches in order
                BigDecimal remaining = ValueFormatter.nullToZero(stockItem.getQuantity());
                if (ValueFormatter.compare(openingStockQty, BigDecimal.ZERO) == 1
                        && ValueFormatter.compare(remaining, BigDecimal.ZERO) == 1) {
                    // Each part is a deep copy, so rows never share one object. If the entered
                    // quantity exceeds the opening stock plus all balances, the excess gets no
                    // row.
                    StockItem openingPart = (StockItem) DateFormatter.deepCopy(stockItem);
                    if (ValueFormatter.compare(remaining, openingStockQty) >= 0) {
                        openingPart.setBatchType("O");
                        openingPart.setStockBatchNo(openingBatchId);
                        openingPart.setQuantity(openingStockQty);
                        remaining = remaining.subtract(openingStockQty);
                        issuedItems.add(openingPart);
                    } else {
                        openingPart.setBatchType("O");
                        openingPart.setStockBatchNo(openingBatchId);
                        openingPart.setQuantity(remaining);
                        remaining = BigDecimal.ZERO;
                        issuedItems.add(openingPart);
                    }
                }
                for (BatchRecord batch : (Vector<BatchRecord>) this.batches) {
                    BigDecimal balance;
                    if (ValueFormatter.compare(balance = ValueFormatter.nullToZero(batch.getBalance()),
                            BigDecimal.ZERO) == 1 && ValueFormatter.compare(remaining, BigDecimal.ZERO) == 1) {
                        StockItem batchPart = (StockItem) DateFormatter.deepCopy(stockItem);
                        // A batch holding more than what remains gives a part for the rest, and
                        // the loop stops. An equal or smaller balance is taken whole and zeroed,
                        // and the loop goes on. Example: 3 remaining against a balance of 3 takes
                        // all 3 and leaves 0.
                        if (ValueFormatter.nullToZero(balance).doubleValue() > remaining.doubleValue()) {
                            // Batch balances are reduced in memory, so a second Auto Adjust in the
                            // same session does not reuse stock already taken.
                            batch.setBalance(balance.subtract(remaining));
                            batchPart.setBatchType(batch.getBatchType());
                            batchPart.setStockBatchNo(ValueFormatter.parseDecimal(batch.getBatchNo()).longValue());
                            batchPart.setQuantity(remaining);
                            issuedItems.add(batchPart);
                            break;
                        }
                        remaining = remaining.subtract(balance);
                        batch.setBalance(BigDecimal.ZERO);
                        batchPart.setBatchType(batch.getBatchType());
                        batchPart.setStockBatchNo(ValueFormatter.parseDecimal(batch.getBatchNo()).longValue());
                        batchPart.setQuantity(balance);
                        issuedItems.add(batchPart);
                    }
                }
            } else {
                // Quantities collected by the split dialog become one row each, separated by ';'
                // with commas removed. This happens only when no stock check is required. Parts
                // that are zero or fail to parse are skipped, and the codes are consumed after one
                // Add.
                if (pendingCodes != null && !pendingCodes.isEmpty()
                        && !service.requiresStockCheck(this.jobId, cmbType.getText().trim(), cmbStyle.getText().trim(), item.getId())) {
                    // Example: "2;1,500;0" gives rows of 2 and 1500, and the zero part is skipped.
                    // Department parts get their own pay quantity; Store parts get none.
                    String codes = (String) pendingCodes.elementAt(0);
                    String[] parts = codes.split(";");
                    for (int i = 0; i < parts.length; i++) {
                        String part;
                        BigDecimal quantity;
                        if ((part = parts[i]) != null
                                && (quantity = ValueFormatter.parseDecimal(part.replace(",", "").trim())).doubleValue() > 0.0) {
                            StockItem splitItem = (StockItem) DateFormatter.deepCopy(stockItem);
                            splitItem.setQuantity(quantity);
                            if (departmentId != 0L) {
                                splitItem.setPayQuantity(formatter.roundForItem(cmbIssuedItem.getText(),
                                        StockHelper.getInstance().adjustedAmount(getProcessId(), jobLevel, quantity)));
                            } else {
                                splitItem.setPayQuantity((BigDecimal) null);
                            }
                            issuedItems.add(splitItem);
                        }
                    }
                } else {
                    issuedItems.add(stockItem);
                }
                pendingCodes = null;
            }
            // setRows hands the rows to the table again, and refreshView redraws it.
            tblItems.setRows(issuedItems);
            tblItems.refreshView();
        } else {
            // Modify changed the selected row in place above, so only the button text and the
            // table state go back.
            btnAdd.setText("Add");
            tblItems.setEnabled(true);
        }
        updateTotalQty();
        // Once a department row exists, the batch is locked, so all rows share one department
        // batch.
        if (departmentId > 0L && issuedItems.size() > 0) {
            cmbBatchNo.setEnabled(false);
        } else {
            // Otherwise the batch combo becomes selectable again, undoing the lock set by
            // requestStoreBatches.
            cmbBatchNo.setSelectable(true);
        }
        // Focus mode 3 starts the next entry at the item combo. Any other mode starts it at the
        // quantity field.
        if (ClientDataCache.getInstance().getClientConfig().getAddFocusMode() == 3) {
            cmbIssuedItem.requestFocus();
            return;
        }
        txtIssuedQty.requestFocus();
    }

    /**
     * Sums the quantities of all rows and writes the rounded sum. With no rows it shows zero.
     */
    private void updateTotalQty() {
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; issuedItems.size() > i; i++) {
            total = total.add(((StockItem) issuedItems.elementAt(i)).getQuantity());
        }
        // The total is rounded with item id 3, the scale used for the "0.000" display.
        txtTotalQty.setText(ClientDataCache.getInstance().getMenuState().roundQuantity(3L, total).toString());
    }

    @Override
    public final void handleQueryUpdate(LotInfoMessage message) {}

    @Override
    public final void focusDate() {
        dateField.textField.requestFocus();
        setupFocusPolicy();
    }

    @Override
    public final void handleJc(JobCardMessage2 message) {}

    public final void getAddBtnAction() {}

    /**
     * Shows the composition button, always disabled, only when the service holds compositions.
     * artNoFocusLost enables it when the art number has a composition.
     */
    @Override
    public final void updateCompleteButton() {
        if (service.getCompositions() != null && !service.getCompositions().isEmpty()) {
            btnComposition.setVisible(true);
            btnComposition.setEnabled(false);
            return;
        }
        btnComposition.setVisible(false);
    }

    /**
     * Stores the worker's issued-material reply, which turns on the limit check at Issue, and
     * shows the limit and issued amounts. Example: a limit of 1000 with 400 issued adds an
     * Available line of 600. With nothing issued yet, no dialog appears, but the reply is still
     * stored.
     */
    @Override
    public final void showMaterialLimit(OrderSlipMessage workerMaterial) {
        this.workerMaterial = workerMaterial;
        WorkerProfile profile = service.getWorkerProfile(workerMaterial.getProfileId());
        String text = workerMaterial.getName() + "\n Material Limit "
                + AdcNumberFormatter.getDefault().setAmount(profile.getMaterialLimit().getAmount());
        String message = text + "\n Material Issued " + AdcNumberFormatter.getDefault().setAmount(workerMaterial.getIssuedMaterial());
        // Available material is shown only while under the limit. The dialog appears only once
        // material has been issued.
        if (AdcNumberFormatter.getDefault().setAmount(profile.getMaterialLimit().getAmount()).doubleValue()
                > AdcNumberFormatter.getDefault().setAmount(workerMaterial.getIssuedMaterial()).doubleValue()) {
            message = message + "\n Available " + AdcNumberFormatter.getDefault().setAmount(profile.getMaterialLimit().getAmount())
                    .subtract(AdcNumberFormatter.getDefault().setAmount(workerMaterial.getIssuedMaterial()));
        }
        if (AdcNumberFormatter.getDefault().setAmount(workerMaterial.getIssuedMaterial()).doubleValue() > 0.0) {
            MessageDialogs.showInfo(topComponent, message);
        }
    }

    /**
     * Replaces the pending split codes. addItem reads only their first element, and the second
     * argument is not used.
     */
    @Override
    public final void setPendingCodes(Vector pendingCodes, String unused) {
        this.pendingCodes = pendingCodes;
    }

    /**
     * Examples with both fields at zero: a purchase price of 120 returns 120, while a price of 0.8
     * keeps the rate. A per-unit value of 2.5 on a rate of 100 gives 102.5. Every result passes
     * through AdcNumberFormatter.setAmount.
     */
    private BigDecimal applyPrintRate(BigDecimal rate, BigDecimal purchasePrice) {
        BigDecimal percent;
        // A non-zero percentage takes precedence over a per-unit addition. Example: rate 100 at 5%
        // gives 105. With both at zero, a purchase price above 1 replaces the rate.
        if ((percent = formatter.parseAmount(txtPrintRatePercent.getText())).doubleValue() != 0.0) {
            rate = rate.add(formatter.percentOf(rate, percent));
        } else {
            BigDecimal perUnit;
            if ((perUnit = formatter.parseAmount(txtPrintRatePerUnit.getText())).doubleValue() != 0.0) {
                rate = rate.add(perUnit);
            } else if (purchasePrice.doubleValue() > 1.0) {
                return AdcNumberFormatter.getDefault().setAmount(purchasePrice);
            }
        }
        return AdcNumberFormatter.getDefault().setAmount(rate);
    }

    /**
     * Validates the form and sends the slip. The checks run in this order: no pending Modify, a
     * valid date, a lot for departments, the worker's material limit, the process, the job-linked
     * history, the job, the worker and job kind, at least one row, Store rows allowed for the job,
     * and a job that matches the process. The first failure focuses its field and stops the
     * action. Only after all checks pass is Issue disabled and the slip dispatched.
     */
    static void issueActionPerformed(IssueSlipPanel panel, ActionEvent event) {
        if (panel.btnAdd.getText().trim().equals("Modify")) {
            MessageDialogs.showError(panel, "Please enter the modified Input values");
            panel.btnAdd.requestFocus();
            return;
        }
        if (!panel.formatter.isValidDate(panel.dateField.getDate())) {
            panel.dateField.textField.requestFocus();
            return;
        }
        // Departments must name a lot that resolved to an id. The Store may issue without one.
        if (panel.departmentId != 0L) {
            if (!ComboValidator.validate(panel.cmbLotNo, "Lot Number")) {
                return;
            }
            if (panel.lotId == 0L) {
                MessageDialogs.showError(panel.topComponent, "Lot Number does not exist");
                panel.cmbLotNo.requestFocus();
                panel.cmbLotNo.editor.selectAll();
                return;
            }
        }
        OrderSlipMessage worker;
        // The material limit applies only when a worker reply has arrived. The slip total plus the
        // material already issued must not exceed the limit.
        if ((worker = panel.service.getWorkerByName(panel.cmbJobWorker.getText())) != null && panel.workerMaterial != null) {
            WorkerProfile profile = panel.service.getWorkerProfile(worker.getProfileId());
            if (ProductionUtils.getInstance().hasMaterialLimit(profile)) {
                BigDecimal total = panel.formatter.parseAmount(panel.txtTotalQty.getText());
                BigDecimal issued = panel.workerMaterial.getIssuedMaterial();
                BigDecimal totalIssued = total.add(AdcNumberFormatter.getDefault().setAmount(issued));
                BigDecimal limit = profile.getMaterialLimit().getAmount();
                if (ValueFormatter.compare(totalIssued, AdcNumberFormatter.getDefault().setAmount(limit)) == 1) {
                    MessageDialogs.showError(panel.topComponent, worker.getName() + " Material Limit has been Restricted ");
                    return;
                }
            }
        }
        // The whole build runs inside this check, so an invalid process name ends the action with
        // nothing sent.
        if (ComboValidator.validate(panel.cmbProcess, "Process Name")) {
            if (panel.getProcessId() == 0L) {
                MessageDialogs.showError(panel.topComponent, "Process does not exist");
                panel.cmbProcess.requestFocus();
                panel.cmbProcess.editor.selectAll();
                return;
            }
            ProcessRecord process;
            // The name must also be present in the service's processesByName map, which is a
            // second lookup beside getMessageByCode.
            if ((process = panel.service.processesByName.get(panel.cmbProcess.getText())) == null) {
                MessageDialogs.showError(panel.topComponent, "Process does not exist");
                panel.cmbProcess.requestFocus();
                panel.cmbProcess.editor.selectAll();
                return;
            }
            // A job-linked process that continues a job outside the Store needs the previous job
            // reference.
            if (process.isJobLinked() && panel.jobId != 0L && panel.jobReference == null && !panel.cmbDepartment.getText().equals("Store")) {
                MessageDialogs.showError(panel.topComponent, "Prevoius Jobs info does not exist");
                panel.cmbDepartment.requestFocus();
                panel.cmbDepartment.editor.selectAll();
                return;
            }
            LotRecord job;
            // The job may have id 0, which means an issue to stock; that skips the worker and kind
            // checks below.
            if ((job = (LotRecord) panel.cmbJob.getSelectedObject()) == null) {
                MessageDialogs.showError(panel.topComponent, "Job does not exist");
                panel.cmbJob.requestFocus();
                panel.cmbJob.editor.selectAll();
                return;
            }
            if (job.getJobId() > 0L) {
                // A real job needs a worker that passes the combo validator, is not empty and is
                // known to the client cache.
                if (!ComboValidator.validate(panel.cmbJobWorker, "Worker Name")) {
                    return;
                }
                if (panel.cmbJobWorker.getText().isEmpty()) {
                    MessageDialogs.showError(panel.topComponent, "Worker does not exist");
                    panel.cmbJobWorker.requestFocus();
                    panel.cmbJobWorker.editor.selectAll();
                    return;
                }
                if (!ClientDataCache.getInstance().isWorker(panel.cmbJobWorker.getText().trim())) {
                    MessageDialogs.showError(panel.topComponent, "Worker does not exist");
                    panel.cmbJobWorker.requestFocus();
                    panel.cmbJobWorker.editor.selectAll();
                    return;
                }
                // An empty kind means neither jobActionPerformed nor loadLotDetails set it for
                // this job.
                if (panel.jobKind.trim().equals("")) {
                    MessageDialogs.showError(panel.topComponent, "Error in data entry. Job not selected properly.");
                    panel.cmbJob.requestFocus();
                    return;
                }
            }
            Vector items;
            if ((items = panel.issuedItems) == null || items.isEmpty()) {
                MessageDialogs.showError(panel.topComponent, "There is no issued items against this issue slip");
                panel.cmbIssuedItem.requestFocus();
                panel.cmbIssuedItem.editor.selectAll();
                return;
            }
            // findDisallowedRow returns a 0-based index, or a negative value when every row is
            // allowed.
            int row;
            // For Store slips, the first row not allowed for the job, if any, is reported using a
            // 1-based row number.
            if (panel.departmentId == 0L && (row = StockHelper.getInstance().findDisallowedRow(items, panel.getProcessId(),
                    panel.getSelectedJob() == null ? 0L : panel.getSelectedJob().getJobId())) >= 0) {
                MessageDialogs.showError(panel.topComponent,
                        new StringBuilder("Item at row ").append(row + 1).append(" is not allowed against this Job.")
                        .toString());
                return;
            }
            ListMessage slip = new ListMessage();
            slip.setLotId(panel.lotId);
            // While the department combo is enabled the newly chosen image path is sent. Otherwise
            // the loaded entry's old name is sent in its place.
            slip.setImagePath(panel.cmbDepartment.isEnabled() ? panel.imagePath : panel.oldName);
            slip.setJobReference(panel.jobReference);
            slip.setLotNo(panel.lotNo);
            slip.setReferenceId(panel.lotReferenceId);
            // Store flags: Initial Process marks the slip as initial, the other types send the
            // source lot, and New drops the job reference.
            if (panel.departmentId == 0L) {
                if (!panel.cmbProcessType.getText().equals("Initial Process")) {
                    slip.setSourceLotId(panel.sourceLotId);
                }
                if (panel.cmbProcessType.getText().equals("Initial Process")) {
                    slip.setInitialProcess(true);
                }
                if (panel.cmbProcessType.getText().equals("New")) {
                    slip.setJobReference((String) null);
                }
            }
            slip.setProcessId(panel.getProcessId());
            // The chosen job and its group are the destination. panel.jobId is sent as the
            // previous job.
            slip.setJobId(job.getJobId());
            slip.setJobGroupId(job.getJobId() > 0L ? panel.service.getJobDefinition(Long.valueOf(job.getJobId())).getGroupId() : 0L);
            slip.setPreviousJobId(panel.jobId);
            // Worker and machine ids are resolved from the combo names. An empty combo sends 0.
            slip.setWorkerId(panel.cmbJobWorker.getText().isEmpty() ? 0L : panel.service.getWorkerByName(panel.cmbJobWorker.getText()).getId());
            slip.setMachineId(panel.cmbMachine.getText().isEmpty() ? 0L : panel.service.getMachineByName(panel.cmbMachine.getText()).getId());
            // Zero rate quantities are set to 1 in the rows before the rows are attached.
            panel.fixZeroQuantities((List) items);
            slip.setItems(items);
            slip.setReturnItems((Vector) null);
            slip.setDepartmentId(panel.departmentId);
            slip.setSourceWorkerId(panel.workerId);
            slip.setChallanNo(panel.txtChallanNo.getText());
            slip.setGrossWeight(panel.formatter.parseAmount(panel.txtGrossWeight.getText()));
            // A blank lot name, art number or note is sent as null rather than as an empty string.
            if (panel.txtLotName.getText().trim().length() > 0) {
                slip.setLotName(panel.txtLotName.getText().trim());
            } else {
                slip.setLotName((String) null);
            }
            if (panel.txtArtNo.getText().trim().length() > 0) {
                slip.setArtNo(panel.txtArtNo.getText().trim());
            } else {
                slip.setArtNo((String) null);
            }
            if (panel.txtNote.getText().trim().length() != 0) {
                slip.setNote(panel.txtNote.getText().trim());
            } else {
                slip.setNote(null);
            }
            slip.setJobKind(panel.jobKind);
            slip.setSlipType("I");
            slip.setJobLevel(job.getJobLevel());
            // The chosen job must belong to the process at the same level. Otherwise the slip is
            // refused.
            if (slip.getJobId() > 0L && !panel.isJobInProcess(slip.getProcessId(), slip.getJobId(), slip.getJobLevel())) {
                MessageDialogs.showError(panel,
                        "Select Job is not matching with Process Selected \n Reselect Process");
                return;
            }
            // Example: with the clock at 14:07:09 when Issue is pressed, the slip gets the day
            // from the field at 14:07:09. Date counts years from 1900, hence the addition.
            Calendar now = Calendar.getInstance();
            Date date = panel.dateField.getDate();
            // The chosen date is combined with the current time of day, so slips issued on one day
            // keep their order.
            slip.setIssueDate(new GregorianCalendar(date.getYear() + 1900, date.getMonth(), date.getDate(),
                    now.getTime().getHours(), now.getTime().getMinutes(), now.getTime().getSeconds())
                    .getTime());
            // Only New sets the duplicate flag.
            slip.setDuplicateRequest(panel.cmbProcessType.getText().equals("New"));
            slip.setModuleName("PRD");
            // Issue stays disabled until the reply re-enables it, which prevents sending the slip
            // twice.
            panel.setIssueEnabled(false);
            panel.service.dispatchMessage(slip);
            LocalDataStore store = LocalDataStore.getInstance();
            Vector optionalData;
            if (panel.optionalData != null) {
                optionalData = panel.optionalData;
            } else {
                optionalData = new Vector<>();
            }
            // Optional data is stored even when empty, so a reader never finds a stale vector.
            store.put("optional_data", optionalData);
            // Once the slip is sent, the image button is hidden and its path cleared.
            panel.resetImageButton(false);
        }
    }

    /**
     * Asks whether to close the form. A result of 0 from the confirm dialog closes it through
     * CloseFormTask, queued with invokeLater so it runs after the current event.
     */
    static void cancelActionPerformed(IssueSlipPanel panel, ActionEvent event) {
        if (MessageDialogs.confirm((Component) panel, (Object) "Do you want to close this Form ", "cancel") == 0) {
            SwingUtilities.invokeLater(new CloseFormTask(panel));
        }
    }

    /**
     * Deletes the selected table row unless a Modify is pending. Before the row is removed, its
     * optional quantities are subtracted from the batch totals of batches already in the map. No
     * selection shows an error, and any exception shows a warning.
     */
    static void deleteActionPerformed(IssueSlipPanel panel, ActionEvent event) {
        try {
            if (!panel.btnAdd.getText().trim().equals("Modify")) {
                if (panel.tblItems.getSelectedRow() >= 0) {
                    StockItem item;
                    if ((item = (StockItem) panel.issuedItems.elementAt(panel.tblItems.getSelectedRow())).getOptionalData() != null
                            && item.getOptionalData().size() > 0 && panel.optionalQuantities != null) {
                        // The quantities of the deleted row are taken back out of the per-batch
                        // totals.
                        for (OptionalQuantity optional : (Vector<OptionalQuantity>) (Vector) item.getOptionalData()) {
                            if (panel.optionalQuantities.containsKey(optional.getBatchNo())) {
                                panel.optionalQuantities.put(optional.getBatchNo(),
                                        ValueFormatter.nullToZero(panel.optionalQuantities.get(Long.valueOf(optional.getBatchNo())))
                                        .subtract(ValueFormatter.nullToZero(optional.getQuantity())));
                            }
                        }
                    }
                    // The row is removed from the table's rows, the table is handed issuedItems
                    // again, and the total is recomputed.
                    panel.tblItems.getRows().remove(panel.tblItems.getSelectedRow());
                    panel.tblItems.setRows(panel.issuedItems);
                    panel.updateTotalQty();
                } else {
                    MessageDialogs.showError(panel, "The delete operation cannot be performed.");
                }
                // Table editing is re-enabled after every delete attempt made outside Modify.
                panel.tblItems.setEditingEnabled(true);
                return;
            }
            MessageDialogs.showWarning(panel, "The Delete operation Cannot be performed\n Modify entry first");
            return;
        } catch (Exception e) {
            MessageDialogs.showWarning(panel, "The Delete operation Cannot be performed");
            return;
        }
    }

    /**
     * Validates the entry fields for an Add click, then adds the item directly or after a stock
     * check. The checks are: a known item, the production spec, quantity text, a rate quantity
     * above zero, pay not above issue for departments, the max stock notice, the item name, a
     * batch that is selected and exists, a known type and style, and a non-zero quantity.
     */
    static void addItemActionPerformed(IssueSlipPanel panel, ActionEvent event) {
        if (event.getSource() == panel.btnAdd) {
            try {
                ItemRecord item;
                if ((item = panel.service.getItemByName(panel.cmbIssuedItem.getText())) == null) {
                    MessageDialogs.showError(panel.topComponent, "Item does not Exist");
                    panel.cmbIssuedItem.requestFocus();
                    panel.cmbIssuedItem.editor.selectAll();
                    return;
                }
                // Store issues have no source job, so the production-spec check below passes
                // automatically.
                long sourceJobId = panel.cmbDepartment.getText().equals("Store") ? 0L : panel.jobId;
                // The calls in these lines discard their results.
                item.getId();
                panel.service.getTypeIdByName(panel.cmbType.getText());
                panel.service.getStyleIdByName(panel.cmbStyle.getText());
                long processId = panel.getProcessId();
                // the source job has to define production for one of the specs allowed in this process
                boolean productionSpecified = false;
                // The source job must have at least one spec whose id is allowed for the process.
                if (sourceJobId == 0L) {
                    productionSpecified = true;
                } else {
                    // These are the spec ids the process allows for the source job. The job passes
                    // if any of its specs has one of these ids.
                    Vector specIds = StockHelper.getInstance().getAllowedSpecIds(sourceJobId, processId);
                    BatchInfo sourceJob;
                    if ((sourceJob = panel.service.getDepartmentById(sourceJobId)).getSpecs() != null && sourceJob.getSpecs().size() > 0) {
                        for (int i = 0; i < sourceJob.getSpecs().size(); i++) {
                            if (specIds.contains(((ProductionSpec) sourceJob.getSpecs().elementAt(i)).getSpecId())) {
                                productionSpecified = true;
                                break;
                            }
                        }
                    }
                }
                if (!productionSpecified) {
                    MessageDialogs.showError(panel.topComponent,
                            new StringBuilder("Production of ").append(panel.formatter.itemTitle(item.getId(), panel.cmbType.getText(), panel.cmbStyle.getText()))
                            .append(" not specified").toString());
                    return;
                }
                if (panel.txtIssuedQty.getText().trim().length() == 0) {
                    MessageDialogs.showError(panel.topComponent, "Quantity cannot left empty");
                    panel.txtIssuedQty.requestFocus();
                    return;
                }
                BigDecimal rateQty;
                // A rate quantity of 0 or -1 is refused before any row is built.
                if ((rateQty = panel.formatter.parseQuantity(panel.cmbIssuedItem.getText(), panel.txtRateQty.getText())).compareTo(new BigDecimal(0)) <= 0) {
                    MessageDialogs.showError(panel.topComponent, "Rate Qty cannot be zero");
                    panel.txtRateQty.requestFocus();
                    return;
                }
                BigDecimal quantity = panel.formatter.parseQuantity(panel.cmbIssuedItem.getText(), panel.txtIssuedQty.getText());
                BigDecimal issuedQty = panel.formatter.parseQuantity(panel.cmbIssuedItem.getText(), panel.txtIssuedQty.getText().trim());
                BigDecimal payQty = panel.formatter.roundForItem(panel.cmbIssuedItem.getText(),
                        StockHelper.getInstance().adjustedAmount(panel.getProcessId(), panel.jobLevel, ValueFormatter.parseDecimal(panel.txtPayForQty.getText().trim())));
                // The pay quantity may not exceed the issued quantity for departments. On
                // violation it is reset to the adjusted issued quantity.
                if (panel.departmentId != 0L && payQty.compareTo(issuedQty) == 1) {
                    MessageDialogs.showError(panel.topComponent, "Pay qty cannot be more than issue Qty");
                    panel.txtPayForQty.setText(StockHelper.getInstance().adjustedAmount(panel.getProcessId(), panel.jobLevel, issuedQty).toString());
                    panel.txtPayForQty.requestFocus();
                    return;
                }
                // This is only a warning. When the selected job has id 0, current stock 80 plus 30
                // against a maximum of 100 gives 110, so the notice is shown and the Add
                // continues.
                if (panel.getSelectedJob() != null && panel.getSelectedJob().getJobId() == 0L && item.getMaxStock() != null
                        && item.getMaxStock().compareTo(new BigDecimal(0)) == 1
                        && item.getCurrentStock().add(quantity).compareTo(item.getMaxStock()) == 1) {
                    MessageDialogs.showInfo(panel, "This addition will increase the stock from maximum level.");
                }
                if (!panel.service.isItemName(panel.cmbIssuedItem.getText().trim())) {
                    MessageDialogs.showError(panel.topComponent, "Item does not exist");
                    panel.cmbIssuedItem.requestFocus();
                    panel.cmbIssuedItem.editor.selectAll();
                    return;
                }
                if (panel.cmbBatchNo.getText().trim().length() == 0) {
                    MessageDialogs.showError(panel.topComponent, "Please Select Batch number");
                    panel.cmbBatchNo.requestFocus();
                    return;
                }
                // The existence check applies only to real batch labels while batches are loaded.
                // The loop stops at the batch matching batchNo, so the batch order rule lists only
                // the partly used batches that come before it.
                if (panel.cmbBatchNo.getText().trim().length() != 0 && panel.batches != null
                        && !panel.cmbBatchNo.getText().trim().startsWith("Opening Stock")
                        && !panel.cmbBatchNo.getText().trim().startsWith("Auto Adjust")) {
                    boolean batchFound = false;
                    StringBuilder unusedBatches = new StringBuilder();
                    BatchRecord selected = panel.getSelectedBatch();
                    for (BatchRecord batch : (Vector<BatchRecord>) panel.batches) {
                        // With batch order mode 1, an untouched batch cannot be chosen while
                        // another batch is partly used. The partly used batches are listed in the
                        // error.
                        if (panel.departmentId == 0L && selected.getBalance().compareTo(selected.getOriginalQty()) == 0
                                && batch.getBalance().compareTo(batch.getOriginalQty()) == -1
                                && 1 == ClientDataCache.getInstance().getClientConfig().getBatchOrderMode()) {
                            unusedBatches.append(new StringBuilder("\n").append(panel.describeBatch(batch)).toString());
                        }
                        // Batch numbers are parsed as int and compared with batchNo.
                        if (batch != null && Integer.parseInt(batch.getBatchNo()) == panel.batchNo) {
                            batchFound = true;
                            break;
                        }
                    }
                    if (unusedBatches.length() > 0) {
                        MessageDialogs.showError(panel.topComponent,
                                new StringBuilder(" First used Already used Batch ").append(unusedBatches.toString())
                                .toString());
                        return;
                    }
                    if (!batchFound) {
                        MessageDialogs.showError(panel.topComponent, "Selected Batch number does not exist");
                        panel.cmbBatchNo.requestFocus();
                        return;
                    }
                }
                // Type and style are checked only when filled in. Blank ones pass.
                if (panel.cmbType.getText().length() != 0) {
                    if (!ClientDataCache.getInstance().isType(panel.cmbType.getText().trim())) {
                        MessageDialogs.showError(panel.topComponent, "Type does not exist");
                        panel.cmbType.requestFocus();
                        panel.cmbType.editor.selectAll();
                        return;
                    }
                }
                if (panel.cmbStyle.getText().length() != 0) {
                    if (!ClientDataCache.getInstance().isStyle(panel.cmbStyle.getText().trim())) {
                        MessageDialogs.showError(panel.topComponent, "Style does not exist");
                        panel.cmbStyle.requestFocus();
                        panel.cmbStyle.editor.selectAll();
                        return;
                    }
                }
                try {
                    BigDecimal absoluteQty;
                    // A zero or unparsable quantity returns silently. A negative entry is made
                    // positive.
                    if (!((absoluteQty = panel.formatter.parseQuantity(panel.cmbIssuedItem.getText(), panel.txtIssuedQty.getText().trim()).abs()).doubleValue() > 0.0)) {
                        return;
                    }
                    // The positive, rounded quantity is written back before the row is built, so
                    // addItem reads it.
                    panel.txtIssuedQty.setText(panel.formatter.roundForItem(panel.cmbIssuedItem.getText(), absoluteQty).toString());
                    boolean checkStock;
                    // Departments check stock against the lot's previous job, and the Store
                    // against the selected job.
                    if (!panel.cmbDepartment.getText().equals("Store")) {
                        checkStock = panel.service.requiresStockCheck(panel.jobId, panel.cmbType.getText().trim(), panel.cmbStyle.getText().trim(), item.getId());
                    } else {
                        checkStock = panel.service.requiresStockCheck(panel.getSelectedJob().getJobId(), panel.cmbType.getText().trim(), panel.cmbStyle.getText().trim(), item.getId());
                    }
                    // Store issues skip the stock check and carry no pay quantity.
                    if (panel.departmentId == 0L) {
                        panel.txtPayForQty.setText("0.00");
                        panel.addItem();
                        return;
                    }
                    // When a stock check is needed, the item is added only after the server reply
                    // reaches checkStockLimit.
                    if (checkStock) {
                        // The pay field is rewritten with the scaled, rounded value before the
                        // request goes out.
                        panel.txtPayForQty.setText(panel.formatter.roundForItem(panel.cmbIssuedItem.getText(),
                                StockHelper.getInstance().adjustedAmount(panel.getProcessId(), panel.jobLevel, ValueFormatter.parseDecimal(panel.txtPayForQty.getText().trim())))
                                .toString());
                        // The request carries the absolute quantity, the department batch, the
                        // previous job, the item, the type and the style.
                        StockCheckMessage request = new StockCheckMessage();
                        request.setQuantity(absoluteQty);
                        request.setBatchNo(panel.batchNo);
                        request.setJobId(panel.jobId);
                        request.setItemId(item.getId());
                        request.setTypeId(panel.service.getTypeIdByName(panel.cmbType.getText()));
                        request.setStyleId(panel.service.getStyleIdByName(panel.cmbStyle.getText()));
                        request.setModuleName("PRD");
                        panel.service.dispatchMessage(request);
                    } else {
                        panel.stockConfirmed = true;
                        panel.addItem();
                    }
                } catch (Exception e) {
                    // A parsing failure resets the quantity to zero and shows a message.
                    e.printStackTrace();
                    MessageDialogs.showError(panel.topComponent, "Enter valid Quantity.");
                    panel.txtIssuedQty.setText("0.000");
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }

    static void issuedQtyFocusGained(IssueSlipPanel panel, FocusEvent event) {
        panel.txtIssuedQty.selectAll();
    }

    /**
     * When focus leaves the quantity field, a negative value is made positive and the value is
     * rounded for the item. Departments then get the scaled pay quantity, and the Store gets 0.00.
     * A zero value leaves both fields as typed, and invalid text resets the quantity with a
     * message.
     */
    static void issuedQtyFocusLost(IssueSlipPanel panel, FocusEvent event) {
        if (event.getSource() == panel.txtIssuedQty) {
            try {
                BigDecimal quantity;
                if ((quantity = ValueFormatter.parseDecimal(panel.txtIssuedQty.getText().trim()).abs()).doubleValue() > 0.0) {
                    panel.txtIssuedQty.setText(panel.formatter.roundForItem(panel.cmbIssuedItem.getText(), quantity).toString());
                    if (panel.departmentId != 0L) {
                        panel.txtPayForQty.setText(panel.formatter.roundForItem(panel.cmbIssuedItem.getText(),
                                StockHelper.getInstance().adjustedAmount(panel.getProcessId(), panel.jobLevel, quantity)).toString());
                        return;
                    }
                    panel.txtPayForQty.setText("0.00");
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
                MessageDialogs.showError(panel.topComponent, "Enter valid Quantity.");
                panel.txtIssuedQty.setText("0.000");
                return;
            }
        }
    }

    static void issuedQtyKeyReleased(IssueSlipPanel panel, KeyEvent event) {
        // a trailing ';' opens the dialog for splitting the quantity
        if (!panel.txtIssuedQty.getText().isEmpty() && panel.txtIssuedQty.getText().endsWith(";")) {
            // Every semicolon is removed from the field, and the dialog gets the text with one ';'
            // appended. Typing "5;" leaves 5 in the field and passes "5;".
            panel.txtIssuedQty.setText(panel.txtIssuedQty.getText().replace(";", ""));
            QuantitySplitDialog dialog = new QuantitySplitDialog(ClientDataCache.getInstance(), panel);
            dialog.setQuantities(panel.txtIssuedQty.getText() + ";");
            dialog.setVisible(true);
        }
    }

    static void payForQtyFocusGained(IssueSlipPanel panel, FocusEvent event) {
        panel.txtPayForQty.selectAll();
    }

    /**
     * Rewrites the pay quantity in the item's quantity format as soon as focus leaves the field.
     */
    static void payForQtyFocusLost(IssueSlipPanel panel, FocusEvent event) {
        panel.txtPayForQty.setText(panel.formatter.parseQuantity(panel.cmbIssuedItem.getText(), panel.txtPayForQty.getText().trim()).toString());
    }

    /**
     * Rewrites the job rate as a parsed amount when focus leaves the field.
     */
    static void jobRateFocusLost(IssueSlipPanel panel, FocusEvent event) {
        panel.txtJobRate.setText(panel.formatter.parseAmount(panel.txtJobRate.getText().trim()).toString());
    }

    /**
     * The rate quantity uses the default item's precision. Invalid text becomes 1.000 with a
     * notice.
     */
    static void rateQtyFocusLost(IssueSlipPanel panel, FocusEvent event) {
        try {
            panel.txtRateQty.setText(panel.formatter.parseQuantity(ClientDataCache.getInstance().getDefaultItemName(),
                    panel.txtRateQty.getText().trim()).toString());
            return;
        } catch (Exception e) {
            MessageDialogs.showInfo(panel, "Enter valid quantity.");
            panel.txtRateQty.setText("1.000");
            return;
        }
    }

    /**
     * Handles a chosen item. A blank or unknown name does nothing, and a blocked item is cleared
     * and refocused. Otherwise the unit label is set, showing Service when the unit name is blank;
     * the quantity is reparsed for the item; Store batches are requested; and the job rate is
     * reloaded.
     */
    static void issuedItemActionPerformed(IssueSlipPanel panel, ActionEvent event) {
        if (event.getSource() == panel.cmbIssuedItem) {
            try {
                ItemRecord item;
                if (panel.cmbIssuedItem.getText().trim().length() == 0 || (item = panel.service.getItemByName(panel.cmbIssuedItem.getText())) == null) {
                    return;
                }
                if (!StockHelper.isItemBlocked(item.getId())) {
                    long itemId = item.getId();
                    String purpose = "IssueItem";
                    try {
                        ItemRecord record;
                        UnitRecord unit;
                        if ((record = panel.service.getItemById(itemId)) != null && (unit = panel.service.getUnitById(record.getUnitId())) != null) {
                            if (purpose.trim().equals("IssueItem")) {
                                String unitName;
                                if ((unitName = unit.getName()).trim().equals("")) {
                                    panel.lblUnits.setText("Service");
                                } else {
                                    panel.lblUnits.setText(unitName);
                                }
                            } else {
                                purpose.trim().equals("OrderItem");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (panel.txtIssuedQty.getText().length() != 0) {
                        panel.txtIssuedQty.setText(panel.formatter.parseQuantity(panel.cmbIssuedItem.getText(), panel.txtIssuedQty.getText().trim()).toString());
                    }
                    // Only the Store reloads batches when the item changes. Departments keep their
                    // batch.
                    if (panel.departmentId == 0L) {
                        panel.requestStoreBatches();
                    }
                    panel.loadJobRate();
                    return;
                }
                panel.cmbIssuedItem.clearSelection();
                panel.cmbIssuedItem.requestFocus();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }

    /**
     * Handles a chosen batch after clearing the adjust choice. A real Store batch applies the
     * batch order rule and fills the quantity and remarks from the batch. A department batch
     * clears the rows and requests its items under the key IssueSlip. The Store opening stock
     * fills in its balance. Auto Adjust, and Opening text in a department, only update the
     * remembered label and the rate.
     */
    static void batchNoActionPerformed(IssueSlipPanel panel, ActionEvent event) {
        if (event.getSource() == panel.cmbBatchNo) {
            panel.adjustEntryId = 0L;
            panel.selectedBatchText = null;
            panel.cmbAdjust.selectItem("");
            try {
                // Store batch text other than Opening or Auto Adjust refers to a real batch
                // record.
                if (panel.departmentId == 0L && !panel.cmbBatchNo.getText().trim().startsWith("Opening")
                        && !panel.cmbBatchNo.getText().trim().startsWith("Auto Adjust")) {
                    int blocking = 0;
                    StringBuilder unusedBatches = new StringBuilder();
                    BatchRecord selected;
                    if ((selected = panel.getSelectedBatch()) != null) {
                        // Mode 1 blocks the untouched batch and mode 2 only warns. Mode 0 skips
                        // the check entirely.
                        if (0 != ClientDataCache.getInstance().getClientConfig().getBatchOrderMode() && selected.getBalance().compareTo(selected.getOriginalQty()) == 0) {
                            for (int i = 0; i < panel.batches.size(); i++) {
                                BatchRecord batch;
                                if ((batch = (BatchRecord) panel.batches.elementAt(i)).getBalance().compareTo(batch.getOriginalQty()) == -1) {
                                    if (1 == ClientDataCache.getInstance().getClientConfig().getBatchOrderMode()) {
                                        unusedBatches.append(new StringBuilder("\n").append(panel.describeBatch(batch)).toString());
                                        blocking = 1;
                                    } else if (2 == ClientDataCache.getInstance().getClientConfig().getBatchOrderMode()) {
                                        unusedBatches.append(new StringBuilder("\n").append(panel.describeBatch(batch)).toString());
                                        blocking = 0;
                                    }
                                }
                            }
                        }
                        if (unusedBatches.length() > 0) {
                            MessageDialogs.showError(panel.topComponent,
                                    new StringBuilder("Please First Used Unused Batch  ").append(unusedBatches.toString())
                                    .toString());
                            if (blocking != 0) {
                                return;
                            }
                        }
                        // Store batch numbers are parsed as int. The selected batch's full balance
                        // becomes the suggested quantity.
                        panel.batchNo = Integer.parseInt(selected.getBatchNo());
                        selected.getBatchType();
                        panel.txtIssuedQty.setText(panel.formatter.roundForItem(panel.cmbIssuedItem.getText(), selected.getBalance()).toString());
                        panel.txtRemarks.setText(selected.getRemarks() == null ? "" : selected.getRemarks().trim());
                    }
                } else if (panel.departmentId != 0L && !panel.cmbBatchNo.getText().trim().startsWith("Opening")) {
                    // Choosing a department batch discards the rows already added, then asks the
                    // server for that batch's items under the key "IssueSlip".
                    panel.resetQuantityFields();
                    if (panel.issuedItems != null) {
                        panel.issuedItems.clear();
                    }
                    panel.txtIssuedQty.setText("0.00");
                    panel.batchNo = 0L;
                    if (panel.batches != null) {
                        BatchRecord selected = panel.getSelectedBatch();
                        // Department batch numbers are parsed as a decimal and then turned into a
                        // long. The worker and machine follow the selected batch.
                        panel.batchNo = ValueFormatter.parseDecimal(selected.getBatchNo()).longValue();
                        selected.getBatchType();
                        panel.workerId = selected.getWorkerId();
                        panel.machineId = selected.getMachineId();
                    }
                    // The department is the request's source id, and batchNo is the chosen batch,
                    // or 0 when none was found.
                    CostSheetMessage request = new CostSheetMessage();
                    request.setSourceId(panel.departmentId);
                    request.setBatchNo(panel.batchNo);
                    request.setModuleName("PRD");
                    request.setKey("IssueSlip");
                    panel.service.dispatchMessage(request);
                    panel.tblItems.setRows(panel.issuedItems);
                } else if (panel.departmentId == 0L && panel.cmbBatchNo.getText().trim().startsWith("Opening")) {
                    // The opening stock fills in its whole balance and draws on openingBatchId.
                    panel.txtIssuedQty.setText(panel.formatter.roundForItem(panel.cmbIssuedItem.getText(), panel.openingStockQty).toString());
                    panel.batchNo = panel.openingBatchId;
                }
                // Every branch that did not return keeps the chosen label for rows and reloads the
                // job rate.
                panel.selectedBatchText = panel.cmbBatchNo.getText();
                panel.loadJobRate();
                return;
            } catch (Exception e) {
                // Any failure clears batchNo and the batch combo.
                e.printStackTrace();
                panel.batchNo = 0L;
                panel.cmbBatchNo.selectItem("");
                return;
            }
        }
    }

    /**
     * Fills the quantity, pay, remarks, type and style from the chosen adjust entry. Quantities
     * use the default item's precision. Pay is scaled only for departments above 0, and -1 gets
     * 0.000. A null remark writes a single space.
     */
    static void adjustActionPerformed(IssueSlipPanel panel, ActionEvent event) {
        try {
            // Adjust entries exist only for departments. Their index follows the filtered list
            // from setAdjustEntries.
            if (panel.departmentId != 0L) {
                // The combo index is used directly on the filtered adjust list.
                SlipEntry entry = (SlipEntry) panel.adjustEntries.elementAt(panel.cmbAdjust.getSelectedIndex());
                panel.adjustEntryId = entry.getEntryId();
                panel.txtIssuedQty.setText(panel.formatter.roundForItem(ClientDataCache.getInstance().getDefaultItemName(), entry.getQuantity()).toString());
                if (panel.departmentId > 0L) {
                    panel.txtPayForQty.setText(panel.formatter.roundForItem(ClientDataCache.getInstance().getDefaultItemName(),
                            StockHelper.getInstance().adjustedAmount(panel.getProcessId(), panel.jobLevel, entry.getQuantity())).toString());
                } else {
                    panel.txtPayForQty.setText("0.000");
                }
                panel.txtRemarks.setText(entry.getRemarks() == null ? " " : entry.getRemarks().trim());
                // Type and style follow the entry, so the rate lookup below uses them.
                panel.cmbType.selectItem(panel.service.getTypeById(entry.getTypeId()).getName());
                panel.cmbStyle.selectItem(panel.service.getStyleById(entry.getStyleId()).getName());
                panel.selectedBatchText = panel.cmbAdjust.getText();
                panel.loadJobRate();
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
            panel.adjustEntryId = 0L;
            panel.cmbAdjust.selectItem("");
            panel.selectedBatchText = "";
            return;
        }
    }

    /**
     * A blocked style is cleared before the event source is checked. A blank type or style, or a
     * General type with any other style, resets the style to General and sends focus to the type.
     * Otherwise Store batches and the rate are reloaded. The combo hint shows the style id
     * followed by -sId.
     */
    static void styleActionPerformed(IssueSlipPanel panel, ActionEvent event) {
        StyleRecord styleRecord = (StyleRecord) ClientDataCache.getInstance().getStyles().get(panel.cmbStyle.getText());
        if (styleRecord != null && ProductionUtils.isStyleBlocked(styleRecord.getStatus())) {
            panel.cmbStyle.clearSelection();
            return;
        }
        if (event.getSource() == panel.cmbStyle) {
            String type = panel.cmbType.getText();
            String style = panel.cmbStyle.getText();
            panel.cmbStyle.setHint(panel.service.getStyleIdByName(style) + "    -sId");
            if (type.equals("") || style.equals("")) {
                panel.cmbStyle.selectItem("General");
                MessageDialogs.showInfo(panel, "Select Type first against Style");
                panel.cmbType.requestFocus();
                return;
            }
            // A specific style needs a specific type, not "General".
            if (type.equals("General") && !style.equals("General")) {
                panel.cmbStyle.selectItem("General");
                MessageDialogs.showInfo(panel, "Select Type first against Style");
                panel.cmbType.requestFocus();
                return;
            }
            if (panel.departmentId == 0L) {
                panel.requestStoreBatches();
            }
            panel.loadJobRate();
        }
    }

    /**
     * Sets the type id hint and forces the General style for a blank or General type. A blocked
     * type is cleared. Otherwise Store batches and the rate are reloaded.
     */
    static void typeActionPerformed(IssueSlipPanel panel, ActionEvent event) {
        panel.cmbType.setHint(panel.service.getTypeIdByName(panel.cmbType.getText()) + "    -tId");
        if (panel.cmbType.getText().trim().equals("") || panel.cmbType.getText().trim().equals("General")) {
            panel.cmbStyle.selectItem("General");
        }
        ItemCategory type = ClientDataCache.getInstance().getLinesByCode().get(panel.cmbType.getText());
        if (type != null && ProductionUtils.isTypeBlocked(type.getStatus())) {
            panel.cmbType.clearSelection();
            return;
        }
        if (panel.departmentId == 0L) {
            panel.requestStoreBatches();
        }
        panel.loadJobRate();
    }

    /**
     * Handles Enter in the barcode field. Text is handled only when it contains #, - or a space;
     * any other text stays in the field. A parsed barcode from an accepted source is sent as
     * PRD_BARCODE with its prefix, code, details and source id. A refused source keeps the text.
     * Otherwise the field is emptied, including when parsing fails.
     */
    static void barcodeActionPerformed(IssueSlipPanel panel, ActionEvent event) {
        panel.getSelectedBatch();
        if (panel.txtBarcode.getText() != null && panel.txtBarcode.getText().trim().length() > 0
                && (panel.txtBarcode.getText().contains("#") || panel.txtBarcode.getText().contains("-") || panel.txtBarcode.getText().contains(" "))) {
            String text = panel.txtBarcode.getText();
            BarcodeInfo barcode;
            if ((barcode = BarcodeParser.getInstance().parse(text, true)) != null) {
                // These barcode source types are refused for production entry.
                if (barcode.getSource().getType() == 1 || barcode.getSource().getType() == 6 || barcode.getSource().getType() == 5
                        || barcode.getSource().getType() == 7 || barcode.getSource().getType() == 8
                        || barcode.getSource().getType() == 4) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                            "This Barcode is not applicable for Production Entry.");
                    return;
                }
                CostSheetMessage request = new CostSheetMessage();
                request.setKey("PRD_BARCODE");
                if (barcode.getPrefix() != null) {
                    request.setPrefix(barcode.getPrefix());
                } else {
                    // When the barcode carries no prefix, "P" is used.
                    request.setPrefix("P");
                }
                request.setCode(barcode.getCode());
                request.setDetails(barcode.getDetails());
                request.setSourceId(barcode.getSource().getId());
                request.setModuleName("PRD");
                // Sent as a tracked message. handleMessage adds the scanned item when a
                // PRD_BARCODE cost sheet arrives.
                panel.service.dispatchTrackedMessage(request, true);
                panel.txtBarcode.requestFocus();
            }
            panel.txtBarcode.setText("");
        }
    }

    /**
     * Handles a chosen process. An inactive process is refused before anything is cleared. The job
     * fields are reset, and then the job list is built. For a department with an id above 0, only
     * a process that is not job-linked gets a list here. Otherwise, any type except Initial
     * Process takes the lot's job and fills in its worker and machine. Initial Process offers the
     * process's jobs and copies the process art number. Barcode entry is turned off.
     */
    static void processActionPerformed(IssueSlipPanel panel, ActionEvent event) {
        ComboModel jobs = null;
        if (panel.cmbProcess.getText().length() != 0) {
            ProcessRecord process;
            // Inactive processes, status "N", cannot be selected.
            if ((process = panel.service.getMessageByCode(panel.cmbProcess.getText())).getStatus().equals("N")) {
                MessageDialogs.showError(panel.topComponent, process.getName() + " is InActive");
                return;
            }
            panel.resetJobFields();
            if (panel.departmentId > 0L) {
                // For a job-linked department process, jobs stays null, so cmbJob is emptied here.
                if (!process.isJobLinked()) {
                    jobs = buildJobList(panel.getProcessId(), panel.service.getLevelForField(panel.getProcessId(), panel.jobLevel), panel.allowedJobIds);
                }
            } else if (!panel.cmbProcessType.getText().equals("Initial Process")) {
                // A Store lot needs loaded lots. The lot at the selected index supplies the job,
                // worker and machine.
                if (panel.lots == null || panel.lots.size() <= 0) {
                    MessageDialogs.showInfo(panel, "No lot to issue material.");
                    return;
                }
                LotRecord lot = (LotRecord) panel.lots.elementAt(panel.cmbLotNo.getSelectedIndex());
                jobs = ListModelFactory.getInstance().createJobModel(panel.lotStockLines(lot));
                if (lot.getWorkerId() > 0L) {
                    panel.cmbJobWorker.setText(panel.service.getMessageById2(lot.getWorkerId()).getName());
                }
                if (lot.getMachineId() > 0L) {
                    panel.cmbMachine.setText(panel.service.getUpdateById(lot.getMachineId()).getName());
                }
            } else {
                // A non-empty art number on the process is copied into the form.
                if (process.getArtNo() != null && !process.getArtNo().isEmpty()) {
                    panel.txtArtNo.setText(process.getArtNo());
                }
                jobs = ListModelFactory.getInstance().createJobModel(panel.stockLinesForProcess(process.getId()));
            }
            panel.cmbJob.setModel(jobs);
            panel.txtBarcode.setEnabled(false);
        }
    }

    /**
     * Handles a chosen worker. A known, unblocked worker loads the item list: department stock
     * items, or the Store items of a selected J job. For departments it also requests batches. It
     * asks for the issued material when the worker's profile has a material limit. An unknown
     * worker clears the items. Quantities are reset unless the handler returned early.
     */
    static void jobWorkerActionPerformed(IssueSlipPanel panel, ActionEvent event) {
        if (event.getSource() == panel.cmbJobWorker) {
            try {
                panel.updateBarcodeState();
                String name = panel.cmbJobWorker.getText().trim();
                OrderSlipMessage worker;
                if ((worker = panel.service.getWorkerByName(name)) != null) {
                    // A blocked worker keeps focus in the worker combo, and nothing else changes.
                    if (StockHelper.getInstance().isWorkerBlocked(worker, panel.cmbJobWorker)) {
                        panel.cmbJobWorker.requestFocus();
                        return;
                    }
                    if (panel.departmentId > 0L) {
                        panel.cmbIssuedItem.setModel(ListModelFactory.getInstance().createStockItemModel(
                                StockHelper.getInstance().getStockItems(panel.getProcessId(), panel.jobId, 0L), false));
                        panel.requestDepartmentBatches();
                    } else {
                        // For the Store, items are listed only for a selected J job. Otherwise the
                        // item list is emptied and a notice is shown.
                        if (!panel.jobKind.trim().equals("J") || panel.getSelectedJob() == null) {
                            MessageDialogs.showInfo(panel, "No data to show");
                            panel.cmbIssuedItem.setItems((ArrayList) null);
                            return;
                        }
                        panel.cmbIssuedItem.setModel(ListModelFactory.getInstance().createItemModel(
                                panel.fetchItemList(Long.valueOf(panel.getSelectedJob().getJobId()), true), false));
                    }
                    panel.cmbBatchNo.clearSelection();
                    WorkerProfile profile;
                    // The material request goes out when the profile has a limit, either by
                    // hasMaterialLimit or by a positive limit amount.
                    if ((profile = panel.service.getWorkerProfile(worker.getProfileId())) != null && profile.getMaterialLimit() != null) {
                        BigDecimal limit = profile.getMaterialLimit().getAmount();
                        if (ProductionUtils.getInstance().hasMaterialLimit(profile)
                                || AdcNumberFormatter.getDefault().setAmount(limit).longValue() > 0L) {
                            OrderSlipMessage request = new OrderSlipMessage();
                            request.setId(worker.getId());
                            request.setProfileId(worker.getProfileId());
                            request.setName(worker.getName());
                            request.setModuleName("PRD");
                            request.setMsg_key("GET_WORKER_ISSUE_MAT");
                            panel.service.dispatchMessage(request);
                        }
                    }
                    // The previous worker's reply is dropped here. showMaterialLimit stores the
                    // new one.
                    panel.workerMaterial = null;
                } else {
                    panel.cmbJobWorker.clearSelection();
                    panel.clearItems();
                }
                panel.resetQuantityFields();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                panel.cmbJobWorker.selectItem("");
                return;
            }
        }
    }

    /**
     * Follows the same pattern as the worker handler for a chosen machine, without the material
     * limit. The batch request is also sent for the Store when a J job is selected.
     */
    static void machineActionPerformed(IssueSlipPanel panel, ActionEvent event) {
        if (event.getSource() == panel.cmbMachine) {
            try {
                String name = panel.cmbMachine.getText().trim();
                if (panel.service.getMachineByName(name) != null) {
                    if (panel.departmentId > 0L) {
                        panel.cmbIssuedItem.setModel(ListModelFactory.getInstance().createStockItemModel(
                                StockHelper.getInstance().getStockItems(panel.getProcessId(), panel.jobId, 0L), false));
                    } else {
                        if (!panel.jobKind.trim().equals("J") || panel.getSelectedJob() == null) {
                            MessageDialogs.showInfo(panel, "No data to show");
                            panel.cmbIssuedItem.setItems((ArrayList) null);
                            return;
                        }
                        panel.cmbIssuedItem.setModel(ListModelFactory.getInstance().createItemModel(
                                panel.fetchItemList(Long.valueOf(panel.getSelectedJob().getJobId()), true), false));
                    }
                    panel.requestDepartmentBatches();
                    panel.cmbBatchNo.clearSelection();
                } else {
                    panel.cmbMachine.clearSelection();
                }
                panel.resetQuantityFields();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                panel.cmbMachine.selectItem("");
                return;
            }
        }
    }

    /**
     * Handles a chosen job. A job with an id above 0 sets the kind and loads that job's workers
     * and machines. A non-initial Store slip instead clears its rows, and only New goes on to
     * reload the workers and machines. A null selection throws, and the catch clears the kind and
     * the job combo.
     */
    static void jobActionPerformed(IssueSlipPanel panel, ActionEvent event) {
        if (event.getSource() == panel.cmbJob) {
            try {
                LotRecord job;
                // A job id of 0 means issuing to stock, so worker and machine are cleared. Items
                // are then listed using setting 10.
                if ((job = (LotRecord) panel.cmbJob.getSelectedObject()).getJobId() > 0L) {
                    BatchInfo jobInfo;
                    if ((jobInfo = panel.service.lookupDepartmentById(job.getJobId())) == null) {
                        panel.jobKind = "";
                        panel.cmbJob.selectItem("");
                        return;
                    }
                    // Any job kind other than "J" is treated as "Q".
                    if (jobInfo.getJobKind().trim().equals("J")) {
                        panel.jobKind = "J";
                    } else {
                        panel.jobKind = "Q";
                    }
                    // For non-initial Store issues a job change discards the rows. Only "New" goes
                    // on to reload workers.
                    if (panel.departmentId == 0L && !panel.cmbProcessType.getText().equals("Initial Process")) {
                        if (panel.issuedItems != null) {
                            panel.issuedItems.clear();
                        }
                        if (!panel.cmbProcessType.getText().equals("New")) {
                            return;
                        }
                        panel.cmbJobWorker.setModel(ListModelFactory.getInstance().createWorkerModel(panel.service.linesOf(jobInfo.getId()), false));
                        panel.cmbMachine.setItems(panel.service.getMachineNames(jobInfo.getId()));
                        panel.cmbJobWorker.selectItem("");
                        panel.cmbJobWorker.requestFocus();
                    } else {
                        panel.cmbJobWorker.setModel(ListModelFactory.getInstance().createWorkerModel(panel.service.linesOf(jobInfo.getId()), false));
                        panel.cmbMachine.setItems(panel.service.getMachineNames(jobInfo.getId()));
                        panel.cmbJobWorker.requestFocus();
                    }
                } else {
                    panel.jobKind = "";
                    panel.cmbJobWorker.setModel((ComboModel) null);
                    panel.cmbMachine.setItems((ArrayList) null);
                    panel.cmbIssuedItem.setModel(ListModelFactory.getInstance().createStockItemModel(
                            StockHelper.getInstance().getStockItems(panel.getProcessId(), panel.jobId, panel.service.getSettingById(10L).getLongValue()), false));
                    panel.requestDepartmentBatches();
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
                panel.jobKind = "";
                panel.cmbJob.selectItem("");
                return;
            }
        }
    }

    static void lotNoActionPerformed(IssueSlipPanel panel, ActionEvent event) {
        panel.loadLotDetails();
    }

    /**
     * Opens the composition dialog for the current art number, with the process and the selected
     * job. It reuses the window that the client cache finds under the same name. An empty art
     * number, or no compositions at all, disables the button instead.
     */
    static void compositionActionPerformed(IssueSlipPanel panel, ActionEvent event) {
        if (panel.service.getCompositions() != null && !panel.service.getCompositions().isEmpty()) {
            if (panel.txtArtNo.getText() != null && !panel.txtArtNo.getText().isEmpty()) {
                String artNo = panel.txtArtNo.getText();
                Vector composition = (Vector) panel.service.getCompositions().get(artNo);
                CostSheetMessage request = new CostSheetMessage();
                request.setItems(composition);
                request.setProcessId(panel.getProcessId());
                request.setJobId(panel.getSelectedJob() == null ? 0L : panel.getSelectedJob().getJobId());
                CompositionDialog dialog;
                if ((dialog = (CompositionDialog) (Object) ClientDataCache.getInstance()
                        .findWindow("Show Composition Details")) == null) {
                    dialog = new CompositionDialog();
                    dialog.setWindowName("Show Composition Details");
                }
                dialog.setMessage(request);
                dialog.setVisible(true);
                dialog.setLocation(DateFormatter.centerOnScreen(dialog.getSize()));
                return;
            }
            panel.btnComposition.setEnabled(false);
            return;
        }
        panel.btnComposition.setEnabled(false);
    }

    /**
     * Handles a department choice. The lot fields are reset and the type is set to Initial
     * Process. Any other department locks the lot name, art number and type, stores its id and
     * requests its data under the key IssueSlip. The Store shows the image button, unlocks the
     * type, loads the initial processes and sets departmentId to 0. A blank choice is reported as
     * an error.
     */
    static void departmentActionPerformed(IssueSlipPanel panel, ActionEvent event) {
        panel.resetImageButton(false);
        if (panel.cmbDepartment.getText().length() != 0) {
            // resetLotFields runs before departmentId changes, so its type lock follows the combo
            // text.
            panel.resetLotFields();
            panel.cmbProcessType.selectItem("Initial Process");
            // A department other than the Store asks the server for its lots and locks the lot
            // name and art number fields.
            if (!panel.cmbDepartment.getText().trim().equals("Store")) {
                panel.cmbProcessType.setSelectable(false);
                panel.txtLotName.setEnabled(false);
                panel.txtArtNo.setEnabled(false);
                DepartmentRecord department = panel.service.getDepartmentRecordByName(panel.cmbDepartment.getText());
                panel.departmentId = department.getId();
                long id = department.getId();
                ConfirmMessage request = new ConfirmMessage();
                request.setDepartmentId(id);
                request.setKey("IssueSlip");
                request.setModuleName("PRD");
                panel.dateField.getDate();
                panel.service.dispatchMessage(request);
            } else if (panel.cmbDepartment.getText().trim().equals("Store")) {
                panel.resetImageButton(true);
                panel.cmbProcessType.setSelectable(true);
                panel.cmbProcess.setItems(panel.service.getProcessNames(ClientDataCache.getInstance().getClientConfig().getInitialProcessType()));
                panel.resetJobFields();
                panel.txtLotName.setEnabled(true);
                panel.txtArtNo.setEnabled(true);
                panel.getVisibleColumnCount();
                panel.departmentId = 0L;
                return;
            }
            // Only a department other than the Store clears the optional totals here.
            panel.optionalQuantities.clear();
            return;
        }
        MessageDialogs.showError(panel, "The department cannot be left empty");
        panel.cmbDepartment.requestFocus();
    }

    /**
     * Enables the composition button only when the art number is a key that has a non-empty
     * composition.
     */
    static void artNoFocusLost(IssueSlipPanel panel, FocusEvent event) {
        if (panel.service.getCompositions() != null && !panel.service.getCompositions().isEmpty()) {
            if (panel.txtArtNo.getText() == null || panel.txtArtNo.getText().isEmpty()) {
                panel.btnComposition.setEnabled(false);
                return;
            }
            String artNo = panel.txtArtNo.getText();
            Vector composition;
            if ((composition = (Vector) panel.service.getCompositions().get(artNo)) == null || composition.isEmpty()) {
                panel.btnComposition.setEnabled(false);
                return;
            }
            panel.btnComposition.setEnabled(true);
        } else {
            panel.btnComposition.setEnabled(false);
        }
    }

    /**
     * Handles a process type change after resetting the image and lot fields. New requests lots
     * with the duplicate flag, or loads the typed lot. Initial Process shows the image button and
     * loads the initial processes, and outside the Store it locks the lot name and art number. Non
     * Initial Process empties the process and job lists and requests lots only for the Store.
     */
    static void processTypeActionPerformed(IssueSlipPanel panel, ActionEvent event) {
        panel.resetImageButton(false);
        panel.resetLotFields();
        // "New" requests lots with the duplicate flag set. If a lot is already typed, its details
        // are loaded instead.
        if (panel.cmbProcessType.getText().equals("New")) {
            // With no lot typed, New requests the lots of the current department, flagged as a
            // duplicate request. A typed lot is loaded directly.
            if (panel.cmbLotNo.getText() == null || panel.cmbLotNo.getText().trim().length() <= 0) {
                panel.requestLots(panel.departmentId, true);
                return;
            }
            panel.loadLotDetails();
        } else if (panel.cmbProcessType.getText().equals("Initial Process")) {
            panel.resetImageButton(true);
            panel.cmbLotNo.setItems((ArrayList) null);
            panel.lotId = 0L;
            panel.lotNo = 0L;
            panel.cmbProcess.setItems(panel.service.getProcessNames(ClientDataCache.getInstance().getClientConfig().getInitialProcessType()));
            panel.cmbJob.setItems((ArrayList) null);
            panel.txtLotName.setEnabled(true);
            if (!panel.cmbDepartment.getText().trim().equals("Store")) {
                panel.txtArtNo.setEnabled(false);
                panel.txtLotName.setEnabled(false);
                return;
            }
        } else if (panel.cmbProcessType.getText().equals("Non Initial Process")) {
            panel.cmbProcess.setItems((ArrayList) null);
            panel.cmbJob.setItems((ArrayList) null);
            panel.txtLotName.setEnabled(false);
            if (panel.departmentId == 0L) {
                panel.requestLots(panel.departmentId, false);
            }
            if (!panel.cmbDepartment.getText().trim().equals("Store")) {
                panel.txtArtNo.setEnabled(false);
                panel.txtLotName.setEnabled(true);
            }
        }
    }

    static void printRatePercentFocusGained(IssueSlipPanel panel, FocusEvent event) {
        panel.txtPrintRatePercent.selectAll();
    }

    static void printRatePercentFocusLost(IssueSlipPanel panel, FocusEvent event) {
        BigDecimal percent;
        // Percent and per-unit print rates exclude each other. Entering one resets the other to
        // 0.00.
        if ((percent = panel.formatter.parseAmount(panel.txtPrintRatePercent.getText())).abs().doubleValue() > 0.0) {
            // A negative value passes the abs test and is kept as entered. A zero or blank value
            // resets the field to 0.00.
            panel.txtPrintRatePercent.setText(percent.toString());
            panel.txtPrintRatePerUnit.setText("0.00");
            return;
        }
        panel.txtPrintRatePercent.setText("0.00");
    }

    static void printRatePerUnitFocusGained(IssueSlipPanel panel, FocusEvent event) {
        panel.txtPrintRatePerUnit.selectAll();
    }

    static void printRatePerUnitFocusLost(IssueSlipPanel panel, FocusEvent event) {
        BigDecimal perUnit;
        // Entering a per-unit rate clears the percentage, matching the precedence in
        // applyPrintRate.
        if ((perUnit = panel.formatter.parseAmount(panel.txtPrintRatePerUnit.getText())).abs().doubleValue() > 0.0) {
            // As with the percentage, a negative value is kept and a zero or blank value resets
            // the field to 0.00.
            panel.txtPrintRatePerUnit.setText(perUnit.toString());
            panel.txtPrintRatePercent.setText("0.00");
            return;
        }
        panel.txtPrintRatePerUnit.setText("0.00");
    }

    /**
     * The tooltip shows the chosen path. A cancelled choice clears the selected mark but keeps the
     * previous imagePath.
     */
    static void imageButtonActionPerformed(IssueSlipPanel panel, ActionEvent event) {
        String path = ImageChooser.getInstance().chooseImage();
        panel.btnImage.setToolTipText(path);
        if (path != null && !path.isEmpty()) {
            panel.btnImage.setImageSelected(true);
            panel.imagePath = path;
            return;
        }
        panel.btnImage.setImageSelected(false);
    }

    /*
     * The static relay the first commit's ActionForwarder calls: the print rate per unit
     * field's Enter (the PrintRatePerUnitActionListener initComponents attaches hands its events
     * to an ActionForwarder). It moves on to the next field; the field's focus loss reads the rate.
     */
    static void printRatePerUnitActionPerformed(IssueSlipPanel panel, ActionEvent event) {
        panel.txtPrintRatePerUnit.transferFocus();
    }
}
