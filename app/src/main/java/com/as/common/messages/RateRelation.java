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
	private String name;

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

	/** The name the relation is chosen by (004 "Select Rate Tax Relation", the group tax "Relation Name" column). */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}
}
