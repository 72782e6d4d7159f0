/*
 * Builds per-apartment society bills from report lines, shows them in a Swing table and submits
 * them as a bill request. setBillModel indexes the request's existing lines by line id. buildBills
 * turns each report line into a ratio and spreads it over apartments, using either the rates of
 * the matching existing line or each pending bill's apartment type. It fills entryMap with one
 * running line per apartment and summaryBillLines with one summary per charge line.
 * buildVisibleRows, which needs entryMap from buildBills, computes the amount due and feeds active
 * apartments to the table through the ReportTableModel callbacks; submit filters and totals the
 * summaries and sends the request.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.app.lib.utility.ReflectHelper;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.BillCalculator;
import com.as.client.asui.common.TaxCalculator;
import com.as.common.BillLine;
import com.as.common.TaxRate2;
import com.as.common.messages.BillRequest;
import com.as.common.messages.ChargeItem;
import com.as.common.messages.ChargeType;
import com.as.common.BillDetail;
import com.as.common.PrintLine;
import com.lanriza.DueBillPrint;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * The panel is its own table model: the DataTablePanel calls back into the ReportTableModel
 * methods below for the names, classes, values and totals of the eight columns.
 */
public final class SocietyBillPanel extends JPanel implements ReportTableModel {
private DataTablePanel table;
/**
 * Source of all lookups: charge items by id, charges, items, charts, apartment types, the report
 * data and the pending bills.
 */
SocietyMessageHandler dataProvider;
private ValueFormatter settings;

/**
 * One summary BillLine per processed report line, with one BillDetail per apartment; submit
 * filters and sends these, not the table rows.
 */
Vector summaryBillLines = null;
private JPopupMenu popupMenu;
private JLabel label;
private JPanel contentPanel;
/**
 * The BillLines currently shown, one per active apartment in entryMap; getValueAt indexes into it
 * by row.
 */
Vector visibleRows;
GeneratedBillsWindow parentWindow;
private JButton submitButton;
private JButton cancelButton;
/**
 * Request whose existing lines seed previousEntryMap and which is filled and sent on submit.
 */
BillRequest billModel;
/**
 * Apartment id to a BillLine that accumulates amount, tax and details across every charge line
 * processed by buildBills.
 */
private Hashtable entryMap;
/**
 * Line id to the BillLine already in the bill request; when it is null or empty every report line
 * takes the new-entry path.
 */
private Hashtable previousEntryMap;




/**
 * The table gets this panel as its data provider and an empty vector, so it shows no rows until
 * buildVisibleRows runs.
 */
public SocietyBillPanel(final SocietyMessageHandler dataProvider2, GeneratedBillsWindow gbillsWindow) {
 this.dataProvider = dataProvider2;
 this.settings = ClientDataCache.getInstance().getMenuState();
 this.parentWindow = gbillsWindow;
 initComponents();
 this.table.setDataProvider(this);
 this.table.setData(new Vector());
 this.popupMenu = new JPopupMenu();
}


/**
 * Call before buildBills for existing lines to be reused. The map is rebuilt on each call, and a
 * later line with a duplicate line id replaces the earlier one; a request with no lines leaves it
 * empty.
 */
public final void setBillModel(BillRequest billModel) {
	this.billModel = billModel;
	
	previousEntryMap = new Hashtable();
    if(this.billModel.getBillLines()!=null && this.billModel.getBillLines().size()>0)
    {
    	   for(int i=0;this.billModel.getBillLines().size()>i;i++)
    	   {
    		   BillLine line = (BillLine) this.billModel.getBillLines().elementAt(i);
    		   previousEntryMap.put(line.getLineId(), line);
    		   
    	   }
    }
}


/**
 * Needs entryMap, which only buildBills creates. Each call clears visibleRows and refills it from
 * entryMap.
 */
public final void buildVisibleRows()
{
	
	if(visibleRows == null)
	  visibleRows = new Vector();
	else
	 visibleRows.clear();
	 
	
	// When entryMap is empty, table.setData is not called here, so the table keeps the rows it
	// last received.
	if(!entryMap.isEmpty())
	{
		// Hashtable enumeration order is not defined, so row order does not follow apartment id or
		// insertion order.
		Enumeration renums = entryMap.elements();
		BillLine line = null;
	
		while(renums.hasMoreElements())
		{
			line = (BillLine) renums.nextElement();
			ChargeItem item = dataProvider.getBillById(line.getApartmentId());
			
			// Inactive apartments stay in entryMap but are not shown.
			if(!item.isInactive())
			{
				
				
				// Amount due is previous bill plus current amount plus tax, with null amounts
				// counted as zero; for example 500 + 3000 + 540 gives 4040.
				BigDecimal pAmnt = item.getPreviousBill();
				ClientDataCache.getInstance().getMenuState();
				ClientDataCache.getInstance().getMenuState();
				pAmnt = pAmnt.add(ValueFormatter.orZero(line.getAmount()));
				
				 ClientDataCache.getInstance().getMenuState();
				 pAmnt =  pAmnt.add(ValueFormatter.orZero(line.getTaxAmount()));
				 
				 
				 line.setAmountDue(AdcNumberFormatter.getDefault().setAmount(pAmnt));
				  
				 visibleRows.add(line) ;
				
			}
			
		}
		
		table.setData(visibleRows);
	}
}



/**
 * Totals are shown for the serial column and the four money columns 4 to 7, not for the name or
 * date columns.
 */
public final boolean showTotalForColumn(int arg0) {
	
	if(arg0 == 0 || arg0 == 4 || arg0 == 5 || arg0 == 6 || arg0 == 7)
		 return true;
	
	return false;
}

public final String[] getColumnNames()
{
	
	// Column order must match the getValueAt switch, getcolumnClass and the count of 8 in
	// getVisibleColumnCount.
	return new String[] { "S.No", "Appartment","From Date", "To Date", "Previous Bill", "Current Bill", "Service Tax", "Amount Due" }; 
	
}

public final boolean isCellEditable(int arg0, int arg1) {
	
	
	

	return false;
}

public final int getVisibleColumnCount() {
	return 8;
}

/**
 * Column 0 reports a renderer class rather than a value class; the date and money columns report
 * Date and BigDecimal.
 */
public final Class getcolumnClass(int columnIndex)
{
	return new Class[] { SerialNumberCellRenderer.class ,
						String.class,
						Date.class,
						Date.class, 
						BigDecimal.class,
						BigDecimal.class,
						BigDecimal.class,
						BigDecimal.class}[columnIndex];
}

/**
 * arg0 is the row and arg1 the column.
 */
public final Object getValueAt(int arg0, int arg1) {
	
	// A row outside visibleRows gives an empty string for every column.
	if(arg0<0 || arg0>=visibleRows.size())
		return "";
	
	BillLine row = (BillLine) visibleRows.elementAt(arg0);
	ChargeItem item;
	 
	 switch(arg1)
	 {
	   case 0:
		   return arg0+1;
	   case 1:
		   // An apartment id of zero or less marks a total row, which has no charge item to look
		   // up.
		   if(row.getApartmentId()>0)
		   {
		   		item = dataProvider.getBillById(row.getApartmentId());
		   		return item.getName();
		   }
		   else
			   return "Total";

	   case 2:
		   	return row.getFromDate();
	   case 3:
		   return row.getToDate();
	   case 4:
		   ClientDataCache.getInstance().getMenuState();
		   BigDecimal amount;
		       // Real apartments take the previous bill from their charge item; total rows carry
		       // it in their own previous amount.
		       if(row.getApartmentId()>0)
		       {
		   		item = dataProvider.getBillById(row.getApartmentId());
		   		amount = item.getPreviousBill();
		       }
		       else
		    	    amount = row.getPreviousAmount();
		    
		       return AdcNumberFormatter.getDefault().setAmount(amount);

      case 5:
    	  ClientDataCache.getInstance().getMenuState();
	   		   amount = row.getAmount();
	   		   return AdcNumberFormatter.getDefault().setAmount(amount);	
	   		   
      case 6:
    	    ClientDataCache.getInstance().getMenuState();
	   		   amount = row.getTaxAmount();
	   		   return AdcNumberFormatter.getDefault().setAmount(amount);	
		   
	   		   
	   		   
      case 7:
   	    ClientDataCache.getInstance().getMenuState();
	   		   amount = row.getAmountDue();
	   		   return AdcNumberFormatter.getDefault().setAmount(amount);	
	   		   
	   default:
		   return "";
		  
	 
	 }
	
	
}

/**
 * Only a single right-button click opens the popup, placed at the click point on the clicked
 * component.
 */
public final void tableMouseClickedAction(MouseEvent arg0) {
	 if(arg0.getButton() == MouseEvent.BUTTON3)
	 {
	    if(arg0.getClickCount()==1)
	    {
	    	popupMenu.show((JComponent)arg0.getSource(), arg0.getX(), arg0.getY());
	    }
	 }

	
}

public final void setTableAttributes() {
	
	// Set Renderer for Date columns
	this.table.setColumnRenderer(2, new DateCellRenderer());
	this.table.setColumnRenderer(3, new DateCellRenderer());
	
	
	// Setup column widths
	table.setColumnWidth(0, 45, 45);
	
	
}

public final void refreshTable() {

	
}

public final String getReportTitle() {
	
	return "";
	
}

/**
 * arg1 is the row and arg2 the column. Only a BigDecimal for column 6 changes anything, and it is
 * written to the row's amount after formatting.
 */
public final void setValueAt(Object arg0, int arg1, int arg2) {
	BillLine row = (BillLine) visibleRows.elementAt(arg1);
	
	if(arg0 instanceof BigDecimal && arg2 == 6)
	{
		ClientDataCache.getInstance().getMenuState();
		BigDecimal amount = (BigDecimal) arg0;
		   row.setAmount(AdcNumberFormatter.getDefault().setAmount(amount));
	}
		
	
	
}

/**
 * The class name serves as this panel's identifier.
 */
public final String getParentName() {
	return this.getClass().getName();
	
}

/**
 * Empties the shown bills once they were generated, so the window does not offer them again.
 */
public final void clear() {
	if(visibleRows != null)
		visibleRows.clear();
	table.setData(new Vector());
}

public final void getAddBtnAction() {
	 
	
}


