package com.nathan.common.bus;

/**
 * The bus front that carries server replies, keyed by request tag.
 */
public class ResultBus extends RxManager {
}
