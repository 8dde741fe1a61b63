package br.com.bb.android.app.protocol.receipt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import br.com.bb.android.download.FileDownload;

import java.io.File;

/**
 * executeAction returns null and setFile only stores the file. Only createOpenFileIntent builds an
 * intent.
 */
public class SaveFileStrategy implements FileActionStrategy {
	private FileDownload file;
	
	@Override
	public Intent executeAction(Context resourceContext, Receipt receipt) {
		return null;
	}

	@Override
	public void setFile(FileDownload file) {
		this.file = file;
	}
	
	/**
	 * Picks a MIME type by substring match anywhere in the path, tested in order, and the first
	 * match wins. For example, "/r/receipt.pdf" gives application/pdf, and "/a.pdf/b.txt" also
	 * gives application/pdf because ".pdf" is tested before ".txt".
	 */
	public Intent createOpenFileIntent(Context context, String filePathName) {
		// Shared through the app's FileProvider, since a file:// URI sent to another app fails from
		// Android 7 on.
		Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(filePathName));
		Intent intent = new Intent(Intent.ACTION_VIEW);       
        if (filePathName.toString().contains(".doc") || filePathName.toString().contains(".docx")) {
            // Word document
            intent.setDataAndType(uri, "application/msword");
        } else if(filePathName.toString().contains(".pdf")) {
            // PDF file
            intent.setDataAndType(uri, "application/pdf");
        } else if(filePathName.toString().contains(".ppt") || filePathName.toString().contains(".pptx")) {
            // Powerpoint file
            intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
        } else if(filePathName.toString().contains(".xls") || filePathName.toString().contains(".xlsx")) {
            // Excel file
            intent.setDataAndType(uri, "application/vnd.ms-excel");
        } else if(
        		filePathName.toString().contains(".zip") ||
        		filePathName.toString().contains(".rar")) {
            // ZIP Archive
            intent.setDataAndType(uri, filePathName.contains(".zip") ? "application/zip" : "application/x-rar-compressed");
        } else if(filePathName.toString().contains(".rtf")) {
            // RTF file
            intent.setDataAndType(uri, "application/rtf");
        } else if(
        		filePathName.toString().contains(".wav") ||
        		filePathName.toString().contains(".mp3")) {
            // WAV audio file
            intent.setDataAndType(uri, "audio/x-wav");
        } else if(filePathName.toString().contains(".gif")) {
            // GIF file
            intent.setDataAndType(uri, "image/gif");
        } else if(
        		filePathName.toString().contains(".jpg") || 
        		filePathName.toString().contains(".jpeg") || 
        		filePathName.toString().contains(".png")) {
            // JPG file
            intent.setDataAndType(uri, "image/jpeg");
        } else if(filePathName.toString().contains(".txt")) {
            // Text file
            intent.setDataAndType(uri, "text/plain");
        } else if(filePathName.toString().contains(".3gp") || 
    		filePathName.toString().contains(".mpg") ||
    		filePathName.toString().contains(".mpeg") || 
    		filePathName.toString().contains(".mpe") || 
    		filePathName.toString().contains(".mp4") || 
    		filePathName.toString().contains(".avi")) {
            // Video files
            intent.setDataAndType(uri, "video/*");
        } else {
            intent.setDataAndType(uri, "*/*");
        }
        
        // NEW_TASK allows the intent to be started from a context that is not an activity, and the
        // viewer gets read access to the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
	}
	
	

}
