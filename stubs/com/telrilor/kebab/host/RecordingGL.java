package com.telrilor.kebab.host;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device's OpenGL ES 1 renderer, which does not exist off a device: it takes
 * every GL10 call and draws nothing, but keeps the texture names bound since the last clear so
 * a run can see what a frame drew.
 */
public class RecordingGL implements InvocationHandler {

	public final List<Integer> boundTextures = Collections.synchronizedList(new ArrayList<Integer>());

	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, this);

	public Object invoke(Object proxy, Method method, Object[] args) {
		String name = method.getName();
		if (name.equals("glClear")) {
			boundTextures.clear();
		} else if (name.equals("glBindTexture")) {
			boundTextures.add((Integer) args[1]);
		}
		if (method.getReturnType() == int.class) {
			return 0;
		}
		if (method.getReturnType() == String.class) {
			return "";
		}
		// Void calls do nothing, so glGenTextures leaves its array unfilled, unlike real GL.
		return null;
	}
}
