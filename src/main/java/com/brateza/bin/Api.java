package com.brateza.bin;

/**
 * The content server's base address, read only here: the system property "content.base", else the
 * real server.
 */
final class Api {
    static String url(String path) {
        return System.getProperty("content.base", "https://content.example/api/v1/") + path;
    }
}
