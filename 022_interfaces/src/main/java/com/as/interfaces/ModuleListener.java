package com.as.interfaces;

public interface ModuleListener {
}
