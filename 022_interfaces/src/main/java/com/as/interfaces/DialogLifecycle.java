package com.as.interfaces;

public interface DialogLifecycle {
}
