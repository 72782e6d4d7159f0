package com.as.common.messages;

/**
 * Marks a message whose date fields Connection.sendMessage does not log.
 */
public interface ExemptMessage
{
}
