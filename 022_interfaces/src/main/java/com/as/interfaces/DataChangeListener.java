package com.as.interfaces;

public interface DataChangeListener {
}
