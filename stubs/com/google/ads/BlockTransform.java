package com.google.ads;

interface BlockTransform {
    void transform(byte[] in, byte[] out);
}
