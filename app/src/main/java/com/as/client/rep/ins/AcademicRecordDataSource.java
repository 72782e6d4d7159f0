/*
 * Serves AcademicRecord rows to a JasperReports fill: the engine calls next() to advance an
 * iterator taken from the vector at construction, then getFieldValue() for each field, which reads
 * from the row that next() last stored.
 */
package com.as.client.rep.ins;

import com.as.common.messages.AcademicRecord;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class AcademicRecordDataSource implements JRDataSource 
{
   
    public final Object getFieldValue(JRField jrfield)
    {
        Object s=null;        
        // Field names map to getters of the current row. "relation" and "name" read the year and
        // marks values because PersonalDetailReport puts a relation's type name in year and the
        // related person's text in marks. Unknown names return null.
        switch(jrfield.getName())
        {
	case "year":
            s=currentRecord.getYear();
            break;

	case "record":
            s=currentRecord.getRecord();
            break;

	case "board":
            s=currentRecord.getBoard();
            break;

	case "marks":
            s=currentRecord.getMarks();
            break;

	case "school":
            s=currentRecord.getSchool();
            break;

	 case "relation":
            s=currentRecord.getYear();
            break;

	case "name":
            s=currentRecord.getMarks();
            break;
            
        case "remarks":
            s=currentRecord.getRemarks();
            break;
            
	default:
            break;
        }
        return s;
    }

    
    /**
     * Returns false once the rows run out. currentRecord stays null until the first true result.
     */
    public final boolean next()
    {
        if(rowIterator.hasNext())
        {
            currentRecord=(AcademicRecord)rowIterator.next();
            return true;
        } 
        else
        {
            return false;
        }
    }
    
    public AcademicRecordDataSource(PersonalDetailReport ownr,Vector vector)
    {
        rowIterator=vector.listIterator();
    }

    private Iterator rowIterator;
    private AcademicRecord currentRecord;
    
}
