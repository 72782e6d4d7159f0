/*
 * Declares what an issue slip panel must provide to the code driving it. That covers its
 * department and process ids and its panel, and setters that fill it with lots, batches, adjust
 * entries, pending codes and opening stock. It also covers handlers for server messages on stock
 * checks, lot queries, job cards and material limits. No method has a default, so every
 * implementer supplies each one.
 */
package com.as.interfaces;

import com.as.common.SlipEntry;
import com.as.common.messages.JobCardMessage2;
import com.as.common.messages.ListMessage;
import com.as.common.messages.LotInfoMessage;
import com.as.common.messages.OrderSlipMessage;
import com.as.common.messages.StockCheckMessage;
import java.math.BigDecimal;
import java.util.Vector;
import javax.swing.JPanel;

/**
 * Callbacks of the production message listener, implemented by IssueSlipPanel.
 */
public interface ProductionMessageListener {

    void addItem();

    void checkStockLimit(StockCheckMessage message);

    void clearForm();

    void clearItems();

    void focusDate();

    long getDepartmentId();

    JPanel getPanel();

    long getProcessId();

    void handleJc(JobCardMessage2 message);

    /**
     * The same lot message type arrives as an event, a reply or an update, each through its own
     * handler.
     */
    void handleQueryEvent(LotInfoMessage message);

    void handleQueryReply(LotInfoMessage message);

    void handleQueryUpdate(LotInfoMessage message);

    void loadInitialProcesses();

    void loadSlipEntry(SlipEntry entry);

    void printIssueSlip(ListMessage slip);

    void refreshDepartments();

    void resetCombos();

    void setAdjustEntries(Vector adjustEntries);

    void setBatches(Vector batches);

    void setDepartment(long departmentId);

    void setIssueEnabled(boolean enabled);

    void setLots(Vector lots);

    void setOpeningStock(BigDecimal openingStockQty, long openingBatchId);

    void setOptionalData(Vector optionalData);

    void setPendingCodes(Vector pendingCodes, String unused);

    void setStockConfirmed(boolean stockConfirmed);

    void showMaterialLimit(OrderSlipMessage workerMaterial);

    void updateCompleteButton();
}
