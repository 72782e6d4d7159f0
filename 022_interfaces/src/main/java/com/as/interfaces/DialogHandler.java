package com.as.interfaces;

public interface DialogHandler {
}
