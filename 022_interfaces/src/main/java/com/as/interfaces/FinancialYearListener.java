package com.as.interfaces;

public interface FinancialYearListener {
}
