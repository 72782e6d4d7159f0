package com.as.interfaces;

public interface ReportActionListener {
}
