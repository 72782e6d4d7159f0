package com.as.client.asui.common;

/** An entry form that a blocked party stops (StockHelper.checkRestricted): block() disables its submit. */
public interface EntryForm {

    void block();
}
