package com.as.common.messages;

import com.as.common.Message;

/** PreviousJobMessage: a previous job message (save request and its reply; the job itself is a PreviousJobInfo). */
public class PreviousJobMessage extends Message
{
	private static final long serialVersionUID = 1L;
}
