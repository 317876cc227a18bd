/*
 * Receives activation results for ActivateActivityDialog: what 0 is success, which shows a toast,
 * saves "ok", sets result code 1001 and closes the dialog; what 1 is failure, which makes the
 * activate view clickable again and toasts the message object's text.
 */
package com.garberia.util;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;
import com.garberia.temperature.R;

	final class ActivateHandler extends Handler {
		
		final ActivateActivityDialog dialog;

		ActivateHandler(ActivateActivityDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public final void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				Toast.makeText(dialog.context, dialog.getString(R.string.state_activiate_succeed), 1000).show();
				dialog.saveActivationState("ok");
				Intent data = new Intent();
				dialog.setResult(1001, data);
				dialog.finish();
				break;
			case 1:
				dialog.activateButton.setClickable(true);
				Toast.makeText(dialog.context,msg.obj.toString(), 1000).show();
				break;
			}
		}

	}
