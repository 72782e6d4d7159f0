/*
 * Turns each production row into report field values for a Jasper fill, reading them through the
 * owning JobCardPrinter's formatter (rates), service lookups (context) and reportType. next()
 * moves to the following row and getFieldValue reads only that current row, so fields are valid
 * only after next() has returned true. Names with no case yield null. The remarks field also
 * writes a worker name back onto the current row.
 */
package com.landetec;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.ProductionRecord;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Feeds job-card production rows to the report, one row per call to next().
 */
final class JobCardDataSource implements JRDataSource {

    /**
     * Single-pass iterator over the caller's vector; once exhausted it cannot be rewound.
     */
    private Iterator<ProductionRecord> dproductionIssuedItems;
    private ProductionRecord currentItem;
    private JobCardPrinter owner;
    
    /**
     * The rows are not copied: the iterator walks the caller's vector, so that vector must not be
     * structurally changed while the report fills, or the iterator fails.
     */
    public JobCardDataSource(JobCardPrinter owner,Vector productionIssuedItems) {
        this.owner = owner;
        this.dproductionIssuedItems =  productionIssuedItems.listIterator();
    }
    
    public Object getFieldValue(JRField field) {

	    String name = field.getName();
	    switch (name) {
	    
	    case "active":
		    return currentItem.isActive();
	        
	    case "itemName":
	    	
	    	return owner.rates.getItemName(currentItem.getItemId(), currentItem.getLotId(), currentItem.getVariantId());
	    
      case "jobname":
        if (currentItem.getWorkOrderId() > 0)
        {
            // The braces hold the process label that JobCardPrinter stored in the fail message
            // when it grouped rows by work order.
            return owner.context.getJob(currentItem.getWorkOrderId()).getName()+ " {" + currentItem.getFailMessage() + "}";
        } 
        else
        { 
            return "Issued to Finished Stock";
        }
        
      case "worker":
        // The batch suffix is omitted only when the row has no store and does carry a work order.
        return (currentItem.getStoreId() > 0 ? owner.context.getStore(currentItem.getStoreId()).getName() : "")
                + (currentItem.getStoreId() <= 0 && currentItem.getWorkOrderId() != 0 ? ""
                        : " Batch: " + currentItem.getBatchName() + " [ " + owner.rates.formatDate(currentItem.getBatchDate()) + " ]")
                + " " + (currentItem.getWorkerNote() == null ? "" : currentItem.getWorkerNote());

      case "qty":        
          // Quantity, job rate and consumed quantity are all formatted with three decimal places.
          return owner.rates.format(3,currentItem.getQty());
              
     case "unit":        
        // The unit name is looked up from the item id alone, ignoring lot and variant.
        return ValueFormatter.getUnitName(currentItem.getItemId());
        

      case "jobrate":
          return owner.rates.format(3,currentItem.getJobRate());


      case "remarks":
    	  //GET Worker Name and assign into workername
    	  if(currentItem.getWorkerId()>0){
			  // A worker type of "R" names a store; any other type, including null, uses the
			  // formatter's worker lookup. The name is set on the row object itself, so it stays
			  // on the row after the fill.
			  if(currentItem.getWorkerType()!=null && currentItem.getWorkerType().equals("R")) {
					currentItem.setWorkerName(owner.context.getStore(currentItem.getWorkerId()).getName());
				} else {		
					currentItem.setWorkerName(owner.rates.getWorkerName(currentItem.getWorkerId()));
		    }
    	  }
        
    	  String remarks="";
    	  
		  // Prefix, batch number and old name are each left out when null. The old name is shown
		  // only for access level "A" or when the user's rights allow old names.
		  remarks = (currentItem
				.getPrefix() == null ? ""
				: currentItem
						.getPrefix())
				+ (currentItem.getBatchNo() == null ? ""
						: " {" + currentItem.getBatchNo() + "} ")
				+ ((owner.context.store.getAccessLevel().equals("A") || (owner.context.store.getAccessLevel().equals("A") || owner.context.store.getUserRights().isShowOldName())) ? (currentItem.getOldName() != null ? owner.rates
						.parseAmount(currentItem.getOldName()) : "") : "")
				

				;
		  
		  if(owner.reportType!=null && owner.reportType.equals("LJC_JOBRATE_DETAIL")){
			  BigDecimal ammount=BigDecimal.ZERO;
			  // Amount equals qty times unit rate divided by total qty, at scale 4. For example, 5
			  // × 20 / 10 gives 10.0000. It is skipped when the total quantity is zero or less,
			  // and appended only when positive.
			  if(ValueFormatter.nonNull(currentItem.getTotalQty()).doubleValue()>0){
				  ammount=ValueFormatter.nonNull(currentItem.getQty()).multiply(ValueFormatter.nonNull(currentItem.getUnitRate())).divide(ValueFormatter.nonNull(currentItem.getTotalQty()), 4, BigDecimal.ROUND_HALF_UP);
				  ammount=AdcNumberFormatter.getDefault().setAmount(ammount);
			  }
		    remarks=remarks+(AdcNumberFormatter.getDefault().setAmount(ammount).doubleValue()>0? " Amt: "+AdcNumberFormatter.getDefault().setAmount(ammount):"");
		  }
        
		  return remarks;

            
      case "cQty":        
          return owner.rates.format(3,currentItem.getConsumedQty());

      }

	    
	    return null;

  }


    /**
     * Returning false tells Jasper there are no more rows and ends the fill.
     */
    public boolean next(){

        if(dproductionIssuedItems.hasNext()){        	
        	currentItem = (ProductionRecord)dproductionIssuedItems.next();
          return true;

        } else {

          return false;
        }

    }

}
