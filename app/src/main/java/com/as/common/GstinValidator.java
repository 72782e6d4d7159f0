package com.as.common;

/**
 * The GSTIN check under the name 004 Gstr2ReportController uses: GstValidator's (hasValidGstin:
 * the ledger carries a GSTIN of valid form).
 */
public class GstinValidator extends GstValidator
{
	private static final long serialVersionUID = 1L;
}
