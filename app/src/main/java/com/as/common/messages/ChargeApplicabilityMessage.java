/*
 * Request that names a charge, a class and a student, with monthly, yearly and user-defined
 * amounts. Every field can only be set here. Unset amounts stay null and chargeId stays 0. classId
 * and studentId are typed Object, so whatever id object the caller passes is kept as is.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;

/** ChargeApplicabilityMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ChargeApplicabilityMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String type;
	private Object classId;
	private long chargeId;
	private Object studentId;
	private BigDecimal monthlyAmount;
	private BigDecimal yearlyAmount;
	private BigDecimal userDefinedAmount;

	public void setType(String type)
	{
		this.type = type;
	}

	public void setClassId(Object classId)
	{
		this.classId = classId;
	}

	public void setChargeId(long chargeId)
	{
		this.chargeId = chargeId;
	}

	public void setStudentId(Object studentId)
	{
		this.studentId = studentId;
	}

	public void setMonthlyAmount(BigDecimal monthlyAmount)
	{
		this.monthlyAmount = monthlyAmount;
	}

	public void setYearlyAmount(BigDecimal yearlyAmount)
	{
		this.yearlyAmount = yearlyAmount;
	}

	public void setUserDefinedAmount(BigDecimal userDefinedAmount)
	{
		this.userDefinedAmount = userDefinedAmount;
	}
}