	 /**
	  * Rebuilds entryMap and summaryBillLines from scratch on each call, so buildVisibleRows must
	  * run afterwards to show the new result.
	  */
	 public final void buildBills()
	 {
		 entryMap = new Hashtable();
		 summaryBillLines = new Vector();
		 
		 // The pending bills are the apartments a new charge is spread over in addNewBillEntries.
		 Vector bills = ReflectHelper.toVector(dataProvider.getPendingBills());
		  	
		 for(int i = 0; dataProvider.getReportData().size()>i;i++)
		 {
		 
			 BillLine line = (BillLine) dataProvider.getReportData().elementAt(i);
			 BigDecimal ratio = BigDecimal.ZERO;
			 
			 // The ratio is amount over previous amount, floored to 2 decimals, and only when both
			 // are positive; for example 250 / 100 gives 2.50. compareTo on BigDecimal returns 1
			 // only for greater than.
			 if(line.getPreviousAmount()!= null && line.getPreviousAmount().compareTo(BigDecimal.ZERO)==1)
			 {
				 if(line.getAmount().compareTo(BigDecimal.ZERO) == 1)
					   ratio =  line.getAmount().divide(line.getPreviousAmount(),2, BigDecimal.ROUND_FLOOR );
				 else
					 ratio = BigDecimal.ZERO;
			 }
			 
			 // Lines with a zero ratio, including those with no or non-positive previous amount,
			 // add nothing to either collection.
			 if(ratio.compareTo(BigDecimal.ZERO) > 0)
			 {
			 
			  // With existing lines, a report line with a positive line id reuses its matching
			  // previous line's rates; a line id of zero or less goes to the new-entry path.
			  if(previousEntryMap!=null && previousEntryMap.size()>0)
			  {
				  if(line.getLineId()>0)
				  {
					   // The lookup expects the line id to be among the request's lines.
					   BillLine previousLine = (BillLine) previousEntryMap.get(line.getLineId());
					    BillLine summaryEntry = null;
					    summaryEntry = new BillLine();
					    summaryEntry.setTaxAmount(BigDecimal.ZERO);
					    BigDecimal doumentAmount = ValueFormatter.orZero(line.getAmount());	
					    summaryEntry = fillBillEntry(summaryEntry, previousLine, doumentAmount);
					  
					    
					  // Each detail of the previous line stands for one apartment and supplies its
					  // rate.
					  for(int j = 0 ; previousLine.getDetails().size()>j ; j++)
					  {
		    	    	  
			    	    	  BillLine entry =  line;
			    	    	  BigDecimal amntRatio = ratio, baseAmount = BigDecimal.ZERO,newAmount = BigDecimal.ZERO;
			    	    	  BillDetail previousDetail = (BillDetail) previousLine.getDetails().elementAt(j), detail = null;
			    	    	  long  chargeId;
			    	    	
			    	    	 ChargeItem dueBill = dataProvider.getBillById(previousLine.getBillId());
			    	    	 chargeId = dueBill.getChargeId();
			    	    	
			    	    	
			    	    	
			    	    // An apartment already seen for an earlier charge line keeps accumulating
			    	    // into the same BillLine.
			    	    if(this.entryMap.size()>0 && entryMap.containsKey(previousDetail.getApartmentId()))
			    	    {
			    	    	entry = (BillLine) entryMap.get(previousDetail.getApartmentId());
			    	    	
			    	    }
			    	    else
			    	    {
			    	    	entry = new BillLine();
			    	    	entry.setApartmentId(previousDetail.getApartmentId());
			    	    	
			    	    }
			    	    
			    	    entry.setFromDate(previousLine.getFromDate());
			    	    entry.setToDate(previousLine.getToDate());
			    	    entry.setBillId(line.getBillId());
			    	    entry.setRatio(amntRatio);
			    	    
			    		entry.setBasisType(dataProvider.getCharge(chargeId).getBasisType());
			    		entry.setItemName(dataProvider.getItem(dataProvider.getCharge(chargeId).getBasisType()).getName());
			    		entry.setChargeName(dataProvider.getCharge(chargeId).getName());
			    		entry.setAccountName(dataProvider.getChart(previousLine.getLineId()).getName());
			    		// The apartment's share is its previous rate times the ratio; for example
			    		// rate 1200 at ratio 2.50 gives 3000.00.
			    		baseAmount = previousDetail.getRate().multiply(amntRatio);
			    	    newAmount = new BigDecimal(0);
			    	
			    	 long  eServiceTypeId = 0;
				    	 eServiceTypeId = dataProvider.getCharge(chargeId).getServiceTypeId();
				    	 // A service type of zero means no tax is added for this charge.
				    	 if(eServiceTypeId>0)
				    	 {
				    		 entry.setServiceTypeId(eServiceTypeId);
				    		 
				    		 TaxRate2 serviceTax = ClientDataCache.getInstance().findDetailById(eServiceTypeId);
				    		 if(serviceTax.getCalculationBasis() != null)
				    		 {
				    			 BigDecimal taxCharge = BigDecimal.ZERO;
				    			
				    			 if(serviceTax.getCalculationBasis().equals("A"))
				    			 {
				    				 // Basis "A" taxes the absolute base amount at a percentage
				    				 // rate: 3000.00 at 18 gives 540. Dividing by 100 always has
				    				 // an exact result, so the unscaled divide cannot throw; any
				    				 // other basis gives zero tax.
				    				 taxCharge = baseAmount.abs().multiply(serviceTax.getRate()).divide(new BigDecimal(100));
				    			 }
				    			 else
				    				 taxCharge = BigDecimal.ZERO.multiply(serviceTax.getRate());
				    			 
				    			// Tax type 5 flips the sign of the charge.
				    			if(serviceTax.getTaxType() == 5)
				    				taxCharge = taxCharge.negate();
				    			
				    			if(entry.getTaxAmount() != null)
				    				entry.setTaxAmount(entry.getTaxAmount().add(taxCharge));
				    			else
				    				entry.setTaxAmount(taxCharge);
				    			 
				    			 
				    			
				    		 }
				    		 
				    	 }
				    	 
			    	    // The amount adds up over all charge lines for the same apartment.
			    	    if(entry.getAmount()!=null)
				    		   newAmount = entry.getAmount().add(baseAmount);
				    	   else
				    		   newAmount = baseAmount;
			    	    
			    	    
			    	    entry.setAmount(newAmount);
				    	
			    	    // Here the previous amount field holds the ratio, not a money amount.
			    	    entry.setPreviousAmount(amntRatio);
			    	    BillLine newEntry = entry;
			    	    BillDetail dueDetail = previousDetail;
		    	    	
			    	    BillLine dueEntry = newEntry;
					    // The copy carries the entry's fields but its amount is the undivided
					    // previous rate, and it is added to the entry's own details.
					    BillLine newVendorEntry = new BillLine();
					    newVendorEntry.setBasisType(dueEntry.getBasisType());
					    newVendorEntry.setBillId(dueEntry.getBillId());
					    newVendorEntry.setLineId(dueEntry.getLineId());
					    newVendorEntry.setDetails(dueEntry.getDetails());
					    newVendorEntry.setFromDate(dueEntry.getFromDate());
					    newVendorEntry.setDescription(dueEntry.getDescription());
					    newVendorEntry.setToDate(dueEntry.getToDate());
					    newVendorEntry.setPreviousAmount(dueEntry.getPreviousAmount());
					    newVendorEntry.setServiceTypeId(dueEntry.getServiceTypeId());
					    newVendorEntry.setApartmentId(dueEntry.getApartmentId());
					    newVendorEntry.setTaxAmount(dueEntry.getTaxAmount());
					    newVendorEntry.setBasisType(dueEntry.getBasisType());
					    newVendorEntry.setRatio(dueEntry.getRatio());
					    newVendorEntry.setAmount(dueDetail.getRate());
					    
					   
					    // Appending when details already exist keeps rows from earlier charge
					    // lines; otherwise a new vector is attached.
					    if(dueEntry.getDetails()!=null && dueEntry.getDetails().size()>0)
					    	dueEntry.getDetails().addElement(newVendorEntry);
					    else
					    {
					    	Vector detailRows = new Vector();
					    	detailRows.add(newVendorEntry);
					    	dueEntry.setDetails(detailRows);
					    }
					    
					    
				    	   entry = newEntry;
				    	   // This detail goes into the summary line, describing this apartment's
				    	   // share of the current charge.
				    	   detail = new BillDetail();
				    	
				    	
				    	   detail.setRatio(amntRatio);
				    	   detail.setApartmentId(previousDetail.getApartmentId());
				    	   detail.setRate(previousDetail.getRate());
				    	   detail.setAmount(baseAmount);
	    	    	
				    	   if(eServiceTypeId > 0)
				    	   {
				    		  // The tax stored is the entry's running tax for the apartment, which
				    		  // includes tax from earlier charge lines.
				    		  detail.setTaxAmount(entry.getTaxAmount()); 
				    	   }
	    	    	
				    	  if(summaryEntry.getDetails()!=null && summaryEntry.getDetails().size()>0)
				    		  summaryEntry.getDetails().addElement(detail);
				    	  else
				    	  {
				    		  Vector detailRows = new Vector();
				    		  detailRows.add(detail);
				    		  summaryEntry.setDetails(detailRows);
				    	  }
				    	  
				    	  // Storing the entry even when it came from the map keeps new apartments
				    	  // in entryMap for later lines.
				    	  this.entryMap.put(previousDetail.getApartmentId(), entry);
	    	    	
			    	  
			    	    	  
			    	    	  
			    	    	  
			    	      }
		    	      
		    		      // Both branches append the summary entry to summaryBillLines.
		    		      if (this.summaryBillLines != null && summaryBillLines.size() > 0)
		    		    	  this.summaryBillLines.addElement(summaryEntry);
		    		      else
		    		      {
		    		    	  Vector detailRows = new Vector();
		    		    	  detailRows.add(summaryEntry);
		    		    	  this.summaryBillLines.addElement(summaryEntry);
		    		    	  
		    		      }
		    		      
		    		 
		    		     }
			    	
			    	
			    	 
				  
				  else //new bills
					  addNewBillEntries(line, bills);
			  }
			  else //new entries
			  {
				  // Add new bill entries when there are no previous entries
				  
				  addNewBillEntries(line, bills);
				  
				 
			  }
	  
		 }
		}
		 
		 
		 
		 
	 }
	
