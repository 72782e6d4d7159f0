package com.as.common.messages;

/** ChequeReportMessage: plain data carried to and from the server, with the fields its callers set and read. The banker
 * cheque collection report reply (BankerHandler opens it as a ReportResponse: report type, period and rows). */
public class ChequeReportMessage extends ReportResponse
{
	private static final long serialVersionUID = 1L;
}
