package com.as.interfaces;

public interface ReportComponent {
}
