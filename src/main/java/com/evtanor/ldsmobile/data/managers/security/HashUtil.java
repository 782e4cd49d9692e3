package com.evtanor.ldsmobile.data.managers.security;

import java.nio.charset.Charset;

import com.google.common.hash.Hashing;

public class HashUtil {

    public static String sha1(String str) {
        // The bytes depend on the platform default charset, so results can differ between devices.
        Charset charset = Charset.defaultCharset();
        return Hashing.sha1().hashString(str, charset).toString();
    }
}
