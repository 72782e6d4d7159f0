package com.as.interfaces;

public interface ReportActions {
}
