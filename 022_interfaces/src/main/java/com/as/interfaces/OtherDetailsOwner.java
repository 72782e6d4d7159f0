package com.as.interfaces;

public interface OtherDetailsOwner {
}
