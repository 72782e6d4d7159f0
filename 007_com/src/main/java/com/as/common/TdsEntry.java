package com.as.common;

import java.math.BigDecimal;
import java.util.Vector;

/** TdsEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class TdsEntry extends Message
{
	private static final long serialVersionUID = 1L;

	private int rows;
	private BigDecimal amount;
	private BigDecimal balance;
	private BigDecimal closingBalance;
	private java.util.Date date;
	private String particulars;
	private String chequeNo;
	private String folioNo;
	private String voucherType;
	private boolean accepted;
	private long ledgerId;
	private long creditDays;
	private java.util.Date clearDate;
	private Object salesPerson;
	private Object grossAmount;
	private long flag_id;
	private String oldName;
	private Object flagMessage;
	private BigDecimal credit;
	private BigDecimal debit;
	private Object partyId;
	private String remarks;
	private long i;
	private Object a;
	private String c;
	private String h;
	private BigDecimal d;
	private String g;
	private String e;
	private String b;
	private BigDecimal f;
	private Object z;
	private String D;
	private long p;
	private long k;
	private long j;
	private BigDecimal F;
	private BigDecimal t;
	private BigDecimal E;
	private Vector J;
	private String x;
	private String w;
	private Object P;
	private BigDecimal G;
	private long n;
	private BigDecimal N;
	private BigDecimal v;
	private long y;
	private Object O;
	private BigDecimal m;

	public Object getGrossAmount()
	{
		return grossAmount;
	}

	public long getFlag_id()
	{
		return flag_id;
	}

	public String getOldName()
	{
		return oldName;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Object getFlagMessage()
	{
		return flagMessage;
	}

	public BigDecimal getCredit()
	{
		return credit;
	}

	public BigDecimal getDebit()
	{
		return debit;
	}

	public Object getPartyId()
	{
		return partyId;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public Object z()
	{
		return z;
	}

	public String D()
	{
		return D;
	}

	public long p()
	{
		return p;
	}

	public long k()
	{
		return k;
	}

	public long j()
	{
		return j;
	}

	public BigDecimal F()
	{
		return F;
	}

	public BigDecimal t()
	{
		return t;
	}

	public long i()
	{
		return i;
	}

	public BigDecimal E()
	{
		return E;
	}

	public Vector J()
	{
		return J;
	}

	public String x()
	{
		return x;
	}

	public String w()
	{
		return w;
	}

	public Object P()
	{
		return P;
	}

	public BigDecimal G()
	{
		return G;
	}

	public BigDecimal f()
	{
		return f;
	}

	public long n()
	{
		return n;
	}

	public BigDecimal N()
	{
		return N;
	}

	public String c()
	{
		return c;
	}

	public String h()
	{
		return h;
	}

	public Object a()
	{
		return a;
	}

	public BigDecimal v()
	{
		return v;
	}

	public long y()
	{
		return y;
	}

	public String g()
	{
		return g;
	}

	public Object O()
	{
		return O;
	}

	public BigDecimal m()
	{
		return m;
	}

	public void setRows(int rows)
	{
		this.rows = rows;
	}

	/** The statement row's sort key on its date (004 FinanceTotals.getSignCode; the opening row 0 / -999999999). */
	public int getRows()
	{
		return rows;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setBalance(BigDecimal balance)
	{
		this.balance = balance;
	}

	public void setClosingBalance(BigDecimal closingBalance)
	{
		this.closingBalance = closingBalance;
	}

	public void setFlag_id(long flag_id)
	{
		this.flag_id = flag_id;
	}

	public void setFlagMessage(Object flagMessage)
	{
		this.flagMessage = flagMessage;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void i(long i)
	{
		this.i = i;
	}

	public void a(Object a)
	{
		this.a = a;
	}

	public void c(String c)
	{
		this.c = c;
	}

	public void h(String h)
	{
		this.h = h;
	}

	public void d(BigDecimal d)
	{
		this.d = d;
	}

	public void g(String g)
	{
		this.g = g;
	}

	public void e(String e)
	{
		this.e = e;
	}

	public void b(String b)
	{
		this.b = b;
	}

	public void f(BigDecimal f)
	{
		this.f = f;
	}

	public java.util.Date getDate()
	{
		return date;
	}

	public String getParticulars()
	{
		return particulars;
	}

	public String getChequeNo()
	{
		return chequeNo;
	}

	public String getFolioNo()
	{
		return folioNo;
	}

	public BigDecimal getBalance()
	{
		return balance;
	}

	public String getVoucherType()
	{
		return voucherType;
	}

	public boolean isAccepted()
	{
		return accepted;
	}

	public long getLedgerId()
	{
		return ledgerId;
	}

	public long getCreditDays()
	{
		return creditDays;
	}

	public java.util.Date getClearDate()
	{
		return clearDate;
	}

	public Object getSalesPerson()
	{
		return salesPerson;
	}

	public void setDate(java.util.Date date)
	{
		this.date = date;
	}

	public void setClearDate(java.util.Date clearDate)
	{
		this.clearDate = clearDate;
	}

	public void setParticulars(String particulars)
	{
		this.particulars = particulars;
	}

	public void setChequeNo(String chequeNo)
	{
		this.chequeNo = chequeNo;
	}

	public void setAccepted(boolean accepted)
	{
		this.accepted = accepted;
	}

	public void setCreditDays(long creditDays)
	{
		this.creditDays = creditDays;
	}

	public void setSalesPerson(Object salesPerson)
	{
		this.salesPerson = salesPerson;
	}

	public void setVoucherType(String voucherType)
	{
		this.voucherType = voucherType;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}
}
