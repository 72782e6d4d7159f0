/*
 * Serves Person rows to an address slip fill, answering the name, address, contact and mobile
 * fields, with the address text built through the owning printer's addressBuilder.
 */
package com.as.client.rep.ins;

import com.as.common.messages.Person;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class AddressSlipDataSource implements JRDataSource
{

    public final Object getFieldValue(JRField jrfield)
    {
        // The admission number is appended when present, e.g. name A with admission number 12
        // gives "A ( Adm. no. 12 )". A null admission number leaves the bare name.
        if(jrfield.getName().equals("name"))
            return currentStudent.getName()+(currentStudent.getAdmissionNo()==null?"":(" ( Adm. no. "+currentStudent.getAdmissionNo()+" )"));
        // AddressSlipPrinter.printSlips assigns addressBuilder before it creates this source.
        // Unmatched field names fall through to the final null.
        if(jrfield.getName().equals("address"))
              return owner.addressBuilder.getSlipAddress(currentStudent);
        if(jrfield.getName().equals("contact"))
            return currentStudent.getContactNo();
        if(jrfield.getName().equals("mobile"))
            return currentStudent.getMobileNo();
        else
            return null;
    }

    public final boolean next()
    {
        if(rowIterator.hasNext())
        {
            currentStudent=(Person)rowIterator.next();
            return true;
        } 
        else
        {
            return false;
        }
    }


    public AddressSlipDataSource(AddressSlipPrinter owner, Vector vector)
    {
        this.owner=owner;
        currentStudent = null;
        rowIterator=vector.listIterator();
    }

    private Iterator rowIterator;
    private Person currentStudent;
    private AddressSlipPrinter owner;
    
}
