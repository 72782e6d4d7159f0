package com.as.interfaces;

public interface AbstractModule {
}
