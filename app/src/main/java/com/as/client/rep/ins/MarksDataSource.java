/*
 * Serves MarkEntry rows to the summary table fill. It resolves each entry's student, subject and
 * subject type by id through the owning SummaryReportPrinter's context lookup, so that context
 * must be set before the fill runs.
 */
package com.as.client.rep.ins;

import com.as.common.messages.MarkEntry;
import com.as.common.messages.Person;
import com.as.common.utils.AppHelper;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class MarksDataSource implements JRDataSource
{

    public final Object getFieldValue(JRField jrfield)
    {
        Object s=null;
        // The student is looked up on every field request, even for rollNo or marks, which only
        // need the entry itself.
        Person t_Student=owner.context.getPerson(currentMark.getStudentId());
        // Each comparison trims the field name first, so surrounding spaces in the layout's field
        // names still match. A name matching no branch leaves s null.
        if(jrfield.getName().trim().equals("name"))
            s = t_Student.getName();
        else
        if(jrfield.getName().trim().equals("admNo"))
            s = t_Student.getAdmissionNo();
        else
        if(jrfield.getName().trim().equals("rollNo"))
            s = currentMark.getRollNo();
        else
        if(jrfield.getName().trim().equals("fname"))
            s = t_Student.getFatherName();
        else
            if(jrfield.getName().trim().equals("subj"))
            s = owner.context.getSubject(currentMark.getSubjectId()).getName();
        else
            if(jrfield.getName().trim().equals("subType"))
            s = owner.context.getSubjectType(currentMark.getSubjectTypeId()).getName();
        else
            if(jrfield.getName().trim().equals("marks"))
            s = currentMark.getMarks();
        else
            if(jrfield.getName().trim().equals("dob"))
            s = AppHelper.formatDate(t_Student.getDateOfBirth());
        return s;
    }

    public MarksDataSource(SummaryReportPrinter owner, Vector vector)
    {
        this.owner = owner;
        markIterator = vector.iterator();
    }

    /**
     * Walks the iterator taken from the vector at construction. Returning false ends the data for
     * the fill. currentMark is null before the first true result.
     */
    public final boolean next()
    {
        if(markIterator.hasNext())
        {
            currentMark=markIterator.next();
            return true;
        } 
        else
        {
            return false;
        }
    }

    private Iterator<MarkEntry> markIterator;
    private MarkEntry currentMark;
    private SummaryReportPrinter owner;
}
