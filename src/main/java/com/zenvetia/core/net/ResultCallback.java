package com.zenvetia.core.net;

import androidx.annotation.NonNull;

/** The answer of one request: its value, or why it failed. */
public interface ResultCallback<T> {
    void onSuccess(@NonNull T result);

    void onFailure(@NonNull Exception e);
}
