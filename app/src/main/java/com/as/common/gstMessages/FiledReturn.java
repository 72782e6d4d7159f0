package com.as.common.gstMessages;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.app.lib.Bindable;

/**
 * FiledReturn: one filed return of the GST portal's "view and track" list (ReturnTrackStatus):
 * return type (GSTR1, GSTR3B ...), return period, filing date, ARN, mode of filing, status.
 */
public class FiledReturn implements Serializable
{
	private static final long serialVersionUID = 1L;

	@Bindable(key = "rtntype")
	private String returnType;
	@Bindable(key = "ret_prd")
	private String returnPeriod;
	@Bindable(key = "dof", format = "dd-MM-yyyy")
	private Date fillingDate;
	@Bindable(key = "arn")
	private String arn;
	@Bindable(key = "mof")
	private String modeOfFiling;
	@Bindable(key = "status")
	private String status;
	@Bindable(key = "valid")
	private String valid;

	public String getReturnType()
	{
		return returnType;
	}

	public String getReturnPeriod()
	{
		return returnPeriod;
	}

	public Date getFillingDate()
	{
		return fillingDate;
	}

	public String getArn()
	{
		return arn;
	}

	public String getModeOfFiling()
	{
		return modeOfFiling;
	}

	public String getStatus()
	{
		return status;
	}

	public String getValid()
	{
		return valid;
	}

	/** The line the "last filed returns" message shows: period, filing date, status and ARN. */
	@Override
	public String toString()
	{
		return "Period " + returnPeriod + ", filed on "
				+ (fillingDate == null ? "" : new SimpleDateFormat("dd-MM-yyyy").format(fillingDate))
				+ " (" + status + ", ARN " + arn + ")";
	}
}
