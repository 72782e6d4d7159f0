package com.as.common;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Base of every message sent to and received from the server. The module name routes a reply to
 * the module (part) that asked for it; Connection.sendMessage sets "ADC" when none is given.
 */
public class Message implements Serializable, Cloneable
{
	private static final long serialVersionUID = 1L;

	private String moduleName;
	private boolean originalClient;
	private int response_id;
	private String msg_key;
	private String failMessage;
	private Hashtable<String, Object> extra;

	public String getModuleName()
	{
		return moduleName;
	}

	public void setModuleName(String moduleName)
	{
		this.moduleName = moduleName;
	}

	/** True on the client whose request this reply answers; other clients get it as a notice. */
	public boolean isOriginalClient()
	{
		return originalClient;
	}

	public void setOriginalClient(boolean originalClient)
	{
		this.originalClient = originalClient;
	}

	/** The server's result code for the request. */
	public int getResponse_id()
	{
		return response_id;
	}

	public void setResponse_id(int response_id)
	{
		this.response_id = response_id;
	}

	/** The caller's key, sent back unchanged in the reply. */
	public String getMsg_key()
	{
		return msg_key;
	}

	public void setMsg_key(String msg_key)
	{
		this.msg_key = msg_key;
	}

	public String getFailMessage()
	{
		return failMessage;
	}

	public void setFailMessage(String failMessage)
	{
		this.failMessage = failMessage;
	}

	/** Extra named values carried with the message; null until asked for with create true. */
	public Hashtable<String, Object> getExtra()
	{
		return extra;
	}

	public Hashtable<String, Object> getExtra(boolean create)
	{
		if (extra == null && create)
		{
			extra = new Hashtable<String, Object>();
		}
		return extra;
	}

	public String _getMessageName()
	{
		return getClass().getSimpleName();
	}

	/** A copy of the message (fields shared, not deep-copied), as printers take before changing one. */
	@Override
	public Object clone()
	{
		try
		{
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new InternalError(e);
		}
	}
}
