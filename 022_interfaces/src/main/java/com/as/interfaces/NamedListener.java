package com.as.interfaces;

public interface NamedListener {
}
