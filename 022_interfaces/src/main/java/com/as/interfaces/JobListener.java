package com.as.interfaces;

public interface JobListener {
}
