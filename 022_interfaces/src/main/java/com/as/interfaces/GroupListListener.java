package com.as.interfaces;

public interface GroupListListener {
}
