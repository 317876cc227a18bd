/*
 * Lets the user enter the email address used for notices. The field is prefilled with the saved
 * address. The finish button in the title bar rejects an empty field or text that does not match
 * the email pattern: it shows a short toast and shakes the field. Valid input is saved and the
 * screen closes. The back button closes the screen without saving. onCreate calls initTitleBar
 * before initViews.
 */
package com.garberia.temperature.more;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.temperature.R;
import com.garberia.util.ActivityViews;
import com.garberia.util.DisplayUtil;
import com.garberia.util.activity.MyActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 设置邮件提醒activity
 */
public class SetEmailNoticeActivity extends MyActivity implements View.OnClickListener {
    private EditText emailInput;

    @Override
    protected final void initViews() {
        emailInput = (EditText) findViewById(R.id.moreSetEmailNoticeEtInput);
        emailInput.setText(DisplayUtil.getEmail(this));
    }

    @Override
    protected final void initTitleBar() {
        ActivityViews.setTitle(this, R.string.moreSetEmailNoticeActivityTitle);
        ImageButton back = ActivityViews.showBackButton(this, R.drawable.back_arrow);
        TextView emailDetermineBnt = ActivityViews.showSubtitle(this, R.string.familyMemberEdit_buttonFinish);
        // The same activity handles both buttons and tells them apart by the ids set up by
        // ActivityViews.
        back.setOnClickListener(this);
        emailDetermineBnt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.subtitle_text:
                // 如果邮箱为空，弹出Toast，并开启动画
                if (emailInput.getText().toString().isEmpty()) {
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, R.string.setEmail_email_error, 0).show();
                    Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                    emailInput.startAnimation(shake);
                } else {
                    // 如果邮箱非空，但是和邮箱的格式不匹配,弹出Toast，并开启动画
                    String emailText = emailInput.getText().toString();
                    String emailRegex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
                    Pattern emailPattern = Pattern.compile(emailRegex);
                    Matcher emailMatcher = emailPattern.matcher(emailText);
                    if (!emailMatcher.matches()) {
                        Toast.makeText(context, R.string.setEmail_email_pattern_error, 0).show();
                        Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                        emailInput.startAnimation(shake);
                    } else {// 如果邮箱非空，且和邮箱格式匹配，则保存，并关闭当前Activity
                        // 保存邮箱
                        DisplayUtil.saveEmailNotice(this, emailInput.getText().toString());
                        finish();
                    }
                    break;

                }

                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_email_notice);
        initTitleBar();
        initViews();
    }
}
