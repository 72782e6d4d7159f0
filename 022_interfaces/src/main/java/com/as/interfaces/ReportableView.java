package com.as.interfaces;

public interface ReportableView {
}
