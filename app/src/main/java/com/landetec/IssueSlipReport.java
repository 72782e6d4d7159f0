/*
 * Builds and shows a printable slip for one or more work orders. printSlip picks a slip
 * configuration from the first order's slip type, then turns every order's issue lines and receipt
 * lines into IssueLine rows marked "I" or "O" and hands the list to BatchMaterialDataSource.
 * Header parameters such as departments, workers, jobs, machine, process, lot and heading come
 * from the first order only, with the resolved names kept in fields before they go into the
 * parameter map. Any exception inside the try is printed and shown in an error dialog.
 */
package com.landetec;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.AccountRecord;
import com.as.common.DepartmentRef;
import com.as.common.IssueLine;
import com.as.common.ReceiptLine;
import com.as.common.messages.FinishedGoodRecord;
import com.as.common.messages.JobRecord;
import com.as.common.messages.MachineRecord;
import com.as.common.messages.SlipConfig;
import com.as.common.messages.StockItemRecord;
import com.as.common.messages.Item;
import com.as.common.messages.SupplierRecord;
import com.as.common.messages.WorkOrderRecord;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class IssueSlipReport {
    private SlipConfig config;
    private String toMachineName;
    private String toJob;
    private String fromJob;
    private String toWorkerName;
    private String fromWorkerName;
    private String processName;
    ServiceLocator services = ServiceLocator.getInstance();
    private boolean printed = false;

    public IssueSlipReport() {
    }

    public final void printSlip(Vector<WorkOrderRecord> workOrders) {
        // firstElement runs before the try, so an empty vector throws NoSuchElementException to
        // the caller rather than reaching the error dialog.
        WorkOrderRecord mainRecord = workOrders.firstElement();
        var lineList = new Vector();
        try {
            // findConfig may return null; the config calls below then throw, and the catch shows
            // the error.
            config = findConfig(mainRecord);
            // Lines from all orders go into one list in order: for each order its issue lines
            // first, then its receipt lines.
            for (Iterator rowIterator = workOrders.iterator(); rowIterator.hasNext(); ) {
                WorkOrderRecord currentRecord = (WorkOrderRecord) rowIterator.next();
                Vector issueLines = currentRecord.getIssueLines();
                new StockItemRecord();
                if (issueLines != null) {
                    for (int i = 0; i < issueLines.size(); i++) {
                        var issueLine = (IssueLine) issueLines.elementAt(i);
                        IssueLine iss = new IssueLine();
                        Item stk = services.getStockItem(issueLine.getStockItemId());
                        // The description is the item name in the configured format, with each
                        // attribute only if the config shows it. When the issue comes from the
                        // store (from department 0) and supplier details are on, a suffix is
                        // added: source "P" adds the supplier name, invoice number and date, with
                        // an empty name if the supplier id is zero or less or not in the accounts;
                        // source "O" adds the opening stock note; any other or null source adds
                        // nothing.
                        iss.setDescription(services.store.getMenuState().itemName(config.getNameFormat(), config.getNameOptions(), issueLine.getStockItemId(), ValueFormatter.firstAttributeIfShown(issueLine.getFirstAttributeId(), config.isShowFirstAttribute()), ValueFormatter.secondAttributeIfShown(issueLine.getSecondAttributeId(), config.isShowSecondAttribute())) + " "
                                + (currentRecord.getFromDepartmentId() == 0 && config != null && config.isShowSupplierDetails()
                                ? issueLine.getSourceType() == null || !issueLine.getSourceType().equals("P")
                                        ? issueLine.getSourceType() == null || !issueLine.getSourceType().equals("O")
                                        ? ""
                                        : "{ From Opening Stock }"
                                        : " { " + "Supplier From- " + (issueLine.getSupplierId() <= 0 ? ""
                                        : services.store.getAccounts().get(issueLine.getSupplierId()) == null ? ""
                                        : ((SupplierRecord) services.store.getAccounts().get(issueLine.getSupplierId())).getName()) + "  " + "Inv No- " + issueLine.getInvoiceNo() + "  " + "Dtd- " + services.store.getMenuState().formatDate(issueLine.getInvoiceDate()) + " }"
                                : ""));
                        iss.setItemId(issueLine.getStockItemId());
                        // The unit is the name of the stock item's account; if that account is
                        // missing the unit stays unset, but a missing stock item throws on
                        // getAccountId() and aborts the slip.
                        AccountRecord aco = services.getAccount(stk.getAccountId());
                        if (aco != null) {
                            iss.setUnit(aco.getName().trim());
                        }

                        // The secondary quantity is printed only when it compares as 1 against
                        // null; otherwise the primary quantity is printed. The unit account id is
                        // taken from the stock item.
                        iss.setQuantityText(
                                ValueFormatter.compareAmounts(issueLine.getSecondaryQuantity(), null)
                                        ==
                                        1
                                        ? services.store.getMenuState().formatQuantity(stk.getAccountId(), issueLine.getSecondaryQuantity())
                                        :
                                        services.store.getMenuState().formatQuantity(stk.getAccountId(), issueLine.getPrimaryQuantity()));
                        iss.setQuantity(issueLine.getQuantity());
                        iss.setRateQuantityText(services.store.getMenuState().formatQuantity(stk.getAccountId(), issueLine.getRateQuantity()));

                        // A non-blank quantity note replaces the formatted rate quantity set just
                        // above.
                        if (issueLine.getQuantityNote() != null && issueLine.getQuantityNote().trim().length() > 0) {
                            iss.setRateQuantityText(issueLine.getQuantityNote());
                        }

                        iss.setDirection("I");
                        BigDecimal itemValue = issueLine.getValue();
                        iss.setValue(AdcNumberFormatter.getDefault().setAmount(itemValue));
                        // For slips other than "I" with no from worker, the lot worker comes from
                        // each issue line; otherwise it is the order's from worker. The order is
                        // updated once per line, so after the loop it holds the last line's value.
                        if (!currentRecord.getSlipType().equals("I") && currentRecord.getFromWorkerId() == 0) {
                            currentRecord.setLotWorkerId(issueLine.getWorkerId());
                        } else {
                            currentRecord.setLotWorkerId(currentRecord.getFromWorkerId());
                        }
                        // Lot number text uses the order's lot code, series, number and art
                        // number, so every line of one order carries the same lot.
                        iss.setLotNo(services.store.getMenuState().formatLotNo(currentRecord.getLotCode(), currentRecord.getLotSeries(), currentRecord.getLotNumber(), currentRecord.getArtNo()));
                        iss.setArtNo(currentRecord.getArtNo());
                        lineList.add(iss);
                    }

                }
                Vector receipts = currentRecord.getReceiptLines();

                if (receipts != null) {
                    for (int j = 0; j < receipts.size(); j++) {
                        // Receipt lines keep their own description and quantity text and carry out
                        // quantities with no value set, and are marked "O" to tell them from issue
                        // lines.
                        ReceiptLine receipt = (ReceiptLine) receipts.elementAt(j);
                        IssueLine iss;
                        (iss = new IssueLine()).setDescription(receipt.getDescription());
                        iss.setItemId(receipt.getItemId());
                        Item stk = services.getStockItem(receipt.getStockItemId());
                        // The unit is looked up in the same accounts map that getAccount reads,
                        // with the same missing-account rule as for issue lines.
                        var aco = (AccountRecord) services.store.getAccounts().get(stk.getAccountId());
                        if (aco != null) {
                            iss.setUnit(aco.getName().trim());
                        }
                        iss.setOutQuantity(receipt.getQuantity());
                        iss.setOutQuantityText(receipt.getQuantityText());
                        iss.setDirection("O");

                        lineList.add(iss);
                    }
                }
            }

            JRDataSource dataSource = new BatchMaterialDataSource(this, lineList);
            JasperReport report = new ReportLoader().loadReportScaled(config, getClass().getResourceAsStream("/com/as/landetec/objects/AutoQualitySlip.rep"));

            HashMap parameterMap = new HashMap();
            // Header values come from the first order only; later orders contribute lines but no
            // header text.
            WorkOrderRecord rec = mainRecord;
            if (rec.getFromJobId() > 0)
                fromJob = getFinishedGood(rec.getFromJobId()).getName();
            else
                fromJob = "";
            if (rec.getToWorkerId() > 0)
                toWorkerName = services.getStore(rec.getToWorkerId()).getName();
            else
                toWorkerName = "";
            // A positive from worker id is first looked up among workers; if none is found the
            // accounts map is tried as a supplier, and if that fails too the name is "From Store".
            // An id of zero or less gives an empty name.
            if (rec.getFromWorkerId() > 0) {
                JobRecord fromWorker = services.getStore(rec.getFromWorkerId());
                if (fromWorker == null) {
                    SupplierRecord supplier = (SupplierRecord) services.store.getAccounts().get(rec.getFromWorkerId());
                    fromWorkerName = supplier == null ? "From Store" : supplier.getName();
                } else {
                    fromWorkerName = fromWorker.getName();
                }
            } else {
                fromWorkerName = "";
            }
            if (rec.getToMachineId() > 0)
                toMachineName = getMachine(rec.getToMachineId()).getName();
            else
                toMachineName = "";
            // With no target job the slip states it was issued to finished stock.
            if (rec.getToJobId() > 0)
                toJob = getFinishedGood(rec.getToJobId()).getName();
            else
                toJob = "Issued to finished stock";
            if (rec.getProcessId() > 0)
                processName = services.getProcessName(rec.getProcessId());
            else
                processName = "";
            // Department ids of zero or less print as "Store"; the from worker and from machine
            // are shown only when the from department id is positive.
            parameterMap.put("fromDepName", mainRecord.getFromDepartmentId() > 0 ? getDepartment(mainRecord.getFromDepartmentId()).getName() : "Store");
            parameterMap.put("toDepName", mainRecord.getToDepartmentId() > 0 ? getDepartment(mainRecord.getToDepartmentId()).getName() : "Store");
            parameterMap.put("toWorkerName", toWorkerName);
            parameterMap.put("fromWorkerName", mainRecord.getFromDepartmentId() > 0 ? fromWorkerName : "");
            parameterMap.put("fromMachineName", mainRecord.getFromDepartmentId() > 0 ? mainRecord.getFromMachineId() > 0 ? getMachine(mainRecord.getFromMachineId()).getName() : "" : "");
            parameterMap.put("isInitial", mainRecord.isInitial());
            parameterMap.put("toJob", toJob);
            parameterMap.put("fromJob", fromJob);
            parameterMap.put("toMachineName", toMachineName);
            parameterMap.put("date", mainRecord.getDate());
            parameterMap.put("compName", services.store.getCompanyName());
            parameterMap.put("artNo", mainRecord.getArtNo());
            // Only the slip types I, Q, N, R, A and L get a heading; for any other type no
            // "heading" parameter is put.
            if (mainRecord.getSlipType().equals("I"))
                parameterMap.put("heading", "Issue Slip");
            else if (mainRecord.getSlipType().equals("Q"))
                parameterMap.put("heading", "Quality Slip");
            else if (mainRecord.getSlipType().equals("N"))
                parameterMap.put("heading", "Return Slip");
            else if (mainRecord.getSlipType().equals("R"))
                parameterMap.put("heading", "Rejection Slip");
            else if (mainRecord.getSlipType().equals("A"))
                parameterMap.put("heading", "ISSUE");
            else if (mainRecord.getSlipType().equals("L"))
                parameterMap.put("heading", "RECEIPT");

            parameterMap.put("issue_time", services.store.getMenuState().formatTime(config.getTimeFormat(), mainRecord.getDate(), 0L));
            // A config that hides the process prints an empty process name even when one was
            // resolved.
            parameterMap.put("process", config.isProcessHidden() ? "" : processName);
            parameterMap.put("lotNo", services.store.getMenuState().formatLotNo(mainRecord.getLotCode(), mainRecord.getLotSeries(), mainRecord.getLotNumber(), mainRecord.getArtNo()));
            parameterMap.put("orderNo", mainRecord.getOrderNo());
            parameterMap.put("note", mainRecord.getNote());
            JasperPrint print = JasperFillManager.fillReport(report, parameterMap, dataSource);
            // The viewer receives the view and edit permissions held for code "V".
            ReportViewer jasperViewer = new ReportViewer(services.hasCode("V"), services.hasAlias("V"), print);

            // Only slip types I, Q and A set a window title here, and Q and A share the same one.
            if (rec.getSlipType().equals("I")) {
                jasperViewer.setTitle("Print report of Issue Slip : www.vendor.example");
            }
            if (rec.getSlipType().equals("Q")) {
                jasperViewer.setTitle("Print report of Excise Issue Slip : www.vendor.example");
            }
            if (rec.getSlipType().equals("A")) {
                jasperViewer.setTitle("Print report of Excise Issue Slip : www.vendor.example");
            }
            jasperViewer.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showError(null, e.getMessage());
            return;
        }
    }

    /**
     * These lookups cast what services.lookup returns for type codes 3, 6 and 43; code 43 is the
     * same one ServiceLocator.getFinishedGood uses.
     */
    private DepartmentRef getDepartment(long p) {
        return (DepartmentRef) services.lookup(p, 3);
    }

    private MachineRecord getMachine(long p) {
        return (MachineRecord) services.lookup(p, 6);
    }

    private FinishedGoodRecord getFinishedGood(long p) {
        return (FinishedGoodRecord) services.lookup(p, 43);
    }

    /**
     * Scans the configs in stored order and returns the first match: a config of type "H" or "A"
     * matches only an order of that same type, and any "PR" config matches every order. Reaching
     * an "SR" config for an "SR" order shows a message and returns null at once. With configs
     * ["I", "PR"] an order of type "I" gets the "PR" config, because "I" is not a matched type; an
     * empty or missing list returns null.
     */
    private SlipConfig findConfig(WorkOrderRecord rec) {
        if (services.store.getSlipConfigs() != null && services.store.getSlipConfigs().size() > 0) {
            for (int i = 0; i < services.store.getSlipConfigs().size(); i++) {
                SlipConfig conf = (SlipConfig) services.store.getSlipConfigs().elementAt(i);

                if ((conf.getSlipType().equals("H") || conf.getSlipType().equals("A"))
                        && conf.getSlipType().equals(rec.getSlipType())) {
                    return conf;
                }


                if (conf.getSlipType().equals("PR")) {
                    return conf;
                }

                if (rec.getSlipType().equals("SR") && conf.getSlipType().equals("SR")) {
                    MessageDialogs.showInfo(null, "Printing for configuration 'SR' not handled");
                    return null;
                }
            }

        }
        return null;
    }

    // Value per unit of quantity, or null unless both value and quantity are positive.
    String getRateText(IssueLine line) {
        String rate = null;
        if (line.getValue().compareTo(BigDecimal.ZERO) == 1 && line.getQuantity().compareTo(BigDecimal.ZERO) == 1) {
            rate = line.getValue().divide(line.getQuantity(), 2, RoundingMode.HALF_UP).toString();
        }
        return rate;
    }

    // Value of the rate quantity at the per-unit rate, or zero unless both value and quantity are positive.
    BigDecimal getRateQuantityValue(IssueLine line) {
        if (line.getValue().compareTo(BigDecimal.ZERO) == 1 && line.getQuantity().compareTo(BigDecimal.ZERO) == 1) {
            return line.getValue().multiply(line.getRateQuantity()).divide(line.getQuantity(), 2, RoundingMode.HALF_UP);
        }
        return BigDecimal.ZERO;
    }
}
