package com.as.interfaces;

public interface WorkerFormListener {
}
