package com.as.interfaces;

public interface ReportListener {
}
