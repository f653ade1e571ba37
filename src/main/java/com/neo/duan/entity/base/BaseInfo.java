package com.neo.duan.entity.base;

import java.io.Serializable;

/**
 * Root of the entity classes: serializable so they can travel in a Bundle.
 */
public class BaseInfo implements Serializable {
}
