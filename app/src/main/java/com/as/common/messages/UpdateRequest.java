/*
 * Carries an update command to or from the server, with its key, row count, step number and item
 * list, and holds cycles that are read back through getCycles.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** UpdateRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class UpdateRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String command;
	/**
	 * rows and stepNo are ints and read 0 until set.
	 */
	private int rows;
	private Vector items;
	private Vector cycles;
	private String updateKey;
	private int stepNo;

	public Vector getCycles()
	{
		return cycles;
	}

	public int getRows()
	{
		return rows;
	}

	public String getUpdateKey()
	{
		return updateKey;
	}

	public int getStepNo()
	{
		return stepNo;
	}

	public void setUpdateKey(String updateKey)
	{
		this.updateKey = updateKey;
	}
	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setRows(int rows)
	{
		this.rows = rows;
	}

	public void setItems(Vector items)
	{
		// Keeps the caller's Vector itself, not a copy.
		this.items = items;
	}

	public void setStepNo(int stepNo)
	{
		this.stepNo = stepNo;
	}
}
