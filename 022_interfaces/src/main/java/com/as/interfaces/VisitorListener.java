package com.as.interfaces;

public interface VisitorListener {
}
