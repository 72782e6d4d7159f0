package com.as.interfaces;

public interface EmployeeRecordListener {
}
