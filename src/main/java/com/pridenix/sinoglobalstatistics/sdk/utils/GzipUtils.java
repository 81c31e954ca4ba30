/*
 * Gzip helpers: two ways to compress (a byte array, or a string's default-charset bytes) and one
 * to decompress back to a string. Each swallows its exception and returns null on failure instead
 * of throwing.
 */
package com.pridenix.sinoglobalstatistics.sdk.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {

	public static byte[] gZip(byte[] data) {
		byte[] b = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			GZIPOutputStream gzip = new GZIPOutputStream(bos);
			gzip.write(data);
			// finish writes the gzip trailer; the bytes are read only after it, because without
			// the trailer the output is incomplete.
			gzip.finish();
			gzip.close();
			b = bos.toByteArray();
			bos.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return b;
	}

	/**
	 * 压缩字符串
	 * 
	 * @param source
	 * @return
	 */
	public static byte[] gZipCompress(String source) {
		// Uses the platform default charset, which gZipUncompress also uses when turning bytes
		// back into text.
		byte[] bs = source.getBytes();
		ByteArrayInputStream in = new ByteArrayInputStream(bs);
		ByteArrayOutputStream baos = null;
		try {
			baos = new ByteArrayOutputStream();
			GZIPOutputStream gos = new GZIPOutputStream(baos);
			byte[] buf = new byte[1024];
			for (int len; (len = in.read(buf)) != -1;) {
				gos.write(buf, 0, len);
			}
			gos.finish();
			gos.close();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return baos.toByteArray();
	}

	public static String gZipUncompress(byte[] bs) {

		ByteArrayInputStream in;
		GZIPInputStream gis = null;
		ByteArrayOutputStream baos;
		try {
			in = new ByteArrayInputStream(bs);
			gis = new GZIPInputStream(in);
			baos = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			for (int len; (len = gis.read(buf)) != -1;) {
				baos.write(buf, 0, len);
			}
		} catch (Exception e) {
			try {
				if (gis != null)
					gis.close();
			} catch (Exception e1) {
			}
			// Input that is not valid gzip data ends here with null.
			return null;
		}

		String result = baos.toString();
		try {
			baos.close();
			in.close();
			gis.close();
		} catch (Exception e) {
		}
		return result;
	}
}
