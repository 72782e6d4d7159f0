package com.as.interfaces;

public interface ToolTipProvider {
}
