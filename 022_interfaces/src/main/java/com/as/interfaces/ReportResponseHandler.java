package com.as.interfaces;

public interface ReportResponseHandler {
}
