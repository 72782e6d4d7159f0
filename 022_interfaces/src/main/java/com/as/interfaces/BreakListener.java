package com.as.interfaces;

public interface BreakListener {
}
