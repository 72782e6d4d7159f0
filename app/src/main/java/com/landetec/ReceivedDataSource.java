/*
 * Feeds batch rows to the received detail Jasper report. next steps an iterator and keeps the row
 * in current, and getFieldValue matches the trimmed field name against that row, formatting dates
 * and rolls through the menu state.
 */
package com.landetec;

import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Jasper Receiced Data Source Implementation
 */

public final class ReceivedDataSource implements JRDataSource{

	private com.as.common.BatchRow current;
	private java.util.Iterator iterator;
	private ReceivedDetailPrint parent;

	public ReceivedDataSource(ReceivedDetailPrint parent,Vector data){
		this.parent = parent;
		this.iterator = data.listIterator();
	}

	public Object getFieldValue(JRField field){
		String str = "";
		if(field.getName().trim().equals("Job")){
			// A positive work order id is shown as its job's name, otherwise as Store, in both
			// cases after the Received: prefix.
			str = current.getWorkOrderId() > 0 ? parent.context.getJob(current.getWorkOrderId()).getJobName() : "Store";
			return "Received: " + str;
		}else if(field.getName().trim().equals("artno")){
			return current.getArticleNo();
		}else if(field.getName().trim().equals("batch")){
			return current.getBatchNo();
		}else if(field.getName().trim().equals("shortage")){
			return current.getShortage();
		}else if(field.getName().trim().equals("rolls")){
			// Rolls are passed to scaleText as a string, with 0 as its first argument.
			return parent.context.store.getMenuState().scaleText(0,current.getRolls()+"");
		}else if(field.getName().trim().equals("qty")){
			return current.getQuantity();
		}else if(field.getName().trim().equals("date")){
			return parent.context.store.getMenuState().formatDate(current.getDate());
		}else if(field.getName().trim().equals("net_wt")){
			// Net weight is quantity minus shortage, so 120.5 received with 2.5 short gives 118.0.
			return current.getQuantity().subtract(current.getShortage());
		}
		// Field names that match none of the above yield null.
		return null;
	}
	public boolean next() {
		if (iterator.hasNext()) {
			current = (com.as.common.BatchRow) iterator.next();
			return true;
		} else {
			return false;
		}
	}

}
