package com.as.interfaces;

public interface WorkerCreationListener {
}
