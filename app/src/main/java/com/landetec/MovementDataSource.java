/*
 * Feeds a filtered, sorted list of movement records to a Jasper report one row at a time. next
 * advances an iterator over the vector and keeps the record in current. getFieldValue maps each
 * report field name to a value from that record, using the parent's context to look up names.
 */
package com.landetec;

import com.as.common.MovementRecord;

import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Jasper Data Source for Movement
 */

final class MovementDataSource implements JRDataSource {

	private MovementRecord current;
	private java.util.Iterator iterator;
	private UnitMovementPrint parent;

	public MovementDataSource(UnitMovementPrint parent,Vector data) {
		this.parent = parent;
		this.iterator = data.listIterator();
	}

	public Object getFieldValue(JRField field) {
		if(field.getName().equals("unitSymbol")){
			return current.getUnitSymbol();
		}else if(field.getName().equals("key")){
			return current.getKey();
		}else if(field.getName().equals("particulars")){
			// Particulars fall back in order: type O gives the fixed opening label, otherwise the
			// party id is tried as a product and then as a department, and if neither exists the
			// id is shown after Not Found.
			if(current.getType().equals("O")){
				return "Opening Information ";
			}else if(parent.context.getProduct(current.getPartyId()) != null){
				return parent.context.getProduct( current.getPartyId()).getProductName();
			}else if(parent.context.getDepartment(current.getPartyId()) != null){
				return parent.context.getDepartment(current.getPartyId()).getDepartmentName();
			}else{
				return "Not Found : " + current.getPartyId();
			}
		}else if(field.getName().equals("qty") || field.getName().equals("op_qty")){
			return current.getQuantity();
		}else if(field.getName().equals("amt") || field.getName().equals("op_amt")){
			return current.getAmount();
		}
		// Any other field name yields an empty string.
		return "";
	}
	public boolean next() {
		if (iterator.hasNext()) {
			current = (MovementRecord) iterator.next();
			return true;
		} else {
			return false;
		}
	}
}
