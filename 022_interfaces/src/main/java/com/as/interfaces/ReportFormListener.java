package com.as.interfaces;

public interface ReportFormListener {
}
