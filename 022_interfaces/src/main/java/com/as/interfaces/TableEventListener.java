package com.as.interfaces;

public interface TableEventListener {
}
