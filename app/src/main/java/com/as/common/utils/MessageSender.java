package com.as.common.utils;

/**
 * 004 VoucherPrintingConfigDialog's name for MessageValidator: validate(message) gives the texts
 * of the message's failed field checks, empty when it may be sent.
 */
public final class MessageSender extends MessageValidator {

    private MessageSender() {
    }
}
