package com.as.interfaces;

public interface SummaryReportListener {
}
