package com.as.interfaces;

public interface InfoDialogHandler {
}
