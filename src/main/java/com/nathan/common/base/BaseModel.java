package com.nathan.common.base;

/**
 * Marker for the models of the contracts.
 */
public interface BaseModel {
}
