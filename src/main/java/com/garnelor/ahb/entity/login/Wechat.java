package com.garnelor.ahb.entity.login;

/**
 * The WeChat account bound to the user; nothing reads its contents.
 */
public class Wechat {
}
