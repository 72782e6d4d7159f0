package com.as.interfaces;

public interface ReportDialogOwner {
}
