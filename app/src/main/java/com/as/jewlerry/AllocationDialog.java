/*
 * Shows an estimate or allocation as an editable five-column table of stock entries, with Making
 * Charges and Polish Charges rows derived from the item rows and appended after them. loadEstimate
 * fills rows from a request, prices each entry and builds the charge rows, and applyMode then sets
 * which buttons are usable. The dialog is its own table model, so cell edits come back through
 * setValueAt, which recomputes rate or amount and rebuilds the charge rows after a weight change.
 * The listener classes in this package read the shared rows, request, mode, estimateId and context
 * fields directly when their buttons are pressed.
 */
package com.as.jewlerry;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.DataTablePanel;
import com.as.common.StockEntry;
import com.as.common.messages.AllocationSummaryRequest;
import com.as.common.messages.ItemRecord;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.LayoutStyle.ComponentPlacement;

import org.openide.util.NbBundle;

public class AllocationDialog extends JDialog
		implements com.as.interfaces.UiFiles.ReportTableModel {

	/**
	 * Stock entries shown in the table. It starts empty in initComponents, is replaced in
	 * loadEstimate and may be replaced again after a weight edit; listeners read it directly.
	 */
	Vector rows;
	JewelMessageHandler context;
	private ValueFormatter numbers;
	/**
	 * Compared against "GET_ALLOC_FOR_MOD" in loadEstimate and by SubmitListener2; no method in
	 * this class assigns it, and applyMode does not store its argument.
	 */
	String mode;
	private String reportTitle = "";
	/**
	 * Id of the product found by the request product's name; 0 until loadEstimate runs, and passed
	 * to addChargeRows as the charge rows' reference id.
	 */
	long estimateId = 0;
	/**
	 * The request last loaded; null before loadEstimate, and read by the print, issue and submit
	 * listeners.
	 */
	AllocationSummaryRequest request;

	/**
	 * Creates new form Allocation
	 */
	public AllocationDialog(JewelMessageHandler msgHandler) {
		// The owner frame comes from the handler, so msgHandler must be non-null.
		super(msgHandler.getFrame());
		this.context = msgHandler;
		numbers = context.getFormatter();
		initComponents();
	}

	public final void loadEstimate(AllocationSummaryRequest r) {
		this.request = r;

		ItemRecord pRec = context.getProductById(request.getProductId());
		// The id is resolved through the name: product id to record, record to name, then name
		// back to a product, so both lookups must find a product or this throws.
		estimateId = context.getProductByName(pRec.getName()).getId();

		for (StockEntry sHis : (Vector<StockEntry>) request.getEntries()) {
			// Flexible-rate entries take the product's current rate, and a missing rate is stored
			// as zero.
			if (sHis.isFlexibleRate()) {
				BigDecimal itemRate = context.getProductById(sHis.getProductId()).getRate();
				sHis.setRate(ValueFormatter.zeroIfNull(itemRate));
			}

			// Each entry's amount is weight times rate, with nulls as zero; weight 10 at rate 450
			// gives 4500 before formatting.
			BigDecimal amt = ValueFormatter.zeroIfNull(sHis.getWeight()).multiply(ValueFormatter
					.zeroIfNull(sHis.getRate()));
			sHis.setAmount(adcnumberformatter.AdcNumberFormatter
					.getDefault().setAmount(amt));
		}

		// rows becomes the vector returned by getEntries, edited in place by addChargeRows.
		rows = addChargeRows(request.getEntries(), request.getProductId());
		// A blank or missing estimate number is left out of the title; the modify wording is used
		// only when mode is GET_ALLOC_FOR_MOD.
		if (request.getEstimateNo() == null || request.getEstimateNo().trim().equals("")) {
			reportTitle = "Estimate Detail for " + pRec.getName();
		} else {
			if (mode != null && mode.equals("GET_ALLOC_FOR_MOD")) {
				reportTitle = "Modify Allocation for " + pRec.getName() + " ("
						+ request.getEstimateNo() + ")";
			} else {
				reportTitle = "Estimate Detail for " + pRec.getName() + " ("
						+ request.getEstimateNo() + ")";
			}
		}
		
		contentPanel.setBorder(JewelMessageHandler.createTitledBorder(reportTitle));
		table.setRows(rows);
	}

	/**
	 * Removes any existing charge rows, totals making weight and polish weight over the remaining
	 * rows, and appends at most one new row for each charge. It edits and returns the same vector
	 * it was given. rId is unboxed, so it must be non-null; when it is 0 or less the vector comes
	 * back unchanged.
	 */
	private Vector addChargeRows(Vector entries, Long rId) {
		if (rId > 0) {
			BigDecimal makingTotalAmount = BigDecimal.ZERO;
			BigDecimal polishTotalAmount = BigDecimal.ZERO;
			BigDecimal makingRate = BigDecimal.ZERO;
			BigDecimal polishRate = BigDecimal.ZERO;

			for (int i = 0; i < entries.size(); i++) {
				StockEntry record = (StockEntry) 
						entries.elementAt(i);
				// A row counts as a charge row by its item name or by matching the id of the
				// Making Charges or Polish Charges product, so both products must be in the name
				// map or this throws.
				if ((record.getItemName() != null && (record.getItemName().equals(
						"Polish Charges") || record.getItemName().equals("Making Charges")))
						|| record.getProductId() == ((ItemRecord) context
								.getProductsByName().get("Making Charges"))
								.getId() || record.getProductId() == ((ItemRecord) context
										.getProductsByName().get(
										"Polish Charges")).getId()) {
					entries.removeElementAt(i);
					// Stepping i back keeps the element that slid into slot i from being skipped.
					i--;
				} else {

					// Only rows with a positive making rate add their weight to the making total.
					if (ValueFormatter.compare(record.getMakingRate(),
							BigDecimal.ZERO) == 1) {
						makingTotalAmount = makingTotalAmount.add(ValueFormatter.zeroIfNull(record.getWeight()));
					}

					// Polish weight is a percent of the row weight: 2 percent on 50 adds 1.
					polishTotalAmount = polishTotalAmount.add(ValueFormatter.zeroIfNull(record.getPolishPercent())
							.multiply(ValueFormatter.zeroIfNull(record.getWeight())).divide(
							ValueFormatter.parse("100")));
				}

				// Only rows whose item type maps to 1 feed the two maxima: makingRate keeps the
				// highest product rate and polishRate the highest row making rate among them.
				if (context.getItemTypes().get(record.getProductId()) != null
						&& ((Long) context.getItemTypes().get(
						record.getProductId())).longValue() == 1) {
					ItemRecord p = context.getProductById(record.getProductId());
					if (ValueFormatter.compare(p.getRate(), makingRate) == 1) {
						makingRate = p.getRate();
					}

					if (ValueFormatter.compare(record.getMakingRate(), polishRate) == 1) {
						polishRate = record.getMakingRate();
					}
				}
			}

			// to add making charges , if any
			if (ValueFormatter.compare(makingTotalAmount,null) != 0) {
				// The new row carries the item name, charge product id and rId as reference; it
				// gets no product id.
				StockEntry sRecord = new StockEntry();
				sRecord.setItemName("Making Charges");
				sRecord.setReferenceId(rId);
				sRecord.setChargeProductId(((ItemRecord) context.getProductsByName()
						.get("Making Charges")).getId());
				sRecord.setWeight(makingTotalAmount);
				// The Making Charges row takes polishRate, the highest row making rate, when it is
				// positive, otherwise the Making Charges product's own rate.
				if (ValueFormatter.compare(polishRate, BigDecimal.ZERO) == 1) {
					sRecord.setRate(AdcNumberFormatter.getDefault().setAmount(polishRate));
				} else {
					
					BigDecimal itemRate = context.getProductById(sRecord.getChargeProductId()).getRate();
					sRecord.setRate(AdcNumberFormatter.getDefault().setAmount(itemRate));
				}
				// Amount is weight times rate; 12 at 30 gives 360.
				BigDecimal amt = ValueFormatter.zeroIfNull(sRecord.getWeight()).multiply(
						ValueFormatter.zeroIfNull(sRecord.getRate()));
				sRecord.setAmount(AdcNumberFormatter.getDefault().setAmount(amt));
				entries.add(sRecord);
			}

			// to add polish charges , if any
			if (ValueFormatter.compare(polishTotalAmount,null) != 0) {
				StockEntry sRecord = new StockEntry();
				sRecord.setItemName("Polish Charges");
				sRecord.setReferenceId(rId);
				sRecord.setChargeProductId(((ItemRecord) context.getProductsByName()
						.get("Polish Charges")).getId());
				sRecord.setWeight(polishTotalAmount);
				// The Polish Charges row takes makingRate, the highest product rate, when
				// positive, else the Polish Charges product's rate with null read as zero.
				if (ValueFormatter.compare(makingRate, BigDecimal.ZERO) == 1) {
					sRecord.setRate(AdcNumberFormatter.getDefault().setAmount(makingRate));
				} else {
					sRecord.setRate(ValueFormatter.zeroIfNull(context.getProductById(
							sRecord.getChargeProductId()).getRate()));
				}
				BigDecimal amt = ValueFormatter.zeroIfNull(sRecord.getWeight()).multiply(
						ValueFormatter.zeroIfNull(sRecord.getRate()));
				sRecord.setAmount(AdcNumberFormatter.getDefault().setAmount(amt));
				entries.add(sRecord);
			}
		}
		return entries;
	}

	/**
	 * Only button state changes here; any other mode string leaves the buttons as initComponents
	 * set them. JEWEL_ESTIMATE relabels the multi-purpose button to "Issue To Sale", the exact
	 * text AllElementListener tests.
	 */
	public final void applyMode(String modeType) {
		if (modeType.equals("JEWEL_ESTIMATE")) {
			submitButton.setEnabled(false);
			allElementButton.setEnabled(true);
			allElementButton.setText("Issue To Sale");
			printCombo.setVisible(true);
			printButton.setVisible(true);
		} else if (modeType.equals("GET_ALLOC_FOR_MOD")) {
			printCombo.setVisible(false);
			submitButton.setEnabled(true);
			printButton.setVisible(false);
			allElementButton.setVisible(true);
		}
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
    private void initComponents() {

        contentPanel = new JPanel();
        closeButton = new JButton();
        table = new DataTablePanel();
        submitButton = new JButton();
        allElementButton = new JButton();
        printCombo = new JComboBox<>();
        printButton = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        contentPanel.setBorder(BorderFactory.createTitledBorder(""));

        closeButton.setText(NbBundle.getMessage(AllocationDialog.class, "Jewel_AllocationTableDialog.btnClose.text")); // NOI18N
        closeButton.addActionListener(new CloseListener2(this));

        submitButton.setText(NbBundle.getMessage(AllocationDialog.class, "Jewel_AllocationTableDialog.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new SubmitListener2(this));

        allElementButton.setText(NbBundle.getMessage(AllocationDialog.class, "Jewel_AllocationTableDialog.btnAllElement.text")); // NOI18N
        // Each button's listener holds this dialog and works on its package-visible fields.
        allElementButton.addActionListener(new AllElementListener(this));

        printCombo.setModel(new DefaultComboBoxModel<>(new String[]{"Print Estimate"}));
        printCombo.addActionListener(new PrintTypeListener(this));

        printButton.setText(NbBundle.getMessage(AllocationDialog.class, "Jewel_AllocationTableDialog.btnPrint.text")); // NOI18N
        printButton.addActionListener(new PrintListener(this));

        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(contentPanelLayout.createSequentialGroup()
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
                            .addComponent(allElementButton)
                            .addGap(36, 36, 36)
                            .addComponent(printCombo, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                            .addGap(18, 18, 18)
                            .addComponent(submitButton)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(closeButton)
                            .addGap(20, 20, 20))
                        .addGroup(Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
                            .addComponent(table, GroupLayout.PREFERRED_SIZE, 545, GroupLayout.PREFERRED_SIZE)
                            .addContainerGap())))
        );
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(contentPanelLayout.createSequentialGroup()
                    .addComponent(table, GroupLayout.PREFERRED_SIZE, 257, GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18)
                    .addGroup(contentPanelLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(allElementButton)
                        .addComponent(printCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(printButton)
                        .addComponent(submitButton)
                        .addComponent(closeButton))
                    .addContainerGap(19, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(contentPanel, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        pack();

        // The dialog serves as its own table model, backed by a row vector that starts empty.
        rows = new Vector();
        table.setTableModel(this);
        table.setRows(rows);

		table.requestFocus();
		setTitle("Allocation Detail");
		setResizable(false);
		// Print controls stay hidden until applyMode("JEWEL_ESTIMATE") shows them.
		printCombo.setVisible(false);
		printButton.setVisible(false);        
    }

	/**
	 * Totals are shown for the serial number, weight and amount columns (0, 2, 4).
	 */
	public boolean showTotalForColumn(int clm) {
		if ((clm == 0) || (clm == 2) || (clm == 4)) {
			return true;
		}
		return false;
	}

	/**
	 * Weight, rate and amount are editable, and setValueAt sends each one to its own editor.
	 */
	public boolean isCellEditable(int row, int clm) {
		if ((clm == 2) || (clm == 3) || (clm == 4)) {
			return true;
		}
		return false;
	}

	public String[] getColumnNames() {
		String[] clmValues = {"S.No", "Item", "Weight", "Rate", "Amount"};
		return clmValues;
	}

	public int getVisibleColumnCount() {
		return 5;
	}

	/**
	 * The index must be 0 to 4 or the array lookup throws.
	 */
	public Class getcolumnClass(int i) {
		Class[] c = {SerialNumberCellRenderer.class, String.class, BigDecimal.class,
			BigDecimal.class, BigDecimal.class};
		return c[i];
	}

	/**
	 * After the edit the selection moves on: columns 2 and 3 step one column right, and column 4
	 * wraps to column 2 of the next row unless the selected row is the last. With three rows,
	 * finishing the amount in row 0 moves editing to the weight of row 1.
	 */
	public void setValueAt(Object value, int row, int clm) {

		if (clm == 2) {
			String wtStr = value.toString();
			editWeight(wtStr, row);
		} else if (clm == 3) {
			String rateStr = value.toString();
			editRate(rateStr, row);
		} else if (clm == 4) {
			String amountStr = value.toString();
			editRateStr(amountStr, row);
		}

		if (clm < this.getVisibleColumnCount() - 1) {
			selectCell(row, clm + 1);
		} else {
			if (table.getSelectedRow() < table.getRows().size() - 1) {
				selectCell(row + 1, 2);
			}
		}
	}

	/**
	 * Starts editing the target cell and selects its text; the cast fails silently when the editor
	 * is missing or is not a text component.
	 */
	private void selectCell(int pRow, int pClm) {
		table.getTable().setColumnSelectionAllowed(true);
		table.getTable().changeSelection(pRow, pClm, false, false);
		table.getTable().editCellAt(pRow, pClm);
		java.awt.Component comp = table.getTable().getEditorComponent();
		if (comp != null) {
			comp.requestFocus();
		}
		try {
			((javax.swing.text.JTextComponent) comp).selectAll();
		} catch (Exception e) {
		}
	}

	/**
	 * Stores the absolute weight and recomputes the amount. Column 1's name tells charge rows
	 * apart, and only an item row edit rebuilds the charge rows so their totals follow the new
	 * weight.
	 */
	private void editWeight(String wtStr, int row) {
		StockEntry entry = (StockEntry) rows.elementAt(row);
		entry.setWeight(com.as.client.asui.common.ValueFormatter.parse(wtStr).abs());
		BigDecimal amt = ValueFormatter.zeroIfNull(entry.getWeight()).multiply(ValueFormatter
				.zeroIfNull(entry.getRate()));
		entry.setAmount(amt);
		table.setRows(rows);
		if (!getValueAt(row, 1).toString().equals("Making Charges")
				&& !getValueAt(row, 1).toString().equals("Polish Charges")) {
			rows = addChargeRows(rows, estimateId);
		}
	}

	/**
	 * Negative input is stored as its absolute value, and the amount follows as weight times rate.
	 */
	private void editRate(String rateStr, int row) {
		StockEntry entry = (StockEntry) rows.elementAt(row);
		entry.setRate(ValueFormatter.parse(rateStr).abs());
		BigDecimal amt = ValueFormatter.zeroIfNull(entry.getWeight()).multiply(ValueFormatter
				.zeroIfNull(entry.getRate()));
		entry.setAmount(amt);
		table.setRows(rows);
	}

	// derives the rate from an entered amount and the row's weight
	private void editRateStr(String rateStr, int row) {
		try {
			StockEntry entry = (StockEntry) rows.elementAt(row);
			BigDecimal weight = entry.getWeight().abs();
			BigDecimal amt = ValueFormatter.parse(rateStr).abs();
			// The rate rounds up at six places: amount 100 on weight 3 gives 33.333334. The amount
			// is then recomputed from that rate, so it can differ slightly from what was typed.
			BigDecimal tempAmt = amt.divide(weight, 6,
					BigDecimal.ROUND_UP);
			entry.setRate(adcnumberformatter.AdcNumberFormatter
					.getDefault().setAmount(tempAmt));
			amt = ValueFormatter.zeroIfNull(entry.getWeight()).multiply(ValueFormatter
					.zeroIfNull(entry.getRate()));
			entry.setAmount(amt);
		} catch (Exception e) {
			e.printStackTrace();
		}
		table.setRows(rows);
	}

	/**
	 * Each value is derived on every call from the row's product id, weight and rate.
	 */
	public Object getValueAt(int row, int clm) {
		StockEntry record =
				(StockEntry) rows.elementAt(row);
		switch (clm) {
			case 0:
				// Serial numbers are 1-based.
				return row + 1;
			case 1:
				// The name comes from the products-by-id map keyed on the row's product id, and an
				// id missing from the map throws here.
				return ((ItemRecord) context.getProductsById().get(
						record.getProductId())).getName();
			case 2:
				// Weight is rounded by the formatter according to the product's stock status.
				return numbers.round(context.getStockStatus(record.getProductId()), 
						record.getWeight());
			case 3:
				BigDecimal itemRate = record.getRate();
				return adcnumberformatter.AdcNumberFormatter
						.getDefault().setAmount(itemRate);
			case 4:
				// The amount is recomputed from weight and rate, not read from the stored amount.
				BigDecimal amount = ValueFormatter.zeroIfNull(record.getWeight()).multiply(
						ValueFormatter.zeroIfNull(record.getRate()));

				return adcnumberformatter.AdcNumberFormatter
						.getDefault().setAmount(amount)
						.toString();
			default:
				return "";
		}
	}

	public void tableMouseClickedAction(java.awt.event.MouseEvent evt) {
	}

	public void getAddBtnAction() {
	}

	public void setTableAttributes() {
		// Fixes the serial number column at 40 wide.
		table.setColumnWidth(0, 40, 40);
	}

	public void refreshTable() {
		table.setRows(rows);
	}

	/**
	 * Empty until loadEstimate sets it.
	 */
	public String getReportTitle() {
		return reportTitle;
	}

	public String getParentName() {
		return this.getClass().getName();
	}

	/**
	 * Package-visible so AllElementListener can read its label.
	 */
	JButton allElementButton;
	private JButton closeButton;
    private JComboBox<String> printCombo;
	private JButton printButton;
    private JPanel contentPanel;
	private JButton submitButton;
	/**
	 * Package-visible so the listeners can reach the table.
	 */
	DataTablePanel table;
}
