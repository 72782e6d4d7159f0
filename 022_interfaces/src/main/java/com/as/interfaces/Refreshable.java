package com.as.interfaces;

public interface Refreshable {
}
