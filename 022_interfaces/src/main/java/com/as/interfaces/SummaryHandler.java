package com.as.interfaces;

public interface SummaryHandler {
}
