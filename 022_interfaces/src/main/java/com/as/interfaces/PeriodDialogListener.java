package com.as.interfaces;

public interface PeriodDialogListener {
}
