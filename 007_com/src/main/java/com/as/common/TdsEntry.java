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
	private Object grossAmount;
	private long flag_id;
	private String oldName;
	private Object flagMessage;
	private Object credit;
	private Object debit;
	private Object partyId;
	private Object remarks;
	private long i;
	private Object a;
	private String c;
	private String h;
	private BigDecimal d;
	private String g;
	private String e;
	private String b;
	private BigDecimal f;
	private String r;
	private Object z;
	private String D;
	private long p;
	private long k;
	private Object M;
	private long j;
	private BigDecimal F;
	private BigDecimal A;
	private BigDecimal t;
	private BigDecimal E;
	private Vector J;
	private String x;
	private String w;
	private String s;
	private Object P;
	private BigDecimal G;
	private BigDecimal B;
	private boolean I;
	private long l;
	private long n;
	private BigDecimal N;
	private BigDecimal v;
	private long y;
	private String u;
	private String q;
	private Object O;
	private long o;
	private BigDecimal C;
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

	public Object getCredit()
	{
		return credit;
	}

	public Object getDebit()
	{
		return debit;
	}

	public Object getPartyId()
	{
		return partyId;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public String r()
	{
		return r;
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

	public Object M()
	{
		return M;
	}

	public long j()
	{
		return j;
	}

	public BigDecimal F()
	{
		return F;
	}

	public BigDecimal A()
	{
		return A;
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

	public String s()
	{
		return s;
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

	public String e()
	{
		return e;
	}

	public BigDecimal B()
	{
		return B;
	}

	public boolean I()
	{
		return I;
	}

	public long l()
	{
		return l;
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

	public BigDecimal d()
	{
		return d;
	}

	public long y()
	{
		return y;
	}

	public String u()
	{
		return u;
	}

	public String g()
	{
		return g;
	}

	public String q()
	{
		return q;
	}

	public Object O()
	{
		return O;
	}

	public long o()
	{
		return o;
	}

	public BigDecimal C()
	{
		return C;
	}

	public BigDecimal m()
	{
		return m;
	}

	public void setRows(int rows)
	{
		this.rows = rows;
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
}
