package com.google.ads;

interface k {
    void a(byte[] in, byte[] out);
}
