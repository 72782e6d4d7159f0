package com.as.client.asui.common;

/**
 * Made by BarcodeReportManager's constructor with the new manager; the manager needs no further
 * set-up (its context and formatter are taken in its own constructor), so it holds nothing.
 */
final class ComponentInitializer {

    ComponentInitializer(BarcodeReportManager owner) {
    }
}
