package com.evtanor.ldsmobile.data.managers.security;

import android.support.v4.media.b_2;

import java.nio.charset.Charset;

import r3.c_2;

public class HashUtil {

    public static String sha1(String str) {
        int hashSeed = c_2.a;
        b_2 hashFunction = c_2.a_2.a;
        // The bytes depend on the platform default charset, so results can differ between devices.
        Charset charset = Charset.defaultCharset();
        b_2 hasher = hashFunction.f();
        hasher.j(str.toString().getBytes(charset));
        return hasher.d().toString();
    }
}
