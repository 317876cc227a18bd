/*
 * Backs a list of family members. Each Family becomes a row with avatar, name, gender, age and
 * height, and while not expanded a final filler row pads the list to the screen height when all
 * rows fit. Avatars are loaded once in the constructor and indexed by the same positions as the
 * families list. Rows are recycled through a FamilyViewHolder stored as the view tag; the filler
 * row carries no tag, so it is never reused as a family row.
 */
package com.garberia.util.family;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.util.AvatarImageLoader;
import com.garberia.util.DisplayUtil;
import com.garberia.util.AgeCalculator;
import com.garberia.util.entity.Family;

import java.util.List;

public final class FamilyAdapter extends BaseAdapter
{
  /**
   * Must hold an entry for each position of families, since getView reads it by row position; a
   * null entry means the default avatar.
   */
  private BitmapDrawable[] avatars;
  private Context context;
  private boolean expanded;
  private String femaleLabel;
  private List<Family> families;
  private String heightUnit;
  private LayoutInflater inflater;
  private String maleLabel;
  private String yearLabel;
  private Activity activity;
  private boolean selectMode = false;

  public FamilyAdapter(Activity paramActivity, List<Family> paramList, boolean selectMode)
  {
    this.families = paramList;
    this.activity = paramActivity;
    this.expanded = false;
    this.selectMode = selectMode;
    this.context = paramActivity.getApplicationContext();
    this.inflater = LayoutInflater.from(this.context);
    this.yearLabel = this.context.getResources().getString(2131296290);
    this.femaleLabel = this.context.getResources().getString(2131296292);
    this.maleLabel = this.context.getResources().getString(2131296291);
    this.avatars = AvatarImageLoader.loadFamilyAvatars(this.context, paramList);
  }

  // screen height in dp
  private int getAvailableHeightDp()
  {
	DisplayMetrics dm = new DisplayMetrics();
	// Dividing by density gives dp and the added 0.5 rounds on truncation: 1776 px at density
	// 2.625 gives 676.57 plus 0.5, so 677.
	int k = (int)(this.activity.getApplicationContext().getResources().getDisplayMetrics().heightPixels / activity.getResources().getDisplayMetrics().density + 0.5F);
	
	return k;
  }

  @Override
  public final int getCount()
  {
    int i;
    // Unexpanded, the filler row is added only when 80 dp per family fits in the height less 75
    // dp: a 640 dp screen leaves 565, so 7 families (560) give 8 rows, while 8 families (640) give
    // 8 rows and no filler.
    if (!this.expanded)
    {
      if (this.families == null)
        i = 0;
      else if (getAvailableHeightDp() - 75 < 80 * this.families.size())
        i = this.families.size();
      else
        i = 1 + this.families.size();
    }
    else
      i = this.families.size();
    return i;
  }

  @Override
  public final Object getItem(int paramInt)
  {
    // No item or id is exposed, so callers read families by position themselves.
    return null;
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return 0L;
  }

  @Override
  public final View getView(int paramInt, View convertView, ViewGroup paramViewGroup)
  {
	if (paramInt < this.families.size()) {
      FamilyViewHolder fh = null;
      if (convertView == null || convertView.getTag() == null) {
          fh = new FamilyViewHolder(this);
          convertView = this.inflater.inflate(2130903098, null);
          fh.avatar = ((ImageView)convertView.findViewById(2131493171));
          fh.genderIcon = ((ImageView)convertView.findViewById(2131493176));
          fh.nameText = ((TextView)convertView.findViewById(2131493172));
          fh.genderText = ((TextView)convertView.findViewById(2131493173));
          fh.ageText = ((TextView)convertView.findViewById(2131493174));
          fh.heightText = ((TextView)convertView.findViewById(2131493175));
          convertView.setTag(fh);
      } else {
    	  fh = (FamilyViewHolder) convertView.getTag();
      }
      Family family = this.families.get(paramInt);
		// Gender 1 shows the male label; any other value the female label.
		String str = family.getGender() == 1 ? this.maleLabel : this.femaleLabel;
		int age = AgeCalculator.getAge(family.getBirthday());
      if (this.avatars[paramInt] != null)
        fh.avatar.setBackgroundDrawable(this.avatars[paramInt]);
      else
        fh.avatar.setBackgroundResource(2130837533);
      // A recycled row may come with the age or height hidden for the family it showed before.
      fh.ageText.setVisibility(View.VISIBLE);
      fh.heightText.setVisibility(View.VISIBLE);
      if (age >= 0)
        fh.ageText.setText(age + this.yearLabel);
      else
        fh.ageText.setVisibility(View.GONE);
		fh.nameText.setText(family.getName());
		fh.genderText.setText(str);
      // selectMode gives every row the same icon; otherwise only the row matching the saved
      // selected index is marked, and others are cleared so a recycled row loses an old mark.
      if (this.selectMode) {
    	  fh.genderIcon.setBackgroundDrawable(this.context.getResources().getDrawable(2130837609));
      } else if (DisplayUtil.getSelectedIndex(this.context) == paramInt) {
    	  fh.genderIcon.setBackgroundDrawable(this.context.getResources().getDrawable(2130837519));
      }
      else
    	  fh.genderIcon.setBackgroundDrawable(null);
      if (family.getHeight() >= 0)
      {
        // A setting of 0 shows the stored height with one unit; any other value converts it.
        if (DisplayUtil.getSetting(this.activity, DisplayUtil.settingKeys[1]) == 0)
        {
          this.heightUnit = this.context.getResources().getString(2131296293);
          fh.heightText.setText(family.getHeight() + this.heightUnit);
        }
        else
        {
          this.heightUnit = this.context.getResources().getString(2131296274);
          TextView localTextView = fh.heightText;
          float f1 = family.getHeight();
          Object localObject;
          if (f1 == -1.0F)
          	localObject = Float.valueOf(-1.0F);
          else
          {
	      	// centimetres to inches, one decimal place
	      	float f2 = Math.round(f1 * 0.39370078F * 10.0F) / 10.0F;
	      	// For 170: 170 × 0.39370078 = 66.93, times 10 rounds to 669, so 66.9 is shown.
	      	localObject = Float.valueOf(f2);
          }
          localTextView.setText(localObject + this.heightUnit);
        }
      }
      else
    	  fh.heightText.setVisibility(View.GONE);
    } else {
		convertView = this.inflater.inflate(2130903121, null);
      // filler row takes up the remaining screen height
      int k = getAvailableHeightDp() - 75 - 80 * this.families.size();
			// The filler only exists when the rows fit, so k is not negative; dp turns back to px
			// with rounding, e.g. 5 dp at density 2.625 gives 13 px.
			convertView.setMinimumHeight((int)(k * activity.getResources().getDisplayMetrics().density + 0.5));
    }
    return convertView;
  }
}
