package com.as.common;

/**
 * A line of a process as 005 AttachDialogController reads it: the job (department) of the line and
 * its mode ("M" ends the walk). Implemented by ProcessLine, the lines ProcessRecord.getLines() holds.
 */
public interface LineRecord
{
	long getItemId();

	String getType();
}
