/*
 * Holds what is needed to fetch and place one receipt file: a MIME type that supplies the
 * extension and the open type, temp and destination folders, a base file name and a request URL.
 * The File constructor fills only the File folders and the Uri constructor fills only the Uri
 * folders, so the File getters return null on a Uri-built receipt and the Uri getters return null
 * on a File-built one. File names are derived on demand, and the timestamped destination name is
 * made once and then cached.
 */
package br.com.bb.android.app.protocol.receipt;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import br.com.bb.android.app.R;
import br.com.bb.android.app.util.mime.MimeType;
import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.download.FileDownload;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Representation of a user's receipt.<br/>
 * <br/>
 * Basically she will encapsulate all of the objects needed 
 * to manipulate a file containing a receipt.
 * <br/>
 */
public class Receipt {
	private Uri mTempFolderUri;
	private Uri mDestinationFolderUri;
	/**
	 * Set only through its setter; OpenFileStrategy opens this URI when it is set and the temp
	 * file URI otherwise.
	 */
	private Uri mDestinationFileUri;
	
	private MimeType mReceiptType;
	private File mTempFolder;
	private File mDestinationFolder;
	private String mFileNameGenerated;
	
	public Long getDownloadId() {
		return downloadId;
	}
	
	public void setDownloadId(Long downloadId) {
		this.downloadId = downloadId;
	}

	private Long downloadId;
	
	private String mFileName;
	private String mUrlToRequest;
	private static final String SEPARATOR = "_";
	
	public Receipt(
			final MimeType mReceiptType, 
			final File mTempFolder,
			final File mDestinationFolder,
			final String mFileName,
			final String mUrlToRequest) {
		this.mReceiptType = mReceiptType;
		this.mTempFolder = mTempFolder;
		this.mFileName = mFileName;
		this.mUrlToRequest = mUrlToRequest;
		this.mDestinationFolder = mDestinationFolder;
	}
	

	
	public Receipt(
			final MimeType mReceiptType, 
			final Uri mTempFolder,
			final Uri mDestinationFolder,
			final String mFileName,
			final String mUrlToRequest) {
		this.mReceiptType = mReceiptType;
		this.mTempFolderUri = mTempFolder;
		this.mFileName = mFileName;
		this.mUrlToRequest = mUrlToRequest;
		this.mDestinationFolderUri = mDestinationFolder;
	}
	
	
	public String getFileName() {
		// A name that contains any dot is returned as is, while a name without one gets
		// getExtension() appended directly.
		return mFileName.contains(".")  ? mFileName :  mFileName+ mReceiptType.getExtension();
	}

	public MimeType getReceiptType() {
		return mReceiptType;
	}

	public File getTempFolder() {
		return mTempFolder;
	}
	
	public File getTempFile() {
		// Unlike getFileName, this always appends the extension, even when mFileName already holds
		// a dot.
		return new File(mTempFolder, mFileName + mReceiptType.getExtension())
			.getAbsoluteFile();
	}
	
	public File getDestinationFolder(Context context) {
		return mDestinationFolder;
	}
	
	
	
	// Uri
	public Uri getmTempFolderUri() {
		return mTempFolderUri;
	}


	public void setmTempFolderUri(Uri mTempFolderUri) {
		this.mTempFolderUri = mTempFolderUri;
	}


	public Uri getmDestinationFolderUri() {
		return mDestinationFolderUri;
	}


	public void setmDestinationFolderUri(Uri mDestinationFolderUri) {
		this.mDestinationFolderUri = mDestinationFolderUri;
	}


	public File getDestinationFile(Context context) {
		// The name is cached on first use, so later calls return the same file even as the clock
		// moves on.
		if(getFileNameGenerated() == null) {
			setFileNameGenerated(generateFilName(context));
		}
		return new File(mDestinationFolder, getFileNameGenerated())
			.getAbsoluteFile();	
	}
	
	public String generateFilName(Context context) {
		// The pattern comes from resources and the current time is formatted, giving mFileName +
		// "_" + formatted time + extension.
		String format = context.getResources().getString(R.string.app_receipt_date_format);
		
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		StringBuilder sb = new StringBuilder();
		
		sb.append(mFileName)
			.append(SEPARATOR)
			.append(sdf.format(new Date()))
			.append(mReceiptType.getExtension());
		
		return sb.toString();
	}
	
	public File getDestinationFile(
			final Context mContext,
			FileDownload mFile) { 
		// Uses the download's own name plus the extension, with no timestamp and without the
		// cached generated name.
		return new File(
				mDestinationFolder, 
				mFile.getFileName() + this.mReceiptType.getExtension())
			.getAbsoluteFile();
	}
	
	public Uri getFileTempUri() {
		// Builds a file: URI by putting the scheme in front of the temp file's absolute path.
		return Uri.parse("file://" + getTempFile().toString());
	}
	
	public Uri getFileUriShare(Context context,File file) {
		// The authority is the package name plus ".provider" and must match a FileProvider
		// declared for the app; getUriForFile throws IllegalArgumentException for a file outside
		// that provider's configured paths.
		return FileProvider.getUriForFile(context,
    			context.getPackageName() + ".provider",
    			file);
	}

	public String getFileNameGenerated() {
		return mFileNameGenerated;
	}

	public void setFileNameGenerated(String mFileNameGenerated) {
		this.mFileNameGenerated = mFileNameGenerated;
	}
	
	public ServerRequest getServerRequest(final Context mContext) {
		// The request targets mUrlToRequest in the given context.
		return ServerRequest.createAServerRequest()
				.requestingOn(mUrlToRequest)
				.withinContext(mContext);
	}

	public Uri getmDestinationFileUri() {
		return mDestinationFileUri;
	}

	public void setmDestinationFileUri(Uri mDestinationFileUri) {
		this.mDestinationFileUri = mDestinationFileUri;
	}
}
