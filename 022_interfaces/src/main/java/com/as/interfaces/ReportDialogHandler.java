package com.as.interfaces;

public interface ReportDialogHandler {
}
