package com.as.clinic.ClinicRep;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClinicHelper;
import com.as.client.asui.common.PatientCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ReportCache;
import com.as.common.ClinicEntry;
import com.as.common.messages.DepartmentItem;
import com.as.common.messages.IpdItem;
import com.as.common.messages.IpdRecord;
import com.as.interfaces.LoadingPanel;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JRGroup;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * This class build and prints IPD File document for both IPD Patient and
 * Discharged Patient.
 */
public final class IpdFileReport {

    /**
     * Session singleton captured once at construction; every logo, address and window lookup below
     * goes through it.
     */
    private ClientDataCache settings;

    private Vector<DepartmentItem> dischargeItems = null;
    private Vector<IpdItem> labTests;

    //department type by department id
    Hashtable<Long, Integer> deptTypes;

    /**
     * Builds the department id to type map once, so the data source can pick a display format per
     * row without searching the department list again.
     */
    public IpdFileReport() {
        final Vector depts = PatientCache.getInstance().getDepartments();

        deptTypes = new Hashtable<>();

        for (int i = 0; i < depts.size(); i++) {
            final ClinicEntry dept = (ClinicEntry) depts.elementAt(i);
            // A later department with the same id replaces the earlier entry's type.
            deptTypes.put(dept.getDepartmentId(), dept.getDepartmentType());
        }

        settings = ClientDataCache.getInstance();
    }

    /**
     * This method print the document for given IPD Patient.
     *
     *
     * @param ipd
     */
    public final void printIpdFile(IpdRecord ipd) {

        //display the loading panel
        final LoadingPanel callback = LoadingPanel.show(settings.getFrame(), true);

        // The shared lab test list is appended to a copy of the record's items, so printing the
        // same record again does not repeat the tests.
        labTests = ReportCache.getInstance().get("labtests");

        //items to display
        final Vector items = new Vector(ipd.getItems());

        if (labTests != null) {
            for (int i = 0; i < labTests.size(); i++) {
                items.add(labTests.elementAt(i));
            }
        }

        //Discharge Details 
        dischargeItems = ipd.getDischargeItems();

        // This sort by department only matters as a tie-breaker: the next sort is stable, so items
        // with equal dates keep their department order.
        Collections.sort(items, Comparator.comparingInt(IpdItem::getDepartmentId));

        // Final order is by date, then by department id within the same date.
        Collections.sort(items, Comparator.comparing(IpdItem::getDate));

        //data source over all items
        final IpdDataSource dataSource = new IpdDataSource(this, items, dischargeItems);

        final Vector sorted = new Vector<>();

        //reading the definition of the IPD File Document.
        try {

            // Loaded on every print; a missing resource or bad definition ends in the catch block
            // below.
            final JasperReport history = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/clinic/ClinicRep/objects/ipdFilePrint.rep"));

            //whether each group starts on a new page depends on the record
            final JRGroup[] jRGroups = history.getGroups();

            JRGroup group;

            for (JRGroup jRGroup : jRGroups) {
                group = jRGroup;

                // Continuous print turns off page breaks for every group; otherwise each group
                // starts a new page.
                group.setStartNewPage(!ipd.isContinuousPrint());

            }

            final Map map = new HashMap();

            //logo, or clinic name and address when there is no logo
            if (settings.getLogo() == null
                    || settings.getLogo().equals("N.A.")) {
                // Called only for its side effect of creating the instance before the static name
                // lookup.
                ClinicHelper.getInstance();
                map.put("clinic_name", ClinicHelper.getClinicName(null, 0L));
                String cin = "";
                if (settings.getClinic().getCompany().getCin() != null && !settings.getClinic().getCompany().getCin().isEmpty()) {
                    cin = "CIN: " + settings.getClinic().getCompany().getCin() + "\n";
                }
                map.put("compaddress", cin + settings.getAddress());
            } else {
                map.put("logo", settings.getLogo());
            }

            //report title
            map.put("title", (ipd.isDischarged() ? "Discharge Summary"
                    : "IPD FILE"));

            //data for discharge file
            String pt_discharge_data = ReportCache.getInstance().get("PT_DISCHARGE_DATA") != null ? ReportCache.getInstance().get("PT_DISCHARGE_DATA").get(0).toString() : "";
            // The text must contain a "<break>" marker; without one, index 1 is out of range and
            // the report is not shown.
            if (!pt_discharge_data.trim().isEmpty()) {
                map.put("leftdesc", pt_discharge_data.split("<break>")[0]);
                map.put("rightdesc", pt_discharge_data.split("<break>")[1]);
            }

            //filling the report
            final JasperPrint fillReport = JasperFillManager.fillReport(history, map, dataSource);

            //showing the filled report
            final ReportViewer viewer = new ReportViewer(fillReport);
            viewer.setTitle("Print IPD File");
            viewer.setVisible(true);

            // The loading panel is closed on the event thread, here on success and in the catch
            // block after an exception.
            if (callback != null) {
                SwingUtilities.invokeLater(() -> callback.close());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            SwingUtilities.invokeLater(() -> callback.close());
            MessageDialogs.showError(settings.getFrame(), ex.getMessage());
        }

    }

}
