package com.as.interfaces;

public interface WorkerListener {
}
