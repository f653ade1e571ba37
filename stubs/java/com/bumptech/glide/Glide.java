// Stand-in for Glide: entry point of with(context).load(model).into(imageView).
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
