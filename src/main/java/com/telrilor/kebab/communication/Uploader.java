/*
 * Sends a file from the activity's private storage to a fixed upload endpoint as a single
 * multipart/form-data part, then deletes the local copy once the server has answered. Nothing is
 * sent when the device is offline. FileWriteTask calls this on its writer thread after a
 * successful write while FruitKebabActivity.loaded is false.
 */
package com.telrilor.kebab.communication;

import com.telrilor.kebab.FruitKebabActivity;

import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Uploader {
	/**
	 * One 100000-byte buffer is shared by every upload in the process, so each read copies at most
	 * that many bytes into one chunk.
	 */
	static final byte[] buffer = new byte[100000];

    /**
     * Sends the given private file as a multipart POST request and deletes it afterwards.
     */
    public static String uploadFile(FruitKebabActivity activity, String fileName) {
    	if (!FruitKebabActivity.isOnline()) return null;
    	
    	String url = "https://upload-server.example" +  "//fus";
    	 
    	String boundary = "*****";
    	String lineEnd = "\r\n";
    	String twoHyphens = "--";

        try {
            URL urlObj = new URL(url);
            HttpURLConnection httpConn = (HttpURLConnection) urlObj.openConnection();
            httpConn.setDoInput(true);
            httpConn.setDoOutput(true);
            httpConn.setUseCaches(false);
            httpConn.setRequestMethod("POST");
            httpConn.setRequestProperty("Connection", "Keep-Alive");
            httpConn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
 
            DataOutputStream outputStream = new DataOutputStream(httpConn.getOutputStream());
            
            // The body is "--*****\r\n", then a Content-Disposition line that names fileName as
            // both field and file name, then a blank line, the raw file bytes, and finally
            // "\r\n--*****--\r\n". This boundary must match the one declared in Content-Type.
            outputStream.writeBytes(twoHyphens + boundary + lineEnd);
            outputStream.writeBytes("Content-Disposition: form-data; name=\"" + fileName + "\";filename=\"" + fileName + "\"" + lineEnd);
            outputStream.writeBytes(lineEnd);
 
            FileInputStream fileInputStream = activity.openFileInput(fileName);
            
            while (true) {
                // the shared buffer is locked only for one chunk at a time
                synchronized (buffer) {
                    int bytesRead = fileInputStream.read(buffer);
                    if (bytesRead == -1) break;
                    outputStream.write(buffer, 0, bytesRead);
                }
            }
            
            outputStream.writeBytes(lineEnd);
            outputStream.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
 
            // Responses from the server (code and message)
            int serverResponseCode = httpConn.getResponseCode();
            // By this point getResponseCode has sent the body and blocked until the server
            // replied.
            String serverResponseMessage = httpConn.getResponseMessage();

     
            fileInputStream.close();
            outputStream.flush();
            outputStream.close();

            // Reached only if nothing above threw, so an upload that fails partway leaves the file
            // on disk.
            activity.deleteFile(fileName);
        }
        catch (Exception e) {
            
        }
 
        return null;
    }
}
