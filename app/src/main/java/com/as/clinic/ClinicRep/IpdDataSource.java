/*
 * Feeds the IPD file report one IpdItem per row, taken in order from the vector the owning
 * IpdFileReport passes in. next() moves the iterator forward and keeps the item, and getFieldValue
 * reads that item for the "dept", "date" and "diagnose" fields, so the engine must call next
 * before it reads any field. For "diagnose", the owner's deptTypes map chooses between the item's
 * remarks and a two-column list of readings. That list is built from the department items and
 * request readings held in PatientCache.
 */
package com.as.clinic.ClinicRep;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.PatientCache;
import com.as.common.messages.DepartmentItem;
import com.as.common.messages.IpdItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Supplies the rows of the IPD file report.
 */
public final class IpdDataSource implements JRDataSource {

    /**
     * Walks childItems in the order the caller sorted them.
     */
    private Iterator rows;
    /**
     * Set only by next(), so field values can be read only after next has returned true.
     */
    private IpdItem current;

    /**
     * Gives access to the owner's deptTypes map, keyed by department id.
     */
    private IpdFileReport owner;

    /**
     * Only childItems become rows.
     */
    public IpdDataSource(IpdFileReport owner, Vector childItems, Vector dischargeItems) {
        this.owner = owner;
        rows = childItems.listIterator();
    }

    @Override
    public final Object getFieldValue(JRField field) {

        // Any field name not listed here falls through and returns null.
        switch (field.getName()) {
            case "dept":

                long dept_id;
                // Department id 30 always prints as "Lab Tests" instead of the name looked up by
                // department id.
                if ((dept_id = current.getDepartmentId()) == 30) {
                    return "Lab Tests";
                }

                //Department Name
                return AddressFormatter.formatClinicSettings(current.getDepartmentId(), "");

            case "date":
                //Item date
                return ClientDataCache.getInstance().getDateHelper().format(current.getDate());
            //IMPRESIONS
            case "diagnose":
                final IpdItem davitals = current;

                // Department 30 rows show their remarks as the diagnosis, whatever the department
                // type is.
                if (davitals.getDepartmentId() == 30) {
                    return davitals.getRemarks();
                }

                final long deptType;

                // The id is cast to long because the map keys are Long, and a boxed int key would
                // never match. A department missing from the map gives null, and unboxing that
                // throws NullPointerException. Types other than 0 and 1 reach the break and return
                // null.
                switch ((int) (deptType = owner.deptTypes.get((long) davitals.getDepartmentId()))) {
                    //the display format depends on the department type
                    case 0:
                        //Remarks
                        return davitals.getRemarks();
                    case 1:
                        final ArrayList<DepartmentItem> sel_dept_items = new ArrayList<>();
                        final long deptId = davitals.getDepartmentId();

                        final Vector<DepartmentItem> backenditems = PatientCache.getInstance().getDepartmentItems();
                        // Keeps only the cached items of this row's department, then sorts them by
                        // name so the lines appear alphabetically.
                        final Vector<DepartmentItem> readings = new Vector(backenditems.stream()
                                .filter(item -> item.getDepartmentId() == deptId ? true : false).collect(Collectors.toList()));

                        Collections.sort(readings, (item1, item2) -> {
                            return item1.getName().compareTo(item2.getName());
                        });

                        for (int i = 0; i < readings.size(); i++) {
                            sel_dept_items.add(readings.elementAt(i));
                        }

                        String diagTextline = "";
                        final List<DepartmentItem> deptItems = sel_dept_items;

                        String conformance = "";
                        final Vector<String> diagReading = new Vector();

                        // Readings are nested by department id, then by a key of the item's date,
                        // a space and the department name, built below.
                        final Hashtable<String, Vector<DepartmentItem>> deptWise = (Hashtable<String, Vector<DepartmentItem>>) PatientCache.getInstance().getRequestReadings().get(deptId);
                        final String selReq = davitals.getDate() + " " + AddressFormatter.formatClinicSettings(deptId, "");

                        Vector<DepartmentItem> reqWise;

                        // With no readings for this department or request, the result is an empty
                        // string.
                        if (deptWise != null && deptWise.containsKey(selReq)) {
                            reqWise = (Vector<DepartmentItem>) deptWise.get(selReq);
                            String conty0, conty1;
                            DepartmentItem deptItem, reqItem;
                            if (reqWise != null && deptItems != null) {
                                for (int i = 0; i < deptItems.size(); i++) {
                                    deptItem = deptItems.get(i);
                                    for (int j = 0; j < reqWise.size(); j++) {
                                        reqItem = (DepartmentItem) reqWise.elementAt(j);
                                        // A reading matches when its code is the department id and
                                        // its rows value is the item's code. The first match with
                                        // a non-null value is used, and it is also written onto
                                        // the cached department item.
                                        if (reqItem.getCode() == deptId && deptItem.getCode() == reqItem.getRows()) {
                                            if (reqItem.getValue() != null) {
                                                //Impression of the DocAsst
                                                diagTextline += deptItem.getName() + " : " + reqItem.getValue() + "\n";
                                                deptItem.setValue(reqItem.getValue());
                                                break;
                                            }
                                        }
                                    }
                                }

                                // Pairs the lines into two columns. From "A : 1", "B : 2", "C :
                                // 3", the first output line is "A : 1" padded to 40 characters,
                                // then tabs and "B : 2"; "C : 3" is left alone on the second line.
                                final String[] split = diagTextline.split("\n");
                                String line;

                                for (int k = 0; k < split.length; k = k + 2) {
                                    conty0 = split[k];
                                    line = "";

                                    if ((k + 1) < split.length) {
                                        conty1 = split[k + 1];
                                        line = String.format("%-40s", conty0) + "\t";
                                        line += conty1 != null && line.length() < 30 ? "\t" : "";

                                        line += conty1;

                                    } else {
                                        line += conty0;
                                    }

                                    conformance += line + "\n";

                                }
                            }
                        }

                        System.out.println(conformance);
                        return conformance;
                }
                break;
        }

        return null;

    }

    @Override
    public final boolean next() {

        // Returning false once the items run out ends the report.
        if (rows.hasNext()) {
            current = (IpdItem) rows.next();
            return true;
        }
        return false;
    }

}
