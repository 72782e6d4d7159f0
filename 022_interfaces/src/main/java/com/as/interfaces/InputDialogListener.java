package com.as.interfaces;

public interface InputDialogListener {
}
