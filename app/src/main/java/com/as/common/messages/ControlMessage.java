/*
 * Carries one connection-control signal as a serializable Message. The constructor fixes an
 * integer type and a data object, and receivers branch on getType.
 */
package com.as.common.messages;

import com.as.common.Message;

/**
 * Connection control: type 54 is the 3-second heartbeat, 1001 the disconnect.
 */
public class ControlMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private int type;
	private Object data;

	/**
	 * Both values are fixed here, and the class has no setters for them. The name, processId and
	 * resultCode fields are not set by this constructor, so they hold null, 0 and 0 unless filled
	 * some other way.
	 */
	public ControlMessage(int type, Object data)
	{
		this.type = type;
		this.data = data;
	}

	public int getType()
	{
		return type;
	}

    private String name;

    public String getName() {
        return name;
    }
    private long processId;

    public long getProcessId() {
        return processId;
    }
    private int resultCode;

    public int getResultCode() {
        return resultCode;
    }
}
