package com.as.interfaces;

public interface ActionHandler {
}
