package com.as.interfaces;

public interface SaleDialogListener {
}
