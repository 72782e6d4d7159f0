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
}
