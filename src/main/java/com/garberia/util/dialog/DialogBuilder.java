/*
 * Fluent builder that collects texts, an optional custom view and button listeners. create()
 * inflates one layout and shows or hides each part depending on which values were set. An unset
 * title, message, content or button text hides the matching view. A custom view hides the
 * title-and-message area and goes into the temperature value container instead. Button clicks go
 * through PositiveButtonListener and NegativeButtonListener, which read this builder's listener
 * fields at click time. Each create() call builds a new dialog from a freshly inflated view.
 */
package com.garberia.util.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.temperature.R;

public class DialogBuilder {

    private String message;
    private String title;
    private String positiveText;
    private String negativeText;
    private String content;
    private Context context;
    private View contentView;
    private TextView messageView;
    private View dialogView;
    /**
     * Boxed so that null means unset. create() uses it only to decide whether the error message
     * view stays visible in custom-view mode; it never changes whether the dialog can be
     * cancelled.
     */
    private Boolean cancelable;
    /**
     * Package-private so the button listener classes can read them. They are read at each click,
     * so reassigning them after create() changes what existing dialogs call.
     */
    DialogInterface.OnClickListener positiveListener;
    DialogInterface.OnClickListener negativeListener;

    public DialogBuilder(final Context context) {
        this.context = context;
    }

    public final DialogBuilder setDefaultTitle() {
        title = (String) context.getText(R.string.title);
        return this;
    }

    public final DialogBuilder setCancelable(final Boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public final DialogBuilder setMessage(final String message) {
        this.message = message;
        return this;
    }

    public final DialogBuilder setPositiveButton(final String text,
            final DialogInterface.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public final CustomDialog create() {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final CustomDialog dialog = new CustomDialog(context);
        // A new view is inflated on every call and kept in dialogView, so the field always refers
        // to the latest dialog.
        dialogView = inflater.inflate(R.layout.ica_custom_dialog, null);
        dialog.addContentView(dialogView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Each optional text follows the same rule: set it if non-null, otherwise hide its view
        // with GONE so it takes no space.
        if (title != null) {
            ((TextView) dialogView.findViewById(R.id.title)).setText(title);
        } else {
            dialogView.findViewById(R.id.title).setVisibility(View.GONE);
        }

        if (message != null) {
            ((TextView) dialogView.findViewById(R.id.message)).setText(message);
        } else {
            ((TextView) dialogView.findViewById(R.id.message))
                    .setVisibility(View.GONE);
        }
        if (content != null) {
            ((TextView) dialogView.findViewById(R.id.content)).setText(content);
        } else {
            ((TextView) dialogView.findViewById(R.id.content))
                    .setVisibility(View.GONE);
        }
        if (contentView != null) {// 如果有自定义View的时候
            // In custom-view mode the title-and-message block gives way to the highAndLow area.
            // The value container loses its background and children, so only the caller's view,
            // sized to match its parent, remains.
            dialogView.findViewById(R.id.titleAndMessage).setVisibility(
                    View.GONE);
            dialogView.findViewById(R.id.highAndLow).setVisibility(View.VISIBLE);
            ((LinearLayout) dialogView.findViewById(R.id.login_temp_value))
                    .setBackgroundDrawable(null);
            ((LinearLayout) dialogView.findViewById(R.id.login_temp_value))
                    .removeAllViews();
            messageView = (TextView) dialogView
                    .findViewById(R.id.ica_login_temp_err_message);
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            ((LinearLayout) dialogView.findViewById(R.id.login_temp_value))
                    .addView(contentView, params);
            // Both null and false hide the error message; only an explicit TRUE keeps it.
            if (!Boolean.TRUE.equals(cancelable)) {
                messageView.setVisibility(View.GONE);
            }
        } else {
            dialogView.findViewById(R.id.highAndLow).setVisibility(View.GONE);
        }
        if (positiveText != null) {
            ((Button) dialogView.findViewById(R.id.positiveButton)).setText(positiveText);
            // A button with text but no listener is still shown, but gets no click handler here.
            if (positiveListener != null) {
                ((Button) dialogView.findViewById(R.id.positiveButton))
                        .setOnClickListener(new PositiveButtonListener(this,
                                dialog));
            }
        } else {
            dialogView.findViewById(R.id.positiveButton).setVisibility(
                    View.GONE);
        }
        if (negativeText != null) {
            ((Button) dialogView.findViewById(R.id.negativeButton))
                    .setText(negativeText);
            if (negativeListener != null) {
                ((Button) dialogView.findViewById(R.id.negativeButton))
                        .setOnClickListener(new NegativeButtonListener(this, dialog));
            }
        } else {
            dialogView.findViewById(R.id.negativeButton).setVisibility(
                    View.GONE);
        }
        dialog.setContentView(dialogView);
        // Touching outside always cancels the dialog, whatever setCancelable received.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * A view of the caller's own shown in the dialog's body (in place of title and message).
     */
    public final DialogBuilder setView(final View view) {
        this.contentView = view;
        return this;
    }

    public final DialogBuilder setTitle(final String title) {
        this.title = title;
        return this;
    }

    public final DialogBuilder setNegativeButton(final String text, final DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }
}