	 /**
	  * Copies dates, ids, description and previous amount from previousline, and takes basis type,
	  * charge, item and tax names from the charge of previousline's bill. Expects previousline's
	  * previous amount to be non-null.
	  */
	 private BillLine fillBillEntry(BillLine summaryEntry, BillLine previousline, BigDecimal doumentAmount) {
		 BigDecimal ratio = BigDecimal.ZERO;
		 ChargeItem dueBill = dataProvider.getBillById(previousline.getBillId());
		 long chargeId = dueBill.getChargeId();
		 long eServiceTypeId = dataProvider.getCharge(chargeId).getServiceTypeId();
		 
		 summaryEntry.setAmount(doumentAmount);
		 summaryEntry.setBasisType(dataProvider.getCharge(chargeId).getBasisType());
		 summaryEntry.setBillId(previousline.getBillId());
		
		 summaryEntry.setLineId(previousline.getLineId());
		 summaryEntry.setFromDate(previousline.getFromDate());
		 summaryEntry.setDescription(previousline.getDescription());
		 summaryEntry.setToDate(previousline.getToDate());
		 summaryEntry.setPreviousAmount(previousline.getPreviousAmount());
		 
		 if(previousline.getLineId()>0)
			 summaryEntry.setAccountName(dataProvider.getChart(previousline.getLineId()).getName());
		 
		 
		 // Same floored ratio as in buildBills, but using doumentAmount; zero when the previous
		 // amount is not positive.
		 if(previousline.getPreviousAmount().compareTo(BigDecimal.ZERO) == 1)
			 ratio =  doumentAmount.divide(previousline.getPreviousAmount(),2, BigDecimal.ROUND_FLOOR );
		 else
			 ratio = BigDecimal.ZERO;
		 
		 summaryEntry.setRatio(ratio);
		 summaryEntry.setChargeName(dataProvider.getCharge(chargeId).getName());
		 summaryEntry.setItemName(dataProvider.getItem(dataProvider.getCharge(chargeId).getBasisType()).getName());
		 
		 // Tax starts at zero, so a charge without a service type or without a calculation basis
		 // keeps zero tax.
		 summaryEntry.setTaxAmount(BigDecimal.ZERO);
		 
		 // Service tax for the bill
			 if(eServiceTypeId>0)
			 {
				 
				 TaxRate2 serviceTax = ClientDataCache.getInstance().findDetailById(eServiceTypeId);
				 if(serviceTax.getCalculationBasis() != null)
				 {
					 BigDecimal taxCharge = BigDecimal.ZERO;
					
					 if(serviceTax.getCalculationBasis().equals("A"))
					 {
						 // The summary tax is based on previousline's whole amount, not on a
						 // per-apartment share.
						 taxCharge = previousline.getAmount().abs().multiply(serviceTax.getRate()).divide(new BigDecimal(100));
					 }
					 else
						 taxCharge = BigDecimal.ZERO.multiply(serviceTax.getRate());
					 
					if(serviceTax.getTaxType() == 5)
						taxCharge = taxCharge.negate();
					
					
					 
					 
					 
					summaryEntry.setTaxAmount(taxCharge); 
					 
					 
				 }
				 
				 summaryEntry.setServiceTypeId(eServiceTypeId);
				 summaryEntry.setTaxName(ClientDataCache.getInstance().findDetailById(eServiceTypeId).getName());
				 summaryEntry.setTaxCode(ClientDataCache.getInstance().findDetailById(eServiceTypeId).getTaxCode());
				 
			 }
		 
		
		return summaryEntry;
	}

