package com.as.interfaces;

public interface DocumentSelectionListener {
}
