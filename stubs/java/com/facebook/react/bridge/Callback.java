// Stand-in for React Native's callback into JavaScript (see ReactApplicationContext).
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
