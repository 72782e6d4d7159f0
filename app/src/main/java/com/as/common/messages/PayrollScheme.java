package com.as.common.messages;

/** PayrollScheme: an allowance scheme as the scheme form sends it (an AllowanceSchemeMessage: name, allowances). */
public class PayrollScheme extends AllowanceSchemeMessage
{
	private static final long serialVersionUID = 1L;
}
