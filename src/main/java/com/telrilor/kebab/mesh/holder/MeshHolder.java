/*
 * Exposes a single MeshBuffers reference through a public static field.
 */
package com.telrilor.kebab.mesh.holder;

import com.telrilor.kebab.mesh.MeshBuffers;

public class MeshHolder {
    /**
     * Null until assigned, and any caller can overwrite it.
     */
    public static MeshBuffers instance;
}
