package com.as.common.messages;

import java.io.Serializable;

/** ItemRecord2: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemRecord2 implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;
	private long refId;

	public String getName()
	{
		return name;
	}

	public long getRefId()
	{
		return refId;
	}

    private int actionCode;

    public int getActionCode() {
        return actionCode;
    }
    private String code;

    public String getCode() {
        return code;
    }
    private long id;

    public long getId() {
        return id;
    }
    private java.util.Vector jobInputs;

    public java.util.Vector getJobInputs() {
        return jobInputs;
    }

    public void setName(String a0) {
        this.name = a0;
    }

	/** = getName (the machine's name; 005 worker production report). */
	public String getMachineName()
	{
		return getName();
	}
}
