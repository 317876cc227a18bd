/*
 * A dialog that shows a progress bar and a message line and does not cancel on outside touches.
 * The constructor inflates the layout, looks up the message view, attaches the progress animation
 * to the root view and sets it as content. That order means setMessage works straight after
 * construction, even before show. dismiss simply defers to Dialog.
 */
package com.garberia.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garberia.temperature.R;

public final class LoadingDialog extends Dialog {

    private TextView messageView;
    private ProgressBar progressBar;
    private Context mContext;
    private View mView;

    public LoadingDialog(final Context context) {
        super(context, R.style.Theme_dialog);
        this.mContext = context;

        final LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = mInflater.inflate(R.layout.ica_loading_dialog, null);
        progressBar = (ProgressBar) mView
                .findViewById(R.id.ica_loading_progressbar);
        messageView = (TextView) mView.findViewById(R.id.ica_loading_message);
        final Animation anim = AnimationUtils.loadAnimation(context,
                R.anim.ica_progressbar_anim);
        mView.setAnimation(anim);
        setCanceledOnTouchOutside(false);
        setContentView(mView);
    }

    public final void setMessage(final String message) {
        // findViewById returns null if the layout has no view with this id, so the guard makes
        // setMessage a no-op in that case.
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }

}
