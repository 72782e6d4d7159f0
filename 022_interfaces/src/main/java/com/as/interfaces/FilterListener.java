package com.as.interfaces;

public interface FilterListener {
}
