/*
 * Shows the bill lines of a bill request in a DataTablePanel and lets the user edit their amounts
 * before BillGenerateListener sends them. The caller sets the request with setRequest and then
 * calls populateRows. That method fills in missing dates, prices each line from its charge and
 * copies the lines into the shared rows vector that the table displays. The table calls back here
 * for column names, classes and cell values, and setValueAt writes edits straight into the
 * BillLine objects, so the vector sent on Generate holds the edited amounts. All charge, bill and
 * item lookups go through the controller.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.BillLine;
import com.as.common.Message;
import com.as.common.messages.BillRequest;
import com.as.common.messages.ChargeType;
import com.as.common.utils.AppHelper;
import com.as.interfaces.TablePanelListener;
import com.as.interfaces.UiFiles.ReportTableModel;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Panel that shows a BillRequest's bill lines in a DataTablePanel. As the table's listener it supplies
 * column names, classes, cell values and edits.
 */
public final class BillGenerationPanel extends JPanel implements ReportTableModel, TablePanelListener{

	/**
	 * Window holding this panel; BillCancelListener closes it.
	 */
	GenerateBillWindow frame;

	SocietyMessageHandler controller;

	private BillRequest request;

	/**
	 * One vector shared by the table, the listeners and the controller. It is created once in
	 * initComponents and then cleared and refilled in place by populateRows, so they all see the
	 * same BillLine objects.
	 */
	Vector rows;

	private JButton cancelButton;

	/**
	 * This and the other package-private fields are read directly by BillGenerateListener.
	 */
	JButton generateButton;

	DateField dueDateField;

	DateField billDateField;

	private JLabel dueDateLabel;

	private JLabel billGenerateLabel;

	private JLabel remarksLabel;

	private JPanel titledPanel;

	private DataTablePanel table;

	JTextField remarksField;

	public BillGenerationPanel(final SocietyMessageHandler controller,
			final GenerateBillWindow frame){

		this.controller = controller;

		this.frame = frame;

		initComponents();

	}

	private void initComponents(){
		new ButtonGroup();
		titledPanel = new JPanel();
		dueDateLabel = new JLabel();
		billGenerateLabel = new JLabel();
		generateButton= new JButton();
		cancelButton = new JButton();
		remarksLabel = new JLabel();
		remarksField = new JTextField();
		table = new DataTablePanel();
		dueDateField = new DateField();
		billDateField = new DateField();

		
		titledPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Generate Bill", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

		dueDateLabel.setText("Due Date");

		billGenerateLabel.setText("Bill Generate");

		generateButton.setText("Generate bill");
		generateButton.addActionListener(new BillGenerateListener(this));

		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new BillCancelListener(this));

		remarksLabel.setText("Remarks");

		javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(titledPanel);
		titledPanel.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup().addContainerGap(501, Short.MAX_VALUE).addComponent(this.generateButton).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(cancelButton).addContainerGap()).addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup().addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addComponent(this.table, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(jPanel1Layout.createSequentialGroup().addComponent(remarksLabel).addGap(14, 14, 14).addComponent(remarksField, javax.swing.GroupLayout.PREFERRED_SIZE, 119, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 124, Short.MAX_VALUE).addComponent(billGenerateLabel).addGap(6, 6, 6).addComponent(dueDateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(this.dueDateLabel).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(billDateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))).addGap(2, 2, 2)));
		jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addContainerGap().addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(remarksLabel).addComponent(remarksField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(billGenerateLabel).addComponent(dueDateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(dueDateLabel).addComponent(billDateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(this.table, javax.swing.GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(this.generateButton).addComponent(cancelButton)).addContainerGap()));

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(titledPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(titledPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

        // The table gets its column names, classes and cell values from this panel's
        // ReportTableModel methods.
        table.setDataSource(this);

        // rows is still null when the constructor runs, so this always creates the vector and
        // gives it to the table; later fills reuse that same object.
        if(rows == null)
        {
        	rows=new Vector();
        	table.setData(rows);
        }

    }


	@Override
	public void onSuccess(ChargeType requestType) {

	}

	@Override
	public void onFailure(ChargeType requestType) {

	}

	@Override
	public void onProcessing(ChargeType requestType) {

	}

	@Override
	public void onIndexChanged(int row) {

	}

	@Override
	public void onToggle(Boolean selectall) {

	}

	@Override
	public void onActivate() {

	}

	@Override
	public ComboBoxModel getComboBoxModel() {
		return null;
	}

	@Override
	public void onMessage(Message event) {

	}

	@Override
	public boolean showTotalForColumn(int colIndex) {

		// Totals are requested for column 0 and column 6 (Amount) only.
		if (colIndex == 0 || colIndex == 6) {
			return true;
		}else {
			return false;
		}
	}

	@Override
	public String[] getColumnNames() {

		// Eight names, index-aligned with getcolumnClass and getValueAt; "Per Unit" appears at
		// both index 0 and index 7.
		String[] columnNames = new String[] { "Per Unit","Charges",
				  "From Date", "To Date","Base","Total Unit","Amount", "Per Unit"};

		return columnNames;
	}

	@Override
	public boolean isCellEditable(int row, int col) {
		// Only Amount (6) and the per-unit rate (7) can be edited, and setValueAt handles exactly
		// these two columns.
		if (col != 6 && col != 7) { return false; }

		return true;
	}

	@Override
	public int getVisibleColumnCount() {

		return 8;
	}

	@Override
	public Class getcolumnClass(final int col) {

		// One class per column; an index outside 0 to 7 throws ArrayIndexOutOfBoundsException.
		final Class[] classes = new Class[] { Boolean.class,String.class,
				 Date.class, Date.class,String.class, BigDecimal.class,
				 BigDecimal.class, BigDecimal.class };

		return classes[col];
	}

	@Override
	public Object getValueAt(int row, int col) {

		// An out-of-range row yields an empty string rather than an exception.
		if (row < 0 || row  >= this.rows.size()) { return ""; }
		final BillLine obj =(BillLine) this.rows.elementAt(row);

		// per-unit rate = amount / units, when both are positive
		BigDecimal unit = BigDecimal.ZERO;
		// The rate is amount divided by units to 2 decimals, rounded down, and stays zero unless
		// both are positive. For an amount of 100 and 3 units it is 33.33.
		if(obj.getUnits()!=null && obj.getUnits().compareTo(BigDecimal.ZERO)==1)
		{
			if(obj.getAmount().compareTo(BigDecimal.ZERO)==1)
			{
				unit = obj.getAmount().divide(obj.getUnits(), 2,RoundingMode.FLOOR);
			}
        }

		switch (col) {

		// Columns 0, 1 and 4 resolve the line's bill through the controller and then that bill's
		// charge; column 4 goes on to the charge's base item.
		case 0: return controller.getCharge(controller.getBillById(obj.getBillId()).getChargeId()).isPerUnit();
		case 1: return controller.getCharge(controller.getBillById(obj.getBillId()).getChargeId()).getChargeName();
		case 2: return obj.getFromDate();
		case 3: return obj.getToDate();
		case 4: return controller.getItem(controller.getCharge(controller.getBillById(obj.getBillId()).getChargeId()).getBaseId()).getName().trim();
		case 5: ClientDataCache.getInstance().getMenuState();
			BigDecimal b = obj.getUnits();
            return AdcNumberFormatter.getDefault().setAmount(b);
		case 6: ClientDataCache.getInstance().getMenuState();
			ClientDataCache.getInstance().getMenuState();
            BigDecimal bcd = obj.getUnits();
            bcd = AdcNumberFormatter.getDefault().setAmount(bcd);
            // The amount shown is the formatted units times the floored rate. With 3 units and a
            // rate of 33.33 it can read 99.99 rather than the stored 100.
            bcd = bcd.multiply(unit);
            return AdcNumberFormatter.getDefault().setAmount(bcd);
		case 7: return unit;

		default:return "";
		}

	}

	@Override
	public void tableMouseClickedAction(final MouseEvent arg0) {

	}

	@Override
	public void setTableAttributes() {

		table.setColumnWidth(0, 45, 45); // Column , Min Width,

	}

	@Override
	public void refreshTable() {

	}

	@Override
	public String getReportTitle() {
    	return "";
	}

	@Override
	public void setValueAt(final Object obj, final int row, final int col) {

		// Values that are not BigDecimal are ignored, and the row index must be valid because
		// elementAt throws otherwise.
		final BillLine gp = (BillLine) rows.elementAt(row);


		if (obj instanceof BigDecimal) {

			// A typed amount is stored after rounding to the cache's amount scale.
			if (col == 6) {

				final ValueFormatter util = ClientDataCache.getInstance().getMenuState();
				gp.setAmount(util.round(ClientDataCache.getInstance().getAmountScale(),(BigDecimal) obj));
			}

			// A typed rate is multiplied by the line's units and stored as the amount, so 4 units
			// at 2.50 store 10.00 at a scale of 2. getValueAt then derives the rate back from that
			// amount.
			if (col == 7) { BigDecimal c = gp.getUnits().multiply((BigDecimal) obj);

			ValueFormatter util = ClientDataCache.getInstance().getMenuState();
			gp.setAmount(util.round(ClientDataCache.getInstance().getAmountScale(),c));
			}

		}
	}

	@Override
	public String getParentName() {
		return this.getClass().getName();
	}

	@Override
	public void getAddBtnAction() {

	}

	/**
	 * Must be called before populateRows, which reads this request's bill lines.
	 */
	public void setRequest(final BillRequest request) {
		this.request=request;
	}

	public void populateRows() {

		// Clears the shared vector in place, so the table keeps pointing at the same object.
		if ((this.rows != null) && (this.rows.size() > 0)) {
			this.rows.clear();
		}

        // Generate is turned back on for each new request, then switched off just below when the
        // request has no lines.
        if (!this.generateButton.isEnabled()) {
        		this.generateButton.setEnabled(true);
		}

		if(request.getBillLines() == null || request.getBillLines().size()<=0) {
			this.generateButton.setEnabled(false);
			return;
		}

		if (request.getBillLines().size() > 0) {

			for (int index = 0; index < request.getBillLines().size(); index++) {


				BillLine obj = (BillLine) request.getBillLines().elementAt(index);

				ChargeType charge = controller.getCharge(controller.getBillById(obj.getBillId()).getChargeId());

				// A missing from date defaults to the cache's current date. An existing one is
				// moved through dueDateField.adjustDate unless the charge's base id is 6.
				if (obj.getFromDate() == null) {
					obj.setFromDate(AppHelper.toSqlDate(ClientDataCache.getInstance().getDate()));
				}
				else
				{
					if(charge.getBaseId() != 6)
					{
						obj.setFromDate(AppHelper.toSqlDate(dueDateField.adjustDate(obj.getFromDate())));
					}
				}

				// With a missing to date, the period length comes from the charge frequency: 1, 2,
				// 3 and 4 give 1, 3, 6 and 12 months, and any other value adds nothing.
				if (obj.getToDate() == null) {
					// the frequency code selects the length of the billing period in months
					java.util.Date from = obj.getFromDate();
					long period = charge.getFrequency();
					int days = 0;
					if (period == 1) {
						days = 1;
					} else if (period == 2) {
						days = 3;

					} else if (period == 3) {
						days = 6;
					} else if (period == 4) {
						days = 12;
					}

					// getYear counts from 1900, hence the added 1900, and field 2 is
					// Calendar.MONTH. Frequency 2 from the 15th of month 1 therefore reaches the
					// 15th of month 4, which is passed to DateField.addToDate with -1 and "D"
					// before storing.
					GregorianCalendar cal = new GregorianCalendar(from.getYear() + 1900, from.getMonth(), from.getDate());
					cal.add(2, days);
					cal.get(5);
					java.util.Date to = cal.getTime();
					obj.setToDate(AppHelper.toSqlDate(DateField.addToDate(to, -1, "D")));
				} else {
					// An existing to date is still passed through toSqlDate before being stored.
					obj.setToDate(AppHelper.toSqlDate(obj.getToDate()));
				}

				// A charge with base id 5 is billed at rate times units, so a rate of 12 on 5
				// units gives 60; every other base gets the flat rate. Both results go through the
				// formatter.
				if(charge.getBaseId() == 5)
				{
				ClientDataCache.getInstance().getMenuState();
				BigDecimal cAmt = charge.getRate().multiply(obj.getUnits());
				obj.setAmount(AdcNumberFormatter.getDefault().setAmount(cAmt));
				}
				else
				{
					ClientDataCache.getInstance().getMenuState();
					BigDecimal nAmt = charge.getRate();
					obj.setAmount(AdcNumberFormatter.getDefault().setAmount(nAmt));
				}

				// The lines are the request's own objects, so the dates, amount and charge code
				// set here show on the request too.
				obj.setChargeCode(charge.getChargeCode());
				rows.add(obj);

                }
			// Reached only when there is at least one line; for an empty request the table keeps
			// the cleared vector.
			table.setData(rows);
		 }
	}

	/**
	 * Linear scan matching on getId(). It keeps going after a match and returns whether any
	 * element had the item's id, which is false for an empty vector.
	 */
	static boolean containsItem(Vector vector, BillLine item) {
		boolean iFound = false;
		for (int i = 0; vector.size() > i; i++) {
			BillLine obj = (BillLine) vector.elementAt(i);
			if (obj.getId() == item.getId()) {
				iFound = true;
			}
		}
		return iFound;
	}

	/**
	 * Re-enables Generate after BillGenerateListener has switched it off.
	 */
	public void enableGenerateButton(){
		generateButton.setEnabled(true);
	}
}
