/*
 * Gzips a request's query string into bytes and gunzips a response stream into a byte array.
 * compress encodes the string with the platform default charset. decompressBufferedResponse copies
 * through a 10000-byte buffer, wraps any failure in CouldNotDecompressResponseException, and
 * closes its streams in finally.
 */
package br.com.bb.android.gziper;

import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.gziper.exception.CouldNotCompressRequestException;
import br.com.bb.android.io.util.IOStreamUtilities;
import br.com.bb.android.log.BBLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GZipService {

	public static final String TAG = "GZipService";

	static final int BUFFER_SIZE = 10000;

	public static byte[] compress(ServerRequest mServerRequest) throws CouldNotCompressRequestException {
		ByteArrayOutputStream baos = null;
		GZIPOutputStream gzipout = null;
		try {
			String req = mServerRequest.queryString();
			// The string length only sets the starting capacity, and the buffer grows as the
			// compressed bytes are written.
			baos = new ByteArrayOutputStream(req.length());
			gzipout = new GZIPOutputStream(baos);
			gzipout.write(req.getBytes());
			// The gzip stream must be closed before toByteArray, because closing writes the gzip
			// trailer. Reading earlier would give an incomplete archive.
			IOStreamUtilities.closeOutputStream(gzipout);
			byte[] bytes = baos.toByteArray();
			IOStreamUtilities.closeOutputStream(baos);
			return bytes;
		} catch (IOException e) {
			BBLog.d(TAG, "", e);
			throw new CouldNotCompressRequestException(e);
		}
	}

	public static byte[] decompressBufferedResponse(InputStream is) throws CouldNotDecompressResponseException {
		byte[] buf;
		GZIPInputStream gis = null;
		BufferedOutputStream bos = null;
		ByteArrayOutputStream baos = null;
		try {
			buf = new byte[BUFFER_SIZE];
			System.gc();
			gis = new GZIPInputStream(new BufferedInputStream(is), BUFFER_SIZE);
			baos = new ByteArrayOutputStream();
			bos = new BufferedOutputStream(baos);
			int readCount;
			// read returns zero or more bytes per call until the end of the stream, then -1, which
			// ends the loop.
			while ((readCount = gis.read(buf)) > -1) {
				bos.write(buf, 0, readCount);
			}
			// Without this flush, bytes still held in the BufferedOutputStream would be missing
			// from baos.toByteArray.
			bos.flush();
			return baos.toByteArray();
		} catch (Exception e) {
			BBLog.d(TAG, "", e);
			throw new CouldNotDecompressResponseException(e);
		} finally {
			IOStreamUtilities.closeInputStream(gis);
			IOStreamUtilities.closeOutputStream(bos);

			System.gc();
		}
	}
}
