package com.as.production;

import com.as.common.messages.LotMessage;
import com.as.common.messages.ProcessRecord;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * The requirement sheet of a production process: DataService sets its report type and sale order
 * (types 93), the attach dialog (AttachDialogController, mode "GENERATE_REQUIREMENT_SHEET") its action
 * and process, then send asks the server for the sheet of the chosen item and quantity.
 */
public final class RequirementSheetGenerator {

    private static RequirementSheetGenerator instance;

    public static synchronized RequirementSheetGenerator getInstance() {
        if (instance == null) {
            instance = new RequirementSheetGenerator();
        }
        return instance;
    }

    private String reportType;

    public void setReportType(String a0) {
        this.reportType = a0;
    }
    private String saleOrder;

    public void setSaleOrder(String a0) {
        this.saleOrder = a0;
    }

    /** = setReportType (AttachDialogController). */
    public void setAction(String action) {
        setReportType(action);
    }

    private ProcessRecord process;

    public void setProcess(ProcessRecord process) {
        this.process = process;
    }

    /**
     * Sends the request of the report type for the item (its key) and quantity: a LotMessage with
     * the process id (when one is set) as its entry and the sale order as its reference name.
     */
    public void send(Long itemKey, BigDecimal quantity) {
        LotMessage request = new LotMessage();
        request.setType(reportType);
        Vector ids = new Vector();
        if (process != null) {
            ids.add(Long.valueOf(process.getId()));
        }
        request.setEntries(ids);
        request.setItemId(itemKey == null ? null : itemKey.toString());
        request.setQuantity(quantity);
        request.setReportName(saleOrder);
        DataService.getInstance().dispatchMessage(request);
    }
}
