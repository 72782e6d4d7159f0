/*
 * Supplies day book rows to a JasperReports fill. next() advances over the vector's journal
 * entries, and getFieldValue maps each report field name to a value of the current entry,
 * returning null for names it does not know. The report argument of the constructor is not kept;
 * dates and department names come from the session of the ReportFacade singleton. getFieldValue
 * needs next() to have returned true first, since current starts out unset.
 */
package com.lanriza;

import java.util.Iterator;
import java.util.Vector;

import com.as.common.JournalEntry;
import com.as.common.messages.LedgerAccount;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class DayBookDataSource implements JRDataSource {
        private JournalEntry current ;
        private Iterator iterator;

        public DayBookDataSource(DayBookReport report , Vector v) {
               iterator = v.listIterator();
        }

        /**
         * Each field name is tested in turn and the first match returns; "name" and "workerName"
         * both give the entry's name.
         */
        public final Object getFieldValue(JRField field){
                if(field.getName().equals("debit")) {
                        return current.getDebit();
               }
               if(field.getName().equals("v_date")){
                    return ReportFacade.getInstance().session.getAmountFormatter().formatDate(current.getDate());
               }
               if(field.getName().equals("credit")){
                    return current.getCredit();
               }
               if(field.getName().equals("name")){
                    return current.getName();
               }
               if(field.getName().equals("v_type")) {
                    return current.getVoucherType();
               }
               if(field.getName().equals("vou_no")){
                    return current.getVoucherNo();
               }
               if(field.getName().equals("narration")){
                   if(current.getNarration()!=null) {
                       return current.getNarration();
                   }else {
                       return "";
                   }
               }
               if(field.getName().equals("Nart")){
                   // strip HTML tags from the narration
                   String nart = current.getFullNarration();
                   // The non-greedy pattern removes each tag separately, so "<b>Paid</b> cash"
                   // becomes "Paid cash"; a missing full narration becomes an empty string.
                   nart = (nart!=null?nart.replaceAll("\\<.*?>",""):"");
                   if(nart!=null){
                       return nart;
                   } else{
                       return "";
                   }
               }
			   if(field.getName().equals("workerName")){
                 return current.getName();
                }
				if(field.getName().equals("department")){
                   // A department id above zero is resolved to a display name through the
                   // session's account map; otherwise the column is blank.
                   if(current.getDepartmentId()>0){
				  	return ReportFacade.getInstance().session.getAccountMap().get(
					current.getDepartmentId()).getDisplayName();
			       }else{
					return "";
				   }
                }
               return null;

        }

        public final boolean next() {
                if(iterator.hasNext()) {
                     current = (JournalEntry)iterator.next();
                     return true;
                }
                return false;
        }
}
