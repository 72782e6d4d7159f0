package com.as.interfaces;

public interface BankReconciliationListener {
}
