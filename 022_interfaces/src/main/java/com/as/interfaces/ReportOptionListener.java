package com.as.interfaces;

public interface ReportOptionListener {
}
