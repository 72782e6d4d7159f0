/*
 * Carries a request type and command with four TransactionMessage references for serialization; of
 * these only the transaction has a setter here, while the last transaction, principal and document
 * are exposed by getters.
 */
package com.as.common.messages;

import com.as.common.Message;

/** WorkingMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class WorkingMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String requestType;
	private String command;
	private TransactionMessage transaction;
	private TransactionMessage lastTransaction;
	private TransactionMessage principal;
	private Object action;
	/**
	 * A primitive long, so it reads 0 on a new instance.
	 */
	private long flag_id;
	private TransactionMessage document;
	/**
	 * Typed Object, unlike the String workerCode of WorkerMessage, so whatever is passed to
	 * setWorkerCode is kept without conversion.
	 */
	private Object workerCode;
	private long interestLedgerId;

	public TransactionMessage getLastTransaction()
	{
		return lastTransaction;
	}

	public TransactionMessage getTransaction()
	{
		return transaction;
	}

	public TransactionMessage getPrincipal()
	{
		return principal;
	}

	public Object getAction()
	{
		return action;
	}

	public long getFlag_id()
	{
		return flag_id;
	}

	public TransactionMessage getDocument()
	{
		return document;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setTransaction(TransactionMessage transaction)
	{
		this.transaction = transaction;
	}

	public void setWorkerCode(Object workerCode)
	{
		this.workerCode = workerCode;
	}

	public void setInterestLedgerId(long interestLedgerId)
	{
		this.interestLedgerId = interestLedgerId;
	}
}
