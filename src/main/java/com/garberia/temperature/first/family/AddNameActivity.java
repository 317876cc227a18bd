/*
 * First step of the add-family flow, and the only one shown that creates a new Family instead of
 * reading the session's. It registers itself in ActivityStack and gives the confirm button a
 * NameNextClickListener. containsIllegalChars tests a name for punctuation, and finish plays the
 * push_right_out animation.
 */
package com.garberia.temperature.first.family;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.garberia.temperature.R;
import com.garberia.util.ActivityStack;
import com.garberia.util.activity.MyActivity2;
import com.garberia.util.entity.Family;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddNameActivity extends MyActivity2
{
	EditText nameEdit;

	private Button confirmButton;

	int addMode;

	Family family;

	/**
	 * True when any listed punctuation mark, ASCII or full-width, occurs anywhere in str: "Ann"
	 * gives false, "Ann!" gives true, and an empty string gives false.
	 */
	public static boolean containsIllegalChars(String str)
	{
		String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		return m.find();
	}

	@Override
	protected final void findViews()
	{
		this.confirmButton = ((Button) findViewById(R.id.btn_confirm));
		this.nameEdit = ((EditText) findViewById(R.id.et_name));
	}

	@Override
	protected final void initData()
	{
		this.family = new Family();
		ActivityStack.getInstance();
		ActivityStack.add(this);
		this.addMode = getIntent().getIntExtra("add", 0);
		context = this;
	}

	@Override
	protected final void setupViews()
	{
		this.confirmButton.setOnClickListener(new NameNextClickListener(this));
	}

	public void finish()
	{
		overridePendingTransition(R.anim.stay, R.anim.push_right_out);
		super.finish();
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.family_name_controler);
		initData();
		findViews();
		setupViews();
		initViews();
	}
}
