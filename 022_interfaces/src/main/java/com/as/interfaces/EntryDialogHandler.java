package com.as.interfaces;

public interface EntryDialogHandler {
}
