package com.as.interfaces;

public interface InstituteEventListener {
}
