package com.as.common.messages;

import java.math.BigDecimal;
import java.io.Serializable;

/** RateRelation: plain data carried to and from the server, with the fields its callers set and read. */
public class RateRelation extends com.as.common.Message implements Serializable
{
	private static final long serialVersionUID = 1L;
	private BigDecimal baseValue;
	private BigDecimal targetValue;
	private String relationType;
	private BigDecimal rate;
	private long id;

	public BigDecimal getBaseValue() {
		return baseValue;
	}

	public BigDecimal getTargetValue() {
		return targetValue;
	}

	public String getRelationType() {
		return relationType;
	}

	public BigDecimal getRate() {
		return rate;
	}

	public long getId() {
		return id;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}
}
