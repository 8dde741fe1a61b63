package br.com.bb.android.download;

/**
 * A file fetched from the server by {@link br.com.bb.android.connector.ServerConnector#downloadFile}:
 * its bytes and, when the server or the URL gave one, its name (null otherwise).
 */
public class FileDownload {

	private final byte[] mBytes;
	private final String mFileName;

	public FileDownload(byte[] bytes) {
		this(bytes, null);
	}

	public FileDownload(byte[] bytes, String fileName) {
		mBytes = bytes;
		mFileName = fileName;
	}

	public byte[] getBytes() {
		return mBytes;
	}

	public String getFileName() {
		return mFileName;
	}
}
