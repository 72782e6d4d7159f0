/*
 * Builds the unit movement report for the request's date range. print walks the request rows and
 * drops those whose account is in group 21. It gives each remaining record its unit name and a
 * category from its type, then converts the quantity and sets the signs of quantity and amount.
 * Only rows where quantity or amount is non-zero are kept. These are sorted with
 * MovementComparator and fed through MovementDataSource into the report, which opens in a viewer.
 */
package com.landetec;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.AccountRecord;
import com.as.common.MovementRecord;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Print Unit Movement Report
 */

public final class UnitMovementPrint {

    ServiceLocator context = ServiceLocator.getInstance();
    private String title = "Unit Movement Report";
    private com.as.common.messages.ReportContext request = null;

    public UnitMovementPrint(com.as.common.messages.ReportContext request) {
        this.request = request;
        // The title is built once here from the request's from and to dates, and print reuses it
        // for both the report parameter and the viewer.
        title = "Unit Movement Report for: " + context.store.getMenuState().formatDate(request.getFromDate()) + " To " + context.store.getMenuState().formatDate(request.getToDate());
    }

    public final void print() {
        try {
            Vector items = request.getRows();
            Vector filtredItems = new Vector();
            for (java.util.Iterator dr = items.iterator(); dr.hasNext();) {
                MovementRecord record = (MovementRecord) dr.next();
                // The account is looked up for every row, and rows whose account has group id 21
                // are skipped without being changed.
                AccountRecord store = context.getAccount(record.getAccountId());
                if (store.getGroupId() != 21) {
                    record.setUnitName(store.getUnitName());

                    if (record.getType().equals("P")) {
                        // A purchase with a positive return id is a purchase return and is retyped
                        // to S, so the sign step below treats it as outgoing.
                        if (record.getReturnId() > 0) {
                            record.setCategory("Purchase Returns");
                            record.setType("S");
                        } else {
                            record.setCategory("Purchases");
                        }
                    } else if (record.getType().equals("S")) {
                        // A sale return is likewise retyped to P, so it keeps a positive sign
                        // below.
                        if (record.getReturnId() > 0) {
                            record.setCategory("Sale Returns");
                            record.setType("P");
                        } else {
                            record.setCategory("Sales");
                        }
                    } else if (record.getType().equals("RI")) {
                        record.setCategory("Receipts From Production");
                    } else if (record.getType().equals("RO")) {
                        record.setCategory("Issues To Production");
                    } else if (record.getType().equals("RN")) {
                        record.setCategory("Production Returns to Store");
                    } else {
                        // Any type not matched above, including O, is categorised as Opening.
                        record.setCategory("Opening");
                    }

                    // Quantity is converted into the account's unit from its absolute value and
                    // the amount is made absolute, so every row starts positive before signs are
                    // applied.
                    record.setQuantity(context.store.getMenuState().convertQuantity(store.getUnit(), record.getQuantity().abs()));
                    BigDecimal bd = record.getAmount().abs();
                    record.setAmount(AdcNumberFormatter.getDefault().setAmount(bd));
                    // Types S, RO and RN are negated: a sale of 10 units worth 500 becomes -10 and
                    // -500, and so does a purchase return, which was retyped to S above.
                    if (record.getType().equals("S") || record.getType().equals("RO") || record.getType().equals("RN")) {
                        record.setQuantity(record.getQuantity().negate());
                        bd = record.getAmount().negate();
                        record.setAmount(AdcNumberFormatter.getDefault().setAmount(bd));
                    }
                    // A row is dropped only when both quantity and amount are zero, so a zero
                    // quantity with a non-zero amount is still printed.
                    if (record.getQuantity().doubleValue() == 0 && record.getAmount().doubleValue() == 0 ) {
                        continue;
                    } else {
                        filtredItems.add(record);
                    }
                }
            }
            // Sorting after filtering hands the report rows grouped by account id, highest first.
            Collections.sort(filtredItems, new MovementComparator(this));
            MovementDataSource dataSource = new MovementDataSource(this, filtredItems);
            ReportLoader loader = new ReportLoader();
            JasperReport report = loader.readReport(getClass().getResourceAsStream("/com/as/landetec/objects/fabric_store.rep"));
            HashMap map = new HashMap();
            map.put("CompAddress", context.store.getCompanyAddress());
            map.put("CompName", context.store.getCompanyInfo().getName());
            map.put("RTitle", title);
            JasperPrint jasperPrint = JasperFillManager.fillReport(report, map, dataSource);
            ReportViewer rv = new ReportViewer(jasperPrint);
            rv.setTitle(title);
            rv.setVisible(true);

        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showMessage(null, e.getMessage());
        }
    }
}
