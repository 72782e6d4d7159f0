package com.as.interfaces;

public interface ReportCallback {
}
