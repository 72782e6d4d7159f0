package com.as.interfaces;

public interface StudentSelectionListener {
}
