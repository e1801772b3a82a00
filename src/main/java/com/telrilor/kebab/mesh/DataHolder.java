/*
 * Holds a mesh's vertex, normal and texture-coordinate arrays plus a face count, and reads one
 * back from a Java-serialized app asset. load opens the asset through openAsset, deserializes one
 * object and returns it only if it is a DataHolder; any exception, including one from a null
 * stream when the asset can't be opened, yields null.
 */
package com.telrilor.kebab.mesh;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.Serializable;

public class DataHolder implements Serializable 
{	
	/**
	 * Must match the value stored in the serialized asset, or readObject throws and load returns
	 * null.
	 */
	private static final long serialVersionUID = -7287325647137253828L;
	
	public float[] vertices = null;
	public float[] normals = null;
	public float[] uvs = null;
	/**
	 * Stays -1 unless the deserialized object set it.
	 */
	public int faces = -1;
	
	public static InputStream openAsset(Context context, String path) 
	{
		AssetManager assetManager = context.getResources().getAssets();

		InputStream in = null;
		
		try 
		{
			 in = assetManager.open(path);
		} 
		catch (IOException e) 
		{
			in = null;
		}
		
		return in;
	}
	
	public static DataHolder load(Context context, String path) 
	{
		DataHolder dataHolder = null;
	
		try (ObjectInputStream ois =  new ObjectInputStream(openAsset(context, path)))
		{
			Object o = ois.readObject();
			dataHolder = (o instanceof DataHolder) ? (DataHolder) o : null;
		}
		catch (Exception e) 
		{
			dataHolder = null;
		}
		
		return dataHolder;
	}
}
