/*
 * Stores the chosen gender on the session's Family and moves to AddHeightActivity, passing the add
 * extra along. Each option is a layout whose tap marks its icon selected, clears the other icon
 * and sets the two Boolean flags to match. The next button stays unclickable until either option
 * is tapped.
 */
package com.garberia.temperature.first.family;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garberia.temperature.R;
import com.garberia.util.ActivityStack;
import com.garberia.util.activity.MyActivity2;
import com.garberia.util.entity.Family;

/**
 * Gender step. Gender 1 is male and 0 is female, then the flow continues to height.
 */
public class AddSexActivity extends MyActivity2 implements View.OnClickListener
{
	private ImageView maleIcon;

	private ImageView femaleIcon;

	private LinearLayout maleLayout;

	private LinearLayout femaleLayout;

	private Button nextButton;

	/**
	 * maleSelected and femaleSelected are never both true, and both start false.
	 */
	private Boolean maleSelected = Boolean.valueOf(false);

	private Boolean femaleSelected = Boolean.valueOf(false);

	private Family family;

	private int addMode;

	@Override
	protected final void findViews()
	{
		this.nextButton = ((Button) findViewById(R.id.btn_choose_next));
		this.maleIcon = ((ImageView) findViewById(R.id.iv_choose_male));
		this.femaleIcon = ((ImageView) findViewById(R.id.iv_choose_female));
		this.maleLayout = ((LinearLayout) findViewById(R.id.ll_choose_male));
		this.femaleLayout = ((LinearLayout) findViewById(R.id.ll_choose_female));
		this.maleLayout.setOnClickListener(this);
		this.femaleLayout.setOnClickListener(this);
		this.nextButton.setOnClickListener(this);
	}

	@Override
	protected final void initData()
	{
		this.family = session.getFamily();
		ActivityStack.getInstance();
		ActivityStack.add(this);
		this.addMode = getIntent().getIntExtra("add", 0);
	}

	@Override
	protected final void setupViews()
	{
		// setOnClickListener in findViews made the button clickable, so this must run after
		// findViews to keep Next disabled until a choice is tapped.
		this.nextButton.setClickable(false);
	}

	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.ll_choose_male:
			// Tapping the option already chosen changes nothing but enabling Next; otherwise the
			// selection and flags swap to this side.
			if (!this.maleSelected.booleanValue())
			{
				this.maleIcon.setSelected(true);
				this.femaleIcon.setSelected(false);
				this.maleSelected = Boolean.valueOf(true);
				this.femaleSelected = Boolean.valueOf(false);
			}
			this.nextButton.setClickable(true);
			break;
		case R.id.ll_choose_female:
			if (!this.femaleSelected.booleanValue())
			{
				this.femaleIcon.setSelected(true);
				this.maleIcon.setSelected(false);
				this.femaleSelected = Boolean.valueOf(true);
				this.maleSelected = Boolean.valueOf(false);
			}
			this.nextButton.setClickable(true);
			break;
		case R.id.btn_choose_next:
		{
			// Any state other than female selected stores 1 (male). Next is only clickable after one of the
			// two options was tapped.
			if (this.femaleSelected.booleanValue())
				this.family.setGender(0);
			else
				this.family.setGender(1);
			Intent nextStep = new Intent(this.context, AddHeightActivity.class);
			// The add extra is passed on unchanged, so the height step gets the same mode.
			nextStep.putExtra("add", this.addMode);
			startActivity(nextStep);
			overridePendingTransition(R.anim.stay, R.anim.push_right_out);
			break;
		}
		default:
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.family_choose_controler);
		initData();
		findViews();
		setupViews();
		initViews();
	}
}
