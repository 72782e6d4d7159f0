/*
 * Carries one employee's master data as a single Message: identity and ledger link, posting
 * (department, designation, shift), pay terms (basic salary, overtime rate, salary basis, tax
 * flag, allowed leaves), key dates, contact values, and nested training, award and bank lists with
 * an EsiPfDetailMessage record. Callers fill it through the setters and read it back through the
 * getters. No method checks or derives a value, so every field holds exactly what was last set, or
 * null, zero or false if never set.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

/** EmployeeRequest: the employee master record (as the employee master saves it and the employee lists read it). */
public class EmployeeRequest extends Message
{
	/**
	 * Fixed at 1 so a serialized instance stays readable while the fields stay compatible;
	 * changing it makes Java serialization reject instances written with the old value.
	 */
	private static final long serialVersionUID = 1L;

	private boolean modifyRequest;
	/**
	 * Primitive ids and flags default to 0 or false, so a reader cannot tell an unset id from an
	 * id of 0.
	 */
	private long employeeId;
	private int workingStatus;
	private long shiftId;
	/**
	 * The three lists are stored and returned as the same Vector object the caller passed, not a
	 * copy, so later changes the caller makes to that Vector show up in this message.
	 */
	private Vector<TrainingDetail> trainingList;
	private Vector<AwardDetail> awardList;
	private boolean taxable;
	private String remarks;
	private EsiPfDetailMessage esiPfDetails;
	private long allowedLeaves;
	private Vector<BankDetail> bankList;
	private long ledgerId;
	/**
	 * Typed as Object, like address, phone and email, so the setters accept any value; if the
	 * message is serialized, whatever is stored here must itself be serializable or writing it
	 * fails.
	 */
	private Object workingHours;
	private int salaryBasis;
	/**
	 * Dates are mutable java.util.Date objects held by reference, so changing a Date after setting
	 * it changes the value this message carries.
	 */
	private Date nextIncrementDate;
	private Date joinDate;
	/**
	 * Null until set; the amounts are BigDecimal, so no rounding happens on the way through.
	 */
	private BigDecimal otRate;
	private BigDecimal basicSalary;
	private long departmentId;
	private long designationId;
	private Date retirementDate;
	private String code;
	private Object address;
	private Object phone;
	private Object email;
	private long accountGroupId;
	private String employeeName;
	private String ledgerName;

	public long getLedgerId()
	{
		return ledgerId;
	}

	public long getShiftId()
	{
		return shiftId;
	}

	public Object getWorkingHours()
	{
		return workingHours;
	}

	public int getSalaryBasis()
	{
		return salaryBasis;
	}

	public Date getNextIncrementDate()
	{
		return nextIncrementDate;
	}

	public Date getJoinDate()
	{
		return joinDate;
	}

	public boolean isTaxable()
	{
		return taxable;
	}

	public BigDecimal getOtRate()
	{
		return otRate;
	}

	public BigDecimal getBasicSalary()
	{
		return basicSalary;
	}

	public int getWorkingStatus()
	{
		return workingStatus;
	}

	public Vector<TrainingDetail> getTrainingList()
	{
		return trainingList;
	}

	public long getDepartmentId()
	{
		return departmentId;
	}

	public long getDesignationId()
	{
		return designationId;
	}

	public long getAllowedLeaves()
	{
		return allowedLeaves;
	}

	public Date getRetirementDate()
	{
		return retirementDate;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setEmployeeId(long employeeId)
	{
		this.employeeId = employeeId;
	}

	public void setWorkingStatus(int workingStatus)
	{
		this.workingStatus = workingStatus;
	}

	public void setShiftId(long shiftId)
	{
		this.shiftId = shiftId;
	}

	public void setTrainingList(Vector<TrainingDetail> trainingList)
	{
		this.trainingList = trainingList;
	}

	public void setAwardList(Vector<AwardDetail> awardList)
	{
		this.awardList = awardList;
	}

	public void setTaxable(boolean taxable)
	{
		this.taxable = taxable;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setEsiPfDetails(EsiPfDetailMessage esiPfDetails)
	{
		this.esiPfDetails = esiPfDetails;
	}

	public void setAllowedLeaves(long allowedLeaves)
	{
		this.allowedLeaves = allowedLeaves;
	}

	public void setBankList(Vector<BankDetail> bankList)
	{
		this.bankList = bankList;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public void setAddress(Object address)
	{
		this.address = address;
	}

	public void setPhone(Object phone)
	{
		this.phone = phone;
	}

	public void setEmail(Object email)
	{
		this.email = email;
	}

	public void setAccountGroupId(long accountGroupId)
	{
		this.accountGroupId = accountGroupId;
	}

	public void setEmployeeName(String employeeName)
	{
		this.employeeName = employeeName;
	}

	public void setDepartmentId(long departmentId)
	{
		this.departmentId = departmentId;
	}

	public void setLedgerName(String ledgerName)
	{
		this.ledgerName = ledgerName;
	}

	public void setJoinDate(Date joinDate)
	{
		this.joinDate = joinDate;
	}

	public void setNextIncrementDate(Date nextIncrementDate)
	{
		this.nextIncrementDate = nextIncrementDate;
	}

	public void setRetirementDate(Date retirementDate)
	{
		this.retirementDate = retirementDate;
	}

	public void setBasicSalary(BigDecimal basicSalary)
	{
		this.basicSalary = basicSalary;
	}

	public void setOtRate(BigDecimal otRate)
	{
		this.otRate = otRate;
	}

	public void setWorkingHours(Object workingHours)
	{
		this.workingHours = workingHours;
	}

	public void setDesignationId(long designationId)
	{
		this.designationId = designationId;
	}

	public long getEmployeeId()
	{
		return employeeId;
	}

	public void setSalaryBasis(int salaryBasis)
	{
		this.salaryBasis = salaryBasis;
	}
}
