package com.as.interfaces;

public interface FilterDialogListener {
}
