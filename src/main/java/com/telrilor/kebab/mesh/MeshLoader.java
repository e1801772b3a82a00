/*
 * Deserializes a mesh asset and copies its arrays into direct native-order float buffers, storing
 * the result in MeshHolder.instance. load must run before anything reads that field; the static
 * fields are scratch state overwritten on each build.
 */
package com.telrilor.kebab.mesh;

import android.content.Context;

import com.telrilor.kebab.mesh.holder.MeshHolder;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class MeshLoader 
{
	private static DataHolder dataHolder;
	private static ByteBuffer byteBuffer;
	private static MeshBuffers meshBuffers;
	
	public static void load (Context context)
	{
		MeshHolder.instance = buildBuffers ("sers/COTILE.mik", context);
	}
	
	private static MeshBuffers buildBuffers (String path, Context context)
	{
		meshBuffers = new MeshBuffers();
		
		dataHolder = DataHolder.load (context, path);
		
		// Four bytes per float (Float.SIZE / 8), so 300 vertex floats need a 1200-byte direct
		// buffer.
		byteBuffer = ByteBuffer.allocateDirect (dataHolder.vertices.length * (Float.SIZE / 8));
		byteBuffer.order (ByteOrder.nativeOrder());
		
		meshBuffers.vertexBuffer = byteBuffer.asFloatBuffer();
		// put leaves the position at the end, so the following reset to 0 lets readers start at
		// the first float; the same holds for the uv and normal buffers.
		meshBuffers.vertexBuffer.put (dataHolder.vertices);
		((Buffer) meshBuffers.vertexBuffer).position (0);
		
		byteBuffer = ByteBuffer.allocateDirect (dataHolder.uvs.length * (Float.SIZE / 8));
		byteBuffer.order (ByteOrder.nativeOrder());
		
		meshBuffers.uvBuffer = byteBuffer.asFloatBuffer();
		meshBuffers.uvBuffer.put (dataHolder.uvs);
		((Buffer) meshBuffers.uvBuffer).position (0);
		
		byteBuffer = ByteBuffer.allocateDirect (dataHolder.normals.length * (Float.SIZE / 8));
		byteBuffer.order (ByteOrder.nativeOrder());
		
		meshBuffers.normalBuffer = byteBuffer.asFloatBuffer();
		meshBuffers.normalBuffer.put (dataHolder.normals);
		((Buffer) meshBuffers.normalBuffer).position (0);
		
		// Three vertices per triangle: 100 faces give a vertexCount of 300.
		meshBuffers.vertexCount = dataHolder.faces * 3;
		
		return meshBuffers;
	}
}
