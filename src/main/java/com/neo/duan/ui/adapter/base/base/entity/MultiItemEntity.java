/*
 * Contract for entities that report an integer item type, used to choose layouts.
 */
package com.neo.duan.ui.adapter.base.base.entity;

/**
 * 描述： 多布局时需要继承此接口
 **/
public interface MultiItemEntity {


    int getItemType();
}
