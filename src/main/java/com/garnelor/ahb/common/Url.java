package com.garnelor.ahb.common;

/**
 * The server address every request is resolved against; the server address screen changes it.
 */
public class Url {
    public static String baseUrl = "https://api.server.example:2443";
    /** The Garnelor domain: requests marked setDomainToGarnelorIfAbsent() go here. */
    public static String garnelorUrl = "https://api.server.example:2443";
}
