package com.as.interfaces;

public interface DailyListener {
}
