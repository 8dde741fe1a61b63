/*
 * Stores, loads and deletes image files in an imagesCache directory inside the app's internal
 * files directory. Saving takes a server-style path and flattens it with convertServerPath.
 * Reading and deleting take a name that is already flattened and use it as given, so callers must
 * pass convertServerPath output to find a saved file. Only saving creates the directory. Read and
 * write failures are logged and end in a null result or no action, not an exception.
 */
package br.com.bb.android.imageversionmanager.persistence;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import br.com.bb.android.log.BBLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileManager {
	public static final String TAG = "FileManager";
	/**
	 * Relative to getFilesDir(); the trailing separator does no harm when it is used as the child
	 * of File(parent, child).
	 */
	private static final String IMAGEPATH = "imagesCache" + File.separator;
	
	public static final String COULD_NOT_CLOSE_OUTPUT_STREAM = "Could not close image byte array output stream.";
	public static final String COULD_NOT_CLOSE_INPUT_STREAM = "Could not close image input stream reader.";
	/**
	 * The {0} is filled by String.replace, not by a message formatter.
	 */
	public static final String IMAGE_NOT_FOUND = "The image from path {0} was not found.";
	
	/**
	 * Used only to find getFilesDir() each time a path is resolved.
	 */
	private Context context;
	
	public FileManager(Context context) {
		this.context = context;
	}
	
	/**
	 * Returns the whole file as bytes, or null if the name is null, the file is missing, or
	 * reading fails.
	 */
	public byte[] readByteArrayFromDisk(String recoveryPath) {
		byte[] localImage = null;
		
		File localImagePath = getLocalImagePathFromConvertedPath(recoveryPath);
		if(localImagePath != null && localImagePath.exists()){
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			FileInputStream fis = null;
			BufferedInputStream bis = null;
			try {
				fis = new FileInputStream(localImagePath);
				bis = new BufferedInputStream(fis);
				int bytesRead = -1;
				byte[] buffer = new byte[32];
				
				// read returns -1 at end of stream, and only bytesRead bytes are copied because
				// the last chunk can be partial: a 70-byte file gives 32, 32, then 6.
				while ((bytesRead = bis.read(buffer)) != -1) {
					baos.write(buffer, 0, bytesRead);
	            }
				// Set only after the loop ends, so a read error part way through still returns
				// null.
				localImage = baos.toByteArray();
			} catch (FileNotFoundException e) {
				BBLog.d(TAG, IMAGE_NOT_FOUND.replace("{0}",  recoveryPath), e);
			} catch (IOException e) {
				BBLog.d(TAG, IMAGE_NOT_FOUND.replace("{0}",  recoveryPath), e);
			} finally {
				// Closing the buffered wrapper also closes the file stream under it.
				if(fis != null) {
					try {
						bis.close();
					} catch (IOException e) {
						BBLog.e(TAG, COULD_NOT_CLOSE_INPUT_STREAM, e);
					}
				}
				try {
					baos.close();
				} catch (IOException e) {
					BBLog.e(TAG, COULD_NOT_CLOSE_OUTPUT_STREAM, e);
				}
			}
		}
		return localImage;
	}
	
	/**
	 * Decodes the named file at full size; null for a null name, a missing file, an exception, or
	 * data BitmapFactory cannot decode.
	 */
	public Bitmap readBitmapFromDisk(String recoveryPath) {
		if(recoveryPath == null){
			return null;
		}
		Bitmap bitmap = null;
		FileInputStream fis = null;
		
		try {
			File localImagePath = getLocalImagePathFromConvertedPath(recoveryPath);
			
			if(localImagePath != null && localImagePath.exists()){
				   BitmapFactory.Options options = new BitmapFactory.Options();
				   // A value of 1 keeps the original resolution with no downsampling.
				   options.inSampleSize = 1;
				   options.inDither=false;
				   options.inPurgeable = true;
				   options.inInputShareable = true;
				   // 32 * 1024 = 32768 bytes of scratch space for the decoder.
				   options.inTempStorage=new byte[32 * 1024]; 
				   options.inPreferredConfig = Bitmap.Config.ARGB_8888;
				   
				   fis = new FileInputStream(localImagePath);
				   bitmap = BitmapFactory.decodeStream(fis, null, options);
			}
			else{
				return bitmap;
			}
		} catch (Exception ex) {
			BBLog.e(TAG, "", ex);
		} finally {
			if (fis != null)
				try {
					fis.close();
				} catch (IOException e) {
					BBLog.e(TAG, "", e);
				}
		}
		return bitmap;
	}
	
	/**
	 * Writes the bitmap as PNG, replacing any existing file because append is false; PNG is
	 * lossless, so quality 100 has no effect.
	 */
	public void saveBitmapInDisk(String recoveryPath, Bitmap bitmap){
		//verify bitmap
		if(recoveryPath == null || bitmap == null){
			return;
		}
		
		FileOutputStream fos = null;
		BufferedOutputStream ou = null;
		try {
			// Null here makes the FileOutputStream constructor throw, and the catch below logs it.
			File localImagePath = getLocalImagePathFromServerPath(recoveryPath);
			fos = new FileOutputStream(localImagePath, false);
			ou = new BufferedOutputStream(fos);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, ou);
			ou.flush();
		} catch (Exception e) {
			BBLog.e(TAG, "", e);
		} finally {
			if (ou != null)
				try {
					ou.close();
				} catch (IOException e) {
					BBLog.e(TAG, "", e);
				}
			if (fos != null)
				try {
					fos.close();
				} catch (IOException e) {
					BBLog.e(TAG, "", e);
				}
		}	
	}
	
	/**
	 * Does nothing for a null name or a missing file; the result of delete is ignored.
	 */
	public void deleteBitmapInDisk(String recoveryPath){
		File localImagePath = getLocalImagePathFromConvertedPath(recoveryPath);
		if(localImagePath != null && localImagePath.exists()){
			localImagePath.delete();
		}
	}

	/**
	 * True when the directory already exists or mkdirs creates it.
	 */
	private boolean createPathStructure() {
		File fileDir = context.getFilesDir();
		
		File pathImage = new File(fileDir, IMAGEPATH);
		if(!pathImage.exists()){
			return pathImage.mkdirs();
		}
		return true;
	}
	
	/**
	 * Turns a path into one file name: each slash or backslash becomes an underscore, then one
	 * leading underscore is removed, e.g. "/img/logo.png" → "_img_logo.png" → "img_logo.png".
	 */
	public String convertServerPath(String recoveryPath){
		if(recoveryPath == null){
			return null;
		}
		String result = recoveryPath.replaceAll("[/\\\\]", "_");
		
		if(result.startsWith("_")) {
			result = result.substring(1);
		}
		return result;
	}
	
	private File getLocalImagePathFromServerPath(String recoveryPath) {
		if(!createPathStructure()){
			return null;
		}
		
		File fileDir = context.getFilesDir();
		File pathImage = new File(fileDir, IMAGEPATH);
		
		String localPath = convertServerPath(recoveryPath);
		
		File imgFile = new File(pathImage, localPath);
		return imgFile;
	}
	
	/**
	 * Does not convert the name or create the directory, so a name that still contains separators
	 * resolves into subdirectories.
	 */
	private File getLocalImagePathFromConvertedPath(String recoveryPath) {
		if(recoveryPath == null){
			return null;
		}
		
		File fileDir = context.getFilesDir();
		File pathImage = new File(fileDir, IMAGEPATH);
		
		File imgFile = new File(pathImage, recoveryPath);
		return imgFile;
	}

}
