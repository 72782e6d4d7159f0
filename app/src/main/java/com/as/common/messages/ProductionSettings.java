package com.as.common.messages;

import java.io.Serializable;

/**
 * The production module's settings of the company as the client reads them: the client mode
 * (3: production actions are not registered), the batch audit level (4, 5, 6: how far a batch is
 * audited), group prefixes on batch names, and the working day used to turn job days into hours
 * and minutes.
 */
public class ProductionSettings implements Serializable {

    private static final long serialVersionUID = 1L;

    private int clientMode;
    private int auditLevel;
    private boolean groupPrefixEnabled;
    private long hoursPerDay = 8;
    private long minutesPerHour = 60;

    public int getClientMode() {
        return clientMode;
    }

    public void setClientMode(int clientMode) {
        this.clientMode = clientMode;
    }

    public int getAuditLevel() {
        return auditLevel;
    }

    public void setAuditLevel(int auditLevel) {
        this.auditLevel = auditLevel;
    }

    public boolean isGroupPrefixEnabled() {
        return groupPrefixEnabled;
    }

    public void setGroupPrefixEnabled(boolean groupPrefixEnabled) {
        this.groupPrefixEnabled = groupPrefixEnabled;
    }

    public long getHoursPerDay() {
        return hoursPerDay;
    }

    public void setHoursPerDay(long hoursPerDay) {
        this.hoursPerDay = hoursPerDay;
    }

    public long getMinutesPerHour() {
        return minutesPerHour;
    }

    public void setMinutesPerHour(long minutesPerHour) {
        this.minutesPerHour = minutesPerHour;
    }

    private int rateType;
    private boolean adjustQtyAutoFill;
    private String initialProcessType = "";
    private int addFocusMode;
    private int batchOrderMode;

    /** How a job's rate is looked up (StockHelper.findJobRate). */
    public int getRateType() {
        return rateType;
    }

    public void setRateType(int rateType) {
        this.rateType = rateType;
    }

    /** True: the adjusted quantity fills in by itself. */
    public boolean isAdjustQtyAutoFill() {
        return adjustQtyAutoFill;
    }

    public void setAdjustQtyAutoFill(boolean adjustQtyAutoFill) {
        this.adjustQtyAutoFill = adjustQtyAutoFill;
    }

    /** The process type the issue slip lists first. */
    public String getInitialProcessType() {
        return initialProcessType;
    }

    public void setInitialProcessType(String initialProcessType) {
        this.initialProcessType = initialProcessType;
    }

    /** Where the cursor goes after a line is added (3: back to the item). */
    public int getAddFocusMode() {
        return addFocusMode;
    }

    public void setAddFocusMode(int addFocusMode) {
        this.addFocusMode = addFocusMode;
    }

    /** The order batches are issued from (0 as picked, 1 oldest first, 2 newest first). */
    public int getBatchOrderMode() {
        return batchOrderMode;
    }

    public void setBatchOrderMode(int batchOrderMode) {
        this.batchOrderMode = batchOrderMode;
    }
}