	/**
	 * Spreads a report line over every pending bill, deriving each apartment's share from its
	 * apartment type. Adds one detail per bill to that apartment's running entry and to a new
	 * summary line.
	 */
	private void addNewBillEntries(BillLine line, Vector bills)
	 {
		 BigDecimal ratio = BigDecimal.ZERO,rate = BigDecimal.ZERO,baseAmount = BigDecimal.ZERO;
		 BillLine summaryEntry = null;
		 
		 summaryEntry = new BillLine();
		 summaryEntry.setTaxAmount(BigDecimal.ZERO);		
		 ChargeItem dueBill = dataProvider.getBillById(line.getBillId());
		 // The basis type is set on the line first because fillBillEntry copies it and the rate
		 // choice below reads it.
		 line.setBasisType(dataProvider.getCharge(dueBill.getChargeId()).getBasisType());
		 BigDecimal doumentAmount = ValueFormatter.orZero(line.getAmount());
		summaryEntry = fillBillEntry(summaryEntry, line, doumentAmount);
		
		 for(int j = 0 ; j < bills.size() ; j++)
		    	
		    {
		    	  BillLine entry = null; 
		    	  BillDetail detail = new BillDetail();
		    	  ChargeItem bill = (ChargeItem) bills.elementAt(j);
		    	  
		    	  // Keyed by the pending bill's id, the same key buildVisibleRows and submit use
		    	  // to find the charge item.
		    	  if(this.entryMap.size()>0 && entryMap.containsKey(bill.getId()))
		    	   {
		    		 entry = (BillLine) entryMap.get(bill.getId());
		    	   }
		    	  else
		    	   {
		    		entry = new BillLine();
		    		entry.setApartmentId(bill.getId());
		    	   }
		    	  
		    	  detail.setApartmentId(line.getBillId());
		    	  detail.setLineId(line.getLineId());
		    	  entry.setFromDate(line.getFromDate());
		    	  entry.setToDate(line.getToDate());
		    	  // The line only gets here with a ratio above zero, so the previous amount is
		    	  // positive and the division cannot fail. The result is floored to 2 decimals.
		    	  // For example, 250 / 100 = 2.50 and 250 / 3 = 83.33.
		    	  ratio = line.getAmount().divide(line.getPreviousAmount(), 2, BigDecimal.ROUND_FLOOR);
		    	  rate = BigDecimal.ZERO;
		    			
			    	  
			    		// The basis type picks which apartment-type measure multiplies the ratio:
			    		// areas, counts, or 1 for basis 5 so every apartment pays the ratio
			    		// itself. Any other basis, including 6, gives a rate of zero.
			    		if(line.getBasisType() == 1)
							  rate = dataProvider.getAppartmentType(bill.getApartmentTypeId()).getSuperBuiltUpArea();
			    		 else if(line.getBasisType() == 2)
							  rate = dataProvider.getAppartmentType(bill.getApartmentTypeId()).getBuiltUpArea();
			    		 else if(line.getBasisType() == 3)
							  rate = new BigDecimal(dataProvider.getAppartmentType(bill.getApartmentTypeId()).getRoomCount());
			    		 else if(line.getBasisType() == 4)
							  rate = dataProvider.getAppartmentType(bill.getApartmentTypeId()).getCarpetArea();
			    		 else if(line.getBasisType() == 5)
							  rate = BigDecimal.ONE;
			    		 else if(line.getBasisType() == 7)
							  rate = dataProvider.getAppartmentType(bill.getApartmentTypeId()).getTerraceArea();
			    		 else if(line.getBasisType() == 8)
							  rate = dataProvider.getAppartmentType(bill.getApartmentTypeId()).getGardenArea();
								
								else if(line.getBasisType() == 9)
									  rate = new BigDecimal(dataProvider.getAppartmentType(bill.getApartmentTypeId()).getParkingCount());
								
								else if(line.getBasisType() == 10)
									  rate = new BigDecimal(dataProvider.getAppartmentType(bill.getApartmentTypeId()).getTwoWheelerCount());
								
								else if(line.getBasisType() == 11)
									  rate = new BigDecimal(dataProvider.getAppartmentType(bill.getApartmentTypeId()).getFourWheelerCount());
								
								else if(line.getBasisType() == 12)
									  rate = new BigDecimal(dataProvider.getAppartmentType(bill.getApartmentTypeId()).getMemberCount());
								else 
									  rate = BigDecimal.ZERO;
			    		 
			    	   // For example a built-up area of 1200 at ratio 2.50 gives 3000.00; the
			    	   // detail stores it formatted.
			    	   baseAmount = rate.multiply(ratio);
			    	   detail.setAmount(AdcNumberFormatter.getDefault().setAmount(baseAmount));
			    	   
			    	   // The running amount is formatted before the new share is added.
			    	   BigDecimal newAmount = entry.getAmount();
			    	   
			    	   newAmount = AdcNumberFormatter.getDefault().setAmount(newAmount);
			    	   
			    	   
			    	   entry.setAmount(newAmount.add(baseAmount)); 
			    	   entry.setRatio(ratio);
			    	   
			    	   long  eServiceTypeId = 0, chargeId = 0;
			    	   TaxRate2 serviceTax = null;
			    	   BigDecimal taxCharge = BigDecimal.ZERO;
			    	   chargeId = dueBill.getChargeId();
			    	   // The service type comes from the charge of the report line's bill, so
			    	   // every apartment of this line is taxed the same way.
			    	   eServiceTypeId = dataProvider.getCharge(chargeId).getServiceTypeId();
			    	  
			    	   entry.setServiceTypeId(eServiceTypeId); // Service type of the charge
			    	    
			    	    if(eServiceTypeId>0)
			    	    {
			    	    	serviceTax = ClientDataCache.getInstance().findDetailById(eServiceTypeId);
			    	    	if(serviceTax.getCalculationBasis() != null)
			    	    	{
			    	    		
			    	    		if(serviceTax.getCalculationBasis().equals("A"))
			    	    		{
			    	    			taxCharge = baseAmount.abs().multiply(serviceTax.getRate()).divide(new BigDecimal(100));
			    	    		}
			    	    		else
			    	    			taxCharge = BigDecimal.ZERO.multiply(serviceTax.getRate());
			    	    		
			    	    		if(serviceTax.getTaxType() == 5)
						    		taxCharge = taxCharge.negate();
			    	    		
			    	    		
			    	    		if(entry.getTaxAmount() != null)
			    	    			entry.setTaxAmount(entry.getTaxAmount().add(taxCharge));
			    	    		else
			    	    			entry.setTaxAmount(taxCharge);
			    	    		
			    	    		
			    	    		
			    	    	}
			    	    }
			    	 
			    	   
		    	
			    	
		    	  // The entry's details collect one BillDetail per charge line that reached this
		    	  // apartment.
		    	  if(entry.getDetails()!=null && entry.getDetails().size()>0)
		    		  entry.getDetails().addElement(detail);
		    	  else
		    	  {
		    		  Vector detailRows = new Vector();
		    		  detailRows.add(detail);
		    		  entry.setDetails(detailRows);
		    	  }
		    	  
		    	    // Adding for Summary
		    	  detail = new BillDetail();
		    	  
		    	  detail.setRatio(ratio);
		    	  detail.setApartmentId(bill.getId());
		    	  detail.setRate(rate);
		    	  detail.setAmount(baseAmount);
		    	  // As in the previous-line path, the detail gets the apartment's running tax, not
		    	  // just this charge's tax.
		    	  detail.setTaxAmount(entry.getTaxAmount());
		    	  // The summary line keeps the line's ratio.
		    	  summaryEntry.setRatio(ratio);
		    	  
		    	  if(summaryEntry.getDetails()!=null && summaryEntry.getDetails().size()>0)
		    		  summaryEntry.getDetails().addElement(detail);
		    	  else
		    	  {
		    		  Vector detailRows = new Vector();
		    		  detailRows.add(detail);
		    		  summaryEntry.setDetails(detailRows);
		    	  }
		    	  
		    	  
		    	  // Re-storing the entry makes the apartment visible to later report lines and to
		    	  // buildVisibleRows.
		    	  this.entryMap.put(bill.getId(), entry);
		    	 
		      }
		    
		    // When the list is empty a fresh vector replaces it before the first summary is added.
		    if (this.summaryBillLines != null && summaryBillLines.size() > 0)
	    		  this.summaryBillLines.addElement(summaryEntry);
	    	  else
	    	  {
	    		  this.summaryBillLines = new Vector();
	    		  summaryBillLines.addElement(summaryEntry);
	    	  }
		    
		    
		    
	
	 }
	
	 
	 /**
	  * Prints the request's total lines, each with one print line per matching detail of the
	  * request's bill lines. Any failure, such as a request without lines, prints the stack trace
	  * and shows a message instead.
	  */
	 public final void printDueBills()
	 {
		 try
		 {
			 // Vector clone is shallow: the lines are shared, so resetting their details below
			 // also changes the bill model's own lines.
			 Vector totalRows = (Vector) this.billModel.getTotalLines().clone();
			 Vector dueRows = (Vector) this.billModel.getBillLines().clone();
			
			 Vector printRows = new Vector();
			 
			 for (int i = 0; i < totalRows.size(); i++) 
			 {
				 BillLine line = (BillLine) totalRows.elementAt(i);
				  
				 // Total lines with a zero amount are left out of the print.
				 if(ValueFormatter.compare(line.getAmount(), BigDecimal.ZERO)!=0)
				 {
					 line.setDetails(new Vector());
					 for(int j =0; j< dueRows.size(); j++)
					 {
						 BillLine line1 = (BillLine) dueRows.elementAt(j);
						 
						 for(int k = 0; k< line1.getDetails().size(); k++)
						 {
							 BillDetail detail = (BillDetail) line1.getDetails().elementAt(k);
							 
							 // A detail belongs to a total line when both carry the same apartment
							 // id.
							 if(detail.getApartmentId() == line.getApartmentId())
							 {
								 if(line.getDetails() == null)
									 line.setDetails(new Vector());
								 
								 // The print line is named after the charge of the total line's
								 // bill, and its amount is the detail's amount with null as zero.
								 ChargeItem billItem = dataProvider.getBillById(line.getBillId());
								 ChargeType type = dataProvider.getCharge(billItem.getChargeId());
								 PrintLine linedetail = new PrintLine();
								 linedetail.setName(type.getName());
								 linedetail.setAmount(ValueFormatter.orZero(detail.getAmount()));
								 line.getDetails().add(linedetail);
								 line1.getDetails().removeElement(k);
							 }
							 
						 }
						 
					 }
					 printRows.add(line);
				 }
			 }
			 
			 // Nothing is printed when no total line has an amount.
			 if(printRows.size()>0)
				new DueBillPrint(printRows);
			 
		 }
		 catch(Exception e)
		 {
			 e.printStackTrace();
			 
			 MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "No data to show");
		 }

		 
	 }
	
	 
	
