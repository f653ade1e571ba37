package com.neo.duan.ui.adapter.base.base.entity;

import java.util.List;

/**
 * 描述： 继承IExpandable接口的实体即可拥有展开折叠的能力
 **/
public interface IExpandable<T> {

    /**
     * Get its sub items
     */
    List<T> getSubItems();

    /**
     * To get whether the item is expanded or not
     */
    boolean isExpanded();

    /**
     * @param expanded whether the item is expanded or not
     */
    void setExpanded(boolean expanded);

    /**
     * Level in the tree: 0 for a top-level item
     */
    int getLevel();
}
