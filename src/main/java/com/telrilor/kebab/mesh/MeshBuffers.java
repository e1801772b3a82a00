/*
 * Float buffers and vertex count for one mesh, filled by MeshLoader.
 */
package com.telrilor.kebab.mesh;

import java.nio.FloatBuffer;

public class MeshBuffers 
{
	public FloatBuffer normalBuffer;
	public FloatBuffer vertexBuffer;
	public FloatBuffer uvBuffer;
	public int vertexCount;
}
