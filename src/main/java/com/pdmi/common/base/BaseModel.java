package com.pdmi.common.base;

/**
 * Marker of every contract's Model.
 */
public interface BaseModel {
}
