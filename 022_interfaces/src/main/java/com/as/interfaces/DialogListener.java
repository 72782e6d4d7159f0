package com.as.interfaces;

public interface DialogListener {
}