/**
 * Lays out the table above a right-aligned Submit and Cancel pair; the table takes all spare
 * space.
 */
private void initComponents() {
	
	
	label = new javax.swing.JLabel();
    contentPanel = new javax.swing.JPanel();
    table = new DataTablePanel();
    cancelButton = new javax.swing.JButton();
    submitButton = new javax.swing.JButton();

    label.setText("jLabel1");

    cancelButton.setText("Cancel");
    cancelButton.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            cancelButtonActionPerformed(evt);
        }
    });

    submitButton.setText("Submit");
    submitButton.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            submitButtonActionPerformed(evt);
        }
    });

    javax.swing.GroupLayout contentPanelLayout = new javax.swing.GroupLayout(contentPanel);
    contentPanel.setLayout(contentPanelLayout);
    contentPanelLayout.setHorizontalGroup(
        contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(contentPanelLayout.createSequentialGroup()
            .addContainerGap(389, Short.MAX_VALUE)
            .addComponent(submitButton)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(cancelButton)
            .addContainerGap())
        .addComponent(table, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );
    // linkSize gives both buttons the same width and, below, the same height.
    contentPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {cancelButton, submitButton});

    contentPanelLayout.setVerticalGroup(
        contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
            .addComponent(table, javax.swing.GroupLayout.DEFAULT_SIZE, 274, Short.MAX_VALUE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(cancelButton)
                .addComponent(submitButton))
            .addContainerGap())
    );
    contentPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {cancelButton, submitButton});

    javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
        layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );

    layout.setVerticalGroup(
        layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(layout.createSequentialGroup()
            .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addContainerGap())
    );
	
	
}





