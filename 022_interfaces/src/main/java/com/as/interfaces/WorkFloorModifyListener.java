package com.as.interfaces;

public interface WorkFloorModifyListener {
}
