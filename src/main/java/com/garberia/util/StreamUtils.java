/*
 * Reads a whole input stream into a byte array in 1024-byte chunks.
 */
package com.garberia.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {
	/**
	 * 读取输入流的全部字节并关闭流, 流为 null 时返回 null
	 */
	public static byte[] readStream(InputStream resStream) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buffer = null;
		// A null stream yields null, while an empty stream yields a zero-length array.
		if (resStream != null) {

			byte[] temp = new byte[1024];
			int size = 0;
			try {
				while ((size = resStream.read(temp)) != -1) {
					bos.write(temp, 0, size);
				}
			} finally {
				// The finally block closes the input even when a read throws.
				resStream.close();
			}
			bos.close();
			buffer = bos.toByteArray();
		}
		return buffer;
	}
}
