/*
 * Contract for supplying an array of Animator objects built for a given view.
 */
package com.neo.duan.ui.adapter.base.base.animation;

import android.animation.Animator;
import android.view.View;

/**
 * 描述： 动画接口
 **/
public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
