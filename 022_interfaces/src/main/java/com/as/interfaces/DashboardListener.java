package com.as.interfaces;

public interface DashboardListener {
}
