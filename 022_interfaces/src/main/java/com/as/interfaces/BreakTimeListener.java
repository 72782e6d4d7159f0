package com.as.interfaces;

public interface BreakTimeListener {
}
