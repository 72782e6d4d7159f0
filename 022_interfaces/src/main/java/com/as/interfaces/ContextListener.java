package com.as.interfaces;

public interface ContextListener {
}
