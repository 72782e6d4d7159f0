package com.as.client.asui.common;

/**
 * BackgroundTasks is ServerRequests under the name the finance client update calls
 * (BackgroundTasks.getInstance().start(): the batch of requests sent once the login data is in).
 */
public class BackgroundTasks extends ServerRequests {
}
