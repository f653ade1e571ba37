package com.neo.duan.mvp.present;

/**
 * Presenter of a screen (MVP). Screens return it from initPresents(); the base screens accept null.
 */
public interface BasePresenter {
}
