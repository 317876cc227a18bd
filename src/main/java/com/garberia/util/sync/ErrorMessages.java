/*
 * Turns server error codes into localized text. Seven codes map to fixed string resources. Any
 * other code looks up a string named json_error_ plus the code, and falls back to a generic string
 * followed by the code. getMessage simply forwards to getErrorMessage.
 */
package com.garberia.util.sync;

import android.content.Context;

/**
 * 错误信息
 */
public final class ErrorMessages {

	public static String getErrorMessage(Context context, int errorCode) {
		String errorMessage;
		switch (errorCode) {
		case 2000:
			errorMessage = context.getString(2131296573);
			break;
		case 3000:
			errorMessage = context.getString(2131296572);
			break;
		case 4003:
			errorMessage = context.getString(2131296571);
			break;
		case 4004:
			errorMessage = context.getString(2131296574);
			break;
		case 4005:
			errorMessage = context.getString(2131296575);
			break;
		case 5000:
			errorMessage = context.getString(2131296576);
			break;
		case 5001:
			errorMessage = context.getString(2131296577);
			break;
		default:
			try {
				// getIdentifier returns 0 when no such string exists, and getString(0) throws. The
				// catch then builds the fallback, so code 4010 with no json_error_4010 yields the
				// generic text followed by "4010".
				int resId = context.getResources().getIdentifier("json_error_" + errorCode, "string", context.getPackageName());
				errorMessage = context.getString(resId);
				if (0 == resId && errorMessage == null) {
					errorMessage = context.getString(2131296500) + errorCode;
				}
			} catch (Exception e) {
				errorMessage = context.getString(2131296500) + errorCode;
			}
			break;
		}

		return errorMessage;
	}

	public static String getMessage(Context context, int errorCode) {
		return getErrorMessage(context, errorCode);
	}
}
