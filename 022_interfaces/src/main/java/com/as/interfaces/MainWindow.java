package com.as.interfaces;

public interface MainWindow {
}
