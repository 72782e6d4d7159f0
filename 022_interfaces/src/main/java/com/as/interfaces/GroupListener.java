package com.as.interfaces;

public interface GroupListener {
}
