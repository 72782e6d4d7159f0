package com.as.interfaces;

public interface TypeChangeListener {
}
