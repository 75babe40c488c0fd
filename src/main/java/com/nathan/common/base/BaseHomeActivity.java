package com.nathan.common.base;

/**
 * Base of the home screen; it has BaseActivity's lifecycle and helpers.
 */
public abstract class BaseHomeActivity<T extends BasePresenter, E extends BaseModel> extends BaseActivity<T, E> {
}
