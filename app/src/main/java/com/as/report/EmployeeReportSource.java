/*
 * Feeds a Vector of Employee records to a JasperReports fill, one row per element in Vector order.
 * The engine calls next to move to the next employee and then getFieldValue for each report field,
 * which maps the field name to one Employee getter; names it does not know give null.
 */
package com.as.report;

import com.as.common.messages.Employee;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class EmployeeReportSource implements JRDataSource {
    private Iterator rows;
    private Employee current;
    public EmployeeReportSource(Vector rows) {
        // The iterator is consumed once, so one source can back only one fill.
        this.rows = rows.listIterator();
    }

    @Override
	public final Object getFieldValue(JRField jrf) {
        if(jrf.getName().equals("name")){
            return current.getName();
        }else if(jrf.getName().equals("f_name")){
            return current.getFirstName();
        }else if(jrf.getName().equals("description")){
            return current.getDescription();
        }else if(jrf.getName().equals("DepName")){
            return current.getDepartmentName();
        }else if(jrf.getName().equals("contact")){
            return current.getContact();
        }else if(jrf.getName().equals("wages")){
            return current.getWages();
        }
        return null;
    }
    @Override
	public final boolean next() {
        if (rows.hasNext()) {
            current = (Employee) rows.next();
            return (true);
        }
        return (false);
    }
}
