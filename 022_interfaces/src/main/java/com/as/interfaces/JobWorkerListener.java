package com.as.interfaces;

public interface JobWorkerListener {
}
