/*
 * Supplies JournalEntry rows to a JasperReports fill for BankBookPrinter2. next() moves an
 * iterator over the journal Vector. getFieldValue() maps field names onto the current entry and
 * reaches the printer's session for date formatting and party, account and item names. Any
 * exception inside getFieldValue is swallowed and, like an unknown field name, gives null.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.JournalEntry;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class LedgerDataSource2 implements JRDataSource {

	private Iterator rowIterator;

	private JournalEntry currentEntry;
	
	private Vector entries;
	
	private BankBookPrinter2 report;

	public final Object getFieldValue(JRField jrField) {
		
		try {
								
			// A switch on strings; each case returns, so nothing falls through to the next field.
			switch (jrField.getName()) {
				
			case "v_date":
				
					return report.session.
					session.
					getFormatter().formatDate(currentEntry.getDate());
					
	
			case "crvou_no":
			
				// Missing voucher numbers print as empty text instead of null.
				if(currentEntry.getCreditVoucherNo()==null){	return ""; }
				
				return currentEntry.getCreditVoucherNo();
	
			case "drvou_no":
	
				if(currentEntry.getDebitVoucherNo()==null){	return ""; }
				
				return currentEntry.getDebitVoucherNo();
				
			case "drparticular":
				
				return currentEntry.getFlagMessage();
				
			case "particular":
				
				return currentEntry.getOldName();
	
			case "crname":
	
				return currentEntry.getCreditName();
	
			case "drname":
	
				return currentEntry.getDebitName();
	
			case "crnarration":
	
				return currentEntry.getCreditNarration();
	
			case "drnarration":
	
				return currentEntry.getDebitNarration();
	
			case "debit":
	
				// Null debit or credit amounts are reported as zero so numeric columns and sums
				// get a value.
				if (currentEntry.getDebit() != null) { return currentEntry.getDebit(); }
	
				return BigDecimal.ZERO;
	
			case "credit":
	
				if (currentEntry.getCredit() != null) { return currentEntry.getCredit(); }
	
				return BigDecimal.ZERO;
	
			case "amt":
	
				// A positive credit is shown as is; otherwise the debit is negated, e.g. credit 0
				// and debit 250 gives -250, while credit 100 gives 100. A null credit or debit
				// throws, and the catch turns that into null.
				BigDecimal _val = (currentEntry.getCredit().doubleValue() > 0 ? 
						currentEntry.getCredit() : currentEntry.getDebit().negate()); 
				
				return AdcNumberFormatter.getDefault().setAmount(_val);
	
			case "groupName":
				
				// In grouped mode the label is the account name of the entry's account id;
				// otherwise it is the name of the primary item for the group id. In both cases a
				// group id of 0 or less gives "".
				if(report.grouped){
					if(currentEntry.getGroupId()>0){
						
						return report.session.
						getParty(currentEntry.getAccountId()).getAccountName();
						
					}
					else return "";
				}
				else{
					
					if(currentEntry.getGroupId()>0){
						
						return report.session.
						getPrimaryItem(currentEntry.getGroupId()).getName();
						
					}
					else return "";
					
				}
			case "v_type":
				
				// Only grouped entries with a positive group id get a type label, taken from the
				// party whose id equals the group id.
				if(report.grouped && currentEntry.getGroupId()>0){
					
					return report.session.
					getParty(currentEntry.getGroupId()).getAccountName();
					
				}
				else return "";
								
			}
				
			
		} catch (Exception innocent) {
		}

		return null;
		
	}
	

	
	
	public final boolean next() {

		if (rowIterator.hasNext()) {

			currentEntry = (JournalEntry) rowIterator.next();
			return true;
		}

		return false;
	}

	/**
	 * The iterator is taken before the copy below, so rows reach the fill in the journal's own
	 * order.
	 */
	public LedgerDataSource2(BankBookPrinter2 printer, Vector journal) {

		this.report=printer;
		
		this.rowIterator = journal.listIterator();
		
		//building a new vector with all debited and credited ledger 
		if(report.getMode()!=3){
			
			entries = new Vector();
			
			for(int i=0; i<journal.size(); i++){
			
				JournalEntry _entry = (JournalEntry)journal.elementAt(i);

				entries.add(_entry);
			}							
		}		
						
	}

}
