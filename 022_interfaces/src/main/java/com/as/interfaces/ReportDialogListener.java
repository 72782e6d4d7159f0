package com.as.interfaces;

public interface ReportDialogListener {
}
