package com.as.interfaces;

public interface ReportMenuHandler {
}
