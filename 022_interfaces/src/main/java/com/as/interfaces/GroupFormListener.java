package com.as.interfaces;

public interface GroupFormListener {
}
