// Stand-in for Glide's RequestManager: starts a load of an image address.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public DrawableTypeRequest<String> load(String model) {
        return new DrawableTypeRequest<>(context, model);
    }
}
