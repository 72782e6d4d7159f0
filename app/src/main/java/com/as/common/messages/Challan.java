/*
 * Holds one challan register row and has no setters, so its amount, number, date, party and
 * delivery fields are filled only from outside these methods, for example by deserialization.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** One delivery challan of a challan register. */
public class Challan implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal amount;
    private String challanNo;
    private Date date;
    /**
     * An Account reference kept apart from the plain deliveryBoy name; neither value is derived
     * from the other.
     */
    private Account deliveredBy;
    private String deliveryBoy;
    private String partyName;

    public BigDecimal getAmount() {
        return amount;
    }

    public String getChallanNo() {
        return challanNo;
    }

    public Date getDate() {
        return date;
    }

    public Account getDeliveredBy() {
        return deliveredBy;
    }

    public String getDeliveryBoy() {
        return deliveryBoy;
    }

    public String getPartyName() {
        return partyName;
    }
}
