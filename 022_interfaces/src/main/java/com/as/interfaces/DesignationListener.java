package com.as.interfaces;

public interface DesignationListener {
}
