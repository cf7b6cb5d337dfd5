package com.google.android.material.textfield;

/** A listener told of a boolean state change. */
public interface w_2 {
    void c(boolean flag);
}
