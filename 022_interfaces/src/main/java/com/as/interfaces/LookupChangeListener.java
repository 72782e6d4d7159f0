package com.as.interfaces;

public interface LookupChangeListener {
}
