package com.as.interfaces;

public interface ModuleComponent {
}