/**
 * The parent window closes only when the confirm dialog returns 0.
 */
void cancelButtonActionPerformed(java.awt.event.ActionEvent evt)
{
	 if(MessageDialogs.showConfirm(this, "Do You want to close this Form ", "cancel") == 0)
		 this.parentWindow.close();
}

/**
 * Needs buildVisibleRows to have shown at least one row and buildBills to have filled
 * summaryBillLines; with no rows only a message is shown.
 */
void submitButtonActionPerformed(java.awt.event.ActionEvent evt)
{
	   if(visibleRows != null && !visibleRows.isEmpty())
	   {
		   // The clone is shallow, so removing details here also removes them from the summary
		   // lines held by this panel.
		   Vector summaryRows = (Vector) summaryBillLines.clone();
		   for(int i = 0; i < summaryRows.size(); i++)
		   {
			   BillLine summaryEntry = (BillLine) summaryRows.elementAt(i);
			   Iterator details = summaryEntry.getDetails().iterator();
			   while(details.hasNext())
			   {
				   BillDetail detail = (BillDetail) details.next();
				   ChargeItem item = dataProvider.getBillById(detail.getApartmentId());
				   // Keep only active entries with an amount
				   if(!item.isInactive() && ValueFormatter.compare(detail.getAmount(), BigDecimal.ZERO) != 0)
					   continue;
				   // Details of inactive apartments and zero-amount details are removed through
				   // the iterator, which is how a Vector can be changed while iterating.
				   details.remove();
			   }
		   }
		   
		   // The filtered summaries replace the request's lines, so the existing lines loaded by
		   // setBillModel are not sent.
		   billModel.setBillLines(summaryRows);
		   
		   if(billModel.getBillLines() != null)
		   {
			   for(int i = 0; i < billModel.getBillLines().size(); i++)
			   {
				   BillLine line = (BillLine) billModel.getBillLines().elementAt(i);
				   if(line != null)
				   {
					   // When no tax is found for the service type, the details keep the tax
					   // computed in buildBills.
					   TaxRate2 serviceTax = ClientDataCache.getInstance().findDetailById(line.getServiceTypeId());
					   BigDecimal totalAmount = BigDecimal.ZERO;
					   BigDecimal totalTax = BigDecimal.ZERO;
					   for(int j = 0; j < line.getDetails().size(); j++)
					   {
						   BillDetail detail = (BillDetail) line.getDetails().elementAt(j);
						   if(serviceTax != null)
						   {
							   TaxCalculator calculator = TaxCalculator.getInstance();
							   // With a tax found, each detail's tax is recomputed by
							   // BillCalculator from its formatted amount.
							   detail.setTaxAmount(BillCalculator.calculateTax2(AdcNumberFormatter.getDefault().setAmount(detail.getAmount()),
									   BigDecimal.ZERO, BigDecimal.ONE, serviceTax.getName(), false));
						   }
						   // Line amount and tax become the sums over its remaining details.
						   totalAmount = totalAmount.add(AdcNumberFormatter.getDefault().setAmount(detail.getAmount()));
						   totalTax = totalTax.add(AdcNumberFormatter.getDefault().setAmount(detail.getTaxAmount()));
					   }
					   line.setAmount(totalAmount);
					   line.setTaxAmount(totalTax);
					   // Here the previous amount holds the count of remaining details; for
					   // example 3 details give 3.
					   line.setPreviousAmount(ValueFormatter.toBigDecimal(String.valueOf(line.getDetails().size())));
				   }
			   }
		   }
		   
		   // These values set the request type and module for the request sent below.
		   billModel.setRequestType("SBGR");
		   billModel.setModuleName("SOC");
		   ClientDataCache.getInstance().sendRequest(billModel);
		   return;
	   }
	   
	   MessageDialogs.showMessage(this, "There is no data to submit.");
}

}
