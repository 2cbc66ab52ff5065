package com.garnelor.ahb.entity.login;

/**
 * The DingTalk account bound to the user; nothing reads its contents.
 */
public class Ding {
}
