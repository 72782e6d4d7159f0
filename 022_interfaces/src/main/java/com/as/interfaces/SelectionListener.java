package com.as.interfaces;

public interface SelectionListener {
}
