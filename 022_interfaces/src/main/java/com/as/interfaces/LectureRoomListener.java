package com.as.interfaces;

public interface LectureRoomListener {
}
