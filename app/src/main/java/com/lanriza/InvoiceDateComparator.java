package com.lanriza;

import com.as.common.GatePassItem;

import java.util.Comparator;

/**
 * Orders GatePassItem objects by date. Objects of any other type compare as equal.
 */
final class InvoiceDateComparator implements Comparator {

    private boolean ascending = true;
      
    /**
     * The report argument is ignored; ascending sets the sort direction.
     */
    public InvoiceDateComparator(TaxPendingReport tpr,boolean ascending){ this.ascending = ascending; }
    
    @Override
    public int compare(Object arg0, Object arg1) {       
        if(arg0 instanceof GatePassItem && arg1 instanceof GatePassItem){
            try{
               GatePassItem row1 = (GatePassItem)arg0;
               GatePassItem row2 = (GatePassItem)arg1;                         
               // A null date sorts before any non-null date; two null dates count as equal.
               if (row1.getDate() == null || row2.getDate() == null) {
                   int nullResult = (row1.getDate() == null ? 0 : 1) - (row2.getDate() == null ? 0 : 1);
                   return (this.ascending ? nullResult: -(nullResult));
               }
               int result =  row1.getDate().compareTo(row2.getDate());
               return (this.ascending ? result: -(result));
            }catch (Exception ex){ return 0;}
        } else { return 0;}
    }    

    /**
     * @param arg0
     * @return true if the other comparator sorts in the same direction
     */
    @Override
    public boolean equals(Object arg0) {
        InvoiceDateComparator rc;
        // Two instances are equal when they share the same direction; hashCode is not overridden.
        if (arg0 instanceof InvoiceDateComparator) {
            rc = (InvoiceDateComparator) arg0;
            if (rc.ascending == ascending) {                
                return true;
            }else return false;
        }return false;
    }       
}
