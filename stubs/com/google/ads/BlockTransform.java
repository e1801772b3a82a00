// Stand-in for an internal type of the old AdMob SDK (no registry serves it): the block step that
// the five Bitsliced* classes implement.
package com.google.ads;

interface BlockTransform {
    void transform(byte[] in, byte[] out);
}
