package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** AmountEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class AmountEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal amount;

	public BigDecimal getAmount()
	{
		return amount;
	}

    private long departmentId;

    public long getDepartmentId() {
        return departmentId;
    }
    private int level;

    public int getLevel() {
        return level;
    }
    private long lineId;

    public long getLineId() {
        return lineId;
    }
    private String type;

    public String getType() {
        return type;
    }
}
