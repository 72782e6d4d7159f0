package com.as.interfaces;

public interface ModuleRegistry {
}
