// Stand-in for an internal type of the old AdMob SDK (no registry serves it): the block step that ax and bf implement.
package com.google.ads;

interface k {
    void a(byte[] in, byte[] out);
}
