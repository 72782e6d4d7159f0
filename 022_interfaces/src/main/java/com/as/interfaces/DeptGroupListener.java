package com.as.interfaces;

public interface DeptGroupListener {
}
