package com.as.interfaces;

public interface ActionTarget {
}
