package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** TaxDetails: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxDetails implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int nature;

	private Object ledgerId;
	private Object msmeNo;
	private String cinNo;
	private String gstin;
	private long accountId;
	private String pan;
	private Object aadharNo;
	private boolean taxable;
	private String vatNo;
	private Object provisionalGst;
	private String cstNo;
	private Object gstTypeId;
	private String serviceTaxNo;
	private Object exciseNo;
	private Object taxNumber;
	private String cin;
	private String tan;
	private String exciseRegnNo;
	private String exciseLicenseNo;
	private String division;
	private String range;
	private String importExportNo;
	private String drugLicense1;
	private String drugLicense2;
	private String drugLicense3;
	private String drugLicense4;
	private BigDecimal applicableAmount;
	private String aadhar;
	private String gstProvNo;
	private String tanNo;
	private String panNo;
	private Object gstProvisionalNo;
	private int taxpayerType;
	private String vatRegNo;
	private String tinNo;

	public Object getLedgerId()
	{
		return ledgerId;
	}

	public Object getMsmeNo()
	{
		return msmeNo;
	}

	public String getCinNo()
	{
		return cinNo;
	}

	/** Party's tax nature (TaxCalculator: 3, 6 and 8 are tested). */
	public int getNature()
	{
		return nature;
	}

	public void setNature(int nature)
	{
		this.nature = nature;
	}

	public String getGstin()
	{
		return gstin;
	}

	public String getPan()
	{
		return pan;
	}

	public Object getAadharNo()
	{
		return aadharNo;
	}

	/** The GSTIN (the company prints read it under this name; the tax details form sets it as gstin). */
	public String getGstNo()
	{
		return gstin;
	}

	public boolean getTaxable()
	{
		return taxable;
	}

	public String getVatNo()
	{
		return vatNo;
	}

	public Object getProvisionalGst()
	{
		return provisionalGst;
	}

	public String getCstNo()
	{
		return cstNo;
	}

	public Object getGstTypeId()
	{
		return gstTypeId;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public String getServiceTaxNo()
	{
		return serviceTaxNo;
	}

	/** The PAN (the company address reads it under this name; the tax details form sets it as pan). */
	public Object getPanNumber()
	{
		return pan;
	}

	public Object getExciseNo()
	{
		return exciseNo;
	}

	public Object getTaxNumber()
	{
		return taxNumber;
	}

	public String getCin()
	{
		return cin;
	}

	public String getTanNo()
	{
		return tan;
	}

	public String getPanNo()
	{
		return pan;
	}

	public Object getGstProvisionalNo()
	{
		return gstProvisionalNo;
	}

	public String getVatRegNo()
	{
		return vatRegNo;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setPan(String pan)
	{
		this.pan = pan;
	}

	public void setTan(String tan)
	{
		this.tan = tan;
	}

	public void setVatNo(String vatNo)
	{
		this.vatNo = vatNo;
	}

	public void setCstNo(String cstNo)
	{
		this.cstNo = cstNo;
	}

	public void setExciseRegnNo(String exciseRegnNo)
	{
		this.exciseRegnNo = exciseRegnNo;
	}

	public void setGstin(String gstin)
	{
		this.gstin = gstin;
	}

	public void setServiceTaxNo(String serviceTaxNo)
	{
		this.serviceTaxNo = serviceTaxNo;
	}

	public void setExciseLicenseNo(String exciseLicenseNo)
	{
		this.exciseLicenseNo = exciseLicenseNo;
	}

	public void setDivision(String division)
	{
		this.division = division;
	}

	/** The excise range, as the tax details sheet's Range column gives it. */
	public void setRange(String range)
	{
		this.range = range;
	}

	public void setImportExportNo(String importExportNo)
	{
		this.importExportNo = importExportNo;
	}

	public void setDrugLicense1(String drugLicense1)
	{
		this.drugLicense1 = drugLicense1;
	}

	public void setDrugLicense2(String drugLicense2)
	{
		this.drugLicense2 = drugLicense2;
	}

	public void setDrugLicense3(String drugLicense3)
	{
		this.drugLicense3 = drugLicense3;
	}

	public void setDrugLicense4(String drugLicense4)
	{
		this.drugLicense4 = drugLicense4;
	}

	public void setApplicableAmount(BigDecimal applicableAmount)
	{
		this.applicableAmount = applicableAmount;
	}

	public void setAadhar(String aadhar)
	{
		this.aadhar = aadhar;
	}

	public void setCin(String cin)
	{
		this.cin = cin;
	}

	public void setGstProvNo(String gstProvNo)
	{
		this.gstProvNo = gstProvNo;
	}

	public int getTaxpayerType()
	{
		return taxpayerType;
	}

	public void setTaxpayerType(int taxpayerType)
	{
		this.taxpayerType = taxpayerType;
	}

	public void setTaxable(boolean taxable)
	{
		this.taxable = taxable;
	}

	public String getTinNo()
	{
		return tinNo;
	}

	public void setTinNo(String tinNo)
	{
		this.tinNo = tinNo;
	}

	private long supplyStateId;

	public long getSupplyStateId()
	{
		return supplyStateId;
	}

	public void setSupplyStateId(long supplyStateId)
	{
		this.supplyStateId = supplyStateId;
	}

	private String ewayBillNo;

	public String getEwayBillNo()
	{
		return ewayBillNo;
	}

	public void setEwayBillNo(String ewayBillNo)
	{
		this.ewayBillNo = ewayBillNo;
	}

	private String saleTaxNo;
	private boolean exempt;

	public String getSaleTaxNo()
	{
		return saleTaxNo;
	}

	public void setSaleTaxNo(String saleTaxNo)
	{
		this.saleTaxNo = saleTaxNo;
	}

	public boolean isExempt()
	{
		return exempt;
	}

	private String i;
	private Object x;

	public String i()
	{
		return i;
	}

	private long tax1Id;

	public long getTax1Id()
	{
		return tax1Id;
	}

	public void setTax1Id(long tax1Id)
	{
		this.tax1Id = tax1Id;
	}

	private long tax2Id;

	public long getTax2Id()
	{
		return tax2Id;
	}

	public void setTax2Id(long tax2Id)
	{
		this.tax2Id = tax2Id;
	}

	private long tdsId;
	private int registrationType;

	public long getTdsId()
	{
		return tdsId;
	}

	public void setTdsId(long tdsId)
	{
		this.tdsId = tdsId;
	}

	public int getRegistrationType()
	{
		return registrationType;
	}

	private boolean tdsOnGross;

	/** Tax type of the ledger (8 = reverse charge, PurchaseTopComponent).
	 *  = nature: the party's taxpayer type, which TaxCalculator reads as getNature (8 = reverse charge in getCompositeLedgers, 6 in computeLedgerTaxInfo): one field. */
	public int getTaxType()
	{
		return nature;
	}

	/** = setNature (see getTaxType). */
	public void setTaxType(int taxType)
	{
		this.nature = taxType;
	}

	/** TDS rate id (the TaxRate2 of getDetailsById) = tdsId. */
	public long getTdsRateId()
	{
		return tdsId;
	}

	public boolean isTdsOnGross()
	{
		return tdsOnGross;
	}

	public void setTdsOnGross(boolean tdsOnGross)
	{
		this.tdsOnGross = tdsOnGross;
	}
	private String gstNumber;

	public String getGstNumber()
	{
		return gstNumber;
	}

	private long taxId;
	private long secondTaxId;

	/** The ledger's default first tax (TaxRate2 id); 0 for none. */
	public long getTaxId()
	{
		return taxId;
	}

	public void setTaxId(long taxId)
	{
		this.taxId = taxId;
	}

	/** = getTaxId (a sale book's first tax). */
	public long getFirstTaxId()
	{
		return taxId;
	}

	/** The ledger's default second tax (TaxRate2 id); 0 for none. */
	public long getSecondTaxId()
	{
		return secondTaxId;
	}

	public void setSecondTaxId(long secondTaxId)
	{
		this.secondTaxId = secondTaxId;
	}
}
