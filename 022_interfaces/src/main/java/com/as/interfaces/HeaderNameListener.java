package com.as.interfaces;

public interface HeaderNameListener {
}
