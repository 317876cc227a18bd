/*
 * Turns a password into the fixed-length hex text that is sent in its place.
 */
package com.garberia.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One-way encoding of a password before it is sent: the MD5 digest of its UTF-8 bytes, as 32
 * lower-case hex digits.
 */
public final class PasswordEncryptor {

	public static String encrypt(String password) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder(digest.length * 2);
			for (byte b : digest) {
				// The shift sign-extends negative bytes and the mask keeps only four bits: byte
				// 0xA3 gives 'a' and then '3'.
				hex.append(Character.forDigit((b >> 4) & 0xF, 16));
				hex.append(Character.forDigit(b & 0xF, 16));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// MD5 and UTF-8 are required on every Java platform, so both failures become unchecked
			// exceptions.
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
