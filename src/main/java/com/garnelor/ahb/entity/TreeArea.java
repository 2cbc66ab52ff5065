package com.garnelor.ahb.entity;

/**
 * Held by TreeItem; nothing reads its contents.
 */
public class TreeArea {
}
