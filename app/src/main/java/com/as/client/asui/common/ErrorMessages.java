package com.as.client.asui.common;

/**
 * The text shown for a failed reply: the error code the server answered with and, when it sent
 * one, its own reason on the next line (as the issue slip and store issue windows word it).
 */
public final class ErrorMessages {

    private static ErrorMessages instance;

    private ErrorMessages() {
    }

    public static synchronized ErrorMessages getInstance() {
        if (instance == null) {
            instance = new ErrorMessages();
        }
        return instance;
    }

    public String getMessage(int statusCode, String failMessage) {
        StringBuilder text = new StringBuilder("Action failed \n error code :").append(statusCode);
        if (failMessage != null && !failMessage.trim().isEmpty()) {
            text.append("\n").append(failMessage);
        }
        return text.toString();
    }
}
