package com.garnelor.ahb.event;

/**
 * Posted when the route screen asks every open point page to save its input.
 */
public class saveBatchEvent {
}
